/*
 * Shows a staff member the detail of a device return and lets them confirm the recovery. onCreate
 * reads userType and orderId from the intent bundle, and the submit button is shown only for
 * userType 0. onFirstResume opens the progress dialog and posts request 74; its reply fills the
 * views and enables the button only for status 0. Submit opens a TextPromptFragment, whose
 * onConfirm posts request 21. A parsed reply to that request marks the state as completed,
 * disables the button and opens TipsActivity.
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
import com.example.administrator.shawbevframe.util.DecimalUtil;
import com.example.administrator.shawbevframe.util.StatusBarUtils;
import com.example.administrator.shawbevframe.f.network.RequestManager;
import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.act.account.TipsActivity;
import com.quararo.administrator.gysharedwater.act.base.BaseActivity;
import com.quararo.administrator.gysharedwater.act.dialog.prompt.TextPromptFragment;
import com.quararo.administrator.gysharedwater.act.staff.adapter.ShowImgAdapter;
import com.quararo.administrator.gysharedwater.bean.ReturnDeviceDetailBean;
import com.quararo.administrator.gysharedwater.bean.resp.BaseResp;
import com.quararo.administrator.gysharedwater.bean.resp.RespRetrunDeviceDetail;
import com.quararo.administrator.gysharedwater.json.ApiPaths;
import com.quararo.administrator.gysharedwater.json.GsonHelper;
import com.quararo.administrator.gysharedwater.json.RequestParams;

import org.json.JSONObject;
import org.litepal.LitePalApplication;

/**
 * Also serves as the prompt's callback, so confirming the dialog lands in onConfirm below.
 */
