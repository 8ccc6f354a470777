/*
 * Shows a bottom-anchored six-digit password pad as a dialog fragment and reports the result to a
 * PasswordListener. present looks up or creates the fragment under its class-name tag, attaches
 * the listener and shows it. The lifecycle then binds the views, reads the "type" argument and
 * builds two grids: six masked display cells fed by ShowPwdAdapter and a twelve-key pad fed by
 * EnterPwdAdapter. Key presses come back through onKeyPressed, which edits the display adapter's
 * digit list and enables Confirm only at six digits. Cancel or Confirm passes type (and, for
 * Confirm, the joined digits) to the listener, then dismisses the dialog.
 */
package com.quararo.administrator.gysharedwater.act.account.wallet.payment.pwd;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import com.example.administrator.shawbevframe.controls.SpacingItemDecoration;
import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.act.account.wallet.payment.pwd.adapter.EnterPwdAdapter;
import com.quararo.administrator.gysharedwater.act.account.wallet.payment.pwd.adapter.ShowPwdAdapter;
import com.quararo.administrator.gysharedwater.act.base.BaseDialog;

public class EnterPsdDialog extends BaseDialog implements View.OnClickListener, EnterPwdAdapter.KeyListener {

    /**
     * Callbacks are fired from onClick before dismissal; type is the integer read from the "type"
     * argument, or null when the dialog was created without arguments.
     */
    public interface PasswordListener {
        void onCancel(Integer type);

        void onConfirm(String password, Integer type);
    }

    /**
     * An existing instance found under the class-name tag is reused and keeps its original
     * arguments. The args given here are used only when a new fragment is instantiated, which is
     * also the only time the no-title style and cancelable flag are set.
     */
    public static EnterPsdDialog getInstance(Context context, FragmentManager fragmentManager, Bundle args) {
        String dialogName = EnterPsdDialog.class.getName();
        android.support.v4.app.Fragment fragment = fragmentManager.findFragmentByTag(dialogName);
        if (fragment == null) {
            fragment = instantiate(context, dialogName, args);
            ((EnterPsdDialog) fragment).setStyle(DialogFragment.STYLE_NO_TITLE, 0);
            ((EnterPsdDialog) fragment).setCancelable(true);
        }
        return (EnterPsdDialog) fragment;
    }

    /**
     * Shows under the same class-name tag that getInstance searches, which is what lets a later
     * call find the existing dialog instead of stacking another.
     */
    public static void present(Context context, FragmentManager fragmentManager, Bundle args, PasswordListener listener, boolean isResumed) {
        EnterPsdDialog dialog = getInstance(context, fragmentManager, args);
        dialog.setListener(listener);
        dialog.showDialog(fragmentManager, EnterPsdDialog.class.getName(), isResumed);
    }

    /**
     * The listener is set only in code and not saved in arguments, so a fragment restored by the
     * system has a null listener until present or setListener runs again; onClick null-checks it.
     */
    public void setListener(PasswordListener listener) {
        this.listener = listener;
    }

    @BindView(R.id.recycler_view_show)
    RecyclerView recyclerViewShow;
    @BindView(R.id.txv_cancel)
    TextView txvCancel;
    @BindView(R.id.txv_confirm)
    TextView txvConfirm;
    @BindView(R.id.recycler_view_enter)
    RecyclerView recyclerViewEnter;
    private ShowPwdAdapter showAdapter;
    private EnterPwdAdapter enterAdapter;
    /**
     * Stays null if getArguments returns null in onViewCreated; otherwise it defaults to 0 when
     * the bundle has no "type" entry.
     */
    private Integer type;
    Unbinder unbinder;
    private PasswordListener listener;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // 输入框部分
        showAdapter = new ShowPwdAdapter();
        // Six columns put all six display cells on a single row.
        recyclerViewShow.setLayoutManager(new GridLayoutManager(getContext(), 6));
        SpacingItemDecoration showSpacingItemDecoration =
                new SpacingItemDecoration(
                        getResources().getDimensionPixelOffset(R.dimen.dimen_1dp),
                        ContextCompat.getColor(getContext(), R.color.color_efefef));
        showSpacingItemDecoration.setTopSpacing(getResources().getDimensionPixelOffset(R.dimen.dimen_1dp));
        showSpacingItemDecoration.setBottomSpacing(getResources().getDimensionPixelOffset(R.dimen.dimen_1dp));
        showSpacingItemDecoration.setLeftSpacing(getResources().getDimensionPixelOffset(R.dimen.dimen_1dp));
        showSpacingItemDecoration.setLastColumnSpacing(getResources().getDimensionPixelOffset(R.dimen.dimen_1dp));
        recyclerViewShow.addItemDecoration(showSpacingItemDecoration);
        recyclerViewShow.setAdapter(showAdapter);

