/*
 * Drives a selectable list of notices. Row 0 is a check-all header backed by an empty placeholder
 * bean, and every later row holds one notice with a check mark. Checked rows are kept as data
 * positions in a SparseBooleanArray. A click on a row's mark goes to toggleChecked, and a click on
 * the header goes to checkAll or clearChecked; each of these redraws the list and reports the new
 * count to the optional CheckChangeListener. getCheckedIds and deleteChecked map those positions
 * back to items, so the positions must still match the list when they are called.
 */
package com.quararo.administrator.gysharedwater.act.news.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.shawbevframe.adapter.StatusRecyclerAdapter;
import com.example.administrator.shawbevframe.util.DateUtil;
import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.bean.NewsNoticeBean;

import java.util.ArrayList;
import java.util.List;

public class NewsMangerAdapter extends StatusRecyclerAdapter {
    private ArrayList<NewsNoticeBean> items = new ArrayList<>();
    private CheckChangeListener checkListener;
    private final int checkViewType = 1;
    /**
     * Keys are the positions of checked rows and only true is ever stored, so size() is the
     * checked count.
     */
    private SparseBooleanArray checkedPositions = new SparseBooleanArray();

    public NewsMangerAdapter() {
    }

    @Override
    public int getDataSize() {
        return items.size();
    }

    @Override
    public int getDataViewType(int position) {
        // position 0 is the "check all" header row
        if (position == 0) {
            return checkViewType;
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        if (viewType == checkViewType) {
            return new CheckViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_news_manager_check, parent, false));
        }
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_manager, parent, false));
    }

    @Override
    public void bindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CheckViewHolder) {
            CheckViewHolder viewHolder = (CheckViewHolder) holder;
            // The header shows as selected when every non-header row is checked. For example, 4
            // entries (the header plus 3 notices) need 3 checked positions.
            viewHolder.chbCheckAll.setSelected(checkedPositions.size() == getDataSize() - 1);
        } else if (holder instanceof ViewHolder) {
            NewsNoticeBean itemData = getItem(position);
            if (itemData == null) {
                return;
            }
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.txvTitle.setText(itemData.getTitle());
            viewHolder.txvNews.setText(itemData.getInfo());
            viewHolder.txvTime.setText(DateUtil.formatMillis(itemData.getTime(), 11));
            viewHolder.imvCheck.setSelected(checkedPositions.get(position, false));
        }
    }

    public void setCheckListener(CheckChangeListener checkListener) {
        this.checkListener = checkListener;
    }

    public void setItems(List<NewsNoticeBean> items) {
        this.items.clear();
        // The selection is cleared first because the old positions would point at the wrong rows
        // of the new list; this also reports a count of 0 to the listener.
        clearChecked();
        if (items != null && items.size() > 0) {
            // placeholder entry backing the "check all" header row
            this.items.add(new NewsNoticeBean());
            appendItems(items);
        } else {
            // A null or empty list adds no header row and switches the adapter to its no-data
            // state.
            showNoData();
        }
    }

    @Override
    public void onLoadingShown() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Expects setItems to have put the header placeholder first, because appended notices take the
     * positions after the current entries.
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

    /**
     * Flips one position's check and redraws every row so the header's all-checked state follows,
     * then reports the new count.
     */
    public void toggleChecked(int position) {
        if (checkedPositions.get(position, false)) {
            checkedPositions.delete(position);
        } else {
            checkedPositions.put(position, true);
        }
        notifyDataSetChanged();
        if (checkListener != null) {
            checkListener.onCheckedCountChanged(getCheckedCount());
        }
    }

    public int getCheckedCount() {
        return checkedPositions.size();
    }

    public void clearChecked() {
        checkedPositions.clear();
        notifyDataSetChanged();
        if (checkListener != null) {
            checkListener.onCheckedCountChanged(getCheckedCount());
        }
    }

    public void checkAll() {
        // Starts at 1 to skip the header placeholder. For example, 4 entries put positions 1, 2
        // and 3, and positions that are already checked are overwritten.
        for (int i = 1; i < getDataSize(); i++) {
            checkedPositions.put(i, true);
        }
        notifyDataSetChanged();
        if (checkListener != null) {
            checkListener.onCheckedCountChanged(getCheckedCount());
        }
    }

    public boolean isAllChecked() {
        // When only the header is present, 0 equals 0 and this returns true.
        return getDataSize() - 1 == checkedPositions.size();
    }

    /**
     * Joins the message ids of checked rows with commas in ascending position order, since
     * SparseBooleanArray keys are sorted. Returns null when nothing is checked or no checked
     * position maps to an item.
     */
    public String getCheckedIds() {
        int count = getCheckedCount();
        StringBuffer sb = new StringBuffer();
        NewsNoticeBean itemData;
        for (int i = 0; i < count; i++) {
            itemData = getItem(checkedPositions.keyAt(i));
            if (itemData != null) {
                if (sb.length() > 0) {
                    sb.append(",");
                }
                sb.append(itemData.getMessageId());
            }
        }
        if (sb.length() > 0) {
            return sb.toString();
        }
        return null;
    }

    public void deleteChecked() {
        int count = getCheckedCount();
        int position;
        List<NewsNoticeBean> deleteItems = new ArrayList<>();
        // All beans are collected before any removal so that each checked position still refers to
        // its original item while it is read.
        for (int i = 0; i < count; i++) {
            position = checkedPositions.keyAt(i);
            notifyItemRemoved(position);
            deleteItems.add(getItem(position));
        }
        for (NewsNoticeBean deleteItem : deleteItems) {
            items.remove(deleteItem);
        }
        clearChecked();
        // If anything besides the header remains, rows 1 to the end are rebound so their marks
        // show the cleared selection.
        if (getDataSize() > 1) {
            notifyItemRangeChanged(1, getDataSize() - 1);
        } else {
            if (checkListener != null) {
                // With a listener set, the adapter shows its loading state and leaves refilling to
                // onListEmptied; without a listener it shows no data.
                showLoading();
                checkListener.onListEmptied();
            } else {
                showNoData();
            }
        }
    }

    /**
     * onCheckedCountChanged runs after every toggle, check-all or clear; onListEmptied runs when
     * deleteChecked leaves only the header.
     */
    public interface CheckChangeListener {
        void onCheckedCountChanged(int count);

        void onListEmptied();
    }

    protected class CheckViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.chb_check_all)
        TextView chbCheckAll;

        public CheckViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.chb_check_all)
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.chb_check_all:
                    // The header click works as a toggle: if all rows are checked it clears them,
                    // otherwise it checks all.
                    if (isAllChecked()) {
                        clearChecked();
                    } else {
                        checkAll();
                    }
                    break;
            }
        }
    }

    protected class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.imv_check)
        ImageView imvCheck;
        @BindView(R.id.txv_title)
        TextView txvTitle;
        @BindView(R.id.txv_news)
        TextView txvNews;
        @BindView(R.id.txv_time)
        TextView txvTime;
        @BindView(R.id.lil_notice_contern)
        LinearLayout lilNoticeContern;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.imv_check)
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.imv_check:
                    // NO_POSITION is skipped; the holder has that value while it is not tied to an
                    // adapter position.
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        toggleChecked(position);
                    }
                    break;
            }
        }
    }

}
