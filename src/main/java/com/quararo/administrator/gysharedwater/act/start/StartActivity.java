/*
 * Shows the launch screen for three seconds and then opens either the guide pages, when
 * UserSession reports a changed version, or the main screen, finishing itself. onCreate chooses
 * the message, onStart posts it with a delay, and onStop removes it, so the countdown restarts
 * each time the screen becomes visible.
 */
package com.quararo.administrator.gysharedwater.act.start;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.example.administrator.shawbevframe.storage.Logger;
import com.example.administrator.shawbevframe.storage.UserSession;
import com.example.administrator.shawbevframe.util.DelayedHandler;
import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.act.base.BaseActivity;
import com.quararo.administrator.gysharedwater.act.navi.MainActivity;

/*
 * 应用启动页面
 */
public class StartActivity extends BaseActivity {
    /**
     * A message with what 0 opens MainActivity and 1 opens GuidePagesActivity; any other value
     * does nothing.
     */
    DelayedHandler handler = new DelayedHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    startActivityWithBundleAndFinish(
                            MainActivity.class, null, true);
                    break;
                case 1:
                    startActivityWithBundleAndFinish(
                            GuidePagesActivity.class, null, true);
                    break;
            }
            return true;
        }
    });

    // Message to send after the delay while this screen is visible; -1 when none.
    private int jumpWhat = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the activity is not the root of its task, it finishes at once and jumpWhat stays
        // -1, so nothing is scheduled.
        if (! isTaskRoot()) {
            finish();
            return;
        }
        setContentView(R.layout.activity_start);
        Logger.getInstance().setLogEnabled(false);
        // 延迟跳转, 欢迎界面
        if (UserSession.isVersionChanged(this)) {
            jumpWhat = 1;
        } else {
            jumpWhat = 0;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (jumpWhat >= 0) {
            handler.sendEmptyMessageDelayed(jumpWhat, 3000L);
        }
    }

    @Override
    protected void onStop() {
        // Removing all pending messages stops the jump while the screen is hidden.
        handler.removeCallbacksAndMessages(null);
        super.onStop();
    }
}
