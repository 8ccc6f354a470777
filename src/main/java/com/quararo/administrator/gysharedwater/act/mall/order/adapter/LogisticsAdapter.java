/*
 * Shows a list of logistics tracking steps, each as a time and a text line. setItems replaces the
 * adapter's own list and asks for a full refresh. onCreateViewHolder inflates
 * item_commodity_logistics into a bound ViewHolder, and onBindViewHolder writes one step into it.
 */
package com.quararo.administrator.gysharedwater.act.mall.order.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.shawbevframe.util.DateUtil;
import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.bean.LogisticsBean;

import java.util.ArrayList;
import java.util.List;

public class LogisticsAdapter extends RecyclerView.Adapter {
    /**
     * The adapter's own copy, refilled only by setItems.
     */
    private ArrayList<LogisticsBean> logistics = new ArrayList<>();

    @Override
    public int getItemCount() {
        return logistics.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        fillHolder(((ViewHolder) holder), position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context, so this adapter needs no fragment or activity
        // reference.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_commodity_logistics, parent, false));
    }

    public LogisticsBean getItem(int position) {
        return logistics.get(position);
    }

    public void fillHolder(ViewHolder holder, int position) {
        LogisticsBean item = getItem(position);

        // A null step leaves the recycled holder's text unchanged.
        if (item != null) {
            // The time is read as a long count of milliseconds and passed to
            // DateUtil.formatMillisCompact with the argument 6.
            holder.txvTime.setText(DateUtil.formatMillisCompact(item.getTime().longValue(), 6));
            holder.txvInfo.setText(item.getText());
        }
    }

    /**
     * Clears first, so passing null or an empty list empties the displayed list.
     */
    public void setItems(List<LogisticsBean> items) {
        this.logistics.clear();

        if (items != null)
            this.logistics.addAll(items);

        notifyDataSetChanged();
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txv_time)
        TextView txvTime;
        @BindView(R.id.txv_info)
        TextView txvInfo;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
