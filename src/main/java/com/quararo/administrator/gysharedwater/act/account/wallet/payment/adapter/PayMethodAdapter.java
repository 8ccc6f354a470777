/*
 * Supplies the rows of the payment method list and tracks a single selected row. loadItems fills a
 * fixed set of items for a given type and selects the first one. Tapping a row moves the
 * selection, and every change rebinds all rows so each shows a checked or unchecked marker.
 * getSelectedItem lets the owning dialog read the current choice.
 */
package com.quararo.administrator.gysharedwater.act.account.wallet.payment.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.act.account.wallet.payment.model.PayMethodItem;

import java.util.ArrayList;

public class PayMethodAdapter extends RecyclerView.Adapter<PayMethodAdapter.ViewHolder> {
    private ArrayList<PayMethodItem> items = new ArrayList<>();
    /**
     * Used as a set of selected positions; selectPosition keeps exactly one key in it.
     */
    private SparseBooleanArray selectedPositions = new SparseBooleanArray();

    /**
     * Clearing before the put keeps only one row selected. notifyDataSetChanged is needed because
     * the previously selected row must also redraw its marker.
     */
    private void selectPosition(int position) {
        selectedPositions.clear();
        selectedPositions.put(position, true);
        notifyDataSetChanged();
    }

    public PayMethodItem getSelectedItem() {
        // Index 0 holds the one selected position. getItem turns a position outside the list into
        // null.
        return getItem(selectedPositions.keyAt(0));
    }

    /**
     * Returns null for negative positions and for positions at or past the item count, e.g.
     * position 2 with two items.
     */
    public PayMethodItem getItem(int position) {
        if (position >= 0 && position < getItemCount()) {
            return items.get(position);
        }
        return null;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pay_method, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    public void bindHolder(ViewHolder holder, int position) {
        PayMethodItem item = getItem(position);
        if (item != null) {
            holder.txvPaymentMethod.setText(item.getName());
            // The left drawable is the method's icon and the right drawable is the selection
            // marker. For example, right after loadItems, row 0 shows xuanzhong_e and every other
            // row shows weixuanzhong_e.
            holder.txvPaymentMethod.setCompoundDrawablesWithIntrinsicBounds(item.getIconRes(),0, selectedPositions.get(position,false) ? R.drawable.xuanzhong_e : R.drawable.weixuanzhong_e,0);
        }
    }

    public void loadItems(int type) {
        // The list is rebuilt from scratch. The third constructor argument is the pay type
        // reported on confirm; for example, type 2 gives four rows with pay types 5, 1, 4 and 2.
        items.clear();
        switch (type) {
            case 0:
                items.add(new PayMethodItem("支付宝", R.drawable.zhifubao_zhifu, 5));
                items.add(new PayMethodItem("微信", R.drawable.weixin_zhifu, 4));
                break;
            case 1:
                items.add(new PayMethodItem("支付宝支付",  R.drawable.zhifubao_zhifu, 5));
                items.add(new PayMethodItem("余额支付",  R.drawable.qianbaoyu_e, 1));
                items.add(new PayMethodItem("微信支付",  R.drawable.weixin_zhifu, 4));
                break;
            case 2:
                items.add(new PayMethodItem("支付宝支付",  R.drawable.zhifubao_zhifu, 5));
                items.add(new PayMethodItem("余额支付",  R.drawable.qianbaoyu_e, 1));
                items.add(new PayMethodItem("微信支付",  R.drawable.weixin_zhifu, 4));
                items.add(new PayMethodItem("重消账户",  R.drawable.chongxiaozhanghao_zhifu, 2));
                break;
        }
        // The selection resets to row 0 on every load, even for an unknown type that leaves no
        // rows.
        selectPosition(0);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    protected class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.txv_payment_method)
        TextView txvPaymentMethod;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns -1 for a holder without a current position; that tap is
            // ignored and the selection is kept.
            int position = this.getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // Calls the enclosing adapter's selectPosition, which replaces the old selection and
            // refreshes every row.
            selectPosition(position);
        }
    }
}
