/*
 * Drives a staff screen for returning a device. The device detail is fetched with request 74,
 * either from an orderId passed in the intent (on first resume) or from an IMEI typed into the
 * device number field or read by the QR scanner; the reply fills the form and sets detailLoaded.
 * Photos taken or picked through TakePhoto are compressed, uploaded with request 15 and placed in
 * the adapter slot chosen in onAddImgClick. Submit checks the deduction against maxDeductionFee
 * and posts the return order with request 14; a successful reply opens StaffReturnDetailActivity.
 * Replies and failures arrive in onRequestSuccess and showToast under the same ids, and the
 * keyboard callback pads and scrolls the form so the focused field stays visible.
 */
package com.quararo.administrator.gysharedwater.act.staff;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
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

import com.example.administrator.shawbevframe.storage.CacheDirs;
import com.example.administrator.shawbevframe.storage.Logger;
import com.example.administrator.shawbevframe.keyboard.KeyboardListener;
import com.example.administrator.shawbevframe.keyboard.KeyboardUtils;
import com.example.administrator.shawbevframe.f.network.RequestManager;
import com.example.administrator.shawbevframe.util.BundleUtil;
import com.example.administrator.shawbevframe.util.DateUtil;
import com.example.administrator.shawbevframe.util.DecimalInputFilter;
import com.example.administrator.shawbevframe.util.DecimalUtil;
import com.example.administrator.shawbevframe.util.StatusBarUtils;
import com.example.administrator.shawbevframe.util.StringUtils;
import com.example.administrator.shawbevframe.util.ToastUtils;
import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.act.base.BaseActivity;
import com.quararo.administrator.gysharedwater.act.device.QRCodeScanActivity;
import com.quararo.administrator.gysharedwater.act.mall.adapter.AddImgAdapter;
import com.quararo.administrator.gysharedwater.act.setup.dialog.TakePhotoDialog;
import com.quararo.administrator.gysharedwater.act.staff.detail.StaffReturnDetailActivity;
import com.quararo.administrator.gysharedwater.bean.ReturnDeviceDetailBean;
import com.quararo.administrator.gysharedwater.bean.resp.RespReserveOrder;
import com.quararo.administrator.gysharedwater.bean.resp.RespRetrunDeviceDetail;
import com.quararo.administrator.gysharedwater.bean.resp.RespUpLoadFile;
import com.quararo.administrator.gysharedwater.json.ApiPaths;
import com.quararo.administrator.gysharedwater.json.GsonHelper;
import com.quararo.administrator.gysharedwater.json.RequestParams;

import java.io.File;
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

/**
 * The activity is its own listener for clicks, focus, keyboard, image slots, the photo dialog,
 * TakePhoto results, TakePhoto permission checks and EasyPermissions callbacks, so all of these
 * callbacks share the fields below.
 */
