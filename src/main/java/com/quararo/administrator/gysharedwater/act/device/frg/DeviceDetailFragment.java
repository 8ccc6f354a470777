/*
 * Drives a device detail screen: it loads the device record once, then keeps polling a live status
 * and TDS reading, and launches the edit, return, filter and renewal screens from taps. Every
 * server call goes through RequestManager with this fragment as both tag and callback, and each
 * request code comes back to onRequestSuccess or showToast. Fields filled by the detail load
 * (deviceStatus, onlineStatus, problems, installCounty, refreshSecond) are read later by click
 * handlers and by the poll scheduler. The lease renewal flow spans several callbacks, with
 * optionsId and sellPrice set first in onRenewConfirmed and read by later steps.
 */
package com.quararo.administrator.gysharedwater.act.device.frg;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.shawbevframe.storage.UserSession;
import com.example.administrator.shawbevframe.f.network.RequestManager;
import com.example.administrator.shawbevframe.util.BundleUtil;
import com.example.administrator.shawbevframe.util.DateUtil;
import com.example.administrator.shawbevframe.util.DelayedHandler;
import com.example.administrator.shawbevframe.util.StatusBarUtils;
import com.example.administrator.shawbevframe.util.StringUtils;
import com.example.administrator.shawbevframe.util.ToastUtils;
import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.act.account.TipsActivity;
import com.quararo.administrator.gysharedwater.act.account.wallet.payment.pwd.EnterPsdDialog;
import com.quararo.administrator.gysharedwater.act.base.BaseFragment;
import com.quararo.administrator.gysharedwater.act.device.DeviceModifyAliasActivity;
import com.quararo.administrator.gysharedwater.act.device.DeviceModifyPhoneActivity;
import com.quararo.administrator.gysharedwater.act.device.DeviceProviderActivity;
import com.quararo.administrator.gysharedwater.act.device.adapter.FilterElementAdapter;
import com.quararo.administrator.gysharedwater.act.device.dialog.DeviceFeatureDialog;
import com.quararo.administrator.gysharedwater.act.device.dialog.DeviceProblemDialog;
import com.quararo.administrator.gysharedwater.act.device.dialog.RenewLeaseDialog;
import com.quararo.administrator.gysharedwater.act.device.dialog.SelectScenesDialog;
import com.quararo.administrator.gysharedwater.act.device.reserve.ReserveFilterActivity;
import com.quararo.administrator.gysharedwater.act.device.reserve.ReserveReturnActivity;
import com.quararo.administrator.gysharedwater.act.dialog.prompt.TextPromptFragment;
import com.quararo.administrator.gysharedwater.act.setup.SetUpPayPwdActivity;
import com.quararo.administrator.gysharedwater.auth.AlipayManager;
import com.quararo.administrator.gysharedwater.auth.PaymentCallback;
import com.quararo.administrator.gysharedwater.bean.DeviceScenesBean;
import com.quararo.administrator.gysharedwater.bean.DeviceStatusTdsBean;
import com.quararo.administrator.gysharedwater.bean.RenewLeaseBean;
import com.quararo.administrator.gysharedwater.bean.UserDeviceDetailBean;
import com.quararo.administrator.gysharedwater.bean.resp.RespAccountBalance;
import com.quararo.administrator.gysharedwater.bean.resp.RespSubmitRenewLease;
import com.quararo.administrator.gysharedwater.bean.resp.RespUserDeviceDetail;
import com.quararo.administrator.gysharedwater.json.ApiPaths;
import com.quararo.administrator.gysharedwater.json.GsonHelper;
import com.quararo.administrator.gysharedwater.json.RequestParams;
import com.quararo.administrator.gysharedwater.wxapi.WeixinPayCallback;
import com.quararo.administrator.gysharedwater.wxapi.WeixinRequest;
import com.quararo.administrator.gysharedwater.wxapi.WxPayManager;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the listener for every dialog, adapter, payment SDK and prompt it opens, so their
 * results arrive back as the interface methods below and not as separate objects.
 */
