/*
 * A non-cancelable dialog that reports a failed APK download and offers a retry. show gets or
 * creates the fragment under its class-name tag, stores the error message, and displays it.
 * onActivityCreated then writes the message, or a fallback string when the message is empty, into
 * the text view that onViewCreated bound earlier. The right button sends a local broadcast whose
 * action is ApkUpdateService's class name, and both buttons then dismiss the dialog.
 */
package com.example.administrator.shawbevframe.update.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.LocalBroadcastManager;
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
import com.example.administrator.shawbevframe.util.StringUtils;
import com.example.administrator.shawbevframe.frg.ModuleDialogFragment;
import com.example.administrator.shawbevframe.update.ApkUpdateService;

public class ApkDdErrorDialog extends ModuleDialogFragment implements View.OnClickListener {

    TextView titleView;

    TextView textView;

    Button leftButton;

    Button rightButton;

    /**
     * This is a plain field and is never written to the saved instance state, so a fragment
     * recreated by the system has no message here.
     */
    private String errorMessage;


    /**
     * 按标签返回已存在的对话框，没有则新建一个
     */
    public static ApkDdErrorDialog getOrCreate(final Context context, FragmentManager fragmentManager) {

        // The class name serves as the tag for both lookup and showDialog, which keeps a single
        // error dialog per FragmentManager.
        final String tag = ApkDdErrorDialog.class.getName();

        Fragment fragment = fragmentManager.findFragmentByTag(tag);

        if (fragment == null) {

            ApkDdErrorDialog dialog = (ApkDdErrorDialog) ApkDdErrorDialog.instantiate(context, tag);

            dialog.setStyle(STYLE_NO_TITLE, 0);

            // Not cancelable, so only the two buttons can close it.
            dialog.setCancelable(false);

            return dialog;
        }
        return (ApkDdErrorDialog) fragment;
    }

    public static void show(Context context, FragmentManager fragmentManager, boolean isResumed, String errorMessage) {

        ApkDdErrorDialog dialog = getOrCreate(context, fragmentManager);

        // The message must be stored before showDialog, because onActivityCreated reads it once
        // the fragment is attached.
        dialog.setErrorMessage(errorMessage);

        dialog.showDialog(fragmentManager, ApkDdErrorDialog.class.getName(), isResumed);
    }

    /**
     * @param errorMessage 错误信息
     */
    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // textView is already bound, because onViewCreated runs before onActivityCreated. An empty
        // message falls back to the parse_error string.
        textView.setText(StringUtils.isNotEmpty(errorMessage) ? errorMessage : getString(R.string.parse_error));
    }

    @Override
    public void onClick(View v) {

        // Both buttons share this listener, so the view id decides the action.
        int resId = v.getId();

        if (resId == R.id.btn_right) {

            Intent intent = new Intent();

            // The extra "bd_apk_service_type" carries the code 6003, and the action matches
            // ApkUpdateService's class name, so a receiver registered for that action through
            // LocalBroadcastManager receives it.
            intent.putExtra("bd_apk_service_type", 6003);

            intent.setAction(ApkUpdateService.class.getName());

            // LocalBroadcastManager delivers only within this app's process, not to other apps.
            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);

        } else if (resId != R.id.btn_left) {

            // Clicks from any view other than the two buttons return here without dismissing.
            return;
        }

        // This is reached for both buttons: after the retry broadcast is sent, or directly for the
        // left button.
        dismissDialog(isResumed());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_apk_dd_error_dialog, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window exists by onStart, so its layout attributes can be changed here.
        Window window = getDialog().getWindow();

        WindowManager.LayoutParams params = window.getAttributes();

        // The width is the screen width minus 48dp. For example, 720px at density 2 gives 720 − 96
        // = 624px.
        params.width = ScreenUtils.getScreenWidth(getContext()) - getResources().getDimensionPixelOffset(R.dimen.dimen_48dp);

        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        params.gravity = Gravity.CENTER;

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

        // A transparent background removes the default dialog frame around the layout.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        titleView = view.findViewById(R.id.txv_title);

        textView = view.findViewById(R.id.txv_text);

        leftButton = view.findViewById(R.id.btn_left);

        rightButton = view.findViewById(R.id.btn_right);

        // This fragment is the listener for both buttons, and onClick tells them apart by id.
        leftButton.setOnClickListener(this);

        rightButton.setOnClickListener(this);
    }
}
