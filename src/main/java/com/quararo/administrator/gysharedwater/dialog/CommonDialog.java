/*
 * Dialog with a content text and confirm and cancel buttons, all taken from view_common_dialog in
 * onCreate. Clicks on the two buttons are handed to the ClickListener if one is set; the dialog
 * does not dismiss itself, so the listener decides that. The three TextView fields stay null until
 * onCreate runs, which happens when the dialog is first created or shown, so set contentText's
 * text only after that.
 */
package com.quararo.administrator.gysharedwater.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.quararo.administrator.gysharedwater.R;

public class CommonDialog extends Dialog implements View.OnClickListener {
    public TextView confirmText, cancelText, contentText;
    public ClickListener listener;

    public CommonDialog(Context context) {
        super(context);
    }

    public void setListener(ClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                if (listener != null)
                    listener.onConfirm();
                break;
            case R.id.tv_cancle:
                if (listener != null)
                    listener.onCancel();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_common_dialog);
        cancelText = findViewById(R.id.tv_cancle);
        confirmText = findViewById(R.id.tv_confirm);
        contentText = findViewById(R.id.tv_content);
        confirmText.setOnClickListener(this);
        cancelText.setOnClickListener(this);
        getWindow().setDimAmount(0.5f);      //调节灰色背景透明度[0-1]，默认0.5f
        // Touches outside the window leave the dialog open.
        setCanceledOnTouchOutside(false);
    }

    public interface ClickListener {
        void onCancel();
        void onConfirm();
    }
}