public class DeviceDetailFragment extends BaseFragment implements View.OnClickListener, PaymentCallback, EnterPsdDialog.PasswordListener, FilterElementAdapter.FilterElementClickListener, DeviceFeatureDialog.ActionListener, RenewLeaseDialog.RenewListener, SelectScenesDialog.OnScenesChosenListener, TextPromptFragment.PromptCallback, WeixinPayCallback {
    @BindView(R.id.imv_device_feature)
    ImageView imvDeviceFeature;
    @BindView(R.id.txv_device_number)
    TextView txvDeviceNumber;
    @BindView(R.id.txv_device_model)
    TextView txvDeviceModel;
    @BindView(R.id.txv_device_status)
    TextView txvDeviceStatus;

    @BindView(R.id.lil_device_name)
    LinearLayout lilDeviceName;

    @BindView(R.id.txv_device_name)
    TextView txvDeviceName;

    @BindView(R.id.lil_phone_number)
    LinearLayout lilPhoneNumber;

    @BindView(R.id.txv_phone_number)
    TextView txvPhoneNumber;

    @BindView(R.id.lil_user_scenes)
    LinearLayout lilUserScenes;

    @BindView(R.id.txv_user_scenes)
    TextView txvUserScenes;

    @BindView(R.id.txv_contacts_address)
    TextView txvContactsAddress;

    @BindView(R.id.lil_service_business)
    LinearLayout lilServiceBusiness;

    @BindView(R.id.txv_service_business)
    TextView txvServiceBusiness;


    @BindView(R.id.imv_head_left)
    ImageView imvHeadLeft;

    @BindView(R.id.txv_head_left_title)
    TextView txvHeadLeftTitle;
    @BindView(R.id.txv_head_title)
    TextView txvHeadTitle;
    @BindView(R.id.txv_head_right)
    TextView txvHeadRight;

    @BindView(R.id.rel_head)
    RelativeLayout relHead;

    @BindView(R.id.imv_head_bg)
    ImageView imvHeadBg;


    @BindView(R.id.txv_return_a_device)
    TextView txvReturnADevice;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;


    @BindView(R.id.imv_head_right)
    ImageView imvHeadRight;

    @BindView(R.id.txv_tds_before)
    TextView txvTdsBefore;

    @BindView(R.id.txv_tds_before_unit)
    TextView txvTdsBeforeUnit;

    @BindView(R.id.txv_tds_after)
    TextView txvTdsAfter;

    @BindView(R.id.txv_tds_after_unit)
    TextView txvTdsAfterUnit;

    /**
     * Created in onActivityCreated and filled by the detail response; the grid span lookup reads
     * its item count on each layout pass.
     */
    private FilterElementAdapter filterAdapter;

    /**
     * Read from the fragment arguments in onActivityCreated and sent with almost every request; it
     * is also the key used to find this device inside the status poll response.
     */
    private Long userDeviceId;
    /**
     * Needed only by the renewal dialog; a tap on the renew header does nothing while this is
     * null.
     */
    private Long modelId;

    /**
     * Set by both the detail load and each status poll; a value of 1 hides the status icon and
     * stops the problem dialog from opening, and null means no status has arrived yet.
     */
    private Integer deviceStatus;


    /**
     * Defaults to 0 until a status arrives; device commands are refused while it is 0.
     */
    private int onlineStatus;
    /**
     * JSON text of the device's question list, rebuilt from the detail load only when that list is
     * present, so an older value stays when a later response lacks it.
     */
    private String problems;
    /**
     * Set only by the detail load; the service provider row ignores taps until it is known.
     */
    private Long installCounty;
    /**
     * Poll interval in seconds taken from the detail load; the delay rule below turns it into
     * milliseconds.
     */
    private Integer refreshSecond;

