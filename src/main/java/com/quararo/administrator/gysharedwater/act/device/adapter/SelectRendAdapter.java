/*
 * Shows rental options as rows with a name, a service fee, a deposit and, when discounted, a
 * struck-through original price, and keeps one row chosen. setRents replaces the list and
 * preselects the first entry. Tapping a row calls selectPosition, which keeps only that position
 * in selectedPositions and rebinds all rows, so the xuanzhongde icon on tvArrow follows the
 * choice. getSelectedRent returns the chosen RentBean, or null.
 */
package com.quararo.administrator.gysharedwater.act.device.adapter;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.act.base.BaseDialog;
import com.quararo.administrator.gysharedwater.bean.RentBean;

import java.util.ArrayList;
import java.util.List;

public class SelectRendAdapter extends RecyclerView.Adapter<SelectRendAdapter.ViewHolder>{

    private BaseDialog dialog;

    private ArrayList<RentBean> rents  = new ArrayList<>();
    /**
     * Maps row positions to true. setRents and selectPosition keep at most one key, so keyAt(0) in
     * getSelectedRent is the current choice.
     */
    private SparseBooleanArray selectedPositions = new SparseBooleanArray();


    public SelectRendAdapter(BaseDialog dialog){
        this.dialog = dialog;
    }


    protected class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        @BindView(R.id.txv_device_name)
        TextView txvDeviceName;
        @BindView(R.id.tv_price)
        TextView txvPrice;
        @BindView(R.id.tv_original_price)
        TextView txvOriginalPrice;
        @BindView(R.id.tv_deposit_price)
        TextView txvDepositPrice;
        @BindView(R.id.tv_arrow)
        TextView tvArrow;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // A NO_POSITION (-1) tap is ignored.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            selectPosition(position);
        }
    }

    @Override
    public SelectRendAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        return createItemViewHolder(parent, viewType);
    }

    public SelectRendAdapter.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false, since the RecyclerView attaches it.
        return new SelectRendAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_rent, parent, false));
    }


    public RentBean getSelectedRent(){
        if (selectedPositions.size() == 0) {
            return null;
        }
        int position = selectedPositions.keyAt(0);
        return getRent(position);
    }

    public RentBean getRent(int position){
        // Returns null for indexes outside rents, which covers getSelectedRent and binding.
        if (position < 0 || position >= getItemCount()) {
            return null;
        }
        return rents.get(position);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindItemViewHolder(holder, position);
    }

    public void bindItemViewHolder(ViewHolder holder, int position){
        RentBean rent = getRent(position);

        if (rent != null){
            holder.txvDepositPrice.setText("押金: ¥" + rent.getDepositPrice());
            // The original price shows only when it differs from the sell price. For example,
            // original 100 and sell 80 give 20, so the struck price appears; 80 and 80 give 0, so
            // it is hidden.
            if (rent.getOriginalPrice() - rent.getSellPrice() != 0)
            {
                holder.txvOriginalPrice.setText("原价: ¥" + rent.getOriginalPrice());
                // OR-ing in the flag keeps the paint flags already set on the view.
                holder.txvOriginalPrice.setPaintFlags(holder.txvOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                holder.txvOriginalPrice.setVisibility(View. VISIBLE);
            }
            else
            {
                // INVISIBLE keeps the view's space, so rows with and without a discount keep the
                // same layout.
                holder.txvOriginalPrice.setVisibility(View. INVISIBLE);
            }
            holder.txvPrice.setText("服务费: ¥" + rent.getSellPrice());
            // Concatenating with "" makes a null option name render as the text null instead of
            // failing.
            holder.txvDeviceName.setText(""+rent.getOptionsName());

            // A drawable id of 0 clears the icon on a recycled row that is not selected.
            holder.tvArrow.setCompoundDrawablesWithIntrinsicBounds(0, 0, selectedPositions.get(position, false) ? R.drawable.xuanzhongde : 0, 0);
        }
    }


    public void setRents(List<RentBean> rents) {
        selectedPositions.clear();
        this.rents.clear();
        if (rents != null && rents.size() > 0) {
            // A non-empty list preselects position 0. A null or empty list leaves no selection, so
            // getSelectedRent returns null.
            selectedPositions.put(0, true);
            this.rents.addAll(rents);
        }
        notifyDataSetChanged();
    }

    public void selectPosition(int position) {
        selectedPositions.clear();
        selectedPositions.put(position, true);
        // Rebinding every row removes the icon from the previously chosen row.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return rents.size();
    }
}
