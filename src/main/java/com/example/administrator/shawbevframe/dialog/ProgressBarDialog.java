/*
 * Shows a small centered loading dialog with a spinning indicator and a text message, kept as one
 * fragment per tag in a FragmentManager. The static show looks the fragment up by tag and stores
 * the message. It then either shows the dialog or, if the dialog is already showing, posts a
 * handler message that copies the stored message into the TextView. Views are bound in
 * onViewCreated and first filled in onActivityCreated, while onStart sizes and styles the dialog
 * window.
 */
package com.example.administrator.shawbevframe.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.administrator.shawbevframe.R;
import com.example.administrator.shawbevframe.util.DelayedHandler;
import com.example.administrator.shawbevframe.util.ScreenUtils;
import com.example.administrator.shawbevframe.frg.ModuleDialogFragment;
import com.wang.avi.AVLoadingIndicatorView;

public class ProgressBarDialog extends ModuleDialogFragment {

    private DelayedHandler handler = new DelayedHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            updateMessageView();
            return false;
        }
    });

    /**
     * Reuses the fragment already registered under the tag. Only a newly created one gets the
     * no-title style and the cancelable flag, which defaults to false when null.
     */
    public static ProgressBarDialog obtain(Context context, FragmentManager manager, String tag, Boolean cancelable) {
        ProgressBarDialog fragment = (ProgressBarDialog) manager.findFragmentByTag(tag);
        if (fragment == null) {
            fragment = (ProgressBarDialog) ProgressBarDialog.instantiate(context, ProgressBarDialog.class.getName());
            fragment.setStyle(STYLE_NO_TITLE, 0);
            fragment.setCancelable(cancelable != null ? cancelable : false);
        }
        return fragment;
    }

    public static void show(Context context, FragmentManager manager, String tag, boolean isResumed, String message, Boolean cancelable) {
        tag += "";
        ProgressBarDialog fragment = obtain(context, manager, tag, cancelable);
        fragment.setMessage(message);
        // When the dialog is already visible, the message is refreshed through the handler instead
        // of showing the dialog again.
        if (!fragment.isDialogShowing()) {
            fragment.showDialog(manager, tag, isResumed);
        } else {
            fragment.sendMessageUpdate();
        }
    }

    public static void dismiss(FragmentManager manager, String tag, boolean isResumed) {
        tag += "";
        ProgressBarDialog fragment = (ProgressBarDialog) manager.findFragmentByTag(tag);
        // Nothing happens if no fragment is registered under the tag.
        if (fragment != null) {
            fragment.dismissDialog(isResumed);
        }
    }

    /**
     * Requires messageView, which is only bound in onViewCreated.
     */
    public void updateMessageView() {
        messageView.setText(message);
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Posts an empty message so updateMessageView runs from the handler rather than inside this
     * call.
     */
    public void sendMessageUpdate() {
        handler.sendEmptyMessage(0);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // This runs after onViewCreated, so both views are bound here; it displays any message
        // that was set before the view existed.
        loadingView.show();
        updateMessageView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_progress_bar_dialog, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window is a square a quarter of the screen width, so a 1080 px wide screen gives a
        // 270 x 270 window. It is centered, at 0.6 alpha, with no dimming behind it.
        final int size = ScreenUtils.getScreenWidth(getContext()) / 4;
        final Dialog dialog = getDialog();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();

        params.width = size;
        params.height = size;
        params.gravity = Gravity.CENTER;
        params.alpha = 0.6f;
        params.dimAmount = 0.0f;

        Window window = dialog.getWindow();
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
    private String message;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadingView = view.findViewById(R.id.avi_view);
        messageView = view.findViewById(R.id.txv_text);
    }

    AVLoadingIndicatorView loadingView;
    TextView messageView;
}
