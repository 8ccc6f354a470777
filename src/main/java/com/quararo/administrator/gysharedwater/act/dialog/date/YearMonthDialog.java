/*
 * Shows a centered year and month picker with two WheelView columns and reports the chosen pair
 * through OnYearMonthSelectedListener. show reuses the instance registered under the class-name
 * tag or creates one, sets the listener and displays it. onActivityCreated fills both wheels and
 * starts them at their first entries. onItemSelected keeps the year and month fields in step with
 * the wheels, and confirm passes those fields to the listener before both buttons dismiss.
 */
package com.quararo.administrator.gysharedwater.act.dialog.date;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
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
import com.quararo.administrator.gysharedwater.act.dialog.date.adapter.StringListAdapter;
import com.quararo.administrator.gysharedwater.wheel.listener.OnWheelItemSelectedListener;
import com.quararo.administrator.gysharedwater.wheel.view.WheelView;

import java.util.ArrayList;
import java.util.List;

public class YearMonthDialog extends BaseDialog implements View.OnClickListener, OnWheelItemSelectedListener {
    Unbinder binder;
    @BindView(R.id.wheel_view_years)
    WheelView wheelViewYears;
    @BindView(R.id.wheel_view_month)
    WheelView wheelViewMonth;
    @BindView(R.id.txv_cancel)
    TextView txvCancel;
    @BindView(R.id.txv_confirm)
    TextView txvConfirm;
    /**
     * Public, but normally set through show or setListener; when it is null, confirm only
     * dismisses.
     */
    public YearMonthDialog.OnYearMonthSelectedListener listener;
    /**
     * These defaults match the first entries of both wheels, the positions onActivityCreated
     * selects, so confirming without scrolling reports 2018 and 1.
     */
    private int year = 2018, month = 1;

    /**
     * Returns the registered instance when one exists. Only a new instance created through
     * Fragment.instantiate, which needs the public no-argument constructor, gets the untitled
     * style and is made cancelable.
     */
    public static YearMonthDialog getOrCreate(Context context, FragmentManager manager) {
        final String TAG = YearMonthDialog.class.getName();
        Fragment fragment = manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = Fragment.instantiate(context, TAG);
            ((YearMonthDialog) fragment).setStyle(DialogFragment.STYLE_NO_TITLE, 0);
            ((YearMonthDialog) fragment).setCancelable(true);
        }
        return (YearMonthDialog) fragment;
    }

    /**
     * Replaces any listener left on a reused instance before showing.
     */
    public static void show(Context context, FragmentManager manager, OnYearMonthSelectedListener listener, boolean isResumed) {
        YearMonthDialog dialog = getOrCreate(context, manager);
        dialog.setListener(listener);
        dialog.showDialog(manager, YearMonthDialog.class.getName(), isResumed);
    }


    public List<String> getYearItems() {
        List<String> years = new ArrayList<>();
        // Builds eighteen entries, 2018 through 2035, and both wheels start at index 0, the first
        // entry.
        for (int i = 2018; i < 2036; i++) {
            years.add(String.valueOf(i));
        }
        return years;
    }

    @Override
    public void onItemSelected(View view, int position, Object item) {
        switch (view.getId()) {
            case R.id.wheel_view_years:
                this.year = Integer.parseInt(String.valueOf(item));
                break;
            case R.id.wheel_view_month:
                this.month = Integer.parseInt(String.valueOf(item));
                break;
            default:
                break;
        }
    }

    public void setListener(OnYearMonthSelectedListener listener) {
        this.listener = listener;
    }

    public List<String> getMonthItems() {
        List<String> items = new ArrayList<>();
        for (int i = 1; i < 13; i++) {
            items.add(String.valueOf(i));
        }
        return items;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        wheelViewYears.setAdapter(new StringListAdapter(getYearItems()));
        wheelViewMonth.setAdapter(new StringListAdapter(getMonthItems()));
        wheelViewYears.setOnItemSelectedListener(this);
        wheelViewMonth.setOnItemSelectedListener(this);
        wheelViewYears.setCurrentItem(0);
        wheelViewMonth.setCurrentItem(0);
    }

    @Override
    @OnClick({R.id.txv_cancel, R.id.txv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txv_confirm:
                if (listener != null) {
                    listener.onYearMonthSelected(year, month);
                }
                // falls through: confirming also dismisses
            case R.id.txv_cancel:
                dismissDialog(isResumed());
                break;
            default:
                break;
        }
    }

    /**
     * 回调对象
     */
    public interface OnYearMonthSelectedListener {
        /**
         * y 年
         * m 月
         */
        void onYearMonthSelected(int y, int m);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_year_month_dialog, container, false);
        binder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Four fifths of the screen in integer math, so a 720-pixel screen gives 576. The
        // transparent background set below leaves only the layout's drawing, and 0.5 dimming
        // half-shades the screen behind.
        layoutParams.width = ScreenUtils.getScreenWidth(getContext()) * 4 / 5;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;

        layoutParams.alpha = 1f;
        layoutParams.dimAmount = 0.5f;
        window.setAttributes(layoutParams);
        window.setBackgroundDrawable(new ColorDrawable(0));

    }
}
