/*
 * Looks up the five views of one order product row under its item view and stores them in the
 * holder's fields, throwing if any required view is missing. unbind nulls those fields and works
 * only once; a second call throws IllegalStateException.
 */
package com.quararo.administrator.gysharedwater.act.mall.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quararo.administrator.gysharedwater.R;

public class CommodityOrderDetailListAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * A null value means unbind has already run.
     */
    private CommodityOrderDetailListAdapter.ViewHolder target;

    public CommodityOrderDetailListAdapter$ViewHolder_ViewBinding(CommodityOrderDetailListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.imvCommodityImg = Utils.findRequiredViewAsType(source, R.id.imv_commodity_img, "field 'imvCommodityImg'", ImageView.class);
        target.txvCommodityName = Utils.findRequiredViewAsType(source, R.id.txv_commodity_name, "field 'txvCommodityName'", TextView.class);
        target.txvCommodityFormat = Utils.findRequiredViewAsType(source, R.id.txv_commodity_format, "field 'txvCommodityFormat'", TextView.class);
        target.txvIntegral = Utils.findRequiredViewAsType(source, R.id.txv_integral, "field 'txvIntegral'", TextView.class);
        target.txvCommodityNum = Utils.findRequiredViewAsType(source, R.id.txv_commodity_num, "field 'txvCommodityNum'", TextView.class);
    }

    @Override
    public void unbind() {
        CommodityOrderDetailListAdapter.ViewHolder target = this.target;
        // A second unbind fails here, so the fields are cleared at most once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imvCommodityImg = null;
        target.txvCommodityName = null;
        target.txvCommodityFormat = null;
        target.txvIntegral = null;
        target.txvCommodityNum = null;
    }
}
