/*
 * Links TextScreenDialog's recyclerView field to the layout's recycler_view and throws
 * IllegalStateException if that id is missing. unbind nulls the field and throws if called twice,
 * since the cleared target marks the bindings as gone.
 */
package com.quararo.administrator.gysharedwater.act.dialog.screen;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quararo.administrator.gysharedwater.R;

public class TextScreenDialog_ViewBinding implements Unbinder {
    private TextScreenDialog target;

    public TextScreenDialog_ViewBinding(TextScreenDialog target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        TextScreenDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;

    }
}
