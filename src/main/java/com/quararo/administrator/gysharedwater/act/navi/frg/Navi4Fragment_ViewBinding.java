/*
 * Connects Navi4Fragment's view fields to views in an inflated layout and sends clicks on fourteen
 * of those views to the fragment's single onClick(View). The constructor looks up each view by
 * resource id in source and casts it to the field's declared type. For each clickable view it also
 * keeps the View in a private field of its own, so unbind can detach the listener later. unbind
 * reverses the work: it drops the fragment reference, nulls every fragment field, then clears each
 * stored view's listener. The constructor runs once with a non-null target, and unbind may run
 * only once after it.
 */
package com.quararo.administrator.gysharedwater.act.navi.frg;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.shawbevframe.controls.LNestedScrollview;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.quararo.administrator.gysharedwater.R;

/**
 * Holds the fragment only between construction and unbind; a null target marks the bindings as
 * cleared.
 */
public class Navi4Fragment_ViewBinding implements Unbinder {
    private Navi4Fragment target;

    /**
     * Each of these keeps a clickable view so unbind can remove its listener. The last three
     * (account balance, integral, recall account) are never stored on the fragment, so these
     * fields are the only references the binding has to them.
     */
    private View imvHeadLeftView;
    private View imvHeadRightView;
    private View txvPersonalView;
    private View txvServiceOderView;
    private View relPendingView;
    private View relCompletedView;
    private View txvIntegralOderView;
    private View txvWaitPayView;
    private View txvWaitShipView;
    private View txvWaitReceiptView;
    private View txvWaitEvaluationView;
    private View lilAccountBalanceView;
    private View lilIntegralView;
    private View lilRecallAccountView;

