/*
 * Collects a lease application (device, date, contact, area, address, description and photos),
 * submits it, and can go on to pay for it. Choosing a device sends request 13, and its fee fills
 * the money line. Each photo taken through TakePhoto is uploaded with request 15 into the picture
 * list. Submit validates the form and creates the order with request 14; when the reply's pay flag
 * is 0, request 16 follows, which leads to password entry and payment (request 17) or to a prompt
 * to set a password. The tips screen is shown at the end, and the form scrolls so the focused
 * field stays above the keyboard.
 */
package com.quararo.administrator.gysharedwater.act.account.wallet.frg;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.shawbevframe.controls.LNestedScrollview;
import com.example.administrator.shawbevframe.keyboard.KeyboardListener;
import com.example.administrator.shawbevframe.keyboard.KeyboardUtils;
import com.example.administrator.shawbevframe.storage.CacheDirs;
import com.example.administrator.shawbevframe.storage.Logger;
import com.example.administrator.shawbevframe.util.DecimalUtil;
import com.example.administrator.shawbevframe.util.StatusBarUtils;
import com.example.administrator.shawbevframe.util.StringUtils;
import com.example.administrator.shawbevframe.util.ToastUtils;
import com.example.administrator.shawbevframe.f.network.RequestManager;
import com.google.gson.reflect.TypeToken;
import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.act.account.TipsActivity;
import com.quararo.administrator.gysharedwater.act.account.wallet.payment.pwd.EnterPsdDialog;
import com.quararo.administrator.gysharedwater.act.area.AreaActivity;
import com.quararo.administrator.gysharedwater.act.area.frg.AreaFragment;
import com.quararo.administrator.gysharedwater.act.base.BaseFragment;
import com.quararo.administrator.gysharedwater.act.device.dialog.SelectDeviceDialog;
import com.quararo.administrator.gysharedwater.act.device.reserve.adapter.ReservePictureAdapter;
import com.quararo.administrator.gysharedwater.act.dialog.date.DateDialog;
import com.quararo.administrator.gysharedwater.act.dialog.prompt.TextPromptFragment;
import com.quararo.administrator.gysharedwater.act.setup.SetUpPayPwdActivity;
import com.quararo.administrator.gysharedwater.act.setup.dialog.TakePhotoDialog;
import com.quararo.administrator.gysharedwater.bean.AreaBean;
import com.quararo.administrator.gysharedwater.bean.DeviceBean;
import com.quararo.administrator.gysharedwater.bean.resp.RespCalculateFee;
import com.quararo.administrator.gysharedwater.bean.resp.RespOrderAlipayInfo;
import com.quararo.administrator.gysharedwater.bean.resp.RespOrderPayResult;
import com.quararo.administrator.gysharedwater.bean.resp.RespReserveOrder;
import com.quararo.administrator.gysharedwater.bean.resp.RespUpLoadFile;
import com.quararo.administrator.gysharedwater.json.ApiPaths;
import com.quararo.administrator.gysharedwater.json.GsonHelper;
import com.quararo.administrator.gysharedwater.json.RequestParams;

import java.io.File;
import java.util.Calendar;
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

