/*
 * Binds the count header holder's only text view from its inflated row by id and nulls it again on
 * unbind, so each binding instance can be unbound just once.
 */
package com.quararo.administrator.gysharedwater.act.feature.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quararo.administrator.gysharedwater.R;

public class MyTeamAdapter$CountViewHolder_ViewBinding implements Unbinder {

    private MyTeamAdapter.CountViewHolder target;

    public MyTeamAdapter$CountViewHolder_ViewBinding(MyTeamAdapter.CountViewHolder target, View source) {
        this.target = target;

        target.txvTeamCount = Utils.findRequiredViewAsType(source, R.id.txv_team_count, "field 'txvTeamCount'", TextView.class);
    }

    @Override
    public void unbind() {
        MyTeamAdapter.CountViewHolder target = this.target;
        // A second unbind finds target already null and throws, so the owner must unbind only once
        // per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txvTeamCount = null;
    }
}
