/*
 * Lets the signed-in user move wallet cash to another account identified by user ID and mobile
 * number. Each onResume posts a signed balance query under tag 33, and its response fills balance
 * and payPwd. onClick checks the three inputs against those values, then opens either the password
 * dialog or a prompt to set up a payment password. The entered password drives a signed transfer
 * post under tag 73, whose response leads to a retry prompt, a setup prompt or the result page.
 * Keyboard callbacks pad and scroll the form so the focused field stays visible.
 */
package com.quararo.administrator.gysharedwater.act.account.wallet;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.shawbevframe.keyboard.KeyboardListener;
import com.example.administrator.shawbevframe.keyboard.KeyboardUtils;
import com.example.administrator.shawbevframe.storage.UserSession;
import com.example.administrator.shawbevframe.util.DateUtil;
import com.example.administrator.shawbevframe.util.DecimalUtil;
import com.example.administrator.shawbevframe.util.StatusBarUtils;
import com.example.administrator.shawbevframe.util.StringUtils;
import com.example.administrator.shawbevframe.util.ToastUtils;
import com.example.administrator.shawbevframe.f.network.RequestManager;
import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.act.account.TipsActivity;
import com.quararo.administrator.gysharedwater.act.account.wallet.payment.pwd.EnterPsdDialog;
import com.quararo.administrator.gysharedwater.act.base.BaseActivity;
import com.quararo.administrator.gysharedwater.act.dialog.prompt.TextPromptFragment;
import com.quararo.administrator.gysharedwater.act.setup.SetUpPayPwdActivity;
import com.quararo.administrator.gysharedwater.bean.resp.RespAccountBalance;
import com.quararo.administrator.gysharedwater.bean.resp.RespAccountTransfer;
import com.quararo.administrator.gysharedwater.json.ApiPaths;
import com.quararo.administrator.gysharedwater.json.GsonHelper;
import com.quararo.administrator.gysharedwater.json.RequestParams;

import org.json.JSONObject;

/**
 * The activity is its own listener for clicks, field focus, keyboard height changes, the password
 * dialog and the text prompt, so all of their callbacks land on this instance.
 */
public class WalletTransferActivity extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener, KeyboardListener, EnterPsdDialog.PasswordListener , TextPromptFragment.PromptCallback  {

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
    @BindView(R.id.edt_amount)
    EditText edtAmount;
    @BindView(R.id.btn_transfer)
    Button btnTransfer;
    @BindView(R.id.lil_content)
    LinearLayout lilContent;

