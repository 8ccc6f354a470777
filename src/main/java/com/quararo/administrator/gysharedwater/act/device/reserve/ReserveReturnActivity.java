/*
 * Collects a booking for returning a water device: the user picks a device, a date, contact
 * details and an area, then submits one order request. Choosing a device, or opening with a
 * userDeviceId in the intent bundle, fires the flag-58 request, whose response fills in the area
 * codes, address, IMEI and model. The area picker's result can then overwrite those codes.
 * Submitting validates the fields and posts flag 14, and success on that flag closes the screen.
 * Keyboard callbacks pad the content and scroll the focused field, which onFocusChange tracks,
 * above the keyboard and back again.
 */
package com.quararo.administrator.gysharedwater.act.device.reserve;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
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
import com.example.administrator.shawbevframe.util.StatusBarUtils;
import com.example.administrator.shawbevframe.util.StringUtils;
import com.example.administrator.shawbevframe.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.act.area.AreaActivity;
import com.quararo.administrator.gysharedwater.act.area.frg.AreaFragment;
import com.quararo.administrator.gysharedwater.act.base.BaseActivity;
import com.quararo.administrator.gysharedwater.act.device.dialog.SelectDeviceDialog;
import com.quararo.administrator.gysharedwater.act.dialog.date.DateDialog;
import com.quararo.administrator.gysharedwater.bean.AreaBean;
import com.quararo.administrator.gysharedwater.bean.DeviceBean;
import com.quararo.administrator.gysharedwater.bean.UserDeviceDetailBean;
import com.quararo.administrator.gysharedwater.bean.resp.RespReserveOrder;
import com.quararo.administrator.gysharedwater.bean.resp.RespUserDeviceDetail;
import com.quararo.administrator.gysharedwater.json.ApiPaths;
import com.quararo.administrator.gysharedwater.json.GsonHelper;
import com.quararo.administrator.gysharedwater.json.RequestParams;

import java.lang.reflect.Type;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;

/**
 * 预约退机
 */