public class StaffDeviceReturnActivity extends BaseActivity implements View.OnClickListener,
        View.OnFocusChangeListener, KeyboardListener, AddImgAdapter.AddImgItemClickListener,
        TakePhotoDialog.TakePhotoListener, TakePhoto.TakeResultListener, InvokeListener,
        EasyPermissions.PermissionCallbacks {

    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.lil_content)
    LinearLayout lilContent;
    @BindView(R.id.txv_device_model)
    TextView txvDeviceModel;
    @BindView(R.id.txv_install_amount)
    TextView txvInstallAmount;
    @BindView(R.id.txv_return_time)
    TextView txvReturnTime;
    @BindView(R.id.edt_deduction_amount)
    EditText edtDeductionAmount;
    @BindView(R.id.edt_deduction_msg)
    EditText edtDeductionMsg;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.lil_time)
    LinearLayout lilTime;
    @BindView(R.id.rel_head)
    RelativeLayout relHead;
    // 标题栏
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
    @BindView(R.id.edt_device_number)
    EditText edtDeviceNumber;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Horizontal list of image slots. Upload replies are written into it by position, and its
     * joined image sources are sent with the order.
     */
    private AddImgAdapter imgAdapter;
    /**
     * photoPosition is the slot from the last onAddImgClick and receives the next uploaded image.
     * savedScrollTop is the focused field's window y before the keyboard scroll, with 0 meaning
     * nothing is saved.
     */
    private int photoPosition, savedScrollTop;
    /**
     * Last view to gain focus through onFocusChange; onKeyboardChanged does nothing while it is
     * null.
     */
    private View focusedView;
    /**
     * detailLoaded turns true only when a request 74 reply carries data. It is reset whenever a
     * new lookup starts or request 74 fails, and submit is refused while it is false.
     * keyboardShown lets the hide branch run once per show.
     */
    private boolean detailLoaded = false, keyboardShown = false;
    private double maxDeductionFee; // 最大抵扣金额
    /**
     * Set from the loaded detail and sent in the order; it stays null until a detail arrives.
     */
    private Long userDeviceId;
    /**
     * Set to the current time when a detail arrives, then shown formatted and sent as the order's
     * return time.
     */
    private Long returnTime;
    /**
     * Read from the intent bundle in onCreate. While it is null, no lookup runs on first resume
     * and the device has to be found by IMEI.
     */
    private Long orderId;

    /**
     * A visibleHeight above 500 is treated as the keyboard showing. The form's bottom padding is
     * set to that height so the scroll view has room to lift the focused field. Example: a field
     * at window y 1400 with height 100 and bottom 1200 gives distance 300, so the view scrolls
     * down 300, and savedScrollTop keeps 1400.
     */
    @Override
    public void onKeyboardChanged(int visibleHeight, int bottom) {
        if (focusedView != null) {
            if (visibleHeight > 500) {
                lilContent.setPadding(0, 0, 0, visibleHeight);
                keyboardShown = true;
                int[] location = new int[2];
                focusedView.getLocationInWindow(location);
                if (location[1] + focusedView.getHeight() > bottom) {
                    // Only the first position is saved, so repeated keyboard events during one
                    // show still restore to the original place.
                    if (savedScrollTop == 0) {
                        savedScrollTop = location[1];
                    }
                    int distance = location[1] + focusedView.getHeight() - bottom;
                    scrollView.scrollTo(0, scrollView.getScrollY() + distance);
                }
            } else if (visibleHeight == 0 && keyboardShown) {
                keyboardShown = false;
                int[] location = new int[2];
                focusedView.getLocationInWindow(location);
                int distance = savedScrollTop - location[1];
                if (distance > 0) {
                    scrollView.scrollTo(0, scrollView.getScrollY() - distance);
                }
                // visibleHeight is 0 in this branch, so this removes the extra padding.
                lilContent.setPadding(0, 0, 0, visibleHeight);
                savedScrollTop = 0;
            }
        }
    }

    /**
     * Runs with the id of the failed request; for the three requests this screen sends, it closes
     * the progress dialog opened before the request.
     */
    @Override
    protected void showToast(int requestId, String showMsg) {
        super.showToast(requestId, showMsg);
        switch (requestId) {
            case 14:
            case 15:
            case 74:
                // A failed detail lookup clears detailLoaded, so submit cannot use values left
                // over from an earlier device.
                if (requestId == 74) {
                    detailLoaded = false;
                }
                dismissProgress();
                break;
            default:
                break;
        }
    }

    @Override
    public void onAddImgClick(int position) {
        // Remembers the tapped slot so the upload reply in onRequestSuccess fills it; the dialog
        // then calls onPhotographClick or onAlbumClick.
        photoPosition = position;
        TakePhotoDialog.show(this, getSupportFragmentManager(), this, isActivityResumed());
    }

    @Override
    protected void onRequestSuccess(int requestId, String jsonText) {
        super.onRequestSuccess(requestId, jsonText);
        // Each of the three known ids parses its reply and closes the progress dialog; a null
        // parse result leaves the screen unchanged.
        switch (requestId) {
            case 14:
                RespReserveOrder respReserveOrder = GsonHelper.getInstance().fromJson(jsonText, RespReserveOrder.class);
                dismissProgress();
                if (respReserveOrder != null) {
                    Bundle bundle = new Bundle();
                    // The new order's id and userType 1 are passed on to
                    // StaffReturnDetailActivity.
                    bundle.putLong("orderId", respReserveOrder.getOrderId());
                    bundle.putInt("userType", 1);
                    startActivityWithBundleAndFinish(StaffReturnDetailActivity.class, bundle, true);
                }
                break;
            case 15:  // 上传
                RespUpLoadFile respUpLoadFile = GsonHelper.getInstance().fromJson(jsonText, RespUpLoadFile.class);
                dismissProgress();
                if (respUpLoadFile != null) {
                    // Fills the slot saved by onAddImgClick with the uploaded file's reply.
                    imgAdapter.setImage(photoPosition, respUpLoadFile);
                }
                break;
            case 74: // 退货信息
                RespRetrunDeviceDetail respDeviceDetail = GsonHelper.getInstance().fromJson(jsonText,
                        RespRetrunDeviceDetail.class);
                dismissProgress();
                if (respDeviceDetail != null) {
                    ReturnDeviceDetailBean deviceDetail = respDeviceDetail.getData();
                    if (deviceDetail != null) {
                        // Set as soon as the reply has data, so submit is allowed once these
                        // fields are filled.
                        detailLoaded = true;
                        edtDeviceNumber.setText(deviceDetail.getImei());
                        // Upper bound that submit checks the entered deduction against.
                        maxDeductionFee = deviceDetail.getMaxDeductionFee();
                        // The return time is the moment the detail arrived, not the moment of
                        // submit.
                        returnTime = DateUtil.currentTimeMillis();
                        txvReturnTime.setText(
                                DateUtil.formatMillis(returnTime, 6)
                        );
                        txvDeviceModel.setText(deviceDetail.getModelName());
                        userDeviceId = deviceDetail.getUserDeviceId();
                        txvInstallAmount.setText(getString(R.string.cash_s1, DecimalUtil.formatDecimal(
                                deviceDetail.getInstallFee().doubleValue(), 2, 4)));
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onFirstResume() {
        super.onFirstResume();
        // The detail loads on first resume only when an orderId came with the intent; otherwise
        // the form waits for an IMEI.
        if (orderId != null) {
            showProgress(null, false);
            requestDeviceDetail(null, orderId);
        }
    }

    /**
     * 查询退货信息
     */
    private void requestDeviceDetail(String imei, Long orderId) {
        // Request id 74 routes the reply to the detail branches of onRequestSuccess and showToast.
        // Every caller passes exactly one of imei or orderId and leaves the other null.
        String url = ApiPaths.getUrl(74);
        JSONObject params = RequestParams.imeiOrderParams(imei, orderId);
        RequestManager.getInstance(this).postJson(this, 74, url, params, this);
    }

    /**
     * 创建一个拍照临时存放的文件uri
     */
    private Uri createTempImageUri() {
        // Each capture gets a new file named by the current millisecond under the temp folder of
        // the directory from CacheDirs.getTzwyDirPath. The folder is created if missing so the
        // capture has somewhere to be written.
        File file = new File(CacheDirs.getTzwyDirPath(this, 0), File.separator
                + "temp" + File.separator + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }

        return Uri.fromFile(file);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // TakePhoto calls this before an action that needs permissions. When the answer is WAIT,
        // the pending call is kept in invokeParam so onRequestPermissionsResult can resume it.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(
                TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    /**
     * 创建压缩配置对象
     */
    private CompressConfig createCompressConfig() {
        // Caps a compressed image at 100 * 1024 = 102400 bytes and 800 pixels.
        return new CompressConfig.Builder()
                .setMaxSize(100 * 1024).setMaxPixel(800)
                .create();
    }

    @Override
    public void onPhotographClick() {
        // Compression is set before each capture or pick, so takeSuccess can upload the compressed
        // path.
        takePhoto.onEnableCompress(createCompressConfig(), true);
        takePhoto.onPickFromCapture(createTempImageUri());
    }

    @Override
    public void onAlbumClick() {
        takePhoto.onEnableCompress(createCompressConfig(), true);
        takePhoto.onPickFromGallery();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The TakePhoto instance is created and handed the saved state before anything else, so
        // the takePhoto field is set before the dialog callbacks use it directly.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_device_return);
        ButterKnife.bind(this);
        ButterKnife.bind(this);

        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitStatusBar(this, relHead);
        // Registers this activity to receive onKeyboardChanged.
        KeyboardUtils.listenKeyboard(this, this);

        imvHeadLeft.setVisibility(View.VISIBLE);
        txvHeadTitle.setText("");
        imvHeadRight.setVisibility(View.VISIBLE);
        imvHeadRight.setImageResource(R.drawable.icon_jiqihs_shaomiao);

        // Focus on these three fields is tracked for the keyboard scroll; leaving the device
        // number field also starts a lookup.
        edtDeductionAmount.setOnFocusChangeListener(this);
        edtDeductionMsg.setOnFocusChangeListener(this);
        edtDeviceNumber.setOnFocusChangeListener(this);

        // Only the deduction amount field gets DecimalInputFilter.
        InputFilter[] filters = {new DecimalInputFilter()};
        edtDeductionAmount.setFilters(filters);

        imgAdapter = new AddImgAdapter(this, this);
        // Nested scrolling is turned off so the horizontal list does not take scroll gestures from
        // the outer NestedScrollView.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(imgAdapter);

        Bundle bundle = getIntentBundle();
        // orderId is read only when the intent carries a bundle; otherwise it stays null.
        if (bundle != null) {
            orderId = BundleUtil.getLongOrNull(bundle, "orderId", -1L);
        }
    }

    @Override
    protected void onDestroy() {
        // Pending requests for this screen are cancelled before it is destroyed, so their replies
        // do not reach callbacks whose views are gone.
        RequestManager.getInstance(this).cancelRequest(this);
        super.onDestroy();
    }

    /**
     * 二维码权限检查
     */
    @AfterPermissionGranted(RC_CAMERA_PERM_CODEQR)
    private void requestCodeQRCodePermissions() {
        // Opens the scanner under request code 323 if the camera permission is held. Otherwise
        // EasyPermissions asks for it with a rationale, and the annotation makes this method run
        // again after the permission is granted.
        String[] perms = {"android.permission.CAMERA"};
        if (EasyPermissions.hasPermissions(this, perms)) {
            startActivityForResultWithBundle(QRCodeScanActivity.class, 323, null);
        } else {
            EasyPermissions.requestPermissions(this,
                    "\u626b\u63cf\u4e8c\u7ef4\u7801\u9700\u8981\u6253\u5f00\u76f8\u673a\u548c\u6563\u5149\u706f\u7684\u6743\u9650",
                    RC_CAMERA_PERM_CODEQR, perms);
        }
    }

    /**
     * Used by the permission request, the annotation and the checks in onPermissionsDenied and
     * onRequestPermissionsResult, which route camera results away from TakePhoto.
     */
    private static final int RC_CAMERA_PERM_CODEQR = 626;
    private TakePhoto takePhoto;
    /**
     * Kept by invoke while TakePhoto waits for permissions, and handed back in
     * onRequestPermissionsResult.
     */
    private InvokeParam invokeParam;

    /**
     * Created once and wrapped by TakePhotoInvocationHandler, so its permission-guarded calls go
     * through invoke on this activity first.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
        // Uploads the compressed image as the form field file under request id 15, so the reply
        // reaches the upload branch of onRequestSuccess. The path parameter is sent as the literal
        // text shown, including its braces.
        showProgress(null, false);
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("path", "/reserve/{yyyyMM}");
        String url = ApiPaths.getUrl(15);
        RequestManager.getInstance(this).upload(this, 15, url, "file",
                new File(result.getImage().getCompressPath()), "", paramMap, this);
    }

    @Override
    public void takeFail(TResult result, String msg) {
        // Shows the failure message and also logs it under this class name.
        ToastUtils.show(this, msg);
        Logger.getInstance().log(this.getClass().getName(), msg);
    }

    @Override
    public void takeCancel() {

    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // The @AfterPermissionGranted method starts the scanner once the camera is allowed.
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only the camera request is handled here; if that permission was permanently denied, the
        // app settings dialog is offered.
        if (requestCode == RC_CAMERA_PERM_CODEQR) {
            if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
                new AppSettingsDialog.Builder(this).build().show();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Camera results go to EasyPermissions, which calls the callbacks above and the annotated
        // method. Every other code is passed to TakePhoto together with the stored invokeParam.
        if (requestCode == RC_CAMERA_PERM_CODEQR) {
            EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        } else {
            PermissionManager.handlePermissionsResult(
                    this, PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults),
                    invokeParam, this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A scan result replaces the device number, clears detailLoaded and looks the device up by
        // IMEI. When data is null the form is left unchanged.
        if (requestCode == 323) { // 二维码扫描完成
            if (data != null) {
                String imei = data.getStringExtra("imei");
                edtDeviceNumber.setText(imei);
                detailLoaded = false;
                showProgress(null, false);
                requestDeviceDetail(imei, null);
            }
        } else if (requestCode == 16061) {
            // On return under code 16061, the scanner opens only if the camera permission is now
            // granted.
            if (EasyPermissions.hasPermissions(this, "android.permission.CAMERA")) {
                startActivityForResultWithBundle(QRCodeScanActivity.class, 323, null);
            }
        } else {
            // All other results are passed to TakePhoto, whose outcome arrives in takeSuccess,
            // takeFail or takeCancel.
            getTakePhoto().onActivityResult(requestCode, resultCode, data);
        }
    }

    @OnClick({R.id.imv_head_left, R.id.imv_head_right, R.id.btn_submit})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // Checks run in order: the detail is loaded, the amount is not above
                // maxDeductionFee, and a message is present when the amount is positive. Any
                // failure falls through to the toast below. Example with maxDeductionFee 50: 60
                // fails, 20 with an empty message fails, and 20 with a message or an empty amount
                // submits.
                String error = "";
                if (!detailLoaded) {
                    error = "";
                } else {
                    String amount = edtDeductionAmount.getText().toString().trim();
                    Double deductionFee = null;
                    if (StringUtils.isNotEmpty(amount)) {
                        deductionFee = DecimalUtil.parseDecimal(amount, 2, 5);
                    }
                    String message = edtDeductionMsg.getText().toString().trim();
                    if (deductionFee != null && deductionFee > maxDeductionFee) {
                        error = "";
                    } else if (deductionFee != null && deductionFee > 0 && StringUtils.isEmpty(message)) {
                        error = "";
                    } else {
                        showProgress(null, false);
                        String url = ApiPaths.getUrl(14);
                        // Order type 4 carries userDeviceId and returnTime from the loaded detail,
                        // the message, the joined image sources, and a deductionFee that is null
                        // when the amount field is empty.
                        JSONObject postParam = RequestParams.orderCreateParams(4,
                                null, userDeviceId, null, returnTime, null, null, null, null,
                                null, null, message, imgAdapter.joinImageSrcs(), deductionFee, null);
                        RequestManager.getInstance(this).postJson(this, 14, url, postParam, this);
                        // Breaking here skips the error toast after a valid submit.
                        break;
                    }
                }
                ToastUtils.show(this, error);
                break;
            case R.id.imv_head_left:
                onBackPressed();
                break;
            case R.id.imv_head_right:
                requestCodeQRCodePermissions();
                break;
            default:
                break;
        }
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Gaining focus only records the view for the keyboard handling.
        if (hasFocus) {
            focusedView = view;
        } else {
            // Focus is also lost while the screen closes, and this guard avoids starting a lookup
            // then.
            if (isFinishing()) {
                return;
            }
            int id = view.getId();
            // Leaving the device number field always invalidates the current detail, and
            // re-queries when the text is non-empty, so an edited IMEI is never submitted with
            // another device's values.
            if (id == R.id.edt_device_number) {
                String imei = edtDeviceNumber.getText().toString().trim();
                detailLoaded = false;
                if (!StringUtils.isEmpty(imei)) {
                    showProgress(null, false);
                    requestDeviceDetail(imei, null);
                }
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // TakePhoto saves its own state into the same bundle that onCreate hands back to it.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }
}
