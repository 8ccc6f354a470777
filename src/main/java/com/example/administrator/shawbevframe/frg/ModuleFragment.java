/*
 * Base Fragment for the app's screens. It reports network results as a toast and a log line, and
 * opens other screens through Intents. It asks the host FragmentNavigator to switch fragments,
 * hide the keyboard or pop the back stack, and relays local broadcasts to onModuleReceive. The
 * flags firstResume and viewCreated turn onResume and setUserVisibleHint into onVisible and
 * onReturn: the first appearance runs only onVisible, and each later one runs onReturn before it.
 * onDestroyView resets both flags and unregisters the receiver, so a recreated view starts over.
 */
package com.example.administrator.shawbevframe.frg;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.android.volley.VolleyError;
import com.example.administrator.shawbevframe.dialog.ProgressBarDialog;
import com.example.administrator.shawbevframe.http.ErrorMessageMapper;
import com.example.administrator.shawbevframe.f.callback.ResponseCallback;
import com.example.administrator.shawbevframe.listener.BackPressListener;
import com.example.administrator.shawbevframe.listener.FragmentNavigator;
import com.example.administrator.shawbevframe.manager.AppManager;
import com.example.administrator.shawbevframe.storage.Logger;
import com.example.administrator.shawbevframe.storage.SessionKeys;
import com.example.administrator.shawbevframe.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ModuleFragment extends Fragment implements BackPressListener, ResponseCallback {
    private FragmentNavigator switchListener;
    //Receiver
    private LocalBroadcastManager broadcastManager;
    /**
     * Created on the first registration and reused for later ones; cleared in onDestroyView.
     */
    private ActionReceiver actionReceiver;
    /**
     * 是否第一次 resume
     */
    private boolean firstResume;
    /**
     * 标识 view 是否已经 create
     */
    private boolean viewCreated = false;

    {
        // Runs before any lifecycle call, so the first onResume or visible dispatch is counted as
        // the first.
        firstResume = true;
    }

    /**
     * 提示消息
     */
    protected void showToast(int tag, String msg) {
        // tag is ignored here; a subclass can override to react per request.
        ToastUtils.show(getContext(), msg);
    }

    /**
     * 初始化监听
     */
    protected void attachListener(Context context) {
        // Called from whichever onAttach overload matches the SDK level. A host that is not a
        // FragmentNavigator throws at once.
        if (context instanceof FragmentNavigator) {
            switchListener = (FragmentNavigator) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement FragmentNavigator");
        }
    }

    /**
     * 注册广播Action
     */
    public void registerActions(List<String> actions) {
        // Each call adds a filter to the one stored receiver; onDestroyView unregisters it with
        // all its filters.
        broadcastManager = LocalBroadcastManager.getInstance(getContext());
        // Null entries are skipped. An empty or all-null list still registers the receiver, with a
        // filter that matches nothing.
        IntentFilter intentFilter = new IntentFilter();
        for (String action : actions) {
            if (action != null) {
                intentFilter.addAction(action);
            }
        }
        intentFilter.setPriority(Integer.MAX_VALUE);
        // Without this check a second call would replace the field, and the earlier receiver could
        // no longer be unregistered.
        if (actionReceiver == null) {
            actionReceiver = new ActionReceiver();
        }
        broadcastManager.registerReceiver(actionReceiver, intentFilter);
    }

    /**
     * 接收消息
     */
    protected void onModuleReceive(Context context, Intent intent) {

    }


    public <T> void startModuleForResult(Class<T> targetActivity, int requestCode, String targetFragmentTag, Bundle arg) {
        // Returns silently when not attached, since the Intent needs a Context. The result comes
        // back to this fragment's onActivityResult with requestCode.
        if (getContext() == null) return;
        Intent intent = new Intent();
        intent.setClass(getContext(), targetActivity);
        intent.putExtra(SessionKeys.getKeyName(1), targetFragmentTag);
        intent.putExtra(SessionKeys.getKeyName(0), arg);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Same as above, but only the bundle extra is set.
     */
    public <T> void startModuleForResult(Class<T> targetActivity, int requestCode, Bundle arg) {
        if (getContext() == null) return;
        Intent intent = new Intent();
        intent.setClass(getContext(), targetActivity);
        intent.putExtra(SessionKeys.getKeyName(0), arg);
        startActivityForResult(intent, requestCode);
    }

    /**
     * 打开指定的Module
     */
    public <T> void startModule(Class<T> tClass,Bundle arg) {
        // Delegates with isFinish false, so the current Activity stays open.
        startModule(tClass,arg,false);
    }

    public <T> void startModule(Class<T> tClass,Bundle arg,boolean isFinish) {
        // Unlike startModuleForResult there is no context check here, so this must be called while
        // attached.
        Intent intent = new Intent();
        intent.setClass(getContext(), tClass);
        intent.putExtra(SessionKeys.getKeyName(0), arg);
        startActivity(intent);
        if (isFinish) {
            AppManager.getInstance().finishActivity(getActivity());
        }
    }
    /**
     * 打开指定的Module
     */
    public <T> void startModule(Class<T> tClass, String fragmentTag,Bundle arg) {
        startModule(tClass,fragmentTag,arg,false);
    }

    /**
     * 打开指定的Module
     */
    public <T> void startModule(Class<T> tClass, String fragmentTag,Bundle arg, boolean isFinish) {
        // fragmentTag goes under the SessionKeys name for index 1 and arg under index 0, the same
        // keys startModuleForResult uses.
        Intent intent = new Intent();
        intent.setClass(getContext(), tClass);
        intent.putExtra(SessionKeys.getKeyName(1), fragmentTag);
        intent.putExtra(SessionKeys.getKeyName(0), arg);
        startActivity(intent);
        if (isFinish) {
            AppManager.getInstance().finishActivity(getActivity());
        }
    }


    /**
     * 返回失败信息
     */
    @Override
    public void onError(Object tag, VolleyError error) {
        // Skipped while detached, so a late reply after leaving touches no resources. requestCode
        // must be an Integer here.
        if(isAdded()) {
            // The text comes from the resource ErrorMessageMapper picks, and it is logged before
            // the toast.
            String msg = getString(ErrorMessageMapper.getMessageRes(error));
            Logger.getInstance().log(getClass().getName(), msg);
            showToast((int) tag, msg);
        }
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
        // Forwards the JSON as text, so overriding onSuccess alone covers both reply kinds.
        onSuccess(tag, msg.toString());
    }

    /**
     * 监听广播
     */
    private class ActionReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // LocalBroadcastManager delivers on the main thread. Subclasses override
            // onModuleReceive for the actions they registered.
            onModuleReceive(context, intent);
        }
    }

    /**
     * 切换fragment
     */
    public void switchFragment(String fragmentName, Bundle args, boolean addToBackStack) {
        // The three-argument form animates by default.
        switchFragment(fragmentName, args, addToBackStack, true);
    }

    public void switchFragment(String fragmentName, Bundle args, boolean addToBackStack, boolean animate) {
        // switchListener is null outside onAttach to onDetach, so switching must happen while
        // attached.
        switchListener.showFragment(fragmentName, args, addToBackStack, animate);
    }

    /**
     * 切换fragment
     */
    public void switchFragment(String fragmentName, Bundle args, boolean addToBackStack, boolean animate, boolean forceNew) {
        // forceNew is passed straight through to the host's five-argument showFragment.
        switchListener.showFragment(fragmentName, args, addToBackStack, animate, forceNew);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * view显示
     */
    public void onVisible() {

    }

    /**
     * 非首次 resume 或再次可见时回调
     */
    public void onReturn() {

    }

    /**
     * Does nothing while detached; the soft keyboard is hidden before going back.
     */
    protected void hideSoftInputAndGoBack() {
        if (switchListener != null) {
            switchListener.hideSoftInput();
            switchListener.popBackStack();
        }
    }

    protected void hideSoftInput() {
        // No-op while detached.
        if (switchListener != null) {
            switchListener.hideSoftInput();
        }
    }

    protected void goBack() {
        // No-op while detached, like hideSoftInput.
        if (switchListener != null) {
            switchListener.popBackStack();
        }

    }
    /**
     * 进度条
     */
    public void showProgress(String msg, boolean isCancel) {
        // Uses the same simple-class-name tag as dismissProgress, so the pair act on one dialog.
        ProgressBarDialog.show(getContext(), getFragmentManager(), getClass().getSimpleName(), isResumed(), msg, isCancel);
    }
    public void dismissProgress() {
        ProgressBarDialog.dismiss(getFragmentManager(), getClass().getSimpleName(), isResumed());
    }

    /**
     * 注册一个Action,发送广播方
     * Intent intent = new Intent(action);
     * intent.putExtra(key,value);
     * LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
     */
    public void registerAction(String action) {
        // Wraps the single action in a list; a null action is dropped by registerActions.
        List<String> actions = new ArrayList<>();
        actions.add(action);
        registerActions(actions);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The support Fragment's onAttach(Context) calls this too, so the SDK check keeps
        // attachListener to a single call.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            attachListener(activity);
        }

    }

    @Override
    public void onDestroyView() {
        // Resetting viewCreated stops setUserVisibleHint from dispatching while no view exists.
        // Resetting firstResume makes the next view's first appearance call onVisible without
        // onReturn.
        viewCreated = false;
        firstResume = true;
        // Both fields stay null if no action was registered. Clearing them lets registerActions
        // start fresh for a new view.
        if (actionReceiver != null && broadcastManager != null) {
            broadcastManager.unregisterReceiver(actionReceiver);
            broadcastManager = null;
            actionReceiver = null;
        }
        super.onDestroyView();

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
        if (switchListener != null) {
            switchListener = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Example: the first resume clears firstResume and calls only onVisible. A resume after
        // coming back from another Activity calls onReturn, then onVisible.
        if (firstResume) {
            markNotFirstResume();
        } else {
            onReturn();
        }
        onVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // viewCreated is passed as isPrepared, so a hint that arrives before onViewCreated is
        // ignored.
        dispatchVisible(isVisibleToUser, viewCreated);
    }

    /**
     * create后，懒加载调用
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // From here on, visibility hints are dispatched.
        viewCreated = true;
    }
    public void markNotFirstResume() {
        firstResume = false;
    }
    /**
     * 可见且 view 已创建时分发可见回调
     */
    public void dispatchVisible(boolean isVisible, boolean isPrepared) {
        // Example in a pager: setUserVisibleHint(true) before the view exists does nothing. After
        // the view is created and the page resumed, firstResume is false, so a later
        // setUserVisibleHint(true) calls onReturn, then onVisible.
        if (isVisible && isPrepared) {
            if (firstResume) {
                markNotFirstResume();
            } else {
                onReturn();
            }
            onVisible();
        }
    }


}
