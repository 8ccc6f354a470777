/*
 * Binds the tips screen's views to TipsActivity. The constructor looks up each required view by id
 * and assigns it to the activity's field. It hooks the header back arrow and the return button to
 * the activity's onClick. unbind() clears those fields, detaches both listeners and refuses a
 * second call.
 */
package com.quararo.administrator.gysharedwater.act.account;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quararo.administrator.gysharedwater.R;

/**
 * Created by ButterKnife.bind(this) in TipsActivity.onCreate, after the layout is set.
 */
public class TipsActivity_ViewBinding implements Unbinder {
    private TipsActivity target;

    /**
     * These two views are the only ones with listeners, so only they are kept for unbind() to
     * detach.
     */
    private View viewImvHeadLeft;
    private View viewBtnReturn;

    /**
     * Any id missing from activity_tips, or any view of the wrong type, makes the matching Utils
     * call throw during onCreate.
     */
    public TipsActivity_ViewBinding(final TipsActivity target, View source) {
        this.target = target;

        View view;
        target.relHead = Utils.findRequiredViewAsType(source, R.id.rel_head, "field 'relHead'", RelativeLayout.class);
        target.imvHeadBg = Utils.findRequiredViewAsType(source, R.id.imv_head_bg, "field 'imvHeadBg'", ImageView.class);
        // The back arrow is both a field and a click source; the activity makes it visible after
        // binding.
        view = Utils.findRequiredView(source, R.id.imv_head_left, "field 'imvHeadLeft' and method 'onClick'");
        target.imvHeadLeft = Utils.castView(view, R.id.imv_head_left, "field 'imvHeadLeft'", ImageView.class);
        viewImvHeadLeft = view;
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
        target.imvTips = Utils.findRequiredViewAsType(source, R.id.imv_tips, "field 'imvTips'", ImageView.class);
        target.txvTips = Utils.findRequiredViewAsType(source, R.id.txv_tips, "field 'txvTips'", TextView.class);
        target.txvTipsNumber = Utils.findRequiredViewAsType(source, R.id.txv_tips_number, "field 'txvTipsNumber'", TextView.class);
        target.txvTipsInfo = Utils.findRequiredViewAsType(source, R.id.txv_tips_info, "field 'txvTipsInfo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_return, "field 'btnReturn' and method 'onClick'");
        target.btnReturn = Utils.castView(view, R.id.btn_return, "field 'btnReturn'", Button.class);
        viewBtnReturn = view;
        // The debouncing listener filters rapid repeated clicks; both listeners forward to
        // target.onClick, where the two ids share one branch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        TipsActivity target = this.target;
        // Guards against a second call: the target is nulled right after this check, so a repeat
        // call always throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.relHead = null;
        target.imvHeadBg = null;
        target.imvHeadLeft = null;
        target.txvHeadLeftTitle = null;
        target.txvHeadTitle = null;
        target.imvHeadRight = null;
        target.txvHeadRight = null;
        target.imvTips = null;
        target.txvTips = null;
        target.txvTipsNumber = null;
        target.txvTipsInfo = null;
        target.btnReturn = null;

        // Listeners capture the activity, so detaching them matters as much as nulling the fields.
        viewImvHeadLeft.setOnClickListener(null);
        viewImvHeadLeft = null;
        viewBtnReturn.setOnClickListener(null);
        viewBtnReturn = null;
    }
}
