/*
 * Response type that adds the cart's product list to whatever it inherits from BaseResp.
 */
package com.quararo.administrator.gysharedwater.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quararo.administrator.gysharedwater.bean.resp.BaseResp;

import java.util.List;

public class RespShoppingCart extends BaseResp {
    /**
     * The JSON key "list" differs from the field name, so only this annotation binds them; a
     * missing key leaves the list null.
     */
    @Expose
    @SerializedName("list")
    private List<ShoppingCartBean> productList;

    public List<ShoppingCartBean> getProductList() {
        return productList;
    }
    public void setProductList(List<ShoppingCartBean> productList) {
        this.productList = productList;
    }
}
