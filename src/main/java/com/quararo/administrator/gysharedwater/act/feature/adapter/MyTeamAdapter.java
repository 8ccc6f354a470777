/*
 * Feeds a RecyclerView with a team-count header followed by one row per team member.
 * replaceMembers puts an empty placeholder bean at index 0 of the member list, so data position 0
 * maps to the count layout and later positions to member rows. appendMembers adds more entries
 * after it, and the loading, no-data and error hooks empty the list so the base adapter's status
 * views show on their own. The count itself is kept apart from the list and only drawn when the
 * header is bound.
 */
package com.quararo.administrator.gysharedwater.act.feature.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.administrator.shawbevframe.adapter.StatusRecyclerAdapter;
import com.example.administrator.shawbevframe.util.DateUtil;
import com.quararo.administrator.gysharedwater.GlideApp;
import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.bean.TeamMemberInfoBean;
import com.quararo.administrator.gysharedwater.transform.CircleCropTransform;

import java.util.ArrayList;
import java.util.List;

public class MyTeamAdapter extends StatusRecyclerAdapter {

    /**
     * Used only as the Glide context when loading avatars in bindDataViewHolder.
     */
    private Context context;

    private ArrayList<TeamMemberInfoBean> members = new ArrayList<>();
    /**
     * Shown by the header row; changed only through setTeamCount.
     */
    private int teamCount;

    public MyTeamAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getDataSize() {
        return members.size();
    }

    /**
     * Type 1 is the count header and type 0 a member row; with three members the list holds four
     * entries, so positions 0 to 3 get types 1, 0, 0, 0.
     */
    @Override
    public int getDataViewType(int dataPosition) {
        if (dataPosition == 0) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder createDataViewHolder(ViewGroup viewGroup, int dataViewType) {
        if (dataViewType == 1) {
            View view = LayoutInflater.from(viewGroup.getContext()).
                    inflate(R.layout.item_my_team_count, viewGroup, false);
            return new CountViewHolder(view);
        } else {
            View view = LayoutInflater.from(viewGroup.getContext()).
                    inflate(R.layout.item_my_team, viewGroup, false);
            return new ViewHolder(view);
        }
    }

    @Override
    public void bindDataViewHolder(RecyclerView.ViewHolder v, int position) {
        if (v instanceof CountViewHolder) {
            CountViewHolder countViewHolder = (CountViewHolder) v;
            countViewHolder.txvTeamCount.setText(String.valueOf(teamCount));
            return;
        }
        if (v instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) v;
            // Position indexes the same list whose index 0 is the placeholder, so real members are
            // read from index 1 upward.
            TeamMemberInfoBean bean = getMember(position);
            if (bean != null) {
                String joinTime = DateUtil.formatMillisCompact(bean.getJoinTime(), 2);
                viewHolder.txvJoinTime.setText(joinTime);
                viewHolder.txvNickName.setText("昵称");
                viewHolder.txvTeamName.setText(bean.getNickName());
                // Caches both source and transformed images on disk, crops the avatar to a circle,
                // and shows the hint drawable while loading and when loading fails.
                GlideApp.with(context).load(bean.getUserImg()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.ic_user_head_hint).transform(new CircleCropTransform()).error(R.drawable.ic_user_head_hint).into(viewHolder.imvUserImg);
            }
        }
    }

    /**
     * Does not notify the adapter; the new value appears on the next header bind, such as the
     * refresh triggered by replaceMembers, so set it before replacing members.
     */
    public void setTeamCount(int teamCount) {
        this.teamCount = teamCount;
    }

    /**
     * Null or empty input leaves the list cleared and switches to the no-data state; three members
     * give a list of four, the placeholder plus the three.
     */
    public void replaceMembers(List<TeamMemberInfoBean> members) {
        this.members.clear();
        if (members != null && members.size() > 0) {
            // Empty placeholder entry at position 0 backs the team count header
            TeamMemberInfoBean teamMemberInfoBean = new TeamMemberInfoBean();
            this.members.add(0, teamMemberInfoBean);
            appendMembers(members);
            return;
        }
        showNoData();
    }

    /**
     * Adds after existing entries without a placeholder, so it relies on replaceMembers having put
     * one at index 0; on an empty list the first appended member would sit at position 0 and
     * render as the count header. Null input adds nothing but still refreshes.
     */
    public void appendMembers(List<TeamMemberInfoBean> members) {
        if (members != null) {
            this.members.addAll(members);
        }
        notifyDataSetChanged();
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list; index 0 returns the empty
     * placeholder.
     */
    public TeamMemberInfoBean getMember(int position) {
        return members.get(position);
    }

    @Override
    public void onLoadingShown() {
        // Clearing also drops the placeholder, so getDataSize returns 0 while a status view is
        // shown.
        this.members.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onNoDataShown() {
        this.members.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onErrorShown() {
        this.members.clear();
        notifyDataSetChanged();
    }

    protected class CountViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txv_team_count)
        TextView txvTeamCount;

        public CountViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imv_user_img)
        ImageView imvUserImg;
        @BindView(R.id.txv_nick_name)
        TextView txvNickName;
        @BindView(R.id.txv_team_name)
        TextView txvTeamName;
        @BindView(R.id.txv_join_time)
        TextView txvJoinTime;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
