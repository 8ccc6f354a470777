/*
 * Shows a list of series names with one row highlighted at a time. setSeries loads the beans and
 * marks row 0 as selected. A row click moves the mark to that row through select, which redraws
 * every row. The click then reports position, type name and type id to the listener. The mark is
 * kept by position, not by bean, so any change to the list means setSeries must reset it.
 */
package com.quararo.administrator.gysharedwater.act.mall.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.bean.MallSeriesBean;

import java.util.ArrayList;
import java.util.List;

public class MallSeriesAdapter extends RecyclerView.Adapter {
    private ArrayList<MallSeriesBean> items = new ArrayList<>();

    /**
     * Holds at most one true entry, because setSeries and select both clear it before putting a
     * key.
     */
    private SparseBooleanArray selectedPositions = new SparseBooleanArray();
    private OnSeriesClickListener listener;

    public interface OnSeriesClickListener {
        void onSeriesSelected(int position, String seriesName, Long id);
    }

    protected class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.txv_series_name)
        TextView txvSeriesName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // NO_POSITION comes back while the row is being removed or the adapter is waiting for
            // a new layout pass, so the click is ignored.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            MallSeriesBean info = getItem(position);
            // Select runs before the listener check, so the highlight moves even when no listener
            // is set.
            select(position);
            if (listener != null && info != null) {
                listener.onSeriesSelected(position, info.getTypeName(), info.getTypeId());
            }
        }
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mall_series, parent, false));
    }

    public MallSeriesBean getItem(int position) {
        // There is no range check; the position must lie between 0 and getItemCount() - 1.
        return items.get(position);
    }

    public void bindItem(ViewHolder holder, int position) {
        MallSeriesBean info = getItem(position);
        if (info != null) {
            holder.txvSeriesName.setText(info.getTypeName());
            // selected series is transparent, the others white
            holder.txvSeriesName.setBackgroundColor(selectedPositions.get(position, false) ? 0 : -1);
        }
    }

    public void setOnSeriesClickListener(OnSeriesClickListener listener) {
        this.listener = listener;
    }

    public void setSeries(List<MallSeriesBean> data) {
        items.clear();
        selectedPositions.clear();
        if (data != null) {
            // The first series starts highlighted whenever a list is given; a null list leaves
            // nothing selected.
            selectedPositions.put(0, true);
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void select(int position) {
        // With row 0 marked, select(2) clears the whole array and then stores only key 2, so a
        // single row stays highlighted.
        selectedPositions.clear();
        selectedPositions.put(position, true);
        // All rows are rebound so the row that lost the mark also turns white again.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }
}
