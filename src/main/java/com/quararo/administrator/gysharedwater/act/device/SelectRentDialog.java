/*
 * Shows a bottom-sheet dialog that loads the rent options for one mode id and returns the chosen
 * RentBean through RentSelectListener. show() goes through obtain(), which either reuses a
 * fragment already registered under the class-name tag or creates one from the given bundle, and
 * then sets the listener and displays it. When the activity is created, the dialog builds its
 * adapter and posts request 82. onRequestSuccess passes the parsed list to that adapter, and the
 * confirm button reads the adapter's selection. onDestroyView cancels the request before the views
 * are unbound.
 */
package com.quararo.administrator.gysharedwater.act.device;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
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
import com.quararo.administrator.gysharedwater.act.device.adapter.SelectRendAdapter;
import com.quararo.administrator.gysharedwater.bean.RentBean;
import com.quararo.administrator.gysharedwater.bean.resp.RespRent;
import com.quararo.administrator.gysharedwater.json.ApiPaths;
import com.quararo.administrator.gysharedwater.json.GsonHelper;
import com.quararo.administrator.gysharedwater.json.RequestParams;

import org.json.JSONObject;

public class SelectRentDialog extends BaseDialog implements View.OnClickListener {

    @BindView(R.id.imv_close)
    ImageView imvClose;
    @BindView(R.id.txv_confirm)
    TextView txvConfirm;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Filled by obtain() from the bundle. It stays null when the framework recreates the fragment
     * itself, and onActivityCreated covers that case by reading the arguments.
     */
    public Long modeId;
    private RentSelectListener listener;

    private SelectRendAdapter adapter;

    Unbinder unbinder;

    /**
     * Returns the fragment found under the class-name tag unchanged, so it keeps its earlier
     * arguments and modeId and this bundle is ignored. Only a new instance gets the style, the
     * cancelable flag and the modeId. Bundle.getLong returns 0 when the key is absent.
     */
    public static SelectRentDialog obtain(Context context, FragmentManager fragmentManager, Bundle bundle) {
        String tag = SelectRentDialog.class.getName();
        Fragment existFragment = fragmentManager.findFragmentByTag(tag);
        if (existFragment != null) {
            return (SelectRentDialog) existFragment;
        } else {
            SelectRentDialog fragment = (SelectRentDialog) Fragment.instantiate(context, tag, bundle);
            fragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
            fragment.setCancelable(true);
            long modeId = bundle.getLong("modeId");
            fragment.setModeId(modeId);
            return fragment;
        }
    }

    /**
     * The listener is set on every call, including when obtain() returned an existing instance, so
     * the latest caller receives the selection.
     */
    public static void show(Context context, FragmentManager fragmentManager, Bundle bundle, RentSelectListener listener, boolean isResumed) {
        SelectRentDialog fragment = SelectRentDialog.obtain(context, fragmentManager, bundle);
        fragment.setListener(listener);
        fragment.showDialog(fragmentManager, SelectRentDialog.class.getName(), isResumed);
    }

    /**
     * On top of the base handling, every message routed here is shown as a toast and then closes
     * the dialog.
     */
    @Override
    protected void showToast(int code, String message) {
        super.showToast(code, message);
        ToastUtils.show(getContext(), message);
        dismissDialog(this.isResumed());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_rent_dialog, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    @OnClick({R.id.txv_confirm, R.id.imv_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txv_confirm:
                // With no listener set, confirm does nothing and the dialog stays open.
                if (listener == null) {
                    return;
                }
                RentBean rentBean = adapter.getSelectedRent();
                // When no option is selected, the dialog shows a prompt and stays open so the user
                // can pick one.
                if (rentBean == null) {
                    ToastUtils.show(getContext(), "请选择套餐");
                    return;
                }
                listener.onRentSelected(rentBean);
                // confirming also closes the dialog
            case R.id.imv_close:
                dismissDialog(this.isResumed());
                break;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter must exist before the request is posted, because onRequestSuccess writes
        // into it.
        adapter = new SelectRendAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new ListDividerDecoration(2,
                ContextCompat.getColor(getContext(), R.color.color_f7f7f7)));
        recyclerView.setAdapter(adapter);
        // Null only when obtain() did not run for this instance. getLong then yields 0 if the key
        // is missing from the arguments.
        if (modeId == null) {
            modeId = getArguments().getLong("modeId");
        }
        Log.e("hehe", "ID---  "+modeId);
        // The same code 82 selects the path and tags the request, and onRequestSuccess filters
        // responses on it.
        String url = ApiPaths.getPath(82);
        JSONObject jsonObject = RequestParams.modelIdParams(modeId);
        RequestManager.getInstance(getContext())
                .postJson(this, 82, url, jsonObject, this);
    }

    @Override
    public void onRequestSuccess(int requestCode, String json) {
        super.onRequestSuccess(requestCode, json);
        if (requestCode == 82) {
            Log.e("hehe", "result--  " + json);
            // A null parse result leaves the list as it was; otherwise the parsed list is handed
            // to the adapter.
            RespRent respRent = GsonHelper.getInstance().fromJson(json, RespRent.class);
            if (respRent != null) {
                adapter.setRents(respRent.getList());
            }
        }
    }


    public void setListener(RentSelectListener listener) {

        this.listener = listener;
    }

    public void setModeId(Long modeId) {
        this.modeId = modeId;
    }

    @Override
    public void onDestroyView() {
        // Cancelled before the view is torn down and unbound, using the same dialog instance
        // passed to postJson, so a late response does not arrive at a dialog without views.
        RequestManager.getInstance(getContext()).cancelRequest(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window attributes are applied here because getDialog() has a window by onStart. Example:
        // on a screen 1920 px tall, the dialog is full width, 960 px high and pinned to the
        // bottom, with the content behind it dimmed by half.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        int width = WindowManager.LayoutParams.MATCH_PARENT;
        int height = ScreenUtils.getScreenHeight(getContext()) / 2;
        params.width = width;
        params.height = height;
        params.gravity = Gravity.BOTTOM;
        params.alpha = 1.0f;
        params.dimAmount = 0.5f;
        window.setAttributes(params);
        // A transparent window background lets the layout's own background define the visible
        // shape.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setWindowAnimations(R.style.anim_in_out_bottom);
    }

    /**
     * Callback for the confirm button. onClick passes only a non-null selected RentBean.
     */
    public interface RentSelectListener {
        void onRentSelected(RentBean bean);
    }
}
