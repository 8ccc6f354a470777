/*
 * Links TextPromptFragment's four TextView fields to views in the inflated layout and routes taps
 * on the cancel and confirm views to its onClick; unbind undoes all of it. ButterKnife.bind in the
 * fragment returns an instance of this class as its Unbinder.
 */
package com.quararo.administrator.gysharedwater.act.dialog.prompt;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quararo.administrator.gysharedwater.R;

public class TextPromptFragment_ViewBinding implements Unbinder {
    private TextPromptFragment target;

    private View cancelView;
    private View confirmView;

    public TextPromptFragment_ViewBinding(final TextPromptFragment target, View source) {
        this.target = target;

        View view;
        // The findRequired lookups throw IllegalStateException naming the field when the layout
        // lacks the id, so a layout that drops one of these ids fails here at bind time.
        target.txvTitle = Utils.findRequiredViewAsType(source, R.id.txv_title, "field 'txvTitle'", TextView.class);
        target.txvMsg = Utils.findRequiredViewAsType(source, R.id.txv_msg, "field 'txvMsg'", TextView.class);
        view = Utils.findRequiredView(source, R.id.txv_cancel, "field 'txvCancel' and method 'onClick'");
        target.txvCancel = Utils.castView(view, R.id.txv_cancel, "field 'txvCancel'", TextView.class);
        cancelView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // first, so a quick double tap cannot run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txv_confirm, "field 'txvConfirm' and method 'onClick'");
        target.txvConfirm = Utils.castView(view, R.id.txv_confirm, "field 'txvConfirm'", TextView.class);
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        TextPromptFragment target = this.target;
        // target doubles as the bound flag: null means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txvTitle = null;
        target.txvMsg = null;
        target.txvCancel = null;
        target.txvConfirm = null;

        // The listeners are cleared so the views no longer call into the fragment after unbinding.
        cancelView.setOnClickListener(null);
        cancelView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
