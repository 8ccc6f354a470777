/*
 * Shows a read-only list of filter names in a RecyclerView, one text row per
 * ReserveFilterDetailBean. setItems copies the given list into an adapter-owned list and triggers
 * a full redraw. RecyclerView then calls onCreateViewHolder and onBindViewHolder, which pass
 * through to inflateViewHolder and bindViewHolder. Rows have no click handling or selection state.
 */
package com.quararo.administrator.gysharedwater.act.device.reserve.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.bean.ReserveFilterDetailBean;

import java.util.ArrayList;
import java.util.List;

public class FiltersDetailAdapter extends RecyclerView.Adapter {

    private ArrayList<ReserveFilterDetailBean> items;


    public FiltersDetailAdapter() {
        items = new ArrayList<>();
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_filters_detail, parent, false));
    }

    /**
     * There is no range check here; an index outside 0..getItemCount()-1 throws
     * IndexOutOfBoundsException from ArrayList.
     */
    public ReserveFilterDetailBean getItem(int location) {
        return items.get(location);
    }

    public void bindViewHolder(ViewHolder holder, int position) {
        ReserveFilterDetailBean item = getItem(position);
        // A null element in the supplied list leaves the row's text as whatever the recycled view
        // showed before.
        if (item != null) {
            holder.txvFilterName.setText(item.getFilterName());
        }

    }

    public void setItems(List<ReserveFilterDetailBean> items) {
        // Clears first and then copies the elements, so later changes to the caller's list don't
        // reach the adapter; a null list just empties it.
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever produces this adapter's ViewHolder.
        bindViewHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }


    protected class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txv_filter_name)
        TextView txvFilterName;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills txvFilterName from itemView; this must happen before bindViewHolder writes to
            // that field.
            ButterKnife.bind(this, itemView);
        }

    }
}