public class ReserveReturnActivity extends BaseActivity
        implements View.OnClickListener, View.OnFocusChangeListener, KeyboardListener
        , SelectDeviceDialog.OnDeviceChosenListener, DateDialog.DateSelectListener {


    @BindView(R.id.rel_head)
    RelativeLayout relHead;
    @BindView(R.id.imv_head_bg)
    ImageView imvHeadBg;
    @BindView(R.id.imv_head_left)
    ImageView imvHeadLeft;
    @BindView(R.id.txv_head_left_title)
    TextView txvHeadLeftTitle;
    @BindView(R.id.imv_head_right)
    ImageView imvHeadRight;
    @BindView(R.id.txv_head_right)
    TextView txvHeadRight;
    @BindView(R.id.txv_head_title)
    TextView txvHeadTitle;
    @BindView(R.id.edt_install_address)
    EditText edtInstallAddress;
    /**
     * 布局父控件
     */
    @BindView(R.id.lil_content)
    LinearLayout lilContent;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.txv_device_number)
    TextView txvDeviceNumber;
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
    @BindView(R.id.txv_area)
    TextView txvArea;
    @BindView(R.id.lil_area)
    LinearLayout lilArea;
    @BindView(R.id.txv_address_hint)
    TextView txvAddressHint;

    /**
     * 聚焦的View
     */
    private View focusedView;
    /**
     * Window Y of the focused view when the keyboard first covered it; 0 means nothing is
     * recorded, and onKeyboardChanged resets it to 0 after restoring the scroll.
     */
    private int focusedViewTop;
    /**
     * 键盘是否显示
     */
    private boolean keyboardShown = false;
    /**
     * Picked date in epoch millis; it stays null until onDateSelected runs, and a null value
     * blocks submission.
     */
    private Long reserveTimeMillis;

    /**
     * Region codes sent with the order. They are filled from the device detail response or from
     * the area picker, and only provinceCode is checked before submit.
     */
    private Long provinceCode;
    private Long cityCode;
    private Long districtCode;

    /**
     * Device id sent with both the detail request and the order request; it is set from the intent
     * bundle or from the device dialog.
     */
    private Long userDeviceId;

    @Override
    public void onKeyboardChanged(int height, int bottom) {
        if (null != focusedView) {
            // Padding the content by the keyboard height lets the scroll view reach fields that
            // would otherwise stay under the keyboard.
            if (height > 500) {//键盘显示
                lilContent.setPadding(0, 0, 0, height);
                keyboardShown = true;
                int[] l = new int[2];
                focusedView.getLocationInWindow(l);
                //判断当前控件是否会被遮挡
                if (l[1] + focusedView.getHeight() > bottom) {
                    // Only the first covered position is kept, so repeated callbacks while the
                    // keyboard stays open do not overwrite the place to return to.
                    if (0 == focusedViewTop) {
                        focusedViewTop = l[1];
                    }
                    //向上滚动被遮挡的高度，使控件底部露出
                    int scrollViewY = scrollView.getScrollY() + l[1] + focusedView.getHeight() - bottom;
                    scrollView.scrollTo(0, scrollViewY);
                }
            } else if (0 == height && keyboardShown) {//键盘隐藏
                // Clearing the flag first makes later zero-height callbacks do nothing until the
                // keyboard opens again.
                keyboardShown = false;
                int[] l = new int[2];
                focusedView.getLocationInWindow(l);
                // Undoes the earlier lift: a field recorded at 1200 that now sits at 950 gives
                // diff 250, and the view scrolls back by 250; a zero or negative diff leaves the
                // scroll as it is.
                int diff = focusedViewTop - l[1];
                if (diff > 0) {
                    scrollView.scrollTo(0, scrollView.getScrollY() - diff);
                }
                lilContent.setPadding(0, 0, 0, height);
                focusedViewTop = 0;
            }
        }
    }

    @Override
    public void onDateSelected(int year, int month, int day) {
        // getInstance starts from the current moment, so the stored millis keep the current time
        // of day on the chosen date.
        Calendar calendar = Calendar.getInstance();
        // The dialog's month is 1-based, since the label shows it unchanged, while Calendar months
        // start at 0; month 3 becomes index 2.
        calendar.set(year, month - 1, day);
        reserveTimeMillis = calendar.getTimeInMillis();

        StringBuffer sb = new StringBuffer();
        sb.append(year).append("年").append(month).append("月").append(day).append("日");
        txvReserveTime.setText(sb.toString());
    }

    @Override
    protected void showToast(int flag, String msg) {
        super.showToast(flag, msg);
        // Both flags put up a blocking progress before posting, so a toast for either request also
        // takes that progress down.
        if (flag == 58 || flag == 14) {
            dismissProgress();
        }
    }

    /**
     * 获取机器详情
     */
    private void requestDeviceDetail() {
        String id = ApiPaths.getUrl(58);
        JSONObject jsonObject = RequestParams.deviceImeiParams(userDeviceId
                , null);

        // The activity is passed both as the tag that onDestroy cancels by and as the callback
        // whose onRequestSuccess handles flag 58.
        RequestManager.getInstance(this).postJson(this, 58, id, jsonObject, this);
    }

    @Override
    public void onChosen(DeviceBean deviceBean) {
        // Replaces the device from the intent; the detail response then overwrites the area and
        // address fields already on screen.
        userDeviceId = deviceBean.getUserDeviceId();
        showProgress(null , false);
        requestDeviceDetail();
    }

    @Override
    protected void onRequestSuccess(int flag, String result) {
        super.onRequestSuccess(flag, result);
        if (flag == 14) {
            dismissProgress();
            ToastUtils.show(this, GsonHelper.getInstance().fromJson(result, RespReserveOrder.class).getMsg());
            // The screen closes right after the toast, and no result is set for the caller.
            finish();
        }
        if (flag == 58) {
            RespUserDeviceDetail bean = GsonHelper.getInstance().fromJson(result, RespUserDeviceDetail.class);
            dismissProgress();
            // A null body or null data leaves the form unchanged, and the progress has already
            // been dismissed above.
            if (bean != null) {
                UserDeviceDetailBean detailBean = bean.getData();
                if (detailBean == null) {
                    return;
                }
                txvArea.setText(detailBean.getInstallPCC());
                // These codes replace any area picked earlier, so the codes and the txvArea text
                // stay in step.
                provinceCode = detailBean.getInstallProvince();
                cityCode = detailBean.getInstallCity();
                districtCode = detailBean.getInstallCounty();
                edtInstallAddress.setText(detailBean.getInstallAddress());
                txvDeviceNumber.setText(detailBean.getImei());
                txvEquipment.setText(detailBean.getBrandsModelName());
            }
        }
    }

    @Override
    public void onFirstResume() {
        super.onFirstResume();

        // Only a device id taken from the intent in onCreate triggers a load here; otherwise the
        // form waits for the device dialog.
        if(userDeviceId != null){
            showProgress(null , false);
            requestDeviceDetail();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 838 is the request code passed to the area activity in onClick; the picked tiers
            // arrive as a JSON array string under "result".
            if (requestCode == 838 && data != null) {//区域
                String ret = data.getStringExtra("result");

                Type type = new TypeToken<List<AreaBean>>() {
                }.getType();
                List<AreaBean> beans = (List<AreaBean>) GsonHelper.getInstance().fromJson(ret, type);
                // The codes are cleared first, so a list with fewer than three levels does not
                // keep lower codes from the previous choice.
                provinceCode = null;
                cityCode = null;
                districtCode = null;
                StringBuffer sb = new StringBuffer();
                if(beans != null && beans.size() > 0){
                    for(int i = 0; i < beans.size(); i++){
                        AreaBean area = beans.get(i);
                        if(area == null){
                            continue;
                        }
                        // The list position decides the level: index 0 is province, 1 city and 2
                        // district, and later entries only add their names. A null entry is
                        // skipped but still uses up its index.
                        switch (i){
                            case 0:
                                provinceCode = area.getAdcode();
                                break;
                            case 1:
                                cityCode = area.getAdcode();
                                break;
                            case 2:
                                districtCode = area.getAdcode();
                                break;
                            default:
                                break;
                        }
                        sb.append(area.getCityName());
                    }
                }
                // Names are joined with no separator; an empty or null list shows an empty label.
                txvArea.setText(sb.toString());
            }
        }
    }

    @OnClick({R.id.btn_submit, R.id.lil_area, R.id.imv_head_left, R.id.lil_equipment, R.id.lil_time})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                // The checks run in order and only the first failing one is shown.
                String hint = "";
                if(StringUtils.isNull(reserveTimeMillis)){
                    hint = "请选择预约时间";
                }else if(StringUtils.isEmpty(edtName.getText().toString().trim())){
                    hint = "联系人不能为空";
                }else if(!StringUtils.isPhoneNumber(edtMobile.getText().toString().trim())){
                    hint = "请输入正确联系号码";
                }else if(StringUtils.isNull(provinceCode)){
                    hint = "请选择区域";
                }
                // For the area, only provinceCode is checked, so city and district may still be
                // null when sent. An empty hint means every check passed.
                if(!hint.isEmpty()){
                    ToastUtils.show(this , hint);
                    return;
                }
                // 与其他预约表单一样提交预约订单(14)，类型 4 退机
                showProgress(null, false);
                // Name and mobile are trimmed the same way as during validation.
                JSONObject create = RequestParams.orderCreateParams(4, null, userDeviceId, null, reserveTimeMillis,
                        edtName.getText().toString().trim(), edtMobile.getText().toString().trim(), provinceCode, cityCode,
                        districtCode, edtInstallAddress.getText().toString().trim(), null, null, null);
                RequestManager.getInstance(this).postJson(this, 14, ApiPaths.getUrl(14), create, this);
                break;
            case R.id.imv_head_left:
                onBackPressed();
                break;
            case R.id.lil_area:
                Bundle areaBundle = new Bundle();
                areaBundle.putInt("level", 3);
                // Level 3 asks the picker for three tiers, matching the three codes read back
                // under request code 838.
                startActivityForResultWithFragment(AreaActivity.class, 838, AreaFragment.class.getName(), areaBundle);
                break;
            case R.id.lil_equipment:
                Bundle bundle = new Bundle();
                bundle.putInt("reserveOrdersType" , 4);
                // Passes the same order type 4 that submission sends.
                SelectDeviceDialog.show(this , getSupportFragmentManager(), bundle, this, isActivityResumed());
                break;
            case R.id.lil_time:
                DateDialog.show(this, getSupportFragmentManager(), this, isActivityResumed());
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reserve_return);
        // Binding needs the inflated layout, and relHead and the other fields are used right after
        // it.
        ButterKnife.bind(this);

        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitStatusBar(this, relHead);
        // Registers this activity so that onKeyboardChanged receives keyboard height changes.
        KeyboardUtils.listenKeyboard(this, this);


        imvHeadLeft.setVisibility(View.VISIBLE);
        txvHeadTitle.setText("预约退机");
        edtInstallAddress.setOnFocusChangeListener(this);
        edtMobile.setOnFocusChangeListener(this);
        edtName.setOnFocusChangeListener(this);

        Bundle bundle = getIntentBundle();

        if(bundle != null){
            // getLong returns 0 when the key is missing, so any non-null bundle makes userDeviceId
            // non-null and causes onFirstResume to request details.
            userDeviceId = bundle.getLong("userDeviceId");
        }
    }

    @Override
    protected void onDestroy() {
        // Pending requests tagged with this activity are cancelled before the base class tears
        // down.
        RequestManager.getInstance(this).cancelRequest(this);
        super.onDestroy();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Losing focus is ignored, so focusedView keeps the last field that gained focus.
        if (hasFocus) {
            focusedView = v;
        }
    }
}
