/*
 * A static info page. It makes the status bar translucent, pads the header below it, shows the
 * back arrow and title, and fills txv_version with the app's version name from ApkUtils. The back
 * arrow is the only click it handles.
 */
package com.quararo.administrator.gysharedwater.act.setup;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.administrator.shawbevframe.util.ApkUtils;
import com.example.administrator.shawbevframe.util.StatusBarUtils;
import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.act.base.BaseActivity;

/**
 * 关于我们：标题栏和当前版本号
 */
public class AboutUsActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);

        RelativeLayout relHead = findViewById(R.id.rel_head);
        StatusBarUtils.setTranslucent(this);
        // fitStatusBar pads this header only once, so calling it again on the same view changes
        // nothing.
        StatusBarUtils.fitStatusBar(this, relHead);

        ImageView imvHeadLeft = findViewById(R.id.imv_head_left);
        imvHeadLeft.setVisibility(View.VISIBLE);
        imvHeadLeft.setOnClickListener(this);
        ((TextView) findViewById(R.id.txv_head_title)).setText("关于我们");

        //版本号
        ((TextView) findViewById(R.id.txv_version)).setText(ApkUtils.getVersionName(this));
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow is registered with this listener, so no other id arrives here.
        switch (v.getId()) {
            case R.id.imv_head_left:
                onBackPressed();
                break;
        }
    }
}