    /**
     * Last input field that gained focus, set by onFocusChange; the keyboard handler does nothing
     * while it is null.
     */
    private View focusedView;
    /**
     * Window y of the focused field before the keyboard first scrolled it, kept so the scroll can
     * be undone when the keyboard hides; zero means nothing is saved.
     */
    private int savedScrollTop;
    /**
     * Set when a keyboard-up event is handled, so a zero-height event restores the layout only
     * once.
     */
    private boolean keyboardShown = false;

    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.edt_user_id)
    EditText edtUserId;
    @BindView(R.id.edt_user_phone)
    EditText edtUserPhone;

    /**
     * Null until the balance response arrives; only the value 1 lets the transfer button open the
     * password dialog.
     */
    private Integer payPwd;
    /**
     * Cash from the last balance response; it stays zero before that response arrives, so any
     * positive amount is rejected until then.
     */
    private double balance;
    private Long targetUserId;
    private String targetPhone;
    /**
     * The checked amount as text, e.g. 300.0 for input 300, reused by the transfer request and the
     * result page.
     */
    private String amount;


    /**
     * Prompt type 1 opens the payment-password setup screen; type 2 reopens the password dialog so
     * the user can try again after a wrong password.
     */
    @Override
    public void onConfirm(int  type) {
        switch (type){
            case 1:
                startActivityWithBundle(SetUpPayPwdActivity.class,null);
                break;
            case 2:
                EnterPsdDialog.present(this, getSupportFragmentManager(), null, this, isActivityResumed());
                break;
            default:
                break;
        }
    }

    @Override
    public void onCancel(int type) {}

    //键盘弹出时给内容加底部留白并把焦点输入框滚到可见区域，收起时恢复
    @Override
    public void onKeyboardChanged(int visibleHeight, int visibleBottomPos) {
        // A visible height above 500 is taken as the keyboard being up; bottom padding of that
        // height gives the scroll view room to lift the field above it.
        if (focusedView != null) {
            if (visibleHeight > 500) {
                lilContent.setPadding(0, 0, 0, visibleHeight);
                keyboardShown = true;

                int[] location = new int[2];

                focusedView.getLocationInWindow(location);
                // Scrolls only when the field's bottom falls below the visible area, and by
                // exactly the overlap: a field at y 1200 with height 100 and visibleBottomPos 1000
                // scrolls down 300.
                if (location[1] + focusedView.getHeight() > visibleBottomPos) {
                    // Only the first position is kept, so repeated keyboard events before hiding
                    // do not overwrite the original spot.
                    if (savedScrollTop == 0) {
                        savedScrollTop = location[1];
                    }

                    scrollView.scrollTo(0, scrollView.getScrollY() + location[1] - visibleBottomPos + focusedView.getHeight());
                }
            } else if (visibleHeight == 0 && keyboardShown) {
                // The keyboard is hidden after being shown, so the scroll, the padding and the
                // saved position are undone here.
                keyboardShown = false;

                int[] location = new int[2];
                focusedView.getLocationInWindow(location);

                // How far the field moved up since it was saved, e.g. saved y 1200 and current y
                // 900 give 300, which is scrolled back; a non-positive value means no scroll-back.
                int compensation = savedScrollTop - location[1];

                if (compensation > 0) {
                    scrollView.scrollTo(0, scrollView.getScrollY() - compensation);
                }

                lilContent.setPadding(0, 0, 0, visibleHeight);

                savedScrollTop = 0;
            }
        }
    }

    @Override
    protected void showToast(int typeTag, String message) {
        // After the base toast, tag 33 (the balance query) also dismisses progress and leaves the
        // screen through onBackPressed; tag 73 (the transfer) only dismisses progress, leaving the
        // form for another attempt.
        super.showToast(typeTag, message);
        switch (typeTag) {
            case 33:
                dismissProgress();
                onBackPressed();
                break;
            case 73:
                dismissProgress();
                break;
            default:
                break;
        }

    }

    //点击密码键盘确认执行某一操作
    @Override
    public void onConfirm(String psd, Integer  type) {
        // Builds the transfer body from the fields saved by onClick plus the entered password,
        // signs it with the current time and session token, and posts it under tag 73; this
        // progress is dismissed in onRequestSuccess or showToast.
        showProgress(null,false);
        String requestUrl = ApiPaths.getPath(73);
        JSONObject requestParams = RequestParams.walletTransferParams(targetUserId, targetPhone, amount, psd);
        JSONObject jsonObject = RequestParams.signParams(DateUtil.currentTimeMillis(), requestParams, UserSession.getToken(this));
        RequestManager.getInstance(this).postJson(this, 73, requestUrl, jsonObject, this);
    }

    //取消密码输入
    @Override
    public void onCancel(Integer type) {}

    @Override
    protected void onRequestSuccess(int typeTag, String responseStr) {
        super.onRequestSuccess(typeTag, responseStr);
        switch (typeTag) {
            case 33:
                //余额查询
                RespAccountBalance response = GsonHelper.getInstance().fromJson(responseStr, RespAccountBalance.class);
                dismissProgress();
                // A null parse leaves the previous payPwd and balance unchanged.
                if (response != null) {
                    payPwd = response.getPayPwd();
                    balance = response.getCash();
                }
                break;
            case 73:
                //转账
                RespAccountTransfer respTransfer = GsonHelper.getInstance().fromJson(responseStr, RespAccountTransfer.class);
                dismissProgress();
                if (respTransfer != null) {
                    // Error 10 shows the setup prompt (type 1) and error 11 the wrong-password
                    // prompt (type 2); onConfirm(int) then acts on the user's choice.
                    if (respTransfer.getErrCode()==10){
                        Bundle bundle=new Bundle();
                        bundle.putString("msg","您还没有设置支付密码,前往设置?");
                        bundle.putInt("type",1);
                        TextPromptFragment.showPrompt(WalletTransferActivity.this,getSupportFragmentManager(),bundle,this,isActivityResumed());
                        return;
                    }else if (respTransfer.getErrCode()==11){
                        Bundle bundle=new Bundle();
                        bundle.putString("msg","支付密码错误,是否重更新输入?");
                        bundle.putInt("type",2);
                        TextPromptFragment.showPrompt(WalletTransferActivity.this,getSupportFragmentManager(),bundle,this,isActivityResumed());
                        return;
                    }
                    //转账成功，跳到提示页面，显示转账结果
                    Bundle bundle = new Bundle();
                    bundle.putString("TIPS_TITLE", "转账");
                    bundle.putBoolean("SUCCESS_OR_FAIL", true);
                    bundle.putDouble("TIPS_MONEY", DecimalUtil.parseDecimal(amount, 2,4));
                    bundle.putString("TIPS_INFO", "现金转账");
                    bundle.putString("TIPS_SUCCESS_OR_FAIL", "转账成功");
                    bundle.putString("TIPS_RETURN_BTN", "完成");
                    startActivityWithBundleAndFinish(TipsActivity.class, bundle, true);
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onFirstResume() {
        super.onFirstResume();
        // Covers the balance query sent in onResume; it is dismissed when tag 33 succeeds or
        // reaches showToast.
        showProgress(null, false);
    }

    @Override
    @OnClick({R.id.imv_head_left, R.id.btn_transfer})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imv_head_left:
                onBackPressed();
                break;
            case R.id.btn_transfer:
                // Checks run in this order and stop at the first failure with a toast: ID present,
                // valid mobile number, amount present, whole hundreds, within balance.
                String userId = edtUserId.getText().toString().trim();
                if (StringUtils.isEmpty(userId)) {
                    ToastUtils.show(this, "请输入对方账户ID");
                    return;
                }
                // The ID and phone are stored before the later checks, so a rejected attempt still
                // updates them; they are only sent after a password is entered.
                targetUserId = Long.parseLong(userId);
                targetPhone = edtUserPhone.getText().toString().trim();
                if (!StringUtils.isMobile(targetPhone)) {
                    ToastUtils.show(this, "请输入对方手机号码");
                    return;
                }

                String accountAmount = edtAmount.getText().toString().trim();
                if (StringUtils.isEmpty(accountAmount)) {
                    ToastUtils.show(this, "请输入转帐金额");
                    return;
                }

                double amountToAccount = DecimalUtil.parseDecimal(accountAmount, 2,5);

                // Only multiples of 100 pass, e.g. 300 is accepted and 250 is rejected.
                if (amountToAccount % 100 != 0) {
                    ToastUtils.show(this, "请输入整百金额");
                    return;
                }
                if (balance < amountToAccount) {
                    ToastUtils.show(this, "转转金额不能超过账户可用余额");
                    return;
                }
                amount=String.valueOf(amountToAccount);


                // If the password flag is not 1, including before the balance response sets
                // payPwd, the user is offered the setup screen instead.
                if (payPwd != null && payPwd == 1) {
                    EnterPsdDialog.present(this, getSupportFragmentManager(), null, this, isActivityResumed());
                } else {
                    Bundle bundle=new Bundle();
                    bundle.putString("msg","您还没有设置支付密码,前往设置?");
                    bundle.putInt("type",1);
                    TextPromptFragment.showPrompt(WalletTransferActivity.this,getSupportFragmentManager(),bundle,this,isActivityResumed());
                }

                break;
            default:
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_transfer);
        ButterKnife.bind(this);
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitStatusBar(this, relHead);

        txvHeadTitle.setText("转账");
        imvHeadLeft.setVisibility(View.VISIBLE);
        // Registers keyboard height callbacks; the focus listeners on the three fields record
        // which one onKeyboardChanged should keep visible.
        KeyboardUtils.listenKeyboard(this, this);
        edtAmount.setOnFocusChangeListener(this);
        edtUserId.setOnFocusChangeListener(this);
        edtUserPhone.setOnFocusChangeListener(this);
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            focusedView = view;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so balance and password state are refreshed after returning from
        // the setup screen.
        String requestUrl = ApiPaths.getPath(33);
        JSONObject requestParams = RequestParams.typeParams(0);
        JSONObject jsonObject = RequestParams.signParams(DateUtil.currentTimeMillis(), requestParams, UserSession.getToken(this));
        RequestManager.getInstance(this).postJson(this, 33, requestUrl, jsonObject, this);
    }
}
