/*
 * Shows the signed-in user's personal-center page: a header that fades in while scrolling, a
 * profile block, order and work-record shortcuts, account amounts, and a four-column grid of
 * feature entries. Data comes from a single GET with request code 70. It is sent from onVisible
 * and from pull-to-refresh, and only when UserSession reports a token. onRequestSuccess parses the
 * reply into UserCenterBean and fills the name, ID, avatar, amounts, badges and grid. Setup is
 * split: onViewCreated styles the header, and onActivityCreated wires the refresh layout, adapter
 * and badges, which must all exist before a response arrives.
 */
package com.quararo.administrator.gysharedwater.act.navi.frg;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import q.rorbin.badgeview.QBadgeView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.example.administrator.shawbevframe.controls.LNestedScrollview;
import com.example.administrator.shawbevframe.util.DecimalUtil;
import com.example.administrator.shawbevframe.util.SpUtils;
import com.example.administrator.shawbevframe.util.StatusBarUtils;
import com.example.administrator.shawbevframe.f.network.RequestManager;
import com.example.administrator.shawbevframe.storage.SessionKeys;
import com.example.administrator.shawbevframe.storage.UserSession;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.quararo.administrator.gysharedwater.GlideApp;
import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.act.account.wallet.IntegralAccountActivity;
import com.quararo.administrator.gysharedwater.act.account.wallet.MyWalletActivity;
import com.quararo.administrator.gysharedwater.act.account.wallet.RecallAccountActivity;
import com.quararo.administrator.gysharedwater.act.base.BaseFragment;
import com.quararo.administrator.gysharedwater.act.mall.order.CommodityOrderActivity;
import com.quararo.administrator.gysharedwater.act.navi.adapter.ApplicationFeatureAdapter;
import com.quararo.administrator.gysharedwater.act.news.NewsNoticeActivity;
import com.quararo.administrator.gysharedwater.act.setup.PersonalActivity;
import com.quararo.administrator.gysharedwater.act.setup.SetUpActivity;
import com.quararo.administrator.gysharedwater.act.staff.WorkRecordActivity;
import com.quararo.administrator.gysharedwater.bean.AccountInfoBean;
import com.quararo.administrator.gysharedwater.bean.MallOrderBean;
import com.quararo.administrator.gysharedwater.bean.UserCenterBean;
import com.quararo.administrator.gysharedwater.bean.resp.RespUserCenter;
import com.quararo.administrator.gysharedwater.json.ApiPaths;
import com.quararo.administrator.gysharedwater.json.GsonHelper;

/**
 * 个人中心
 */
public class Navi4Fragment extends BaseFragment implements View.OnClickListener, LNestedScrollview.OnScrollListener, OnRefreshListener {


