/*
 * Runs a maintenance-reservation form: the user picks one of their devices, a date, contact
 * details, a description and photos, then submits an order. Choosing a device fires two requests:
 * one prices the service (code 13) and one loads the device's install address (code 58). Photos
 * are taken or picked through the TakePhoto library, compressed and uploaded (code 15), and the
 * adapter stores each upload result at the slot that was tapped. Submit checks the fields in a
 * fixed order, sends the order (code 14) and on success opens a detail screen and finishes. A
 * keyboard listener pads and scrolls the form so the focused field stays above the keyboard.
 */
package com.quararo.administrator.gysharedwater.act.device.reserve;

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
import com.example.administrator.shawbevframe.f.network.RequestManager;
import com.example.administrator.shawbevframe.storage.CacheDirs;
import com.example.administrator.shawbevframe.storage.Logger;
import com.example.administrator.shawbevframe.util.DecimalUtil;
import com.example.administrator.shawbevframe.util.StatusBarUtils;
import com.example.administrator.shawbevframe.util.StringUtils;
import com.example.administrator.shawbevframe.util.ToastUtils;
import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.act.base.BaseActivity;
import com.quararo.administrator.gysharedwater.act.device.dialog.SelectDeviceDialog;
import com.quararo.administrator.gysharedwater.act.device.reserve.detail.MaintainDetailFragment;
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

/**
 * 预约维护
 */

