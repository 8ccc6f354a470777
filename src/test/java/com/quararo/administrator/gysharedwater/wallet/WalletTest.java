/*
 * Runs the wallet flows through Host under Robolectric, each test signing in as one of three phone
 * numbers whose server accounts hold different balances. Screens are driven by tapping views by id
 * name and text. Results are read both from the screen and from the account objects in
 * host.server.state(), which the account helper looks up again each time. Payment answers are
 * given by the test itself: the server is told an order is paid through WalletEndpoints.paid, and
 * the app hears WeChat's answer through onResp. payPassword, waitForToast and tapBelowFold stand
 * in for a person's keypad, patience and scrolling.
 */
package com.quararo.administrator.gysharedwater.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Editable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quararo.administrator.gysharedwater.act.account.ProcuratorActivity;
import com.quararo.administrator.gysharedwater.act.account.TipsActivity;
import com.quararo.administrator.gysharedwater.act.account.TransactionRecordActivity;
import com.quararo.administrator.gysharedwater.act.account.wallet.IntegralAccountActivity;
import com.quararo.administrator.gysharedwater.act.account.wallet.MyWalletActivity;
import com.quararo.administrator.gysharedwater.act.account.wallet.RecallAccountActivity;
import com.quararo.administrator.gysharedwater.act.account.wallet.WalletTransferActivity;
import com.quararo.administrator.gysharedwater.act.account.wallet.WithdrawActivity;
import com.quararo.administrator.gysharedwater.act.setup.SetUpPayPwdActivity;
import com.quararo.administrator.gysharedwater.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.server.WalletEndpoints;
import standin.start.Host;

