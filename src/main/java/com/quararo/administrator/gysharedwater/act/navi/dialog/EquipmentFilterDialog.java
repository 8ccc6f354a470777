/*
 * Shows a small list dialog at the top-right of the window, loads device scene groups from the
 * server, and passes the tapped entry back to a caller. show reuses or creates the fragment,
 * stores the caller's listener and displays it. onCreateView binds the list, onActivityCreated
 * reads the vertical offset and wires the adapter, and onStart places the window. Each onResume
 * sends request 57, and its response fills the adapter. A tap goes from the adapter to this dialog
 * to the caller, then closes the dialog.
 */
package com.quararo.administrator.gysharedwater.act.navi.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.administrator.shawbevframe.controls.ListDividerDecoration;
import com.example.administrator.shawbevframe.f.network.RequestManager;
import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.act.base.BaseDialog;
import com.quararo.administrator.gysharedwater.act.navi.dialog.adapter.EquipmentFilterAdapter;
import com.quararo.administrator.gysharedwater.bean.DeviceScenesBean;
import com.quararo.administrator.gysharedwater.bean.resp.RespDeviceScenes;
import com.quararo.administrator.gysharedwater.json.ApiPaths;
import com.quararo.administrator.gysharedwater.json.GsonHelper;

/**
 * A simple {@link Fragment} subclass.
 */
public class EquipmentFilterDialog extends BaseDialog implements EquipmentFilterAdapter.ItemClickListener {


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Holds the binding made in onCreateView and released in onDestroyView, so recyclerView can be
     * used only between those two calls.
     */
    Unbinder binding;
    /**
     * Pixel offset of the dialog's top edge, read from the "viewTop" argument and applied in
     * onStart.
     */
    private int viewTop;
    /**
     * A dialog already registered under the class-name tag is returned untouched, so a later
     * call's args are not applied to it. Only a new instance gets the args, the no-title style and
     * cancel on outside touch.
     */
    public static EquipmentFilterDialog obtain(Context context, FragmentManager fm, Bundle args) {
        String tag = EquipmentFilterDialog.class.getName();
        Fragment f = fm.findFragmentByTag(tag);
        if (f == null) {
            EquipmentFilterDialog d = (EquipmentFilterDialog) EquipmentFilterDialog.instantiate(context, tag, args);
            d.setStyle(STYLE_NO_TITLE, 0);

            d.setCancelOnTouchOutside(true);
            return d;
        }
        return (EquipmentFilterDialog) f;
    }

    /**
     * The listener is replaced on every call, even for a reused instance, so the latest caller
     * receives the selection.
     */
    public static void show(Context context, FragmentManager fm, Bundle args,ItemSelectListener listener, boolean isResumed) {
        EquipmentFilterDialog md = obtain(context, fm, args);
        md.setListener(listener);
        md.showDialog(fm, EquipmentFilterDialog.class.getName(), isResumed);
    }

    private EquipmentFilterAdapter adapter;


    private ItemSelectListener listener;


    private void setListener(ItemSelectListener listener) {
        this.listener = listener;
    }
    /**
     * The position counts the adapter's leading synthetic entry as 0. The dialog closes whether or
     * not a listener is set.
     */
    @Override
    public void onItemSelected(int pos, DeviceScenesBean item) {
        if (listener != null) {
            listener.onItemSelected(pos, item);
        }
        dismissDialog(isResumed());
    }
    @Override
    public void onRequestSuccess(int code, String response) {
        super.onRequestSuccess(code,response);
        // 57 is the device scenes request
        if (code==57){
            RespDeviceScenes resp = GsonHelper.getInstance().fromJson(response,RespDeviceScenes.class);
            // A null parse result leaves the list as it was. adapter is already set here because
            // onActivityCreated runs before onResume.
            if (resp!=null){
                adapter.setItems(resp.getList());
            }
        }
    }
    public EquipmentFilterDialog() {
        // Required empty public constructor
    }



    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getArguments() is dereferenced, so show needs a non-null Bundle. A missing key gives 0,
        // which puts the dialog at the very top.
        viewTop= getArguments().getInt("viewTop",0);
        adapter = new EquipmentFilterAdapter();
        adapter.setListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The divider is built from 2 and the grey colour resource, and the 12dp offset is passed
        // as both padding values.
        ListDividerDecoration listDividerDecoration = new ListDividerDecoration(2, ContextCompat.getColor(getContext(), R.color.color_bababa));
        int padding = getResources().getDimensionPixelOffset(R.dimen.dimen_12dp);
        listDividerDecoration.setPadding(padding,padding);
        recyclerView.addItemDecoration(listDividerDecoration);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View itemView = inflater.inflate(R.layout.fragment_equipment_filter_dialog, container, false);
        binding = ButterKnife.bind(this, itemView);
        return itemView;
    }


    @Override
    public void onDestroyView() {
        // Pending requests for this dialog are cancelled before the views are unbound.
        RequestManager.getInstance(getContext()).cancelRequest(this);
        super.onDestroyView();
        binding.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because this runs on every resume, coming back to the dialog reloads the list, and
        // setItems replaces it.
        String path = ApiPaths.getPath(57);
        RequestManager.getInstance(getContext()).get(this, 57,
                path, this);

    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // With RIGHT|TOP gravity, x counts from the right edge and y from the top. For example, a
        // viewTop of 300 places the 150dp-wide dialog 300px down and 13dp in from the right.
        lp.width = getResources().getDimensionPixelOffset(R.dimen.dimen_150dp);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.RIGHT|Gravity.TOP;
        lp.x= getResources().getDimensionPixelOffset(R.dimen.dimen_13dp);
        lp.y= viewTop;
        lp.alpha = 1.0f;
        lp.dimAmount = 0.5f;
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
    /**
     * Caller-side callback that receives the same position and item the adapter reports.
     */
    public interface ItemSelectListener {
        /**
         * 列表项点击监听回调
         *
         * @param position 点击的位置
         * @param data     点击的选择内容
         */
        void onItemSelected(int position, DeviceScenesBean data);
    }
}
