/*
 * Shows a bottom-anchored, half-screen dialog that loads a device list from the server and lets
 * the user confirm one pick, which goes to an OnDeviceChosenListener. Callers use show, which
 * reuses any instance already registered under the class-name tag, attaches the listener and
 * displays it. onCreateView binds the views, onActivityCreated builds the adapter and posts
 * request 7, and onRequestSuccess fills the adapter from the parsed response. Closing, or
 * confirming a valid selection, dismisses the dialog, and onDestroyView cancels pending requests
 * before the views are unbound.
 */
package com.quararo.administrator.gysharedwater.act.device.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.shawbevframe.controls.ListDividerDecoration;
import com.example.administrator.shawbevframe.f.network.RequestManager;
import com.example.administrator.shawbevframe.util.ScreenUtils;
import com.example.administrator.shawbevframe.util.ToastUtils;
import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.act.base.BaseDialog;
import com.quararo.administrator.gysharedwater.act.device.adapter.SelectDeviceAdapter;
import com.quararo.administrator.gysharedwater.bean.DeviceBean;
import com.quararo.administrator.gysharedwater.bean.resp.RespDevice;
import com.quararo.administrator.gysharedwater.json.ApiPaths;
import com.quararo.administrator.gysharedwater.json.GsonHelper;
import com.quararo.administrator.gysharedwater.json.RequestParams;

import org.json.JSONObject;

public class SelectDeviceDialog extends BaseDialog implements View.OnClickListener {
    @BindView(R.id.imv_close)
    ImageView imvClose;
    @BindView(R.id.txv_confirm)
    TextView txvConfirm;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    Unbinder unbinder;
    /**
     * Created in onActivityCreated; onRequestSuccess and the confirm click both read it and depend
     * on that step having run first.
     */
    private SelectDeviceAdapter adapter;
    /**
     * Set through setListener; while it is null the confirm button does nothing and the dialog
     * stays open.
     */
    private SelectDeviceDialog.OnDeviceChosenListener listener;

    /**
     * After the base handling, shows the message as a toast and closes the dialog, passing whether
     * the fragment is currently resumed.
     */
    @Override
    protected void showToast(int what, String resultInfo) {
        super.showToast(what, resultInfo);
        ToastUtils.show(getContext(),resultInfo);
        dismissDialog(isResumed());
    }

    /**
     * Looks up an existing fragment by the class-name tag so repeated calls do not stack dialogs;
     * args and the no-title, cancelable style apply only to a newly instantiated dialog, while an
     * existing one keeps its original arguments.
     */
    public static SelectDeviceDialog getInstance(Context context, FragmentManager manager, Bundle args) {
        String tag = SelectDeviceDialog.class.getName();
        Fragment fragment = manager.findFragmentByTag(tag);
        if (fragment == null) {
            SelectDeviceDialog result = (SelectDeviceDialog) Fragment.instantiate(context, tag, args);
            result.setStyle(BaseDialog.STYLE_NO_TITLE, 0);
            result.setCancelable(true);
            return result;
        }
        return (SelectDeviceDialog) fragment;
    }

    public static void show(Context context, FragmentManager manager, Bundle args,
                                SelectDeviceDialog.OnDeviceChosenListener listener,
                                boolean saveBackStack) {
        SelectDeviceDialog dialog = getInstance(context, manager, args);
        dialog.setListener(listener);
        // The tag used here matches the lookup tag in getInstance, which is what lets a later call
        // find this same dialog.
        dialog.showDialog(manager, SelectDeviceDialog.class.getName(), saveBackStack);
    }

    public void setListener(SelectDeviceDialog.OnDeviceChosenListener listener) {
        this.listener = listener;
    }

    /**
     * Only responses for request id 7, the id posted in onActivityCreated, are parsed; a null
     * parse result leaves the current list unchanged.
     */
    @Override
    public void onRequestSuccess(int what, String resultJson) {
        super.onRequestSuccess(what, resultJson);
        if (what == 7) {
            Log.e("hehe", "chooseDevice---  "+resultJson);
            RespDevice device = GsonHelper.getInstance().fromJson(resultJson, RespDevice.class);
            if (device != null) {
                adapter.setDevices(device.getList());
            }
        }
    }

    public interface OnDeviceChosenListener {
        void onChosen(DeviceBean deviceBean);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so recyclerView is already bound; the adapter must exist before
        // the request goes out because the success callback writes into it.
        adapter = new SelectDeviceAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new ListDividerDecoration(2,
                ContextCompat.getColor(getContext(), R.color.color_f7f7f7)));
        recyclerView.setAdapter(adapter);
        String url = ApiPaths.getUrl(7);
        // The order type comes from the fragment arguments and defaults to 0 when the key is
        // absent.
        JSONObject jsonObject=RequestParams.reserveTypeParams( getArguments().getInt("reserveOrdersType",0));
        RequestManager requestManager = RequestManager.getInstance(getContext());
        // The dialog is passed both as the request tag and as the callback; onDestroyView cancels
        // requests by that same tag.
        requestManager.postJson(this, 7, url, jsonObject,this);
    }

    @OnClick({R.id.imv_close, R.id.txv_confirm})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_close:
                break;
            case R.id.txv_confirm:
                if (listener==null)return;
                DeviceBean deviceBean = adapter.getSelectedDevice();
                if (deviceBean == null) {
                    ToastUtils.show(getContext(),"请选择设备");
                    return;
                }
                listener.onChosen(deviceBean);
                break;
            default:
                return;
        }
        dismissDialog(isResumed());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_device_dialog, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Cancels requests tagged with this dialog before the bindings are cleared, so that
        // pending calls are dropped before the views go away.
        RequestManager.getInstance(getContext()).cancelRequest(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Makes the window full width and half the screen tall, anchored to the bottom with a 50%
        // dim behind it; for example, a 1920-pixel-high screen gives a height of 960.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = ScreenUtils.getScreenHeight(getContext())/2;
        params.gravity = Gravity.BOTTOM;
        params.alpha = 1.0f;
        params.dimAmount = 0.5f;
        window.setAttributes(params);
        // Colour 0 is fully transparent, so only the layout's own background shows; the slide-in
        // and slide-out animation comes from the style resource.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setWindowAnimations(R.style.anim_in_out_bottom);
    }
}
