/*
 * A bottom-anchored dialog where the user picks a duration and a payment method and then taps the
 * pay button; the choice is reported to a RenewListener. Each onResume posts request 63 with the
 * model id, and its response fills the horizontal duration list. The pay button posts request 76
 * with the user device id. A device status of 1 in that response calls the listener at once; any
 * other status shows a prompt, and its onConfirm makes the same call. leaseBean and payType are
 * shared between these callbacks.
 */
package com.quararo.administrator.gysharedwater.act.device.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.shawbevframe.controls.ListDividerDecoration;
import com.example.administrator.shawbevframe.f.network.RequestManager;
import com.example.administrator.shawbevframe.util.BundleUtil;
import com.example.administrator.shawbevframe.util.DecimalUtil;
import com.example.administrator.shawbevframe.util.StringUtils;
import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.act.account.wallet.payment.PayMethodDialog;
import com.quararo.administrator.gysharedwater.act.base.BaseDialog;
import com.quararo.administrator.gysharedwater.act.device.adapter.RenewLeaseDurationAdapter;
import com.quararo.administrator.gysharedwater.act.dialog.prompt.TextPromptFragment;
import com.quararo.administrator.gysharedwater.bean.DeviceStatusTdsBean;
import com.quararo.administrator.gysharedwater.bean.RenewLeaseBean;
import com.quararo.administrator.gysharedwater.bean.resp.RespRenewLease;
import com.quararo.administrator.gysharedwater.json.ApiPaths;
import com.quararo.administrator.gysharedwater.json.GsonHelper;
import com.quararo.administrator.gysharedwater.json.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 租期续费对话框
 */

