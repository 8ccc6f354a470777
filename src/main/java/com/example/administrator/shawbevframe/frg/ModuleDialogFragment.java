/*
 * Base DialogFragment that turns network results into a toast and a log line, and guards showing
 * and dismissing so neither acts on a dialog that is not on screen. The host Activity must
 * implement FragmentNavigator, and attaching to any other host throws. showProgress and
 * dismissProgress find the same progress dialog through the subclass's simple class name used as
 * its tag.
 */
package com.example.administrator.shawbevframe.frg;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.android.volley.VolleyError;
import com.example.administrator.shawbevframe.dialog.ProgressBarDialog;
import com.example.administrator.shawbevframe.http.ErrorMessageMapper;
import com.example.administrator.shawbevframe.f.callback.ResponseCallback;
import com.example.administrator.shawbevframe.listener.FragmentNavigator;
import com.example.administrator.shawbevframe.manager.AppManager;
import com.example.administrator.shawbevframe.storage.Logger;
import com.example.administrator.shawbevframe.storage.SessionKeys;
import com.example.administrator.shawbevframe.util.ToastUtils;

import org.json.JSONObject;

public class ModuleDialogFragment extends DialogFragment implements ResponseCallback {
    private FragmentNavigator listener;


    /**
     * 提示消息
     */
    protected void showToast(int tag, String msg) {
        // tag is accepted so subclasses can tell requests apart. This default ignores it and only
        // shows msg.
        ToastUtils.show(getContext(), msg);
    }

    /**
     * 初始化监听
     */
    protected void attachListener(Context context) {
        // Called from one of the onAttach overloads. A host that is not a FragmentNavigator fails
        // at once with a RuntimeException.
        if (context instanceof FragmentNavigator) {
            listener = (FragmentNavigator) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement FragmentNavigator");
        }
    }

    /**
     * 打开指定的Module
     */
    public <T> void startModule(Class<T> clazz, String fragmentName, Bundle bundle, boolean isFinish) {
        // Puts fragmentName and bundle as extras under the SessionKeys names for indexes 1 and 0.
        Intent intent = new Intent();
        intent.setClass(getContext(), clazz);
        intent.putExtra(SessionKeys.getKeyName(1), fragmentName);
        intent.putExtra(SessionKeys.getKeyName(0), bundle);
        startActivity(intent);
        // The finish goes through AppManager after startActivity, so the new screen is launched
        // before this one closes.
        if (isFinish) {
            AppManager.getInstance().finishActivity(getActivity());
        }
    }

    /**
     * 返回失败信息
     */
    @Override
    public void onError(Object tag, VolleyError error) {
        // Skipped while detached, since getString reads the host's resources. requestCode must be
        // an Integer: any other type throws on the cast, and null throws on unboxing.
        if (!isAdded()) {
            return;
        }
        // The text comes from the string resource ErrorMessageMapper picks for this error.
        String msg = getString(ErrorMessageMapper.getMessageRes(error));
        showToast((int) tag, msg);
        Logger.getInstance().log(getClass().getName(), msg);
    }

    /**
     * 返回成功信息
     */
    @Override
    public void onSuccess(Object tag, String msg) {
        Logger.getInstance().log(getClass().getName(), msg);
    }

    /**
     * 返回
     */
    @Override
    public void onJsonSuccess(Object tag, JSONObject msg) {
        // Forwards the JSON as text, so a subclass that overrides only onSuccess also handles JSON
        // replies.
        onSuccess(tag, msg.toString());
    }

    /**
     * 进度条
     */
    public void showProgress(String msg, boolean isCancel) {
        // The simple class name serves as the dialog tag that dismissProgress looks up, and
        // isResumed is passed along with it.
        ProgressBarDialog.show(getContext(), getFragmentManager(), getClass().getSimpleName(), isResumed(), msg, isCancel);
    }

    /**
     * dismiss dialogFragment;
     */
    public void dismissDialog(boolean isSafeDismiss) {
        // true calls dismiss, which throws once the host has saved its state. false calls
        // dismissAllowingStateLoss, which does not.
        if (isSafeDismiss) {
            dismiss();
        } else {
            dismissAllowingStateLoss();
        }
    }

    /**
     * 显示Dialog
     */
    public void showDialog(FragmentManager manager, String tag, boolean isImmediate) {

        // Does nothing while the dialog is already on screen, so repeated calls do not add the
        // fragment twice.
        if (!isDialogShowing()) {
            // The immediate path uses show or a plain commit, and both throw if the host has
            // already saved its state.
            if (isImmediate) {
                if (!isAdded()) {
                    show(manager, tag);
                } else {
                    FragmentTransaction transaction = manager.beginTransaction();
                    transaction.show(this);
                    transaction.commit();
                }
            } else {
                // The deferred path uses commitAllowingStateLoss, so it works after state is
                // saved, but the change is lost if the host is later restored.
                FragmentTransaction ft = manager.beginTransaction();
                if (!isAdded()) {
                    ft.add(this, tag);
                } else {
                    ft.show(this);
                }
                ft.commitAllowingStateLoss();
            }
        }
    }

    /**
     * 设置点击空白处dialog消失
     */
    public void setCancelOnTouchOutside(boolean isOutsideTouch) {
        // getDialog is null until the dialog has been created, so a call before then has no
        // effect.
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(isOutsideTouch);
        }
    }

    /**
     * 判断dialog是否已经显示
     */
    public boolean isDialogShowing() {
        return getDialog() != null && getDialog().isShowing();
    }

    public void dismissProgress() {
        ProgressBarDialog.dismiss(getFragmentManager(), getClass().getSimpleName(), isResumed());
    }


    @Override
    public void dismiss() {
        // Guarded so that dismissing a dialog that is not showing does nothing.
        if (isDialogShowing()) {
            super.dismiss();
        }
    }

    @Override
    public void dismissAllowingStateLoss() {
        if (isDialogShowing()) {
            super.dismissAllowingStateLoss();
        }

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // On API 23 and up the Context overload attaches instead. The support Fragment's
        // onAttach(Context) also calls this method, so the SDK check keeps attachListener to one
        // call per attach.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            attachListener(activity);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            attachListener(context);
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference so a detached fragment no longer holds the Activity.
        if (listener != null) {
            listener = null;
        }
    }
}
