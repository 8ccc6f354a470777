/*
 * Shows a list of recharge amount strings with a fixed extra entry at the end, and allows at most
 * one selected row. setAmounts replaces the list and always appends that entry. A tap goes through
 * ViewHolder.onClick to selectItem, which records the position, redraws the list so that
 * bindAmount marks each row's container as selected or not, and then passes the position and its
 * string to the listener.
 */
package com.quararo.administrator.gysharedwater.act.account.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quararo.administrator.gysharedwater.R;

import java.util.ArrayList;
import java.util.List;

public class RechargeAmountAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<String> items = new ArrayList<>();
    /**
     * Positions marked true; selectItem clears it before each put, so at most one position is ever
     * true. setAmounts does not clear it, so a selection stays at the same index after the list is
     * replaced.
     */
    private SparseBooleanArray selectedPositions = new SparseBooleanArray();

    public OnAmountSelectedListener listener;

    public interface OnAmountSelectedListener {
        void onAmountSelected(int position, String amount);
    }

    protected class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.txv_amount)
        TextView txvAmount;

        @BindView(R.id.rel_recharge_amount)
        RelativeLayout relRechargeAmount;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int pos = getAdapterPosition();
            // A holder whose item has been removed, or whose position is not yet known after a
            // data change, reports NO_POSITION; such taps are ignored rather than passed to
            // getItem.
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            selectItem(pos);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recharge_amount, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindAmount((ViewHolder) holder, position);
    }

    public void bindAmount(ViewHolder holder, int position) {
        holder.txvAmount.setText(getItem(position));
        // Positions absent from the array default to false, so every row except the chosen one
        // shows as unselected.
        holder.relRechargeAmount.setSelected(selectedPositions.get(position, false));
    }

    public String getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setListener(OnAmountSelectedListener listener) {
        this.listener = listener;
    }

    public void setAmounts(List<String> amounts) {
        items.clear();
        if (amounts != null) {
            items.addAll(amounts);
        }
        // The fixed entry is added even for a null or empty input; for example, ["10","20"] gives
        // three items with the extra entry at index 2, and null gives only that entry.
        items.add("其他金额");
        notifyDataSetChanged();
    }

    public void selectItem(int pos) {
        selectedPositions.clear();
        selectedPositions.put(pos, true);
        // The whole list is redrawn because the previously selected position is lost once the
        // array is cleared; the listener is then told the position and the string stored there.
        notifyDataSetChanged();
        if (listener != null) {
            listener.onAmountSelected(pos, getItem(pos));
        }
    }
}
