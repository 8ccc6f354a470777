/*
 * Lets staff bind a scanned device to an installation order. After the first resume it posts
 * request 55 with the orderId from the intent bundle, then fills the order number, install time,
 * phone, address and area ids from the reply. The user scans a device code, picks a usage scene
 * and can replace the area; submit then validates the form and posts request 56, and a success
 * opens TipsActivity. The scroll listener fades the header in. The keyboard listener pads and
 * scrolls the content so that the focused address field stays above the keyboard.
 */
package com.quararo.administrator.gysharedwater.act.staff;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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

import com.example.administrator.shawbevframe.controls.LNestedScrollview;
import com.example.administrator.shawbevframe.keyboard.KeyboardUtils;
import com.example.administrator.shawbevframe.keyboard.KeyboardListener;
import com.example.administrator.shawbevframe.f.network.RequestManager;
import com.example.administrator.shawbevframe.util.DateUtil;
import com.example.administrator.shawbevframe.util.StatusBarUtils;
import com.example.administrator.shawbevframe.util.StringUtils;
import com.example.administrator.shawbevframe.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.act.account.TipsActivity;
import com.quararo.administrator.gysharedwater.act.area.AreaActivity;
import com.quararo.administrator.gysharedwater.act.area.frg.AreaFragment;
import com.quararo.administrator.gysharedwater.act.base.BaseActivity;
import com.quararo.administrator.gysharedwater.act.device.QRCodeScanActivity;
import com.quararo.administrator.gysharedwater.act.device.dialog.SelectScenesDialog;
import com.quararo.administrator.gysharedwater.bean.AreaBean;
import com.quararo.administrator.gysharedwater.bean.DeviceScenesBean;
import com.quararo.administrator.gysharedwater.bean.ReserveOrderSimpleBean;
import com.quararo.administrator.gysharedwater.bean.resp.BaseResp;
import com.quararo.administrator.gysharedwater.bean.resp.RespReserveOrderSimple;
import com.quararo.administrator.gysharedwater.json.ApiPaths;
import com.quararo.administrator.gysharedwater.json.GsonHelper;
import com.quararo.administrator.gysharedwater.json.RequestParams;

import java.util.List;

import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 员工端绑定设备页面
 */