    /**
     * Each lookup is required. Utils throws IllegalStateException when an id is missing or the
     * view has another type, and the description string names the field or method in the message.
     * Fields are assigned in order, so a failure part-way leaves the earlier fields set and the
     * earlier listeners attached.
     */
    public Navi4Fragment_ViewBinding(final Navi4Fragment target, View source) {
        this.target = target;

        // Reused for every clickable view, so each result must be copied into its own ...View
        // field before the next lookup overwrites it.
        View view;
        // A view with no click handler goes straight into a typed field through
        // findRequiredViewAsType.
        target.relHead = Utils.findRequiredViewAsType(source, R.id.rel_head, "field 'relHead'", RelativeLayout.class);
        target.imvHeadBg = Utils.findRequiredViewAsType(source, R.id.imv_head_bg, "field 'imvHeadBg'", ImageView.class);
        // A clickable view is fetched untyped first, so the same View can be cast into the
        // fragment field and also kept for unbind.
        view = Utils.findRequiredView(source, R.id.imv_head_left, "field 'imvHeadLeft' and method 'onClick'");
        target.imvHeadLeft = Utils.castView(view, R.id.imv_head_left, "field 'imvHeadLeft'", ImageView.class);
        imvHeadLeftView = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
        // still waiting to be re-enabled on the main thread, so a rapid double tap calls
        // target.onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Each handler passes the clicked view itself, so one onClick serves all fourteen
                // views and must tell them apart by that view.
                target.onClick(v);
            }
        });
        target.txvHeadLeftTitle = Utils.findRequiredViewAsType(source, R.id.txv_head_left_title, "field 'txvHeadLeftTitle'", TextView.class);
        target.txvHeadTitle = Utils.findRequiredViewAsType(source, R.id.txv_head_title, "field 'txvHeadTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.imv_head_right, "field 'imvHeadRight' and method 'onClick'");
        target.imvHeadRight = Utils.castView(view, R.id.imv_head_right, "field 'imvHeadRight'", ImageView.class);
        imvHeadRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.txvHeadRight = Utils.findRequiredViewAsType(source, R.id.txv_head_right, "field 'txvHeadRight'", TextView.class);
        target.imvUserImg = Utils.findRequiredViewAsType(source, R.id.imv_user_img, "field 'imvUserImg'", ImageView.class);
        target.txvUserName = Utils.findRequiredViewAsType(source, R.id.txv_user_name, "field 'txvUserName'", TextView.class);
        target.txvUserId = Utils.findRequiredViewAsType(source, R.id.txv_user_id, "field 'txvUserId'", TextView.class);
        view = Utils.findRequiredView(source, R.id.txv_personal, "field 'txvPersonal' and method 'onClick'");
        target.txvPersonal = Utils.castView(view, R.id.txv_personal, "field 'txvPersonal'", TextView.class);
        txvPersonalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.txvAccountBalance = Utils.findRequiredViewAsType(source, R.id.txv_account_balance, "field 'txvAccountBalance'", TextView.class);
        target.txvIntegral = Utils.findRequiredViewAsType(source, R.id.txv_integral, "field 'txvIntegral'", TextView.class);
        target.txvRecallAccount = Utils.findRequiredViewAsType(source, R.id.txv_recall_account, "field 'txvRecallAccount'", TextView.class);
        target.lilHead = Utils.findRequiredViewAsType(source, R.id.lil_head, "field 'lilHead'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.txv_service_oder, "field 'txvServiceOder' and method 'onClick'");
        target.txvServiceOder = Utils.castView(view, R.id.txv_service_oder, "field 'txvServiceOder'", TextView.class);
        txvServiceOderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rel_pending, "field 'relPending' and method 'onClick'");
        target.relPending = Utils.castView(view, R.id.rel_pending, "field 'relPending'", RelativeLayout.class);
        relPendingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rel_completed, "field 'relCompleted' and method 'onClick'");
        target.relCompleted = Utils.castView(view, R.id.rel_completed, "field 'relCompleted'", RelativeLayout.class);
        relCompletedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.lilServiceOrder = Utils.findRequiredViewAsType(source, R.id.lil_service_order, "field 'lilServiceOrder'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.txv_integral_oder, "field 'txvIntegralOder' and method 'onClick'");
        target.txvIntegralOder = Utils.castView(view, R.id.txv_integral_oder, "field 'txvIntegralOder'", TextView.class);
        txvIntegralOderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txv_wait_pay, "field 'txvWaitPay' and method 'onClick'");
        target.txvWaitPay = Utils.castView(view, R.id.txv_wait_pay, "field 'txvWaitPay'", TextView.class);
        txvWaitPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txv_wait_ship, "field 'txvWaitShip' and method 'onClick'");
        target.txvWaitShip = Utils.castView(view, R.id.txv_wait_ship, "field 'txvWaitShip'", TextView.class);
        txvWaitShipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txv_wait_receipt, "field 'txvWaitReceipt' and method 'onClick'");
        target.txvWaitReceipt = Utils.castView(view, R.id.txv_wait_receipt, "field 'txvWaitReceipt'", TextView.class);
        txvWaitReceiptView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txv_wait_evaluation, "field 'txvWaitEvaluation' and method 'onClick'");
        target.txvWaitEvaluation = Utils.castView(view, R.id.txv_wait_evaluation, "field 'txvWaitEvaluation'", TextView.class);
        txvWaitEvaluationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The scroll and refresh containers are bound only as fields; no listener is attached to
        // them here.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", LNestedScrollview.class);
        target.lilAccountInfo = Utils.findRequiredViewAsType(source, R.id.lil_account_info, "field 'lilAccountInfo'", LinearLayout.class);
        target.txvWaitPending = Utils.findRequiredViewAsType(source, R.id.txv_wait_pending, "field 'txvWaitPending'", TextView.class);
        target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
        // These three ids bind a click handler only. The description string names no field, and no
        // fragment field receives the view.
        view = Utils.findRequiredView(source, R.id.lil_account_balance, "method 'onClick'");
        lilAccountBalanceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lil_integral, "method 'onClick'");
        lilIntegralView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lil_recall_account, "method 'onClick'");
        lilRecallAccountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy lets the cleared-state check and the nulling of this.target happen before
        // any field is touched. A second call finds null and throws instead of clearing again.
        Navi4Fragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment fields means the fragment no longer holds these views, and any
        // later use of them fails with a NullPointerException.
        target.relHead = null;
        target.imvHeadBg = null;
        target.imvHeadLeft = null;
        target.txvHeadLeftTitle = null;
        target.txvHeadTitle = null;
        target.imvHeadRight = null;
        target.txvHeadRight = null;
        target.imvUserImg = null;
        target.txvUserName = null;
        target.txvUserId = null;
        target.txvPersonal = null;
        target.txvAccountBalance = null;
        target.txvIntegral = null;
        target.txvRecallAccount = null;
        target.lilHead = null;
        target.txvServiceOder = null;
        target.relPending = null;
        target.relCompleted = null;
        target.lilServiceOrder = null;
        target.txvIntegralOder = null;
        target.txvWaitPay = null;
        target.txvWaitShip = null;
        target.txvWaitReceipt = null;
        target.txvWaitEvaluation = null;
        target.recyclerView = null;
        target.scrollView = null;
        target.lilAccountInfo = null;
        target.txvWaitPending = null;
        target.refreshView = null;

        // Each anonymous listener captures target, so clearing the listeners stops the views from
        // keeping the fragment reachable and from delivering clicks after unbind. None of these
        // fields is null here, because the constructor either assigns all of them or throws.
        imvHeadLeftView.setOnClickListener(null);
        imvHeadLeftView = null;
        imvHeadRightView.setOnClickListener(null);
        imvHeadRightView = null;
        txvPersonalView.setOnClickListener(null);
        txvPersonalView = null;
        txvServiceOderView.setOnClickListener(null);
        txvServiceOderView = null;
        relPendingView.setOnClickListener(null);
        relPendingView = null;
        relCompletedView.setOnClickListener(null);
        relCompletedView = null;
        txvIntegralOderView.setOnClickListener(null);
        txvIntegralOderView = null;
        txvWaitPayView.setOnClickListener(null);
        txvWaitPayView = null;
        txvWaitShipView.setOnClickListener(null);
        txvWaitShipView = null;
        txvWaitReceiptView.setOnClickListener(null);
        txvWaitReceiptView = null;
        txvWaitEvaluationView.setOnClickListener(null);
        txvWaitEvaluationView = null;
        lilAccountBalanceView.setOnClickListener(null);
        lilAccountBalanceView = null;
        lilIntegralView.setOnClickListener(null);
        lilIntegralView = null;
        lilRecallAccountView.setOnClickListener(null);
        lilRecallAccountView = null;
    }
}
