/*
 * Connects a ReserveRecordActivity to its layout. The constructor finds each view by id under the
 * given root, casts it and assigns it to the activity's fields. It gives the back title and the
 * filter text debouncing click listeners that call the activity's onClick. unbind clears those
 * fields, removes both listeners and refuses a second call.
 */
package com.quararo.administrator.gysharedwater.act.device.reserve;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quararo.administrator.gysharedwater.R;

public class ReserveRecordActivity_ViewBinding implements Unbinder {
    private ReserveRecordActivity target;

    /**
     * Held separately so unbind can detach the listeners of these two views after the activity
     * fields are cleared.
     */
    private View viewTxvHeadLeftTitle;
    private View viewTxvHeadRight;

    public ReserveRecordActivity_ViewBinding(final ReserveRecordActivity target, View source) {
        this.target = target;

        View view;
        target.relHead = Utils.findRequiredViewAsType(source, R.id.rel_head, "field 'relHead'", RelativeLayout.class);
        target.imvHeadBg = Utils.findRequiredViewAsType(source, R.id.imv_head_bg, "field 'imvHeadBg'", ImageView.class);
        target.imvHeadLeft = Utils.findRequiredViewAsType(source, R.id.imv_head_left, "field 'imvHeadLeft'", ImageView.class);
        // The back title and filter text are fetched as a plain View and cast afterwards, because
        // the same reference is needed for the listener; a missing id or wrong type throws
        // IllegalStateException naming the field.
        view = Utils.findRequiredView(source, R.id.txv_head_left_title, "field 'txvHeadLeftTitle' and method 'onClick'");
        target.txvHeadLeftTitle = Utils.castView(view, R.id.txv_head_left_title, "field 'txvHeadLeftTitle'", TextView.class);
        viewTxvHeadLeftTitle = view;
        // Clicks go to onClick, which tells the two views apart by id; quick repeated taps are
        // dropped by the debouncing listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.txvHeadTitle = Utils.findRequiredViewAsType(source, R.id.txv_head_title, "field 'txvHeadTitle'", TextView.class);
        target.imvHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_head_right, "field 'imvHeadRight'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.txv_head_right, "field 'txvHeadRight' and method 'onClick'");
        target.txvHeadRight = Utils.castView(view, R.id.txv_head_right, "field 'txvHeadRight'", TextView.class);
        viewTxvHeadRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        ReserveRecordActivity target = this.target;
        // A second unbind throws here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.relHead = null;
        target.imvHeadBg = null;
        target.imvHeadLeft = null;
        target.txvHeadLeftTitle = null;
        target.txvHeadTitle = null;
        target.imvHeadRight = null;
        target.txvHeadRight = null;
        target.tabLayout = null;
        target.viewPager = null;

        // Removing the listeners stops these views from calling back into the activity after
        // unbinding.
        viewTxvHeadLeftTitle.setOnClickListener(null);
        viewTxvHeadLeftTitle = null;
        viewTxvHeadRight.setOnClickListener(null);
        viewTxvHeadRight = null;
    }
}