public class StaffBindingDeviceActivity extends BaseActivity implements View.OnClickListener,
        KeyboardListener,
        View.OnFocusChangeListener,
        LNestedScrollview.OnScrollListener,
        SelectScenesDialog.OnScenesChosenListener,
        EasyPermissions.PermissionCallbacks{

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
    @BindView(R.id.lil_head)
    LinearLayout lilHead;
    @BindView(R.id.txv_order_no)
    TextView txvOrderNo;
    @BindView(R.id.edt_device_number)
    EditText edtDeviceNumber;
    @BindView(R.id.imv_scan_icon)
    ImageView imvScanIcon;
    @BindView(R.id.txv_scan_hint)
    TextView txvScanHint;
    @BindView(R.id.txv_scan_info)
    TextView txvScanInfo;
    @BindView(R.id.rel_scan)
    RelativeLayout relScan;
    @BindView(R.id.txv_install_time)
    TextView txvInstallTime;
    @BindView(R.id.txv_user_scenes)
    TextView txvUserScenes;
    @BindView(R.id.lil_user_scenes)
    LinearLayout lilUserScenes;
    @BindView(R.id.txv_install_hint)
    TextView txvInstallHint;
    @BindView(R.id.edt_mobile)
    EditText edtMobile;
    @BindView(R.id.txv_area)
    TextView txvArea;
    @BindView(R.id.lil_area)
    LinearLayout lilArea;
    @BindView(R.id.edt_install_address)
    EditText edtInstallAddress;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.scroll_view)
    LNestedScrollview scrollView;
    @BindView(R.id.lil_content)
    LinearLayout lilContent;

    /**
     * Set only when padding was added for a tall keyboard, so the hide branch acts only after a
     * matching show.
     */
    private boolean keyboardVisible = false;
    /**
     * Window y of the focused view, recorded the first time the keyboard pushes the content; 0
     * means nothing is recorded yet.
     */
    private int scrollOffset;
    /**
     * Only the install address field registers the focus listener, so this stays null until that
     * field gains focus, and keyboard changes are ignored before then.
     */
    private View focusedView;
    /**
     * Stays null when there is no intent bundle; if the bundle lacks the key, getLong gives 0. The
     * value is sent unchanged in both requests.
     */
    private Long orderId;

    private Long useProvinceId; // 使用地址省份id
    private Long useCityId; // 使用地址城市id
    private Long useCountyId; // 使用地址所在区县id
    private Long groupId; // 群组Id
    private String contactName; // 联系人


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_bingding_device);
        ButterKnife.bind(this);
        ButterKnife.bind(this);

        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitStatusBar(this, relHead);
        StatusBarUtils.fitStatusBar(this, lilHead);

        imvHeadLeft.setVisibility(View.VISIBLE);
        txvHeadTitle.setText("绑定设备");

        imvHeadBg.setAlpha(0f);
        // Keyboard height changes arrive in onKeyboardChanged.
        KeyboardUtils.listenKeyboard(this, this);
        scrollView.setScrollViewListener(this);
        edtInstallAddress.setOnFocusChangeListener(this);

        Bundle bundle = getIntentBundle();
        if (bundle != null) {
            this.orderId = bundle.getLong("orderId");
        }
    }

    @Override
    public void onKeyboardChanged(int keyboardHeight, int visibleBottom) {
        // With no focused view there is nothing to keep visible.
        if (focusedView == null) {
            return;
        }
        // Heights above 500 count as the keyboard showing. Other non-zero heights match neither
        // branch and change nothing.
        if (keyboardHeight > 500) {
            // Bottom padding equal to the keyboard height gives the scroll view room to lift the
            // field above the keyboard.
            lilContent.setPadding(0, 0, 0, keyboardHeight);
            this.keyboardVisible = true;

            int[] arrayOfInt = new int[2];
            focusedView.getLocationInWindow(arrayOfInt);

            // Example: a view at y 1400 with height 100 and visibleBottom 1200 has its bottom at
            // 1500, which is 300 too low, so the content scrolls down by 300 from the current
            // scrollY.
            if (arrayOfInt[1] + focusedView.getHeight() > visibleBottom) {
                // Only the first push records the position, so later height changes keep the
                // earliest y for the restore.
                if (scrollOffset == 0 ) {
                    scrollOffset = arrayOfInt[1];
                }
                int scrollValue = arrayOfInt[1] + focusedView.getHeight() - visibleBottom;
                scrollView.scrollTo(0, scrollView.getScrollY() + scrollValue);
            }
        } else if ( keyboardHeight == 0 && keyboardVisible) {
            keyboardVisible = false;
            int[] arrayOfInt = new int[2];
            focusedView.getLocationInWindow(arrayOfInt);
            // Example: recorded 1400, with the view now at 1100 after the earlier scroll, gives
            // 300, so the content scrolls back up by 300. A zero or negative difference leaves the
            // scroll as it is.
            int scrollValue = scrollOffset - arrayOfInt[1];
            if (scrollValue > 0) {
                scrollView.scrollTo(0, scrollView.getScrollY() - scrollValue);
            }
            // keyboardHeight is 0 here, so this removes the extra padding.
            lilContent.setPadding(0, 0, 0, keyboardHeight);
            // Reset so that the next show records a fresh position.
            scrollOffset = 0;
        }
    }

    /**
     * Message types 55 and 56 are the same codes as the two requests. Both call
     * dismissProgress, and for 55 the screen also goes back.
     */
    @Override
    protected void showToast(int requestCode, String message) {
        super.showToast(requestCode, message);

        switch (requestCode) {
            case 55: {
                dismissProgress();
                onBackPressed();
                break;
            }
            case 56: {
                dismissProgress();
                break;
            }
        }
    }

    /**
     * Example with lilHead 300 and relHead 200, so topVisibleHeight is 100. At y=50 the header
     * colour alpha is 127. At y=150 the image alpha is 0.5, and from y=300 it is 1. Past
     * topVisibleHeight, relHead's colour is opaque.
     */
    @Override
    public void onScrolled(LNestedScrollview scrollView, int x, int y, int oldx, int oldy) {
        int headLilHeight = lilHead.getHeight();
        int headHeight = relHead.getHeight();
        // The part of lilHead above relHead. The colour fades in over this range, then the image
        // fades in over the next relHead height.
        int topVisibleHeight = headLilHeight - headHeight;
        if (y <= 0) {
            imvHeadBg.setAlpha(0f);
            relHead.setBackgroundColor(Color.argb(0, 0x35, 0x8A, 0xFF));
        } else if (y > 0 && y <= topVisibleHeight) {
            // Multiplying by 1f makes the division floating point, so s moves smoothly from 0 to 1
            // instead of staying 0 until y reaches topVisibleHeight.
            float s = y / (topVisibleHeight * 1f);
            float a = 255 * s;
            relHead.setBackgroundColor(Color.argb((int)a, 0x35, 0x8A, 0xFF));
            imvHeadBg.setAlpha(0f);
        } else {
            float alpha = 1;
            if (y >= headLilHeight) {
                alpha = 1;
            } else {
                float offset = y - topVisibleHeight;
                alpha = offset / relHead.getHeight();
            }
            relHead.setBackgroundColor(Color.argb(255, 0x35, 0x8A, 0xFF));
            imvHeadBg.setAlpha(alpha);
        }
    }

    @Override
    public void onChosen(DeviceScenesBean deviceScenesBean) {
        // The stored groupId is what submit checks and sends as the scene.
        txvUserScenes.setText(deviceScenesBean.getGroupName());
        groupId = deviceScenesBean.getGroupId();
    }

    @Override
    protected void onRequestSuccess(int requestCode, String result) {
        super.onRequestSuccess(requestCode, result);
        switch (requestCode) {
            case 55: {
                // If the response or its data is null, the form stays empty, though the progress
                // is still closed.
                RespReserveOrderSimple respReserveOrderSimple = GsonHelper.getInstance().fromJson(
                        result, RespReserveOrderSimple.class);
                dismissProgress();
                if (respReserveOrderSimple != null) {
                    ReserveOrderSimpleBean bean = respReserveOrderSimple.getData();
                    if (bean != null) {
                        txvOrderNo.setText(bean.getOrderNum());
                        txvInstallTime.setText(DateUtil.formatMillis(bean.getInstallTime(), 2));
                        edtMobile.setText(bean.getPhone());
                        edtInstallAddress.setText(bean.getUseAddress());
                        // These ids fill in the area, so submit can pass without the user picking
                        // one; a pick in AreaActivity replaces them.
                        useProvinceId = bean.getUseProvince();
                        useCityId = bean.getUseCity();
                        useCountyId = bean.getUseCounty();
                        txvArea.setText(bean.getUsePccName()); // 设置区域信息
                        // contactName comes only from this reply and is passed to the bind request
                        // unchanged.
                        contactName = bean.getContactsName();
                    }
                }
                break;
            }
            case 56: {
                dismissProgress();
                BaseResp baseResp = GsonHelper.getInstance().fromJson(result, BaseResp.class);
                // The bundle carries the title, a success flag set to true, the server's message
                // and the return button's text.
                Bundle bundle = new Bundle();
                bundle.putString("TIPS_TITLE", "绑定设备");
                bundle.putBoolean("SUCCESS_OR_FAIL", true);
                bundle.putString("TIPS_SUCCESS_OR_FAIL", baseResp.getMsg());
                bundle.putString("TIPS_RETURN_BTN", "完成");
                startActivityWithBundleAndFinish(TipsActivity.class, bundle, true);
                break;
            }
        }
    }

    @Override
    public void onFirstResume() {
        super.onFirstResume();
        // The progress stays up until onRequestSuccess or showToast handles code 55.
        showProgress(null, false);
        String url = ApiPaths.getUrl(55);
        JSONObject jsonObject = RequestParams.orderIdParams(orderId);
        // The same code 55 selects the url and tags the request, which is how both callbacks route
        // the reply.
        RequestManager.getInstance(this).postJson(this, 55,
                url, jsonObject, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data leave the form untouched.
        if (resultCode != RESULT_OK) {
            return;
        }

        if (data == null) {
            return;
        }
        switch (requestCode) {
            // 323 matches the scanner launch in requestCodeQRCodePermissions; its imei extra fills
            // the device number.
            case 323: {
                String deviceNumber = data.getStringExtra("imei");
                edtDeviceNumber.setText(deviceNumber);
                break;
            }
            // 838 matches the AreaActivity launch in onClick.
            case 838: {
                String adcodes = data.getStringExtra("result");
                // The TypeToken keeps the List<AreaBean> element type for Gson at runtime.
                List<AreaBean> areaList = GsonHelper.getInstance().fromJson(adcodes,
                        new TypeToken<List<AreaBean>>(){}.getType());
                // All three ids are cleared first, so a shorter selection leaves the deeper levels
                // null instead of keeping the order's old values.
                useProvinceId = null;
                useCityId = null;
                useCountyId = null;
                StringBuffer areaName = new StringBuffer();
                if (areaList != null && areaList.size() > 0) {
                    for (int i = 0; i < areaList.size(); i++) {
                        AreaBean bean = areaList.get(i);
                        if (bean == null) {
                            continue;
                        }
                        // The list index sets the level: 0 province, 1 city, 2 county. Later
                        // entries only add to the name. A null entry is skipped but still uses up
                        // its index, so that level stays null. Example: three entries give three
                        // ids and their names joined with no separator.
                        switch (i) {
                            case 0: {
                                useProvinceId = bean.getAdcode();
                                break;
                            }
                            case 1: {
                                useCityId = bean.getAdcode();
                                break;
                            }
                            case 2: {
                                useCountyId = bean.getAdcode();
                                break;
                            }
                        }
                        areaName.append(bean.getCityName());
                    }
                }
                // An empty or null list sets empty text and leaves the province id null, so submit
                // then asks for an area.
                txvArea.setText(areaName.toString());
                break;
            }
        }
    }

    @Override
    @OnClick({R.id.imv_head_left, R.id.rel_scan, R.id.lil_user_scenes, R.id.lil_area, R.id.btn_submit})
    public void onClick(View v) {
        // Each submit check sets msg and breaks out of the switch, so only the first failing rule
        // is shown.
        String msg = "";
        switch (v.getId()) {
            case R.id.imv_head_left:
                onBackPressed();
                break;
            case R.id.rel_scan:
                requestCodeQRCodePermissions();
                break;
            case R.id.lil_user_scenes:
                SelectScenesDialog.show(this, getSupportFragmentManager(), null, this, isActivityResumed());
                break;
            case R.id.lil_area: {
                Bundle bundle = new Bundle();
                bundle.putInt("level", 3);
                startActivityForResultWithFragment(AreaActivity.class,
                        838, AreaFragment.class.getName(),
                        bundle);
                break;
            }
            case R.id.btn_submit: {
                // The checks run in form order: device number, scene, phone, area, then address.
                String deviceNumber = edtDeviceNumber.getText().toString().trim();
                if (StringUtils.isEmpty(deviceNumber)) {
                    msg = "请扫描设备二维码";
                    break;
                }

                if (StringUtils.isNull(groupId)) {
                    msg = "请选择使用场景";
                    break;
                }
                String mobile = edtMobile.getText().toString().trim();
                if (!StringUtils.isPhoneNumber(mobile)) {
                    msg = "请输入正确手机号";
                    break;
                }

                // Only the province id is required; the city and county ids may be null.
                if (StringUtils.isNull(useProvinceId)) {
                    msg = "请选择城市区域";
                    break;
                }

                String useAddress = edtInstallAddress.getText().toString().trim();
                if (StringUtils.isEmpty(useAddress)) {
                    msg = "请输入详细安装地址";
                    break;
                }

                showProgress(null, false);

                String url = ApiPaths.getUrl(56);
                // contactName and the three area ids may still hold the values loaded from the
                // order.
                JSONObject jsonObject = RequestParams.installOrderParams(orderId, deviceNumber,
                        groupId, mobile, contactName, useProvinceId, useCityId, useCountyId, useAddress);
                RequestManager.getInstance(this).postJson(this, 56,
                        url, jsonObject, 30000, this);
                break;
            }
        }
        if (msg != "") {
            ToastUtils.show(this, msg);
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // Losing focus does not clear this, so the last focused field keeps driving the
            // keyboard scrolling.
            focusedView = v;
        }
    }

    /**
     * 设置权限call back
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets EasyPermissions call the granted and denied callbacks below and rerun
        // the @AfterPermissionGranted(1) method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /*************************************请求二维码扫描权限*********************************************/
    @AfterPermissionGranted(1)
    private void requestCodeQRCodePermissions() {
        // The code 1 ties this request and the annotation together; changing one means changing
        // both.
        String[] perms = {Manifest.permission.CAMERA};
        // Without camera permission it asks and returns. Once the permission is granted, the
        // annotation reruns this method, which then reaches the scanner launch.
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, "扫描二维码需要打开相机和散光灯的权限",
                    1, perms);
            return;
        }
        startActivityForResultWithBundle(QRCodeScanActivity.class, 323, null);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // The @AfterPermissionGranted(1) method starts the scanner once the camera is allowed.
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial opens the app settings dialog; after an ordinary denial, a later
        // tap on the scan area asks again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }
}