public class StaffReturnDetailActivity extends BaseActivity implements View.OnClickListener, TextPromptFragment
        .PromptCallback {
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
    @BindView(R.id.txv_state)
    TextView txvState;
    @BindView(R.id.txv_device_model)
    TextView txvDeviceModel;
    @BindView(R.id.txv_return_time)
    TextView txvReturnTime;
    @BindView(R.id.txv_device_no)
    TextView txvDeviceNo;
    @BindView(R.id.txv_return_staff)
    TextView txvReturnStaff;
    @BindView(R.id.txv_install_fee)
    TextView txvInstallFee;
    @BindView(R.id.txv_deduction_amount)
    TextView txvDeductionAmount;
    @BindView(R.id.txv_deduction_msg)
    TextView txvDeductionMsg;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Read once in onCreate, with 0 as the default. A bundle without the key therefore shows the
     * submit button.
     */
    private int userType;

    /**
     * Order id used by both the detail request and the confirm request. It stays null when no
     * bundle is passed.
     */
    private Long orderId;

    private ShowImgAdapter imgAdapter;


    /**
     * Called only from onFirstResume, so the detail is fetched once per screen, unlike the
     * relocation screen, which reloads on every resume.
     */
    private void loadReturnDetail() {

        String url = ApiPaths.getUrl(74);
        JSONObject params = RequestParams.imeiOrderParams(null, orderId);

        RequestManager.getInstance(this).postJson(this, 74, url, params, this);
    }

    /**
     * Handles failed requests by code. Neither case adds a message of its own beyond what the base
     * handler does.
     */
    @Override
    protected void showToast(int requestCode, String response) {
        super.showToast(requestCode, response);
        switch (requestCode) {
            // Without the detail there is nothing to show, so the screen closes after the progress
            // dialog is dismissed.
            case 74:// 退机 详情
                dismissProgress();
                onBackPressed();
                break;
            // The confirm request failed. Only the progress dialog is closed, and the button stays
            // enabled so the user can confirm again.
            case 21:
                dismissProgress();
                break;

        }
    }

    /**
     * Dispatches successful replies by the code that was passed to postJson.
     */
    @Override
    protected void onRequestSuccess(int requestCode, String response) {
        super.onRequestSuccess(requestCode, response);
        switch (requestCode) {
            case 74:// 退机 详情
                RespRetrunDeviceDetail respRetrunDeviceDetail = GsonHelper.getInstance().fromJson(
                        response, RespRetrunDeviceDetail.class);
                // Dismissed before the null checks, so an empty reply still clears the dialog and
                // leaves the views unchanged.
                dismissProgress();
                if (respRetrunDeviceDetail == null) {
                    return;
                }

                // Both fees are shown through formatDecimal and the cash_s1 string.
                ReturnDeviceDetailBean detailBean = respRetrunDeviceDetail.getData();
                if (detailBean == null) {
                    return;
                }

                // 回收时间
                txvReturnTime.setText(DateUtil.formatMillis(detailBean.getRetreatDate(), 6));
                // 设备型号
                txvDeviceModel.setText(detailBean.getModelName());
                // 设备编号
                txvDeviceNo.setText(detailBean.getImei());
                // 回收人员
                txvReturnStaff.setText(detailBean.getPersonnelName());
                // 状态
                txvState.setText(detailBean.getStatusName());
                // 扣款金额
                txvDeductionAmount.setText(getString(R.string.cash_s1, DecimalUtil.formatDecimal(detailBean.getDeductionFee(), 2, 4)));
                // 扣款说明
                txvDeductionMsg.setText(detailBean.getRemark());
                // 安装费
                txvInstallFee.setText(getString(R.string.cash_s1, DecimalUtil.formatDecimal(detailBean.getInstallFee(), 2, 4)));
                // 加载图片
                imgAdapter.setImages(detailBean.getRemarkImg());
                // 是否显示图片
                recyclerView.setVisibility(detailBean.getRemarkImg() == null || detailBean
                        .getRemarkImg().size() <= 0 ? View.GONE : View.VISIBLE);

                // 设置按钮是否可操作
                btnSubmit.setEnabled(detailBean.getStatus() == 0);
                // The button is enabled only for status 0. For example, status 1 keeps it visible
                // for userType 0 but disabled.
                break;
            // Success is judged only by the reply parsing to a non-null BaseResp. The screen is
            // updated locally instead of reloading the detail.
            case 21:
                // 确认回收
                BaseResp baseResp = GsonHelper.getInstance().fromJson(response, BaseResp.class);
                dismissProgress();

                if (baseResp != null) {
                    // The fixed text and the disabled button mirror what a reload would show for a
                    // finished return, without a second request.
                    txvState.setText("已完成");
                    btnSubmit.setEnabled(false);
                    Bundle bundle = new Bundle();
                    bundle.putString("TIPS_TITLE", "确认回收");
                    bundle.putBoolean("SUCCESS_OR_FAIL", true);
                    bundle.putString("TIPS_SUCCESS_OR_FAIL", baseResp.getMsg());
                    bundle.putString("TIPS_RETURN_BTN", "完成");

                    // Unlike the relocation screen, nothing is finished here, so going back from
                    // the tips returns to this updated detail.
                    startActivityWithBundle(TipsActivity.class, bundle);
                }

                break;
        }
    }

    /**
     * Opens the progress dialog that the request 74 handlers close, then sends that request.
     */
    @Override
    public void onFirstResume() {
        super.onFirstResume();
        showProgress(null, false);

        // 加载数据
        loadReturnDetail();
    }

    @Override
    @OnClick({R.id.imv_head_left, R.id.btn_submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_head_left:
                onBackPressed();
                break;
            // The button does not send anything itself. The request waits until the user confirms
            // the prompt.
            case R.id.btn_submit:
                Bundle promptArgs = new Bundle();
                promptArgs.putString("msg", "您确认设备回收完成并同意相关扣款?");
                // Passes the application context, this activity as the callback, and whether the
                // activity is currently resumed.
                TextPromptFragment.showPrompt(LitePalApplication.getContext(), getSupportFragmentManager(), promptArgs, this, isActivityResumed());
                break;
        }
    }

    /**
     * Sets up the header and reads the bundle before setting the button's visibility, which
     * depends on userType. It also prepares the image list before the first reply can arrive.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 设置内容
        setContentView(R.layout.activity_staff_return_detail);
        // 初始化UI控件
        ButterKnife.bind(this);

        StatusBarUtils.setTranslucent(this);

        StatusBarUtils.fitStatusBar(this, relHead);

        imvHeadLeft.setVisibility(View.VISIBLE);
        txvHeadTitle.setText("退机详情");

        // 接受数据
        Bundle bundle = getIntentBundle();
        // With no bundle, userType stays 0 and orderId stays null, so the button is still shown.
        if (bundle != null) {
            userType = bundle.getInt("userType", 0);
            // 用户退机申请单标识
            orderId = BundleUtil.getLongOrNull(bundle, "orderId", -1L);

        }

        // userType 为 0 时显示按钮
        btnSubmit.setVisibility(userType == 0 ? View.VISIBLE : View.GONE);


        // The adapter is created once here and refreshed by every detail reply.
        imgAdapter = new ShowImgAdapter(this);

        // 创建一个线性布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(LitePalApplication
                .getContext(), LinearLayoutManager.HORIZONTAL, false);
        // 设置布局管理器
        recyclerView.setLayoutManager(linearLayoutManager);

        // 禁用滑动事件
        recyclerView.setNestedScrollingEnabled(false);

        // Horizontal, non-nested-scrolling list, the same as on the relocation screen.
        recyclerView.setAdapter(imgAdapter);

    }

    /**
     * viewId is ignored, so any confirm from the prompt sends request 21. The progress dialog is
     * closed by either request 21 handler.
     */
    @Override
    public void onConfirm(int viewId) {
        showProgress(null, false);
        // 确认回收
        String url = ApiPaths.getUrl(21);
        JSONObject requestJson = RequestParams.orderIdParams3(orderId);

        RequestManager.getInstance(LitePalApplication.getContext())
                .postJson(this, 21, url, requestJson, this);
    }

    /**
     * Cancelling sends nothing and leaves the button as it was.
     */
    @Override
    public void onCancel(int viewId) {

    }
}
