/*
 * A non-cancelable dialog fragment shown when an APK download has finished, offering to install it
 * or close the dialog. show goes through getOrCreate, which looks up the fragment under its
 * class-name tag, so repeated calls reuse a dialog already held by the FragmentManager instead of
 * adding a second one. onViewCreated binds the views and registers this fragment as the buttons'
 * listener, onStart sizes and dims the window, and onClick sends the right button to installation
 * and the left one to dismissal.
 */
package com.example.administrator.shawbevframe.update.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.example.administrator.shawbevframe.R;
import com.example.administrator.shawbevframe.util.ScreenUtils;
import com.example.administrator.shawbevframe.frg.ModuleDialogFragment;
import com.example.administrator.shawbevframe.update.ApkFileUtils;

public class ApkDdCompleteDialog extends ModuleDialogFragment implements View.OnClickListener {

    TextView titleView;

    TextView textView;

    Button leftButton;

    Button rightButton;


    /**
     * 按标签返回已存在的对话框，没有则新建一个
     */
    public static ApkDdCompleteDialog getOrCreate(final Context context, FragmentManager fragmentManager) {

        // The class name is the fragment tag, and show passes the same string to showDialog, so
        // this lookup finds dialogs that show added earlier.
        final String tag = ApkDdCompleteDialog.class.getName();

        Fragment fragment = fragmentManager.findFragmentByTag(tag);

        if (fragment == null) {

            // instantiate builds the fragment from its class name through the no-argument
            // constructor, the same way the framework recreates fragments.
            ApkDdCompleteDialog dialog = (ApkDdCompleteDialog) ApkDdCompleteDialog.instantiate(context, tag);

            // STYLE_NO_TITLE removes the dialog's title bar, and theme 0 keeps the default dialog
            // theme.
            dialog.setStyle(STYLE_NO_TITLE, 0);

            // Back presses and outside touches do not close the dialog, so the user leaves it only
            // through its buttons.
            dialog.setCancelable(false);

            return dialog;
        }
        // An existing fragment is returned as it is, with whatever state it already holds.
        return (ApkDdCompleteDialog) fragment;
    }

    public static void show(Context context, FragmentManager fragmentManager, boolean isResumed) {

        ApkDdCompleteDialog dialog = getOrCreate(context, fragmentManager);

        dialog.showDialog(fragmentManager, ApkDdCompleteDialog.class.getName(), isResumed);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        // One listener serves both buttons, so the click is dispatched by view id.
        int resId = v.getId();

        if (resId == R.id.btn_right) {

            // Installing does not dismiss the dialog, so it is still on screen if the user comes
            // back without finishing the install.
            ApkFileUtils.installApk(getContext());

        } else if (resId == R.id.btn_left) {

            dismissDialog(isResumed());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_apk_dd_complete_dialog, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window attributes are set here because the dialog and its window exist by onStart.
        Window window = getDialog().getWindow();

        WindowManager.LayoutParams params = window.getAttributes();

        // The width is the screen width minus a 48dp resource. For example, on a 1080px-wide
        // screen at density 3, 48dp is 144px, which gives 936px, or a 72px margin on each side
        // once centred.
        params.width = ScreenUtils.getScreenWidth(getContext()) - getResources().getDimensionPixelOffset(R.dimen.dimen_48dp);

        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        params.gravity = Gravity.CENTER;

        // Full opacity applies to the dialog window itself; dimAmount separately controls how much
        // the content behind it darkens.
        params.alpha = 1.0f;
        /*
         * 设置背景窗口模糊度，原理是逐渐暗化背景画面，
         * 值域为0f-1f，越大画面暗化越强，
         * 如想完全显示背景却没有效果，
         * 则其flag(FLAG_DIM_BEHIND默认开启)
         * 应被清除(clearFlags)
         * 而不是设置本值为0！
         */
        params.dimAmount = 0.5f;

        window.setAttributes(params);

        // A transparent window background drops the default dialog frame, so only the inflated
        // layout's own background shows.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleView = view.findViewById(R.id.txv_title);
        textView = view.findViewById(R.id.txv_text);
        leftButton = view.findViewById(R.id.btn_left);
        rightButton = view.findViewById(R.id.btn_right);
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
    }
}
