/*
 * Shows the service provider for an install county. The county id comes from the intent, and
 * request 61 is posted from onFirstResume. A successful reply fills the company name, phone and
 * address texts. Tapping the contact row dials whatever number the phone text holds. A failed
 * lookup shows the reply and leaves the screen, and requests tagged with the activity are
 * cancelled in onDestroy.
 */
package com.quararo.administrator.gysharedwater.act.device;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.shawbevframe.util.BundleUtil;
import com.example.administrator.shawbevframe.util.StatusBarUtils;
import com.example.administrator.shawbevframe.util.StringUtils;
import com.example.administrator.shawbevframe.util.SystemUtil;
import com.example.administrator.shawbevframe.util.ToastUtils;
import com.example.administrator.shawbevframe.f.network.RequestManager;
import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.act.base.BaseActivity;
import com.quararo.administrator.gysharedwater.bean.resp.RespDeviceProvider;
import com.quararo.administrator.gysharedwater.json.ApiPaths;
import com.quararo.administrator.gysharedwater.json.GsonHelper;
import com.quararo.administrator.gysharedwater.json.RequestParams;

import org.json.JSONObject;

public class DeviceProviderActivity extends BaseActivity implements View.OnClickListener {

  /**
   * County id sent with request 61; it stays null when the screen is opened without an intent
   * bundle.
   */
  private Long installCountyId;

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
  @BindView(R.id.txv_company_name)
  TextView txvCompanyName;
  @BindView(R.id.txv_contact_number)
  TextView txvContactNumber;
  @BindView(R.id.txv_contacts_address)
  TextView txvContactsAddress;
  @BindView(R.id.lil_contact)
  LinearLayout lilContact;

  /********************************************************************
   *
   * 网络请求相关
   *
   ********************************************************************/

  @Override
  protected void showToast(int responseCode, String response) {
    // On failure the toast is shown and the screen closes through onBackPressed, since it has
    // nothing to display without provider data.
    super.showToast(responseCode, response);
    switch (responseCode) {
      //61：服务商信息请求
      case 61:
        dismissProgress();
        ToastUtils.show(this, response);
        onBackPressed();
        break;
      default:
        break;
    }
  }

  @Override
  protected void onRequestSuccess(int what, String response) {
    super.onRequestSuccess(what, response);
    switch (what) {
      case 61:
        // The texts are set only when parsing yields an object; a null result leaves them as they
        // were.
        RespDeviceProvider respDeviceProvider = GsonHelper
            .getInstance().fromJson(response, RespDeviceProvider.class);
        if (respDeviceProvider != null) {
          txvContactsAddress.setText(respDeviceProvider.getCompanyAddress());
          txvCompanyName.setText(respDeviceProvider.getCompanyName());
          txvContactNumber.setText(respDeviceProvider.getPhone());
        }
        break;
      default:
        break;
    }
  }

  @Override
  public void onFirstResume() {
    super.onFirstResume();
    // installCountyId was set in onCreate, which runs before any resume, so the request carries
    // the id from the intent, or null when no bundle came.
    String url = ApiPaths.getPath(61);
    JSONObject params = RequestParams.installCountyParams(installCountyId);
    RequestManager.getInstance(this)
        .postJson(this, 61, url, params, this);
  }

  @OnClick({R.id.imv_head_left, R.id.lil_contact})
  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.imv_head_left:
        onBackPressed();
        break;
      case R.id.lil_contact:
        // The number is read back from the text view, so dialing uses whatever the reply put
        // there. An empty value gets a toast instead of a call.
        String number = txvContactNumber.getText().toString();
        if (StringUtils.isEmpty(number)) {
          ToastUtils.show(this, "联系号码不存在");
        } else {
          SystemUtil.dialNumber(this, number);
        }
        break;
      default:
        break;
    }
  }

  /********************************************************************
   *
   * 初始化
   *
   ********************************************************************/

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_device_provider);
    // The header lines below use the bound views, so binding has to come first.
    ButterKnife.bind(this);
    StatusBarUtils.setTranslucent(this);
    StatusBarUtils.fitStatusBar(this, relHead);
    //头部标题设置
    imvHeadLeft.setVisibility(View.VISIBLE);
    txvHeadTitle.setText("服务商信息");
    //获取接收的数据
    Bundle bundle = getIntentBundle();
    if (bundle != null) {
      // Reads the "installCounty" key, with -1L passed to BundleUtil as the fallback.
      installCountyId = BundleUtil.getLongOrNull(bundle, "installCounty", -1L);
    }
  }

  @Override
  protected void onDestroy() {
    // Cancels requests tagged with this activity before teardown, so a late reply to 61 never
    // writes to views that are gone.
    RequestManager.getInstance(this).cancelRequest(this);
    super.onDestroy();
  }
}
