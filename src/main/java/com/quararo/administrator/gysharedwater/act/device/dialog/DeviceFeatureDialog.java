/*
 * Shows a small popup of three options placed under a given anchor view and reports the tapped
 * option to an ActionListener as a two-character code. show() gets or creates the fragment through
 * obtain(), measures the anchor to work out offsets, and stores those offsets and the listener
 * before displaying it. onStart() later reads the stored offsets to position the window.
 * onActivityCreated() reads the device status from the arguments, and onClick() uses that same
 * value to pick the first option's code before dismissing.
 */
package com.quararo.administrator.gysharedwater.act.device.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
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

/**
 * 设备方面属性选择对话框
 */

public class DeviceFeatureDialog extends BaseDialog implements View.OnClickListener {
    @BindView(R.id.txv_start)
    TextView txvStart;
    @BindView(R.id.txv_strong_punch)
    TextView txvStrongPunch;
    @BindView(R.id.txv_strong_synchronous)
    TextView txvStrongSynchronous;
    /**
     * Set in onCreateView and released in onDestroyView; the bound TextViews are only usable
     * between those two calls.
     */
    Unbinder unbinder;

    /**
     * Cleared in onDetach, so a dialog that is attached again sends nothing until setListener is
     * called again.
     */
    private ActionListener listener;
    /**
     * Offsets from the screen's right edge and from the top of the window; show() computes them
     * and onStart() applies them.
     */
    private int offsetX;
    private int offsetY;

    /**
     * Taken from the arguments with a default of 0; only the value 4 changes the first option's
     * label and code.
     */
    private int deviceStatus;


    public static DeviceFeatureDialog obtain(Context context, FragmentManager fragmentManager,
                                             Bundle args) {
        final String tag = DeviceFeatureDialog.class.getName();
        // The lookup uses the class name, the same tag that show() passes to showDialog, so an
        // instance already added is reused with the arguments it was first created with, and the
        // args passed here are ignored.
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        DeviceFeatureDialog dialog;
        if (fragment == null) {
            dialog = (DeviceFeatureDialog) Fragment.instantiate(context,
                    tag, args);
            dialog.setStyle(STYLE_NO_TITLE, 0);
            dialog.setCancelOnTouchOutside(true);
        } else {
            dialog = (DeviceFeatureDialog) fragment;
        }
        return dialog;
    }


    public static void show(Context context, FragmentManager fragmentManager,
                            Bundle args, View locationView, ActionListener listener, boolean wait) {
        DeviceFeatureDialog dialog = obtain(context, fragmentManager, args);
        //获取view在window中的位置
        int[] location = new int[2];
        locationView.getLocationInWindow(location);
        //计算主界面右侧相对于view位置偏移长度
        int offsetX = ScreenUtils.getScreenWidth(context) - locationView.getWidth() - location[0];
        //计算主界面下侧相对于view位置偏移长度
        int offsetY = location[1] + locationView.getHeight();
        dialog.setOffset(offsetX, offsetY);
        //设置监听接口
        dialog.setListener(listener);
        dialog.showDialog(fragmentManager, DeviceFeatureDialog.class.getName(), wait);
    }

    public void setOffset(int offsetX, int offsetY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            deviceStatus = args.getInt("deviceStutas", 0);
        }
        // Status 4 shows 开机. Any other status shows 关机, including the default 0 when there are no
        // arguments.
        txvStart.setText(deviceStatus == 4 ? "开机" : "关机");
    }

    @Override
    @OnClick({R.id.txv_start, R.id.txv_strong_punch, R.id.txv_strong_synchronous})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txv_start:
                if (listener != null) {
                    // Uses the same test as the label: status 4 sends "02" and anything else sends
                    // "01".
                    listener.onOptionSelected(deviceStatus == 4 ? "02" : "01");
                }
                break;
            case R.id.txv_strong_punch:
                if (listener != null) {
                    listener.onOptionSelected("03");
                }
                break;
            case R.id.txv_strong_synchronous:
                if (listener != null) {
                    listener.onOptionSelected("09");
                }
                break;
            default:
                // Unknown ids return before dismissDialog, so the popup stays open.
                return;
        }
        // Each listed option closes the popup after notifying the listener, whether or not a
        // listener is set.
        dismissDialog(isResumed());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_device_feature_dialog, container, false);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super nulls the three TextViews, so the next onActivityCreated needs a
        // freshly created view.
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        //1.获取Layout参数
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        //2.设置Gravity(窗体内部Gravity和屏幕Gravity)
        //功能：决定View的内部内容和该View本身在父容器中的位置
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // With END gravity the window manager measures x from the right edge, so an offsetX of 80
        // lines the popup's right side up with the anchor's right side.
        params.gravity = Gravity.TOP | Gravity.END;
        params.x = offsetX;
        // On API 19 and later the status bar height is subtracted. For example, an offsetY of 260
        // with a 60-pixel status bar sets the window's y to 200.
        params.y = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ?
                offsetY - ScreenUtils.getStatusBarHeight(getContext()) : offsetY;
        params.alpha = 0.8f;
        // With zero dim the screen behind the semi-transparent popup is not darkened.
        params.dimAmount = 0f;
        //3.设置窗体背景效果（透明度，模糊，背景色）
        window.setAttributes(params);
        //设置透明背景
        Drawable drawable = new ColorDrawable(Color.TRANSPARENT);
        window.setBackgroundDrawable(drawable);
    }

    /**
     * Receives "01", "02", "03" or "09", depending on which option was tapped.
     */
    public interface ActionListener {
        void onOptionSelected(String option);
    }
}
