/*
 * Receives the replies WeChat sends back after a login or share request. Each launch intent goes
 * to the SDK through WxPayManager.handleIntent, which calls onReq or onResp on this activity. Only
 * a login reply is passed on, as a local broadcast. The page finishes after any callback, or at
 * once when the SDK does not accept the intent.
 */
package com.quararo.administrator.gysharedwater.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 微信登录、分享的回调页面（微信启动本页面送回结果）。
 * 登录结果以本地广播 ACTION_AUTH_RESULT 发出，带 int "errCode" 和 String "code"。
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    public static final String ACTION_AUTH_RESULT = WXEntryActivity.class.getName() + ".AUTH_RESULT";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!WxPayManager.getInstance(this).handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see this launch rather than the
        // first one.
        setIntent(intent);
        if (!WxPayManager.getInstance(this).handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp) {
            Intent intent = new Intent(ACTION_AUTH_RESULT);
            intent.putExtra("errCode", resp.errCode);
            intent.putExtra("code", ((SendAuth.Resp) resp).code);
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        }
        finish();
    }
}
