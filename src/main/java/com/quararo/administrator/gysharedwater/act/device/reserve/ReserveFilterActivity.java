/*
 * Books a filter replacement: the user arrives with a device from the intent bundle or picks one,
 * chooses a date, enters contact details, ticks filters, adds optional photos and submits an
 * order. Each network call goes through RequestManager with an integer code that also selects the
 * URL. Replies come back to onRequestSuccess and errors to showToast, both switching on that code:
 * 60 loads device details, 13 prices the chosen filters, 14 creates the order and 15 uploads a
 * photo. Photo capture uses a TakePhoto instance that must receive the lifecycle, result and
 * permission callbacks. Keyboard callbacks pad and scroll the form so the focused field stays
 * visible.
 */
package com.quararo.administrator.gysharedwater.act.device.reserve;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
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

import com.example.administrator.shawbevframe.controls.ListDividerDecoration;
import com.example.administrator.shawbevframe.util.DecimalUtil;
import com.example.administrator.shawbevframe.util.StatusBarUtils;
import com.example.administrator.shawbevframe.util.StringUtils;
import com.example.administrator.shawbevframe.util.ToastUtils;
import com.example.administrator.shawbevframe.keyboard.KeyboardListener;
import com.example.administrator.shawbevframe.keyboard.KeyboardUtils;
import com.example.administrator.shawbevframe.f.network.RequestManager;
import com.example.administrator.shawbevframe.storage.Logger;
import com.example.administrator.shawbevframe.storage.CacheDirs;
import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.act.base.BaseActivity;
import com.quararo.administrator.gysharedwater.act.device.dialog.SelectDeviceDialog;
import com.quararo.administrator.gysharedwater.act.device.reserve.adapter.ReserveFilterAdapter;
import com.quararo.administrator.gysharedwater.act.device.reserve.detail.FilterDetailFragment;
import com.quararo.administrator.gysharedwater.act.dialog.date.DateDialog;
import com.quararo.administrator.gysharedwater.act.mall.adapter.AddImgAdapter;
import com.quararo.administrator.gysharedwater.act.setup.dialog.TakePhotoDialog;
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

