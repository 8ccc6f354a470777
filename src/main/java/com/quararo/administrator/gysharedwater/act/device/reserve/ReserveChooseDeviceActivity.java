/*
 * Shows a list of devices fetched from the server and returns the one the user taps to the calling
 * activity. onCreate reads the reserveOrdersType extra, binds the views, builds the list in
 * initView and then posts the device-list request with request code 7. The JSON reply arrives in
 * onRequestSuccess, where it is parsed into RespDevice and given to the adapter. A tap on a row
 * fires the adapter's listener, which puts the device's brandsModelName and modelId into the
 * result Intent and closes the screen.
 */
package com.quararo.administrator.gysharedwater.act.device.reserve;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.shawbevframe.controls.ListDividerDecoration;
import com.example.administrator.shawbevframe.f.network.RequestManager;
import com.example.administrator.shawbevframe.util.StatusBarUtils;
import com.example.administrator.shawbevframe.util.ToastUtils;
import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.act.base.BaseActivity;
import com.quararo.administrator.gysharedwater.act.device.reserve.adapter.ReserveChooseDeviceAdapter;
import com.quararo.administrator.gysharedwater.bean.DeviceBean;
import com.quararo.administrator.gysharedwater.bean.resp.RespDevice;
import com.quararo.administrator.gysharedwater.json.ApiPaths;
import com.quararo.administrator.gysharedwater.json.GsonHelper;
import com.quararo.administrator.gysharedwater.json.RequestParams;

import org.json.JSONObject;

public class ReserveChooseDeviceActivity extends BaseActivity {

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
  @BindView(R.id.recycler_view)
  RecyclerView mRecyclerView;

  /**
   * Sent as the request parameter for the device list. It stays 0 when the launch bundle is
   * missing or lacks the key.
   */
  private int reserveOrdersType;

  /**
   * Created in initView and used by onRequestSuccess, so initView must run before any response can
   * arrive.
   */
  private ReserveChooseDeviceAdapter adapter;

  private void initView() {
    txvHeadTitle.setText("选择设备");
    txvHeadRight.setText("确认");
    // INVISIBLE keeps the header's layout space for the confirm button while hiding it, because
    // choosing is done by tapping a row.
    txvHeadRight.setVisibility(View.INVISIBLE);

    adapter = new ReserveChooseDeviceAdapter(this);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    mRecyclerView.addItemDecoration(
        new ListDividerDecoration(2, ContextCompat.getColor(this, R.color.color_f7f7f7)));
    mRecyclerView.setAdapter(adapter);

    adapter.setOnDeviceChosenListener(new ReserveChooseDeviceAdapter.OnDeviceChosenListener() {
      @Override
      public void onDeviceChosen(DeviceBean deviceBean) {
        // A null choice is ignored and the screen stays open. Otherwise the caller's
        // onActivityResult receives RESULT_OK with both extras.
        if (deviceBean != null) {
          Log.e("hehe", "deviceBean != null");
          Intent data = new Intent();
          data.putExtra("brandsModelName", deviceBean.getBrandsModelName());
          data.putExtra("modelId", deviceBean.getModelId());
          setResult(RESULT_OK, data);
          finish();
        }
      }
    });
  }

  @Override
  protected void showToast(int requestCode, String msg) {
    super.showToast(requestCode, msg);
    // Besides the base handling, every message is also shown as a toast, whatever the request
    // code.
    ToastUtils.show(this, msg);
  }

  @Override
  public void onRequestSuccess(int requestCode, String data) {
    super.onRequestSuccess(requestCode, data);

    // Only code 7, the code requestDeviceList sends, is handled here. A reply that Gson parses to
    // null leaves the list unchanged.
    if (requestCode == 7) {
      Log.e("hehe", "chooseDevice---  " + data);
      RespDevice respDevice = GsonHelper.getInstance().fromJson(data, RespDevice.class);
      if (respDevice != null) {
        adapter.setDevices(respDevice.getList());
      }
    }
  }

  private void requestDeviceList() {
    String url = ApiPaths.getUrl(7);
    JSONObject reqParams = RequestParams.reserveTypeParams(reserveOrdersType);
    // The activity passes itself as the callback, so the reply comes back to onRequestSuccess or
    // showToast with code 7.
    RequestManager.getInstance(this).postJson(this, 7, url, reqParams, this);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_reserve_choose_device);

    Bundle bundle = getIntentBundle();
    if (bundle != null) {
      reserveOrdersType = bundle.getInt("reserveOrdersType", 0);
    }

    // Binding must come before fitStatusBar and initView, because both use relHead and the other
    // bound header and list views.
    ButterKnife.bind(this);
    StatusBarUtils.setTranslucent(this);
    StatusBarUtils.fitStatusBar(this, relHead);

    initView();
    requestDeviceList();
  }
}
