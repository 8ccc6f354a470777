/*
 * Login screen that inflates the login layout and switches the status bar to dark text, with no
 * other logic of its own.
 */
package com.quararo.administrator.gysharedwater.act.login;

import android.os.Bundle;

import com.example.administrator.shawbevframe.util.StatusBarUtils;
import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.act.base.BaseFragmentActivity;

public class LoginActivity extends BaseFragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android requires super.onCreate before the activity sets up its content.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        StatusBarUtils.setStatusBarDarkText(this);
    }
}
