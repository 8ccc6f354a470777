/*
 * Shows a bottom-anchored payment confirmation dialog that displays an amount and order text from
 * the fragment arguments and reports the user's confirmation to a registered listener. Views are
 * bound in onCreateView and released in onDestroyView. The text views can therefore only be filled
 * between those calls, which is why the arguments are read in onActivityCreated. onStart restyles
 * the dialog window each time the dialog starts.
 */
package com.quararo.administrator.gysharedwater.act.account.wallet.payment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.act.base.BaseDialog;

/**
 * 确认支付信息的弹框
 */
public class ConfirmPaymentDialog extends BaseDialog implements View.OnClickListener {

    @BindView(R.id.imv_close)
    ImageButton imvClose;
    @BindView(R.id.txv_pay_count)
    TextView txvPayCount;
    @BindView(R.id.txv_recharge_way)
    TextView txvRechargeWay;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.txv_order_info)
    TextView txvOrderInfo;
    /**
     * Set through setPaymentConfirmListener; while it is null, the pay button only dismisses the
     * dialog.
     */
    private PaymentConfirmListener listener;
    private int payType;
    Unbinder unbinder;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without arguments, both text views keep the text from the layout. A missing "payCount"
        // is shown as "0" through the R.string.cash_s format, and a missing "orderInfo" clears the
        // order text.
        Bundle bundle = getArguments();
        if (bundle != null) {
            txvPayCount.setText(getString(R.string.cash_s, bundle.getString("payCount", "0")));
            txvOrderInfo.setText(bundle.getString("orderInfo", ""));
        }
    }

    @OnClick({R.id.btn_pay, R.id.imv_close})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_pay:
                // The listener is told first. With no break after this case, control continues
                // into the close case, so a pay tap also dismisses the dialog.
                if (listener != null) {
                    listener.confirm(payType);
                }
            case R.id.imv_close:
                dismissDialog(isResumed());
                break;

        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_confrim_payment_dialog, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the bound view fields and detaches their click listeners. A second call
        // throws IllegalStateException, so this must run exactly once for each onCreateView.
        unbinder.unbind();
    }

    public interface PaymentConfirmListener {
        void confirm(int payType);
    }

    public void setPaymentConfirmListener(PaymentConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Full width, wrap height and bottom gravity place the dialog as a sheet along the screen
        // bottom. ColorDrawable(0) makes the window background transparent so the layout's own
        // background shows. dimAmount 0.5 half-dims the content behind it.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        params.alpha = 1;
        params.dimAmount = 0.5f;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setWindowAnimations(R.style.anim_in_out_bottom);
    }
}