public class ReserveMaintainActivity extends BaseActivity implements View.OnClickListener,
            View.OnFocusChangeListener,KeyboardListener,
        SelectDeviceDialog.OnDeviceChosenListener, DateDialog.DateSelectListener,
        AddImgAdapter.AddImgItemClickListener,TakePhotoDialog.TakePhotoListener,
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
    @BindView(R.id.txv_service_name)
    TextView txvServiceName;
    @BindView(R.id.txv_equipment)
    TextView txvEquipment;
    @BindView(R.id.lil_equipment)
    LinearLayout lilEquipment;
    @BindView(R.id.txv_reserve_time)
    TextView txvReserveTime;
    @BindView(R.id.lil_time)
    LinearLayout lilTime;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_mobile)
    EditText edtMobile;
    @BindView(R.id.txv_address)
    TextView txvAddress;
    @BindView(R.id.txv_address_hint)
    TextView txvAddressHint;
    @BindView(R.id.lil_service)
    LinearLayout lilService;
    @BindView(R.id.txv_fee_name)
    TextView txvFeeName;
    @BindView(R.id.txv_money)
    TextView txvMoney;
    @BindView(R.id.edt_service_content)
    EditText edtServiceContent;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.lil_content)
    LinearLayout lilContent;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * modelId and userDeviceId come from the chosen device, and reserveTime comes from the date
     * dialog. Each stays null until chosen, and submit treats a null modelId or reserveTime as not
     * yet selected.
     */
    private Long modelId;
    private Long reserveTime;
    private Long userDeviceId;

    /**
     * The last of the three edit fields to gain focus. It is set only when focus is gained and
     * never cleared, so it keeps pointing at that field after focus leaves.
     */
    private View focusedView;
    /**
     * Window y of the focused field, recorded on the first scroll while the keyboard is up and
     * used to scroll back when the keyboard hides. Zero means nothing is recorded.
     */
    private int keyboardBaseY;
    private boolean keyboardShown = false;

    /**
     * The adapter slot whose add button was tapped. It is kept through the photo dialog, the
     * capture and the upload so the upload result is stored in that slot.
     */
    private int imgPosition;
    private AddImgAdapter imgAdapter;

    /**
     * Created lazily by getTakePhoto. onCreate calls that first, so the photo callbacks that read
     * this field directly find it already set.
     */
    private TakePhoto takePhoto;
    /**
     * Saved when a permission check has to wait, so the pending photo action can be resumed in
     * onRequestPermissionsResult.
     */
    private InvokeParam invokeParam;

    /**
     * Each call builds a new path, temp/<current millis>.jpg, under the app's cache directory.
     * Only the parent folders are created, so the folder exists before the camera writes the file.
     */
    private Uri createCaptureUri() {
        File dir = new File(CacheDirs.getTzwyDirPath(this,0));
        File file = new File(dir,File.separator + "temp"
                + File.separator + System.currentTimeMillis() + ".jpg");
        if(!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        return Uri.fromFile(file);
    }

    /**
     * Caps the compressed image at 100 * 1024 = 102400 bytes with a pixel limit of 800.
     */
    private CompressConfig createCompressConfig() {
        return new CompressConfig.Builder()
                .setMaxSize(100 * 1024)
                .setMaxPixel(800)
                .create();
    }

    /**
     * Wraps TakePhotoImpl in a proxy from TakePhotoInvocationHandler, so calls on it pass through
     * this activity's invoke for permission checks. This activity is passed as both context and
     * result listener, so takeSuccess, takeFail and takeCancel come back here.
     */
    public TakePhoto getTakePhoto(){
        if (takePhoto==null){
            takePhoto= (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this,this));
        }
        return takePhoto;
    }

    @Override
    public void onKeyboardChanged(int keyHeight, int bottom) {
        // Nothing happens until one of the three edit fields has gained focus.
        if(focusedView!=null) {
            // Heights above 500 count as the keyboard being shown, and smaller nonzero heights are
            // ignored. Bottom padding equal to the keyboard height lets the scroll view scroll far
            // enough to lift the field above the keyboard.
            if(keyHeight>500) {
                lilContent.setPadding(0,0,0,keyHeight);
                keyboardShown = true;
                int[] pos = new int[2];
                focusedView.getLocationInWindow(pos);
                int bottomY = pos[1] + focusedView.getHeight();
                // Example: bottom 1400, field top 1350 and height 100 give bottomY 1450. That is
                // past the bottom, so the view scrolls down by 1350 + 100 - 1400 = 50.
                if(bottomY>bottom) {
                    // Only the first position is kept, so repeated keyboard events while it stays
                    // up do not overwrite the baseline used for scrolling back.
                    if(keyboardBaseY==0){
                        keyboardBaseY = pos[1];
                    }
                    int scrollDis = pos[1] + focusedView.getHeight() - bottom;
                    scrollView.scrollTo(0,scrollView.getScrollY() + scrollDis);
                }
            } else if(keyHeight==0&&keyboardShown) {
                keyboardShown = false;
                int[] pos = new int[2];
                focusedView.getLocationInWindow(pos);
                // Continuing the example: the field was recorded at 1350 and sits at 1300 after
                // scrolling, so dis is 50 and the view scrolls back up by 50. If the field has not
                // moved up, dis is not positive and no scroll happens. The padding is then reset
                // to 0 because keyHeight is 0 here.
                int dis = keyboardBaseY - pos[1];
                if(dis>0) {
                    scrollView.scrollTo(0,scrollView.getScrollY()-dis);
                }
                lilContent.setPadding(0,0,0,keyHeight);
                keyboardBaseY = 0;
            }
        }
    }

    @Override
    public void onDateSelected(int year, int month, int day) {
        // The month arrives 1-based while Calendar months are 0-based, so month 3 is set as index
        // 2. Hour, minute and second keep the current time of day, so reserveTime is the chosen
        // date at the moment of selection.
        Calendar dateCal = Calendar.getInstance();
        dateCal.set(year,month-1,day);
        reserveTime = dateCal.getTimeInMillis();

        // The label uses the 1-based month exactly as received.
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(year);
        stringBuffer.append("年");
        stringBuffer.append(month);
        stringBuffer.append("月");
        stringBuffer.append(day);
        stringBuffer.append("日");
        txvReserveTime.setText(stringBuffer.toString());
    }

    @Override
    protected void showToast(int requestCode, String info) {
        super.showToast(requestCode, info);
        // Each of these three requests opened the progress dialog, so it is closed here before the
        // message is shown. Code 58 is not listed, so its message gets only the base class
        // handling.
        switch (requestCode) {
            case 13:
            case 14:
            case 15:
                dismissProgress();
                ToastUtils.show(this,info);
                break;
        }
    }

    @Override
    public void onChosen(DeviceBean deviceBean) {
        modelId = deviceBean.getModelId();
        userDeviceId = deviceBean.getUserDeviceId();
        txvEquipment.setText(deviceBean.getBrandsModelName());
        showProgress(null, false);
        String feeUrl = ApiPaths.getUrl(13);
        // The 3 matches the reserveOrdersType passed to the device dialog and the order type sent
        // on submit.
        JSONObject feeParams = RequestParams.reserveParams(3, deviceBean.getModelId(), null, null);
        RequestManager.getInstance(this).postJson(this, 13, feeUrl, feeParams, this);
        String userDeviceUrl = ApiPaths.getUrl(58);
        JSONObject userDeviceObj = RequestParams.deviceImeiParams(deviceBean.getUserDeviceId(), null);
        RequestManager.getInstance(this).postJson(this, 58, userDeviceUrl, userDeviceObj, this);
    }

    @Override
    public void onAddImgClick(int position) {
        // The slot is remembered before the dialog opens, because the photo result arrives later
        // through takeSuccess.
        imgPosition = position;
        TakePhotoDialog.show(this,getSupportFragmentManager(),this,isActivityResumed());
    }

    @Override
    public void onRequestSuccess(int requestCode, String response) {
        super.onRequestSuccess(requestCode, response);
        switch (requestCode) {
            case 13:
                RespCalculateFee calculateFee = GsonHelper.getInstance()
                        .fromJson(response, RespCalculateFee.class);
                if (calculateFee != null) {
                    // The fee label falls back to a string resource when the response's
                    // description is empty.
                    txvFeeName.setText(StringUtils.isEmpty(calculateFee.getFeeDescription()) ?
                            getString(R.string.fee_ss) : calculateFee.getFeeDescription());
                    txvMoney.setText(DecimalUtil.formatDecimal(String.valueOf(calculateFee.getFee()),
                            2, 4));
                }
                dismissProgress();
                break;
            case 14:
                RespReserveOrder reserveOrder = GsonHelper.getInstance()
                        .fromJson(response, RespReserveOrder.class);
                // The dialog is closed before the null check, so a parse that returns null still
                // clears the progress dialog.
                dismissProgress();
                if (reserveOrder != null) {
                    // Only the orderId is passed on. The detail fragment is hosted by
                    // WXPayEntryActivity, and this screen finishes, so Back does not return to the
                    // submitted form.
                    Bundle listBundle = new Bundle();
                    listBundle.putLong("orderId", reserveOrder.getOrderId());
                    startActivityWithFragmentAndFinish(WXPayEntryActivity.class, MaintainDetailFragment.class.getName(),
                            listBundle,true);
                }
                break;
            case 58:
                RespUserDeviceDetail userDeviceDetail = GsonHelper.getInstance()
                        .fromJson(response, RespUserDeviceDetail.class);
                if (userDeviceDetail != null) {
                    UserDeviceDetailBean deviceDetailBean = userDeviceDetail.getData();
                    if (deviceDetailBean != null) {
                        // The getInstallPCC text and the install address are joined with no
                        // separator between them.
                        StringBuffer stringBuffer = new StringBuffer();
                        stringBuffer.append(deviceDetailBean.getInstallPCC());
                        stringBuffer.append(deviceDetailBean.getInstallAddress());
                        txvAddress.setText(stringBuffer.toString());
                    }
                }
                break;
            case 15:
                RespUpLoadFile uploadFile = GsonHelper.getInstance()
                        .fromJson(response, RespUpLoadFile.class);
                dismissProgress();
                if (uploadFile != null) {
                    // imgPosition is the slot chosen in onAddImgClick before the photo was taken.
                    imgAdapter.setImage(imgPosition, uploadFile);
                }
                break;
        }
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // A WAIT result means a permission request is in progress. The parameter is saved so the
        // action can be replayed once the user answers.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if(PermissionManager.TPermissionType.WAIT.equals(type)){
            this.invokeParam=invokeParam;
        }
        return type;
    }

    @Override
    public void takeCancel() {

    }

    @Override
    public void takeFail(TResult result, String msg) {
        // The failure is shown and logged. No progress dialog is open at this point, because one
        // is opened only on success.
        ToastUtils.show(this, msg);
        Logger.getInstance().log(getClass().getName(), msg);
    }

    @Override
    public void takeSuccess(TResult result) {
        // The compressed file is uploaded, not the original, as multipart field "file". The "path"
        // parameter is sent with its {yyyyMM} placeholder as literal text, and nothing here fills
        // it in.
        showProgress(null, false);
        Map<String, String> params = new HashMap<>();
        params.put("path", "/reserve/{yyyyMM}");
        String uploadUrl = ApiPaths.getUrl(15);
        RequestManager.getInstance(this).upload(this,15, uploadUrl
                , "file",new File(result.getImage().getCompressPath()),"",params,this);
    }

    @Override
    public void onPhotographClick() {
        // Compression is set up again before every capture. The capture writes to a fresh URI each
        // time, so earlier photos are not overwritten.
        takePhoto.onEnableCompress(createCompressConfig(),true);
        // 图片存储位置
        Uri imageUri = createCaptureUri();
        takePhoto.onPickFromCapture(imageUri);
    }

    @Override
    public void onAlbumClick() {
        takePhoto.onEnableCompress(createCompressConfig(),true);
        takePhoto.onPickFromGallery();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded to TakePhoto first so camera and gallery results reach takeSuccess or
        // takeFail.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.imv_head_left, R.id.lil_equipment, R.id.lil_time, R.id.btn_submit})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imv_head_left:
                onBackPressed();
                break;
            case R.id.lil_equipment:
                Bundle listBundle = new Bundle();
                // Type 3 selects the device list for this maintenance reservation.
                listBundle.putInt("reserveOrdersType",3);
                SelectDeviceDialog.show(this,getSupportFragmentManager(),listBundle,this,isActivityResumed());
                break;
            case R.id.lil_time:
                DateDialog.show(this,getSupportFragmentManager(),this,isActivityResumed());
                break;
            case R.id.btn_submit:
                // Checks run in order and stop at the first failure: device, date, non-empty name,
                // then valid mobile. The single message is shown at the end. A valid form returns
                // early after sending, so no toast appears.
                String toast = "";
                if (StringUtils.isNull(modelId)) {
                    toast = "请选择安装设备";
                } else if (StringUtils.isNull(reserveTime)) {
                    toast = "请选择预约时间";
                } else {
                    String name = edtName.getText().toString().trim();
                    if (StringUtils.isEmpty(name)) {
                        toast = "联系人不能为空";
                    } else {
                        String mobile = edtMobile.getText().toString().trim();
                        if(StringUtils.isMobile(mobile)) {
                            // The service description may be empty. It is sent together with the
                            // adapter's joined image sources.
                            String content = edtServiceContent.getText().toString().trim();
                            showProgress(null,false);
                            String createUrl = ApiPaths.getUrl(14);
                            JSONObject create = RequestParams.orderCreateParams(3, modelId,
                                    userDeviceId, null,reserveTime, name,mobile,
                                    null, null,null,
                                    null, content, imgAdapter.joinImageSrcs(),null);
                            RequestManager.getInstance(this).postJson(this, 14, createUrl, create, this);
                            return;
                        } else {
                            toast = "请输入正确联系号码";
                        }
                    }
                }
                ToastUtils.show(this,toast);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // TakePhoto is created and given the saved state before super.onCreate, so the field is
        // set before any photo callback can use it.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reserve_maintain);
        ButterKnife.bind(this);
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitStatusBar(this, relHead);
        imvHeadLeft.setVisibility(View.VISIBLE);
        txvHeadTitle.setText("预约维护");
        // Only these three fields report focus, so they are the only views the keyboard handler
        // will scroll into sight.
        edtMobile.setOnFocusChangeListener(this);
        edtName.setOnFocusChangeListener(this);
        edtServiceContent.setOnFocusChangeListener(this);
        KeyboardUtils.listenKeyboard(this,this);

        imgAdapter = new AddImgAdapter(this,this);
        // Nested scrolling is turned off so the horizontal image list does not take vertical
        // scroll away from the outer NestedScrollView.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        recyclerView.setAdapter(imgAdapter);
    }

    @Override
    protected void onDestroy() {
        // Requests made with this activity are cancelled before destruction, so their callbacks do
        // not touch views afterwards.
        RequestManager.getInstance(this).cancelRequest(this);
        super.onDestroy();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if(hasFocus) {
            focusedView = v;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // PermissionManager turns the raw result into a type, and handlePermissionsResult then
        // acts on the invokeParam saved in invoke.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode,
                permissions, grantResults);
        PermissionManager.handlePermissionsResult(this,type,invokeParam,this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // TakePhoto saves its state next to the activity's, and onCreate passes savedInstanceState
        // back to TakePhoto when the activity is recreated.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

}