public class ApplyLeaseFragment extends BaseFragment implements View.OnClickListener,
        View.OnFocusChangeListener, KeyboardListener, EnterPsdDialog.PasswordListener,
        SelectDeviceDialog.OnDeviceChosenListener, ReservePictureAdapter.OnPictureClickListener, DateDialog.DateSelectListener, TextPromptFragment.PromptCallback, TakePhotoDialog.TakePhotoListener, TakePhoto.TakeResultListener, InvokeListener {

    /**
     * Request code that lets onActivityResult tell the area picker's result apart from TakePhoto's
     * results.
     */
    private static final int REQUEST_AREA=838;
    @BindView(R.id.rel_head)
    RelativeLayout relHead;
    @BindView(R.id.imv_head_left)
    ImageView imvHeadLeft;
    @BindView(R.id.txv_head_left_title)
    TextView txvHeadLeftTitle;
    @BindView(R.id.imv_head_bg)
    ImageView imvHeadBg;
    @BindView(R.id.txv_head_title)
    TextView txvHeadTitle;
    @BindView(R.id.txv_head_right)
    TextView txvHeadRight;
    @BindView(R.id.imv_head_right)
    ImageView imvHeadRight;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.edt_service_content)
    EditText edtServiceContent;
    @BindView(R.id.lil_content)
    LinearLayout lilContent;
    @BindView(R.id.scroll_view)
    LNestedScrollview scrollView;
    @BindView(R.id.txv_money)
    TextView txvMoney;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.lil_area)
    LinearLayout lilArea;
    @BindView(R.id.lil_equipment)
    LinearLayout lilEquipment;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_mobile)
    EditText edtMobile;
    @BindView(R.id.txv_area)
    TextView txvArea;
    @BindView(R.id.edt_install_address)
    EditText edtInstallAddress;
    @BindView(R.id.txv_equipment)
    TextView txvEquipment;
    @BindView(R.id.txv_fee_name)
    TextView txvFeeName;
    @BindView(R.id.txv_address_hint)
    TextView txvAddressHint;
    @BindView(R.id.txv_service_name)
    TextView txvServiceName;
    @BindView(R.id.lil_time)
    LinearLayout lilTime;
    @BindView(R.id.txv_reserve_time)
    TextView txvReserveTime;
    private boolean keyboardShown=false;
    /**
     * Stays null until a device is chosen; submit refuses to proceed while it is null.
     */
    private Long deviceModelId;
    /**
     * This adcode and the two below are reset and refilled on each area result; only
     * provinceAdcode is checked on submit.
     */
    private Long districtAdcode;
    private Long cityAdcode;
    private Long provinceAdcode;
    /**
     * Set only when the create-order reply needs payment; it is read later by the password confirm
     * that sends the pay request.
     */
    private Long orderId;
    /**
     * Fee from the last request 13 reply; it appears in the tips screen only after a successful
     * payment.
     */
    private double fee;
    private TakePhoto takePhoto;
    /**
     * Held while a permission request is pending, so that onRequestPermissionsResult can resume
     * the TakePhoto call.
     */
    private InvokeParam invokeParam;
    private Long reserveTimeMillis;
    private ReservePictureAdapter pictureAdapter;
    /**
     * Picture slot that was tapped; the upload reply in case 15 uses it to add or replace an
     * entry.
     */
    private int pendingPhotoIndex;

    /**
     * 预约成功提示
     * @param isBuy
     */
    private void showSuccessTips(boolean isBuy){
        // Money is added only for the paid path (isBuy true after request 17); the no-payment path
        // passes false.
        Bundle bundle=new Bundle();
        bundle.putString("TIPS_TITLE","申请租赁");
        bundle.putBoolean("SUCCESS_OR_FAIL",true);
        if(isBuy){
            bundle.putDouble("TIPS_MONEY",fee);
        }
        bundle.putString("TIPS_SUCCESS_OR_FAIL","申请租赁提交成功");
        bundle.putString("TIPS_INFO","我们将尽快为您处理");
        bundle.putString("TIPS_RETURN_BTN","完成");
        startModule(TipsActivity.class,bundle);
    }


    /**
     * @return 生成照片保存的Uri
     */
    private Uri createPhotoUri() {
        // Each capture gets a file under a temp folder named by the current millis, so earlier
        // photos are not overwritten.
        File file = new File(CacheDirs.getTzwyDirPath(getContext(), 0), File.separator + "temp" + File.separator + System.currentTimeMillis()+".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        return Uri.fromFile(file);
    }

    /**
     * @return 照片压缩配置
     */
    private CompressConfig createCompressConfig() {
        // Compression limits: at most 100 * 1024 = 102400 bytes and a max pixel setting of 128.
        return new CompressConfig.Builder()
                .setMaxSize(100 * 1024)
                .setMaxPixel(128)
                .create();
    }

    @Override
    public void onConfirm(int requestCode) {
        // Reached when the user accepts the prompt that no payment password is set yet.
        startModule(SetUpPayPwdActivity.class, null);
    }

    @Override
    public void onKeyboardChanged(int visibleHeight, int visibleBottom) {
        if(focusedView != null) {
            // A visible height above 500 counts as the keyboard being up; values from 1 to 500
            // change nothing.
            if(visibleHeight > 500) {
                lilContent.setPadding(0, 0, 0, visibleHeight);
                keyboardShown = true;
                int[] viewLocalPosition = new int[2];
                focusedView.getLocationInWindow(viewLocalPosition);
                // This holds the focused field's bottom edge. Example: top 1200 and height 100
                // give 1300; with visibleBottom 1000 the view scrolls down by 300.
                int visibleTop = viewLocalPosition[1] + focusedView.getHeight();
                if(visibleTop > visibleBottom) {
                    // Only the first position is kept, so that after several scrolls the return
                    // trip still goes back to the original spot.
                    if(savedScrollY == 0) {
                        savedScrollY = viewLocalPosition[1];
                    }
                    // Bottom padding equal to the keyboard height lets the scroll view move
                    // content that far up.
                    scrollView.scrollTo(0, scrollView.getScrollY() +
                            viewLocalPosition[1] + focusedView.getHeight() - visibleBottom);
                }
            }
            else if(visibleHeight == 0) {
                // Acts only after a shown state, so repeated zero-height reports do not scroll
                // twice.
                if(keyboardShown) {
                    keyboardShown = false;
                    int[] viewLocalPosition = new int[2];
                    focusedView.getLocationInWindow(viewLocalPosition);
                    // Example: saved 1200 and now 900 give 300, so the view scrolls back up by
                    // 300; a distance of zero or less leaves the scroll as it is.
                    int distance = savedScrollY - viewLocalPosition[1];
                    if(distance > 0) {
                        scrollView.scrollTo(0, scrollView.getScrollY()-distance);
                    }
                    // visibleHeight is 0 here, so this removes the padding added while the
                    // keyboard was up.
                    lilContent.setPadding(0, 0, 0, visibleHeight);
                    savedScrollY = 0;
                }
            }
        }
    }


    @Override
    public void onDateSelected(int year, int month, int date) {
        Calendar calendar=Calendar.getInstance();
        // Calendar months start at 0, so a dialog month of 3 becomes index 2. Only the date fields
        // are set, so the current time of day stays in the millis.
        calendar.set(year,month-1,date);
        reserveTimeMillis=calendar.getTimeInMillis();
        StringBuffer buffer=new StringBuffer();
        buffer.append(year)
                .append("年")
                .append(month)
                .append("月")
                .append(date)
                .append("日");
        txvReserveTime.setText(buffer.toString());
    }


    /**
     * Codes 13 and 15 only close the progress dialog; codes 14, 16 and 17 also show the message as
     * a toast.
     */
    @Override
    protected void showToast(int apiCode, String message) {
        super.showToast(apiCode, message);
        switch (apiCode){
            case 13:
            case 15:
                dismissProgress();
                break;
            case 14:
                dismissProgress();
                ToastUtils.show(getContext(),message);
                break;
            case 16:
            case 17:
                dismissProgress();
                ToastUtils.show(getContext(),message);
                break;
            default:break;
        }
    }

    /**
     * The reply to this request is handled in onRequestSuccess case 13.
     */
    @Override
    public void onChosen(DeviceBean deviceBean) {
        txvEquipment.setText(deviceBean.getBrandsModelName());
        deviceModelId=deviceBean.getModelId();
        //根据设备查询费用
        showProgress(null,false);
        String url= ApiPaths.getUrl(13);
        JSONObject jsonObject= RequestParams.reserveParams(0,deviceBean.getModelId(),null,null);
        RequestManager.getInstance(getContext()).postJson(this,13,url,jsonObject,this);
    }


    @Override
    public void onCancel(Integer numA) {

    }

    /**
     * 调用租赁支付
     * @param psd
     * @param numB
     */
    @Override
    public void onConfirm(String psd, Integer numB) {
        // orderId comes from the request 14 reply. This dialog is only shown after request 16,
        // which follows that reply.
        showProgress(null,false);
        String url= ApiPaths.getUrl(17);
        JSONObject jsonObject= RequestParams.orderPayParams(orderId,1,psd);
        RequestManager.getInstance(getContext()).postJson(this,17,url,jsonObject,this);
    }

    @Override
    public void onCancel(int requestCode) {

    }

    /**
     * 添加一张照片，开始拍照
     */
    @Override
    public void onPictureClick(int index) {
        // The slot is remembered because the upload reply arrives later, without an index.
        pendingPhotoIndex=index;
        TakePhotoDialog.show(getContext(),getFragmentManager(),this,isResumed());
    }


    /**
     * Each case handles the reply to the request sent with the same code elsewhere in this class.
     */
    @Override
    public void onRequestSuccess(int apiCode, String result) {
        super.onRequestSuccess(apiCode, result);
        switch (apiCode){
            case 13:
                // A null parse keeps the previous fee and text but still closes the progress
                // dialog.
                RespCalculateFee calculateFee= GsonHelper.getInstance().fromJson(result,RespCalculateFee.class);
                if(calculateFee!=null){
                    txvFeeName.setText(calculateFee.getFeeDescription());
                    fee= calculateFee.getFee();
                    txvMoney.setText(DecimalUtil.formatDecimal(String.valueOf(calculateFee.getFee()),2, 4));
                }
                dismissProgress();
                break;
            case 14:
                RespReserveOrder reserveOrder= GsonHelper.getInstance().fromJson(result,RespReserveOrder.class);
                if(reserveOrder!=null){
                    // For a pay flag of 0, progress stays open while request 16 is chained; any
                    // other value finishes at once without money in the tips.
                    if(reserveOrder.getPay()==0){
                        orderId=reserveOrder.getOrderId();
                        String url=ApiPaths.getUrl(16);
                        JSONObject jsonObject= RequestParams.orderPayMethodParams(reserveOrder.getOrderId(), 2);
                        RequestManager.getInstance(getContext()).postJson(this,16,url,jsonObject,this);
                    }else{
                        dismissProgress();
                        showSuccessTips(false);
                    }
                }
                break;
            case 15:
                RespUpLoadFile file=GsonHelper.getInstance().fromJson(result,RespUpLoadFile.class);
                dismissProgress();
                if(file!=null){
                    // Appends when the tapped slot is the last item or beyond it, and otherwise
                    // replaces. Example: with 3 items, index 2 appends and index 1 replaces slot
                    // 1.
                    if(pendingPhotoIndex>=pictureAdapter.getItemCount()-1){
                        pictureAdapter.addItem(file);
                    }else{
                        pictureAdapter.setItem(pendingPhotoIndex,file);
                    }
                }
                break;
            case 16:
                RespOrderAlipayInfo orderAlipayInfo= GsonHelper.getInstance().fromJson(result,RespOrderAlipayInfo.class);
                dismissProgress();
                if(orderAlipayInfo!=null){
                    if(orderAlipayInfo.getPayPwd()==1){//设过支付密码
                        EnterPsdDialog.present(getContext(), getFragmentManager(),null, this, isResumed());
                    }else{
                        Bundle bundle=new Bundle();
                        bundle.putString("msg","你还没有设置支付密码,前往设置?");
                        TextPromptFragment.showPrompt(getContext(), getFragmentManager(), bundle, this, isResumed());
                    }
                }
                break;
            case 17:
                RespOrderPayResult payResult= GsonHelper.getInstance().fromJson(result,RespOrderPayResult.class);
                dismissProgress();
                if(payResult!=null){
                    showSuccessTips(true);
                }
                break;
        }

    }

    /**
     * Created lazily, then wrapped by TakePhotoInvocationHandler so that its calls pass through
     * invoke for permission checks.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            // WAIT means permission is still being requested; the parameter is kept for
            // handlePermissionsResult.
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void onPhotographClick() {
        // This uses the field directly, which relies on onCreate having already called
        // getTakePhoto.
        takePhoto.onEnableCompress(createCompressConfig(), true);
        takePhoto.onPickFromCapture(createPhotoUri());
    }

    @Override
    public void onAlbumClick() {
        takePhoto.onEnableCompress(createCompressConfig(), true);
        takePhoto.onPickFromGallery();
    }

    /**
     * The picture list scrolls horizontally and starts from the adapter's placeholder state.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        StatusBarUtils.fitStatusBar(getContext(), relHead);
        KeyboardUtils.listenKeyboard(getContext(), this);
        imvHeadLeft.setVisibility(View.VISIBLE);
        txvHeadTitle.setText("预约内容");
        pictureAdapter=new ReservePictureAdapter();
        pictureAdapter.setOnPictureClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
        recyclerView.setAdapter(pictureAdapter);
        pictureAdapter.resetToPlaceholder();
    }

    /**
     * 处理区域选择结果，其余结果交给TakePhoto
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled, so cancelled area or photo results are dropped,
        // TakePhoto's included.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_AREA:
                    if(data!=null){
                        String result=data.getStringExtra("result");
                        List<AreaBean> areaBeans=GsonHelper.getInstance().fromJson(result,new TypeToken<List<AreaBean>>(){}.getType());
                        // All three codes are cleared first, so a shorter new selection cannot
                        // keep a stale city or district.
                        provinceAdcode=null;
                        cityAdcode=null;
                        districtAdcode=null;
                        StringBuffer buffer=new StringBuffer();
                        if(areaBeans!=null&&areaBeans.size()>0){
                            for(int i=0;i<areaBeans.size();i++){
                                AreaBean areaBean=areaBeans.get(i);
                                if(areaBean!=null){
                                    // List index maps to level: 0 province, 1 city, 2 district.
                                    // Later entries add a name but no code, and null entries leave
                                    // their level null.
                                    switch (i){
                                        case 0:provinceAdcode=areaBean.getAdcode();break;
                                        case 1:cityAdcode=areaBean.getAdcode();break;
                                        case 2:districtAdcode=areaBean.getAdcode();break;
                                    }
                                    // Names are joined with no separator. Example: two entries
                                    // give province+city text, and districtAdcode stays null.
                                    buffer.append(areaBean.getCityName());
                                }
                            }
                        }
                        txvArea.setText(buffer.toString());
                    }
                    break;
                default:
                    getTakePhoto().onActivityResult(requestCode, resultCode, data);
                    break;

            }
        }

    }

    @OnClick({R.id.btn_submit, R.id.imv_head_left,R.id.lil_area,R.id.lil_equipment,R.id.lil_time})
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_submit:
                // Checks run in order: device, time, name, mobile, area, address. The first
                // failure shows its toast and stops; the service description may be empty.
                if(StringUtils.isNull(deviceModelId)){
                    ToastUtils.show(getContext(),"请选择安装设备");
                }else  if(StringUtils.isNull(reserveTimeMillis)){
                    ToastUtils.show(getContext(),"请选择预约时间");
                }else{
                    String name=edtName.getText().toString().trim();
                    if(StringUtils.isEmpty(name)){
                        ToastUtils.show(getContext(),"联系人不能为空");
                    }else{
                        String mobile=edtMobile.getText().toString().trim();
                        if(!StringUtils.isMobile(mobile)){
                            ToastUtils.show(getContext(),"请输入正确联系号码");
                        }else{
                            if(StringUtils.isNull(provinceAdcode)){ToastUtils.show(getContext(),"请选择区域");
                            }else{
                                String area=edtInstallAddress.getText().toString().trim();
                                if(StringUtils.isEmpty(area)){
                                    ToastUtils.show(getContext(),"请输入详细联系地址");
                                }else{
                                    String content=edtServiceContent.getText().toString().trim();
                                    //创建预约订单
                                    showProgress(null,false);
                                    String url= ApiPaths.getUrl(14);
                                    // Photo sources are joined by the picture adapter; the reply
                                    // is handled in case 14.
                                    JSONObject jsonObject= RequestParams.orderCreateParams(0,deviceModelId,null,null,reserveTimeMillis,name,mobile,provinceAdcode,cityAdcode,districtAdcode,area,content,pictureAdapter.joinSrcs(),null);
                                    RequestManager.getInstance(getContext()).postJson(this,14,url,jsonObject,this);
                                }
                            }
                        }
                    }
                }
                break;
            case R.id.lil_area:
                Bundle bundle=new Bundle();
                // Level 3 asks the area picker for three levels, matching the three adcodes read
                // on return.
                bundle.putInt("level",3);//三级
                startModuleForResult(AreaActivity.class,REQUEST_AREA,AreaFragment.class.getName(),bundle);
                break;
            case R.id.lil_equipment:
                Bundle deviceBundle=new Bundle();
                deviceBundle.putInt("reserveOrdersType",0);
                SelectDeviceDialog.show(getContext(),getFragmentManager(),deviceBundle,this,isResumed());
                break;
            case R.id.lil_time:
                DateDialog.show(getContext(),getFragmentManager(),this,isResumed());
                break;
            case R.id.imv_head_left:
                goBack();break;
            default:break;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so takePhoto exists and its saved state is restored before
        // any photo click uses the field.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_apply_lease, container, false);
        // Kept so that onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Requests sent with this fragment as tag are cancelled before the views are unbound.
        RequestManager.getInstance(getContext()).cancelRequest(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Only updated when one of the four edit texts gains focus; losing focus keeps the last view.
     */
    private View focusedView;
    /**
     * Window Y of the focused field when the keyboard first pushed it; 0 means nothing is saved.
     */
    private int savedScrollY;
    @Override
    public void onFocusChange(View view, boolean b) {
        if(b){
            focusedView=view;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the saved invokeParam back so a pending TakePhoto call can continue once
        // permission is answered.
        PermissionManager.handlePermissionsResult(this.getActivity(), type, invokeParam, this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // TakePhoto stores its own state in outState, so that a capture can be resumed after the
        // fragment is recreated.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * The focus listeners feed focusedView, which onKeyboardChanged needs before it reacts.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        edtInstallAddress.setOnFocusChangeListener(this);
        edtMobile.setOnFocusChangeListener(this);
        edtName.setOnFocusChangeListener(this);
        edtServiceContent.setOnFocusChangeListener(this);
    }

    @Override
    public void takeCancel() {

    }

    @Override
    public void takeFail(TResult result, String msg) {
        ToastUtils.show(getContext(),msg);
        Logger.getInstance().log(getClass().getName(),msg);
    }

    /**
     * Uploads the compressed image as form field "file"; the reply is handled in case 15.
     */
    @Override
    public void takeSuccess(TResult result) {
        Map<String,String> temp=new HashMap<>();
        // Passed as the "path" form value of the upload request.
        temp.put("path", "/reserve/yyyyMM");
        String url= ApiPaths.getUrl(15);
        RequestManager.getInstance(getContext()).upload(this,15,url, "file",new File(result.getImage().getCompressPath()),"",temp,this);
    }
}
