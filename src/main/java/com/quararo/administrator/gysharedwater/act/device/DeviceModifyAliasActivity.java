/*
 * Lets the user rename one device. The device id comes from the launching intent, and the trimmed
 * alias is checked on save and posted as request 62. On success the reply's message goes to
 * TipsActivity. The progress dialog opened in onClick is closed by whichever of showToast or
 * onRequestSuccess receives code 62.
 */
package com.quararo.administrator.gysharedwater.act.device;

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

import com.example.administrator.shawbevframe.util.BundleUtil;
import com.example.administrator.shawbevframe.util.StatusBarUtils;
import com.example.administrator.shawbevframe.util.StringUtils;
import com.example.administrator.shawbevframe.util.ToastUtils;
import com.example.administrator.shawbevframe.f.network.RequestManager;
import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.act.account.TipsActivity;
import com.quararo.administrator.gysharedwater.act.base.BaseActivity;
import com.quararo.administrator.gysharedwater.bean.resp.BaseResp;
import com.quararo.administrator.gysharedwater.json.ApiPaths;
import com.quararo.administrator.gysharedwater.json.GsonHelper;
import com.quararo.administrator.gysharedwater.json.RequestParams;

import org.json.JSONObject;

public class DeviceModifyAliasActivity extends BaseActivity implements View.OnClickListener {

  /**
   * Device id sent with the rename request; it stays null when the screen is opened without an
   * intent bundle.
   */
  private Long deviceId;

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
  @BindView(R.id.edit_device_alias)
  EditText editDeviceAlias;
  @BindView(R.id.btn_save)
  Button btnSave;

  @Override
  protected void showToast(int responseCode, String response) {
    // The base handling runs first. This screen only adds closing the progress dialog from
    // onClick, so a failed save does not leave it spinning, and showing the reply text.
    super.showToast(responseCode, response);
    switch (responseCode) {
      //62：修改设备信息请求
      case 62:
        dismissProgress();
        ToastUtils.show(this, response);
        break;
      default:
        break;
    }
  }

  @Override
  protected void onRequestSuccess(int what, String response) {
    super.onRequestSuccess(what, response);
    switch (what) {
      case 62:
        // The reply is parsed only so its message can become TIPS_SUCCESS_OR_FAIL on the tips
        // screen. SUCCESS_OR_FAIL is fixed to true because this branch handles only the success
        // callback for code 62.
        BaseResp baseResp = GsonHelper.getInstance().fromJson(response, BaseResp.class);
        dismissProgress();
        Bundle bundle = new Bundle();
        bundle.putString("TIPS_TITLE", "设备信息");
        bundle.putBoolean("SUCCESS_OR_FAIL", true);
        bundle.putString("TIPS_SUCCESS_OR_FAIL", baseResp.getMsg());
        bundle.putString("TIPS_INFO", "设备别名已修改");
        bundle.putString("TIPS_RETURN_BTN", "完成");
        // The result bundle goes to TipsActivity through the BaseActivity helper, with the true
        // flag passed as given.
        startActivityWithBundleAndFinish(TipsActivity.class, bundle, true);
        break;
      default:
        break;
    }
  }

  @OnClick({R.id.imv_head_left, R.id.btn_save})
  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.imv_head_left:
        onBackPressed();
        break;
      case R.id.btn_save:
        // Input is trimmed before the check, so "  pump 1  " is sent as "pump 1" (6 characters),
        // and a field holding only spaces counts as empty.
        String alias = editDeviceAlias.getText().toString().trim();
        // Accepts 1 to 10 characters after trimming; length() counts UTF-16 units. An 11-character
        // alias gets the toast and returns before any dialog or request.
        if (StringUtils.isEmpty(alias) || alias.length() > 10) {
          ToastUtils.show(this, "请输入1-10个字符的设备别名");
          return;
        }
        // Shown only after validation passes, so each dialog opened here is matched by a code-62
        // callback that dismisses it.
        showProgress(null, false);
        String url = ApiPaths.getPath(62);
        //类型 0：修改设备别名
        JSONObject params =
            RequestParams.deviceAliasParams(0, deviceId, alias, null, null);
        // The same code 62 tags the request, so the reply comes back into the case 62 branches
        // above.
        RequestManager.getInstance(this)
            .postJson(this, 62, url, params, this);
        break;
      default:
        break;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_device_modify_alias);
    // Views are null until bound, and the lines below use relHead, imvHeadLeft and txvHeadTitle,
    // so binding must come first.
    ButterKnife.bind(this);
    StatusBarUtils.setTranslucent(this);
    StatusBarUtils.fitStatusBar(this, relHead);
    //头部标题设置
    imvHeadLeft.setVisibility(View.VISIBLE);
    txvHeadTitle.setText("设备别名");
    //获取接收的数据
    Bundle bundle = getIntentBundle();
    if (bundle != null) {
      // Only the "userDeviceId" key is read, with -1L passed to BundleUtil as the fallback.
      deviceId = BundleUtil.getLongOrNull(bundle, "userDeviceId", -1L);
    }
  }
}
