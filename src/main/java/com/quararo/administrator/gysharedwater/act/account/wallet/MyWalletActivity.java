/*
 * Wallet home screen. On every resume it posts the balance request (id 33), and the reply fills in
 * the total balance, the integral figure and the remarketing figure. onClick maps each tapped
 * entry to a screen: most are opened through startActivityWithBundle after the switch, while
 * recharge and back act directly inside the switch.
 */
package com.quararo.administrator.gysharedwater.act.account.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.shawbevframe.f.network.RequestManager;
import com.example.administrator.shawbevframe.storage.UserSession;
import com.example.administrator.shawbevframe.util.DateUtil;
import com.example.administrator.shawbevframe.util.DecimalUtil;
import com.example.administrator.shawbevframe.util.StatusBarUtils;
import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.act.account.TransactionRecordActivity;
import com.quararo.administrator.gysharedwater.act.account.wallet.frg.BalanceRechargeFragment;
import com.quararo.administrator.gysharedwater.act.base.BaseActivity;
import com.quararo.administrator.gysharedwater.bean.resp.RespAccountBalance;
import com.quararo.administrator.gysharedwater.json.ApiPaths;
import com.quararo.administrator.gysharedwater.json.GsonHelper;
import com.quararo.administrator.gysharedwater.json.RequestParams;
import com.quararo.administrator.gysharedwater.wxapi.WXPayEntryActivity;

import org.json.JSONObject;

/**
 * 我的钱包
 */
public class MyWalletActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.txv_withdraw)
    TextView txvWithdraw;
    @BindView(R.id.txv_recharge)
    TextView txvRecharge;
    @BindView(R.id.txv_blance)
    TextView txvBlance;
    @BindView(R.id.rel_integral)
    RelativeLayout relIntegral;
    @BindView(R.id.txv_integral)
    TextView txvIntegral;
    @BindView(R.id.rel_recall_account)
    RelativeLayout relRecallAccount;
    @BindView(R.id.txv_recall_account)
    TextView txvRecallAccount;
    @BindView(R.id.rel_head)
    RelativeLayout relHead;
    @BindView(R.id.imv_head_left)
    ImageView imvHeadLeft;
    @BindView(R.id.txv_head_left_title)
    TextView txvHeadLeftTitle;
    @BindView(R.id.txv_head_title)
    TextView txvHeadTitle;
    @BindView(R.id.imv_head_bg)
    ImageView imvHeadBg;
    @BindView(R.id.txv_head_right)
    TextView txvHeadRight;
    @BindView(R.id.imv_head_right)
    ImageView imvHeadRight;

    @Override
    @OnClick({R.id.rel_integral, R.id.rel_recall_account, R.id.txv_transfer, R.id.txv_withdraw, R.id.txv_recharge, R.id.txv_head_left_title, R.id.txv_head_right})
    public void onClick(View view) {
        // Stays null for recharge and back, which act inside the switch, so nothing more is
        // started for them.
        Class<?> activity = null;
        Bundle b = null;
        switch (view.getId()) {
            case R.id.rel_integral:// 积分账户
                activity = IntegralAccountActivity.class;
                break;
            case R.id.rel_recall_account:// 再营销账户
                activity = RecallAccountActivity.class;
                break;
            case R.id.txv_transfer:// 转账
                activity = WalletTransferActivity.class;
                break;
            case R.id.txv_withdraw:// 提现
                activity = WithdrawActivity.class;
                break;
            case R.id.txv_recharge:// 充值
                // Recharge opens WXPayEntryActivity hosting BalanceRechargeFragment, given by
                // class name, with no arguments.
                startActivityWithFragment(WXPayEntryActivity.class, BalanceRechargeFragment.class.getName(), null);
                break;
            case R.id.txv_head_left_title:// 头部 返回
                onBackPressed();
                break;
            case R.id.txv_head_right:// 明细
                // Only the detail entry passes a bundle, here with changeAccount 1, while
                // IntegralAccountActivity passes 4.
                b = new Bundle();
                b.putInt("changeAccount", 1);
                activity = TransactionRecordActivity.class;
                break;
        }
        if (activity != null) {
            startActivityWithBundle(activity, b);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);
        ButterKnife.bind(this);
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitStatusBar(this, relHead);

        txvHeadLeftTitle.setText("我的钱包");
        txvHeadLeftTitle.setVisibility(View.VISIBLE);

        // The back arrow image is hidden; the left title text, which is bound to onClick, acts as
        // back.
        imvHeadLeft.setVisibility(View.GONE);
        // The header background image stays transparent, since this screen registers no scroll
        // listener to fade it.
        imvHeadBg.setAlpha(0.f);

        txvHeadRight.setVisibility(View.VISIBLE);
        txvHeadRight.setText("明细");
    }

    @Override
    public void onRequestSuccess(int requestId, String responseBody) {
        super.onRequestSuccess(requestId, responseBody);
        // Only the balance reply is handled; other ids go to the base class alone.
        if (requestId == 33) {
            RespAccountBalance resp = GsonHelper.getInstance().fromJson(responseBody, RespAccountBalance.class);
            dismissProgress();
            if (resp != null) {
                // The total balance is shown as a plain number, while the integral and remarketing
                // values are inserted into the cash_s1 string.
                txvBlance.setText(DecimalUtil.formatDecimal(resp.getTotalBalance().doubleValue(), 2, 4));
                txvIntegral.setText(getString(R.string.cash_s1, DecimalUtil.formatDecimal(resp.getIntegral().doubleValue(), 2, 4)));
                txvRecallAccount.setText(getString(R.string.cash_s1, DecimalUtil.formatDecimal(resp.getRemarketing().doubleValue(), 2, 4)));
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requesting on every resume refreshes the figures each time the user returns from a
        // screen opened here, such as transfer or withdrawal.
        String url = ApiPaths.getUrl(33);
        JSONObject data = RequestParams.typeParams(0);
        JSONObject obj = RequestParams.signParams(DateUtil.currentTimeMillis(), data, UserSession.getToken(this));
        RequestManager.getInstance(this).postJson(this, 33, url, obj, this);
    }
}