    /**
     * Any message handled here fires one status poll; the poll's own result schedules the next
     * message, so one pending message at a time forms the loop.
     */
    private DelayedHandler refreshHandler = new DelayedHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            requestTdsStatus();
            return true;
        }
    });

    /**
     * Polls status and TDS for this single device by sending a one-element id list under request
     * code 77; the answer is handled in onRequestSuccess or, on failure, showToast.
     */
    private void requestTdsStatus() {
        String url = ApiPaths.getUrl(77);
        List<Long> deviceList = new ArrayList<>();
        deviceList.add(userDeviceId);
        JSONObject params = RequestParams.userDeviceIdsParams(deviceList);
        RequestManager.getInstance(getContext()).postJson(this, 77, url, params, this);
    }

    /**
     * Each case either opens a dialog or starts another screen with the device id; cases that need
     * data from the detail load return early until that data has arrived.
     */
    @OnClick({R.id.imv_device_feature, R.id.txv_return_a_device, R.id.imv_head_left, R.id.lil_user_scenes, R.id.txv_head_right, R.id.txv_device_status, R.id.lil_device_name, R.id.lil_phone_number, R.id.lil_service_business})
    @Override
    public void onClick(View view) {

        Class<?> cls;
        switch (view.getId()) {
            case R.id.imv_device_feature:
                Bundle bundle3 = new Bundle();
                // The feature dialog needs both status values, so it stays closed until a detail
                // or poll response has set deviceStatus.
                if (deviceStatus == null) return;
                bundle3.putInt("deviceStutas", deviceStatus);
                bundle3.putInt("onlineStatus", onlineStatus);
                DeviceFeatureDialog.show(getContext(), getFragmentManager(), bundle3, view, this, isResumed());
                return;
            case R.id.imv_head_left:
                goBack();
                return;
            case R.id.txv_return_a_device:
                cls = ReserveReturnActivity.class;
                bundle3 = new Bundle();
                bundle3.putLong("userDeviceId", userDeviceId);
                startModule(cls, bundle3);
                return;
            case R.id.lil_user_scenes:
                SelectScenesDialog.show(getContext(), getFragmentManager(), null, DeviceDetailFragment.this, isResumed());
                return;
            case R.id.lil_service_business:
                cls = DeviceProviderActivity.class;
                Bundle bundle2 = new Bundle();
                // putLong cannot take a missing county, so the tap is ignored until the detail
                // response supplies it.
                if (installCounty == null) return;
                bundle2.putLong("installCounty", installCounty);
                startModule(cls, bundle2);
                return;
            case R.id.txv_device_status:
                // Only a device whose status is not 1 and that has a stored question list opens
                // the problem dialog.
                if (problems != null && deviceStatus != 1) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("problems", problems);
                    DeviceProblemDialog.show(getContext(), getFragmentManager(), bundle1, isResumed());
                }
                return;
            case R.id.txv_head_right:
                // Opens the renewal options; the chosen option comes back through
                // onRenewConfirmed.
                if (modelId == null) return;
                Bundle bundle = new Bundle();
                bundle.putLong("userDeviceId", userDeviceId);
                bundle.putLong("modelId", modelId);
                RenewLeaseDialog.show(getContext(), getFragmentManager(), bundle, DeviceDetailFragment.this, isResumed());
                return;
            case R.id.lil_phone_number:
                cls = DeviceModifyPhoneActivity.class;
                bundle3 = new Bundle();
                bundle3.putLong("userDeviceId", userDeviceId);
                startModule(cls, bundle3);
                return;
            case R.id.lil_device_name:
                cls = DeviceModifyAliasActivity.class;
                bundle3 = new Bundle();
                bundle3.putLong("userDeviceId", userDeviceId);
                startModule(cls, bundle3);
                return;

        }
    }

    /**
     * Saves the chosen scene group under request code 62; the first argument 2 and the two nulls
     * are how the shared alias-params builder is told to send the group id rather than a name or
     * phone.
     */
    @Override
    public void onChosen(DeviceScenesBean scenesBean) {
        showProgress(null, false);
        String url = ApiPaths.getUrl(62);
        JSONObject params = RequestParams.deviceAliasParams(2, userDeviceId, null, null, scenesBean.getGroupId());
        RequestManager.getInstance(getContext()).postJson(this, 62, url, params, this);
    }

    /**
     * Loads the full device record under request code 60; its success path also restarts the
     * status poll.
     */
    private void requestDeviceDetail() {
        String url = ApiPaths.getUrl(60);
        JSONObject params = RequestParams.deviceImeiParams(userDeviceId, null);
        RequestManager.getInstance(getContext()).postJson(this, 60, url, params, this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_device_detail, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Failure path for every request code: each one that showed a progress indicator dismisses it
     * here, while the poll (77) shows none and only reschedules.
     */
    @Override
    protected void showToast(int requestCode, String msg) {
        super.showToast(requestCode, msg);
        switch (requestCode) {
            case 64:
            case 33:
            case 62:
                dismissProgress();
                break;
            case 60:
                dismissProgress();
                // A failed detail load also leaves the screen.
                goBack();
                break;
            case 77:
                // A failed request 77 still schedules the next poll, so polling survives errors.
                // Delay rule: refreshSecond of 2 or more is used in seconds (5 gives 5000 ms);
                // null or less than 2 falls back to 2000 ms.
                refreshHandler.sendEmptyMessageDelayed(0, refreshSecond != null && refreshSecond >= 2 ? refreshSecond * 1000 : 2000);
                break;
            case 78:
                dismissProgress();
                break;
        }
    }

    /**
     * Parses each response by request code; cases 60 and 77 do not post the next poll themselves
     * but leave linkedHandler and delayMillis for the single post after the switch.
     */
    @Override
    public void onRequestSuccess(int requestCode, String resp) {
        super.onRequestSuccess(requestCode, resp);
        DelayedHandler linkedHandler = null;
        long delayMillis = 0L;
        switch (requestCode) {
            case 33:
                RespAccountBalance balance = GsonHelper.getInstance().fromJson(resp, RespAccountBalance.class);
                dismissProgress();
                if (balance != null) {
                    // A payPwd of 1 means a payment password exists, so the password dialog opens;
                    // otherwise a type 2 prompt offers to set one, and its confirm comes back
                    // through onConfirm(int).
                    if (balance.getPayPwd() == 1) {
                        EnterPsdDialog.present(getContext(), getFragmentManager(), null, this, isResumed());
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("msg", "您还没有设置支付密码，前往设置?");
                        bundle.putInt("type", 2);
                        TextPromptFragment.showPrompt(getContext(), getFragmentManager(), bundle, this, isResumed());
                    }
                }
                break;
            case 64:
                RespSubmitRenewLease respSubmitRenewLease = GsonHelper.getInstance().fromJson(resp, RespSubmitRenewLease.class);
                dismissProgress();
                if (respSubmitRenewLease != null) {
                    switch (respSubmitRenewLease.getPayMethod()) {
                        case 1:
                            showRenewSuccess();
                            break;
                        // The WeChat order is handed to the SDK only when the app is installed; if
                        // it is not, nothing further happens here and the result later arrives
                        // through onWeixinPayResult.
                        case 4:
                            WeixinRequest request = respSubmitRenewLease.getWeixinRequest();
                            if (request != null) {
                                WxPayManager wxPayManager = WxPayManager.getInstance(getContext());
                                if (wxPayManager.isWxAppInstalled(getContext())) {
                                    wxPayManager.pay(request);
                                }
                            }
                            break;
                        // The Alipay order string goes to AlipayManager with this fragment as
                        // callback, so the outcome comes back through onPaymentSuccess or
                        // onAlipayResult.
                        case 5:
                            String alipayRequest = respSubmitRenewLease.getAlipayRequest();
                            AlipayManager.getInstance().pay(DeviceDetailFragment.this.getActivity(), alipayRequest, DeviceDetailFragment.this);
                            break;
                    }
                }
                break;
            case 60:
                RespUserDeviceDetail rsp = GsonHelper.getInstance().fromJson(resp, RespUserDeviceDetail.class);
                dismissProgress();
                // Clears any pending poll before a new one is scheduled, so a reload never leaves
                // two poll loops running.
                refreshHandler.removeMessages(0);
                if (rsp != null) {
                    UserDeviceDetailBean data = rsp.getData();
                    if (data == null)
                        return;
                    txvDeviceName.setText(data.getAliasName());
                    txvDeviceModel.setText(data.getModelName());
                    txvPhoneNumber.setText(data.getPhone());

                    txvUserScenes.setText(data.getGroupName());
                    // The address parts are joined with no separator between province, city,
                    // county and street.
                    StringBuffer buffer = new StringBuffer();
                    buffer.append(data.getInstallProvinceName())
                            .append(data.getInstallCityName())
                            .append(data.getInstallCountyName())
                            .append(data.getInstallAddress());
                    txvContactsAddress.setText(buffer.toString());
                    filterAdapter.setItems(data.getFilterList());

                    installCounty = data.getInstallCounty();
                    txvDeviceNumber.setText(data.getImei());

                    // Stored before scheduling so that both this first poll delay and every later
                    // one use the server's interval.
                    refreshSecond = data.getRefreshSecond();

                    DeviceStatusTdsBean statusTdsBean = data.getUserDeviceInfo();
                    if (statusTdsBean != null) {
                        // The displayed readings come from the detail's text getters, while unit
                        // visibility depends on whether the raw numeric values are present, so a
                        // missing reading shows its text with no unit.
                        txvTdsBefore.setText(String.valueOf(data.getTdsBeforeStr()));
                        txvTdsAfter.setText(String.valueOf(data.getTdsRearStr()));
                        txvTdsBeforeUnit.setVisibility(data.getTdsBefore() != null ? View.VISIBLE : View.GONE);
                        txvTdsAfterUnit.setVisibility(data.getTdsRear() != null ? View.VISIBLE : View.GONE);
                        txvDeviceStatus.setText(statusTdsBean.getDeviceStatusRemark());
                        deviceStatus = statusTdsBean.getDeviceStatus();
                        onlineStatus = statusTdsBean.getOnlineStatus();
                        txvDeviceStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, deviceStatus == 1 ? 0 : R.drawable.zhuangtai_icon, 0);
                        txvDeviceStatus.setCompoundDrawablePadding(deviceStatus == 1 ? 0 : getResources().getDimensionPixelOffset(R.dimen.dimen_8dp));
                        // The list is kept as JSON text so it can be passed through a Bundle
                        // string to the problem dialog.
                        if (statusTdsBean.getqAList() != null) {
                            problems = GsonHelper.getInstance().toJson(statusTdsBean.getqAList());
                        }
                    }
                    // Scheduling only happens inside the non-null response branch, so an empty
                    // parse result leaves polling stopped until the next reload.
                    linkedHandler = refreshHandler;
                    delayMillis = refreshSecond != null && refreshSecond >= 2 ? refreshSecond * 1000 : 2000;
                }
                break;
            case 78:
                com.quararo.administrator.gysharedwater.bean.resp.BaseResp baseResp = GsonHelper.getInstance().fromJson(resp, com.quararo.administrator.gysharedwater.bean.resp.BaseResp.class);
                dismissProgress();
                ToastUtils.show(getContext(), baseResp.getMsg());
                break;

            case 62:
                com.quararo.administrator.gysharedwater.bean.resp.BaseResp successbaseResp = GsonHelper.getInstance().fromJson(resp, com.quararo.administrator.gysharedwater.bean.resp.BaseResp.class);
                dismissProgress();
                showModifySuccess(successbaseResp.getMsg());
                break;

            case 77:
                // Drops any poll queued by another path so the post after the switch stays the
                // only one pending.
                refreshHandler.removeMessages(0);
                try {
                    JSONObject dataJson = new JSONObject(resp).getJSONObject("data");
                    if (dataJson != null) {
                        // The data object is keyed by the device id as text; if that key is
                        // absent, getJSONObject throws, the catch logs it, and the next poll is
                        // still scheduled below.
                        JSONObject statusJson = dataJson.getJSONObject(String.valueOf(userDeviceId));
                        if (!StringUtils.isNull(statusJson)) {
                            DeviceStatusTdsBean statusTdsBean = GsonHelper.getInstance().fromJson(statusJson.toString(), DeviceStatusTdsBean.class);
                            if (statusTdsBean != null) {
                                // A missing reading shows three dashes and hides its unit label,
                                // unlike the detail load which shows the server's own text.
                                txvTdsBefore.setText(statusTdsBean.getTdsBefore() == null ? "---" : String.valueOf(statusTdsBean.getTdsBefore()));
                                txvTdsAfter.setText(statusTdsBean.getTdsAfter() == null ? "---" : String.valueOf(statusTdsBean.getTdsAfter()));
                                txvTdsBeforeUnit.setVisibility(statusTdsBean.getTdsBefore() != null ? View.VISIBLE : View.GONE);
                                txvTdsAfterUnit.setVisibility(statusTdsBean.getTdsAfter() != null ? View.VISIBLE : View.GONE);
                                txvDeviceStatus.setText(statusTdsBean.getDeviceStatusRemark());
                                deviceStatus = statusTdsBean.getDeviceStatus();
                                txvDeviceStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, deviceStatus == 1 ? 0 : R.drawable.zhuangtai_icon, 0);
                                txvDeviceStatus.setCompoundDrawablePadding(deviceStatus == 1 ? 0 : getResources().getDimensionPixelOffset(R.dimen.dimen_8dp));
                                onlineStatus = statusTdsBean.getOnlineStatus();
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Reached after success or a parse error, so a malformed poll response never ends
                // the polling loop.
                linkedHandler = refreshHandler;
                delayMillis = refreshSecond != null && refreshSecond >= 2 ? refreshSecond * 1000 : 2000;
                break;
        }
        // Null for every code except 60 and 77, so only those two keep the poll going.
        if (linkedHandler != null)
            linkedHandler.sendEmptyMessageDelayed(0, delayMillis);
    }

    private void showModifySuccess(String msg) {
        Bundle bundle2 = new Bundle();
        bundle2.putString("TIPS_TITLE", "设备信息");
        bundle2.putBoolean("SUCCESS_OR_FAIL", true);
        bundle2.putString("TIPS_SUCCESS_OR_FAIL", msg);
        bundle2.putString("TIPS_INFO", "设备信息已修改");
        bundle2.putString("TIPS_RETURN_BTN", "完成");
        startModule(TipsActivity.class, bundle2);
    }

    /**
     * Shows a progress indicator and reloads the whole device record, which also restarts the
     * status poll from its success path.
     */
    @Override
    public void markNotFirstResume() {
        super.markNotFirstResume();
        showProgress(null, false);
        requestDeviceDetail();
    }

    /**
     * Any filter item tap opens the filter reservation screen for this device; which item was
     * tapped is not passed on.
     */
    @Override
    public void onFilterElementClick() {
        Bundle bundle = new Bundle();
        bundle.putLong("userDeviceId", userDeviceId);
        startModule(ReserveFilterActivity.class, bundle);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        StatusBarUtils.fitStatusBar(getContext(), relHead);
        imvHeadLeft.setVisibility(View.VISIBLE);
        txvHeadTitle.setText("设备详情");
        txvHeadRight.setVisibility(View.VISIBLE);
        txvHeadRight.setText("续租");
        filterAdapter = new FilterElementAdapter();
        filterAdapter.setListener(this);
        // Twelve spans let rows of one, two, three or four items share the width evenly: span 12,
        // 6, 4 or 3 each.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 12);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(filterAdapter);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With up to four items all sit in one row: three items give 12 / 3 = 4 spans
                // each.
                int itemCount = filterAdapter.getItemCount();
                if (itemCount <= 4)
                    return 12 / itemCount;
                // Worked example for nine items: remain 1 and n 2, so the count drops to 5 and
                // positions 5 to 8 take span 3; of the first five, positions 0 and 1 take 12 / 2 =
                // 6 and positions 2 to 4 take 4, giving rows of two, three and four.
                int remain = itemCount % 4;
                int n = itemCount / 4;
                if (remain == 0)
                    return 3;
                // trailing full rows hold four items each
                if (n > 1) {
                    itemCount -= (n - 1) * 4;
                    if (position >= itemCount)
                        return 3;
                }
                // For six leading items ii is 3, so positions 0 to 2 take 4 and the rest also take
                // 4, which gives two rows of three.
                if (itemCount < 7) {   // 5-6 leading items: first row shares the rest, then a row of three
                    int ii = itemCount - 3;
                    if (position < ii) {
                        return 12 / ii;
                    } else
                        return 4;
                } else {
                    // Seven leading items, as with seven or eleven in total, give three items of
                    // span 4 followed by four of span 3.
                    if (position < 3)    // first row of three, then rows of four
                        return 4;
                    return 3;
                }
            }
        });


        // The ids are read only when arguments exist; without them userDeviceId and modelId stay
        // null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            userDeviceId = BundleUtil.getLongOrNull(bundle, "userDeviceId", -1L);
            modelId = BundleUtil.getLongOrNull(bundle, "modelId", -1L);
        }
    }

    /**
     * Set from the confirmed renewal option and sent with the lease submission.
     */
    private Long optionsId;

    /**
     * Sends the chosen renewal option with its payment method under request code 64; the password
     * is null for the external payment methods and filled for method 1.
     */
    private void submitRenewLease(int payMethod, String pwd) {
        String url = ApiPaths.getUrl(64);
        JSONObject params = RequestParams.devicePayParams(userDeviceId, optionsId, payMethod, pwd);
        RequestManager.getInstance(getContext()).postJson(this, 64, url, params, this);
    }

    /**
     * Price of the confirmed option, kept only so the success screen can show the amount paid.
     */
    private Double sellPrice;

    /**
     * Both fields must be stored first, since submitRenewLease and showRenewSuccess read them
     * after later callbacks.
     */
    @Override
    public void onRenewConfirmed(int payType, RenewLeaseBean leaseBean) {
        optionsId = leaseBean.getOptionsId();
        sellPrice = leaseBean.getSellPrice();
        switch (payType) {
            // Method 1 first asks for the account details under request code 33 to learn whether a
            // payment password exists before the lease is submitted.
            case 1:
                showProgress(null, false);
                String url = ApiPaths.getUrl(33);
                JSONObject params = RequestParams.typeParams(5);
                params = RequestParams.signParams(DateUtil.currentTimeMillis(), params, UserSession.getToken(getContext()));
                RequestManager.getInstance(getContext()).postJson(this, 33, url, params, this);
                break;
            // Methods 4 and 5 submit at once without a password; the response then starts the
            // matching external payment.
            case 4:
            case 5:
                showProgress(null, false);
                submitRenewLease(payType, null);
                break;

        }
    }


    @Override
    public void onCancel(int requestCode) {

    }

    /**
     * An offline device gets a toast instead of a command, and this also holds before any status
     * has arrived, since onlineStatus starts at 0.
     */
    @Override
    public void onOptionSelected(String option) {
        if (onlineStatus == 0)
            ToastUtils.show(getContext(), "当前设备处于离线状态");
        else
            requestDeviceAction(option);
    }

    /**
     * Opens the result screen for a renewal; called from the direct payment response and from both
     * external payment success callbacks.
     */
    private void showRenewSuccess() {
        Bundle bundle2 = new Bundle();
        bundle2.putString("TIPS_TITLE", "续租");
        bundle2.putBoolean("SUCCESS_OR_FAIL", true);
        // Unboxes the price stored in onRenewConfirmed, so the renewal must have been confirmed
        // before this runs.
        bundle2.putDouble("TIPS_MONEY", sellPrice);
        bundle2.putString("TIPS_SUCCESS_OR_FAIL", "续租成功");
        bundle2.putString("TIPS_INFO", "设备租期延长成功");
        bundle2.putString("TIPS_RETURN_BTN", "完成");
        startModule(TipsActivity.class, bundle2);
    }

    /**
     * Sends the option picked in the feature dialog as a device command under request code 78; the
     * response message is shown as a toast.
     */
    private void requestDeviceAction(String command) {
        showProgress(null, false);
        String url = ApiPaths.getUrl(78);
        JSONObject params = RequestParams.deviceCommandParams(userDeviceId, command);
        // The request body is signed with the current time and the session token before sending,
        // as is the account lookup for renewals.
        params = RequestParams.signParams(DateUtil.currentTimeMillis(), params, UserSession.getToken(getContext()));
        RequestManager.getInstance(getContext()).postJson(this, 78, url, params, this);
    }

    @Override
    public void onAlipayResult(String errorMsg) {
        ToastUtils.show(getContext(), errorMsg);
    }

    /**
     * Completes method 1 renewal: the entered password is submitted with the stored option.
     */
    @Override
    public void onConfirm(String payPwd, Integer type) {
        showProgress(null, false);
        submitRenewLease(1, payPwd);
    }

    @Override
    public void onCancel(Integer type) {

    }

    /**
     * Reloads the detail only while the fragment is visible, so values changed on the edit screens
     * show up after returning.
     */
    @Override
    public void onReturn() {
        super.onReturn();
        if (isVisible())
            requestDeviceDetail();
    }

    /**
     * Type 2 is the prompt opened when no payment password exists; confirming opens the password
     * setup screen for result code 132.
     */
    @Override
    public void onConfirm(int type) {
        if (type == 2) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isForResult", true);
            startModuleForResult(SetUpPayPwdActivity.class, 132, bundle);
        }
    }

    /**
     * After a successful password setup that sends back isForResult as true, the password dialog
     * opens at once so the renewal can continue.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 132) {
                if (data != null)
                    if (data.getBooleanExtra("isForResult", false)) {
                        EnterPsdDialog.present(getContext(), getFragmentManager(), null, this, isResumed());
                    }
            }
        }
    }

    /**
     * Alipay success ends in the same success screen as a direct payment.
     */
    @Override
    public void onPaymentSuccess() {
        showRenewSuccess();
    }

    /**
     * Only responses of type 5 are handled here; success shows the result screen, a user cancel
     * shows a short toast, and other errors show the SDK's message or else its error code.
     */
    @Override
    public void onWeixinPayResult(BaseResp baseResp) {
        if (baseResp.getType() == 5) {
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    showRenewSuccess();
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    ToastUtils.show(getContext(), "已取消");
                    break;
                default:
                    ToastUtils.show(getContext(), StringUtils.isEmpty(baseResp.errStr) ? "错误code: " + baseResp.errCode : baseResp.errStr);
                    break;
            }
        }
    }

    /**
     * Stops the loop and the network work before the views are unbound, so neither a queued poll
     * nor a late response reaches released views.
     */
    @Override
    public void onDestroyView() {
        // A null token removes every pending message and callback, which ends the poll chain.
        refreshHandler.removeCallbacksAndMessages(null);
        RequestManager.getInstance(getContext()).cancelRequest(DeviceDetailFragment.this);
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Holds the ButterKnife binding created in onCreateView so onDestroyView can release the bound
     * views.
     */
    Unbinder unbinder;
}
