/*
 * Shows the integral balance of the signed-in account and lets the user move cash balance into it.
 * Each resume posts the balance request (id 33). Its reply fills in the integral figure and stores
 * the pay-password state and cash balance that the transfer check in onClick reads later; a failed
 * load closes the screen. Submitting checks the amount, then either opens the password dialog,
 * whose confirm posts request 36 with the saved transferAmount, or asks the user to set a payment
 * password. The scroll and keyboard listeners fade the header in as the page scrolls and keep the
 * amount field above the keyboard.
 */
package com.quararo.administrator.gysharedwater.act.account.wallet;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.shawbevframe.controls.LNestedScrollview;
import com.example.administrator.shawbevframe.controls.ListDividerDecoration;
import com.example.administrator.shawbevframe.keyboard.KeyboardListener;
import com.example.administrator.shawbevframe.keyboard.KeyboardUtils;
import com.example.administrator.shawbevframe.f.network.RequestManager;
import com.example.administrator.shawbevframe.storage.UserSession;
import com.example.administrator.shawbevframe.util.DateUtil;
import com.example.administrator.shawbevframe.util.DecimalInputFilter;
import com.example.administrator.shawbevframe.util.DecimalUtil;
import com.example.administrator.shawbevframe.util.StatusBarUtils;
import com.example.administrator.shawbevframe.util.StringUtils;
import com.example.administrator.shawbevframe.util.ToastUtils;
import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.act.account.TipsActivity;
import com.quararo.administrator.gysharedwater.act.account.TransactionRecordActivity;
import com.quararo.administrator.gysharedwater.act.account.wallet.adapter.IntegralRuleAdapter;
import com.quararo.administrator.gysharedwater.act.account.wallet.payment.pwd.EnterPsdDialog;
import com.quararo.administrator.gysharedwater.act.base.BaseActivity;
import com.quararo.administrator.gysharedwater.act.dialog.prompt.TextPromptFragment;
import com.quararo.administrator.gysharedwater.act.mall.MallActivity;
import com.quararo.administrator.gysharedwater.act.setup.SetUpPayPwdActivity;
import com.quararo.administrator.gysharedwater.bean.resp.RespAccountBalance;
import com.quararo.administrator.gysharedwater.json.ApiPaths;
import com.quararo.administrator.gysharedwater.json.GsonHelper;
import com.quararo.administrator.gysharedwater.json.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 积分账户
 */
public class IntegralAccountActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, KeyboardListener, LNestedScrollview.OnScrollListener, EnterPsdDialog.PasswordListener, TextPromptFragment.PromptCallback {

