/*
 * Binds the procurator screen's views to its activity. The constructor looks up every required
 * view by id in the source view and assigns it to the activity's field. It wires the submit button
 * and the protocol text to the activity's single onClick method. unbind() later reverses this: it
 * clears the fields and detaches both listeners, and it may only be called once.
 */
package com.quararo.administrator.gysharedwater.act.account;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quararo.administrator.gysharedwater.R;

/**
 * Holds the activity until unbind() runs; a null target means the bindings were already cleared.
 */
public class ProcuratorActivity_ViewBinding implements Unbinder {
    private ProcuratorActivity target;

    /**
     * Kept only so unbind() can remove the click listener; the activity's own field is nulled
     * before that happens.
     */
    private View viewBtnSubmit;
    /**
     * The protocol text is bound only as a click source, so this reference is the sole handle on
     * it; no activity field exists for it.
     */
    private View viewTxvProtocol;

    /**
     * Each Utils lookup throws if the id is missing from the layout or the view has the wrong
     * type, using the quoted description in the message. A layout change that drops any of these
     * ids therefore fails at bind time, not later at first use.
     */
    public ProcuratorActivity_ViewBinding(final ProcuratorActivity target, View source) {
        this.target = target;

        View view;
        target.relHead = Utils.findRequiredViewAsType(source, R.id.rel_head, "field 'relHead'", RelativeLayout.class);
        target.imvHeadBg = Utils.findRequiredViewAsType(source, R.id.imv_head_bg, "field 'imvHeadBg'", ImageView.class);
        target.imvHeadLeft = Utils.findRequiredViewAsType(source, R.id.imv_head_left, "field 'imvHeadLeft'", ImageView.class);
        target.txvHeadLeftTitle = Utils.findRequiredViewAsType(source, R.id.txv_head_left_title, "field 'txvHeadLeftTitle'", TextView.class);
        target.txvHeadTitle = Utils.findRequiredViewAsType(source, R.id.txv_head_title, "field 'txvHeadTitle'", TextView.class);
        target.imvHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_head_right, "field 'imvHeadRight'", ImageView.class);
        target.txvHeadRight = Utils.findRequiredViewAsType(source, R.id.txv_head_right, "field 'txvHeadRight'", TextView.class);
        target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.check_protocol, "field 'mCheckBox'", CheckBox.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.txv_nick_name, "field 'mTvName'", TextView.class);
        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.txv_phone, "field 'mTvPhone'", TextView.class);
        target.mTvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'mTvId'", TextView.class);
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.txv_price, "field 'mTvPrice'", TextView.class);
        // The submit button is looked up once and then used twice: it is cast into the field and
        // given a listener.
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onClick'");
        target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
        viewBtnSubmit = view;
        // The debouncing listener filters rapid repeated clicks before forwarding to
        // target.onClick. Both clickable views share that one method, so onClick must tell them
        // apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mRadioBtnWechat = Utils.findRequiredViewAsType(source, R.id.radio_btn_wechat, "field 'mRadioBtnWechat'", RadioButton.class);
        target.mRadioBtnAlipay = Utils.findRequiredViewAsType(source, R.id.radio_btn_alipay, "field 'mRadioBtnAlipay'", RadioButton.class);
        target.mRadioBtnYuE = Utils.findRequiredViewAsType(source, R.id.radio_btn_price, "field 'mRadioBtnYuE'", RadioButton.class);
        target.mRadioPayMethod = Utils.findRequiredViewAsType(source, R.id.radio_pay_method, "field 'mRadioPayMethod'", RadioGroup.class);
        target.mLinearPay = Utils.findRequiredViewAsType(source, R.id.linear_pay, "field 'mLinearPay'", LinearLayout.class);
        target.mTvPriceDesc = Utils.findRequiredViewAsType(source, R.id.txv_price_desc, "field 'mTvPriceDesc'", TextView.class);
        // The description mentions only the method because this view feeds the click handler and
        // fills no field.
        view = Utils.findRequiredView(source, R.id.txv_protocol, "method 'onClick'");
        viewTxvProtocol = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ProcuratorActivity target = this.target;
        // Reading the target into a local and nulling the field first makes a second unbind() fail
        // here instead of nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.relHead = null;
        target.imvHeadBg = null;
        target.imvHeadLeft = null;
        target.txvHeadLeftTitle = null;
        target.txvHeadTitle = null;
        target.imvHeadRight = null;
        target.txvHeadRight = null;
        target.mCheckBox = null;
        target.mTvName = null;
        target.mTvPhone = null;
        target.mTvId = null;
        target.mTvPrice = null;
        target.mBtnSubmit = null;
        target.mRadioBtnWechat = null;
        target.mRadioBtnAlipay = null;
        target.mRadioBtnYuE = null;
        target.mRadioPayMethod = null;
        target.mLinearPay = null;
        target.mTvPriceDesc = null;

        // The listeners hold the activity through their captured target, so they are removed as
        // well as the fields.
        viewBtnSubmit.setOnClickListener(null);
        viewBtnSubmit = null;
        viewTxvProtocol.setOnClickListener(null);
        viewTxvProtocol = null;
    }
}
