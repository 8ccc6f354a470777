/*
 * Edits or creates a delivery address. onCreate reads an optional addressId from the launching
 * bundle. When one is present, onFirstResume requests its details (code 46) and onRequestSuccess
 * fills the form. Tapping the area row opens AreaActivity for a result (838), whose JSON list sets
 * the province, city and county ids. Saving validates the form and posts it (47), carrying
 * addressId when editing and null when adding; a parsed response opens TipsActivity. The id fields
 * are state shared across these callbacks, and showToast handles the failing side of both
 * requests.
 */
package com.quararo.administrator.gysharedwater.act.feature;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.shawbevframe.util.BundleUtil;
import com.example.administrator.shawbevframe.util.StatusBarUtils;
import com.example.administrator.shawbevframe.util.StringUtils;
import com.example.administrator.shawbevframe.util.ToastUtils;
import com.example.administrator.shawbevframe.f.network.RequestManager;
import com.google.gson.reflect.TypeToken;
import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.act.account.TipsActivity;
import com.quararo.administrator.gysharedwater.act.area.AreaActivity;
import com.quararo.administrator.gysharedwater.act.area.frg.AreaFragment;
import com.quararo.administrator.gysharedwater.act.base.BaseActivity;
import com.quararo.administrator.gysharedwater.bean.AddressBean;
import com.quararo.administrator.gysharedwater.bean.AreaBean;
import com.quararo.administrator.gysharedwater.bean.resp.BaseResp;
import com.quararo.administrator.gysharedwater.bean.resp.RespAddressDetail;
import com.quararo.administrator.gysharedwater.json.ApiPaths;
import com.quararo.administrator.gysharedwater.json.GsonHelper;
import com.quararo.administrator.gysharedwater.json.RequestParams;

import java.util.List;

import org.json.JSONObject;

/**
 * <h3>添加新地址</h3>
 */

