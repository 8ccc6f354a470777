/*
 * Fills the service menu RecyclerView with four fixed entries and routes taps. The first three
 * entries open UrlActivity with the entry's URL when it is non-empty, and the fourth opens
 * FeedbackActivity. As in FeaturesAdapter, each MenuEntry's drawable id is both its left icon and
 * the switch key in the click handler. loadFeatures does not notify the adapter, so it must be
 * called before the adapter is attached or be followed by a notifyDataSetChanged call.
 */
package com.quararo.administrator.gysharedwater.act.navi.adapter;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.shawbevframe.util.StringUtils;
import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.act.UrlActivity;
import com.quararo.administrator.gysharedwater.act.base.BaseFragment;
import com.quararo.administrator.gysharedwater.act.navi.model.MenuEntry;
import com.quararo.administrator.gysharedwater.act.service.FeedbackActivity;

import java.util.ArrayList;

public class ServiceFeatureAdapter extends RecyclerView.Adapter {

    private BaseFragment fragment;

    private ArrayList<MenuEntry> items = new ArrayList<>();

    public ServiceFeatureAdapter(BaseFragment fragment) {

        this.fragment = fragment;
    }

    /**
     * Throws IndexOutOfBoundsException outside 0..size-1.
     */
    public MenuEntry getItem(int position) {
        return items.get(position);
    }

    public ViewHolder createFeatureHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_service_feature, parent, false));
    }

    /**
     * Clears first, so reloading replaces the entries rather than appending to them.
     */
    public void loadFeatures() {
        items.clear();
        items.add(new MenuEntry(R.drawable.anzhuanfuhuliuche, "安装服务流程"));
        items.add(new MenuEntry(R.drawable.yijiliucheng, "移机流程"));
        items.add(new MenuEntry(R.drawable.genghuanlixiliucheng, "更换滤芯流程"));
        items.add(new MenuEntry(R.drawable.liuyuan, "意见反馈"));
    }

    public void bindFeature(ViewHolder holder, int position) {

        MenuEntry entry = getItem(position);
        // Puts the entry's icon on the left and the gengduo_xiao_heise drawable on the right,
        // following the left/top/right/bottom argument order.
        holder.txvServiceFeature.setCompoundDrawablesWithIntrinsicBounds(entry.getId(), 0, R.drawable.gengduo_xiao_heise, 0);
        holder.txvServiceFeature.setText(entry.getName());
    }

    protected class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.txv_service_feature)
        TextView txvServiceFeature;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            int position = getAdapterPosition();
            // NO_POSITION means the row is no longer backed by data, so there is no entry to open.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            int id;
            MenuEntry item = getItem(position);

            if (item != null) {

                id = item.getId();
                switch (id) {
                    // The three drawable ids share one path. When StringUtils.isNotEmpty rejects
                    // the URL, the tap does nothing.
                    case R.drawable.anzhuanfuhuliuche:
                    case R.drawable.yijiliucheng:
                    case R.drawable.genghuanlixiliucheng: {
                        if (StringUtils.isNotEmpty(item.getUrl())) {
                            Bundle bundle = new Bundle();
                            // UrlActivity receives the address under the key url.
                            bundle.putString("url", item.getUrl());
                            fragment.startModule(UrlActivity.class, bundle);
                        }
                    } break;
                    // Ids that match no case leave the switch without any action.
                    case R.drawable.liuyuan: {
                        fragment.startModule(FeedbackActivity.class, null);
                    } break;
                }
            }
        }
    }

    @Override
    public int getItemCount() {

        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        bindFeature((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createFeatureHolder(parent, viewType);
    }
}
