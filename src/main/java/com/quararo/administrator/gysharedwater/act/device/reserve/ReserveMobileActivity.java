/*
 * Screen for booking a service order on one of the user's devices. The user supplies a date, a
 * target area from a separate area picker, contact details, a detailed address, a description and
 * photos. Choosing a device sends two requests: the reply to one fills the fee, and the reply to
 * the other shows the device's current install address. Photos come from the TakePhoto library and
 * each is uploaded at once, with the reply stored in the image adapter at the slot that was
 * tapped. Network replies and errors return by request code to onRequestSuccess and showToast. A
 * keyboard listener pads and scrolls the form so the focused field stays visible.
 */
package com.quararo.administrator.gysharedwater.act.device.reserve;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.shawbevframe.keyboard.KeyboardListener;
import com.example.administrator.shawbevframe.keyboard.KeyboardUtils;
import com.example.administrator.shawbevframe.storage.CacheDirs;
import com.example.administrator.shawbevframe.storage.Logger;
import com.example.administrator.shawbevframe.f.network.RequestManager;
import com.example.administrator.shawbevframe.util.DecimalUtil;
import com.example.administrator.shawbevframe.util.StatusBarUtils;
import com.example.administrator.shawbevframe.util.StringUtils;
import com.example.administrator.shawbevframe.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.act.area.AreaActivity;
import com.quararo.administrator.gysharedwater.act.area.frg.AreaFragment;
import com.quararo.administrator.gysharedwater.act.base.BaseActivity;
import com.quararo.administrator.gysharedwater.act.device.dialog.SelectDeviceDialog;
import com.quararo.administrator.gysharedwater.act.device.reserve.detail.MobileDetailFragment;
import com.quararo.administrator.gysharedwater.act.dialog.date.DateDialog;
import com.quararo.administrator.gysharedwater.act.mall.adapter.AddImgAdapter;
import com.quararo.administrator.gysharedwater.act.setup.dialog.TakePhotoDialog;
import com.quararo.administrator.gysharedwater.bean.AreaBean;
import com.quararo.administrator.gysharedwater.bean.DeviceBean;
import com.quararo.administrator.gysharedwater.bean.UserDeviceDetailBean;
import com.quararo.administrator.gysharedwater.bean.resp.RespCalculateFee;
import com.quararo.administrator.gysharedwater.bean.resp.RespReserveOrder;
import com.quararo.administrator.gysharedwater.bean.resp.RespUpLoadFile;
import com.quararo.administrator.gysharedwater.bean.resp.RespUserDeviceDetail;
import com.quararo.administrator.gysharedwater.json.ApiPaths;
import com.quararo.administrator.gysharedwater.json.GsonHelper;
import com.quararo.administrator.gysharedwater.json.RequestParams;
import com.quararo.administrator.gysharedwater.wxapi.WXPayEntryActivity;

import java.io.File;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.permission.InvokeListener;
import org.devio.takephoto.permission.PermissionManager;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;
import org.json.JSONObject;

