/*
 * Shows a web page inside the app. The layout's WebView runs with JavaScript enabled and loads the
 * "url" string from the bundle returned by getIntentBundle.
 */
package com.quararo.administrator.gysharedwater.act;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.act.base.BaseActivity;

/**
 * 网页页面：显示 keyBundle 中 "url" 的网页（广告、服务流程、帮助中心）
 */
public class UrlActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_url);
        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // 页面内的链接仍在本页面打开
        webView.setWebViewClient(new WebViewClient());

        Bundle bundle = getIntentBundle();
        // With no bundle, or no "url" key in it, nothing is loaded and the WebView stays blank.
        if (bundle != null) {
            String url = bundle.getString("url");
            if (url != null) {
                webView.loadUrl(url);
            }
        }
    }
}
