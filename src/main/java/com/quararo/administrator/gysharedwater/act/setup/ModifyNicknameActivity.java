/*
 * Edits the user's nickname. onCreate binds views with ButterKnife, sets up the translucent
 * header, and fills the field from the "nickName" bundle value with the cursor at its end. Submit
 * trims the input, rejects an empty name, and otherwise posts a user-info update (43) with only
 * the nickname set. A successful reply opens the tips screen with the server's message and closes
 * this page; an error only clears the progress. Requests tagged with this activity are cancelled
 * on destroy.
 */
package com.quararo.administrator.gysharedwater.act.setup;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.shawbevframe.f.network.RequestManager;
import com.example.administrator.shawbevframe.util.StatusBarUtils;
import com.example.administrator.shawbevframe.util.StringUtils;
import com.example.administrator.shawbevframe.util.ToastUtils;
import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.act.account.TipsActivity;
import com.quararo.administrator.gysharedwater.act.base.BaseActivity;
import com.quararo.administrator.gysharedwater.bean.resp.BaseResp;
import com.quararo.administrator.gysharedwater.json.ApiPaths;
import com.quararo.administrator.gysharedwater.json.GsonHelper;
import com.quararo.administrator.gysharedwater.json.RequestParams;

import org.json.JSONObject;

/**
 * 修改昵称。PersonalActivity 以 "nickName" 传入当前昵称；提交走用户信息更新（43，op 1 昵称）。
 */
public class ModifyNicknameActivity extends BaseActivity implements View.OnClickListener {
    /**
     * ButterKnife.bind in onCreate fills these fields; they are null before that call.
     */
    @BindView(R.id.rel_head)
    RelativeLayout relHead;
    @BindView(R.id.imv_head_bg)
    ImageView imvHeadBg;
    @BindView(R.id.imv_head_left)
    ImageView imvHeadLeft;
    @BindView(R.id.txv_head_left_title)
    TextView txvHeadLeftTitle;
    @BindView(R.id.txv_head_title)
    TextView txvHeadTitle;
    @BindView(R.id.imv_head_right)
    ImageView imvHeadRight;
    @BindView(R.id.txv_head_right)
    TextView txvHeadRight;
    @BindView(R.id.edt_user_nickname)
    EditText edtUserNickname;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_nickname);
        // bind must run after setContentView so that the ids resolve in the inflated layout.
        ButterKnife.bind(this);

        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitStatusBar(this, relHead);

        imvHeadLeft.setVisibility(View.VISIBLE);
        txvHeadTitle.setText("修改昵称");

        Bundle bundle = getIntentBundle();
        if (bundle != null) {
            String nickName = bundle.getString("nickName");
            if (StringUtils.isNotEmpty(nickName)) {
                edtUserNickname.setText(nickName);
                // Placing the cursor after the last character lets the user append or delete
                // straight away.
                edtUserNickname.setSelection(nickName.length());
            }
        }
    }

    @Override
    protected void showToast(int urlKey, String message) {
        super.showToast(urlKey, message);
        switch (urlKey) {
            case 43:
                /* 修改个人信息 */
                dismissProgress();
                break;
        }
    }

    @Override
    protected void onRequestSuccess(int urlKey, String jsonResult) {
        super.onRequestSuccess(urlKey, jsonResult);
        switch (urlKey) {
            case 43:
                /* 修改个人信息 */
                BaseResp baseResp = GsonHelper.getInstance().fromJson(jsonResult, BaseResp.class);
                dismissProgress();
                // If Gson yields no BaseResp, the page stays open with the progress already gone.
                if (baseResp != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("TIPS_TITLE", "修改昵称");
                    bundle.putBoolean("SUCCESS_OR_FAIL", true);
                    // The tips screen shows the server's own message text rather than a fixed
                    // success string.
                    bundle.putString("TIPS_SUCCESS_OR_FAIL", baseResp.getMsg());
                    bundle.putString("TIPS_RETURN_BTN", "完成");
                    startActivityWithBundleAndFinish(TipsActivity.class, bundle, true);
                }
                break;
        }
    }

    /**
     * ButterKnife sends clicks on the back arrow and the submit button here, so onCreate sets no
     * click listeners.
     */
    @Override
    @OnClick({R.id.imv_head_left, R.id.btn_submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_head_left:
                onBackPressed();
                break;
            case R.id.btn_submit:
                // Trimming makes a name of only spaces count as empty and removes outer spaces
                // from the name that is sent.
                String nickName = edtUserNickname.getText().toString().trim();
                if (StringUtils.isEmpty(nickName)) {
                    ToastUtils.show(this, "请输入昵称");
                } else {
                    showProgress(null, false);
                    String url = ApiPaths.getUrl(43);
                    // op 1: 昵称，其余字段留空
                    JSONObject object = RequestParams.userInfoParams(1, null, nickName, null,
                            null, null, null, null);
                    // Request code 43 brings the reply back to the case 43 branches of
                    // onRequestSuccess and showToast.
                    RequestManager.getInstance(this).postJson(this, 43, url, object, this);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling first keeps a late reply from opening the tips screen for a destroyed page.
        RequestManager.getInstance(this).cancelRequest(this);
        super.onDestroy();
    }
}
