/*
 * Shows a login-expired dialog that cannot be cancelled, with two buttons that hand the choice to
 * OnNeedLoginListener. getOrCreate looks up a fragment by the class-name tag and builds a new one
 * only when none exists, and showDialog then commits the show at once. That way repeated calls,
 * for example one for each failed reply, reuse one dialog instead of stacking several.
 * onViewCreated wires both buttons to onClick, which dismisses the dialog and then calls the
 * listener, or the host activity when the listener was lost on recreation. onStart sizes and
 * centres the window each time the dialog becomes visible.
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
import com.example.administrator.shawbevframe.frg.ModuleDialogFragment;
import com.example.administrator.shawbevframe.util.ScreenUtils;

/**
 * 登录失效提示：左按钮退出应用，右按钮重新登录，由 OnNeedLoginListener 完成。
 */
public class NeedLoginDialog extends ModuleDialogFragment implements View.OnClickListener {

    /**
     * These views are null until onViewCreated runs.
     */
    TextView titleView;

    TextView textView;

    Button leftButton;

    Button rightButton;

    /**
     * Not kept across recreation, which is why onClick falls back to the host activity.
     */
    private OnNeedLoginListener listener;

    public interface OnNeedLoginListener {

        void onExitApp();

        void onToLogin();
    }

    /**
     * 按标签返回已存在的对话框，没有则新建一个
     */
    public static NeedLoginDialog getOrCreate(final Context context, FragmentManager fragmentManager) {

        // The class name is both the fragment tag and the class that instantiate builds, so one
        // value finds or creates the dialog.
        final String tag = NeedLoginDialog.class.getName();

        Fragment fragment = fragmentManager.findFragmentByTag(tag);

        if (fragment == null) {

            // instantiate uses the no-argument constructor, which the system also needs to
            // recreate the fragment.
            NeedLoginDialog dialog = (NeedLoginDialog) NeedLoginDialog.instantiate(context, tag);

            dialog.setStyle(STYLE_NO_TITLE, 0);

            // Not cancelable, so Back and outside touches leave it open; only the two buttons
            // close it.
            dialog.setCancelable(false);

            return dialog;
        }
        return (NeedLoginDialog) fragment;
    }

    public static void showDialog(Context context, FragmentManager fragmentManager, OnNeedLoginListener listener, boolean isResumed) {

        // An existing dialog only gets the new listener, so the latest caller handles the buttons.
        NeedLoginDialog dialog = getOrCreate(context, fragmentManager);

        dialog.setListener(listener);

        dialog.showDialog(fragmentManager, NeedLoginDialog.class.getName(), isResumed);

        // The show is committed now, so the next reply's getOrCreate finds this dialog by its tag.
        fragmentManager.executePendingTransactions();
    }

    public void setListener(OnNeedLoginListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {

        // Clicks on views other than the two buttons do nothing.
        int resId = v.getId();

        // After the activity is recreated the listener is unset; fall back to the host if it implements it.
        OnNeedLoginListener target = listener != null ? listener
                : getActivity() instanceof OnNeedLoginListener ? (OnNeedLoginListener) getActivity() : null;

        // Dismissed first, because both choices finish the activity that shows the dialog.
        if (resId == R.id.btn_left) {

            // isResumed is passed on to ModuleDialogFragment.dismissDialog, which is handed the
            // fragment's current state.
            dismissDialog(isResumed());

            if (target != null) {
                target.onExitApp();
            }

        } else if (resId == R.id.btn_right) {

            dismissDialog(isResumed());

            if (target != null) {
                target.onToLogin();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_need_login_dialog, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();

        WindowManager.LayoutParams params = window.getAttributes();

        // The window is the screen width less the dimen_48dp margin; for example, if that margin
        // is 144 px on a 1080 px screen, the dialog is 936 px wide.
        params.width = ScreenUtils.getScreenWidth(getContext()) - getResources().getDimensionPixelOffset(R.dimen.dimen_48dp);

        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        params.gravity = Gravity.CENTER;

        params.alpha = 1.0f;

        // The content behind the dialog is dimmed by half.
        params.dimAmount = 0.5f;

        window.setAttributes(params);

        // The default window background is replaced, so only the layout's own background shows.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        titleView = view.findViewById(R.id.txv_title);

        textView = view.findViewById(R.id.txv_text);

        leftButton = view.findViewById(R.id.btn_left);

        rightButton = view.findViewById(R.id.btn_right);

        // Both buttons share the one handler, and onClick tells them apart by id.
        leftButton.setOnClickListener(this);

        rightButton.setOnClickListener(this);
    }
}
