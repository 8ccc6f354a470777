/*
 * Applies the same response-code routing as BaseActivity to dialog fragments. Code 0 goes to
 * onRequestSuccess, code -1 opens NeedLoginDialog with this dialog as its listener, and other
 * codes show a toast built from msg or "错误编码: " plus the code. Context, the fragment manager and
 * the resumed state come from the fragment rather than an activity.
 */
package com.quararo.administrator.gysharedwater.act.base;

import com.example.administrator.shawbevframe.frg.ModuleDialogFragment;
import com.example.administrator.shawbevframe.f.network.RequestManager;
import com.example.administrator.shawbevframe.manager.AppManager;
import com.example.administrator.shawbevframe.update.dialog.NeedLoginDialog;
import com.example.administrator.shawbevframe.util.StringUtils;
import com.quararo.administrator.gysharedwater.act.login.LoginActivity;
import com.quararo.administrator.gysharedwater.act.login.frg.LoginFragment;
import com.quararo.administrator.gysharedwater.bean.resp.BaseResp;
import com.quararo.administrator.gysharedwater.json.GsonHelper;

public class BaseDialog extends ModuleDialogFragment implements NeedLoginDialog.OnNeedLoginListener {

    @Override
    public void onSuccess(Object requestCode, String result) {
        super.onSuccess(requestCode, result);
        // The full result string is passed on unchanged, so overrides of onRequestSuccess parse
        // their own bean.
        BaseResp baseBean = GsonHelper.getInstance().fromJson(result, BaseResp.class);
        if (baseBean.getCode() == 0) {
            onRequestSuccess((int) requestCode, result);
        } else if (baseBean.getCode() == -1) {
            // Passes isResumed() so the dialog receives this fragment's lifecycle state together
            // with the listener.
            NeedLoginDialog.showDialog(getContext(), getFragmentManager(), this, isResumed());
        } else {
            String tip = StringUtils.isEmpty(baseBean.getMsg()) ? "错误编码: " + baseBean.getCode() : baseBean.getMsg();
            showToast((int) requestCode, tip);
        }
    }

    @Override
    public void onExitApp() {
        RequestManager.getInstance(getContext()).setToken(getContext(), "");
        AppManager.getInstance().exitApp();
    }

    /**
     * Public hook, empty by default, and called only for code 0.
     */
    public void onRequestSuccess(int requestCode, String result) {

    }

    @Override
    public void onToLogin() {
        // The order is: clear the token, finish every activity except the host, then start
        // LoginActivity with LoginFragment through startModule.
        RequestManager.getInstance(getContext()).setToken(getContext(), "");
        AppManager.getInstance().finishOtherActivities(getActivity());
        startModule(LoginActivity.class, LoginFragment.class.getName(), null, true);
    }
}
