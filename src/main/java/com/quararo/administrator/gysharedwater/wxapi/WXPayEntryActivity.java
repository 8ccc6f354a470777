/*
 * Hosts the payment-related fragments and is also the page WeChat opens with a payment result, so
 * both paths reach the same instance when it is already on the stack. Each incoming intent is
 * handed to the SDK. A resulting reply goes to the visible fragment when that fragment implements
 * WeixinPayCallback, and onActivityResult forwards activity-level requests to that fragment too.
 */
package com.quararo.administrator.gysharedwater.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.example.administrator.shawbevframe.util.StatusBarUtils;
import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.act.base.BaseFragmentActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 微信支付的回调页面，同时是承载 Fragment 的页面（keyFragmentName / keyBundle 放入 base_frg_content）：
 * 设备详情、预约详情、确认订单、订单详情、充值等。微信的支付结果和页面返回结果交给当前显示的 Fragment。
 */
public class WXPayEntryActivity extends BaseFragmentActivity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_pay_entry);
        // 承载的 Fragment 各自把头部让出状态栏高度
        StatusBarUtils.setTranslucent(this);
        // The boolean from handleIntent is not used here: unlike WXEntryActivity, an ordinary
        // launch that carries a fragment must stay open.
        WxPayManager.getInstance(this).handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        WxPayManager.getInstance(this).handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        Fragment fragment = getVisibleFragment();
        // A visible fragment that does not implement the callback leaves the reply unused and the
        // page open.
        if (fragment instanceof WeixinPayCallback) {
            ((WeixinPayCallback) fragment).onWeixinPayResult(resp);
        } else if (fragment == null) {
            // 微信为送回结果新开的本页面，没有承载的 Fragment
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Fragment 自己发起的请求（高 16 位不为 0）已由 FragmentActivity 交给它，其余交给当前显示的 Fragment
        if ((requestCode & 0xffff0000) == 0) {
            Fragment fragment = getVisibleFragment();
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