/** The wallet jobs from the app's start: balances, recharge, withdraw, transfer, integral, recall, statements, partner. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    private Host host;

    @Before
    public void setUp() throws Exception {
        host = Host.start();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** Home → 我的钱包 shows the server's balances. */
    @Test
    public void walletShowsBalances() throws Exception {
        openHomeFeature("13800000001", "我的钱包");
        assertEquals(MyWalletActivity.class, host.current().getClass());
        // txv_blance shows the cash with two decimals and no unit, while the integral and recall
        // lines carry 元.
        assertEquals("268.50", host.text("txv_blance"));
        assertEquals("1260.00元", host.text("txv_integral"));
        assertEquals("35.00元", host.text("txv_recall_account"));
    }

    /**
     * The arrears prompt leads to the recharge; Alipay answers unpaid, WeChat paid (the test's own call)
     * credits the wallet, settles the arrears and shows the result screen.
     */
    @Test
    public void rechargeFromArrearsPrompt() throws Exception {
        // Arrears are set on the account before launch, so the main screen opens with the arrears
        // prompt.
        account("13800000001").addProperty("arrears", 50);
        signInAndLaunch("13800000001");
        assertTrue(host.texts().contains("您已欠费50.0元"));
        host.tap("txv_confirm", "前往充值");
        host.openNext();
        enter("edt_amount", "100");
        host.tap("btn_reharge");                          // Alipay is checked first
        waitForToast("用户中途取消");
        // With nothing paid, the cash is still 268.5.
        assertEquals(268.5, account("13800000001").get("cash").getAsDouble(), 0.001);

        host.tap("radio_btn_wechat");
        host.tap("btn_reharge");
        // The newest pay order is the last row of payOrders, and its orderNum is what the paid
        // notice needs.
        JsonArray orders = host.server.state().table("payOrders");
        String orderNum = orders.get(orders.size() - 1).getAsJsonObject().get("orderNum").getAsString();
        WalletEndpoints.paid(host.server.state(), orderNum);   // WeChat Pay's notice to the server
        PayResp resp = new PayResp();
        resp.errCode = 0;
        ((WXPayEntryActivity) host.current()).onResp(resp);     // and WeChat's answer to the app
        assertEquals(TipsActivity.class, host.openNext().getClass());
        assertTrue(host.texts().contains("充值成功"));
        // 268.5 + 100 recharged = 318.5, with the arrears at 0 afterwards.
        assertEquals(318.5, account("13800000001").get("cash").getAsDouble(), 0.001);
        assertEquals(0, account("13800000001").get("arrears").getAsDouble(), 0.001);
    }

    /** Checks: empty, all, over the balance, typed points, then 120.5 (decimals) withdrawn to Alipay with the pay password. */
    @Test
    public void withdrawChecksThenDecimalAmount() throws Exception {
        openWallet("13800000003");
        host.tap("txv_withdraw");
        assertEquals(WithdrawActivity.class, host.openNext().getClass());
        host.tap("btn_withdraw");
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        host.tap("txv_all_withdraw");                     // the whole yuan of the 8650.8 shown
        assertEquals("8650", host.text("edt_recharge_money"));
        // 8650.81 is one cent over the 8650.8 available.
        enter("edt_recharge_money", "8650.81");
        host.tap("btn_withdraw");
        assertEquals("提现金额不能超过可提现余额", ShadowToast.getTextOfLatestToast());
        // The field is emptied first, so the appended keys below are the only text in it.
        enter("edt_recharge_money", "");
        Editable typed = ((EditText) host.view("edt_recharge_money")).getText();
        for (String key : new String[]{".", "1", ".", "."}) typed.append(new SpannableString(key));   // as a keyboard commits them
        // From the keys . 1 . . only "1." is kept: the leading point and the second point are
        // refused as they are typed.
        assertEquals("1.", typed.toString());
        enter("edt_recharge_money", "120.5");
        host.tap("radio_btn_alipay");
        host.tap("btn_withdraw");
        payPassword("123456");
        assertEquals(TipsActivity.class, host.openNext().getClass());
        assertTrue(host.texts().containsAll(java.util.Arrays.asList("提现申请成功", "¥120.50")));
        // 8650.8 - 120.5 = 8530.3.
        assertEquals(8530.3, account("13800000003").get("cash").getAsDouble(), 0.001);
    }

    /** A wrong pay password is asked again, the right one moves the cash to the other user. */
    @Test
    public void transferWithPayPassword() throws Exception {
        openWallet("13800000003");
        host.tap("txv_transfer");
        assertEquals(WalletTransferActivity.class, host.openNext().getClass());
        enter("edt_user_id", "10001");
        enter("edt_user_phone", "13800000001");
        enter("edt_amount", "300");
        host.tap("btn_transfer");
        payPassword("654321");
        assertTrue(host.texts().contains("支付密码错误,是否重更新输入?"));
        // Confirming the retry dialog brings the keypad back for a second try.
        host.tap("txv_confirm");
        payPassword("123456");
        assertEquals(TipsActivity.class, host.openNext().getClass());
        assertTrue(host.texts().contains("转账成功"));
        // 8650.8 - 300 = 8350.8 for the sender, and 268.5 + 300 = 568.5 for user 10001.
        assertEquals(8350.8, account("13800000003").get("cash").getAsDouble(), 0.001);
        assertEquals(568.5, account("13800000001").get("cash").getAsDouble(), 0.001);
    }

    /** Checks: each field, whole hundreds, the balance, and no pay password leading to setting one. */
    @Test
    public void transferChecks() throws Exception {
        openWallet("13800000002");
        host.tap("txv_transfer");
        host.openNext();
        host.tap("btn_transfer");
        assertEquals("请输入对方账户ID", ShadowToast.getTextOfLatestToast());
        enter("edt_user_id", "10001");
        // A seven-digit phone gets the same prompt as an empty one.
        enter("edt_user_phone", "1380000");
        host.tap("btn_transfer");
        assertEquals("请输入对方手机号码", ShadowToast.getTextOfLatestToast());
        enter("edt_user_phone", "13800000001");
        host.tap("btn_transfer");
        assertEquals("请输入转帐金额", ShadowToast.getTextOfLatestToast());
        // 250 is not a multiple of 100.
        enter("edt_amount", "250");
        host.tap("btn_transfer");
        assertEquals("请输入整百金额", ShadowToast.getTextOfLatestToast());
        // 1600 is more than this account's 1520, the cash asserted at the end.
        enter("edt_amount", "1600");
        host.tap("btn_transfer");
        assertEquals("转转金额不能超过账户可用余额", ShadowToast.getTextOfLatestToast());
        enter("edt_amount", "300");
        host.tap("btn_transfer");
        assertTrue(host.texts().contains("您还没有设置支付密码,前往设置?"));
        host.tap("txv_confirm");
        assertEquals(SetUpPayPwdActivity.class.getName(), shadowOf(host.app).getNextStartedActivity().getComponent().getClassName());
        // Nothing has left the account; its cash is still 1520.
        assertEquals(1520, account("13800000002").get("cash").getAsDouble(), 0.001);
    }

    /** Me → integral shows its rule; cash moves into integral with the pay password. */
    @Test
    public void integralFromBalance() throws Exception {
        openMe("13800000001");
        host.tap("lil_integral");
        assertEquals(IntegralAccountActivity.class, host.openNext().getClass());
        assertTrue(host.texts().contains("每月佣金的10%进入积分帐户，可消费商城内任意产品，如积分不够时，可用钱包帐户转入"));
        host.tap("radio_btn_balance_transferred");
        enter("edt_transferred_money", "50");
        host.tap("btn_transferred");
        payPassword("123456");
        assertEquals(TipsActivity.class, host.openNext().getClass());
        assertTrue(host.texts().contains("余额转换成功"));
        // 1260 + 50 = 1310 integral and 268.5 - 50 = 218.5 cash.
        assertEquals(1310, account("13800000001").get("integral").getAsDouble(), 0.001);
        assertEquals(218.5, account("13800000001").get("cash").getAsDouble(), 0.001);
    }

    /** Me → recall account shows its balance; its 明细 lists that account's lines only. */
    @Test
    public void recallAccountAndItsRecords() throws Exception {
        openMe("13800000003");
        host.tap("lil_recall_account");
        assertEquals(RecallAccountActivity.class, host.openNext().getClass());
        assertEquals("480.00", host.text("txv_balance"));
        host.tap("txv_head_right");
        assertEquals(TransactionRecordActivity.class, host.openNext().getClass());
        assertTrue(host.texts().contains("佣金转入"));
        // 团队佣金 does not appear, so this list holds the recall account's lines and not the others.
        assertFalse(host.texts().contains("团队佣金"));
    }

    /** The wallet's statement with its totals, by type (picking a month fails on DateUtil's blank patterns). */
    @Test
    public void transactionRecordsByType() throws Exception {
        openWallet("13800000001");
        host.tap("txv_head_right");
        assertEquals(TransactionRecordActivity.class, host.openNext().getClass());
        assertEquals("支出 ¥131.50", host.text("txv_expenditure"));
        assertEquals("收入 ¥400.00", host.text("txv_income"));
        assertTrue(host.texts().containsAll(java.util.Arrays.asList("预约维修", "支付宝充值", "设备续租")));   // newest first
        host.tap("txv_screen");
        // Filtering by 收入 drops the expense line 设备续租 and keeps the recharge 微信充值.
        host.tap("txv_label", "收入");
        host.settle();
        assertFalse(host.texts().contains("设备续租"));
        assertTrue(host.texts().contains("微信充值"));
    }

    /** Me → 成为合伙人: the fee; the protocol check; the wallet too short; Alipay unpaid; paid, the user is a partner. */
    @Test
    public void becomePartner() throws Exception {
        openMe("13800000001");
        // 成为合伙人 is found by walking the whole view tree from the decor view instead of through
        // Host.
        assertTrue(tapBelowFold(host.current().getWindow().getDecorView(), "成为合伙人"));
        assertEquals(ProcuratorActivity.class, host.openNext().getClass());
        assertTrue(host.texts().contains("费用：¥5000"));
        assertTrue(host.texts().contains("ID：10001"));
        host.tap("btn_submit");
        assertEquals("请阅读并同意协议", ShadowToast.getTextOfLatestToast());
        ((CompoundButton) host.view("check_protocol")).setChecked(true);
        // radio_btn_price pays from the wallet, which asks for the pay password and then fails
        // because 268.5 is less than the 5000 fee.
        host.tap("radio_btn_price");
        host.tap("btn_submit");
        payPassword("123456");
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        host.tap("radio_btn_alipay");
        host.tap("btn_submit");
        waitForToast("用户中途取消");
        JsonArray orders = host.server.state().table("payOrders");
        WalletEndpoints.paid(host.server.state(), orders.get(orders.size() - 1).getAsJsonObject().get("orderNum").getAsString());
        // Pausing and resuming acts like coming back from Alipay, so the screen reads the order
        // marked paid above.
        host.controller().pause().resume();
        host.settle();
        assertEquals(View.GONE, host.current().findViewById(host.app.getResources()
                .getIdentifier("linear_pay", "id", host.app.getPackageName())).getVisibility());
        // The fee was paid by Alipay, so the wallet cash is unchanged at 268.5.
        assertEquals(268.5, account("13800000001").get("cash").getAsDouble(), 0.001);
    }

    private JsonObject account(String phone) {
        // Looked up again on every call by phone, so the balances reflect everything the app has
        // sent by then.
        return host.server.state().user(phone).getAsJsonObject("account");
    }

    private void signInAndLaunch(String phone) throws Exception {
        // The guide is marked seen, so launch lands on the main screen as the signed-in user.
        host.guideSeen();
        host.signIn(phone);
        host.launch();
    }

    private void openHomeFeature(String phone, String feature) throws Exception {
        signInAndLaunch(phone);
        // Picks the home feature whose label equals feature.
        host.tap("txv_features", feature);
        host.openNext();
    }

    private void openWallet(String phone) throws Exception {
        openHomeFeature(phone, "我的钱包");
    }

    private void openMe(String phone) throws Exception {
        signInAndLaunch(phone);
        host.tap("txv_navi", "我的");
    }

    /** Taps a row further down the screen, as a person does after scrolling to it. */
    private boolean tapBelowFold(View view, String text) {
        // contentEquals compares with the view's CharSequence, which may be a spanned text rather
        // than a String.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            while (!view.isClickable()) view = (View) view.getParent();
            view.performClick();
            host.settle();
            return true;
        }
        // Depth-first over the children; the first match is tapped and ends the search, so false
        // means no view's text equals text.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tapBelowFold(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private void enter(String idName, String text) {
        ((EditText) host.view(idName)).setText(text);
    }

    /** Types the pay password on the keypad and confirms it. */
    private void payPassword(String digits) {
        // Each character is tapped as the keypad key labelled with it, so digits must hold only
        // characters present on the keypad.
        for (char d : digits.toCharArray()) host.tap("txv_pwd", String.valueOf(d));
        host.tap("txv_confirm");
    }

    /** The Alipay SDK answers on its own thread; waits for the app's toast of it. */
    private void waitForToast(String text) {
        // Runs up to 100 rounds of settle and idling the main looper; the answer from the other
        // thread only becomes a toast once the main looper runs it. If the toast never comes, the
        // assertion below fails showing the last toast seen.
        for (int i = 0; i < 100 && !text.equals(ShadowToast.getTextOfLatestToast()); i++) {
            host.settle();
            ShadowLooper.idleMainLooper();
        }
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }
}
