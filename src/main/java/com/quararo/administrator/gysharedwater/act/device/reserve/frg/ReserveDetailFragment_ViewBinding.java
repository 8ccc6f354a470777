/*
 * Binds the annotated fields of a ReserveDetailFragment to the views of its inflated layout and
 * later releases them. The constructor resolves each id under source, casts the view to the
 * declared type and assigns it to the target. For two views, the head-left image and the Alipay
 * button, it also attaches a debounced listener that forwards to target.onClick. unbind nulls all
 * seventeen view fields and detaches both listeners. It may be called only once, since the nulled
 * target reference is how it detects a repeat call.
 */
package com.quararo.administrator.gysharedwater.act.device.reserve.frg;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.quararo.administrator.gysharedwater.R;

public class ReserveDetailFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind runs and is null afterwards.
     */
    private ReserveDetailFragment target;

    /**
     * Retained so that unbind can clear the listeners after the fragment's own fields have been
     * nulled.
     */
    private View viewImvHeadLeft;
    private View viewBtnAlipay;

    /**
     * Every lookup is required. ButterKnife throws if an id is missing or the view is of another
     * class, which stops binding midway with only the earlier fields set.
     */
    public ReserveDetailFragment_ViewBinding(final ReserveDetailFragment target, View source) {
        this.target = target;

        View view;
        target.relHead = Utils.findRequiredViewAsType(source, R.id.rel_head, "field 'relHead'", RelativeLayout.class);
        target.imvHeadBg = Utils.findRequiredViewAsType(source, R.id.imv_head_bg, "field 'imvHeadBg'", ImageView.class);
        // Fetched as a plain View first so that one instance both fills imvHeadLeft and receives
        // the listener.
        view = Utils.findRequiredView(source, R.id.imv_head_left, "field 'imvHeadLeft' and method 'onClick'");
        target.imvHeadLeft = Utils.castView(view, R.id.imv_head_left, "field 'imvHeadLeft'", ImageView.class);
        viewImvHeadLeft = view;
        // The debouncing listener ignores extra clicks until it resets itself, so a double tap
        // triggers only one goBack through the fragment's switch on view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.txvHeadLeftTitle = Utils.findRequiredViewAsType(source, R.id.txv_head_left_title, "field 'txvHeadLeftTitle'", TextView.class);
        target.txvHeadTitle = Utils.findRequiredViewAsType(source, R.id.txv_head_title, "field 'txvHeadTitle'", TextView.class);
        target.imvHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_head_right, "field 'imvHeadRight'", ImageView.class);
        // txvHeadRight gets no listener here, since the fragment's @OnClick covers only
        // imv_head_left and btn_alipay.
        target.txvHeadRight = Utils.findRequiredViewAsType(source, R.id.txv_head_right, "field 'txvHeadRight'", TextView.class);
        target.txvState = Utils.findRequiredViewAsType(source, R.id.txv_state, "field 'txvState'", TextView.class);
        target.txvInstallName = Utils.findRequiredViewAsType(source, R.id.txv_install_name, "field 'txvInstallName'", TextView.class);
        target.txvPhone = Utils.findRequiredViewAsType(source, R.id.txv_phone, "field 'txvPhone'", TextView.class);
        target.relInstall = Utils.findRequiredViewAsType(source, R.id.rel_install, "field 'relInstall'", RelativeLayout.class);
        target.txvReserveTime = Utils.findRequiredViewAsType(source, R.id.txv_reserve_time, "field 'txvReserveTime'", TextView.class);
        target.txvMoney = Utils.findRequiredViewAsType(source, R.id.txv_money, "field 'txvMoney'", TextView.class);
        target.relMoney = Utils.findRequiredViewAsType(source, R.id.rel_money, "field 'relMoney'", RelativeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        // refreshView is cast to SmartRefreshLayout, so the layout's refresh_view must be of that
        // class or binding throws.
        target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_alipay, "field 'btnAlipay' and method 'onClick'");
        target.btnAlipay = Utils.castView(view, R.id.btn_alipay, "field 'btnAlipay'", Button.class);
        viewBtnAlipay = view;
        // Clicks on the Alipay button reach the same onClick method as the back arrow.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ReserveDetailFragment target = this.target;
        // Guards against a second unbind; the fragment calls unbind from onDestroyView.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.relHead = null;
        target.imvHeadBg = null;
        target.imvHeadLeft = null;
        target.txvHeadLeftTitle = null;
        target.txvHeadTitle = null;
        target.imvHeadRight = null;
        target.txvHeadRight = null;
        target.txvState = null;
        target.txvInstallName = null;
        target.txvPhone = null;
        target.relInstall = null;
        target.txvReserveTime = null;
        target.txvMoney = null;
        target.relMoney = null;
        target.recyclerView = null;
        target.refreshView = null;
        target.btnAlipay = null;

        // Detaching the listeners removes the views' hold on the anonymous classes, which
        // reference the fragment.
        viewImvHeadLeft.setOnClickListener(null);
        viewImvHeadLeft = null;
        viewBtnAlipay.setOnClickListener(null);
        viewBtnAlipay = null;
    }
}
