/*
 * Shows the signed-in user's profile and lets them change the avatar and bind WeChat or Alipay
 * withdrawal accounts. Every onResume sends request 42, and its response fills the views and the
 * fields that later clicks read. To change the avatar, TakePhotoDialog's capture or album choice
 * goes through TakePhoto for a crop and compression. takeSuccess then uploads the image as request
 * 15, and that response posts request 43 with the stored path. To bind an account, a click on an
 * unbound row shows a prompt, and onConfirm starts WeChat or Alipay authorization. The auth code
 * is sent as request 8, whose response posts request 43, and the 43 reply opens TipsActivity with
 * the server's message.
 */
package com.quararo.administrator.gysharedwater.act.setup;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.administrator.shawbevframe.storage.CacheDirs;
import com.example.administrator.shawbevframe.storage.Logger;
import com.example.administrator.shawbevframe.storage.SessionKeys;
import com.example.administrator.shawbevframe.util.DelayedHandler;
import com.example.administrator.shawbevframe.util.SpUtils;
import com.example.administrator.shawbevframe.util.StatusBarUtils;
import com.example.administrator.shawbevframe.util.StringUtils;
import com.example.administrator.shawbevframe.util.ToastUtils;
import com.example.administrator.shawbevframe.f.network.RequestManager;
import com.quararo.administrator.gysharedwater.GlideApp;
import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.auth.AlipayManager;
import com.quararo.administrator.gysharedwater.auth.LoginTypeListener;
import com.quararo.administrator.gysharedwater.act.account.TipsActivity;
import com.quararo.administrator.gysharedwater.act.base.BaseActivity;
import com.quararo.administrator.gysharedwater.act.dialog.prompt.TextPromptFragment;
import com.quararo.administrator.gysharedwater.act.setup.dialog.TakePhotoDialog;
import com.quararo.administrator.gysharedwater.bean.UserInfoBean;
import com.quararo.administrator.gysharedwater.bean.resp.RespAlipayLogin;
import com.quararo.administrator.gysharedwater.bean.resp.RespThirdUser;
import com.quararo.administrator.gysharedwater.bean.resp.RespUpLoadFile;
import com.quararo.administrator.gysharedwater.bean.resp.RespUserInfo;
import com.quararo.administrator.gysharedwater.json.ApiPaths;
import com.quararo.administrator.gysharedwater.json.GsonHelper;
import com.quararo.administrator.gysharedwater.json.RequestParams;
import com.quararo.administrator.gysharedwater.transform.CircleCropTransform;
import com.quararo.administrator.gysharedwater.wxapi.WXEntryActivity;
import com.quararo.administrator.gysharedwater.wxapi.WxPayManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.permission.InvokeListener;
import org.devio.takephoto.permission.PermissionManager;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own listener for clicks, prompts, the photo dialog, TakePhoto results,
 * permission checks and Alipay login callbacks, so every step of both flows calls back into this
 * one object.
 */
public class PersonalActivity extends BaseActivity implements View.OnClickListener, LoginTypeListener, TextPromptFragment.PromptCallback, TakePhotoDialog.TakePhotoListener, TakePhoto.TakeResultListener, InvokeListener {
    /**
     * The type comes from the "type" entry that onClick puts in the prompt bundle: 1 for the
     * WeChat row and 2 for the Alipay row.
     */
    @Override
    public void onConfirm(int type) {
        switch (type) {
            case 1:
                showProgress(null, false);
                WxPayManager wxPayManager = WxPayManager.getInstance(this);
                if (wxPayManager.isWxAppInstalled(this)) {
                    wxPayManager.requestLogin();
                    // WeChat's answer arrives later as a broadcast in onApkReceived. The delayed
                    // message only runs dismissProgress: 100 ms after sending the request, or
                    // 1000 ms when WeChat is not installed and nothing is sent.
                    handler.sendEmptyMessageDelayed(0, 100);
                } else {
                    handler.sendEmptyMessageDelayed(0, 1000);
                }
                break;
            case 2:
                showProgress(null, false);
                String path = ApiPaths.getUrl(10);
                // Request 10 fetches the Alipay login data; its response starts the Alipay
                // authorize call, which reports back through onAuthCodeReceived.
                RequestManager.getInstance(this).get(this, 10, path, this);
                break;
        }
    }

