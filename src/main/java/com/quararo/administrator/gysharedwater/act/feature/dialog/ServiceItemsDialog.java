/*
 * Shows a dialog with a wheel listing four fixed service types plus cancel and confirm buttons.
 * The layout is inflated and bound in onCreateView, the wheel is filled in onActivityCreated, and
 * every wheel change records its position in selectedIndex. Confirm hands the item at that index
 * to the registered listener before dismissing, while cancel only dismisses. onStart sizes the
 * window to full width and half the screen height.
 */
package com.quararo.administrator.gysharedwater.act.feature.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.shawbevframe.util.ScreenUtils;
import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.act.base.BaseDialog;
import com.quararo.administrator.gysharedwater.act.feature.dialog.adapter.ListWheelAdapter;
import com.quararo.administrator.gysharedwater.act.feature.dialog.item.DialogItem;
import com.quararo.administrator.gysharedwater.wheel.listener.OnWheelItemSelectedListener;
import com.quararo.administrator.gysharedwater.wheel.view.WheelView;

import java.util.ArrayList;
import java.util.List;

public class ServiceItemsDialog extends BaseDialog implements View.OnClickListener, OnWheelItemSelectedListener {
    @BindView(R.id.wheel_view_service)
    WheelView wheelViewService;
    @BindView(R.id.txv_cancel)
    TextView txvCancel;
    @BindView(R.id.txv_confirm)
    TextView txvConfirm;

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    private OnServiceSelectedListener listener;

    /**
     * Starts at 0, matching setCurrentItem(0), so confirming without scrolling returns the first
     * item.
     */
    private int selectedIndex;
    private ListWheelAdapter adapter;

    private List<DialogItem> createServiceItems() {
        List<DialogItem> items = new ArrayList<>();
        items.add(new DialogItem(0, "安装"));
        items.add(new DialogItem(0, "更换滤芯"));
        items.add(new DialogItem(0, "维修"));
        items.add(new DialogItem(0, "移机"));
        return items;
    }

    @Override
    public void onItemSelected(View view, int position, Object item) {
        selectedIndex = position;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the bound wheel field is already set here.
        wheelViewService.setCurrentItem(0);
        adapter = new ListWheelAdapter(createServiceItems());
        wheelViewService.setAdapter(adapter);
        wheelViewService.setOnItemSelectedListener(this);
    }

    @Override
    @OnClick({R.id.txv_cancel, R.id.txv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txv_cancel:
            case R.id.txv_confirm:
                // Both buttons share this case; only confirm notifies, and with no listener
                // registered nothing is reported.
                if (view.getId() == R.id.txv_confirm) {
                    if (listener != null) {
                        listener.onServiceSelected(adapter.getDialogItem(selectedIndex));
                    }
                }
                // Reached by either button, so cancel and confirm both close the dialog.
                dismissDialog(isResumed());
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_service_items_dialog, parent, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view fields bound in onCreateView; the binding throws if unbind runs a
        // second time.
        unbinder.unbind();
    }

    public interface OnServiceSelectedListener {
        void onServiceSelected(DialogItem item);
    }

    public void setOnServiceSelectedListener(OnServiceSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // A 1920 px tall screen gives a 960 px tall dialog.
        params.height = ScreenUtils.getScreenHeight(getContext()) / 2;
        params.gravity = Gravity.CENTER;
        params.alpha = 1.0f;
        params.dimAmount = 0.5f;
        window.setAttributes(params);
        // A transparent window background leaves only the layout's own drawing visible, while the
        // 0.5 dim darkens the screen behind.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