public class ReserveMobileActivity extends BaseActivity implements View.OnClickListener,
    View.OnFocusChangeListener, KeyboardListener, SelectDeviceDialog.OnDeviceChosenListener,
    DateDialog.DateSelectListener, AddImgAdapter.AddImgItemClickListener, TakePhotoDialog.TakePhotoListener,
    TakePhoto.TakeResultListener, InvokeListener {

  /**
   * The window y of the focused field when the keyboard first covered it. 0 means not yet
   * recorded, and the value is reset to 0 when the keyboard closes.
   */
  private int savedScrollY;
  private TakePhoto takePhoto;
  /**
   * Invocation held while the TakePhoto library waits for a runtime permission answer;
   * onRequestPermissionsResult hands it back to the library.
   */
  private InvokeParam pendingInvokeParam;

  /**
   * Set by onChosen. While modelId is null, submit stops at its first check.
   */
  private Long modelId;
  private Long userDeviceId;
  private Long reserveTime;
  /**
   * The adapter slot the user tapped. It is used when the upload reply under code 15 arrives, to
   * place the image.
   */
  private int imgPosition;
  /**
   * Filled from the area picker result by list index. provinceCode is required for submit; city
   * and district may stay null.
   */
  private Long provinceCode;
  private Long cityCode;
  private Long districtCode;
  /**
   * The last field that gained focus. The keyboard handler does nothing until some field has
   * focus.
   */
  private View focusedView;
  /**
   * True while the keyboard is treated as open, so repeated zero-height reports undo the scroll
   * only once.
   */
  private boolean keyboardShown = false;

  private AddImgAdapter imgAdapter;

  /**
   * These fields are filled by ButterKnife.bind in onCreate. Each id must exist in
   * activity_reserve_mobile, and no field may be used before that call.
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
  @BindView(R.id.txv_equipment)
  TextView txvEquipment;
  @BindView(R.id.txv_reserve_time)
  TextView txvReserveTime;
  @BindView(R.id.txv_address_hint)
  TextView txvAddressHint;
  @BindView(R.id.edt_name)
  EditText edtName;
  @BindView(R.id.edt_mobile)
  EditText edtMobile;
  @BindView(R.id.edt_mobile_address)
  EditText edtMobileAddress;
  @BindView(R.id.edt_service_content)
  EditText edtServiceContent;
  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;
  @BindView(R.id.lil_content)
  LinearLayout lilContent;
  @BindView(R.id.lil_equipment)
  LinearLayout lilEquipment;
  @BindView(R.id.lil_time)
  LinearLayout lilTime;
  @BindView(R.id.lil_mobile_machine)
  LinearLayout lilMobileMachine;
  @BindView(R.id.scroll_view)
  NestedScrollView scrollView;
  @BindView(R.id.btn_submit)
  Button btnSubmit;
  @BindView(R.id.txv_mobile_machine)
  TextView txvMobileMachine;
  @BindView(R.id.txv_mobile_hint)
  TextView txvMobileHint;
  @BindView(R.id.txv_money)
  TextView txvMoney;
  @BindView(R.id.txv_fee_name)
  TextView txvFeeName;
  @BindView(R.id.txv_address)
  TextView txvAddress;

  /**
   * Builds a unique file for the camera to write into, in a temp folder of the app cache dir and
   * named by the current time in milliseconds. The folder is created on first use.
   */
  private Uri buildCaptureUri() {
    File file = new File(CacheDirs.getTzwyDirPath(this, 0), File.separator + "temp" + File.separator + System.currentTimeMillis() + ".jpg");
    if (!file.getParentFile().exists()) {
      file.getParentFile().mkdirs();
    }
    return Uri.fromFile(file);
  }

  /**
   * Compression limits passed to the library: at most 100 * 1024 = 102400 bytes and 800 pixels.
   */
  private CompressConfig buildCompressConfig() {
    return new CompressConfig.Builder()
            .setMaxSize(100 * 1024)
            .setMaxPixel(800)
            .create();
  }

  /**
   * Created lazily and wrapped in a proxy bound to this activity as InvokeListener, so the
   * library's permission checks pass through invoke. onCreate calls this first, which is why the
   * photo callbacks can use the field directly.
   */
  public TakePhoto getTakePhoto() {
    if (takePhoto == null) {
      takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
    }
    return takePhoto;
  }

  /**
   * A height above 500 counts as an open keyboard: the content is padded by that height, and if
   * the field's bottom lies below the window the view scrolls down by the overlap. Example: a
   * window of 1000 and a field with top 950 and height 80 give an overlap of 30, and 950 is saved.
   * On height 0 the field sits at 920, so deltaY = 950 - 920 = 30 and the view scrolls back by 30
   * before the padding is removed. Heights from 1 to 500 are ignored.
   */
  @Override
  public void onKeyboardChanged(int keyboardHeight, int windowHeight) {
    if (focusedView != null) {
      //判断显示键盘
      if (keyboardHeight > 500) {
        lilContent.setPadding(0, 0, 0, keyboardHeight);
        keyboardShown = true;
//        获取焦点绝对坐标
        int[] locaton = new int[2];
        focusedView.getLocationInWindow(locaton);
//        如果焦点被底部控件遮挡
        if (locaton[1] + focusedView.getHeight() > windowHeight) {
//          防止重复获取
          if (savedScrollY == 0) {
            savedScrollY = locaton[1];
          }
          scrollView.scrollTo(0, scrollView.getScrollY() + locaton[1] + focusedView.getHeight() - windowHeight);
        }
      } else if (keyboardHeight == 0) {
        //        如果多次关闭焦点，防止重复执行
        if (!keyboardShown) {
          return;
        }
        keyboardShown = false;
        int[] locaton = new int[2];
//        获取焦点绝对坐标
        focusedView.getLocationInWindow(locaton);
        int deltaY = savedScrollY - locaton[1];
        if (deltaY > 0) {
          scrollView.scrollTo(0, scrollView.getScrollY() - deltaY);
        }
        lilContent.setPadding(0, 0, 0, keyboardHeight);
        savedScrollY = 0;
      }
    }
  }

  @Override
  public void onDateSelected(int year, int monthOfYear, int dayOfMonth) {
    Calendar calendar = Calendar.getInstance();
    calendar.set(year, monthOfYear - 1, dayOfMonth);
    reserveTime = calendar.getTimeInMillis();
    StringBuffer stringBuffer = new StringBuffer().append(year).append("年").append(monthOfYear).append("月").append(dayOfMonth).append("日");
    txvReserveTime.setText(stringBuffer.toString());
  }

  @Override
  protected void showToast(int requestCode, String errMsg) {
    super.showToast(requestCode, errMsg);
    switch (requestCode) {
      case 13:
      case 14:
      case 15:
        dismissProgress();
        ToastUtils.show(this, errMsg);
        break;
    }
  }

  @Override
  public void onChosen(DeviceBean deviceBean) {
    txvEquipment.setText(deviceBean.getBrandsModelName());
    modelId = deviceBean.getModelId();
    userDeviceId = deviceBean.getUserDeviceId();

    showProgress(null, false);
    String url = ApiPaths.getUrl(13);
    JSONObject jsonParams = RequestParams.reserveParams(1, deviceBean.getModelId(), deviceBean.getUserDeviceId(), null);
    RequestManager.getInstance(this).postJson(this, 13, url, jsonParams, this);

    String url2 = ApiPaths.getUrl(58);
    JSONObject jsonParams2 = RequestParams.deviceImeiParams(deviceBean.getUserDeviceId(), null);
    RequestManager.getInstance(this).postJson(this, 58, url2, jsonParams2, this);
  }

  @Override
  public void onAddImgClick(int position) {
    imgPosition = position;
    TakePhotoDialog.show(this, getSupportFragmentManager(), this, isActivityResumed());
  }

  @Override
  public void onRequestSuccess(int requestCode, String result) {
    super.onRequestSuccess(requestCode, result);
    switch (requestCode) {
      case 13:
        RespCalculateFee respCalculateFee = GsonHelper.getInstance().fromJson(result, RespCalculateFee.class);
        if (respCalculateFee != null) {
          // Falls back to the fee_ss string when no description is returned.
          txvFeeName.setText(StringUtils.isEmpty(respCalculateFee.getFeeDescription()) ? getString(R.string.fee_ss) : respCalculateFee.getFeeDescription());
          txvMoney.setText(DecimalUtil.formatDecimal(String.valueOf(respCalculateFee.getFee()), 2, 4));
        }
        dismissProgress();
        break;
      case 14:
        RespReserveOrder respReserveOrder = GsonHelper.getInstance().fromJson(result, RespReserveOrder.class);
        dismissProgress();
        if (respReserveOrder != null) {
          Bundle bundle1 = new Bundle();
          bundle1.putLong("orderId", respReserveOrder.getOrderId());
          // Passes the new order id to the detail fragment and finishes this screen, so back does
          // not return to the filled form.
          startActivityWithFragmentAndFinish(WXPayEntryActivity.class, MobileDetailFragment.class.getName(), bundle1, true);
        }
        break;
      case 15:
        RespUpLoadFile respUpLoadFile = GsonHelper.getInstance().fromJson(result, RespUpLoadFile.class);
        dismissProgress();
        if (respUpLoadFile != null) {
          imgAdapter.setImage(imgPosition, respUpLoadFile);
        }
        break;
      case 58:
        RespUserDeviceDetail respUserDeviceDetail = GsonHelper.getInstance().fromJson(result, RespUserDeviceDetail.class);
        if (respUserDeviceDetail != null) {
          UserDeviceDetailBean userDeviceDetailBean = respUserDeviceDetail.getData();
          if (userDeviceDetailBean != null) {
            // The two parts are joined with no separator.
            String address = userDeviceDetailBean.getInstallPCC() + userDeviceDetailBean.getInstallAddress();
            txvAddress.setText(address);
          }
        }
        break;
      default:
        break;
    }
  }

  @Override
  public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
    PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
    if (PermissionManager.TPermissionType.WAIT.equals(type)) {
      this.pendingInvokeParam = invokeParam;
    }
    return type;
  }

  @Override
  public void onPhotographClick() {
    CompressConfig config = buildCompressConfig();
    takePhoto.onEnableCompress(config, true);
    takePhoto.onPickFromCapture(buildCaptureUri());
  }

  @Override
  public void onAlbumClick() {
    CompressConfig config = buildCompressConfig();
    takePhoto.onEnableCompress(config, true);
    takePhoto.onPickFromGallery();
  }

  @Override
  public void takeCancel() {
  }

  @Override
  public void takeFail(TResult result, String msg) {
    ToastUtils.show(this, msg);
    Logger.getInstance().log(getClass().getName(), msg);
  }

  @Override
  public void takeSuccess(TResult result) {
    showProgress(null, false);
    Map<String, String> params = new HashMap<>();
    params.put("path", "/reserve/{yyyyMM}");
    String url = ApiPaths.getUrl(15);
    RequestManager.getInstance(this).upload(this, 15, url, "file", new File(result.getImage().getCompressPath()), "", params, this);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == Activity.RESULT_OK) {
//      页面返回处理
      if (requestCode == 838) {
        if (data != null) {
          String areasJson = data.getStringExtra("result");
          List<AreaBean> areaBeans = (List<AreaBean>) GsonHelper.getInstance().fromJson(areasJson, new TypeToken<List<AreaBean>>() {
          }.getType());
          // Cleared first so a shorter selection cannot keep codes from an earlier one.
          provinceCode = null;
          cityCode = null;
          districtCode = null;
          StringBuffer stringBuffer = new StringBuffer();
          if (areaBeans != null && areaBeans.size() > 0) {
            // Position decides the level: index 0 is province, 1 city and 2 district, and later
            // items only add their name. A null item is skipped but still uses up its index, so
            // that level stays null. Names are concatenated without separators for the label.
            for (int i = 0; i < areaBeans.size(); i++) {
              AreaBean areaBean = areaBeans.get(i);
              if (areaBean != null) {
                switch (i) {
                  case 0:
                    provinceCode = areaBean.getAdcode();
                    break;
                  case 1:
                    cityCode = areaBean.getAdcode();
                    break;
                  case 2:
                    districtCode = areaBean.getAdcode();
                    break;
                }
                stringBuffer.append(areaBean.getCityName());
              }
            }
          }
          txvMobileMachine.setText(stringBuffer.toString());
        }
      } else {
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
      }
    }
  }

  @OnClick({R.id.lil_equipment, R.id.lil_mobile_machine, R.id.lil_time, R.id.imv_head_left, R.id.btn_submit})
  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.imv_head_left:
        onBackPressed();
        break;
      case R.id.lil_equipment:
        Bundle bundle = new Bundle();
        bundle.putInt("reserveOrdersType", 1);
        SelectDeviceDialog.show(this, getSupportFragmentManager(), bundle, this, isActivityResumed());
        break;
      case R.id.lil_time:
        DateDialog.show(this, getSupportFragmentManager(), this, isActivityResumed());
        break;
      case R.id.lil_mobile_machine:
        Bundle bundle1 = new Bundle();
        // Passes level 3 to the picker, whose result comes back under request code 838.
        bundle1.putInt("level", 3);
        startActivityForResultWithFragment(AreaActivity.class, 838, AreaFragment.class.getName(), bundle1);
        break;
      case R.id.btn_submit:
        // Checks run in order and the first failure sets the message: device, date, name, a valid
        // mobile number, area, then detailed address. Service content may be empty. Only when all
        // pass is the order sent, and the break in that branch skips the toast below.
        String toastRemind = null;
        if (StringUtils.isNull(modelId)) {
          toastRemind = "请选择安装设备";
        } else if (StringUtils.isNull(reserveTime)) {
          toastRemind = "请选择预约时间";
        } else {
          String name = edtName.getText().toString().trim();
          if (StringUtils.isEmpty(name)) {
            toastRemind = "联系人不能为空";
          } else {
            String mobile = edtMobile.getText().toString().trim();
            if (!StringUtils.isMobile(mobile)) {
              toastRemind = "请输入正确联系号码";
            } else if (StringUtils.isNull(provinceCode)) {
              toastRemind = "请选择移机区域";
            } else {
              String address = edtMobileAddress.getText().toString().trim();
              if (StringUtils.isEmpty(address)) {
                toastRemind = "请输入详细联系移机地址";
              } else {
                String content = edtServiceContent.getText().toString().trim();
                showProgress(null, false);
                String url = ApiPaths.getUrl(14);
                JSONObject jsonParams = RequestParams.orderCreateParams(1, modelId, userDeviceId, null, reserveTime, name, mobile, provinceCode, cityCode, districtCode, address, content, imgAdapter.joinImageSrcs(), null);
                RequestManager.getInstance(this).postJson(this, 14, url, jsonParams, this);
                break;
              }
            }
          }
        }
        ToastUtils.show(this, toastRemind);
        break;
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The library restores its state from the bundle before the base class runs. This call also
    // creates the takePhoto field that the photo callbacks use.
    getTakePhoto().onCreate(savedInstanceState);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_reserve_mobile);
    ButterKnife.bind(this);
    StatusBarUtils.setTranslucent(this);
    StatusBarUtils.fitStatusBar(this, relHead);
    // All four editable fields report focus so the keyboard handler knows which one to keep
    // visible.
    edtMobileAddress.setOnFocusChangeListener(this);
    edtMobile.setOnFocusChangeListener(this);
    edtName.setOnFocusChangeListener(this);
    edtServiceContent.setOnFocusChangeListener(this);
    KeyboardUtils.listenKeyboard(this, this);
    imvHeadLeft.setVisibility(View.VISIBLE);
    txvHeadTitle.setText("预约内容");

    imgAdapter = new AddImgAdapter(this, this);
    // Nested scrolling is turned off so the horizontal image row does not take part in the outer
    // NestedScrollView's scrolling.
    recyclerView.setNestedScrollingEnabled(false);
    recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    recyclerView.setAdapter(imgAdapter);
  }

  @Override
  protected void onDestroy() {
    // Cancels the requests tagged with this activity before teardown.
    RequestManager.getInstance(this).cancelRequest(this);
    super.onDestroy();
  }

  @Override
  public void onFocusChange(View view, boolean b) {
    if (b) {
      focusedView = view;
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    // Passes permission answers to the library helper together with the invocation kept by invoke.
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    PermissionManager.handlePermissionsResult(this, type, pendingInvokeParam, this);
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    getTakePhoto().onSaveInstanceState(outState);
    super.onSaveInstanceState(outState);
  }
}
