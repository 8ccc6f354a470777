/*
 * Lets the user rate and review one product from an order, with optional photos, and submit the
 * review. onCreate fills the product header from a JSON product string in the launch bundle and
 * keeps the product id and order id. A photo slot click records the slot in pickIndex and opens a
 * camera-or-album dialog. The TakePhoto helper compresses the chosen image, takeSuccess uploads
 * it, and the upload reply is put into that slot. Saving posts the text, star count and joined
 * image sources; on success TipsActivity opens and this screen closes. Keyboard callbacks pad and
 * scroll the form to keep the text box visible.
 */
package com.quararo.administrator.gysharedwater.act.mall.order;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.administrator.shawbevframe.keyboard.KeyboardListener;
import com.example.administrator.shawbevframe.keyboard.KeyboardUtils;
import com.example.administrator.shawbevframe.storage.CacheDirs;
import com.example.administrator.shawbevframe.storage.Logger;
import com.example.administrator.shawbevframe.controls.StarGradeView;
import com.example.administrator.shawbevframe.util.BundleUtil;
import com.example.administrator.shawbevframe.util.DecimalUtil;
import com.example.administrator.shawbevframe.util.StatusBarUtils;
import com.example.administrator.shawbevframe.util.StringUtils;
import com.example.administrator.shawbevframe.util.ToastUtils;
import com.example.administrator.shawbevframe.f.network.RequestManager;
import com.quararo.administrator.gysharedwater.GlideApp;
import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.act.account.TipsActivity;
import com.quararo.administrator.gysharedwater.act.base.BaseActivity;
import com.quararo.administrator.gysharedwater.act.mall.adapter.AddImgAdapter;
import com.quararo.administrator.gysharedwater.act.setup.dialog.TakePhotoDialog;
import com.quararo.administrator.gysharedwater.bean.OrderProductBean;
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

public class CommodityOrderEvaluateActivity extends BaseActivity implements View.OnClickListener, KeyboardListener, StarGradeView.OnStarSelectedListener, AddImgAdapter.AddImgItemClickListener, TakePhotoDialog.TakePhotoListener, TakePhoto.TakeResultListener, InvokeListener {

    // request codes for the image upload and the evaluation submit
    private static final int REQ_COMMODITY_UPLOAD = 15;

    /**
     * The two codes must differ because onRequestSuccess and showToast pick their branch by this
     * value alone.
     */
    private static final int REQ_COMMODITY_EVALUATE = 54;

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

    @BindView(R.id.txv_head_right)
    TextView txvHeadRight;

    @BindView(R.id.imv_head_right)
    ImageView imvHeadRight;

    @BindView(R.id.imv_commodity_img)
    ImageView imvCommodityImg;

    @BindView(R.id.txv_commodity_name)
    TextView txvCommodityName;

    @BindView(R.id.txv_commodity_format)
    TextView txvCommodityFormat;

    @BindView(R.id.txv_integral)
    TextView txvIntegral;

    @BindView(R.id.txv_commodity_num)
    TextView txvCommodityNum;

    @BindView(R.id.edt_order_evaluate)
    EditText edtOrderEvaluate;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;

    @BindView(R.id.lil_content)
    LinearLayout lilContent;

    @BindView(R.id.star_grade_view)
    StarGradeView starGradeView;

    /**
     * Both ids stay null unless the launch bundle carries a product string that parses; in that
     * case they are sent as null.
     */
    private Long productId;

    private Long orderId;

    /**
     * Starts at 5 and is changed only by onStarSelected, so a review saved without touching the
     * stars is sent with 5.
     */
    private int starCount = 5;

    private AddImgAdapter imgAdapter;


