/*
 * Shows the screen for binding a device to a reservation order. onCreate binds views, fits the
 * header under a translucent status bar and reads orderId from the intent bundle. The first resume
 * posts request 18 with that id, and onRequestSuccess fills in the order number and install time.
 * While the content scrolls, the header background fades in and then the header image fades in. A
 * keyboard listener pads the content and scrolls the focused field clear of the keyboard, then
 * reverses this when the keyboard closes. The scan row asks for camera and storage permissions
 * through EasyPermissions before opening QRCodeScanActivity.
 */
package com.quararo.administrator.gysharedwater.act.device;

import android.Manifest;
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
import com.example.administrator.shawbevframe.f.network.RequestManager;
import com.example.administrator.shawbevframe.keyboard.KeyboardListener;
import com.example.administrator.shawbevframe.keyboard.KeyboardUtils;
import com.example.administrator.shawbevframe.util.DateUtil;
import com.example.administrator.shawbevframe.util.StatusBarUtils;
import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.act.base.BaseActivity;
import com.quararo.administrator.gysharedwater.act.device.dialog.SelectScenesDialog;
import com.quararo.administrator.gysharedwater.bean.DeviceScenesBean;
import com.quararo.administrator.gysharedwater.bean.ReserveOrderDetailBean;
import com.quararo.administrator.gysharedwater.bean.resp.RespReserveOrderDetail;
import com.quararo.administrator.gysharedwater.json.ApiPaths;
import com.quararo.administrator.gysharedwater.json.GsonHelper;
import com.quararo.administrator.gysharedwater.json.RequestParams;

import java.util.List;

