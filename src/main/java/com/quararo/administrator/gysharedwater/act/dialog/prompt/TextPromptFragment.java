/*
 * Shows a confirm/cancel prompt dialog whose title, message, button labels, cancel-button
 * visibility and an int type all come from the arguments Bundle. showPrompt finds or creates the
 * instance under the class-name tag, attaches the callback and shows it. onCreateView binds the
 * views, onActivityCreated fills them and onStart sizes the window. A click on either button
 * reports the type to the callback and then dismisses the dialog.
 */
package com.quararo.administrator.gysharedwater.act.dialog.prompt;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.method.ScrollingMovementMethod;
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

public class TextPromptFragment extends BaseDialog implements View.OnClickListener {

    @BindView(R.id.txv_title)
    TextView txvTitle;
    @BindView(R.id.txv_msg)
    TextView txvMsg;
    @BindView(R.id.txv_cancel)
    TextView txvCancel;
    @BindView(R.id.txv_confirm)
    TextView txvConfirm;
    Unbinder unbinder;

    private int type;

    /**
     * The callback is kept only in this field, not in the arguments, so a fragment recreated by
     * the system has a null callback until setCallback runs again. The null checks in onClick
     * cover that case.
     */
    public PromptCallback callback;

    public void setCallback(PromptCallback callback) {
        this.callback = callback;
    }

    /**
     * A fragment already registered under the class-name tag is returned as is. The given bundle
     * and the style and cancelable settings are then not applied again; only a new instance gets
     * them.
     */
    public static TextPromptFragment getInstance(Context context, FragmentManager fm, Bundle bundle) {
        String tag = TextPromptFragment.class.getName();
        Fragment f = fm.findFragmentByTag(tag);
        if (f == null) {
            f = Fragment.instantiate(context, tag, bundle);
            ((TextPromptFragment) f).setStyle(DialogFragment.STYLE_NO_TITLE, 0);
            ((TextPromptFragment) f).setCancelable(true);
            return (TextPromptFragment) f;
        } else {
            return (TextPromptFragment) f;
        }
    }

    public static void showPrompt(Context context, FragmentManager fm, Bundle bundle, PromptCallback callback, boolean isCommitNow) {

        TextPromptFragment f = getInstance(context, fm, bundle);
        f.setCallback(callback);
        f.showDialog(fm, TextPromptFragment.class.getName(), isCommitNow);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Lets a long message scroll inside its TextView.
        txvMsg.setMovementMethod(ScrollingMovementMethod.getInstance());

        // Keys read are title, msg, cancel and confirm (strings with built-in defaults), type
        // (int, default 0) and hide (true removes the cancel button). Without arguments the
        // layout's own texts stay and type stays 0.
        Bundle data = getArguments();
        if (data != null) {
            txvTitle.setText(data.getString("title", "温馨提示"));
            txvMsg.setText(data.getString("msg", "温馨提示"));
            type = data.getInt("type", 0);
            txvCancel.setText(data.getString("cancel", "取消"));
            txvConfirm.setText(data.getString("confirm", "确认"));
            txvCancel.setVisibility(data.getBoolean("hide", false) ? View.GONE : View.VISIBLE);
        }
    }

    @OnClick({R.id.txv_cancel, R.id.txv_confirm})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txv_confirm:
                if (callback != null) callback.onConfirm(type);
                break;
            case R.id.txv_cancel:
                if (callback != null) callback.onCancel(type);
                break;
            // Any other id returns early, so the dialog is not dismissed.
            default:
                return;
        }
        dismissDialog(isResumed());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_text_prompt, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The unbinder comes from onCreateView. Unbinding a second time throws
        // IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Width is four fifths of the screen width: 1080 px gives 864 px. The multiply happens
        // before the integer divide.
        params.width = ScreenUtils.getScreenWidth(getContext()) * 4 / 5;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        params.alpha = 1.0f;
        params.dimAmount = 0.5f;
        window.setAttributes(params);
        // The transparent window background leaves only the layout's own drawing on top of the 0.5
        // dim.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public interface PromptCallback {
        void onConfirm(int type);

        void onCancel(int type);
    }


}
