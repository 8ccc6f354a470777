/*
 * Shows a bottom-anchored, half-screen dialog with a three-column grid of usage scenes fetched
 * from the server, and passes the confirmed scene to an OnScenesChosenListener. show reuses any
 * instance registered under the class-name tag, sets the listener and displays it.
 * onActivityCreated sets up the grid adapter and issues GET request 57, and onRequestSuccess
 * parses the response into the adapter. Closing, or confirming with a selected scene, dismisses
 * the dialog, and onDestroyView cancels pending requests before unbinding the views.
 */
package com.quararo.administrator.gysharedwater.act.device.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import com.example.administrator.shawbevframe.f.network.RequestManager;
import com.example.administrator.shawbevframe.util.ScreenUtils;
import com.example.administrator.shawbevframe.util.StringUtils;
import com.example.administrator.shawbevframe.util.ToastUtils;
import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.act.base.BaseDialog;
import com.quararo.administrator.gysharedwater.act.device.adapter.SelectScenesAdapter;
import com.quararo.administrator.gysharedwater.bean.DeviceScenesBean;
import com.quararo.administrator.gysharedwater.bean.resp.RespDeviceScenes;
import com.quararo.administrator.gysharedwater.json.ApiPaths;
import com.quararo.administrator.gysharedwater.json.GsonHelper;

public class SelectScenesDialog extends BaseDialog implements View.OnClickListener {
    @BindView(R.id.imv_close)
    ImageView imvClose;
    @BindView(R.id.txv_confirm)
    TextView txvConfirm;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    Unbinder unbinder;
    private SelectScenesAdapter adapter;
    /**
     * Public, so it can also be assigned directly; while it is null the confirm button does
     * nothing.
     */
    public SelectScenesDialog.OnScenesChosenListener listener;

    /**
     * Reuses a fragment already registered under the class-name tag; the passed args and the style
     * settings apply only when a new dialog is created.
     */
    public static SelectScenesDialog getInstance(Context context, FragmentManager manager, Bundle args) {
        String tag = SelectScenesDialog.class.getName();
        Fragment fragment = manager.findFragmentByTag(tag);
        if (fragment == null) {
            SelectScenesDialog result = (SelectScenesDialog) Fragment.instantiate(context, tag, args);
            result.setStyle(BaseDialog.STYLE_NO_TITLE, 0);
            result.setCancelable(true);
            return result;
        }
        return (SelectScenesDialog) fragment;
    }

    public static void show(Context context, FragmentManager manager, Bundle args,
                              SelectScenesDialog.OnScenesChosenListener listener,
                              boolean saveBackStack) {
        SelectScenesDialog dialog = getInstance(context, manager, args);
        dialog.setListener(listener);
        dialog.showDialog(manager, SelectScenesDialog.class.getName(), saveBackStack);
    }

    public void setListener(SelectScenesDialog.OnScenesChosenListener listener) {
        this.listener = listener;
    }

    /**
     * Only request id 57, matching the GET in onActivityCreated, is handled; a null parse result
     * keeps the current grid.
     */
    @Override
    public void onRequestSuccess(int what, String resultJson) {
        super.onRequestSuccess(what, resultJson);
        if (what == 57) {
            RespDeviceScenes scenes = GsonHelper.getInstance().fromJson(resultJson, RespDeviceScenes.class);
            if (scenes != null) {
                adapter.setScenes(scenes.getList());
            }
        }
    }

    public interface OnScenesChosenListener {
        void onChosen(DeviceScenesBean sceneid);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter is built before the request goes out, so the success callback has one to
        // fill.
        adapter = new SelectScenesAdapter();
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.setAdapter(adapter);
        String url = ApiPaths.getUrl(57);
        RequestManager requestManager = RequestManager.getInstance(getContext());
        // A plain GET with no body, unlike the device dialog's JSON post; the dialog is both tag
        // and callback, which lets onDestroyView cancel the request.
        requestManager.get(this, 57, url, this);
    }

    @OnClick({R.id.imv_close, R.id.txv_confirm})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_close:
                break;
            case R.id.txv_confirm:
                if (listener==null)return;
                DeviceScenesBean sceneid = adapter.getSelectedScene();
                if (!StringUtils.isNull(sceneid)) {
                    listener.onChosen(sceneid);
                    break;
                }
                ToastUtils.show(getContext(), "请选择使用场景");
                return;
            default:
                return;
        }
        dismissDialog(isResumed());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_scenes_dialog, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Requests tagged with this dialog are cancelled before the views are unbound.
        RequestManager.getInstance(getContext()).cancelRequest(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Uses the same window setup as the device dialog: full width, half the screen height (a
        // 1080-pixel-high screen gives 540), bottom gravity, 50% dim, a transparent background and
        // the bottom slide animation.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = ScreenUtils.getScreenHeight(getContext())/2;
        params.gravity = Gravity.BOTTOM;
        params.alpha = 1.0f;
        params.dimAmount = 0.5f;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setWindowAnimations(R.style.anim_in_out_bottom);
    }
}
