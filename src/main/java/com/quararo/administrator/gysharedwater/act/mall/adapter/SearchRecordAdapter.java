/*
 * Lists saved search texts read from the LitePal database. loadRecords queries every SearchRecord
 * row, replaces the in-memory list and redraws. Binding and clicks both go through getItem, whose
 * range check turns bad positions into null. A click on a row hands that row's search text to the
 * listener.
 */
package com.quararo.administrator.gysharedwater.act.mall.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.litepal.SearchRecord;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class SearchRecordAdapter extends RecyclerView.Adapter {

    private ArrayList<SearchRecord> records = new ArrayList<>();
    /**
     * Public, so it can be assigned directly as well as through setOnRecordClickListener.
     */
    public OnRecordClickListener listener;

    public interface OnRecordClickListener {
        void onRecordClick(String record);
    }

    protected class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.txv_search_record)
        TextView txvSearchRecord;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // NO_POSITION is -1 here, so getItem returns null and the click does nothing.
            int position = getAdapterPosition();
            SearchRecord record = getItem(position);
            if (listener != null && record != null) {
                listener.onRecordClick(record.getSearchText());
            }
        }
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_record, parent, false));
    }

    public SearchRecord getItem(int position) {
        if (position < 0 || position >= getItemCount())
            return null;
        return records.get(position);
    }

    public void loadRecords() {
        // Sorts by the text itself in descending order, not by when the search was saved.
        List<SearchRecord> list = DataSupport.order("searchText desc").find(SearchRecord.class);
        records.clear();
        // The query runs before the list is cleared, so the old records stay in place until the
        // new ones are ready.
        records.addAll(list);
        notifyDataSetChanged();
    }

    public void bindItem(ViewHolder holder, int position) {
        SearchRecord record = getItem(position);
        if (record != null) {
            holder.txvSearchRecord.setText(record.getSearchText());
        }
    }

    public void setOnRecordClickListener(OnRecordClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return records.size();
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
