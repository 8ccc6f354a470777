/*
 * Feeds a list of areas into a RecyclerView through the status-aware base adapter, which calls the
 * getDataSize, getDataViewType, createDataViewHolder and bindDataViewHolder hooks for the data
 * rows. Each row shows the area's city name. A tap on a row looks the area up by adapter position
 * and hands it to the OnAreaClickListener given at construction. setItems replaces the list, while
 * the loading, no-data and error callbacks clear it and refresh the view.
 */
package com.quararo.administrator.gysharedwater.act.area.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.shawbevframe.adapter.StatusRecyclerAdapter;
import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.bean.AreaBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 地区列表的适配器
 */

public class AreaAdapter extends StatusRecyclerAdapter {

    private ArrayList<AreaBean> items = new ArrayList<>();
    public OnAreaClickListener listener;

    public AreaAdapter(OnAreaClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getDataSize() {
        return items.size();
    }

    @Override
    public int getDataViewType(int i) {
        // Only one kind of row exists, so every position reports type 0.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder createDataViewHolder(ViewGroup viewGroup, int viewType) {
        return createItemViewHolder(viewGroup, viewType);
    }

    @Override
    public void bindDataViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindViewHolder((ViewHolder) viewHolder, position);
    }

    public void bindViewHolder(ViewHolder holder, int position) {
        AreaBean bean = getItem(position);
        if (bean != null) {
            holder.txvArea.setText(bean.getCityName());
        }
    }

    public void setItems(List<AreaBean> items) {
        // The old rows are cleared first, so a null or empty list leaves the adapter empty and
        // switches to the no-data state instead of notifying.
        this.items.clear();
        if (items != null && items.size() > 0) {
            this.items.addAll(items);
            notifyDataSetChanged();
        } else {
            showNoData();
        }
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return new AreaAdapter.ViewHolder(layoutInflater.inflate(R.layout.item_area, parent, false));
    }

    @Override
    public void onLoadingShown() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onNoDataShown() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onErrorShown() {
        items.clear();
        notifyDataSetChanged();
    }

    /** 地区点击回调 */
    public interface OnAreaClickListener {
        void onAreaClick(AreaBean bean);
    } // end interface

    protected class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.txv_area)
        TextView txvArea;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            AreaBean bean = getItem(position);
            // getAdapterPosition returns NO_POSITION (-1) for a holder that is no longer bound;
            // getItem then yields null and the tap is ignored, as is any tap when no listener was
            // given.
            if (listener != null && bean != null) {
                listener.onAreaClick(bean);
            }
        }
    }

    public AreaBean getItem(int position) {
        // Bounds-checked, so callers get null for any position outside 0..size-1 rather than an
        // exception.
        if (position >= 0 && position < getDataSize()) {
            return items.get(position);
        } else {
            return null;
        }
    }
}
