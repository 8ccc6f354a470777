/*
 * Shows one order's details and lets staff act on it. onCreate binds the views, sets up a
 * horizontal image list and a filter list, and reads orderId from the intent bundle. Each onResume
 * posts request 18 for the details, with a progress dialog on the first resume only.
 * onRequestSuccess fills the contact, device, filter, remark and image views and shows the deal
 * button only for status 20 or 21. The deal button posts request 56, whose success opens
 * TipsActivity; a showToast message for request 18 closes this screen, while one for request 56 is
 * only toasted.
 */
package com.quararo.administrator.gysharedwater.act.staff.detail;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.shawbevframe.controls.ListDividerDecoration;
import com.example.administrator.shawbevframe.f.network.RequestManager;
import com.example.administrator.shawbevframe.util.BundleUtil;
import com.example.administrator.shawbevframe.util.DateUtil;
import com.example.administrator.shawbevframe.util.StatusBarUtils;
import com.example.administrator.shawbevframe.util.StringUtils;
import com.example.administrator.shawbevframe.util.ToastUtils;
import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.act.account.TipsActivity;
import com.quararo.administrator.gysharedwater.act.base.BaseActivity;
import com.quararo.administrator.gysharedwater.act.device.reserve.adapter.FiltersDetailAdapter;
import com.quararo.administrator.gysharedwater.act.staff.adapter.ShowImgAdapter;
import com.quararo.administrator.gysharedwater.bean.ReserveDeviceBean;
import com.quararo.administrator.gysharedwater.bean.ReserveOrderDetailBean;
import com.quararo.administrator.gysharedwater.bean.resp.BaseResp;
import com.quararo.administrator.gysharedwater.bean.resp.RespReserveOrderDetail;
import com.quararo.administrator.gysharedwater.json.ApiPaths;
import com.quararo.administrator.gysharedwater.json.GsonHelper;
import com.quararo.administrator.gysharedwater.json.RequestParams;

import org.json.JSONObject;
import org.litepal.LitePalApplication;

