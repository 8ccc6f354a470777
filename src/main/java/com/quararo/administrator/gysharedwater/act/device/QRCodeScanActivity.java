/*
 * Scans camera frames for a QR code and returns it to the calling screen as an "imei" extra with
 * RESULT_OK, but only when StringUtils.isImei accepts the text. Any other code restarts
 * recognition. The activity is its own QRCodeView.Delegate, so the ZXingView reports back through
 * onScanQRCodeSuccess or onScanQRCodeOpenCameraError. The camera runs only between onStart and
 * onStop, and the view is released in onDestroy.
 */
package com.quararo.administrator.gysharedwater.act.device;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.core.BarcodeType;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.example.administrator.shawbevframe.util.ScreenUtils;
import com.example.administrator.shawbevframe.util.StatusBarUtils;
import com.example.administrator.shawbevframe.util.StringUtils;
import com.example.administrator.shawbevframe.util.ToastUtils;
import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.act.base.BaseActivity;

public class QRCodeScanActivity extends BaseActivity implements View.OnClickListener, QRCodeView.Delegate {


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
    /**
     * Every camera, decoding and scan-box setting goes through this view.
     */
    @BindView(R.id.view_zxing)
    ZXingView viewZxing;

    /**
     * Only the back arrow is handled; any other id falls through and does nothing.
     */
    @OnClick(R.id.imv_head_left)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_head_left:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode_scan);
        ButterKnife.bind(this);

        //1.标题栏透明
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitStatusBar(this, relHead);

        //2.扫描覆盖部分的距离顶部的距离
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            //需要根据不同的屏幕分辨率和状态栏高度来调整间距
            int topOffset = ScreenUtils.getStatusBarHeight(this)
                    + getResources().getDimensionPixelOffset(R.dimen.dimne_144dp);
            // The scan box is pushed below the status bar plus a fixed dimension. For example, a
            // 72 px status bar and a dimension that resolves to 432 px give a 504 px offset. Below
            // KitKat the library's default offset stays in place.
            viewZxing.getScanBoxView().setTopOffset(topOffset);
        }

        //3.标题栏设置
        imvHeadLeft.setVisibility(View.VISIBLE);
        txvHeadTitle.setText("二维码扫描");

        //4.扫描设置
        viewZxing.setDelegate(this);
        viewZxing.changeToScanQRCodeStyle();
        // Limiting decoding to QR codes means other barcode formats never reach
        // onScanQRCodeSuccess.
        viewZxing.setType(BarcodeType.ONLY_QR_CODE, null);
    }

    @Override
    protected void onDestroy() {
        // The scanner is released before the activity's own teardown runs.
        viewZxing.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Starting here and stopping in onStop means the camera is held only while the screen is
        // visible. Recognition begins right after the preview opens.
        viewZxing.startCamera();
        viewZxing.startSpotAndShowRect();
    }

    @Override
    protected void onStop() {
        viewZxing.stopCamera();
        super.onStop();
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        ToastUtils.show(this, "打开扫描出错");
        // Any progress indicator is closed as well, so the screen is not left waiting after the
        // camera fails.
        dismissProgress();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // Text that fails the check starts recognition again, so the user can aim at another code.
        if(StringUtils.isImei(result)) {
            Intent intentResult = new Intent();
            intentResult.putExtra("imei", result);
            // The result is set before leaving, so the caller receives it when this activity
            // finishes.
            setResult(RESULT_OK, intentResult);
            onBackPressed();
        } else {
            viewZxing.startSpot();
        }
    }
}
