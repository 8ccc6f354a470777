/*
 * Routes every network success callback through a shared status check. The result is parsed into
 * BaseResp: code 0 passes the raw JSON to the onRequestSuccess hook, code -1 shows
 * NeedLoginDialog, and any other code shows a toast. This activity is that dialog's
 * OnNeedLoginListener, so the dialog's choice comes back to onExitApp or onToLogin, and both clear
 * the stored token. getIntentBundle reads the extras bundle stored under SessionKeys key 0.
 */
package com.quararo.administrator.gysharedwater.act.base;

import android.content.Intent;
import android.os.Bundle;

import com.example.administrator.shawbevframe.act.ModuleActivity;
import com.example.administrator.shawbevframe.f.network.RequestManager;
import com.example.administrator.shawbevframe.manager.AppManager;
import com.example.administrator.shawbevframe.storage.SessionKeys;
import com.example.administrator.shawbevframe.update.dialog.NeedLoginDialog;
import com.example.administrator.shawbevframe.util.StringUtils;
import com.quararo.administrator.gysharedwater.act.login.LoginActivity;
import com.quararo.administrator.gysharedwater.act.login.frg.LoginFragment;
import com.quararo.administrator.gysharedwater.bean.resp.BaseResp;
import com.quararo.administrator.gysharedwater.json.GsonHelper;

public class BaseActivity extends ModuleActivity implements NeedLoginDialog.OnNeedLoginListener {


    @Override
    public void onSuccess(Object requestCode, String result) {
        super.onSuccess(requestCode, result);
        // Only the common envelope is parsed here; the full result string is passed on so a
        // subclass can parse its own response type.
        BaseResp baseBean = GsonHelper.getInstance().fromJson(result, BaseResp.class);
        if (baseBean.getCode() == 0) {
            // requestCode is the Object supplied when the request was posted and is cast to int,
            // so callers post integer codes such as 18.
            onRequestSuccess((int) requestCode, result);
        } else if (baseBean.getCode() == -1) {
            NeedLoginDialog.showDialog(this, getSupportFragmentManager(), this, isActivityResumed());
        } else {
            // With code 5 and an empty msg, the toast reads "错误编码: 5"; a non-empty msg is shown as
            // is.
            String tip = StringUtils.isEmpty(baseBean.getMsg()) ? "错误编码: " + baseBean.getCode() : baseBean.getMsg();
            showToast((int) requestCode, tip);
        }
    }

    /**
     * Empty by default; subclasses override it to handle responses whose code is 0.
     */
    protected void onRequestSuccess(int requestCode, String result) {

    }

    @Override
    public void onExitApp() {
        // The token is set to an empty string before the app exits.
        RequestManager.getInstance(this).setToken(this, "");
        AppManager.getInstance().exitApp();
    }

    @Override
    public void onToLogin() {
        // Other activities are finished first. The token is then cleared, and LoginActivity is
        // started with LoginFragment while this activity finishes.
        AppManager.getInstance().finishOtherActivities(this);
        RequestManager.getInstance(this).setToken(this, "");
        startActivityWithFragmentAndFinish(LoginActivity.class, LoginFragment.class.getName(), null, true);
    }

    @Override
    protected Bundle getIntentBundle() {
        // Returns null when there is no intent or no bundle under key 0, so callers must
        // null-check.
        Intent intent = getIntent();
        Bundle bundle = null;
        if (intent != null) {
            bundle = intent.getBundleExtra(SessionKeys.getKeyName(0));
        }
        return bundle;
    }
}
