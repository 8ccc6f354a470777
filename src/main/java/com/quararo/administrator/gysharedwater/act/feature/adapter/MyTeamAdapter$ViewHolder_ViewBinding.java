/*
 * Looks up the four views of a team member row by id and assigns them to the holder's fields, then
 * nulls the same fields on unbind. findRequiredViewAsType fails at once when an id is absent from
 * the layout or the view has another type, naming the quoted field in its message.
 */
package com.quararo.administrator.gysharedwater.act.feature.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quararo.administrator.gysharedwater.R;

public class MyTeamAdapter$ViewHolder_ViewBinding implements Unbinder {

    private MyTeamAdapter.ViewHolder target;

    public MyTeamAdapter$ViewHolder_ViewBinding(MyTeamAdapter.ViewHolder target, View source) {
        this.target = target;

        target.imvUserImg = Utils.findRequiredViewAsType(source, R.id.imv_user_img, "field 'imvUserImg'", ImageView.class);
        target.txvNickName = Utils.findRequiredViewAsType(source, R.id.txv_nick_name, "field 'txvNickName'", TextView.class);
        target.txvTeamName = Utils.findRequiredViewAsType(source, R.id.txv_team_name, "field 'txvTeamName'", TextView.class);
        target.txvJoinTime = Utils.findRequiredViewAsType(source, R.id.txv_join_time, "field 'txvJoinTime'", TextView.class);
    }

    @Override
    public void unbind() {
        MyTeamAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any later unbind throw instead of touching the
        // holder again.
        this.target = null;

        target.imvUserImg = null;
        target.txvNickName = null;
        target.txvTeamName = null;
        target.txvJoinTime = null;
    }
}
