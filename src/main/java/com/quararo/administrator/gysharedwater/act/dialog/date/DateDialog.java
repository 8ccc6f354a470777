/*
 * Shows a centered year, month and day picker built from three WheelView columns and reports the
 * chosen date through DateSelectListener. Callers go through show, which reuses the dialog
 * registered under the class-name tag or creates one, attaches the listener and displays it.
 * onCreateView binds the views. onActivityCreated fills the wheels and preselects today.
 * onItemSelected then keeps the year, month and day fields current, rebuilding the day column
 * whenever year or month changes so its length matches the month. Confirm hands the three fields
 * to the listener, and both buttons dismiss.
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
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.shawbevframe.util.DateUtil;
import com.example.administrator.shawbevframe.util.ScreenUtils;
import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.act.base.BaseDialog;
import com.quararo.administrator.gysharedwater.act.dialog.date.adapter.StringListAdapter;
import com.quararo.administrator.gysharedwater.wheel.listener.OnWheelItemSelectedListener;
import com.quararo.administrator.gysharedwater.wheel.view.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * 显示日期的选择
 */
public class DateDialog extends BaseDialog implements View.OnClickListener, OnWheelItemSelectedListener {
    Unbinder binder;
    @BindView(R.id.wheel_view_years)
    WheelView wheelViewYears;
    @BindView(R.id.wheel_view_month)
    WheelView wheelViewMonth;
    @BindView(R.id.wheel_view_day)
    WheelView wheelViewDay;
    @BindView(R.id.txv_cancel)
    Button txvCancel;
    @BindView(R.id.txv_confirm)
    Button txvConfirm;
    /**
     * Receives the confirmed date; when it is null, confirm only dismisses.
     */
    private DateSelectListener dateListener;
    /**
     * Holds the current selection, with month and day 1-based. The defaults only shape the first
     * day list built in onActivityCreated, which then overwrites all three fields.
     */
    private int year = 2018, month = 1, day = 1;
    /**
     * Kept so the day column can be refilled in place. It is created in onActivityCreated before
     * any wheel listener is attached, so updateDayWheel never reaches it while it is null.
     */
    private StringListAdapter dayAdapter;

