/*
 * Lets the user record the numeric ID of the user who recommended them. Submitting checks that the
 * trimmed input is a number, shows progress and sends it as a long in the user-info update request
 * (key 43). On success, the response is parsed for its message, which the tips screen displays
 * while this screen finishes. On failure, progress is dismissed and the server message is shown in
 * a toast.
 */
package com.quararo.administrator.gysharedwater.act.setup;

import android.os.Bundle;
import android.util.Log;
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
 * 设置推荐人ID
 */
public class SetUpRecommendIdActivity extends BaseActivity implements View.OnClickListener {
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
    @BindView(R.id.edt_recommend_id)
    EditText edtRecommendId;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_up_recommend_id);
        ButterKnife.bind(this);

        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitStatusBar(this, relHead);

        initView();
    }

    private void initView() {
        imvHeadLeft.setVisibility(View.VISIBLE);
        txvHeadTitle.setText("设置推荐人ID");
    }

    @Override
    protected void showToast(int urlKey, String message) {
        super.showToast(urlKey, message);
        switch (urlKey) {
            // On failure of the update, the progress shown by the submit click is cleared and the
            // message is shown here, in addition to super.showToast.
            case 43 :
                /* 修改个人信息 */
                dismissProgress();
                ToastUtils.show(this, message);
                break;
        }
    }

    @Override
    protected void onRequestSuccess(int urlKey, String jsonResult) {
        super.onRequestSuccess(urlKey, jsonResult);
        switch (urlKey) {
            case 43 :
                /* 修改个人信息 */
                BaseResp baseResp = GsonHelper.getInstance().fromJson(jsonResult, BaseResp.class);
                dismissProgress();
                // The tips text comes from the server's msg field, not a fixed string. If parsing
                // yields null, the screen stays open with progress already dismissed.
                if(baseResp != null){
                    Bundle bundle = new Bundle();
                    bundle.putString("TIPS_TITLE", "设置推荐人ID");
                    bundle.putBoolean("SUCCESS_OR_FAIL", true);
                    bundle.putString("TIPS_SUCCESS_OR_FAIL", baseResp.getMsg());
                    bundle.putString("TIPS_RETURN_BTN", "完成");
                    startActivityWithBundleAndFinish(TipsActivity.class, bundle, true);
                }
                break;
        }
    }

    @Override
    @OnClick({R.id.imv_head_left, R.id.btn_submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_head_left:
                onBackPressed();
                break;

            case R.id.btn_submit:
                /* 设置 */
                String recommendId = edtRecommendId.getText().toString().trim();
                // Only text that passes StringUtils.isNumber reaches Long.parseLong below.
                // Anything else just shows a toast and sends nothing.
                if (!StringUtils.isNumber(recommendId)) {
                    ToastUtils.show(this, "请输入用户ID");
                } else {
                    Log.e("hehe", "recommendId-- " + recommendId);
                    showProgress(null, false);
                    String url = ApiPaths.getUrl(43);
                    // Only the recommender ID is filled in. The other arguments are null, and the
                    // leading 3 is passed as given.
                    JSONObject object = RequestParams.userInfoParams(3, null, null, null,
                            Long.parseLong(recommendId), null, null, null);
                    RequestManager.getInstance(this).postJson(this, 43, url, object, this);
                }
                break;
        }
    }
}
