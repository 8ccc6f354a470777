/*
 * Wires the three views of a SearchResultAdapter row holder by id: the commodity image, the name
 * text and the integral text. The constructor stores each view in the holder, and unbind nulls the
 * target and all three fields.
 */
package com.quararo.administrator.gysharedwater.act.mall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quararo.administrator.gysharedwater.R;

public class SearchResultAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SearchResultAdapter.ViewHolder target;

    public SearchResultAdapter$ViewHolder_ViewBinding(SearchResultAdapter.ViewHolder target, View source) {
        this.target = target;

        target.imvCommodityImg = Utils.findRequiredViewAsType(source, R.id.imv_commodity_img, "field 'imvCommodityImg'", ImageView.class);
        target.txvCommodityName = Utils.findRequiredViewAsType(source, R.id.txv_commodity_name, "field 'txvCommodityName'", TextView.class);
        target.txvIntegral = Utils.findRequiredViewAsType(source, R.id.txv_integral, "field 'txvIntegral'", TextView.class);
    }

    @Override
    public void unbind() {
        SearchResultAdapter.ViewHolder target = this.target;
        // A second unbind throws because the first one already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imvCommodityImg = null;
        target.txvCommodityName = null;
        target.txvIntegral = null;
    }
}