public class StaffFilterDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.rel_head)
    RelativeLayout relHead;
    @BindView(R.id.imv_head_bg)
    ImageView imvHeadBg;
    @BindView(R.id.imv_head_left)
    ImageView imvHeadLeft;
    @BindView(R.id.txv_head_left_title)
    TextView txvHeadLeftTitle;
    @BindView(R.id.txv_head_title)
    TextView txvHeadTitle;
    @BindView(R.id.imv_head_right)
    ImageView imvHeadRight;
    @BindView(R.id.txv_head_right)
    TextView txvHeadRight;
    @BindView(R.id.txv_contacts_name)
    TextView txvContactsName;
    @BindView(R.id.txv_contacts_phone)
    TextView txvContactsPhone;
    @BindView(R.id.txv_contacts_address)
    TextView txvContactsAddress;
    @BindView(R.id.txv_device_name)
    TextView txvDeviceName;
    @BindView(R.id.recycler_view_filters)
    RecyclerView recyclerViewFilters;
    @BindView(R.id.txv_reserve_time)
    TextView txvReserveTime;
    @BindView(R.id.txv_state)
    TextView txvState;
    @BindView(R.id.txv_msg)
    TextView txvMsg;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.btn_deal_with)
    Button btnDealWith;
    /**
     * Status from the last detail response, 0 until one arrives; onClick rechecks it so request 56
     * is sent only for status 20 or 21.
     */
    private int dealStatus;
    private FiltersDetailAdapter filtersAdapter;
    private ShowImgAdapter imageAdapter;
    /**
     * Stays null when the intent carries no bundle; it is passed as is to both request builders.
     */
    private Long orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_filter_detail);
        ButterKnife.bind(this);
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitStatusBar(this, relHead);
        imvHeadLeft.setVisibility(View.VISIBLE);
        txvHeadTitle.setText("");
        imageAdapter = new ShowImgAdapter(this);
        // Horizontal, so the remark images line up in a single sideways-scrolling row.
        LinearLayoutManager manager = new LinearLayoutManager(LitePalApplication.getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(imageAdapter);
        filtersAdapter = new FiltersDetailAdapter();
        recyclerViewFilters.setNestedScrollingEnabled(false);
        recyclerViewFilters.setLayoutManager(new LinearLayoutManager(LitePalApplication.getContext()));
        int dimen8dp = getResources().getDimensionPixelOffset(R.dimen.dimen_8dp);
        recyclerViewFilters.addItemDecoration(new ListDividerDecoration(dimen8dp, 0));
        recyclerViewFilters.setAdapter(filtersAdapter);
        Bundle bundle = getIntentBundle();
        if (bundle != null) {
            orderId = BundleUtil.getLongOrNull(bundle, "orderId", -1L);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Sent on every resume rather than only in onCreate, so returning from another screen
        // reloads the order's current status.
        String url = ApiPaths.getUrl(18);
        JSONObject jsonObject = RequestParams.orderIdParams(orderId);
        RequestManager.getInstance(this).postJson(this, 18, url, jsonObject, this);
    }


    @Override
    public void onFirstResume() {
        super.onFirstResume();
        // Progress shows only on the first resume; later reloads from onResume update the views
        // without it, and both result paths dismiss it.
        showProgress(null, false);
    }


    @Override
    protected void showToast(int requestCode, String msg) {
        super.showToast(requestCode, msg);
        if (requestCode == 18) {
            dismissProgress();
            ToastUtils.show(this, msg);
            // Request 18 backs the whole screen, so a message for it closes the screen instead of
            // leaving the fields unfilled.
            onBackPressed();
        } else if (requestCode == 56) {
            dismissProgress();
            ToastUtils.show(this, msg);
        }
    }

    @Override
    protected void onRequestSuccess(int requestCode, String result) {
        super.onRequestSuccess(requestCode, result);
        if (requestCode == 18) {
            RespReserveOrderDetail resp = GsonHelper.getInstance().fromJson(result, RespReserveOrderDetail.class);
            // Progress is dismissed even when the response or its data is null; in that case the
            // views keep their layout defaults.
            dismissProgress();
            if (resp != null) {
                ReserveOrderDetailBean bean = resp.getData();
                if (bean != null) {
                    dealStatus = bean.getStatus();
                    // The deal button appears only for status 20 or 21, the same check onClick
                    // repeats before sending.
                    btnDealWith.setVisibility(dealStatus == 20 || dealStatus == 21 ? View.VISIBLE : View.GONE);
                    txvState.setText(bean.getStatusName());
                    txvContactsName.setText(getString(R.string.contacts_name, bean.getContactsName()));
                    txvContactsPhone.setText(bean.getPhone());
                    txvReserveTime.setText(DateUtil.formatMillis(bean.getReserveTime(), 2));
                    txvContactsAddress.setText(bean.getContactsAddress());
                    txvMsg.setText(bean.getRemark());
                    // The remark text hides when the remark is empty. Below, the image list hides
                    // when the image list is null or has no items.
                    txvMsg.setVisibility(StringUtils.isEmpty(bean.getRemark()) ? View.GONE : View.VISIBLE);
                    ReserveDeviceBean device = bean.getDevice();
                    // Without a device, the device name and filter list are left as they were.
                    if (device != null) {
                        txvDeviceName.setText(device.getDeviceName());
                        filtersAdapter.setItems(device.getFilterList());
                    }
                    imageAdapter.setImages(bean.getRemarkImg());
                    recyclerView.setVisibility(bean.getRemarkImg() != null && bean.getRemarkImg().size() > 0 ? View.VISIBLE : View.GONE);
                }
            }
        } else if (requestCode == 56) {
            dismissProgress();
            BaseResp resp = GsonHelper.getInstance().fromJson(result, BaseResp.class);
            Bundle bundle = new Bundle();
            bundle.putString("TIPS_TITLE", "");
            bundle.putBoolean("SUCCESS_OR_FAIL", true);
            // The response message becomes TipsActivity's text, with SUCCESS_OR_FAIL set to true.
            bundle.putString("TIPS_SUCCESS_OR_FAIL", resp.getMsg());
            bundle.putString("TIPS_RETURN_BTN", "");
            startActivityWithBundleAndFinish(TipsActivity.class, bundle, true);
        }
    }

    @OnClick({R.id.imv_head_left, R.id.btn_deal_with})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_deal_with:
                // Guards against a tap before the details have loaded, while dealStatus is still
                // 0.
                if (dealStatus == 20 || dealStatus == 21) {
                    showProgress(null, false);
                    String url = ApiPaths.getUrl(56);
                    // Only the order id is filled in; the other eight arguments are null.
                    JSONObject jsonObject = RequestParams.installOrderParams(orderId, null, null, null,
                            null, null, null, null, null);
                    RequestManager.getInstance(this).postJson(this, 56, url, jsonObject, this);
                }
                break;
            case R.id.imv_head_left:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels pending requests registered for this activity before the base teardown runs.
        RequestManager.getInstance(this).cancelRequest(this);
        super.onDestroy();
    }
}
