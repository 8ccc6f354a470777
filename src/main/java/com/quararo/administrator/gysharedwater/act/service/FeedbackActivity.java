/*
 * Collects feedback text and posts it to endpoint 6. onCreate sets up the translucent header, the
 * back arrow and the submit listener. Submit trims the text, rejects empty input with a toast, and
 * otherwise shows progress and posts. The reply arrives in onRequestSuccess or showToast under
 * request code 6, and both clear the progress; on success the page closes and a toast confirms it.
 * Requests tagged with this activity are cancelled in onDestroy.
 */
package com.quararo.administrator.gysharedwater.act.service;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.administrator.shawbevframe.f.network.RequestManager;
import com.example.administrator.shawbevframe.util.StatusBarUtils;
import com.example.administrator.shawbevframe.util.StringUtils;
import com.example.administrator.shawbevframe.util.ToastUtils;
import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.act.base.BaseActivity;
import com.quararo.administrator.gysharedwater.json.ApiPaths;
import com.quararo.administrator.gysharedwater.json.RequestParams;

import org.json.JSONObject;

/**
 * 意见反馈：输入内容后提交（6，{"msg"}），成功后返回。
 */
public class FeedbackActivity extends BaseActivity implements View.OnClickListener {

    private EditText edtFeedback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);

        RelativeLayout relHead = findViewById(R.id.rel_head);
        // The window is made translucent before the header is padded by the status bar height, so
        // the header content sits below the bar.
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitStatusBar(this, relHead);

        ImageView imvHeadLeft = findViewById(R.id.imv_head_left);
        imvHeadLeft.setVisibility(View.VISIBLE);
        imvHeadLeft.setOnClickListener(this);
        ((TextView) findViewById(R.id.txv_head_title)).setText("意见反馈");

        edtFeedback = findViewById(R.id.edt_feedback);
        findViewById(R.id.btn_submit).setOnClickListener(this);
    }

    @Override
    protected void showToast(int api, String error) {
        super.showToast(api, error);
        switch (api) {
            case 6:  //意见反馈
                dismissProgress();
                break;
        }
    }

    @Override
    protected void onRequestSuccess(int api, String result) {
        super.onRequestSuccess(api, result);
        switch (api) {
            case 6:  //意见反馈
                dismissProgress();
                // ToastUtils uses the application context, so the confirmation still shows after
                // this page has closed.
                onBackPressed();
                ToastUtils.show(this, "反馈已提交");
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_head_left:
                onBackPressed();
                break;
            case R.id.btn_submit:
                // Because the text is trimmed, input made only of spaces counts as empty.
                String msg = edtFeedback.getText().toString().trim();
                if (StringUtils.isEmpty(msg)) {
                    ToastUtils.show(this, "请输入反馈内容");
                } else {
                    showProgress(null, false);
                    String url = ApiPaths.getUrl(6);
                    JSONObject obj = RequestParams.msgParams(msg);
                    // Request code 6 ties the reply to the case 6 branches of showToast and
                    // onRequestSuccess.
                    RequestManager.getInstance(this).postJson(this, 6, url, obj, this);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling before super.onDestroy keeps a late feedback reply from reaching this
        // finished activity.
        RequestManager.getInstance(this).cancelRequest(this);
        super.onDestroy();
    }
}