    /**
     * Reuses a DateDialog already registered in the manager under the class name, so repeated
     * calls share one instance. Otherwise it builds one with Fragment.instantiate, which needs the
     * public no-argument constructor. Only a newly created instance is made untitled and
     * cancelable.
     */
    public static DateDialog getOrCreate(Context context, FragmentManager manager) {
        final String TAG = DateDialog.class.getName();
        Fragment fragment = manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = Fragment.instantiate(context, TAG);
            ((DateDialog) fragment).setStyle(DialogFragment.STYLE_NO_TITLE, 0);
            ((DateDialog) fragment).setCancelable(true);
        }
        return (DateDialog) fragment;
    }


    /**
     * The listener is set before showing and replaces any listener left on a reused instance.
     */
    public static void show(Context context, FragmentManager manager, DateSelectListener listener, boolean isResumed) {
        DateDialog dialog = getOrCreate(context, manager);
        dialog.setDateListener(listener);
        dialog.showDialog(manager, DateDialog.class.getName(), isResumed);
    }


    private boolean isLeapYear(int year) {
        // Century years are leap only when divisible by 400: 2000 is leap, 1900 is not because
        // 1900 % 400 is 300, and 2024 is leap through the % 4 test.
        return year % 100 == 0 ? year % 400 == 0 : year % 4 == 0;

    }

    /**
     * 每个月的天数的多少
     */
    private int daysInMonth(int year, int month) {
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                return 31;
            case 2:
                return isLeapYear(year) ? 29 : 28;
            case 4:
            case 6:
            case 9:
            case 11:
                return 30;
            default:
                // Months outside 1 to 12 give 0 days, which yields an empty day list.
                return 0;
        }

    }

    /**
     * Refills the day column for the current year and month, then clamps day to the new length so
     * the selection stays valid. For example, with 31 January 2019 selected, picking month 2 gives
     * 28 items, day becomes 28 and the wheel moves to index 27.
     */
    private void updateDayWheel() {

        dayAdapter.setItems(this.getDayItems(this.year, this.month));
        day = this.day > dayAdapter.getItemsCount() ? dayAdapter.getItemsCount() : day;
        // The wheel field is null once the bindings are cleared in onDestroyView.
        if (wheelViewDay != null) {
            wheelViewDay.setCurrentItem(this.day - 1);
        }
    }

    public List<String> getYearItems() {
        List<String> years = new ArrayList<>();
        // Builds nineteen entries, 2018 through 2036, so a year's position in the list is year -
        // 2018, which onActivityCreated relies on.
        for (int i = 2018; i < 2037; i++) {
            years.add(String.valueOf(i));
        }
        return years;
    }

    /**
     * Returns the days from 1 up to the month length as strings; month 2 of 2020, for example,
     * gives 29 entries.
     */
    public List<String> getDayItems(int year, int month) {
        List<String> days = new ArrayList<>();
        int count = daysInMonth(year, month);
        for (int i = 0; i < count; i++) {
            days.add(String.valueOf(i + 1));
        }
        return days;
    }

    @Override
    public void onItemSelected(View view, int position, Object item) {
        switch (view.getId()) {
            case R.id.wheel_view_years:
                this.year = Integer.parseInt(String.valueOf(item));
                this.updateDayWheel();
                break;
            case R.id.wheel_view_month:
                this.month = Integer.parseInt(String.valueOf(item));
                this.updateDayWheel();
                break;
            case R.id.wheel_view_day:
                this.day = Integer.parseInt(String.valueOf(item));
                break;
            default:
                break;
        }

    }

    public void setDateListener(DateSelectListener dateListener) {
        this.dateListener = dateListener;
    }

    public List<String> getMonthItems() {
        List<String> items = new ArrayList<String>();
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
        dayAdapter = new StringListAdapter(getDayItems(year, month));
        wheelViewDay.setAdapter(dayAdapter);

        // The three formatNow results are parsed straight into year, month and day, so they must
        // be plain digit strings or parseInt throws.
        year = Integer.parseInt(DateUtil.formatNow(0));
        month = Integer.parseInt(DateUtil.formatNow(7));
        day = Integer.parseInt(DateUtil.formatNow(9));
        // match the day list to the current year and month
        dayAdapter.setItems(getDayItems(year, month));

        // Each index is an offset into its list: year 2020 maps to index 2, month 3 to index 2,
        // and day 15 to index 14.
        wheelViewYears.setCurrentItem(year - 2018);
        wheelViewMonth.setCurrentItem(month - 1);
        wheelViewDay.setCurrentItem(day - 1);

        wheelViewYears.setOnItemSelectedListener(this);
        wheelViewMonth.setOnItemSelectedListener(this);
        wheelViewDay.setOnItemSelectedListener(this);
    }

    @Override
    @OnClick({R.id.txv_cancel, R.id.txv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txv_confirm:
                if (dateListener != null) {
                    dateListener.onDateSelected(year, month, day);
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
    public interface DateSelectListener {
        /**
         * y 年
         * m 月
         * d 日
         */
        void onDateSelected(int y, int m, int d);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_date_dialog, container, false);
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
        // Sets the width to four fifths of the screen; the multiplication runs before the integer
        // division, so a 1080-pixel screen gives 864. The height wraps the content.
        layoutParams.width = ScreenUtils.getScreenWidth(getContext()) * 4 / 5;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;

        layoutParams.alpha = 1f;
        layoutParams.dimAmount = 0.5f;
        window.setAttributes(layoutParams);
        // The transparent background drawable leaves only the layout's own background visible,
        // while dimAmount 0.5 half-shades what lies behind.
        window.setBackgroundDrawable(new ColorDrawable(0));

    }
}
