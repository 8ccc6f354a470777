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

    public static ProgressBarDialog obtain(Context context, FragmentManager manager, String tag, Boolean cancelable) {
        ProgressBarDialog fragment = (ProgressBarDialog) manager.findFragmentByTag(tag);
        if (fragment == null) {
            fragment = (ProgressBarDialog) ProgressBarDialog.instantiate(context, ProgressBarDialog.class.getName());
            fragment.setStyle(1, 0);
            fragment.setCancelable(cancelable != null ? cancelable : false);
        }
        return fragment;
    }

    public static void show2(Context context, FragmentManager manager, String tag, boolean show, String message, Boolean cancelable) {
        tag += "";
        ProgressBarDialog fragment = obtain(context, manager, tag, cancelable);
        fragment.setMessage(message);
        if (!fragment.isDialogShowing()) {
            fragment.showDialog(manager, tag, show);
        } else {
            fragment.sendDelayedUpdate();
        }
    }

    public static void updateCancelable(FragmentManager manager, String tag, boolean cancelable) {
        tag += "";
        ProgressBarDialog fragment = (ProgressBarDialog) manager.findFragmentByTag(tag);
        if (fragment != null) {
            fragment.dismissDialog(cancelable);
        }
    }

    public void updateMessageView() {
        messageView.setText(message);
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void sendDelayedUpdate() {
        handler.sendEmptyMessage(0);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        loadingView.show();
        updateMessageView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_progress_bar_dialog, container, false);
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        final int padding = ScreenUtils.getScreenWidth(getContext()) / 4;
        final Dialog dialog = getDialog();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();

        params.width = padding;
        params.height = padding;
        params.gravity = Gravity.CENTER;
        params.alpha = 0.6f;
        params.dimAmount = 0.0f;

        Window window = dialog.getWindow();
        window.setAttributes((android.view.WindowManager.LayoutParams) params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
    private String message;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadingView = (AVLoadingIndicatorView) view.findViewById(R.id.avi_view);
        messageView = (TextView) view.findViewById(R.id.txv_text);
    }

    AVLoadingIndicatorView loadingView;
    TextView messageView;
}