        // 这里是按钮部分
        enterAdapter = new EnterPwdAdapter();
        // Routes each key tap's adapter position back to onKeyPressed.
        enterAdapter.setListener(this);
        // Three columns lay the twelve keys out as four rows, matching the key indices 0-11
        // handled in onKeyPressed.
        recyclerViewEnter.setLayoutManager(new GridLayoutManager(getContext(), 3));
        SpacingItemDecoration spacingItemDecoration =
                new SpacingItemDecoration(2, ContextCompat.getColor(getContext(), R.color.color_efefef));
        spacingItemDecoration.setTopSpacing(getResources().getDimensionPixelOffset(R.dimen.dimen_1dp));
        recyclerViewEnter.addItemDecoration(spacingItemDecoration);
        recyclerViewEnter.setAdapter(enterAdapter);

    }

    @OnClick({2131296693, 2131296703})
    @Override
    public void onClick(View v) {
        // Only the two buttons reach dismissDialog; any other id returns early and leaves the
        // dialog open.
        switch (v.getId()) {
            case R.id.txv_cancel:
                if (listener != null) {
                    listener.onCancel(type);
                }
                break;
            case R.id.txv_confirm:
                if (listener != null) {
                    // The password is the display adapter's digits joined in entry order, e.g.
                    // taps on 1,2,3,4,5,6 give "123456".
                    listener.onConfirm(showAdapter.getPassword(), type);
                }
                break;
            default:
                return;
        }
        // The listener has already run at this point, so it is called while the dialog is still
        // attached.
        dismissDialog(isResumed());
    }

    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_enter_psd_dialog, container, false);
        // The Unbinder is kept so onDestroyView can clear the bound fields; binding per view means
        // a recreated view gets fresh references.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding twice throws IllegalStateException, so this relies on each onDestroyView
        // pairing with exactly one onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog's window exists by onStart, so the sizing is done here: full width, content
        // height, pinned to the bottom with a half-strength dim behind it.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        params.alpha = 1.0f;
        params.dimAmount = 0.5f;
        window.setAttributes(params);
        // Color 0 is fully transparent, so only the layout's own background is drawn.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setWindowAnimations(R.style.anim_in_out_bottom);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Confirm starts disabled because the display is empty; onKeyPressed enables it once six
        // digits are stored.
        txvConfirm.setEnabled(false);
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("type", 0);
        }
    }

    // Keys 0-8 are the digits 1-9, key 9 is ".", key 10 is 0, key 11 deletes
    @Override
    public void onKeyPressed(int key) {
        // Digits are appended only while fewer than six are stored, so a seventh tap is ignored;
        // key 9 matches neither this branch nor the delete branch and changes nothing.
        if ((key < 9 || key == 10) && showAdapter.getCount() < 6) {
            if (key < 9) {
                // Key index 4 becomes "5"; key 10 takes the else branch and becomes "0".
                showAdapter.addPwd(key + 1 + "");
            } else {
                showAdapter.addPwd(0 + "");
            }
        }

        if (key == 11) {
            showAdapter.deleteLast();
        }

        // Re-evaluated after every key: five digits plus key 2 gives six and enables Confirm, then
        // a delete drops to five and disables it again.
        txvConfirm.setEnabled(showAdapter.getCount() == 6 ? true : false);
    }
}
