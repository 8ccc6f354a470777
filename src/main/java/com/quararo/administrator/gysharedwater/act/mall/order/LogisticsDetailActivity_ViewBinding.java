/*
 * Connects LogisticsDetailActivity's annotated fields to views found under a root view. It
 * forwards clicks on the header's left title to the activity's onClick through a debouncing
 * listener. unbind undoes all of this exactly once: it nulls every field and detaches the
 * listener.
 */
package com.quararo.administrator.gysharedwater.act.mall.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quararo.administrator.gysharedwater.R;

public class LogisticsDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is what marks the bindings as cleared.
     */
    private LogisticsDetailActivity target;
    /**
     * Kept only so that unbind can remove the click listener it installed.
     */
    private View viewHeadLeftTitle;

    public LogisticsDetailActivity_ViewBinding(final LogisticsDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the source view or has another
        // type; the quoted text names the field in that error.
        target.relHead = Utils.findRequiredViewAsType(source, R.id.rel_head, "field 'relHead'", RelativeLayout.class);
        target.imvHeadBg = Utils.findRequiredViewAsType(source, R.id.imv_head_bg, "field 'imvHeadBg'", ImageView.class);
        target.imvHeadLeft = Utils.findRequiredViewAsType(source, R.id.imv_head_left, "field 'imvHeadLeft'", ImageView.class);
        View view;
        // The description names both the field and the method, since this one view serves both.
        view = Utils.findRequiredView(source, R.id.txv_head_left_title, "field 'txvHeadLeftTitle' and method 'onClick'");
        target.txvHeadLeftTitle = Utils.castView(view, R.id.txv_head_left_title, "field 'txvHeadLeftTitle'", TextView.class);
        viewHeadLeftTitle = view;
        // ButterKnife's debouncing listener drops repeated clicks that arrive in quick succession
        // before it calls onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.txvHeadTitle = Utils.findRequiredViewAsType(source, R.id.txv_head_title, "field 'txvHeadTitle'", TextView.class);
        target.imvHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_head_right, "field 'imvHeadRight'", ImageView.class);
        target.txvHeadRight = Utils.findRequiredViewAsType(source, R.id.txv_head_right, "field 'txvHeadRight'", TextView.class);
        target.imvCommodityImg = Utils.findRequiredViewAsType(source, R.id.imv_commodity_img, "field 'imvCommodityImg'", ImageView.class);
        target.txvCommodityName = Utils.findRequiredViewAsType(source, R.id.txv_commodity_name, "field 'txvCommodityName'", TextView.class);
        target.txvCommodityIntegral = Utils.findRequiredViewAsType(source, R.id.txv_commodity_integral, "field 'txvCommodityIntegral'", TextView.class);
        target.txvCommodityDelivery = Utils.findRequiredViewAsType(source, R.id.txv_commodity_delivery, "field 'txvCommodityDelivery'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        LogisticsDetailActivity target = this.target;
        // A second call to unbind fails here instead of silently running again.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // Cleared first, so even if a later step throws, a repeated unbind is still rejected.
        this.target = null;

        target.relHead = null;
        target.imvHeadBg = null;
        target.imvHeadLeft = null;
        target.txvHeadLeftTitle = null;
        target.txvHeadTitle = null;
        target.imvHeadRight = null;
        target.txvHeadRight = null;
        target.imvCommodityImg = null;
        target.txvCommodityName = null;
        target.txvCommodityIntegral = null;
        target.txvCommodityDelivery = null;
        target.recyclerView = null;

        // Removing the listener drops the view's hold on the anonymous listener, which refers to
        // the activity.
        viewHeadLeftTitle.setOnClickListener(null);
        viewHeadLeftTitle = null;
    }
}
