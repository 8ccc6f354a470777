/*
 * Lets the user rate a reservation with stars, text and photos, then submits the evaluation.
 * Photos come from the TakePhoto library. Tapping an add slot opens a dialog, the chosen camera or
 * gallery image is compressed, and takeSuccess uploads it under request code 15; the returned file
 * is then placed in the slot remembered in imgIndex. Tapping save posts the order id, star grade,
 * text and the adapter's joined image sources under request code 65, and a success reply opens
 * TipsActivity. Lifecycle, activity-result and permission callbacks are forwarded to the TakePhoto
 * instance so it can finish its pending work.
 */
package com.quararo.administrator.gysharedwater.act.device.reserve;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.shawbevframe.controls.StarGradeView;
import com.example.administrator.shawbevframe.f.network.RequestManager;
import com.example.administrator.shawbevframe.storage.CacheDirs;
import com.example.administrator.shawbevframe.util.BundleUtil;
import com.example.administrator.shawbevframe.util.StatusBarUtils;
import com.example.administrator.shawbevframe.util.ToastUtils;
import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.act.account.TipsActivity;
import com.quararo.administrator.gysharedwater.act.base.BaseActivity;
import com.quararo.administrator.gysharedwater.act.mall.adapter.AddImgAdapter;
import com.quararo.administrator.gysharedwater.act.setup.dialog.TakePhotoDialog;
import com.quararo.administrator.gysharedwater.bean.resp.BaseResp;
import com.quararo.administrator.gysharedwater.bean.resp.RespUpLoadFile;
import com.quararo.administrator.gysharedwater.json.ApiPaths;
import com.quararo.administrator.gysharedwater.json.GsonHelper;
import com.quararo.administrator.gysharedwater.json.RequestParams;

import java.io.File;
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

