/*
 * Shows a staff member the detail of a relocation work order and lets them complete it. onCreate
 * reads the order id from the intent bundle. Every onResume posts request 18 for that id, and
 * onRequestSuccess fills the views from the parsed ReserveOrderDetailBean and stores its status.
 * The deal-with button posts request 56 only while that stored status is 20 or 21. A successful
 * reply opens TipsActivity, and failures of either request arrive in showToast with the server
 * message.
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

import com.example.administrator.shawbevframe.util.BundleUtil;
import com.example.administrator.shawbevframe.util.DateUtil;
import com.example.administrator.shawbevframe.util.StatusBarUtils;
import com.example.administrator.shawbevframe.util.StringUtils;
import com.example.administrator.shawbevframe.util.ToastUtils;
import com.example.administrator.shawbevframe.f.network.RequestManager;
import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.act.account.TipsActivity;
import com.quararo.administrator.gysharedwater.act.base.BaseActivity;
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

/**
 * Implements View.OnClickListener, but clicks actually arrive through the binding class, which
 * calls onClick for the back icon and the deal-with button.
 */
public class StaffMobileDetailActivity extends BaseActivity implements View.OnClickListener {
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
    @BindView(R.id.txv_reserve_time)
    TextView txvReserveTime;
    @BindView(R.id.txv_mobile_address)
    TextView txvMobileAddress;
    @BindView(R.id.txv_state)
    TextView txvState;
    @BindView(R.id.txv_msg)
    TextView txvMsg;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.btn_deal_with)
    Button btnDealWith;

    /**
     * Status from the last successful detail load. It stays 0 until the first load, so a click
     * that comes earlier fails the 20/21 check and sends nothing.
     */
    private int status;

    /**
     * Order id sent by both requests. It stays null when getIntentBundle returns null.
     */
    private Long orderId;

    /**
     * Created in onCreate, before the first onResume request, so every detail response can call
     * setImages on it.
     */
    private ShowImgAdapter imgAdapter;

    /**
     * Runs after the base handling for failed requests. Both cases close the progress dialog
     * first, because each request opens one.
     */
    @Override
    protected void showToast(int requestCode, String response) {
        super.showToast(requestCode, response);
        switch (requestCode) {
            // The detail could not be loaded, so the message is shown and the screen is left with
            // onBackPressed instead of showing empty fields.
            case 18:// 工作人员 搬迁工单信息
                dismissProgress();
                ToastUtils.show(this, response);
                onBackPressed();
                break;
            // Completion failed: only the message is shown. The user stays here, and the status
            // check still allows another try.
            case 56:// 完成工单接口
                dismissProgress();
                ToastUtils.show(this, response);
                break;
        }
    }

    /**
     * Dispatches successful replies by the request code that was passed to postJson.
     */
    @Override
    protected void onRequestSuccess(int requestCode, String response) {
        super.onRequestSuccess(requestCode, response);
        switch (requestCode) {
            case 56:// 完成工单接口
                dismissProgress();
                // The reply is parsed only for its message, which becomes the tip body. The title
                // and button text are fixed strings.
                BaseResp baseResp = GsonHelper.getInstance().fromJson(response, BaseResp.class);
                Bundle bundle = new Bundle();
                bundle.putString("TIPS_TITLE", "移机");
                bundle.putBoolean("SUCCESS_OR_FAIL", true);
                bundle.putString("TIPS_SUCCESS_OR_FAIL", baseResp.getMsg());
                bundle.putString("TIPS_RETURN_BTN", "完成");

                // The trailing true goes to the base helper together with the target and the tips
                // bundle.
                startActivityWithBundleAndFinish(TipsActivity.class, bundle, true);
                break;
            case 18:// 工作人员 搬迁工单信息
                // The parsed reply for the detail request. It is checked for null twice below,
                // once for the reply and once for its data.
                RespReserveOrderDetail respAfterSaleOrderDetail = GsonHelper.getInstance().fromJson
                        (response, RespReserveOrderDetail.class);
                // The dialog is dismissed before the null checks, so an empty or unparsable reply
                // still clears it. In that case the views keep their earlier contents.
                dismissProgress();
                if (respAfterSaleOrderDetail == null) {
                    return;
                }
                ReserveOrderDetailBean orderDetailBean = respAfterSaleOrderDetail.getData();
                if (orderDetailBean == null) {
                    return;
                }

                // 设置状态值
                status = orderDetailBean.getStatus();
                // 状态为 20 或 21 时显示按钮
                btnDealWith.setVisibility(status == 20 || status == 21 ?
                        View.VISIBLE : View.GONE);

                // 工单状态
                txvState.setText(orderDetailBean.getStatusName());

                // 联系人姓名
                txvContactsName.setText(getString(R.string.contacts_name, orderDetailBean.getContactsName()));
                // 联系人电话
                txvContactsPhone.setText(orderDetailBean.getPhone());
                // 预约时间
                txvReserveTime.setText(DateUtil.formatMillis(orderDetailBean.getReserveTime(), 2));
                // 原始地址
                txvContactsAddress.setText(orderDetailBean.getOriginalAddress());
                // 移机地地址
                txvMobileAddress.setText(orderDetailBean.getContactsAddress());
                // 搬迁说明
                txvMsg.setText(orderDetailBean.getRemark());

                // The remark row is hidden whenever StringUtils.isEmpty reports the remark empty.
                // The text is still set first, so the two steps stay consistent.
                txvMsg.setVisibility(StringUtils.isEmpty(orderDetailBean.getRemark()) ?
                        View.GONE : View.VISIBLE);

                // Without a device object the device-name view is not touched and keeps its
                // previous text. The images that follow are handed to the adapter even when the
                // list is null, but the list is shown only when it holds at least one entry.
                ReserveDeviceBean deviceBean = orderDetailBean.getDevice();
                if (deviceBean != null) {
                    // 设备名称
                    txvDeviceName.setText(deviceBean.getDeviceName());
                }

                // 加载图片
                imgAdapter.setImages(orderDetailBean.getRemarkImg());
                // 是否显示图片
                recyclerView.setVisibility(orderDetailBean.getRemarkImg() == null ||
                        orderDetailBean.getRemarkImg().size() <= 0 ? View.GONE : View.VISIBLE);


                break;
        }
    }

    /**
     * Opens the progress dialog that the request 18 handlers dismiss. The request itself is sent
     * from onResume.
     */
    @Override
    public void onFirstResume() {
        super.onFirstResume();
        showProgress(null, false);
    }

    @Override
    @OnClick({R.id.imv_head_left, R.id.btn_deal_with})
    public void onClick(View v) {
        // Dispatch is by view id, so any new clickable view also needs its id in the @OnClick
        // list.
        switch (v.getId()) {
            case R.id.imv_head_left:
                onBackPressed();
                break;
            case R.id.btn_deal_with: // 完成工单

                // Repeats the visibility rule as a guard. For example, status 30 hides the button
                // and would also return here, so no completion request goes out.
                if (status != 20 && status != 21) {
                    return;
                }

                // The progress dialog is closed by either case 56 handler.
                showProgress(null, false);

                // 请求接口
                String url = ApiPaths.getUrl(56);
                // Only the order id is filled in. The other eight arguments of the shared
                // install-order builder are passed as null.
                JSONObject requestJson = RequestParams.installOrderParams(orderId, null,
                        null, null, null, null, null, null, null);

                // The result comes back through onRequestSuccess or showToast with code 56.
                RequestManager.getInstance(this).postJson(this, 56,
                        url, requestJson, this);

                break;
        }
    }

    /**
     * Sets up the header, the status bar and a horizontal image list, then reads the order id. All
     * of this is ready before onResume sends the first request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置内容
        setContentView(R.layout.activity_staff_mobile_detail);

        // Must follow setContentView so that the bound ids exist in the layout.
        ButterKnife.bind(this);

        // 初始化UI控件
        ButterKnife.bind(this);

        // The status bar is made translucent first, then relHead is passed to fitStatusBar.
        StatusBarUtils.setTranslucent(this);

        StatusBarUtils.fitStatusBar(this, relHead);

        imvHeadLeft.setVisibility(View.VISIBLE);
        txvHeadTitle.setText("订单详情");

        // One adapter instance lives for the whole activity, and each detail load refreshes its
        // images.
        imgAdapter = new ShowImgAdapter(this);

        // 创建一个线性布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(LitePalApplication
                .getContext(), LinearLayoutManager.HORIZONTAL, false);
        // 设置布局管理器
        recyclerView.setLayoutManager(linearLayoutManager);

        // 禁用滑动事件
        recyclerView.setNestedScrollingEnabled(false);

        // The manager, with nested scrolling turned off, is set before the adapter. The images run
        // in a single horizontal row.
        recyclerView.setAdapter(imgAdapter);

        // 接受数据
        Bundle bundle = getIntentBundle();
        // With no bundle, orderId stays null and is sent that way.
        if (bundle != null) {
            // 订单id
            orderId = BundleUtil.getLongOrNull(bundle, "orderId", -1L);
        }


    }

    /**
     * Calls cancelRequest with this activity before the base teardown, so late replies are not
     * routed to a destroyed screen.
     */
    @Override
    protected void onDestroy() {
        RequestManager.getInstance(this).cancelRequest(this);
        super.onDestroy();
    }

    /**
     * Runs on every resume, not only the first, so coming back from another screen reloads the
     * status and the button visibility.
     */
    @Override
    public void onResume() {
        super.onResume();

        // 请求接口
        String url = ApiPaths.getUrl(18);
        JSONObject requestJson = RequestParams.orderIdParams(orderId);

        // Tagged with code 18 so that onRequestSuccess and showToast can tell this reply from the
        // completion reply.
        RequestManager.getInstance(LitePalApplication.getContext())
                .postJson(this, 18, url, requestJson, this);
    }

}
