/*
 * Runs a rental-booking form that collects a device model, a date, contact details, an area, an
 * address, a rent package and optional photos, then posts them as one order. On first resume it
 * asks for fine location and, if allowed, fills the area from the server's location lookup. Each
 * photo is taken or picked through TakePhoto, compressed and uploaded at once, and the adapter
 * keeps the returned files until submit joins them. Network replies come back through
 * onRequestSuccess and showToast, keyed by the same number that was passed to getPath. A
 * successful order closes this screen and opens the order detail with the new orderId.
 */
package com.quararo.administrator.gysharedwater.act.device.reserve;

import android.Manifest;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import com.example.administrator.shawbevframe.util.StatusBarUtils;
import com.example.administrator.shawbevframe.util.StringUtils;
import com.example.administrator.shawbevframe.util.SystemUtil;
import com.example.administrator.shawbevframe.util.ToastUtils;
import com.example.administrator.shawbevframe.f.network.RequestManager;
import com.google.gson.reflect.TypeToken;
import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.act.area.AreaActivity;
import com.quararo.administrator.gysharedwater.act.area.frg.AreaFragment;
import com.quararo.administrator.gysharedwater.act.base.BaseActivity;
import com.quararo.administrator.gysharedwater.act.device.SelectRentDialog;
import com.quararo.administrator.gysharedwater.act.device.dialog.SelectDeviceDialog;
import com.quararo.administrator.gysharedwater.act.device.reserve.adapter.ReservePictureAdapter;
import com.quararo.administrator.gysharedwater.act.device.reserve.detail.InstallDetailFragment;
import com.quararo.administrator.gysharedwater.act.dialog.date.DateDialog;
import com.quararo.administrator.gysharedwater.act.login.UserAgreementActivity;
import com.quararo.administrator.gysharedwater.act.mall.adapter.AddImgAdapter;
import com.quararo.administrator.gysharedwater.act.setup.dialog.TakePhotoDialog;
import com.quararo.administrator.gysharedwater.bean.AreaBean;
import com.quararo.administrator.gysharedwater.bean.DeviceBean;
import com.quararo.administrator.gysharedwater.bean.RentBean;
import com.quararo.administrator.gysharedwater.bean.resp.RespLocationAreaInfo;
import com.quararo.administrator.gysharedwater.bean.resp.RespReserveOrder;
import com.quararo.administrator.gysharedwater.bean.resp.RespUpLoadFile;
import com.quararo.administrator.gysharedwater.json.ApiPaths;
import com.quararo.administrator.gysharedwater.json.GsonHelper;
import com.quararo.administrator.gysharedwater.json.RequestParams;
import com.quararo.administrator.gysharedwater.wxapi.WXPayEntryActivity;

