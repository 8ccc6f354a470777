/*
 * Menu entry whose id and name are fixed at construction while url can be set later and stays null
 * until setUrl is called.
 */
package com.quararo.administrator.gysharedwater.act.navi.model;

public class MenuEntry {
    private String url;
    private int id;

    private String name;




    public MenuEntry(int id,String name) {
        this.id = id;
        this.name = name;
    }


    public int getId() {
        return id;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }


}
