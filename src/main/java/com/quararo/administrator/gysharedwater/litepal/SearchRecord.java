package com.quararo.administrator.gysharedwater.litepal;

import org.litepal.crud.DataSupport;

/**
 * 商城搜索记录, one row per keyword in the local database (mapped in assets/litepal.xml).
 */
public class SearchRecord extends DataSupport {

    private String searchText;
    private long searchTime;

    public String getSearchText() {
        return searchText;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public void setSearchTime(long searchTime) {
        this.searchTime = searchTime;
    }
}