import java.io.File;
import java.lang.reflect.Type;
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

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class ReserveInstallActivity extends BaseActivity implements
        View.OnClickListener,
        View.OnFocusChangeListener,
        CompoundButton.OnCheckedChangeListener,
        KeyboardListener,
        SelectRentDialog.RentSelectListener,
        SelectDeviceDialog.OnDeviceChosenListener,
        ReservePictureAdapter.OnPictureClickListener,
        DateDialog.DateSelectListener,
        AddImgAdapter.AddImgItemClickListener,
        TakePhotoDialog.TakePhotoListener,
        TakePhoto.TakeResultListener,
        InvokeListener,
        EasyPermissions.PermissionCallbacks {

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
    @BindView(R.id.rel_head)
    RelativeLayout relHead;
    @BindView(R.id.txv_protocol)
    TextView txvProtocol;
    @BindView(R.id.check_protocol)
    CheckBox checkProtocol;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    @BindView(R.id.lil_content)
    LinearLayout lilContent;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_mobile)
    EditText edtMobile;
    @BindView(R.id.txv_area)
    TextView txvArea;
    @BindView(R.id.txv_address_hint)
    TextView txvAddressHint;
    @BindView(R.id.edt_install_address)
    EditText edtInstallAddress;
    @BindView(R.id.txv_equipment)
    TextView txvEquipment;
    @BindView(R.id.txv_service_name)
    TextView txvServiceName;
    @BindView(R.id.txv_reserve_time)
    TextView txvReserveTime;
    @BindView(R.id.txv_money)
    TextView txvMoney;
    @BindView(R.id.txv_money_desc)
    TextView txvMonyDesc;
    @BindView(R.id.txv_fee_name)
    TextView txvFeeName;
    @BindView(R.id.edt_service_content)
    EditText edtServiceContent;
    @BindView(R.id.lil_time)
    LinearLayout lilTime;
    @BindView(R.id.lil_area)
    LinearLayout lilArea;
    @BindView(R.id.lil_equipment)
    LinearLayout lilEquipment;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;

    /**
     * Area codes are null until a region is chosen or located. modelId comes from device
     * selection. reserveTime holds epoch milliseconds from onDateSelected, and submit rejects it
     * while it is still null.
     */
    private Long provinceCode, cityCode, countyCode, modelId, reserveTime;
    /**
     * agreed mirrors the protocol checkbox through onCheckedChanged. keyboardShown lets
     * onKeyboardChanged undo its scroll only once per keyboard appearance.
     */
    private boolean agreed = false, keyboardShown = false;
    /**
     * Created lazily by getTakePhoto. onCreate calls that getter first, so the photo and album
     * handlers can use the field directly.
     */
    private TakePhoto takePhoto;
    /**
     * Holds the TakePhoto call that is waiting on a permission, so onRequestPermissionsResult can
     * resume it.
     */
    private InvokeParam invokeParam;
    private AddImgAdapter adapter;
    /**
     * Slot in the image list that the next upload result is written into. onAddImgClick sets it
     * before the photo dialog opens.
     */
    private int imagePosition;
    private RentBean rentBean;
    /**
     * Last field that gained focus. It is never cleared on focus loss, so keyboard handling always
     * acts on the most recently focused field.
     */
    private View focusedView;
    /**
     * Window Y of the focused field the first time the keyboard pushed it; 0 means no scroll is
     * waiting to be undone.
     */
    private int savedScrollY;

    @Override
    @OnClick({R.id.imv_head_left, R.id.btn_submit, R.id.lil_equipment, R.id.lil_time, R.id.lil_area, R.id.txv_protocol, R.id.linear_money})
    public void onClick(View v) {
        Class clazz;
        Bundle bundle;
        String toast;
        switch (v.getId()) {

            // The package dialog depends on the chosen model, so it refuses to open until modelId
            // is set.
            case R.id.linear_money:
                if (StringUtils.isNull(modelId)) {
                    ToastUtils.show(this, ("请选择安装设备"));
                    return;
                }
                bundle = new Bundle();
                bundle.putLong("modeId", modelId);
                try {
                    // Failures while showing the dialog are only logged, and the screen stays as
                    // it was.
                    SelectRentDialog.show(this, getSupportFragmentManager(), bundle, this, isActivityResumed());
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("hehe", e.toString());
                }
                return;
            case R.id.lil_time:
                DateDialog.show(this, getSupportFragmentManager(), this, isActivityResumed());
                return;
            case R.id.lil_area:
                clazz = AreaActivity.class;
                bundle = new Bundle();
                bundle.putInt("level", 3);
                // The same number, 838, is matched in onActivityResult to read the chosen area
                // list.
                startActivityForResultWithFragment(clazz, 838, AreaFragment.class.getName(), bundle);
                return;
            case R.id.lil_equipment:
                clazz = ReserveChooseDeviceActivity.class;
                bundle = new Bundle();
                bundle.putInt("reserveOrdersType", 0);
                // The result comes back under 840 in onActivityResult, which reads brandsModelName
                // and modelId.
                startActivityForResultWithFragment(clazz, 840, AreaFragment.class.getName(), bundle);
                return;
            // Checks run in a fixed order: device, time, name, mobile, area, address, agreement,
            // package. The first failure sets toast and breaks out to the single ToastUtils call
            // after the switch. Every other path returns, so no toast is shown for them.
            case R.id.btn_submit:
                if (StringUtils.isNull(modelId)) {
                    toast = "请选择安装设备";
                    break;
                }
                if (StringUtils.isNull(reserveTime)) {
                    toast = "请选择预约时间";
                    break;
                }
                String name = edtName.getText().toString().trim();
                if (StringUtils.isEmpty(name)) {
                    toast = "联系人不能为空";
                    break;
                }
                String mobile = edtMobile.getText().toString().trim();
                if (!StringUtils.isMobile(mobile)) {
                    toast = "请输入正确联系号码";
                    break;
                }
                // Only provinceCode is checked, so an area with no city or county still passes.
                if (StringUtils.isNull(provinceCode)) {
                    toast = "请选择区域";
                    break;
                }
                String address = edtInstallAddress.getText().toString().trim();
                if (StringUtils.isEmpty(address)) {
                    toast = "请输入详细联系地址";
                    break;
                }
                if (!agreed) {
                    toast = "请阅读并同意《示例净水器租凭协议》";
                    break;
                }
                if (rentBean == null || StringUtils.isNull(rentBean.getOptionsId())) {
                    toast = "请选择套餐";
                    break;
                }
                // The progress dialog is dismissed in onRequestSuccess or showToast for request
                // 14.
                showProgress(null, false);
                String content = edtServiceContent.getText().toString().trim();
                String url = ApiPaths.getPath(14);
                // The image sources are joined from whatever uploads have finished; photos still
                // uploading are not included.
                JSONObject jsonObject = RequestParams.orderCreateParams(
                        0,
                        modelId,
                        null,
                        null,
                        reserveTime,
                        name,
                        mobile,
                        provinceCode,
                        cityCode,
                        countyCode,
                        address,
                        content,
                        adapter.joinImageSrcs(),
                        String.valueOf(rentBean.getOptionsId()));
                Log.e("hehe", "JSONObject--- " + jsonObject.toString());
                // Request code 14 ties this post to its reply in onRequestSuccess and showToast.
                RequestManager.getInstance(this).postJson(this, 14, url, jsonObject, this);
                return;
            case R.id.txv_protocol:
                bundle = new Bundle();
                bundle.putInt("agreementType", 1);
                startActivityWithBundle(UserAgreementActivity.class, bundle);
                return;
            case R.id.imv_head_left:
                onBackPressed();
                return;
            default:
                return;
        }
        ToastUtils.show(this, toast);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {

            case R.id.check_protocol:
                agreed = isChecked;
                break;
            default:
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // The @AfterPermissionGranted(724) method looks up the area once location is allowed.
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only the location request is handled here; denials for other codes are ignored.
        if (requestCode == 724) {
            //去打开应用权限，以便开启定位
            if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
                new AppSettingsDialog.Builder(this).build().show();
            }
        }
    }

    @Override
    public void onAddImgClick(int position) {
        // Saved here because the upload reply in onRequestSuccess has no other way to know which
        // slot the photo belongs to.
        imagePosition = position;
        TakePhotoDialog.show(this, getSupportFragmentManager(), this, isActivityResumed());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // TakePhoto restores its own saved state, so it is created and given the bundle before
        // super.onCreate runs.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reserve_install);
        ButterKnife.bind(this);
        StatusBarUtils.setTranslucent(this);

        StatusBarUtils.fitStatusBar(this, relHead);

        // Drives onKeyboardChanged. Each of the four edit fields below reports focus so that
        // callback knows which view to keep visible.
        KeyboardUtils.listenKeyboard(this, this);
        imvHeadLeft.setVisibility(View.VISIBLE);
        txvHeadTitle.setText("申请租赁");
        edtInstallAddress.setOnFocusChangeListener(this);
        edtMobile.setOnFocusChangeListener(this);
        edtName.setOnFocusChangeListener(this);
        edtServiceContent.setOnFocusChangeListener(this);

        adapter = new AddImgAdapter(this, this);
        // The photo list scrolls sideways.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);

        checkProtocol.setOnCheckedChangeListener(this);
    }

    @Override
    public void onRequestSuccess(int requestCode, String result) {
        // The base class runs first, and each branch then dismisses the progress dialog itself.
        super.onRequestSuccess(requestCode, result);
        RespReserveOrder respReserveOrder;
        switch (requestCode) {

            case 14:
                respReserveOrder = GsonHelper.getInstance().fromJson(result, RespReserveOrder.class);
                dismissProgress();
                if (respReserveOrder != null) {
                    Bundle bundle = new Bundle();
                    // A successful order finishes this screen and opens the detail fragment for
                    // the new order. A null parse keeps the form open with progress dismissed.
                    bundle.putLong("orderId", respReserveOrder.getOrderId());
                    startActivityWithFragmentAndFinish(WXPayEntryActivity.class, InstallDetailFragment.class.getName(), bundle, true);
                }
                break;
            case 15:
                RespUpLoadFile f = GsonHelper.getInstance().fromJson(result, RespUpLoadFile.class);
                dismissProgress();
                if (f != null) {
                    // The uploaded file replaces the slot recorded by onAddImgClick. Two uploads
                    // started back to back would both land in the later slot.
                    adapter.setImage(imagePosition, f);
                }
                break;
            case 75:
                RespLocationAreaInfo respLocationAreaInfo = GsonHelper.getInstance().fromJson(result, RespLocationAreaInfo.class);
                dismissProgress();
                if (respLocationAreaInfo != null) {
                    // A location lookup overwrites any area already chosen, including all three
                    // codes and the label.
                    provinceCode = respLocationAreaInfo.getProvinceCode();
                    cityCode = respLocationAreaInfo.getCityCode();
                    countyCode = respLocationAreaInfo.getCountyCode();
                    txvArea.setText(respLocationAreaInfo.getPccName());
                }
                break;
            case 82:
                Log.e("hehe", "result---  " + result);
                dismissProgress();
                break;
            default:
        }
    }

    @Override
    protected void showToast(int requestCode, String errMsg) {
        super.showToast(requestCode, errMsg);
        // Failed requests 75, 14 and 15 dismiss the progress dialog that their senders showed.
        // Other codes only get the base class toast.
        switch (requestCode) {

            case 75:
            case 14:
            case 15:
                dismissProgress();

                break;
            default:
        }
    }

    @Override
    public void onRentSelected(RentBean rentBean) {
        if (rentBean != null) {
            this.rentBean = rentBean;
            // The displayed total is the service fee plus the deposit, as a double. For example,
            // 99.0 and 200.0 show as ¥299.0, with a breakdown of 99.0 and 200.0 beneath.
            double total = rentBean.getSellPrice() + rentBean.getDepositPrice();
            txvMoney.setText("¥" + total);
            txvMonyDesc.setText("(服务费:¥" + rentBean.getSellPrice() + "+押金:¥" + rentBean.getDepositPrice() + ")");
        }
    }

    @Override
    public void onChosen(DeviceBean deviceBean) {
        txvEquipment.setText(deviceBean.getBrandsModelName());
        // Both this listener and the 840 result set modelId, and whichever runs last wins.
        modelId = deviceBean.getModelId();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {

            case 16061:
                // The location permission is checked again and the area is looked up only if it is
                // now granted.
                boolean hasFineLocationPermission = EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION);
                if (hasFineLocationPermission) {
                    Location location = SystemUtil.getBestLocation(this);
                    requestAreaByLocation(location);
                }
                break;
            case 838:
                if (resultCode == RESULT_OK && data != null) {
                    String result = data.getStringExtra("result");
                    Type type = new TypeToken<List<AreaBean>>() {
                    }.getType();
                    List<AreaBean> list = GsonHelper.getInstance().fromJson(result, type);
                    // All three codes are reset first so a shorter pick clears deeper codes left
                    // over from an earlier pick. Picking only a province and a city leaves
                    // countyCode null.
                    provinceCode = null;
                    cityCode = null;
                    countyCode = null;
                    StringBuffer stringBuffer = new StringBuffer();
                    if (list != null && list.size() > 0) {
                        // The list position decides the level: 0 is province, 1 is city and 2 is
                        // county. A null entry is skipped but still uses up its position. Names
                        // are joined with no separator.
                        for (int i = 0; i < list.size(); i++) {
                            AreaBean areaBean = list.get(i);
                            if (areaBean != null) {
                                switch (i) {

                                    case 0:
                                        provinceCode = areaBean.getAdcode();
                                        break;
                                    case 1:
                                        cityCode = areaBean.getAdcode();
                                        break;
                                    case 2:
                                        countyCode = areaBean.getAdcode();
                                        break;
                                    default:
                                }
                                String address = areaBean.getCityName();
                                stringBuffer.append(address);
                            }
                        }
                    }
                    txvArea.setText(stringBuffer.toString());
                }
                break;
            case 840:
                if (resultCode == RESULT_OK && data != null) {
                    String name = data.getStringExtra("brandsModelName");
                    // A missing modelId extra gives 0 rather than null.
                    Long id = data.getLongExtra("modelId", 0);
                    Log.e("hehe", "name----  " + name);
                    Log.e("hehe", "id----  " + id);
                    txvEquipment.setText(name);
                    modelId = id;
                }
                break;
            default:
                // Any other code is assumed to belong to TakePhoto's camera or gallery flow and is
                // passed to it.
                getTakePhoto().onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // On WAIT the call is parked and resumed from onRequestPermissionsResult once the user
        // answers.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void takeSuccess(TResult result) {
        showProgress(null, false);
        Map<String, String> params = new HashMap<>();
        // The path value is sent as written, with the brace placeholder left in it.
        params.put("path", "/reserve/{yyyyMM}");
        String url = ApiPaths.getPath(15);
        // The compressed copy is uploaded under the form field "file", and the reply comes back as
        // request 15.
        RequestManager.getInstance(this).upload(this, 15,
                url, "file", new File(result.getImage().getCompressPath()), "", params, this);
    }

    @Override
    public void takeFail(TResult result, String msg) {
        ToastUtils.show(this, msg);
        Logger.getInstance().log(getClass().getName(), msg);
    }

    @Override
    public void takeCancel() {
    }

    @Override
    public void onPhotographClick() {
        // Compression is enabled before each capture. The second argument keeps TakePhoto's
        // progress display on.
        takePhoto.onEnableCompress(createCompressConfig(), true);
        takePhoto.onPickFromCapture(createCaptureUri());
    }

    private CompressConfig createCompressConfig() {
        // The limits are 100 * 1024 = 102400 for size and 800 for pixel dimension.
        return new CompressConfig.Builder()
                .setMaxSize(100 * 1024)
                .setMaxPixel(800)
                .create();
    }

    private Uri createCaptureUri() {
        // Each capture gets its own file named by the current milliseconds under a temp folder in
        // the cache directory. The parent folder is created if it is missing, so the camera has
        // somewhere to write.
        File file = new File(CacheDirs.getTzwyDirPath(this, 0), File.separator + "temp" + File.separator + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        return Uri.fromFile(file);
    }

    @Override
    public void onAlbumClick() {
        takePhoto.onEnableCompress(createCompressConfig(), true);
        takePhoto.onPickFromGallery();
    }

    @Override
    public void onDateSelected(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // The dialog's month is 1-based and Calendar's is 0-based, so month 3 becomes index 2.
        // Hours, minutes and seconds keep the current time of day because only the date fields are
        // set.
        calendar.set(year, month - 1, day);
        reserveTime = calendar.getTimeInMillis();
        StringBuffer date = new StringBuffer();
        date.append(year).append("年").append(month).append("月").append(day).append("日");
        txvReserveTime.setText(date.toString());
    }

    @Override
    public void onPictureClick(int position) {

    }

    @Override
    public void onFirstResume() {
        super.onFirstResume();
        // The location check waits for the first resume instead of running in onCreate.
        requestLocationPermission();
    }

    /**
     * EasyPermissions calls this again after code 724 is granted, so the lookup runs without a
     * separate callback.
     */
    @AfterPermissionGranted(724)
    private void requestLocationPermission() {
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION};
        // When the permission is already held, the area is looked up immediately.
        if (EasyPermissions.hasPermissions(this, perms)) {
            Location location = SystemUtil.getBestLocation(this);
            requestAreaByLocation(location);
        } else {
            EasyPermissions.requestPermissions(this, "定位当前位置需要使用定位权限", 724, perms);
        }
    }

    private void requestAreaByLocation(Location location) {
        // A null location, for example with no fix yet, sends nothing and leaves the area empty.
        if (location != null) {
            showProgress(null, false);
            String url = ApiPaths.getPath(75);
            JSONObject jsonObject = RequestParams.locationParams(location.getLongitude(), location.getLatitude());
            RequestManager.getInstance(this).postJson(this, 75, url, jsonObject, this);
        }
    }

    @Override
    protected void onDestroy() {
        // Requests tagged with this activity are cancelled before teardown so their replies don't
        // touch destroyed views.
        RequestManager.getInstance(this).cancelRequest(this);
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // TakePhoto saves its state before the base class does, matching the order used in
        // onCreate.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 724 goes to EasyPermissions, which calls the granted or denied callbacks and the
        // annotated method. Every other code is treated as TakePhoto's and resumes the parked
        // invokeParam.
        if (requestCode == 724) {
            EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        } else {
            PermissionManager.handlePermissionsResult(this, PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults), invokeParam, this);
        }
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // The implementation is wrapped in a proxy so TakePhoto calls pass through invoke for
            // permission checks first.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            focusedView = v;
        }
    }

    @Override
    public void onKeyboardChanged(int visibleBottom, int bottom) {
        if (focusedView != null) {
            // A visible bottom above 500 counts as the keyboard being shown. The content gets
            // bottom padding of that size so the scroll view can move the field above the
            // keyboard.
            if (visibleBottom > 500) {
                lilContent.setPadding(0, 0, 0, visibleBottom);
                keyboardShown = true;
                int[] location = new int[2];
                focusedView.getLocationInWindow(location);
                int y = location[1];
                int focusViewBottom = y + focusedView.getHeight();
                // It scrolls only when the field's bottom falls below bottom, and only by the
                // overflow. With y 1400, height 100 and bottom 1200, the view scrolls down 300.
                if (focusViewBottom > bottom) {
                    // Only the first pushed position is kept, so repeated keyboard events don't
                    // overwrite it.
                    if (savedScrollY == 0) {
                        savedScrollY = y;
                    }
                    scrollView.scrollTo(0, scrollView.getScrollY() + (y + focusedView.getHeight() - bottom));
                }
            } else if (visibleBottom == 0) {
                if (keyboardShown) {
                    keyboardShown = false;
                    int[] location = new int[2];
                    focusedView.getLocationInWindow(location);
                    int viewY = location[1];
                    // The view scrolls back by how far the field moved up. If it was saved at 1400
                    // and now sits at 1100, the offset is 300. A zero or negative offset skips the
                    // scroll, but the padding is still reset.
                    int offset = savedScrollY - viewY;
                    if (offset > 0) {
                        scrollView.scrollTo(0, scrollView.getScrollY() - offset);
                    }
                    // visibleBottom is 0 here, so this clears the padding added while the keyboard
                    // was shown.
                    lilContent.setPadding(0, 0, 0, visibleBottom);
                    savedScrollY = 0;
                }
            }
        }
    }
}