public class RenewLeaseDialog extends BaseDialog implements View.OnClickListener, PayMethodDialog
        .PayMethodListener, RenewLeaseDurationAdapter.DurationSelectListener, TextPromptFragment
        .PromptCallback {

    @BindView(R.id.imv_close)
    ImageView imvClose;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.txv_sell_price)
    TextView txvSellPrice;
    @BindView(R.id.txv_original_price)
    TextView txvOriginalPrice;
    @BindView(R.id.txv_pay_method)
    TextView txvPayMethod;
    @BindView(R.id.btn_alipay)
    Button btnAlipay;
    Unbinder unbinder;

    /**
     * Read from the arguments in onActivityCreated and sent with request 63 on every onResume.
     */
    private Long modelId;
    /**
     * The only id placed in request 76, and also the key used to find this device in that
     * response's data object.
     */
    private Long userDeviceId;
    private RenewListener listener;
    /**
     * The last bean passed to onDurationSelected. It is null until a selection arrives and is
     * handed to the listener as it is.
     */
    private RenewLeaseBean leaseBean;
    /**
     * Starts at 1 and is replaced by the value from onPayMethodChosen.
     */
    private int payType = 1;//支付方式
    private RenewLeaseDurationAdapter adapter;

    public static RenewLeaseDialog obtain(Context context, FragmentManager fragmentManager,
                                          Bundle args) {
        final String tag = RenewLeaseDialog.class.getName();
        // A reused instance keeps its first arguments. Only a new instance gets the no-title style
        // and setCancelable(true).
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        RenewLeaseDialog dialog;
        if (fragment == null) {
            dialog = (RenewLeaseDialog) Fragment.instantiate(context,
                    tag, args);
            dialog.setStyle(STYLE_NO_TITLE, 0);
            dialog.setCancelable(true);
        } else {
            dialog = (RenewLeaseDialog) fragment;
        }
        return dialog;
    }


    public static void show(Context context, FragmentManager fragmentManager,
                            Bundle args, RenewListener listener, boolean wait) {
        RenewLeaseDialog dialog = obtain(context, fragmentManager, args);
        // The listener is set on both new and reused instances and replaces any earlier one.
        dialog.setListener(listener);
        dialog.showDialog(fragmentManager, RenewLeaseDialog.class.getName(), wait);
    }

    public void setListener(RenewListener listener) {
        this.listener = listener;
    }


    @Override
    public void onDurationSelected(RenewLeaseBean bean) {
        // The bean is stored before the null check, so a null selection clears leaseBean while the
        // price texts keep their last values.
        this.leaseBean = bean;
        if (bean == null) return;
        // Both prices go through String.valueOf and DecimalUtil.formatDecimal with the same
        // arguments and then into the cash_s string resource.
        txvSellPrice.setText(getString(R.string.cash_s, DecimalUtil.formatDecimal(String.valueOf(bean
                .getSellPrice()), 2, 4)));
        txvOriginalPrice.setText(getString(R.string.cash_s, DecimalUtil.formatDecimal(String.valueOf(bean
                .getOriginalPrice()), 2, 4)));
    }

    @Override
    public void onPayMethodChosen(int payType, String name) {
        txvPayMethod.setText(name);
        this.payType = payType;
    }


    @Override
    protected void showToast(int requestWhat, String message) {
        // After the base class shows its message, request 76 only hides the progress indicator,
        // while request 63 dismisses the whole dialog.
        super.showToast(requestWhat, message);
        switch (requestWhat) {
            case 76:
                dismissProgress();
                break;
            case 63:
                dismissDialog(isResumed());
                break;
        }
    }


    @Override
    public void onRequestSuccess(int requestWhat, String result) {
        super.onRequestSuccess(requestWhat, result);
        switch (requestWhat) {
            case 76:
                dismissProgress();
                try {
                    // The data object is keyed by device id. getJSONObject throws JSONException
                    // when a key is absent, and the catch below then leaves the dialog open with
                    // the progress already hidden.
                    JSONObject object = new JSONObject(result).getJSONObject("data");
                    if (object != null) {
                        JSONObject object1 = object.getJSONObject(String.valueOf(userDeviceId));
                        if (!StringUtils.isNull(object1)) {
                            // The device entry is turned back into a string and parsed by Gson
                            // into DeviceStatusTdsBean.
                            DeviceStatusTdsBean statusTdsBean = GsonHelper.getInstance().fromJson(object1.toString
                                    (), DeviceStatusTdsBean.class);
                            // Only a device status of 1 completes at once. Any other status, or a
                            // null bean, shows the prompt.
                            if ((statusTdsBean != null) && (statusTdsBean.getDeviceStatus() == 1)) {
                                if (listener != null)
                                    listener.onRenewConfirmed(payType, leaseBean);
                                dismissDialog(isResumed());
                            } else {
                                //设备离线状态
                                Bundle args = new Bundle();
                                args.putString("msg", "当前设备处于离线状态，您是否继续充值?");
                                // This dialog is passed as the PromptCallback. Its onConfirm
                                // repeats the online path, and its onCancel does nothing.
                                TextPromptFragment.showPrompt(getContext(), getFragmentManager(), args,
                                        this, isResumed());
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 63:
                // A null response leaves the adapter's items unchanged.
                RespRenewLease resp = GsonHelper.getInstance().fromJson(result, RespRenewLease.class);
                if (resp != null) {
                    adapter.setItems(resp.getList());
                }
                break;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Passing this dialog to the adapter means that selections come back through
        // onDurationSelected.
        adapter = new RenewLeaseDurationAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL, false));
        recyclerView.addItemDecoration(new ListDividerDecoration(1,
                20, 0));
        recyclerView.setAdapter(adapter);
        // OR-ing in the strike-through flag keeps the TextView's existing paint flags.
        txvOriginalPrice.setPaintFlags(txvOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        Bundle args = getArguments();
        if (args != null) {
            // BundleUtil.getLongOrNull gets -1 as its default for a missing key. With no arguments
            // at all, both ids stay null.
            userDeviceId = BundleUtil.getLongOrNull(args, "userDeviceId", -1L);
            modelId = BundleUtil.getLongOrNull(args, "modelId", -1L);
        }
    }

    @Override
    @OnClick({R.id.imv_close, R.id.txv_pay_method, R.id.btn_alipay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imv_close:
                dismissDialog(isResumed());
                break;
            case R.id.txv_pay_method:
                Bundle args = new Bundle();
                args.putInt("type", 1);
                // This dialog is passed as the PayMethodListener, so the chosen method comes back
                // through onPayMethodChosen.
                PayMethodDialog.show(getContext(), getFragmentManager(), args, this, isResumed());
                break;
            case R.id.btn_alipay:
                // The progress shown here is hidden by either the success path or the toast path
                // for request 76.
                showProgress(null, false);
                String url = ApiPaths.getUrl(76);
                List<Long> ids = new ArrayList<>();
                // The request carries a list that holds only this one device id.
                ids.add(userDeviceId);
                JSONObject params = RequestParams.userDeviceIdsParams(ids);
                RequestManager.getInstance(getContext()).postJson(this, 76, url, params, this);
                break;
        }
    }

    /**
     * Cancelling the prompt leaves this dialog open with its current selection.
     */
    @Override
    public void onCancel(int requestCode) {
    }

    @Override
    public void onConfirm(int requestCode) {
        // Sends the same payType and leaseBean as the path for status 1, then closes.
        if (listener != null) {
            listener.onRenewConfirmed(payType, leaseBean);
        }
        dismissDialog(isResumed());
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_renew_lease_dialog, container, false);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onDestroyView() {
        // Requests posted with this dialog as their first argument are cancelled before the views
        // are unbound.
        RequestManager.getInstance(getContext()).cancelRequest(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sent on every resume, so the duration list is reloaded each time the dialog resumes.
        String url = ApiPaths.getUrl(63);
        JSONObject params = RequestParams.modelIdParams(modelId);
        RequestManager.getInstance(getContext()).postJson(this, 63, url, params, this);
    }

    @Override
    public void onStart() {
        super.onStart();
        //1.获取Layout参数
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        //2.设置Gravity(窗体内部Gravity和屏幕Gravity)
        //功能：决定View的内部内容和该View本身在父容器中的位置
        params.gravity = Gravity.BOTTOM;
        // Full width at the bottom of the screen; the anim_in_out_bottom window animation is set
        // after the attributes are applied.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.alpha = 1.0f;
        params.dimAmount = 0.5f;
        //3.设置窗体背景效果（透明度，模糊，背景色）
        window.setAttributes(params);
        //设置透明背景
        Drawable drawable = new ColorDrawable(Color.TRANSPARENT);
        window.setBackgroundDrawable(drawable);
        window.setWindowAnimations(R.style.anim_in_out_bottom);
    }

    /**
     * Receives the payment type as last set (1 by default) and the selected duration, which may be
     * null.
     */
    public interface RenewListener {
        void onRenewConfirmed(int payType, RenewLeaseBean bean);
    }
}
