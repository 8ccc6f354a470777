/*
 * Wires the settings screen's views into SetUpActivity's fields and sends taps on six of them to
 * its onClick, the same six ids listed in that method's OnClick annotation. The constructor finds
 * each id in the root view and casts it to the field's type. For each clickable id it also keeps
 * the untyped view in a private field. unbind may be called once; it nulls the activity's fields
 * and detaches those six listeners so the views no longer point back at the activity.
 */
package com.quararo.administrator.gysharedwater.act.setup;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quararo.administrator.gysharedwater.R;

public class SetUpActivity_ViewBinding implements Unbinder {
    /**
     * The activity being filled in; nulled by unbind, which is how a repeat unbind call is caught.
     */
    private SetUpActivity target;

    /**
     * These raw views are held only so unbind can clear their listeners, one field for each of the
     * six clickable ids.
     */
    private View viewHeadLeft;
    private View viewPersonal;
    private View viewPayPassword;
    private View viewClearCache;
    private View viewAboutUs;
    private View viewOutAccount;

    /**
     * Every lookup is required: a missing id or a view of the wrong type throws
     * IllegalStateException with the quoted field description, and binding stops there.
     */
    public SetUpActivity_ViewBinding(final SetUpActivity target, View source) {
        this.target = target;

        View view;
        target.relHead = Utils.findRequiredViewAsType(source, R.id.rel_head, "field 'relHead'", RelativeLayout.class);
        target.imvHeadBg = Utils.findRequiredViewAsType(source, R.id.imv_head_bg, "field 'imvHeadBg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.imv_head_left, "field 'imvHeadLeft' and method 'onClick'");
        target.imvHeadLeft = Utils.castView(view, R.id.imv_head_left, "field 'imvHeadLeft'", ImageView.class);
        viewHeadLeft = view;
        // Each debouncing listener ignores a click that arrives before it re-enables itself, then
        // forwards the view to target.onClick. There, the switch on the view's id picks the
        // action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.txvHeadLeftTitle = Utils.findRequiredViewAsType(source, R.id.txv_head_left_title, "field 'txvHeadLeftTitle'", TextView.class);
        target.txvHeadTitle = Utils.findRequiredViewAsType(source, R.id.txv_head_title, "field 'txvHeadTitle'", TextView.class);
        target.imvHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_head_right, "field 'imvHeadRight'", ImageView.class);
        target.txvHeadRight = Utils.findRequiredViewAsType(source, R.id.txv_head_right, "field 'txvHeadRight'", TextView.class);
        view = Utils.findRequiredView(source, R.id.txv_personal, "field 'txvPersonal' and method 'onClick'");
        target.txvPersonal = Utils.castView(view, R.id.txv_personal, "field 'txvPersonal'", TextView.class);
        viewPersonal = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txv_pay_password, "field 'txvPayPassword' and method 'onClick'");
        target.txvPayPassword = Utils.castView(view, R.id.txv_pay_password, "field 'txvPayPassword'", TextView.class);
        viewPayPassword = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // txvCache and txvVersion get no listeners; the activity only writes text into them.
        target.txvCache = Utils.findRequiredViewAsType(source, R.id.txv_cache, "field 'txvCache'", TextView.class);
        // The clear-cache tap target is the container lilClearCache, not the txvCache text inside
        // it.
        view = Utils.findRequiredView(source, R.id.lil_clear_cache, "field 'lilClearCache' and method 'onClick'");
        target.lilClearCache = Utils.castView(view, R.id.lil_clear_cache, "field 'lilClearCache'", LinearLayout.class);
        viewClearCache = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.txvVersion = Utils.findRequiredViewAsType(source, R.id.txv_version, "field 'txvVersion'", TextView.class);
        view = Utils.findRequiredView(source, R.id.txv_about_us, "field 'txvAboutUs' and method 'onClick'");
        target.txvAboutUs = Utils.castView(view, R.id.txv_about_us, "field 'txvAboutUs'", TextView.class);
        viewAboutUs = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The logout button is bound as a Button, so a view of a different class at this id fails
        // the cast check.
        view = Utils.findRequiredView(source, R.id.btn_out_account, "field 'btnOutAccount' and method 'onClick'");
        target.btnOutAccount = Utils.castView(view, R.id.btn_out_account, "field 'btnOutAccount'", Button.class);
        viewOutAccount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Clearing this.target first makes any second call throw before any field is touched again.
     */
    @Override
    public void unbind() {
        SetUpActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.relHead = null;
        target.imvHeadBg = null;
        target.imvHeadLeft = null;
        target.txvHeadLeftTitle = null;
        target.txvHeadTitle = null;
        target.imvHeadRight = null;
        target.txvHeadRight = null;
        target.txvPersonal = null;
        target.txvPayPassword = null;
        target.txvCache = null;
        target.lilClearCache = null;
        target.txvVersion = null;
        target.txvAboutUs = null;
        target.btnOutAccount = null;

        // Listeners must be detached as well as fields nulled, because each listener captured the
        // constructor's target parameter and would otherwise keep the activity reachable from its
        // view.
        viewHeadLeft.setOnClickListener(null);
        viewHeadLeft = null;
        viewPersonal.setOnClickListener(null);
        viewPersonal = null;
        viewPayPassword.setOnClickListener(null);
        viewPayPassword = null;
        viewClearCache.setOnClickListener(null);
        viewClearCache = null;
        viewAboutUs.setOnClickListener(null);
        viewAboutUs = null;
        viewOutAccount.setOnClickListener(null);
        viewOutAccount = null;
    }
}