    @BindView(R.id.imv_head_left)
    ImageView imvHeadLeft;
    @BindView(R.id.txv_head_left_title)
    TextView txvHeadLeftTitle;
    @BindView(R.id.imv_head_right)
    ImageView imvHeadRight;
    @BindView(R.id.txv_head_right)
    TextView txvHeadRight;
    @BindView(R.id.imv_head_bg)
    ImageView imvHeadBg;
    @BindView(R.id.txv_head_title)
    TextView txvHeadTitle;
    @BindView(R.id.rel_head)
    RelativeLayout relHead;
    @BindView(R.id.scroll_view)
    LNestedScrollview scrollView;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;
    @BindView(R.id.imv_user_img)
    ImageView imvUserImg;
    @BindView(R.id.txv_user_name)
    TextView txvUserName;
    @BindView(R.id.txv_user_id)
    TextView txvUserId;
    @BindView(R.id.txv_personal)
    TextView txvPersonal;
    @BindView(R.id.txv_wait_pay)
    TextView txvWaitPay;
    @BindView(R.id.txv_wait_ship)
    TextView txvWaitShip;
    @BindView(R.id.txv_wait_receipt)
    TextView txvWaitReceipt;
    @BindView(R.id.txv_wait_evaluation)
    TextView txvWaitEvaluation;
    @BindView(R.id.txv_integral_oder)
    TextView txvIntegralOder;
    @BindView(R.id.txv_service_oder)
    TextView txvServiceOder;
    @BindView(R.id.rel_pending)
    RelativeLayout relPending;
    @BindView(R.id.rel_completed)
    RelativeLayout relCompleted;
    @BindView(R.id.txv_account_balance)
    TextView txvAccountBalance;
    @BindView(R.id.txv_integral)
    TextView txvIntegral;
    @BindView(R.id.txv_recall_account)
    TextView txvRecallAccount;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.lil_head)
    LinearLayout lilHead;
    @BindView(R.id.txv_wait_pending)
    TextView txvWaitPending;
    @BindView(R.id.lil_service_order)
    LinearLayout lilServiceOrder;
    @BindView(R.id.lil_account_info)
    LinearLayout lilAccountInfo;
    Unbinder unbinder;
    /**
     * Created in onActivityCreated. onRequestSuccess gives it the user data, the common-problem
     * URL, and the role type and agent flag passed to updateFeatures.
     */
    private ApplicationFeatureAdapter featureAdapter;
    /**
     * The six badges are built in initBadges, each attached to one view: the message icon, the
     * four mall-order shortcuts and the pending-work entry. Their counts start at zero and are
     * replaced from the request-70 response.
     */
    private q.rorbin.badgeview.Badge msgBadge;
    private q.rorbin.badgeview.Badge waitPayBadge;
    private q.rorbin.badgeview.Badge waitShipBadge;
    private q.rorbin.badgeview.Badge waitReceiptBadge;
    private q.rorbin.badgeview.Badge waitEvaluateBadge;
    private q.rorbin.badgeview.Badge waitPendingBadge;

    /**
     * One handler serves every listed view ID, and each branch opens one activity through
     * startModule. Order shortcuts pass an "orderType" extra to CommodityOrderActivity (wait pay
     * 1, ship 2, receipt 3, evaluation 4, integral orders 0). Work-record entries pass
     * "recordType" 0, 1 or 2 to WorkRecordActivity, so those screens must read the same keys.
     */
    @OnClick({R.id.imv_head_left, R.id.imv_head_right, R.id.txv_personal, R.id.txv_wait_pay,
            R.id.txv_wait_ship, R.id.txv_wait_receipt, R.id.txv_wait_evaluation,
            R.id.txv_integral_oder, R.id.txv_service_oder, R.id.rel_pending, R.id.rel_completed,
            R.id.lil_account_balance, R.id.lil_integral, R.id.lil_recall_account})
    public void onClick(View view) {
        // A new Bundle is built in each branch that needs one, so an extra from one click never
        // carries into another.
        Bundle bundle;
        switch (view.getId()) {
            case R.id.imv_head_left:
                startModule(SetUpActivity.class, null);
                break;
            case R.id.imv_head_right:
                startModule(NewsNoticeActivity.class, null);
                break;
            case R.id.txv_personal:
                startModule(PersonalActivity.class, null);
                break;
            case R.id.txv_wait_pay:
                bundle = new Bundle();
                bundle.putInt("orderType", 1);
                startModule(CommodityOrderActivity.class, bundle);
                break;
            case R.id.txv_wait_ship:
                bundle = new Bundle();
                bundle.putInt("orderType", 2);
                startModule(CommodityOrderActivity.class, bundle);
                break;
            case R.id.txv_wait_receipt:
                bundle = new Bundle();
                bundle.putInt("orderType", 3);
                startModule(CommodityOrderActivity.class, bundle);
                break;
            case R.id.txv_wait_evaluation:
                bundle = new Bundle();
                bundle.putInt("orderType", 4);
                startModule(CommodityOrderActivity.class, bundle);
                break;
            case R.id.txv_integral_oder:
                bundle = new Bundle();
                bundle.putInt("orderType", 0);
                startModule(CommodityOrderActivity.class, bundle);
                break;
            case R.id.txv_service_oder:
                bundle = new Bundle();
                bundle.putInt("recordType", 0);
                startModule(WorkRecordActivity.class, bundle);
                break;
            case R.id.rel_pending:
                bundle = new Bundle();
                bundle.putInt("recordType", 1);
                startModule(WorkRecordActivity.class, bundle);
                break;
            case R.id.rel_completed:
                bundle = new Bundle();
                bundle.putInt("recordType", 2);
                startModule(WorkRecordActivity.class, bundle);
                break;
            case R.id.lil_account_balance:
                startModule(MyWalletActivity.class, null);
                break;
            case R.id.lil_integral:
                startModule(IntegralAccountActivity.class, null);
                break;
            case R.id.lil_recall_account:
                startModule(RecallAccountActivity.class, null);
                break;

        }
    }

    /**
     * attachToRoot is false because the fragment framework adds the returned view to the container
     * itself. Binding happens here so every annotated field is set before onViewCreated runs.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_navi4, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Requests tagged with this fragment are cancelled before the views are unbound, because
        // onRequestSuccess writes straight into bound views.
        RequestManager.getInstance(getContext()).cancelRequest(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both the fixed header bar and the scrolling profile head get the status-bar fit, so the
        // heights that onScrolled compares are measured on the same basis.
        StatusBarUtils.fitStatusBar(getContext(), relHead);
        StatusBarUtils.fitStatusBar(getContext(), lilHead);
        txvHeadTitle.setText("个人中心");
        imvHeadLeft.setVisibility(View.VISIBLE);
        imvHeadLeft.setImageResource(R.drawable.shezhi);
        imvHeadRight.setVisibility(View.VISIBLE);
        imvHeadRight.setImageResource(R.drawable.xiaoxi);
        scrollView.setScrollViewListener(this);
        // The header background image starts invisible. onScrolled raises its alpha only after the
        // header bar has become fully opaque.
        imvHeadBg.setAlpha(0f);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only pull-to-refresh is used. onRefresh sends request 70, and every refresh has to be
        // ended by finishRefresh on one of its paths.
        refreshView.setEnableLoadMore(false);
        refreshView.setOnRefreshListener(this);

        featureAdapter = new ApplicationFeatureAdapter(this, getActivity());
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // With nested scrolling off, the grid scrolls as part of the outer LNestedScrollview
        // rather than on its own.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(featureAdapter);
        // The grid gets a null role type and agent flag before any data arrives. onRequestSuccess
        // calls updateFeatures again with the values from the response.
        featureAdapter.updateFeatures(null,null);
        // initBadges runs here, after binding, because every badge targets a bound view and
        // onRequestSuccess expects all six badges to exist.
        initBadges();
    }

    private void initBadges() {
        // The message badge uses the same color for its text and its background, with text size 2.
        // The other five badges use white text at size 8.
        msgBadge = new QBadgeView(getContext()).bindTarget(imvHeadRight);
        msgBadge.setBadgeBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_fb0c0c));
        msgBadge.setBadgeTextColor(ContextCompat.getColor(getContext(), R.color.color_fb0c0c));
        msgBadge.setBadgeTextSize(2f, true);
        msgBadge.setGravityOffset(10f, 14f, true);
        msgBadge.setBadgeGravity(Gravity.END | Gravity.TOP);
        msgBadge.setBadgeNumber(0);

        waitPayBadge = new QBadgeView(getContext()).bindTarget(txvWaitPay);
        waitPayBadge.setBadgeBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_fb0c0c));
        waitPayBadge.setBadgeTextColor(Color.WHITE);
        waitPayBadge.setBadgeTextSize(8f, true);
        waitPayBadge.setGravityOffset(16f, 4f, true);
        waitPayBadge.setBadgeGravity(Gravity.END | Gravity.TOP);
        waitPayBadge.setBadgeNumber(0);

        waitShipBadge = new QBadgeView(getContext()).bindTarget(txvWaitShip);
        waitShipBadge.setBadgeBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_fb0c0c));
        waitShipBadge.setBadgeTextColor(Color.WHITE);
        waitShipBadge.setBadgeTextSize(8f, true);
        waitShipBadge.setGravityOffset(16f, 4f, true);
        waitShipBadge.setBadgeGravity(Gravity.END | Gravity.TOP);
        waitShipBadge.setBadgeNumber(0);

        waitReceiptBadge = new QBadgeView(getContext()).bindTarget(txvWaitReceipt);
        waitReceiptBadge.setBadgeBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_fb0c0c));
        waitReceiptBadge.setBadgeTextColor(Color.WHITE);
        waitReceiptBadge.setBadgeTextSize(8f, true);
        waitReceiptBadge.setGravityOffset(16f, 4f, true);
        waitReceiptBadge.setBadgeGravity(Gravity.END | Gravity.TOP);
        waitReceiptBadge.setBadgeNumber(0);

        waitEvaluateBadge = new QBadgeView(getContext()).bindTarget(txvWaitEvaluation);
        waitEvaluateBadge.setBadgeBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_fb0c0c));
        waitEvaluateBadge.setBadgeTextColor(Color.WHITE);
        waitEvaluateBadge.setBadgeTextSize(8f, true);
        waitEvaluateBadge.setGravityOffset(16f, 4f, true);
        waitEvaluateBadge.setBadgeGravity(Gravity.END | Gravity.TOP);
        waitEvaluateBadge.setBadgeNumber(0);

        waitPendingBadge = new QBadgeView(getContext()).bindTarget(txvWaitPending);
        waitPendingBadge.setBadgeBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_fb0c0c));
        waitPendingBadge.setBadgeTextColor(Color.WHITE);
        waitPendingBadge.setBadgeTextSize(8f, true);
        // The pending-work badge uses offset 0, 8 instead of the 16, 4 used by the four mall-order
        // badges.
        waitPendingBadge.setGravityOffset(0f, 8f, true);
        waitPendingBadge.setBadgeGravity(Gravity.END | Gravity.TOP);
        waitPendingBadge.setBadgeNumber(0);

    }

    /**
     * Calls refreshView.finishRefresh() for request 70 just as onRequestSuccess does, so both outcomes of that
     * request reach the same call.
     */
    @Override
    protected void showToast(int requestCode, String toast) {
        super.showToast(requestCode, toast);
        switch (requestCode) {
            case 70:
                refreshView.finishRefresh();
                break;
        }
    }

    @Override
    public void onRequestSuccess(int requestCode, String result) {
        Log.e("hehe", "Navi4Fragment--  " + result);
        super.onRequestSuccess(requestCode, result);
        switch (requestCode) {
            case 70:
                // The refresh ends before parsing, so the spinner stops even when the body parses
                // to null or carries no data.
                refreshView.finishRefresh();
                RespUserCenter resp = GsonHelper.getInstance().fromJson(result, RespUserCenter.class);
                if (resp != null) {
                    UserCenterBean data = resp.getData();
                    if (data != null) {
                        featureAdapter.setUserInfo(data);
                        // The service-order section is shown only for roleType 1 and hidden
                        // otherwise, and this is decided again on every response.
                        lilServiceOrder.setVisibility(data.getRoleType() == 1 ? View.VISIBLE : View.GONE);
                        featureAdapter.setUrl(data.getCommonProblemUrl());
                        featureAdapter.updateFeatures(data.getRoleType(), data.getAgentFlag());
                        msgBadge.setBadgeNumber(data.getUnreadMsgNum());
                        Log.e("hehe", "getRoleType--  " + data.getRoleType());
                        // The name suffix comes from agentFlag and roleType. Flag 1 adds 合伙人 and
                        // joins any role label with " | ", while other flags add only the role
                        // label. For example, flag 1 with roleType 2 gives "nick(合伙人 | 代理商)", and
                        // flag 0 with roleType 3 gives just the nickname. A null flag skips both
                        // the suffix and the stored value.
                        if (data.getAgentFlag() != null) {
                            // The flag is saved in SpUtils under SessionKeys.getKeyName(5), so it
                            // can be read without this response.
                            SpUtils.putInt(getContext(), SessionKeys.getKeyName(5), data.getAgentFlag());
                            if (data.getAgentFlag() == 1) {
                                if (data.getRoleType() == 1) {
                                    txvUserName.setText(data.getNickName() + "(合伙人 | 服务人员)");
                                } else if (data.getRoleType() == 2) {
                                    txvUserName.setText(data.getNickName() + "(合伙人 | 代理商)");
                                } else {
                                    txvUserName.setText(data.getNickName() + "(合伙人)");
                                }
                            } else {
                                if (data.getRoleType() == 1) {
                                    txvUserName.setText(data.getNickName() + "(服务人员)");
                                } else if (data.getRoleType() == 2) {
                                    txvUserName.setText(data.getNickName() + "(代理商)");
                                } else {
                                    txvUserName.setText(data.getNickName());
                                }
                            }
                        } else {
                            txvUserName.setText(data.getNickName());
                        }
                        txvUserId.setText(getString(R.string.id_s, String.valueOf(data.getUserId())));
                        // The pending-work badge takes its count from waitShipProcess. It is
                        // updated even when roleType hides the service-order section.
                        waitPendingBadge.setBadgeNumber(data.getWaitShipProcess());
                        // The avatar loads from the response URL with full disk caching and a
                        // cross-fade. The default head image is shown both while it loads and if
                        // it fails.
                        GlideApp.with(this)
                                .load(data.getAvatar())
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .transition(DrawableTransitionOptions.withCrossFade())
                                .placeholder(R.drawable.ic_user_head_img)
                                .error(R.drawable.ic_user_head_img)
                                .into(imvUserImg);
                        AccountInfoBean accountInfo = data.getAccount();
                        // All three amounts use DecimalUtil.formatDecimal with the same arguments,
                        // 2 and 4. When account is null, the texts keep their earlier values.
                        if (accountInfo != null) {
                            txvAccountBalance.setText(DecimalUtil.formatDecimal(accountInfo.getBalance(), 2, 4));
                            txvIntegral.setText(DecimalUtil.formatDecimal(accountInfo.getIntegral(), 2, 4));
                            txvRecallAccount.setText(DecimalUtil.formatDecimal(accountInfo.getRemarketing(), 2, 4));
                        }
                        MallOrderBean mallOrder = data.getMallOrder();
                        // When mallOrder is null, the four order badges keep their earlier counts.
                        if (mallOrder != null) {
                            waitPayBadge.setBadgeNumber(mallOrder.getWaitPay());
                            waitShipBadge.setBadgeNumber(mallOrder.getWaitShip());
                            waitReceiptBadge.setBadgeNumber(mallOrder.getWaitReceipt());
                            waitEvaluateBadge.setBadgeNumber(mallOrder.getWaitEvaluate());
                        }
                    }
                }
                break;
        }
    }

    /**
     * The header changes in three stages keyed on the scroll offset y. minHeight is the profile
     * head's height minus the header bar's height. For example, with lilHead at 300 px and relHead
     * at 100 px, minHeight is 200. Then y=100 gives scale 0.5 and color alpha (int)127.5=127.
     * y=250 gives a solid color and image alpha 50/100=0.5. Any y of 300 or more gives image alpha
     * 1.
     */
    @Override
    public void onScrolled(LNestedScrollview scrollView, int x, int y, int oldx, int oldy) {
        float alphaValue;
        int headHeight = lilHead.getHeight();
        int minHeight = headHeight - relHead.getHeight();
        // At the top, or when overscrolled, both the bar color and the background image are fully
        // transparent.
        if (y <= 0) {
            imvHeadBg.setAlpha(0f);
            relHead.setBackgroundColor(Color.argb(0, 53, 138, 255));
        } else if (y <= minHeight) { //滑动距离小于头部可滑动高度时，设置背景颜色透明度渐变
            float scale = (float) y / minHeight;
            int red = 53;
            int green = 138;
            int blue = 255;
            int alpha = (int) (scale * 255);
            relHead.setBackgroundColor(Color.argb(alpha, red, green, blue));
            // The image stays hidden while the bar color is still fading in.
            imvHeadBg.setAlpha(0f);
        } else {
            relHead.setBackgroundColor(Color.argb(255, 53, 138, 255));
            if (y >= headHeight) {
                alphaValue = 1;
            } else {
                // Between minHeight and headHeight, y - minHeight runs from 0 up to relHead's
                // height, so this quotient runs from 0 to 1.
                alphaValue = (float) (y - minHeight) / relHead.getHeight();
            }
            imvHeadBg.setAlpha(alphaValue);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (UserSession.hasToken(getContext())) {
            String apiPath = ApiPaths.getPath(70);
            // The fragment is passed as both the tag and the listener, and the tag is what
            // onDestroyView cancels by.
            RequestManager.getInstance(getContext()).get(this, 70, apiPath, this);
        } else {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onVisible() {
        super.onVisible();
        if (UserSession.hasToken(getContext())) {
            String apiPath = ApiPaths.getPath(70);
            RequestManager.getInstance(getContext()).get(this, 70, apiPath, this);
        }
    }

}