public class AddAddressActivity extends BaseActivity implements View.OnClickListener {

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
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.txv_area)
    TextView txvArea;
    @BindView(R.id.txv_hint)
    TextView txvHint;
    @BindView(R.id.edt_address)
    EditText edtAddress;
    @BindView(R.id.lil_area)
    LinearLayout lilArea;

    /**
     * All four start null. addressId stays null for a new address, and the three area ids stay
     * null until a detail response or an area pick fills them; the save check relies on
     * provinceId.
     */
    private Long addressId, provinceId, cityId, countyId;


    @Override
    protected void showToast(int requestCode, String message) {
        super.showToast(requestCode, message);
        // Both branches hide the spinner opened before the request. A failed detail load (46) also
        // leaves the screen, because in edit mode the form would otherwise stay empty. A failed
        // save (47) keeps the typed values so the user can try again.
        switch (requestCode) {
            // 46 地址详情请求
            case 46:
                dismissProgress();
                ToastUtils.show(this, message);
                this.onBackPressed();
                break;
            // 47 保存地址请求
            case 47:
                dismissProgress();
                ToastUtils.show(this, message);
                break;
        }
    }

    @Override
    protected void onRequestSuccess(int requestCode, String result) {
        super.onRequestSuccess(requestCode, result);
        BaseResp baseResp;
        switch (requestCode) {
            case 46:
                // The parse may yield null, and so may its data; in either case the form is left
                // as it was.
                RespAddressDetail detail = GsonHelper.getInstance().fromJson(result,RespAddressDetail.class);
                dismissProgress();
                if (detail != null) {
                    AddressBean bean = detail.getData();
                    if (bean != null) {
                        // Copies the stored ids as well as the visible fields, so saving without
                        // reopening the area picker resends the same province, city and county.
                        addressId = bean.getId();
                        edtName.setText(bean.getUserName());
                        edtPhone.setText(bean.getPhone());
                        edtAddress.setText(bean.getAddress());
                        txvArea.setText(bean.getPpcName());
                        provinceId = bean.getAddressProvince();
                        countyId = bean.getAddressCounty();
                        cityId = bean.getAddressCity();
                    }
                }
                break;
            case 47:
                baseResp = GsonHelper.getInstance().fromJson(result,BaseResp.class);
                // Any non-null parse counts as saved here. The server message becomes the tips
                // text, and TipsActivity is started through startActivityWithBundleAndFinish.
                if (baseResp != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("TIPS_TITLE","保存收货地址");
                    bundle.putBoolean("SUCCESS_OR_FAIL",true);
                    bundle.putString("TIPS_SUCCESS_OR_FAIL",baseResp.getMsg());
                    bundle.putString("TIPS_RETURN_BTN","完成");
                    startActivityWithBundleAndFinish(TipsActivity.class,bundle,true);
                }
                break;
        }
    }

    @OnClick({R.id.txv_head_left_title, R.id.txv_head_right, R.id.lil_area})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txv_head_left_title:
                onBackPressed();
                break;
            case R.id.txv_head_right:
                // Checks run in order and stop at the first failure: empty name, a phone rejected
                // by isMobile, no province chosen, then an empty detail address. Only one message
                // is shown; for example, an empty name hides a bad phone.
                String error = null, name = edtName.getText().toString().trim();
                if (StringUtils.isEmpty(name)) {
                    error = "收货人不能为空";
                } else {
                    String phone = edtPhone.getText().toString().trim();
                    if (!StringUtils.isMobile(phone)) {
                        error = "请输入正确联系号码";
                    } else if (StringUtils.isNull(provinceId)) {
                        error = "请选择区域";
                    } else {
                        String address = edtAddress.getText().toString().trim();
                        if (StringUtils.isEmpty(address)) {
                            error = "详细地址不能为空";
                        } else {
                            showProgress(null,false);
                            // Request code 47 is how showToast and onRequestSuccess route the
                            // reply back to their save branches.
                            String url = ApiPaths.getUrl(47);
                            // addressId is null for a new address, so the same call serves both
                            // add and edit.
                            JSONObject param = RequestParams.addressParams(addressId,name,phone,provinceId,cityId,countyId,address,0);
                            RequestManager.getInstance(this).postJson(this,47,url,param,this);
                        }
                    }
                }
                if (error != null) {
                    ToastUtils.show(this,error);
                }
                break;
            case R.id.lil_area:
                Bundle bundle = new Bundle();
                // The level value is passed to AreaFragment, and onActivityResult reads up to
                // three levels back under request 838.
                bundle.putInt("level",3);
                // 838 选择区域的请求码
                startActivityForResultWithFragment(AreaActivity.class,838,AreaFragment.class.getName(),bundle);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores cancelled picks and other request codes, so backing out of the picker keeps the
        // previous area.
        if (((resultCode == Activity.RESULT_OK) && (requestCode == 838)) && (data != null)) {
            String result = data.getStringExtra("result");
            List<AreaBean> areas = GsonHelper.getInstance().fromJson(result, new TypeToken<List<AreaBean>>() {
            }.getType());
            // The ids are cleared before parsing so a shorter selection cannot keep an id from an
            // earlier one; for example, picking two levels after three leaves countyId null.
            provinceId = null;
            cityId = null;
            countyId = null;
            StringBuffer areaStr = new StringBuffer();
            if ((areas != null) && (areas.size() > 0)) {
                // 依次为省、市、区县
                for (int i = 0; i < areas.size(); i++) {
                    AreaBean bean = areas.get(i);
                    // A null entry is skipped but still uses up its index. A null at index 1
                    // therefore leaves cityId null, while index 2 still sets countyId.
                    if (bean != null) {
                        switch (i) {
                            case 0:
                                provinceId = bean.getAdcode();
                                break;
                            case 1:
                                cityId = bean.getAdcode();
                                break;
                            case 2:
                                countyId = bean.getAdcode();
                                break;
                        }
                        // Names are appended in list order with no separator between them, giving
                        // one combined string.
                        areaStr.append(bean.getCityName());
                    }
                }
            }
            // Runs even when the list is null or empty, which blanks the area text to match the
            // cleared ids.
            txvArea.setText(areaStr.toString());
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_add_address);
        ButterKnife.bind(this);
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitStatusBar(this,relHead);
        txvHeadLeftTitle.setText("添加新地址");
        txvHeadLeftTitle.setVisibility(View.VISIBLE);
        txvHeadRight.setVisibility(View.VISIBLE);
        txvHeadRight.setText("保存");
        // The saved-state parameter is reused to hold the launch bundle. An absent bundle leaves
        // addressId null, which means add mode.
        bundle = getIntentBundle();
        if (bundle != null) {
            addressId = BundleUtil.getLongOrNull(bundle, "addressId", -1L);
        }
        // Replaces the title set above once the mode is known.
        txvHeadLeftTitle.setText(addressId != null ? "编辑地址" : "添加新地址");
    }

    @Override
    public void onFirstResume() {
        super.onFirstResume();
        // Only edit mode loads details; for a new address the form starts empty.
        if (addressId != null) {
            showProgress(null,false);
            String url = ApiPaths.getUrl(46);
            JSONObject param = RequestParams.addressIdParams(addressId);
            RequestManager.getInstance(this).postJson(this,46,url,param,this);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the requests that were passed this activity as their first argument, before the
        // base teardown runs.
        RequestManager.getInstance(this).cancelRequest(this);
        super.onDestroy();
    }
}
