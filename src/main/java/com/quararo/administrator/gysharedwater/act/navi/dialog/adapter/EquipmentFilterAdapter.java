/*
 * Backs the filter dialog's list. It shows scene groups by group name, puts one synthetic entry
 * ahead of them, and reports taps through ItemClickListener. setItems replaces the contents and
 * refreshes the list. onCreateViewHolder and onBindViewHolder hand off to inflateHolder and
 * bindHolder. Each ViewHolder is an inner class, so on a click it reads this adapter's listener
 * and items.
 */
package com.quararo.administrator.gysharedwater.act.navi.dialog.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.bean.DeviceScenesBean;

import java.util.ArrayList;
import java.util.List;

public class EquipmentFilterAdapter extends RecyclerView.Adapter {
    /**
     * Never null: it starts empty and is refilled only through setItems.
     */
    private ArrayList<DeviceScenesBean> items;
    private ItemClickListener listener;

    public interface ItemClickListener {
        /**
         * 列表项点击监听回调
         *
         * @param position 点击的位置
         * @param data     点击的选择内容
         */
        void onItemSelected(int position, DeviceScenesBean data);
    }

    public EquipmentFilterAdapter() {
        items = new ArrayList<>();
    }

    public ViewHolder inflateHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_euqipment_filter, parent, false));
    }

    public DeviceScenesBean getItem(int position) {
        return items.get(position);
    }

    /**
     * A null item leaves the row showing whatever text the recycled view already had.
     */
    public void bindHolder(ViewHolder holder, int position) {
        DeviceScenesBean item = getItem(position);
        if (item != null) {
            holder.txvFilter.setText(item.getGroupName());

        }
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Clears the list first. For a non-null list it adds a leading entry named "全部" with no other
     * fields set, then the given groups. A 3-item response gives 4 rows, with server item i at
     * position i+1. Null leaves the list empty.
     */
    public void setItems(List<DeviceScenesBean> items) {
        this.items.clear();
        if (items != null) {
            DeviceScenesBean scenesBean = new DeviceScenesBean();
            scenesBean.setGroupName("全部");
            this.items.add(scenesBean);
            this.items.addAll(items);
        }

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindHolder((ViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    protected class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.txv_filter)
        TextView txvFilter;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns NO_POSITION while a data change is not yet laid out or
            // the holder has been removed, so such taps are dropped.
            int pos = getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            if (listener != null) {
                listener.onItemSelected(pos, getItem(pos));
            }
        }

    }
}
