/*
 * Connects the scene-name view of a SelectScenesAdapter row to its ViewHolder field and sends
 * clicks on that view to ViewHolder.onClick through a debouncing listener. The view is kept in
 * clickableView so unbind can detach the listener before both references are cleared.
 */
package com.quararo.administrator.gysharedwater.act.device.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quararo.administrator.gysharedwater.R;

public class SelectScenesAdapter$ViewHolder_ViewBinding implements  Unbinder {
    private SelectScenesAdapter.ViewHolder target;
    private View clickableView;

    public SelectScenesAdapter$ViewHolder_ViewBinding(SelectScenesAdapter.ViewHolder target, View source) {
        this.target = target;

        View view;
        // One lookup serves as both the field and the click target, so the error text names both.
        // The view is cast to TextView only for the field.
        target.txvScenesName = Utils.castView((view = Utils.findRequiredView(source, R.id.txv_scenes_name, "field 'txvScenesName' and method 'onClick'"))
         , R.id.txv_scenes_name, "field 'txvScenesName'", TextView.class);
        clickableView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SelectScenesAdapter.ViewHolder target = this.target;
        // The first unbind nulls target, so a second one throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txvScenesName = null;

        // Removing the listener drops the view's hold on the listener that reaches target.
        clickableView.setOnClickListener(null);
        clickableView = null;
    }
}