public class ReserveEvaluateActivity extends BaseActivity
    implements View.OnClickListener, StarGradeView.OnStarSelectedListener,
    AddImgAdapter.AddImgItemClickListener, TakePhotoDialog.TakePhotoListener,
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
  @BindView(R.id.star_grade_view)
  StarGradeView starGradeView;
  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;
  @BindView(R.id.edt_evaluate)
  EditText edtEvaluate;

  /**
   * Read from the launch bundle in onCreate. It stays null when the activity has no bundle.
   */
  private Long orderId;
  private AddImgAdapter imgAdapter;
  private TakePhoto takePhoto;
  /**
   * Holds the pending call while a permission request is open, so onRequestPermissionsResult can
   * resume the photo operation that asked for it.
   */
  private InvokeParam invokeParam;
  /**
   * Each star selection replaces this value, and the save request sends whatever value is current.
   */
  private int starGrade = 5; // 默认5分
  /**
   * The slot position from the most recent add click. The next successful upload fills this slot.
   */
  private int imgIndex;

  /**
   * Builds a file name from the current time in milliseconds, inside a temp folder under the
   * directory from CacheDirs.getTzwyDirPath. The folder is created first if it is absent, and the
   * camera writes its capture to this file.
   */
  private Uri createTempImageUri() {
    File file = new File(CacheDirs.getTzwyDirPath(this, 0),
        File.separator + "temp" + File.separator + System.currentTimeMillis() + ".jpg");
    if (!file.getParentFile().exists()) {
      file.getParentFile().mkdirs();
    }
    return Uri.fromFile(file);
  }

  private CompressConfig createCompressConfig() {
    // Sets a max size of 100 * 1024 = 102400 and a max pixel value of 800 for the library's image
    // compression.
    return new CompressConfig.Builder().setMaxSize(100 * 1024).setMaxPixel(800).create();
  }

  /**
   * 获取TakePhoto实例
   */
  public TakePhoto getTakePhoto() {
    // Created lazily through TakePhotoInvocationHandler, which routes library calls through
    // invoke() for permission checks. onCreate calls this method first, so the field is already
    // set when onPhotographClick and onAlbumClick use it directly.
    if (takePhoto == null) {
      takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this)
          .bind(new TakePhotoImpl(this, this));
    }
    return takePhoto;
  }

  /**
   * 星级评分点击回调
   */
  @Override
  public void onStarSelected(int starGrade) {
    this.starGrade = starGrade;
  }

  @Override
  protected void showToast(int requestCode, String msg) {
    super.showToast(requestCode, msg);

    // Only the upload and save requests show a progress dialog beforehand, so only they need it
    // dismissed here along with the toast.
    if (requestCode == 15 || requestCode == 65) {
      dismissProgress();
      ToastUtils.show(this, msg);
    }
  }

  /**
   * 点击加号添加图片
   */
  @Override
  public void onAddImgClick(int position) {
    imgIndex = position;
    TakePhotoDialog.show(this, getSupportFragmentManager(), this, isActivityResumed());
  }

  /**
   * 请求业务回调
   */
  @Override
  protected void onRequestSuccess(int requestCode, String data) {
    super.onRequestSuccess(requestCode, data);

    if (requestCode == 15) {
      // 图片上传
      RespUpLoadFile respUpLoadFile = GsonHelper.getInstance()
          .fromJson(data, RespUpLoadFile.class);
      dismissProgress();
      if (respUpLoadFile != null) {
        // A reply that parses to null leaves the slot unchanged, but the progress dialog is still
        // dismissed above.
        imgAdapter.setImage(imgIndex, respUpLoadFile);
      }
    } else if (requestCode == 65) {
      // 保存评价
      BaseResp resp = GsonHelper.getInstance().fromJson(data, BaseResp.class);
      dismissProgress();

      Bundle bundle = new Bundle();
      bundle.putString("TIPS_TITLE", "预约评价");
      bundle.putBoolean("SUCCESS_OR_FAIL", true);
      // The server's message becomes the success text shown by TipsActivity.
      bundle.putString("TIPS_SUCCESS_OR_FAIL", resp.getMsg());
      bundle.putString("TIPS_INFO", "预约评价成功");
      bundle.putString("TIPS_RETURN_BTN", "完成");
      startActivityWithBundleAndFinish(TipsActivity.class, bundle, true);
    }
  }

  /**
   * 动态权限申请回调
   */
  @Override
  public PermissionManager.TPermissionType invoke(InvokeParam param) {
    PermissionManager.TPermissionType type = PermissionManager.checkPermission(
        TContextWrap.of(this), param.getMethod());
    // WAIT means the permission is still being asked for, so the param is kept for later
    // resumption. Every type, WAIT included, is returned to the proxy.
    if (PermissionManager.TPermissionType.WAIT.equals(type)) {
      this.invokeParam = param;
    }
    return type;
  }

  /**
   * 拍照完成回调
   */
  @Override
  public void takeSuccess(TResult result) {

    showProgress(null, false);
    Map<String, String> imgPathMap = new HashMap<>();
    // The upload sends this path template as an extra form value alongside the file, which goes
    // under the field name file.
    imgPathMap.put("path", "/reserveEevaluate/{yyyyMM}");

    String requestUrl = ApiPaths.getUrl(15);
    RequestManager.getInstance(this).upload(this, 15, requestUrl, "file",
        new File(result.getImage().getCompressPath()), "", imgPathMap, this);
  }

  @Override public void takeFail(TResult result, String msg) {}

  @Override public void takeCancel() {}

  /**
   * 点击拍照按钮回调
   */
  @Override
  public void onPhotographClick() {
    // Compression is enabled before every pick, so takeSuccess can upload the compressed path from
    // the result.
    takePhoto.onEnableCompress(createCompressConfig(), true);
    takePhoto.onPickFromCapture(createTempImageUri());
  }

  /**
   * 点击相册按钮回调
   */
  @Override
  public void onAlbumClick() {
    takePhoto.onEnableCompress(createCompressConfig(), true);
    takePhoto.onPickFromGallery();
  }

  /**
   * 拍照结束回调
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // The TakePhoto instance gets the result first, so camera and gallery replies reach
    // takeSuccess, takeFail or takeCancel.
    getTakePhoto().onActivityResult(requestCode, resultCode, data);
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  @OnClick({ R.id.imv_head_left, R.id.txv_head_right })
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.imv_head_left:
        onBackPressed();
        break;

      case R.id.txv_head_right:
        String content = edtEvaluate.getText().toString();
        // The progress dialog stays up until showToast or onRequestSuccess handles code 65.
        showProgress(null, false);

        String requestUrl = ApiPaths.getUrl(65);
        JSONObject parmas = RequestParams.evaluateParams(orderId, starGrade, content,
            imgAdapter.joinImageSrcs());
        RequestManager.getInstance(this).postJson(this, 65, requestUrl, parmas, this);
        break;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // TakePhoto is created and restores its saved state before anything else. The photo click
    // handlers use the field without the lazy getter, so it must already exist.
    getTakePhoto().onCreate(savedInstanceState);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_reserve_evaluate);
    ButterKnife.bind(this);
    StatusBarUtils.setTranslucent(this);
    StatusBarUtils.fitStatusBar(this, relHead);

    imvHeadLeft.setVisibility(View.VISIBLE);
    txvHeadTitle.setText("服务评价");
    txvHeadRight.setText("保存");
    txvHeadRight.setVisibility(View.VISIBLE);

    imgAdapter = new AddImgAdapter(this, this);
    recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,
        false));
    recyclerView.setAdapter(imgAdapter);

    starGradeView.setStarGradeViewListener(this);

    if (getIntentBundle() != null) {
      orderId = BundleUtil.getLongOrNull(getIntentBundle(), "orderId", -1L);
    }
  }

  @Override
  protected void onDestroy() {
    // Cancels this activity's pending requests so no reply is delivered after it is destroyed.
    RequestManager.getInstance(this).cancelRequest(this);
    super.onDestroy();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions,
      int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(
        requestCode, permissions, grantResults);
    // The permission result and the stored invokeParam go back to TakePhoto, which then continues
    // or drops the waiting pick.
    PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    // Lets TakePhoto save its state, so a capture in progress survives the activity being
    // recreated.
    getTakePhoto().onSaveInstanceState(outState);
    super.onSaveInstanceState(outState);
  }
}