    @Override
    @OnClick({R.id.imv_head_left, R.id.txv_head_right})
    public void onClick(View v) {

        int id = v.getId();
        switch (id) {
            case R.id.imv_head_left:
                onBackPressed();
                break;
            case R.id.txv_head_right:
                String evaluateContent = edtOrderEvaluate.getText().toString();
                // An empty review text stops the submit here, before any progress dialog appears
                // or any request is sent.
                if (StringUtils.isEmpty(evaluateContent)) {
                    ToastUtils.show(this, "评论内容不能为空");
                    return;
                }
                // Both response paths for this code, onRequestSuccess and showToast, call
                // dismissProgress().
                showProgress(null, false);
                String path = ApiPaths.getUrl(REQ_COMMODITY_EVALUATE);
                // The image list comes from the adapter at the moment of saving, so uploads that
                // have not yet returned are not included.
                JSONObject params = RequestParams.productEvaluateParams(productId, orderId, starCount, evaluateContent, imgAdapter.joinImageSrcs());
                RequestManager.getInstance(this).postJson(this, REQ_COMMODITY_EVALUATE, path, params, this);
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // getTakePhoto is called here first, so the takePhoto field is set before the photo
        // callbacks later read it directly.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commodity_order_evaluate);
        ButterKnife.bind(this);
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitStatusBar(this, relHead);
        txvHeadTitle.setText("评价");
        imvHeadLeft.setVisibility(View.VISIBLE);
        txvHeadRight.setText("保存");
        txvHeadRight.setVisibility(View.VISIBLE);
        // Registers this activity for keyboard height changes, which onKeyboardChanged turns into
        // padding and scrolling.
        KeyboardUtils.listenKeyboard(this, this);
        imgAdapter = new AddImgAdapter(this, this);
        // Nested scrolling is turned off so the horizontal image row does not take over vertical
        // scrolling from the enclosing NestedScrollView.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(imgAdapter);
        starGradeView.setStarGradeViewListener(this);
        Bundle bundle = getIntentBundle();
        if (bundle != null) {
            String productInfo = bundle.getString("product", null);
            if (StringUtils.isNotEmpty(productInfo)) {
                OrderProductBean orderProductBean = GsonHelper.getInstance().fromJson(productInfo, OrderProductBean.class);
                if (orderProductBean != null) {
                    // The order id is read only when the product string parses, so the two ids are
                    // always set or left unset together.
                    orderId = BundleUtil.getLongOrNull(bundle, "orderId", -1L);
                    productId = orderProductBean.getProductId();
                    // The image is cached on disk, and a solid colour is shown while it loads or
                    // if it fails.
                    GlideApp.with(this).load(orderProductBean.getProductImg()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.color.color_d5d5d5).error(R.color.color_f7f7f7).into(imvCommodityImg);
                    txvCommodityName.setText(orderProductBean.getProductTitle());
                    txvCommodityFormat.setText(getString(R.string.commodity_format, orderProductBean.getFormatName()));
                    txvIntegral.setText(DecimalUtil.formatDecimal(orderProductBean.getIntegral().doubleValue(), 2, 4));
                    txvCommodityNum.setText(getString(R.string.commodity_num, String.valueOf(orderProductBean.getProductNum())));
                }
            }
        }

    }


    @Override
    protected void onRequestSuccess(int requestType, String response) {

        super.onRequestSuccess(requestType, response);
        switch (requestType) {
            case REQ_COMMODITY_EVALUATE:
                dismissProgress();
                // The reply is parsed only to get its message text, which is shown on the tips
                // screen. The success flag is always set to true here.
                BaseResp baseResp = GsonHelper.getInstance().fromJson(response, BaseResp.class);
                Bundle bundle = new Bundle();
                bundle.putString("TIPS_TITLE", "商品订单评价");
                bundle.putBoolean("SUCCESS_OR_FAIL", true);
                bundle.putString("TIPS_SUCCESS_OR_FAIL", baseResp.getMsg());
                bundle.putString("TIPS_RETURN_BTN", "完成");
                startActivityWithBundleAndFinish(TipsActivity.class, bundle, true);
                break;
            case REQ_COMMODITY_UPLOAD:
                RespUpLoadFile respUpLoadFile = GsonHelper.getInstance().fromJson(response, RespUpLoadFile.class);
                dismissProgress();
                if (respUpLoadFile != null) {
                    // The reply goes into the slot recorded by the most recent onAddImgClick. If
                    // another slot is clicked before the upload returns, the reply lands in that
                    // newer slot.
                    imgAdapter.setImage(pickIndex, respUpLoadFile);
                }
                break;

        }
    }


    //<editor-fold desc="============TakePhoto Permission============">
    private InvokeParam invokeParam;

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {

        // When checkPermission answers WAIT, a permission request is pending. The call is stored
        // so onRequestPermissionsResult can resume it once the user answers.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }
    //</editor-fold>


    //<editor-fold desc="==============OnFirstResume==============">
    @Override
    public void onFirstResume() {

        super.onFirstResume();


    }
    //</editor-fold>


    //<editor-fold desc="==============OnStarSelected==============">
    @Override
    public void onStarSelected(int starCount) {

        // Keeps the latest rating for the next submit; nothing is sent when the stars change.
        this.starCount = starCount;
    }
    //</editor-fold>


    //<editor-fold desc="=============keyboard changed=============">
    private boolean keyboardShown = false;

    /**
     * Holds the text box's window y position from the first time it was scrolled for the keyboard,
     * and is reset to 0 once the keyboard closes.
     */
    private int savedScrollY;

    @Override
    public void onKeyboardChanged(int keyboardHeight, int bottom) {

        // Heights above 500 are treated as the keyboard being open and 0 as closed; values from 1
        // to 500 are ignored. Bottom padding equal to the keyboard height lets the scroll view
        // move content above the keyboard.
        if (keyboardHeight > 500) {
            lilContent.setPadding(0, 0, 0, keyboardHeight);
            keyboardShown = true;
            int editTop[] = new int[2];
            edtOrderEvaluate.getLocationInWindow(editTop);
            // Scrolls only when the text box's lower edge is below bottom. For example, a top of
            // 1200, a height of 200 and a bottom of 1000 give an overlap of 400, so the view
            // scrolls down by 400.
            if (editTop[1] + edtOrderEvaluate.getHeight() > bottom) {
                // Only the first position is kept, so repeated open events do not overwrite the
                // point the view should return to.
                if (savedScrollY == 0)
                    savedScrollY = editTop[1];
                scrollView.scrollTo(0, scrollView.getScrollY() + editTop[1] + edtOrderEvaluate.getHeight() - bottom);
            }
        } else if (keyboardHeight == 0) {
            // Runs only after a handled open event, so a 0 height without a prior open changes
            // nothing.
            if (keyboardShown) {
                keyboardShown = false;
                int editTop[] = new int[2];
                edtOrderEvaluate.getLocationInWindow(editTop);
                // The view is restored by the distance the box moved. Using the same example, if
                // the box is now at 800, diff is 1200 minus 800, which is 400, and the view
                // scrolls back by 400. If diff is zero or negative, no scroll happens.
                int diff = savedScrollY - editTop[1];
                if (diff > 0) {
                    scrollView.scrollTo(0, scrollView.getScrollY() - diff);
                }
                // Removes the padding after the scroll back; keyboardHeight is 0 in this branch.
                lilContent.setPadding(0, 0, 0, keyboardHeight);
                savedScrollY = 0;
            }
        }

    }
    //</editor-fold>


    //<editor-fold desc="==============TakePhoto bind==============">
    private TakePhoto takePhoto;

    public TakePhoto getTakePhoto() {

        if (takePhoto == null) {
            // TakePhotoImpl is wrapped in a TakePhoto proxy that is bound to this activity as its
            // InvokeListener, so permission checks reach invoke. The proxy is created once and
            // reused.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }
    //</editor-fold>


    //<editor-fold desc="==============add img OnImgClick==============">
    private int pickIndex;

    @Override
    public void onAddImgClick(int position) {

        // Remembers which slot was tapped so the upload reply in onRequestSuccess can be placed
        // there.
        pickIndex = position;
        TakePhotoDialog.show(this, getSupportFragmentManager(), this, isActivityResumed());
    }

    private Uri createTempImageUri() {

        // Each capture gets a new file named after the current time in milliseconds, inside a temp
        // folder under the app cache directory.
        File file = new File(CacheDirs.getTzwyDirPath(this, 0), File.separator + "temp" + File.separator + System.currentTimeMillis() + ".jpg");
        // The temp folder is created on first use so the camera has somewhere to write.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        return Uri.fromFile(file);
    }

    private CompressConfig createCompressConfig() {

        // The limit is 100 × 1024 = 102400 bytes, and the longest edge is limited to 800 pixels.
        return new CompressConfig.Builder().setMaxSize(100 * 1024).setMaxPixel(800).create();
    }


    //<editor-fold desc="=============add img OnTakePhoto=============">
    @Override
    public void onPhotographClick() {

        // Compression is enabled on both paths, so takeSuccess can always read the compressed
        // path.
        takePhoto.onEnableCompress(createCompressConfig(), true);
        takePhoto.onPickFromCapture(createTempImageUri());
    }

    @Override
    public void onAlbumClick() {

        takePhoto.onEnableCompress(createCompressConfig(), true);
        takePhoto.onPickFromGallery();
    }
    //</editor-fold>


    //<editor-fold desc="==============TakePhoto Proc==============">
    @Override
    public void takeSuccess(TResult result) {

        // The progress dialog shown here is closed by the REQ_COMMODITY_UPLOAD branch in
        // onRequestSuccess or in showToast.
        showProgress(null, false);
        Map<String, String> params = new HashMap<>();
        params.put("path", "/mall/evaluate/{yyyyMM}");
        String path = ApiPaths.getUrl(REQ_COMMODITY_UPLOAD);
        // Sends the compressed image as the multipart field "file", together with the path
        // parameter above.
        RequestManager.getInstance(this).upload(this, REQ_COMMODITY_UPLOAD, path, "file", new File(result.getImage().getCompressPath()), "", params, this);
    }

    @Override
    public void takeFail(TResult result, String msg) {

        // Failures are logged and shown as a toast; no request is made and pickIndex stays as it
        // was.
        Logger.getInstance().log(getClass().getName(), msg);
        ToastUtils.show(this, msg);
    }

    @Override
    public void takeCancel() {

    }


    @Override
    protected void showToast(int requestType, String msg) {

        super.showToast(requestType, msg);
        switch (requestType) {
            // Both request codes share one failure path: close the progress dialog and show the
            // message.
            case REQ_COMMODITY_UPLOAD:
            case REQ_COMMODITY_EVALUATE:
                dismissProgress();
                ToastUtils.show(this, msg);
                break;
        }
    }
    //</editor-fold>


    //<editor-fold desc="==============TakePhoto onActivityResult==============">
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // The TakePhoto helper sees camera and gallery results first; it then reports them through
        // takeSuccess, takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }
    //</editor-fold>


    //<editor-fold desc="==============TakePhoto permission result==============">
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Resumes or abandons the call stored in invoke, depending on the user's answer.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }
    //</editor-fold>


    //<editor-fold desc="==============Save==============">
    @Override
    public void onSaveInstanceState(Bundle outState) {

        // TakePhoto stores its own state in the bundle that onCreate later passes back to
        // getTakePhoto().onCreate.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }
    //</editor-fold>

}