import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class AddDeviceActivity extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener, KeyboardListener, LNestedScrollview.OnScrollListener, SelectScenesDialog.OnScenesChosenListener, EasyPermissions.PermissionCallbacks {
    @BindView(R.id.rel_scan)
    RelativeLayout relScan;
    @BindView(R.id.lil_head)
    LinearLayout lilHead;
    @BindView(R.id.txv_order_no)
    TextView txvOrderNo;
    @BindView(R.id.txv_install_time)
    TextView txvInstallTime;
    @BindView(R.id.txv_user_scenes)
    TextView txvUserScenes;
    @BindView(R.id.lil_user_scenes)
    LinearLayout lilUserScenes;
    @BindView(R.id.edt_mobile)
    EditText edtMobile;
    @BindView(R.id.txv_area)
    TextView txvArea;
    @BindView(R.id.lil_area)
    LinearLayout lilArea;
    @BindView(R.id.txv_install_hint)
    TextView txvInstallHint;
    @BindView(R.id.edt_install_address)
    EditText edtInstallAddress;
    @BindView(R.id.lil_content)
    LinearLayout lilContent;
    @BindView(R.id.scroll_view)
    LNestedScrollview scrollView;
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
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Only edtInstallAddress registers this activity as its focus listener, so this field holds
     * that view once it has gained focus, or null before then.
     */
    private View focusedView;
    /**
     * The window y of the focused view, recorded when the keyboard first covered it; 0 means
     * nothing is recorded.
     */
    private int scrollOffset;
    private boolean keyboardShown = false;

    /**
     * Stays null when the intent has no bundle. Bundle.getLong returns 0 when the key is absent.
     */
    private Long orderId;

    /**
     * Request code 1 must match requestPermissions and the annotation, which reruns this method
     * once all permissions are granted.
     */
    @AfterPermissionGranted(1)
    private void requestCodeQRCodePermissions() {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // With both permissions already granted, the scanner opens directly with no bundle.
            startActivityWithBundle(QRCodeScanActivity.class, null);
        } else {
            // Otherwise the user is asked with this rationale. Results arrive through
            // onRequestPermissionsResult, which forwards them to EasyPermissions.
            EasyPermissions.requestPermissions(this, "扫描二维码需要打开相机和散光灯的权限", 1, perms);
        }
    }

    @Override
    public void onKeyboardChanged(int keyboardHeight, int visibleBottom) {
        if (focusedView != null) {
            // Heights above 500 px count as an open keyboard, and 0 counts as closed; heights from
            // 1 to 500 change nothing. Padding the content by the keyboard height gives the scroll
            // view room to lift the field.
            if (keyboardHeight > 500) {
                // 键盘已打开
                lilContent.setPadding(0, 0, 0, keyboardHeight);

                keyboardShown = true;
                int[] location = new int[2];
                focusedView.getLocationInWindow(location);

                // Example: a field at window y 1200 with height 100 has bottom 1300. With
                // visibleBottom 1100 the view scrolls down by 200.
                int bottom = location[1] + focusedView.getHeight();
                if (bottom > visibleBottom) {
                    // 键盘遮挡住编辑框的一部分
                    if (scrollOffset == 0) {
                        // Only the first position is kept, so later height changes while open do
                        // not overwrite the original position.
                        scrollOffset = location[1];
                    }
                    scrollView.scrollTo(0, scrollView.getScrollY() + bottom - visibleBottom);
                }
            } else if (keyboardHeight == 0) {
                // 键盘被关闭
                if (keyboardShown) {
                    keyboardShown = false;

                    int[] location = new int[2];
                    focusedView.getLocationInWindow(location);

                    // Example: recorded 1200 and now at 1000 gives an offset of 200, so the view
                    // scrolls back up by 200. A non-positive offset leaves the scroll as it is.
                    int offset = scrollOffset - location[1];
                    if (offset > 0) {
                        scrollView.scrollTo(0, scrollView.getScrollY() - offset);
                    }
                    // keyboardHeight is 0 here, so this removes the padding added while the
                    // keyboard was open.
                    lilContent.setPadding(0, 0, 0, keyboardHeight);
                    scrollOffset = 0;
                }
            }
        }
    }

    @Override
    protected void showToast(int requestCode, String msg) {
        super.showToast(requestCode, msg);
    }

    @Override
    public void onScrolled(LNestedScrollview nestedScrollView, int l, int t, int oldl, int oldt) {
        // Example: lilHead 600 and relHead 150 give scrollHeight 450. At t=225 the header alpha is
        // 127. At t=525 the image alpha is (525-450)/150=0.5, and from t=600 both are fully
        // opaque.
        int hideHeight = lilHead.getHeight();

        int scrollHeight = hideHeight - relHead.getHeight();
        if (t <= 0) {
            imvHeadBg.setAlpha(0f);
            relHead.setBackgroundColor(Color.argb(0, 53, 138, 255));
        } else if (t <= scrollHeight) {
            float s = (t / (float) scrollHeight) * 255;
            relHead.setBackgroundColor(Color.argb((int) s, 53, 138, 255));
            imvHeadBg.setAlpha(0f);
        } else {
            float v = 1f;
            if (t < hideHeight) {
                v = (t - scrollHeight) / (float) relHead.getHeight();
            }
            relHead.setBackgroundColor(Color.argb(255, 53, 138, 255));
            imvHeadBg.setAlpha(v);
        }
    }

    @Override
    public void onChosen(DeviceScenesBean item) {

    }

    @Override
    protected void onRequestSuccess(int requestCode, String result) {
        super.onRequestSuccess(requestCode, result);

        // Only code 18 is handled, which is the same code posted in onFirstResume.
        if (requestCode == 18) {
            RespReserveOrderDetail resp = GsonHelper.getInstance().fromJson(result, RespReserveOrderDetail.class);
            if (resp != null) {
                ReserveOrderDetailBean data = resp.getData();
                if (data != null) {
                    txvOrderNo.setText(data.getOrderNum());
                    // The reserve time is treated as milliseconds and formatted with DateUtil
                    // style 2.
                    txvInstallTime.setText(DateUtil.formatMillis(data.getReserveTime(), 2));
                }
            }
        }
    }

    @Override
    public void onFirstResume() {
        super.onFirstResume();

        // The response returns to this activity, so it passes through BaseActivity.onSuccess
        // before reaching onRequestSuccess.
        showProgress(null, false);
        String path = ApiPaths.getPath(18);
        JSONObject params = RequestParams.orderIdParams(orderId);
        RequestManager.getInstance(this).postJson(this, 18, path, params, this);
    }

    @Override
    @OnClick({R.id.lil_user_scenes, R.id.rel_scan, R.id.imv_head_left, R.id.btn_submit})
    public void onClick(View v) {
        // Invoked by the bound click listeners for the four ids named in the annotation.
        switch (v.getId()) {
            case R.id.rel_scan:
                // Scanning is routed through the permission check rather than opening the scanner
                // directly.
                requestCodeQRCodePermissions();
                break;
            case R.id.lil_user_scenes:
                // No arguments are passed. This activity receives the chosen scene through
                // onChosen.
                SelectScenesDialog.show(this, getSupportFragmentManager(), null, this, isActivityResumed());
                break;
            case R.id.imv_head_left:
                onBackPressed();
                break;
            case R.id.btn_submit:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_device);
        // Must follow setContentView, because the bound views are looked up in that layout.
        ButterKnife.bind(this);
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitStatusBar(this, relHead);
        StatusBarUtils.fitStatusBar(this, lilHead);

        imvHeadLeft.setVisibility(View.VISIBLE);
        txvHeadTitle.setText("绑定设备");
        imvHeadBg.setAlpha(0f);
        // Listeners are registered after binding because their callbacks use the bound fields.
        KeyboardUtils.listenKeyboard(this, this);
        scrollView.setScrollViewListener(this);
        edtInstallAddress.setOnFocusChangeListener(this);

        Bundle bundle = getIntentBundle();
        if (bundle != null) {
            orderId = bundle.getLong("orderId");
        }
    }

    @Override
    public void onFocusChange(View view, boolean focused) {
        // Focus loss is ignored, so focusedView keeps the last view that gained focus.
        if (focused) {
            focusedView = view;
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Some permissions have been denied

        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            // The settings dialog appears only when a permission is permanently denied; an
            // ordinary denial does nothing.
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // The @AfterPermissionGranted(1) method starts the scanner once every permission is granted.
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forwarding, EasyPermissions would not call the callbacks or rerun the
        // @AfterPermissionGranted(1) method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
