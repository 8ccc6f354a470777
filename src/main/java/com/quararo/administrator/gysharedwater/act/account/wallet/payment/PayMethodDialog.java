/*
 * Presents a bottom-sheet dialog that lists payment methods and reports the chosen method's pay
 * type and label to a listener. Callers go through show, which reuses a dialog already registered
 * under the class name or creates one with the given arguments. It then attaches the listener
 * before displaying the dialog. On activity creation, the integer "type" argument picks which set
 * of rows PayMethodAdapter loads, and the first row comes preselected. On confirm, the dialog
 * reads the adapter's selection and then warns, or notifies and dismisses, or does nothing when no
 * listener is set.
 */
package com.quararo.administrator.gysharedwater.act.account.wallet.payment;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.shawbevframe.controls.ListDividerDecoration;
import com.example.administrator.shawbevframe.util.ToastUtils;
import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.act.account.wallet.payment.model.PayMethodItem;
import com.quararo.administrator.gysharedwater.act.account.wallet.payment.adapter.PayMethodAdapter;
import com.quararo.administrator.gysharedwater.act.base.BaseDialog;

public class PayMethodDialog extends BaseDialog implements View.OnClickListener {
    @BindView(R.id.imv_close)
    ImageButton imvClose;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.txv_confirm)
    TextView txvConfirm;
    private PayMethodAdapter adapter;
    private PayMethodListener listener;
    Unbinder unbinder;

    /**
     * The class name is both the fragment tag and the class to instantiate. An instance already
     * registered under that tag is returned unchanged, and the new bundle is then ignored. Only a
     * newly created instance gets the bundle as its arguments, no title, and cancelable behaviour.
     */
    public static PayMethodDialog getOrCreate(Context context, FragmentManager fm, Bundle bundle) {
        String tag = PayMethodDialog.class.getName();
        Fragment fragment = fm.findFragmentByTag(tag);
        if (fragment == null) {
            fragment = Fragment.instantiate(context, tag, bundle);
            ((PayMethodDialog) fragment).setStyle(STYLE_NO_TITLE, 0);
            ((PayMethodDialog) fragment).setCancelable(true);
        }
        return (PayMethodDialog) fragment;
    }

    /**
     * The listener is set on every call, so a reused dialog reports to the latest caller.
     * isResumed is passed straight through to showDialog.
     */
    public static void show(Context context, FragmentManager fm, Bundle bundle, PayMethodListener listener, boolean isResumed) {
        PayMethodDialog dialog = PayMethodDialog.getOrCreate(context, fm, bundle);
        dialog.setListener(listener);
        dialog.showDialog(fm, PayMethodDialog.class.getName(), isResumed);
    }


    public void setListener(PayMethodListener listener) {
        this.listener = listener;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A fresh adapter is built each time the activity is created, so an earlier selection is
        // not carried over.
        adapter = new PayMethodAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        ListDividerDecoration decoration = new ListDividerDecoration(2, ContextCompat.getColor(getContext(), R.color.color_f7f7f7));
        decoration.setDrawLast(true);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(adapter);
        Bundle bundle = getArguments();
        // With no arguments or no "type" key, type 0 is used. Types other than 0, 1 and 2 leave
        // the list empty.
        int type = bundle != null ? bundle.getInt("type", 0) : 0;
        adapter.loadItems(type);
    }

    @OnClick({R.id.txv_confirm, R.id.imv_close})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txv_confirm:
                // Without a listener, the confirm tap is ignored and the dialog stays open.
                if (listener == null) {
                    return;
                }
                PayMethodItem item = adapter.getSelectedItem();
                // loadItems preselects row 0, so after loading this is null when the list is
                // empty. The user then gets a toast asking them to choose a method, and the dialog
                // stays open.
                if (item == null) {
                    ToastUtils.show(getContext(), "请选择支付方式");
                    return;
                }
                // For example, with type 1 and no row tapped, this passes pay type 5 and the first
                // row's label. With no break after this case, control then falls into the close
                // case and the dialog is dismissed.
                listener.onPayMethodChosen(item.getPayType(), item.getName());
            case R.id.imv_close:
                dismissDialog(isResumed());
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pay_method_dialog, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView. Calling unbind twice throws, so each
        // onCreateView must be paired with exactly one onDestroyView.
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Same window styling as the confirmation dialog: a full-width sheet at the bottom on a
        // transparent background, with the content behind dimmed to half.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        params.alpha = 1;
        params.dimAmount = 0.5f;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setWindowAnimations(R.style.anim_in_out_bottom);
    }

    public interface PayMethodListener {
        void onPayMethodChosen(int tag, String desp);
    }
}
