/*
 * Runs the settings screen: onCreate inflates the layout, binds the views, fits the header under
 * the status bar, and fills in the version name and the current internal cache size. Every tap on
 * the six bound ids arrives at onClick, which chooses an action by the view's id: opening a
 * sub-screen, starting a background cache clear, logging out to the login screen, or going back.
 * ClearCacheTask runs the clear off the main thread, then refreshes txvCache and hides the
 * progress indicator. onDestroy cancels the most recently started task if it is still running.
 */
package com.quararo.administrator.gysharedwater.act.setup;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.shawbevframe.f.network.RequestManager;
import com.example.administrator.shawbevframe.util.SpUtils;
import com.example.administrator.shawbevframe.util.StatusBarUtils;
import com.example.administrator.shawbevframe.util.ToastUtils;
import com.example.administrator.shawbevframe.util.ApkUtils;
import com.example.administrator.shawbevframe.manager.AppManager;
import com.example.administrator.shawbevframe.manager.CacheSizeUtils;
import com.example.administrator.shawbevframe.storage.SessionKeys;
import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.act.base.BaseActivity;
import com.quararo.administrator.gysharedwater.act.login.LoginActivity;
import com.quararo.administrator.gysharedwater.act.login.frg.LoginFragment;

import java.lang.ref.WeakReference;

/**
 * Use:设置
 */
public class SetUpActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.imv_head_left)
    ImageView imvHeadLeft;
    @BindView(R.id.imv_head_bg)
    ImageView imvHeadBg;
    @BindView(R.id.rel_head)
    RelativeLayout relHead;
    @BindView(R.id.imv_head_right)
    ImageView imvHeadRight;
    @BindView(R.id.txv_head_left_title)
    TextView txvHeadLeftTitle;
    @BindView(R.id.txv_head_title)
    TextView txvHeadTitle;
    @BindView(R.id.txv_head_right)
    TextView txvHeadRight;
    @BindView(R.id.txv_personal)
    TextView txvPersonal;
    @BindView(R.id.txv_pay_password)
    TextView txvPayPassword;
    @BindView(R.id.txv_version)
    TextView txvVersion;
    @BindView(R.id.txv_about_us)
    TextView txvAboutUs;
    @BindView(R.id.btn_out_account)
    Button btnOutAccount;
    @BindView(R.id.txv_cache)
    TextView txvCache;
    @BindView(R.id.lil_clear_cache)
    LinearLayout lilClearCache;


    /**
     * Only the latest task is held here: each clear-cache tap replaces it, so onDestroy can reach
     * only that latest one.
     */
    private ClearCacheTask cacheTask;

    /**
     * These six ids are the same six that the binding attaches listeners to; a clicked view whose
     * id matches no case falls through the switch and does nothing.
     */
    @OnClick({R.id.lil_clear_cache, R.id.btn_out_account, R.id.txv_about_us, R.id.txv_personal,
            R.id.txv_pay_password,R.id.imv_head_left})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txv_personal://个人资料
                startActivityWithBundle(PersonalActivity.class, null);
                break;
            case R.id.txv_pay_password://支付密码
                startActivityWithBundle(SetUpPayPwdActivity.class, null);
                break;
            case R.id.lil_clear_cache://清除缓存
                // A fresh task is needed on every tap because an AsyncTask can be executed only
                // once; execute() passes no parameters, and doInBackground ignores them.
                cacheTask = new ClearCacheTask(this);
                cacheTask.execute();
                break;
            case R.id.txv_about_us://关于我们
                startActivityWithBundle(AboutUsActivity.class, null);
                break;
            case R.id.btn_out_account://退出登录

                //清除用户缓存
                RequestManager.getInstance(this).setToken(this, "");

                //清除其他
                AppManager.getInstance().finishOtherActivities(this);

                // The login screen receives LoginFragment by class name with no extras; this runs
                // only after the token reset and the call that finishes the other activities.
                startActivityWithFragmentAndFinish(LoginActivity.class, LoginFragment.class.getName(),
                        null, true);
                break;
            case R.id.imv_head_left://返回
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_up);
        // bind must come after setContentView because it looks up views in the inflated content;
        // relHead is used by fitStatusBar, so the status-bar calls must follow bind.
        ButterKnife.bind(this);

        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitStatusBar(this, relHead);

        //设置标题
        imvHeadLeft.setVisibility(View.VISIBLE);
        txvHeadTitle.setText("设置");

        //获取版本号
        txvVersion.setText(ApkUtils.getVersionName(this));


        //获取缓存
        try {
            // If reading the size throws, the error is only printed, and txvCache keeps whatever
            // text the layout gave it.
            txvCache.setText(CacheSizeUtils.getFormattedInternalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A pending or finished task is left alone. A cancelled AsyncTask calls onCancelled
        // instead of onPostExecute, so showResult does not touch txvCache after the screen is
        // destroyed.
        if (cacheTask != null) {
            cacheTask.cancelIfRunning();
            cacheTask = null;
        }
    }

    /**
     * 异步清理缓存
     */
    private class ClearCacheTask extends AsyncTask<Integer, Void, Boolean> {
        /**
         * The context is held weakly, so get() returns null once the context has been collected.
         */
        private WeakReference<Context> contextRef;

        public ClearCacheTask(Context context) {
            this.contextRef = new WeakReference<Context>(context);
        }

        @Override
        protected Boolean doInBackground(Integer... params) {
            // The clear runs on the worker thread. If cancel(true) arrived during the clear, the
            // result is replaced by null below.
            boolean result = CacheSizeUtils.clearInternalCache(contextRef.get());

            if (isCancelled()) {
                return null;
            }

            return result;
        }

        public void cancelIfRunning() {
            // Only a RUNNING task is cancelled; true asks for the worker thread to be interrupted.
            if (this.getStatus() == Status.RUNNING) {
                this.cancel(true);
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // This runs on the main thread before doInBackground, so the progress indicator is up
            // for the whole clear.
            showProgress(null, false);
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            showResult(result);
        }

        /**
         * A null result skips everything, including dismissProgress. Any non-null result, false as
         * well as true, shows the completion toast, re-reads the cache size into txvCache and
         * dismisses the progress indicator.
         */
        protected void showResult(Boolean result) {
            if (result != null) {
                Context context = contextRef.get();
                ToastUtils.show(context, "清理完成");
                try {
                    txvCache.setText(CacheSizeUtils.getFormattedInternalCacheSize(context));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                dismissProgress();
            }
        }
    }
}