    @Override
    protected void showToast(int responseId, String msg) {
        // The base handling runs first. Request 15 (avatar upload) stops the progress and shows
        // the message. Request 42 (profile load) stops the progress and leaves the screen, because
        // the profile cannot be shown.
        super.showToast(responseId, msg);
        switch (responseId) {
            case 15:
                dismissProgress();
                ToastUtils.show(this, msg);
                break;
            case 42:
                dismissProgress();
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onApkReceived(Context context, Intent intent) {
        super.onApkReceived(context, intent);
        // A null intent ends the method before any extra is read, so progress state is left
        // unchanged.
        if (intent == null) {
            return;
        }
        // -20 is the fallback when the extra is absent; it matches no case, so no message is shown
        // and dismissProgress is not called.
        int errCode = intent.getIntExtra("errCode", -20);
        String msg = null;
        switch (errCode) {
            case 0:
                // An errCode of 0 with an empty code is still treated as a failure and shown as an
                // authorization error.
                String code = intent.getStringExtra("code");
                if (StringUtils.isNotEmpty(code)) {
                    showProgress(null, false);
                    String path = ApiPaths.getUrl(8);
                    // WeChat codes use 0 as the second authParams argument; the Alipay path in
                    // onAuthCodeReceived uses 2. Both go to request 8.
                    JSONObject json = RequestParams.authParams(code, 0);
                    RequestManager.getInstance(this).postJson(this, 8, path, json, this);
                } else {
                    msg = "授权出错";
                }
                break;
            case -2:
                msg = "用户取消授权";
                break;
            case -4:
                msg = "用户被拒绝";
                break;
        }
        // Only the failure branches set msg. On success the progress stays up for request 8 and
        // the chain of requests after it.
        if (msg != null) {
            ToastUtils.show(this, msg);
            dismissProgress();
        }
    }

    @Override
    public void onLoginError(String content, String title) {

    }

    @Override
    public void registerSelfAction() {
        // The action list given to the base class holds this class's name and
        // WXEntryActivity.ACTION_AUTH_RESULT. onApkReceived reads the errCode and code extras of
        // that WeChat result.
        List<String> set = new ArrayList<>();
        set.add(getClass().getName());
        set.add(WXEntryActivity.ACTION_AUTH_RESULT);
        registerActions(set);
    }

    @Override
    public void onCancel(int extra) {

    }

    @Override
    protected void onRequestSuccess(int responseId, String result) {
        super.onRequestSuccess(responseId, result);

        // Each case matches the id passed when the request was sent: 10 Alipay login data, 15
        // avatar upload, 8 third-party auth, 42 profile load, 43 profile update.
        switch (responseId) {
            case 10:
                // The progress is dismissed before the Alipay login starts. A null parse result
                // ends here, so no authorization happens.
                RespAlipayLogin respAlipayLogin = GsonHelper.getInstance().fromJson(result, RespAlipayLogin.class);
                dismissProgress();
                if (respAlipayLogin != null) {
                    AlipayManager.getInstance().login(this, respAlipayLogin.getAlipayLogin(), this);
                }
                break;
            case 15:
                RespUpLoadFile resUpLoadFile = GsonHelper.getInstance().fromJson(result, RespUpLoadFile.class);
                dismissProgress();
                // A null upload response returns before the image load and before request 43, so
                // the avatar is not updated.
                if (resUpLoadFile == null) {
                    return;
                }
                // getFileSrc is shown in the view while getSrc is sent to the server. The
                // placeholder and error drawable keep the default head image while loading or when
                // the URL fails.
                GlideApp.with(this).load(resUpLoadFile.getFileSrc())
                        .transform(new CircleCropTransform())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.ic_user_head_hint)
                        .error(R.drawable.ic_user_head_hint)
                        .into(imvUserImg);
                String path4 = ApiPaths.getUrl(43);
                // Only the first two userInfoParams arguments are filled: update type 0 with the
                // uploaded file's src. The other fields are null.
                JSONObject json = RequestParams.userInfoParams(0, resUpLoadFile.getSrc(), null, null, null, null, null, null);
                RequestManager.getInstance(this).postJson(this, 43, path4, json, this);
                break;
            case 8:
                RespThirdUser respThirdUser = GsonHelper.getInstance().fromJson(result, RespThirdUser.class);
                // This case does not call dismissProgress; the progress started for the binding
                // stays up until request 43 answers.
                if (respThirdUser == null) {
                    return;
                }
                String path5 = ApiPaths.getUrl(43);
                // The update type depends on the server's bind type. For example, bindType 0 gives
                // type 4 and any other value, such as 2, gives type 5. The unique id goes in the
                // sixth argument.
                JSONObject json2 = RequestParams.userInfoParams(respThirdUser.getBindType() == 0 ? 4 : 5, null, null, null, null, respThirdUser.getUniqueId(), null, null);
                RequestManager.getInstance(this).postJson(this, 43, path5, json2, this);
                break;
            case 42:
                // The progress from onFirstResume is dismissed here. A null response or a null
                // data object leaves every view as it was.
                RespUserInfo respUserInfo = GsonHelper.getInstance().fromJson(result, RespUserInfo.class);
                dismissProgress();
                if (respUserInfo != null) {
                    UserInfoBean userInfo = respUserInfo.getData();
                    if (userInfo == null) {
                        return;
                    }
                    // A non-null agent flag is also saved in shared preferences under SessionKeys
                    // key 5. A flag of 1 appends the partner suffix to the nickname.
                    if (userInfo.getAgentFlag() != null) {
                        SpUtils.putInt(this, SessionKeys.getKeyName(5), userInfo.getAgentFlag().intValue());
                        if (userInfo.getAgentFlag().intValue() == 1) {
                            txvNickName.setText(userInfo.getNickName() + "(合伙人)");
                        } else {
                            txvNickName.setText(userInfo.getNickName());
                        }
                    } else {
                        txvNickName.setText(userInfo.getNickName());
                    }
                    String phone = userInfo.getPhone();
                    if (StringUtils.isNotEmpty(phone)) {
                        // The display keeps the first three and last four characters, so
                        // "13812345678" becomes "138****5678". The full number stays in the phone
                        // field for onClick.
                        phone = phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4, phone.length());
                        txvPhone.setText(phone);
                    }
                    sourceUserId = userInfo.getSourceUserId();
                    if (sourceUserId != null) {
                        txvRecommender.setText(String.valueOf(sourceUserId));
                        // The trailing drawable is cleared for every value except 1122. The
                        // recommender click listener in onCreate also opens its screen only for
                        // 1122.
                        if (sourceUserId.longValue() != 1122) {
                            txvRecommender.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        }
                    }
                    // These fields are written only here. onClick reads the bind flags to decide
                    // whether the rows react, and passes nickname and phone to the edit screens.
                    weixinBind = userInfo.getWeixinBind();
                    alipayBind = userInfo.getAlipayBind();
                    nickName = userInfo.getNickName();
                    this.phone = userInfo.getPhone();
                    GlideApp.with(this).load(userInfo.getAvatar())
                            .transform(new CircleCropTransform())
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.drawable.ic_user_head_hint)
                            .error(R.drawable.ic_user_head_hint)
                            .into(imvUserImg);
                    // A bind flag of 1 shows a leading brand icon and no arrow. Any other value
                    // shows no icon and the arrow drawable on the right.
                    txvBandAlipay.setText(alipayBind == 1 ? "已绑定" : "未绑定");
                    txvBandWechat.setText(weixinBind == 1 ? "已绑定" : "未绑定");
                    txvBandAlipay.setCompoundDrawablesWithIntrinsicBounds(alipayBind == 1 ? R.drawable.zhifubao_panding : 0, 0, alipayBind == 1 ? 0 : R.drawable.gengduo_xiao_heise, 0);
                    txvBandWechat.setCompoundDrawablesWithIntrinsicBounds(weixinBind == 1 ? R.drawable.weixi_gerenziliao : 0, 0, weixinBind == 1 ? 0 : R.drawable.gengduo_xiao_heise, 0);
                }
                break;
            case 43:
                dismissProgress();
                // The reply's "msg" string is shown as the result text, with success always set to
                // true. If "msg" is missing, JSONException is only printed and no screen opens.
                try {
                    JSONObject json1 = new JSONObject(result);
                    Bundle bundleTips = new Bundle();
                    bundleTips.putString("TIPS_TITLE", "修改用户资料");
                    bundleTips.putBoolean("SUCCESS_OR_FAIL", true);
                    bundleTips.putString("TIPS_SUCCESS_OR_FAIL", json1.getString("msg"));
                    bundleTips.putString("TIPS_RETURN_BTN", "完成");
                    startActivityWithBundle(TipsActivity.class, bundleTips);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onAuthCodeReceived(String code) {
        // Alipay codes go to the same request 8 as WeChat codes, with 2 as the second authParams
        // argument, so their responses share the case 8 handling.
        showProgress(null, false);
        String path = ApiPaths.getUrl(8);
        JSONObject json = RequestParams.authParams(code, 2);
        RequestManager.getInstance(this).postJson(this, 8, path, json, this);
    }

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
    @BindView(R.id.rel_head)
    RelativeLayout relHead;
    @BindView(R.id.imv_head_bg)
    ImageView imvHeadBg;
    @BindView(R.id.lil_user_img)
    LinearLayout lilUserImg;
    @BindView(R.id.lil_nick_name)
    LinearLayout lilNickName;
    @BindView(R.id.txv_recommender)
    TextView txvRecommender;
    @BindView(R.id.lil_recommender)
    LinearLayout lilRecommender;
    @BindView(R.id.lil_phone)
    LinearLayout lilPhone;
    @BindView(R.id.lil_band_wechat)
    LinearLayout lilBandWechat;
    @BindView(R.id.lil_band_alipay)
    LinearLayout lilBandAlipay;
    @BindView(R.id.imv_user_img)
    ImageView imvUserImg;
    @BindView(R.id.txv_nick_name)
    TextView txvNickName;
    @BindView(R.id.txv_phone)
    TextView txvPhone;
    @BindView(R.id.txv_band_wechat)
    TextView txvBandWechat;
    @BindView(R.id.txv_band_alipay)
    TextView txvBandAlipay;

    /**
     * These fields keep their defaults until the first request 42 response. Until then both bind
     * flags are 0, so both binding rows show the prompt when clicked.
     */
    private Long sourceUserId;
    private int alipayBind;
    private int weixinBind;
    private String nickName;
    private String phone;
    /**
     * Only calls dismissProgress. It serves the delayed messages sent in onConfirm.
     */
    DelayedHandler handler = new DelayedHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            dismissProgress();
            return false;
        }
    });

    @Override
    public void onFirstResume() {
        super.onFirstResume();
        // The progress shown on the first resume is dismissed by the handling for request 42,
        // either its success case or its showToast case.
        showProgress(null, false);
    }

    @Override
    @OnClick({R.id.imv_head_left, R.id.lil_user_img, R.id.lil_phone, R.id.lil_nick_name, R.id.lil_band_alipay, R.id.lil_band_wechat})
    public void onClick(View v) {
        Bundle bundle;
        switch (v.getId()) {
            case R.id.imv_head_left:
                onBackPressed();
                break;
            case R.id.lil_band_alipay:
                // Bound accounts cannot be changed, so the row does nothing once the flag is no
                // longer 0.
                if (alipayBind == 0) {
                    bundle = new Bundle();
                    bundle.putString("msg", "支付宝提现账号绑定后不能修改,您确定要绑定支付宝提现账号?");
                    bundle.putInt("type", 2);
                    TextPromptFragment.showPrompt(this, getSupportFragmentManager(), bundle, this, isActivityResumed());
                }
                break;
            case R.id.lil_band_wechat:
                if (weixinBind == 0) {
                    bundle = new Bundle();
                    bundle.putString("msg", "微信提现账号绑定后不能修改,您确定要绑定微信提现账号?");
                    bundle.putInt("type", 1);
                    TextPromptFragment.showPrompt(this, getSupportFragmentManager(), bundle, this, isActivityResumed());
                }
                break;
            case R.id.lil_phone:
                bundle = new Bundle();
                // The unmasked number is passed on. It is null if no profile response has arrived
                // yet.
                bundle.putString("phone", phone);
                startActivityWithBundle(VerifyPhoneActivity.class, bundle);
                break;
            case R.id.lil_nick_name:
                bundle = new Bundle();
                bundle.putString("nickName", nickName);
                startActivityWithBundle(ModifyNicknameActivity.class, bundle);
                break;
            case R.id.lil_user_img:
                // The dialog answers through onPhotographClick or onAlbumClick.
                TakePhotoDialog.show(this, getSupportFragmentManager(), this, isActivityResumed());
                break;
        }
    }

    //  拍照处理
    private InvokeParam invokeParam;
    /**
     * Created lazily by getTakePhoto. It must exist before onPhotographClick or onAlbumClick runs,
     * which onCreate ensures.
     */
    private TakePhoto takePhoto;

    private Uri createTempImageUri() {
        // Each pick gets a new file named by the current time in milliseconds, under a temp folder
        // of the cache directory. Missing parent folders are created before the Uri is built.
        File file = new File(CacheDirs.getTzwyDirPath(this, 0), File.separator + "temp" + File.separator + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        return Uri.fromFile(file);
    }

    private CropOptions buildCropOptions() {
        CropOptions.Builder builder = new CropOptions.Builder();
        // A 1:1 aspect ratio keeps the avatar square. setWithOwnCrop(true) makes TakePhoto crop
        // the image itself.
        builder.setAspectX(1).setAspectY(1).setWithOwnCrop(true);
        return builder.create();
    }

    private CompressConfig buildCompressConfig() {
        CompressConfig.Builder builder = new CompressConfig.Builder();
        // Output is limited to 100 * 1024 = 102400 bytes, and 128 is passed as the maximum pixel
        // size.
        builder.setMaxSize(100 * 1024).setMaxPixel(128);
        return builder.create();
    }

    @Override
    public void onPhotographClick() {
        // Compression is set before each pick, so takeSuccess can read getCompressPath.
        takePhoto.onEnableCompress(buildCompressConfig(), true);
        takePhoto.onPickFromCaptureWithCrop(createTempImageUri(), buildCropOptions());
    }

    @Override
    public void onAlbumClick() {
        takePhoto.onEnableCompress(buildCompressConfig(), true);
        takePhoto.onPickFromGalleryWithCrop(createTempImageUri(), buildCropOptions());
    }

    /**
     * 获取TakePhoto实例
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // The TakePhotoImpl is wrapped by TakePhotoInvocationHandler with this activity as the
            // InvokeListener, so its calls are checked in invoke before they run.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto handles the camera, gallery and crop results first, and super still sees every
        // result.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
//      拍照处理
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_presonal);
        ButterKnife.bind(this);
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitStatusBar(this, relHead);
        imvHeadLeft.setVisibility(View.VISIBLE);
        txvHeadTitle.setText("个人资料");
        findViewById(R.id.lil_recommender).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click opens the recommender setup screen only when the loaded sourceUserId is
                // 1122. Before request 42 answers, sourceUserId is null and the click does
                // nothing.
                if (sourceUserId != null && sourceUserId.longValue() == 1122) {
                    startActivityWithBundle(SetUpRecommendIdActivity.class, null);
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The grant result is matched to the invokeParam saved in invoke, so a call that was
        // waiting on permission resumes or fails through this activity.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode,
                permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // When permission is still pending (WAIT), the call is kept so onRequestPermissionsResult
        // can finish it later.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requesting the profile on every resume refreshes the data after returning from the
        // phone, nickname, tips or recommender screens.
        String path = ApiPaths.getUrl(42);
        RequestManager.getInstance(this).get(this, 42, path, this);
    }

    @Override
    public void takeSuccess(TResult result) {
        showProgress(null, false);
        Map<String, String> map = new HashMap<>();
        // The extra "path" form field is sent with the upload next to the compressed image, which
        // goes under the form name "file".
        map.put("path", "/avatar/{yyyyMM}");
        String path = ApiPaths.getUrl(15);
        RequestManager.getInstance(this).upload(this, 15, path, "file", new File(result.getImage().getCompressPath()), "", map, this);
    }

    @Override
    public void takeFail(TResult result, String msg) {
        // A failed pick is shown to the user and logged under this class name. No progress was
        // started, so none is dismissed.
        ToastUtils.show(this, msg);
        Logger.getInstance().log(getClass().getName(), msg);
    }

    @Override
    public void takeCancel() {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // TakePhoto saves its state before super, and onCreate restores it from the same bundle.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }
}
