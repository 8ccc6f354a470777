/*
 * Connects WithdrawActivity to its layout. The constructor fills each @BindView field of the
 * target by view id and routes the back arrow, "withdraw all" and withdraw button to
 * target.onClick through debouncing listeners. unbind undoes this by clearing the fields and
 * detaching those listeners, and it may run only once per binding.
 */
package com.quararo.administrator.gysharedwater.act.account.wallet;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quararo.administrator.gysharedwater.R;

/**
 * Description:提现 ViewBinding
 */

public class WithdrawActivity_ViewBinding implements Unbinder {
    /**
     * Kept until unbind, which sets it to null; a second unbind call detects this and throws.
     */
    private WithdrawActivity target;

    /**
     * These keep the clickable views so unbind can still remove their listeners after the target's
     * fields have been cleared.
     */
    private View viewHeadLeft;
    private View viewAllWithdraw;
    private View viewWithdraw;

    public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
        this.target = target;

        View view;
        target.relHead = Utils.findRequiredViewAsType(source, R.id.rel_head, "field 'relHead'", RelativeLayout.class);
        target.imvHeadBg = Utils.findRequiredViewAsType(source, R.id.imv_head_bg, "field 'imvHeadBg'", ImageView.class);
        // The view is looked up once untyped, both to attach the listener and to cast into the
        // typed field. A required lookup throws if the id is absent from the layout, naming the
        // field in the message.
        view = Utils.findRequiredView(source, R.id.imv_head_left, "field 'imvHeadLeft' and method 'onClick'");
        target.imvHeadLeft = Utils.castView(view, R.id.imv_head_left, "field 'imvHeadLeft'", ImageView.class);
        viewHeadLeft = view;
        // ButterKnife's debouncing listener drops clicks that arrive while one is still being
        // handled, so a quick double tap on the withdraw button calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.txvHeadLeftTitle = Utils.findRequiredViewAsType(source, R.id.txv_head_left_title, "field 'txvHeadLeftTitle'", TextView.class);
        target.txvHeadTitle = Utils.findRequiredViewAsType(source, R.id.txv_head_title, "field 'txvHeadTitle'", TextView.class);
        target.imvHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_head_right, "field 'imvHeadRight'", ImageView.class);
        target.txvHeadRight = Utils.findRequiredViewAsType(source, R.id.txv_head_right, "field 'txvHeadRight'", TextView.class);
        target.edtRechargeMoney = Utils.findRequiredViewAsType(source, R.id.edt_recharge_money, "field 'edtRechargeMoney'", EditText.class);
        target.txvCanWithdraw = Utils.findRequiredViewAsType(source, R.id.txv_can_withdraw, "field 'txvCanWithdraw'", TextView.class);
        view = Utils.findRequiredView(source, R.id.txv_all_withdraw, "field 'txvAllWithdraw' and method 'onClick'");
        target.txvAllWithdraw = Utils.castView(view, R.id.txv_all_withdraw, "field 'txvAllWithdraw'", TextView.class);
        viewAllWithdraw = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.radioBtnWechat = Utils.findRequiredViewAsType(source, R.id.radio_btn_wechat, "field 'radioBtnWechat'", RadioButton.class);
        target.radioBtnAlipay = Utils.findRequiredViewAsType(source, R.id.radio_btn_alipay, "field 'radioBtnAlipay'", RadioButton.class);
        target.radioPayMethod = Utils.findRequiredViewAsType(source, R.id.radio_pay_method, "field 'radioPayMethod'", RadioGroup.class);
        view = Utils.findRequiredView(source, R.id.btn_withdraw, "field 'btnWithdraw' and method 'onClick'");
        target.btnWithdraw = Utils.castView(view, R.id.btn_withdraw, "field 'btnWithdraw'", Button.class);
        viewWithdraw = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        WithdrawActivity target = this.target;
        // Throws on a second call instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every bound field drops the activity's references to the views once the binding
        // ends.
        target.relHead = null;
        target.imvHeadBg = null;
        target.imvHeadLeft = null;
        target.txvHeadLeftTitle = null;
        target.txvHeadTitle = null;
        target.imvHeadRight = null;
        target.txvHeadRight = null;
        target.edtRechargeMoney = null;
        target.txvCanWithdraw = null;
        target.txvAllWithdraw = null;
        target.radioBtnWechat = null;
        target.radioBtnAlipay = null;
        target.radioPayMethod = null;
        target.btnWithdraw = null;


        // Removing each listener stops the views from calling back into the activity after
        // unbinding.
        viewHeadLeft.setOnClickListener(null);
        viewHeadLeft = null;
        viewAllWithdraw.setOnClickListener(null);
        viewAllWithdraw = null;
        viewWithdraw.setOnClickListener(null);
        viewWithdraw = null;

    }
}