public class ReserveFilterActivity extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener,
    KeyboardListener, SelectDeviceDialog.OnDeviceChosenListener, ReserveFilterAdapter.OnFilterChangedListener,
    DateDialog.DateSelectListener, AddImgAdapter.AddImgItemClickListener, TakePhotoDialog.TakePhotoListener,
    TakePhoto.TakeResultListener, InvokeListener {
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
  @BindView(R.id.scroll_view)
  NestedScrollView scrollView;
  @BindView(R.id.lil_content)
  LinearLayout lilContent;
  @BindView(R.id.lil_equipment)
  LinearLayout lilEquipment;
  @BindView(R.id.txv_equipment)
  TextView txvEquipment;
  @BindView(R.id.lil_time)
  LinearLayout lilTime;
  @BindView(R.id.txv_reserve_time)
  TextView txvReserveTime;
  @BindView(R.id.edt_name)
  EditText edtName;
  @BindView(R.id.edt_mobile)
  EditText edtMobile;
  @BindView(R.id.txv_address)
  TextView txvAddress;
  @BindView(R.id.recycler_view_filter)
  RecyclerView recyclerViewFilter;
  @BindView(R.id.txv_address_hint)
  TextView txvAddressHint;
  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;
  @BindView(R.id.edt_service_content)
  EditText edtServiceContent;
  @BindView(R.id.txv_fee_name)
  TextView txvFeeName;
  @BindView(R.id.txv_money)
  TextView txvMoney;
  @BindView(R.id.btn_submit)
  Button btnSubmit;

  /**
   * Both ids start null. They come from the intent bundle or from a device picked in the dialog,
   * and the device-detail reply also overwrites modelId. Submission requires modelId to be
   * non-null.
   */
  private Long userDeviceId, modelId;
  private ReserveFilterAdapter filterAdapter;
  private AddImgAdapter imgAdapter;
  /**
   * The most recent of the three edit fields to gain focus. Only gaining focus updates it, so
   * keyboard handling keeps using the last field even after focus leaves it.
   */
  private View focusedView;
  /**
   * Window y of the focused view, recorded when the keyboard first forces a scroll, so hiding the
   * keyboard can scroll back by the same distance; zero means no scroll is pending.
   */
  private int scrollOffset;
  private boolean keyboardShown = false;
  /**
   * The chosen date in epoch milliseconds. It stays null until a date is picked, and submission is
   * refused while it is null.
   */
  private Long reserveTime;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // TakePhoto is created and given the saved state before super.onCreate. This also ensures the
    // takePhoto field is set before the dialog callbacks use it directly.
    getTakePhoto().onCreate(savedInstanceState);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_reserve_filter);
    ButterKnife.bind(this);
    StatusBarUtils.setTranslucent(this);
    StatusBarUtils.fitStatusBar(this, relHead);
    KeyboardUtils.listenKeyboard(this, this);

    imvHeadLeft.setVisibility(View.VISIBLE);
    txvHeadTitle.setText("预约更换滤芯");

    edtMobile.setOnFocusChangeListener(this);
    edtName.setOnFocusChangeListener(this);
    edtServiceContent.setOnFocusChangeListener(this);

    filterAdapter = new ReserveFilterAdapter(this);
    recyclerViewFilter.setNestedScrollingEnabled(false);
    recyclerViewFilter.setLayoutManager(new LinearLayoutManager(this));
    recyclerViewFilter.addItemDecoration(new ListDividerDecoration(2, ContextCompat.getColor(this, R.color.color_e9e9e9)));
    recyclerViewFilter.setAdapter(filterAdapter);

    imgAdapter = new AddImgAdapter(this, this);
    recyclerView.setNestedScrollingEnabled(false);
    recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    recyclerView.setAdapter(imgAdapter);

    // Bundle.getLong returns 0 for a missing key. So whenever a bundle exists, both ids become
    // non-null and onFirstResume will request details.
    Bundle bundle = getIntentBundle();
    if (bundle != null) {
      userDeviceId = bundle.getLong("userDeviceId");
      modelId = bundle.getLong("modelId");
    }
  }

  /**
   * The image slot that the next uploaded photo fills. It is set when a slot is tapped and read
   * when the code 15 upload reply arrives.
   */
  private int photoIndex;

  @Override
  public void onAddImgClick(int position) {
    photoIndex = position;
    TakePhotoDialog.show(this, getSupportFragmentManager(), this, isActivityResumed());
  }

  /**
   * Fetches the details of userDeviceId under code 60 behind a progress dialog. The reply fills
   * the form in onRequestSuccess and a failure goes through showToast, and both paths dismiss the
   * dialog.
   */
  private void requestDeviceDetail() {
    showProgress(null, false);
    String path = ApiPaths.getUrl(60);
    JSONObject param = RequestParams.deviceImeiParams(userDeviceId, null);
    RequestManager.getInstance(this).postJson(this, Integer.valueOf(60), path, param, this);
  }

  @Override
  protected void onDestroy() {
    // Cancels pending requests tagged with this activity, so no reply reaches the views after they
    // are gone.
    RequestManager.getInstance(this).cancelRequest(this);
    super.onDestroy();
  }

  @Override
  public void onKeyboardChanged(int height, int rootViewHeight) {
    // A height above 500 counts as a shown keyboard and exactly 0 as hidden; heights in between
    // are ignored. Example: a view at window y 1700, 150 tall, with root height 1000 gives 1850 >
    // 1000, so the form scrolls down by 850 and scrollOffset keeps 1700.
    if ((focusedView != null)) {
      if (height > 500) {
        // Bottom padding equal to the keyboard height gives the scroll view room to lift the field
        // above the keyboard.
        lilContent.setPadding(0, 0, 0, height);
        keyboardShown = true;
        int[] location = new int[2];
        focusedView.getLocationInWindow(location);
        int viewHeight = focusedView.getHeight();
        if ((location[1] + viewHeight) > rootViewHeight) {
          // Only the first scroll of a keyboard session is recorded, so later height changes do
          // not overwrite the original position.
          if (scrollOffset == 0) scrollOffset = location[1];
          scrollView.scrollTo(0, scrollView.getScrollY() + location[1] + viewHeight - rootViewHeight);
        }
      } else if ((height == 0) && keyboardShown) {
        keyboardShown = false;
        int[] location = new int[2];
        focusedView.getLocationInWindow(location);
        // Continuing the example, the view now sits at 850, so offset is 1700 - 850 = 850. The
        // form scrolls back up by 850 before the padding returns to 0.
        int offset = scrollOffset - location[1];
        if (offset > 0) scrollView.scrollTo(0, scrollView.getScrollY() - offset);
        lilContent.setPadding(0, 0, 0, height);
        scrollOffset = 0;
      }
    }
  }

  @Override
  public void onFocusChange(View view, boolean hasFocus) {
    if (hasFocus) focusedView = view;
  }

  @Override
  public void onDateSelected(int year, int month, int dayOfMonth) {
    // The Calendar keeps the current time of day and replaces only year, month and day. month
    // arrives 1-based, so 3 becomes Calendar index 2 while the label still shows 3.
    Calendar calendar = Calendar.getInstance();
    calendar.set(year, month - 1, dayOfMonth);
    reserveTime = calendar.getTimeInMillis();

    StringBuffer sBuffer = new StringBuffer().append(year).append("年").append(month).append("月").append(dayOfMonth).append("日");
    txvReserveTime.setText(sBuffer.toString());
  }

  @Override
  protected void showToast(int code, String msg) {
    super.showToast(code, msg);
    // For the four request codes used here, a failure closes the progress dialog and shows the
    // server message. Other codes get only the base handling.
    switch (code) {
      case 60:
      case 13:
      case 14:
      case 15:
        dismissProgress();
        ToastUtils.show(this, msg);
        break;
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    // TakePhoto saves its own state first, so a capture in progress survives the activity being
    // recreated.
    getTakePhoto().onSaveInstanceState(outState);
    super.onSaveInstanceState(outState);
  }

  @Override
  public void onChosen(DeviceBean device) {
    // Picking another device replaces both ids and reloads its details, which overwrite the
    // address, contact fields and filter list.
    userDeviceId = device.getUserDeviceId();
    modelId = device.getModelId();
    requestDeviceDetail();
  }

  @Override
  public void onSelectionChanged(String filterIds) {
    // Each change to the filter selection asks the server to price it under code 13, using
    // reservation type 2 with the current model and device ids.
    showProgress(null, false);
    String path = ApiPaths.getUrl(13);
    JSONObject param = RequestParams.reserveParams(Integer.valueOf(2), modelId, userDeviceId, filterIds);
    RequestManager.getInstance(this).postJson(this, Integer.valueOf(13), path, param, this);
  }

  @Override
  public void onRequestSuccess(int code, String body) {
    super.onRequestSuccess(code, body);
    switch (code) {
      case 13:
        // If the reply does not parse, the previous fee stays on screen. An empty fee description
        // falls back to a string resource, and the fee is formatted by DecimalUtil before it fills
        // the cash template.
        RespCalculateFee respCalculateFee = GsonHelper.getInstance().fromJson(body, RespCalculateFee.class);
        if (respCalculateFee != null) {
          txvFeeName.setText(StringUtils.isEmpty(respCalculateFee.getFeeDescription()) ? getString(R.string.fee_ss)
              : respCalculateFee.getFeeDescription());
          txvMoney.setText(getString(R.string.cash_s,
              DecimalUtil.formatDecimal(respCalculateFee.getFee().doubleValue(), 2, 4)));
        }
        dismissProgress();
        break;
      case 14:
        RespReserveOrder respReserveOrder = GsonHelper.getInstance().fromJson(body, RespReserveOrder.class);
        dismissProgress();
        if (respReserveOrder != null) {
          // Only a reply whose pay value is 1 moves on: it opens WXPayEntryActivity hosting
          // FilterDetailFragment with the order id and finishes this screen. Any other value just
          // closes the progress dialog.
          if (respReserveOrder.getPay().intValue() == 1) {
            Bundle bundle = new Bundle();
            bundle.putLong("orderId", respReserveOrder.getOrderId());
            startActivityWithFragmentAndFinish(WXPayEntryActivity.class, FilterDetailFragment.class.getName(),
                bundle, true);
          }
        }
        break;
      case 15:
        RespUpLoadFile respUploadFile = GsonHelper.getInstance().fromJson(body, RespUpLoadFile.class);
        dismissProgress();
        // The uploaded file lands in the slot saved by onAddImgClick.
        if (respUploadFile != null) imgAdapter.setImage(photoIndex, respUploadFile);
        break;
      case 60:
        RespUserDeviceDetail respUserDeviceDetail = GsonHelper.getInstance().fromJson(body, RespUserDeviceDetail.class);
        dismissProgress();
        if (respUserDeviceDetail != null) {
          UserDeviceDetailBean detail = respUserDeviceDetail.getData();
          if (detail != null) {
            // The address is the two install parts joined with no separator. modelId is taken from
            // the detail, so pricing and submission use this device's model.
            txvAddress.setText(detail.getInstallPCC() + detail.getInstallAddress());
            txvEquipment.setText(detail.getBrandsModelName());
            modelId = detail.getModelId();
            edtMobile.setText(detail.getPhone());
            edtName.setText(detail.getContactName());
            filterAdapter.setFilters(detail.getFilterList());
          }
        }
        break;
    }
  }

  @Override
  public void onFirstResume() {
    super.onFirstResume();
    // Details load only on the first resume and only when a device id is known; otherwise the user
    // must pick a device.
    if (userDeviceId != null) requestDeviceDetail();
  }

  private TakePhoto takePhoto;
  private InvokeParam invokeParam;

  /**
   * Created lazily by wrapping a TakePhotoImpl in TakePhotoInvocationHandler, which sends calls
   * through invoke below for permission checks. The same instance is reused afterwards.
   */
  public TakePhoto getTakePhoto() {
    if (takePhoto == null) {
      takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
    }
    return takePhoto;
  }

  @Override
  public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
    PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this),
        invokeParam.getMethod());
    // WAIT means permissions are being requested. The pending call is kept so
    // onRequestPermissionsResult can resume it.
    if (PermissionManager.TPermissionType.WAIT.equals(type)) this.invokeParam = invokeParam;
    return type;
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode,
        permissions, grantResults);
    // Passes the stored call back to TakePhoto once the user answers the permission prompt.
    PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
  }

  @Override
  public void takeSuccess(TResult result) {
    // Uploads the compressed image rather than the original under code 15. The path parameter,
    // placeholder included, is sent literally.
    showProgress(null, false);
    Map<String, String> params = new HashMap<>();
    params.put("path", "/reserve/{yyyyMM}");
    String path = ApiPaths.getUrl(15);
    RequestManager.getInstance(this).upload(this, Integer.valueOf(15), path, "file",
        new File(result.getImage().getCompressPath()), "", params, this);
  }

  @Override
  public void takeFail(TResult result, String msg) {
    // A failure is shown and logged; takeCancel below does nothing, so the slot stays as it was.
    ToastUtils.show(this, msg);
    Logger.getInstance().log(getClass().getName(), msg);
  }

  @Override
  public void takeCancel() {
  }

  @Override
  public void onPhotographClick() {
    // Both picture sources enable the same compression settings before picking.
    takePhoto.onEnableCompress(createCompressConfig(), true);
    takePhoto.onPickFromCapture(createTempImageUri());
  }

  @Override
  public void onAlbumClick() {
    takePhoto.onEnableCompress(createCompressConfig(), true);
    takePhoto.onPickFromGallery();
  }

  private Uri createTempImageUri() {
    // Each capture gets a new file named after the current millisecond, inside a temp folder under
    // the CacheDirs directory. The folder is created if it is missing.
    final File file = new File(CacheDirs.getTzwyDirPath(this, 0), File.separator + "temp" + File.separator
        + System.currentTimeMillis() + ".jpg");
    if (!file.getParentFile().exists()) {
      file.getParentFile().mkdirs();
    }
    return Uri.fromFile(file);
  }

  private CompressConfig createCompressConfig() {
    // maxSize is 100 * 1024 = 102400 and max pixel is 800.
    return new CompressConfig.Builder().setMaxSize(100 * 1024).setMaxPixel(800).create();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // TakePhoto sees the result first so it can finish a capture or gallery pick it started.
    getTakePhoto().onActivityResult(requestCode, resultCode, data);
    super.onActivityResult(requestCode, resultCode, data);
  }

  @OnClick({R.id.imv_head_left, R.id.lil_equipment, R.id.lil_time, R.id.btn_submit})
  @Override
  public void onClick(View v) {
    String errorMsg = null;
    switch (v.getId()) {
      case R.id.imv_head_left:
        onBackPressed();
        break;
      case R.id.lil_equipment: // 选择安装设备
        Bundle bundle = new Bundle();
        bundle.putInt("reserveOrdersType", 2);
        SelectDeviceDialog.show(this, getSupportFragmentManager(), bundle, this, isActivityResumed());
        break;
      case R.id.lil_time:
        DateDialog.show(this, getSupportFragmentManager(), this, isActivityResumed());
        break;
      case R.id.btn_submit:
        // Checks run in order and the first failure becomes the toast: device, date, non-empty
        // name, phone format, then at least one selected filter.
        if (StringUtils.isNull(modelId)) {
          errorMsg = "请选择安装设备";
        } else if (StringUtils.isNull(reserveTime)) {
          errorMsg = "请选择预约时间";
        } else {
          String name = edtName.getText().toString().trim();
          if (StringUtils.isEmpty(name)) {
            errorMsg = "联系人不能为空";
            // This break leaves the whole switch, so the toast at the end of the method still
            // shows the message.
            break;
          }
          String mobile = edtMobile.getText().toString().trim();
          if (!StringUtils.isMobile(mobile)) {
            errorMsg = "请输入正确联系号码";
            break;
          }
          String filterIds = filterAdapter.getSelectedIds();
          if (StringUtils.isEmpty(filterIds)) {
            errorMsg = "请选择要更换的滤芯";
            break;
          }
          String remark = edtServiceContent.getText().toString().trim();
          showProgress(null, false);
          String path = ApiPaths.getUrl(14);
          // Reservation type 2 matches the pricing call and the device dialog. Photos are passed
          // as the string from joinImageSrcs, and the remark may be empty.
          JSONObject param = RequestParams.orderCreateParams(Integer.valueOf(2), modelId,
              userDeviceId, filterIds, reserveTime, name, mobile, null, null, null, null, remark,
              imgAdapter.joinImageSrcs(), null);
          RequestManager.getInstance(this).postJson(this, Integer.valueOf(14), path, param, this);
        }
        break;
    }
    if (errorMsg != null) ToastUtils.show(this, errorMsg);
  }
}