    @BindView(R.id.txv_hint)
    TextView txvHint;
    @BindView(R.id.txv_integral)
    TextView txvIntegral;
    @BindView(R.id.txv_integral_store)
    TextView txvIntegralStore;
    @BindView(R.id.lil_head)
    LinearLayout lilHead;
    @BindView(R.id.radio_btn_balance_transferred)
    CheckBox radioBtnBalanceTransferred;
    @BindView(R.id.imv_check)
    ImageView imvCheck;
    @BindView(R.id.txv_hint2)
    TextView txvHint2;
    @BindView(R.id.edt_transferred_money)
    EditText edtTransferredMoney;
    @BindView(R.id.lil_hint)
    LinearLayout lilHint;
    @BindView(R.id.btn_transferred)
    Button btnTransferred;
    @BindView(R.id.rel_transferred)
    RelativeLayout relTransferred;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.lil_content)
    LinearLayout lilContent;
    @BindView(R.id.scroll_view)
    LNestedScrollview scrollView;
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

    /**
     * Created in onCreate and filled in onFirstResume, so onCreate must run before the first
     * resume.
     */
    private IntegralRuleAdapter ruleAdapter;// 积分规则适配器

    /**
     * Amount accepted by onClick, stored as String.valueOf of the parsed double (12.5 becomes
     * "12.5"); the password confirm sends this value, so it always holds the last amount that
     * passed the checks.
     */
    private String transferAmount;// 转账金额
    /**
     * Copied from each balance reply; any value other than 1 sends the submit button to the
     * set-password prompt instead of the password dialog.
     */
    private int payPwdSet;// 支付密码状态，1 表示已设置
    /**
     * Null until the first balance reply arrives, which makes onClick refuse every amount; each
     * later reply replaces it.
     */
    private Double cashBalance;// 现金可用余额


    /**
     * 加载账户余额
     */
    private void loadBalance() {
        // The same id 33 picks the URL and tags the request, so the reply lands in the case 33
        // branches of showToast and onRequestSuccess.
        String url = ApiPaths.getUrl(33);
        JSONObject data = RequestParams.typeParams(0);
        // The type parameters are signed with the current time and the stored session token.
        JSONObject obj = RequestParams.signParams(DateUtil.currentTimeMillis(), data, UserSession.getToken(this));
        RequestManager.getInstance(this).postJson(this, 33, url, obj, this);
    }

    @Override
    protected void showToast(int requestId, String error) {
        super.showToast(requestId, error);
        switch (requestId) {
            case 33:// 加载账户信息
                // A failed balance load leaves nothing to show, so the progress is closed and the
                // screen is left.
                dismissProgress();
                onBackPressed();
                break;
            case 36:// 金额转积分
                dismissProgress();
                // A failed transfer keeps the screen open with the amount still in the field, so
                // the user can try again.
                ToastUtils.show(this, error);
                break;
        }
    }

    @Override
    protected void onRequestSuccess(int requestId, String responseBody) {
        super.onRequestSuccess(requestId, responseBody);
        switch (requestId) {
            case 36:// 金额转积分
                dismissProgress();
                Bundle bundle = new Bundle();
                bundle.putString("TIPS_TITLE", "余额转换");
                bundle.putBoolean("SUCCESS_OR_FAIL", true);
                // The result screen gets the amount as a double parsed from the field's text at
                // the time of the reply.
                bundle.putDouble("TIPS_MONEY", Double.parseDouble(edtTransferredMoney.getText().toString().trim()));
                bundle.putString("TIPS_SUCCESS_OR_FAIL", "余额转换成功");
                bundle.putString("TIPS_RETURN_BTN", "完成");
                // TipsActivity receives the title, success flag, amount, message and button label
                // under these keys.
                startActivityWithBundle(TipsActivity.class, bundle);
                break;
            case 33:// 加载账户信息
                RespAccountBalance resp = GsonHelper.getInstance().fromJson(responseBody, RespAccountBalance.class);
                dismissProgress();
                if (resp != null) {
                    // Only the integral is displayed; the cash balance is kept for the limit check
                    // in onClick.
                    txvIntegral.setText(DecimalUtil.formatDecimal(resp.getIntegral().doubleValue(), 2, 4));
                    payPwdSet = resp.getPayPwd();
                    cashBalance = resp.getCash();
                }
                break;
        }
    }

    @Override
    public void onFirstResume() {
        super.onFirstResume();
        List<String> list = new ArrayList<>();
        list.add("每月佣金的10%进入积分帐户，可消费商城内任意产品，如积分不够时，可用钱包帐户转入");
        // The rule list holds one fixed line, set before the first load.
        ruleAdapter.setItems(list);
        // The progress indicator appears only on the first resume; onResumeAgain reloads without
        // it.
        showProgress(null, false);
        loadBalance();
    }

    @Override
    public void onResumeAgain() {
        super.onResumeAgain();
        // Reloading on every return refreshes the integral, the pay-password state and the cash
        // limit after other screens.
        loadBalance();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.radio_btn_balance_transferred:
                // 金额转移
                if (!isChecked) {
                    // Unchecking hides the keyboard first, so it is not left open over a field
                    // that is about to be hidden.
                    hideSoftInput();
                }
                // The check state alone decides whether the transfer panel shows, and the arrow
                // icon follows it.
                relTransferred.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                imvCheck.setImageResource(isChecked ? R.drawable.xiala_siyue : R.drawable.gengduo_xiao_heise);
                break;
        }
    }

    @Override
    @OnClick({R.id.txv_head_left_title, R.id.btn_transferred, R.id.txv_integral_store, R.id.txv_head_right})
    public void onClick(View view) {
        // Set by whichever check below fails and shown once as a toast after the switch.
        String err = null;// 错误提示
        switch (view.getId()) {
            case R.id.txv_head_left_title:// 头部 返回
                onBackPressed();
                break;
            case R.id.btn_transferred:// 提交
                String s = edtTransferredMoney.getText().toString().trim();
                if (!StringUtils.isEmpty(s)) {
                    // Zero and negative results get the same message as an empty field, so "0" and
                    // "0.00" are refused just like "".
                    double d = DecimalUtil.parseDecimal(s, 2, 5);
                    if (!(d <= 0)) {
                        // An amount equal to the available balance is allowed. Only a larger one,
                        // or any amount while the balance is unknown, is refused.
                        if (cashBalance != null && !(cashBalance < d)) {
                            transferAmount = String.valueOf(d);
                            // A value of 1 opens the password dialog, and that dialog's confirm
                            // sends the transfer.
                            if (payPwdSet == 1) {
                                EnterPsdDialog.present(this, getSupportFragmentManager(), null, this, isActivityResumed());
                            } else {
                                // Without a payment password the user is asked to set one;
                                // confirming opens SetUpPayPwdActivity.
                                Bundle promptArgs = new Bundle();
                                promptArgs.putString("msg", "您还没有设置支付密码,前往设置?");
                                TextPromptFragment.showPrompt(this, getSupportFragmentManager(), promptArgs, this, isActivityResumed());
                            }
                        } else {
                            err = "转入金额不能超过账户可用余额";
                        }
                    } else {
                        err = "请输入转入金额";
                    }
                } else {
                    err = "请输入转入金额";
                }
                if (err != null) {
                    ToastUtils.show(this, err);
                }
                break;
            case R.id.txv_integral_store:// 商城
                startActivityWithBundle(MallActivity.class, null);
                break;
            case R.id.txv_head_right:// 明细
                Bundle bundle1 = new Bundle();
                // Opens the record screen with changeAccount 4, where MyWalletActivity passes 1
                // for its own list.
                bundle1.putInt("changeAccount", 4);
                startActivityWithBundle(TransactionRecordActivity.class, bundle1);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must come after setContentView and before any use of the bound fields
        // below.
        setContentView(R.layout.activity_integral_account);
        ButterKnife.bind(this);
        StatusBarUtils.setTranslucent(this);

        // Both the fixed header and the scrolling head block are fitted to the translucent status
        // bar set just above.
        StatusBarUtils.fitStatusBar(this, relHead);
        StatusBarUtils.fitStatusBar(this, lilHead);

        KeyboardUtils.listenKeyboard(this, this);
        // DecimalInputFilter limits what can be typed into the amount field before onClick parses
        // it.
        InputFilter[] filters = {new DecimalInputFilter()};
        edtTransferredMoney.setFilters(filters);
        scrollView.setScrollViewListener(this);

        radioBtnBalanceTransferred.setOnCheckedChangeListener(this);

        txvHeadLeftTitle.setVisibility(View.VISIBLE);
        txvHeadLeftTitle.setText("积分账户");
        // Starts fully transparent, matching the y <= 0 state in onScrolled.
        imvHeadBg.setAlpha(0.f);

        txvHeadRight.setVisibility(View.VISIBLE);
        txvHeadRight.setText("明细");

        ruleAdapter = new IntegralRuleAdapter();
        // Nested scrolling is off so the rule list moves with the outer scroll view and does not
        // scroll on its own.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ListDividerDecoration divider = new ListDividerDecoration(getResources().getDimensionPixelOffset(R.dimen.dimen_10dp), 0);
        recyclerView.addItemDecoration(divider);
        recyclerView.setAdapter(ruleAdapter);
    }

    @Override
    public void onKeyboardChanged(int visibility, int keyboardHeight) {
        // A visibility above 500 counts as the keyboard showing and is also used as bottom padding
        // so the content can scroll past it; 0 after a shown state counts as hidden.
        if (visibility > 500) {// 键盘显示
            lilContent.setPadding(0, 0, 0, visibility);
            keyboardShown = true;
            int[] location = new int[2];
            edtTransferredMoney.getLocationInWindow(location); //获取在当前窗口内的绝对坐标
            // Scrolls only when the field's bottom edge lies below keyboardHeight: with the top at
            // 1400, a height of 100 and keyboardHeight 1200, the view scrolls down by 300.
            if (location[1] + edtTransferredMoney.getHeight() > keyboardHeight) {
                // Only the first top is kept, so repeated show events do not overwrite the
                // position from before any scroll.
                if (editTextTop == 0) {
                    editTextTop = location[1];
                }
                scrollView.scrollTo(0, scrollView.getScrollY() + location[1] + edtTransferredMoney.getHeight() - keyboardHeight);
            }
        } else if (visibility == 0 && keyboardShown) {// 键盘隐藏
            keyboardShown = false;
            int[] location = new int[2];
            edtTransferredMoney.getLocationInWindow(location); //获取在当前窗口内的绝对坐标
            // The earlier scroll moved the field up, so this gap is the distance to scroll back;
            // in the example, 1400 - 1100 = 300.
            int distance = editTextTop - location[1];
            if (distance > 0) {
                scrollView.scrollTo(0, scrollView.getScrollY() - distance);
            }
            // Padding is cleared (visibility is 0 here) and editTextTop is reset for the next
            // show.
            lilContent.setPadding(0, 0, 0, visibility);
            editTextTop = 0;
        }
    }

    /**
     * Guards the hide branch, so a 0 report with no show before it does nothing.
     */
    private boolean keyboardShown = false;// 键盘是否显示
    /**
     * 0 means unset; set on the first scroll during a keyboard show.
     */
    private int editTextTop;// 编辑框顶部的值

    @Override
    public void onScrolled(LNestedScrollview scrollView, int x, int y, int oldx, int oldy) {
        int headerHeight = lilHead.getHeight();
        // The head block's height minus the fixed header's height is the scroll range over which
        // the header colour fades in.
        int scrollDistance = headerHeight - relHead.getHeight();// 滚动的最大距离
        if (y <= 0) {// 对应header为显示
            imvHeadBg.setAlpha(0.f);
            relHead.setBackgroundColor(Color.argb(0, 0x35, 0x8a, 0xff));
        } else if (y <= scrollDistance) {// 渐变部分
            // Alpha grows linearly: with lilHead at 600 px and relHead at 150 px, scrollDistance
            // is 450, and y = 225 gives (int)(0.5 * 255) = 127.
            relHead.setBackgroundColor(Color.argb((int) ((float) y / scrollDistance * 255), 0x35, 0x8a, 0xff));
            imvHeadBg.setAlpha(0.f);
        } else {
            float alpha;
            if (y >= headerHeight) {
                alpha = 1.0f;
            } else {
                // With the same heights, y = 525 gives (525 - 450) / 150 = 0.5 for the background
                // image; y of 600 or more gives 1.
                alpha = (float) (y - scrollDistance) / relHead.getHeight();
            }
            relHead.setBackgroundColor(Color.argb(255, 0x35, 0x8a, 0xff));
            imvHeadBg.setAlpha(alpha);
        }
    }

    @Override
    public void onCancel(int type) {
    }

    @Override
    public void onConfirm(int type) {
        // Sends the user to set a payment password; type is not used.
        startActivityWithBundle(SetUpPayPwdActivity.class, null);
    }

    @Override
    public void onCancel(Integer param) {
    }

    @Override
    public void onConfirm(String content, Integer param) {
        showProgress(null, false);
        String url = ApiPaths.getUrl(36);
        // The request carries transferAmount as set by onClick, the fixed value 4 and the content
        // passed to this confirm; its reply comes back under id 36.
        JSONObject data = RequestParams.moneyOpParams(transferAmount, 4, content);
        JSONObject obj = RequestParams.signParams(DateUtil.currentTimeMillis(), data, UserSession.getToken(this));
        RequestManager.getInstance(this).postJson(this, 36, url, obj, this);
    }
}
