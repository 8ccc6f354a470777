/*
 * Lists transaction records on top of StatusRecyclerAdapter, supplying data rows through the
 * base's data-size, create and bind hooks, and redrawing in the loading, no-data and error hooks.
 * setRecords replaces the list, calling showNoData when the new list is null or empty, and
 * addRecords appends and redraws. Each row shows the record's description, its creation time
 * formatted by DateUtil, and an amount whose colour depends on the log type.
 */
package com.quararo.administrator.gysharedwater.act.account.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.shawbevframe.adapter.StatusRecyclerAdapter;
import com.example.administrator.shawbevframe.util.DateUtil;
import com.example.administrator.shawbevframe.util.DecimalUtil;
import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.bean.TransactionRecordBean;

import java.util.ArrayList;
import java.util.List;

public class TransactionRecordAdapter extends StatusRecyclerAdapter {
    private ArrayList<TransactionRecordBean> records = new ArrayList<>();
    private Context context;

    protected class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txv_title)
        TextView txvTitle;

        @BindView(R.id.txv_time)
        TextView txvTime;

        @BindView(R.id.txv_amount)
        TextView txvAmount;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public TransactionRecordAdapter(Context context) {
        super();
        this.context = context;
    }

    @Override
    public int getDataSize() {
        return records.size();
    }

    @Override
    public int getDataViewType(int position) {
        // Every data row uses the same layout, so a single view type is enough.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void bindDataViewHolder(RecyclerView.ViewHolder dataHolder, int position) {
        bindRecord((ViewHolder) dataHolder, position);
    }

    public void bindRecord(ViewHolder holder, int position) {
        TransactionRecordBean record = getRecord(position);
        // getRecord returns null for a position outside the list, in which case the row's views
        // are left unchanged.
        if (record != null) {
            holder.txvTitle.setText(record.getLogDesc());
            holder.txvTime.setText(DateUtil.formatMillisCompact(record.getCreateTime().longValue(), 12));
            // The amount text comes from the m_cash_s string resource, filled with getAddOrLose
            // and the change quantity, which is converted to a string and passed to
            // DecimalUtil.formatDecimal with 2 and 4.
            holder.txvAmount.setText(context.getString(R.string.m_cash_s, record.getAddOrLose(), DecimalUtil.formatDecimal(String.valueOf(record.getChangeQuantity()), 2, 4)));
            // A log type of exactly 1 uses color_eb5c01; any other value, or null, uses
            // color_535252. The null check comes first so that intValue is never called on null.
            holder.txvAmount.setTextColor(ContextCompat.getColor(context, record.getLogType() != null && record.getLogType().intValue() == 1 ? R.color.color_eb5c01 : R.color.color_535252));
        }
    }

    @Override
    public void onLoadingShown() {
        notifyDataSetChanged();
    }

    @Override
    public void onNoDataShown() {
        // The icon and text are set before the redraw so that the placeholder appears with this
        // screen's content.
        setNoDataIcon(R.drawable.zhanwuxinxi);
        setNoDataText("暂无交易信息");
        notifyDataSetChanged();
    }

    @Override
    public void onErrorShown() {
        notifyDataSetChanged();
    }

    public void setRecords(List<TransactionRecordBean> records) {
        this.records.clear();
        // The old records are already cleared, so an empty or null result leaves no rows and
        // switches to the no-data state instead of appending.
        if (records != null && records.size() > 0) {
            addRecords(records);
        } else {
            showNoData();
        }
    }

    public void addRecords(List<TransactionRecordBean> records) {
        // A null list appends nothing but still triggers a redraw.
        if (records != null) {
            this.records.addAll(records);
        }
        notifyDataSetChanged();
    }

    public TransactionRecordBean getRecord(int position) {
        // Bounds check so that callers get null, not an exception, for positions outside the
        // record list.
        if (position >= 0 && position < getDataSize()) {
            return records.get(position);
        }
        return null;
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_transaction_record, parent, false);
        return new ViewHolder(itemView);
    }
}
