/*
 * Shows a list of rule strings in a RecyclerView, one AlignAtTextView row per string.
 * onCreateViewHolder and onBindViewHolder pass straight through to createRuleHolder and
 * bindViewHolder. setItems replaces the whole list and redraws every row.
 */
package com.quararo.administrator.gysharedwater.act.account.wallet.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.shawbevframe.controls.AlignAtTextView;
import com.quararo.administrator.gysharedwater.R;

import java.util.ArrayList;
import java.util.List;

public class IntegralRuleAdapter extends RecyclerView.Adapter {
    private ArrayList<String> items = new ArrayList<>();

    public ViewHolder createRuleHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tergral_rule, parent, false));
    }

    public String getItem(int position) {
        return items.get(position);
    }

    public void bindViewHolder(ViewHolder viewHolder, int position) {
        viewHolder.txvTableRule.setText(getItem(position));
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list are
     * not seen; passing null leaves zero rows.
     */
    public void setItems(List<String> items) {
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
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only returns this adapter's ViewHolder.
        final ViewHolder _viewHolder = (ViewHolder)viewHolder;
        bindViewHolder(_viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createRuleHolder(parent, viewType);
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txv_table_rule)
        AlignAtTextView txvTableRule;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills txvTableRule from the inflated item_tergral_rule layout; ButterKnife throws if
            // that view is missing.
            ButterKnife.bind(this, itemView);
        }
    }
}
