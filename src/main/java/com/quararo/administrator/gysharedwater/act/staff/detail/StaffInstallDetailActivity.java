/*
 * Shows one reserved order to a staff member and leads on to device binding. onCreate binds the
 * views, sets up a horizontal image row and reads orderId from the intent bundle. Each onResume
 * then posts request 18 with that id, and onRequestSuccess fills the page from the parsed reply
 * and stores the order status. That status field is shared by the reply handler and onClick. It
 * decides whether the deal-with button shows, and whether a tap opens StaffBindingDeviceActivity
 * for the same orderId. A failed request 18 shows its message and leaves the page.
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

import com.example.administrator.shawbevframe.f.network.RequestManager;
import com.example.administrator.shawbevframe.util.BundleUtil;
import com.example.administrator.shawbevframe.util.DateUtil;
import com.example.administrator.shawbevframe.util.StatusBarUtils;
import com.example.administrator.shawbevframe.util.StringUtils;
import com.example.administrator.shawbevframe.util.ToastUtils;
import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.act.base.BaseActivity;
import com.quararo.administrator.gysharedwater.act.staff.StaffBindingDeviceActivity;
import com.quararo.administrator.gysharedwater.act.staff.adapter.ShowImgAdapter;
import com.quararo.administrator.gysharedwater.bean.ReserveDeviceBean;
import com.quararo.administrator.gysharedwater.bean.ReserveOrderDetailBean;
import com.quararo.administrator.gysharedwater.bean.resp.RespReserveOrderDetail;
import com.quararo.administrator.gysharedwater.json.ApiPaths;
import com.quararo.administrator.gysharedwater.json.GsonHelper;
import com.quararo.administrator.gysharedwater.json.RequestParams;

import org.json.JSONObject;
import org.litepal.LitePalApplication;

/**
 * 工作人员 订单详情页面
 */
public class StaffInstallDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.txv_contacts_name)
    TextView txvContactsName;
    @BindView(R.id.txv_contacts_phone)
    TextView txvContactsPhone;
    @BindView(R.id.txv_contacts_address)
    TextView txvContactsAddress;
    @BindView(R.id.txv_device_name)
    TextView txvDeviceName;
    @BindView(R.id.txv_reserve_time)
    TextView txvReserveTime;
    @BindView(R.id.txv_state)
    TextView txvState;
    @BindView(R.id.txv_msg)
    TextView txvMsg;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Visibility follows the loaded status: the button is shown only for 20 or 21 and hidden for
     * any other value.
     */
    @BindView(R.id.btn_deal_with)
    Button btnDealWith;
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

    //订单id
    private Long orderId;
    //订单状态
    private int status;

    //显示工单图片的adapter
    private ShowImgAdapter imgAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_install_detail);
        ButterKnife.bind(this);
        StatusBarUtils.setTranslucent(this);
        // Needs ButterKnife.bind above to have run, because relHead is a bound view and is still
        // null before that.
        StatusBarUtils.fitStatusBar(this, relHead);

        imvHeadLeft.setVisibility(View.VISIBLE);
        txvHeadTitle.setText("订单详情");

        imgAdapter = new ShowImgAdapter(this);
        // Images scroll sideways in one row, and the layout manager gets the application context
        // from LitePal rather than the activity.
        recyclerView.setLayoutManager(new LinearLayoutManager(LitePalApplication.getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Turning off nested scrolling keeps this list from passing its scroll on to an enclosing
        // scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(imgAdapter);

        Bundle bundle = getIntentBundle();
        if (bundle != null) {
            // Without a bundle orderId stays null. It is read again in onResume for the request
            // and in onClick, where it must already hold a value.
            orderId = BundleUtil.getLongOrNull(bundle, "orderId", -1L);
        }
    }

    @Override
    protected void onDestroy() {
        // Requests are posted with this activity as their first argument, and they are cancelled
        // through that same reference before the base teardown runs.
        RequestManager.getInstance(this).cancelRequest(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        //加载订单详情（接口18）
        String url = ApiPaths.getUrl(18);
        // This runs on every resume, not only the first, so the detail, status and button are
        // reloaded when the user comes back from StaffBindingDeviceActivity.
        JSONObject json = RequestParams.orderIdParams(orderId);
        // Request code 18 is the key that onRequestSuccess and showToast match on to route the
        // reply back to this page.
        RequestManager.getInstance(this).postJson(this, 18, url, json, this);
    }

    @Override
    public void onFirstResume() {
        super.onFirstResume();
        // The progress shown here is dismissed in both the success and the failure branch for code
        // 18.
        showProgress(null, false);
    }

    @Override
    protected void onRequestSuccess(int requestCode, String result) {
        super.onRequestSuccess(requestCode, result);
        if (requestCode == 18) {
            RespReserveOrderDetail resp = GsonHelper.getInstance().fromJson(result, RespReserveOrderDetail.class);
            // Progress is dismissed before the null checks, so it also goes away when the reply
            // parses to null or has no data; in those cases the views keep their earlier contents.
            dismissProgress();
            if (resp != null) {
                ReserveOrderDetailBean data = resp.getData();
                if (data != null) {
                    // This value is kept for onClick, which checks it again. For example, status
                    // 21 shows the button and a tap opens binding, while a reply with status 0
                    // hides the button.
                    status = data.getStatus();
                    btnDealWith.setVisibility(status == 20 || status == 21 ? View.VISIBLE : View.GONE);
                    txvState.setText(data.getStatusName());
                    // The contact name is the format argument of the contacts_name string
                    // resource.
                    txvContactsName.setText(getString(R.string.contacts_name, data.getContactsName()));
                    txvContactsPhone.setText(data.getPhone());
                    txvReserveTime.setText(DateUtil.formatMillis(data.getReserveTime(), 2));
                    txvContactsAddress.setText(data.getContactsAddress());
                    txvMsg.setText(data.getRemark());
                    // The remark row is hidden when StringUtils.isEmpty reports the remark as
                    // empty, so no blank line is left.
                    txvMsg.setVisibility(StringUtils.isEmpty(data.getRemark()) ? View.GONE : View.VISIBLE);

                    ReserveDeviceBean deviceBean = data.getDevice();
                    if (deviceBean != null) {
                        // Without a device object the name view is not touched and keeps whatever
                        // text it had.
                        txvDeviceName.setText(deviceBean.getDeviceName());
                    }

                    imgAdapter.setImages(data.getRemarkImg());
                    // The image row is shown only for a non-null list with at least one entry; a
                    // null or empty list hides it, but the adapter receives the list either way.
                    recyclerView.setVisibility(data.getRemarkImg() != null && data.getRemarkImg().size() > 0 ? View.VISIBLE : View.GONE);
                }
            }
        }
    }

    @Override
    protected void showToast(int requestCode, String message) {
        super.showToast(requestCode, message);
        if (requestCode == 18) {
            dismissProgress();
            ToastUtils.show(this, message);
            // A failed detail load closes the page after the message, so the user is not left on
            // an unfilled screen.
            onBackPressed();
        }
    }

    @OnClick({R.id.imv_head_left, R.id.btn_deal_with})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_head_left:
                onBackPressed();
                break;
            case R.id.btn_deal_with://选择设备
                //只有状态为20或21的订单可处理
                if (status == 20 || status == 21) {
                    Bundle bundle = new Bundle();
                    // putLong takes a primitive, so orderId is unboxed here and must not be null.
                    // The binding page receives it under the same orderId key this page reads.
                    bundle.putLong("orderId", orderId);
                    startActivityWithBundle(StaffBindingDeviceActivity.class, bundle);
                }
                break;
        }
    }
}
