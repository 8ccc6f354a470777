/*
 * Shows a read-only list of notices with a single row type and no selection. setItems and
 * appendItems fill the list. The base adapter's loading, no-data and error hooks empty it, and
 * binding reads each row's bean by position through a range-checked getItem.
 */
package com.quararo.administrator.gysharedwater.act.news.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.shawbevframe.adapter.StatusRecyclerAdapter;
import com.example.administrator.shawbevframe.util.DateUtil;
import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.bean.NewsNoticeBean;

import java.util.ArrayList;
import java.util.List;

public class NewsNoticeAdapter extends StatusRecyclerAdapter {
    private ArrayList<NewsNoticeBean> items = new ArrayList<>();

    @Override
    public int getDataSize() {
        return items.size();
    }

    @Override
    public int getDataViewType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);

    }

    @Override
    public void bindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because getDataViewType returns 0 for every position and
        // createDataViewHolder only ever builds this ViewHolder.
        ViewHolder viewHolder = (ViewHolder) holder;
        bindHolder(viewHolder, position);
    }

    public void bindHolder(ViewHolder holder, int position) {
        NewsNoticeBean itemData = getItem(position);
        // An out-of-range position gives null from getItem and leaves the row's earlier text in
        // place.
        if (itemData == null) {
            return;
        }
        holder.txvTitle.setText(itemData.getTitle());
        holder.txvNews.setText(itemData.getInfo());
        holder.txvTime.setText(DateUtil.formatMillis(itemData.getTime(), 11));
    }

    public void setItems(List<NewsNoticeBean> items) {
        this.items.clear();
        if (items != null && items.size() > 0) {
            appendItems(items);
        } else {
            // A null or empty list leaves items empty and switches the adapter to its no-data
            // state.
            showNoData();
        }
    }

    public ViewHolder newViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_notice, parent, false));
    }

    @Override
    public void onLoadingShown() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * No header placeholder is added, so an item's index equals its row position.
     */
    public void appendItems(List<NewsNoticeBean> items) {
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onNoDataShown() {
        items.clear();
        notifyDataSetChanged();
    }

    public NewsNoticeBean getItem(int index) {
        if (index >= 0 && index < getDataSize()) {
            return items.get(index);
        }
        return null;
    }

    @Override
    public void onErrorShown() {
        items.clear();
        notifyDataSetChanged();
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txv_title)
        TextView txvTitle;
        @BindView(R.id.txv_news)
        TextView txvNews;
        @BindView(R.id.txv_time)
        TextView txvTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
