/*
 * Presents a multi-select list of device filters, each row showing a name, an over-days count and
 * a checked or unchecked icon. Selection is kept as row indices in a SparseBooleanArray. Tapping
 * the icon calls toggleSelection, which flips that index, redraws every row, and hands the
 * listener the comma-separated ids of the selected filters from getSelectedIds. setFilters swaps
 * in a new list and empties the selection. The listener is fixed at construction and may be null.
 */
package com.quararo.administrator.gysharedwater.act.device.reserve.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.bean.UserDeviceFilterBean;

import java.util.ArrayList;
import java.util.List;

public class ReserveFilterAdapter extends RecyclerView.Adapter {

    /**
     * An adapter-owned copy; indices into it are the keys of checkedPositions.
     */
    private ArrayList<UserDeviceFilterBean> filters;
    private OnFilterChangedListener listener;

    /**
     * Keys are row positions. Only selected rows are present, because toggleSelection deletes a
     * key rather than storing false.
     */
    private SparseBooleanArray checkedPositions;

    public ReserveFilterAdapter(OnFilterChangedListener listener) {
        this.listener = listener;
        filters = new ArrayList<>();
        checkedPositions = new SparseBooleanArray();
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_reserve_filter, parent, false));
    }

    public UserDeviceFilterBean getItem(int position) {
        if (position < 0 || position >= getItemCount()) {
            return null;
        }

        return filters.get(position);
    }

    /**
     * Walks the keys in ascending order, so ids come out in row order: rows 2 and 0 selected, with
     * ids 7 and 4, give "4,7". Returns null rather than an empty string when no valid row is
     * selected.
     */
    public String getSelectedIds() {
        int size = checkedPositions.size();
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < size; i++) {
            int key = checkedPositions.keyAt(i);
            if (checkedPositions.get(key, false)) {

                UserDeviceFilterBean userDeviceFilterBean = getItem(key);
                // A key of -1 (from a tap with no adapter position) or one beyond the list gives
                // null and is left out of the result.
                if (userDeviceFilterBean != null) {
                    if (buffer.length() > 0) {
                        buffer.append(",");
                    }
                    buffer.append(userDeviceFilterBean.getFilterId());
                }
            }
        }

        return buffer.length() > 0 ? buffer.toString() : null;
    }

    public void bindViewHolder(ViewHolder holder, int position) {

        UserDeviceFilterBean value = getItem(position);
        if (value != null) {
            holder.txvFilterName.setText(value.getFilterName());

            // The icon is reread from the selection on every bind, so a recycled row never keeps
            // another row's checked icon.
            holder.imvFilterChecked.setImageResource(checkedPositions.get(position, false) ? R.drawable.xuanzhong_e : R.drawable.weixuanzhong_e);

            // The count is turned into text explicitly, because passing an int to setText would
            // select the resource-id overload.
            holder.txvOverDays.setText(String.valueOf(value.getOverDays()));
        }


    }

    /**
     * Replacing the list clears the selection, since checks are stored by row index.
     */
    public void setFilters(List<UserDeviceFilterBean> filters) {
        this.filters.clear();
        checkedPositions.clear();
        // A null list leaves the adapter empty.
        if (filters != null) {
            this.filters.addAll(filters);
        }
        notifyDataSetChanged();
    }

    /**
     * Flips one row: a selected row is deleted from the map and an unselected one is added.
     * Selecting rows 1 and 3 and then tapping 1 again leaves only key 3.
     */
    public void toggleSelection(int position) {
        if (checkedPositions.get(position, false)) {
            checkedPositions.delete(position);
        } else {
            checkedPositions.put(position, true);
        }
        notifyDataSetChanged();
        // The listener receives the id string recomputed over the whole selection after the
        // change, which is null once the last row has been unchecked.
        if (listener != null) {
            listener.onSelectionChanged(getSelectedIds());
        }
    }

    @Override
    public int getItemCount() {
        return filters.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    protected class ViewHolder extends RecyclerView.ViewHolder implements View
            .OnClickListener {

        @BindView(R.id.txv_filter_name)
        TextView txvFilterName;
        @BindView(R.id.txv_over_days)
        TextView txvOverDays;
        @BindView(R.id.imv_filter_checked)
        ImageView imvFilterChecked;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        @OnClick(R.id.imv_filter_checked)
        public void onClick(View v) {
            // This can be NO_POSITION (-1) during a pending layout; toggleSelection then stores
            // key -1, which getSelectedIds ignores because getItem(-1) is null.
            int position = getAdapterPosition();

            int id = v.getId();
            // Only the checked icon toggles: the binding registers this method for that view
            // alone, and no listener is set on itemView.
            if (id == R.id.imv_filter_checked) {

                toggleSelection(position);
            }
        }
    }

    public interface OnFilterChangedListener {

        /**
         * Receives the comma-separated selected filter ids, or null when none remain.
         */
        void onSelectionChanged(String filterIds);
    }
}
