/*
 * Base activity that registers itself with AppManager on create and removes itself on destroy, and
 * gives subclasses helpers that start activities with a Bundle under SessionKeys key 0 and,
 * optionally, a fragment class name under key 1. It tracks whether it is resumed, splitting
 * resumes into onFirstResume and onResumeAgain, and passes that flag to the progress and APK
 * dialogs. Network callbacks turn errors into a localized message that is logged and toasted, and
 * log successes. Each instance listens on a local broadcast action equal to its class name. The
 * receiver shows the APK download dialogs and then calls onApkReceived. Font scale is pinned to 1.
 */
package com.example.administrator.shawbevframe.act;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.android.volley.VolleyError;
import com.example.administrator.shawbevframe.R;
import com.example.administrator.shawbevframe.dialog.ProgressBarDialog;
import com.example.administrator.shawbevframe.listener.FragmentNavigator;
import com.example.administrator.shawbevframe.manager.AppManager;
import com.example.administrator.shawbevframe.http.ErrorMessageMapper;
import com.example.administrator.shawbevframe.f.callback.ResponseCallback;
import com.example.administrator.shawbevframe.storage.Logger;
import com.example.administrator.shawbevframe.storage.SessionKeys;
import com.example.administrator.shawbevframe.update.dialog.ApkDdCompleteDialog;
import com.example.administrator.shawbevframe.update.dialog.ApkDdErrorDialog;
import com.example.administrator.shawbevframe.util.StringUtils;
import com.example.administrator.shawbevframe.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ModuleActivity extends AppCompatActivity
        implements FragmentNavigator, ResponseCallback {

    private LocalBroadcastManager broadcastManager;
    private ApkDownloadReceiver apkReceiver;

    /**
     * True between onResume and onPause; it is handed to the dialogs, and ModuleFragmentActivity
     * uses it to choose how to commit.
     */
    private boolean resumed;

    /**
     * Starts true so the first onResume is routed to onFirstResume, which clears it.
     */
    private boolean initialResume = true;
    /**
     * The uptimeMillis of the last back press that only showed the exit tip; it is 0 until then.
     */
    private long lastBackPressTime;

    protected <T> void startActivityWithBundle(Class<T> tClass, Bundle extra) {
        startActivityWithBundleAndFinish(tClass, extra, false);
    }

    /**
     * With finish true, the caller is finished through AppManager right after the new activity is
     * started.
     */
    protected <T> void startActivityWithBundleAndFinish(Class<T> tClass, Bundle extra,
            boolean finish) {
        Intent intent = new Intent();
        intent.setClass(this, tClass);
        // The started activity reads this bundle back with getIntentBundle, which uses the same
        // key 0.
        intent.putExtra(SessionKeys.getKeyName(0), extra);
        startActivity(intent);
        if (finish) {
            AppManager.getInstance().finishActivity(this);
        }
    }

    public <T> void startActivityForResultWithBundle(Class<T> tClass, int requestCode,
            Bundle extra) {
        Intent intent = new Intent();
        intent.setClass(this, tClass);
        intent.putExtra(SessionKeys.getKeyName(0), extra);
        startActivityForResult(intent, requestCode);
    }

    protected <T> void startActivityWithFragment(Class<T> tClass, String fragmentName,
            Bundle extra) {
        startActivityWithFragmentAndFinish(tClass, fragmentName, extra, false);
    }

    protected <T> void startActivityWithFragmentAndFinish(Class<T> tClass, String fragmentName,
            Bundle extra, boolean finish) {
        Intent intent = new Intent();
        intent.setClass(this, tClass);
        // Key 1 carries the fragment class name that ModuleFragmentActivity.onCreate reads to show
        // its first fragment.
        intent.putExtra(SessionKeys.getKeyName(1), fragmentName);
        intent.putExtra(SessionKeys.getKeyName(0), extra);
        startActivity(intent);
        if (finish) {
            AppManager.getInstance().finishActivity(this);
        }
    }

    public <T> void startActivityForResultWithFragment(Class<T> tClass, int requestCode,
            String fragmentName, Bundle extra) {
        Intent intent = new Intent();
        intent.setClass(this, tClass);
        intent.putExtra(SessionKeys.getKeyName(1), fragmentName);
        intent.putExtra(SessionKeys.getKeyName(0), extra);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Empty here; ModuleFragmentActivity supplies the fragment display.
     */
    @Override
    public void showFragment(String fragmentName, Bundle extra,
            boolean backStackEnable, boolean animation) {

    }

    @Override
    public void showFragment(String fragmentName, Bundle extra,
            boolean backStackEnable, boolean animation, boolean forced) {

    }

    @Override
    public void onError(Object taskId, VolleyError error) {
        // ErrorMessageMapper maps the Volley error to a string resource, so the logged and shown
        // text is localized.
        String errorMessage = getString(ErrorMessageMapper.getMessageRes(error));
        Logger.getInstance().log(getClass().getName(), errorMessage);
        // taskId must be an Integer because it is cast and unboxed to the request code; another
        // type throws ClassCastException and null throws NullPointerException.
        showToast((Integer) taskId, errorMessage);
    }

    /**
     * Subclasses can override this to react per request code; the default ignores the code.
     */
    protected void showToast(int requestCode, String message) {
        ToastUtils.show(this, message);
    }

    @Override
    public void onSuccess(Object taskId, String response) {
        Logger.getInstance().log(getClass().getName(), response);
    }

    @Override
    public void onJsonSuccess(Object taskId, JSONObject response) {
        // JSON results go through the string path, so overriding onSuccess covers both kinds of
        // result.
        onSuccess(taskId, response.toString());
    }

    public void showProgress(String message, boolean cancelable) {
        // The tag is the class name, so show and dismiss in one activity address the same dialog.
        ProgressBarDialog.show(this, getSupportFragmentManager(),
                getClass().getName(), isActivityResumed(), message, cancelable);
    }

    public void dismissProgress() {
        ProgressBarDialog.dismiss(getSupportFragmentManager(),
                getClass().getName(), isActivityResumed());
    }

    /**
     * Each call registers the same stored receiver with another filter; onDestroy unregisters
     * it for all of them.
     */
    public void registerActions(List<String> actions) {
        broadcastManager = LocalBroadcastManager.getInstance(this);
        if (apkReceiver == null) {
            apkReceiver = new ApkDownloadReceiver();
        }
        IntentFilter apkFilter = new IntentFilter();
        for (String action : actions) {
            // Null or empty actions are skipped; if every action is skipped, the filter matches
            // nothing.
            if (StringUtils.isNotEmpty(action)) {
                apkFilter.addAction(action);
            }
        }
        apkFilter.setPriority(Integer.MAX_VALUE);
        broadcastManager.registerReceiver(apkReceiver, apkFilter);
    }

    public void registerSelfAction() {
        // Every activity listens on its own class name, so a sender can reach all registered
        // instances of one activity class.
        registerAction(getClass().getName());
    }

    public void registerAction(String action) {
        List<String> actions = new ArrayList<>();
        actions.add(action);
        registerActions(actions);
    }

    protected void onApkReceived(Context context, Intent intent) {

    }

    public void onFirstResume() {
        // Subclasses that override this must call super, or initialResume stays true and every
        // later resume is routed here too.
        initialResume = false;
    }

    public void onResumeAgain() {

    }

    @Override
    public void popBackStack() {
        onBackPressed();
    }

    // Hides the soft keyboard.
    @Override
    public void hideSoftInput() {
        View view = getWindow().peekDecorView();
        // Without a decor view or window token there is no window to hide the keyboard from.
        if (view != null && view.getWindowToken() != null) {
            InputMethodManager imm = (InputMethodManager)
                    getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    protected boolean isActivityResumed() {
        return resumed;
    }

    // Keeps the font scale fixed at 1 regardless of the system setting.
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        if (resources != null) {
            Configuration configuration = resources.getConfiguration();
            // Example: a system font scale of 1.3 is reset to 1 on the first call; later calls see
            // 1 and skip the update.
            if (configuration.fontScale != 1) {
                configuration.fontScale = 1;
                resources.updateConfiguration(configuration, resources.getDisplayMetrics());
            }
        }
        return resources;
    }

    protected Bundle getIntentBundle() {
        Intent intent = getIntent();
        if (intent != null) {
            // This is null when the starter put no bundle under key 0.
            return intent.getBundleExtra(SessionKeys.getKeyName(0));
        }
        return null;
    }

    // On the last activity, a second press within 3 seconds exits the app.
    @Override
    public void onBackPressed() {
        // AppManager's count is used, so with two or more tracked activities the normal back
        // behavior closes this one.
        if (AppManager.getInstance().getActivityCount() > 1) {
            super.onBackPressed();
        } else {
            long time = SystemClock.uptimeMillis();
            // Example: a press at 10000 ms stores the time and shows the tip; a press at 12000 ms
            // is 2000 ms later, under 3000, so the app exits.
            if (time - lastBackPressTime < 3000) {
                AppManager.getInstance().exitApp();
            } else {
                lastBackPressTime = time;
                ToastUtils.show(this, R.string.tip_double_click_exit);
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.fontScale != 1) {
            // Calling getResources again pins the new configuration's scale back to 1.
            getResources();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
        // Every activity is registered for its own class-name action from creation on.
        registerSelfAction();
    }

    @Override
    protected void onDestroy() {
        initialResume = true;
        if (apkReceiver != null && broadcastManager != null) {
            broadcastManager.unregisterReceiver(apkReceiver);
            // Clearing broadcastManager keeps a second pass from unregistering again; apkReceiver
            // is kept, so a later registerActions reuses it.
            broadcastManager = null;
        }
        AppManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared after super, so while paused ModuleFragmentActivity falls back to
        // commitAllowingStateLoss.
        resumed = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        if (initialResume) {
            onFirstResume();
        } else {
            onResumeAgain();
        }
    }

    // Shows the APK download result dialogs, then passes the broadcast on.
    private class ApkDownloadReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing type yields -1; that value, like any other besides 6001 and 6002, shows no
            // dialog, but onApkReceived is still called.
            switch (intent.getIntExtra("bd_apk_service_type", -1)) {
                case 6001:
                    ApkDdCompleteDialog.show(context,
                            getSupportFragmentManager(), isActivityResumed());
                    break;
                case 6002:
                    String errorInfo = intent.getStringExtra("errorInfo");
                    ApkDdErrorDialog.show(context, getSupportFragmentManager(), isActivityResumed(), errorInfo);
                    break;
            }
            onApkReceived(context, intent);
        }
    }
}
