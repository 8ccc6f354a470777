/*
 * Lists a product's formats as tappable chips with single selection, and reports each choice to a
 * listener. The selected position lives in a SparseBooleanArray that holds at most one entry;
 * every change redraws all rows so the old chip loses its selected state. Loading a non-empty list
 * selects the first format at once. getItemWidth measures a chip's label so the caller can lay out
 * chips by width.
 */
package com.quararo.administrator.gysharedwater.act.mall.adapter;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.shawbevframe.util.DecimalUtil;
import com.example.administrator.shawbevframe.util.StringUtils;
import com.example.administrator.shawbevframe.frg.ModuleDialogFragment;
import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.bean.CommodityFormatBean;

import java.util.ArrayList;
import java.util.List;

public class CommodityFormatAdapter extends RecyclerView.Adapter {
    private ModuleDialogFragment fragment;

    private ArrayList<CommodityFormatBean> items = new ArrayList<>();
    /**
     * Keyed by adapter position, so it must be cleared whenever the items are replaced.
     */
    private SparseBooleanArray selected = new SparseBooleanArray();
    private Paint paint;

    public CommodityFormatAdapter(ModuleDialogFragment fragment) {
        super();
        this.fragment = fragment;

    }

    protected class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.txv_format)
        TextView txvFormat;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // A click can arrive while the row is being removed or rebound, and then there is no
            // valid position to select.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            selectPosition(position);
        }
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_commodity_format, parent, false);
        return new ViewHolder(itemView);
    }

    public CommodityFormatBean getItem(int position) {
        if (position >= 0 && position < getItemCount()) {
            return items.get(position);
        }
        return null;
    }

    private void selectPosition(int position) {
        selected.clear();
        selected.put(position, true);
        // A full refresh is needed because both the newly selected row and the previously selected
        // row change their look.
        notifyDataSetChanged();
        if (listener != null) {
            listener.onSelected(getItem(position));
        }
    }

    public void bindHolder(ViewHolder holder, int position) {
        CommodityFormatBean bean = getItem(position);
        if (bean != null) {
            holder.txvFormat.setText(bean.getFormatName());
        }
        // Rows without a format name are hidden rather than shown as empty chips.
        holder.txvFormat.setVisibility((bean != null && StringUtils.isNotEmpty(bean.getFormatName())) ? View.VISIBLE : View.GONE);
        // setSelected drives the chip's selected drawable and text state for the one chosen
        // position.
        holder.txvFormat.setSelected(selected.get(position, false));
    }

    public OnFormatSelectedListener listener;

    public void setListener(OnFormatSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnFormatSelectedListener {
        void onSelected(CommodityFormatBean bean);
    }

    public void setItems(List<CommodityFormatBean> items) {
        this.items.clear();
        selected.clear();
        if (items != null && items.size() > 0) {
            this.items.addAll(items);
            // selectPosition also notifies the list and the listener, so a listener must be set
            // before setItems or it misses the first selection.
            selectPosition(0);
        } else {
            // The else branch needs its own refresh, since no selection happens to trigger one.
            notifyDataSetChanged();
        }
    }

    private float measureTextWidth(String text) {
        if (paint == null) {
            paint = new Paint();
            // The Paint is created once on the first call, with the chip's text size, and reused
            // after that.
            paint.setTextSize(fragment.getResources().getDimensionPixelSize(R.dimen.dimen_13sp));
        }
        return paint.measureText(text);
    }

    // rounded text width plus the item's horizontal padding
    public float getItemWidth(int position) {
        CommodityFormatBean bean = getItem(position);
        if (bean != null && !StringUtils.isEmpty(bean.getFormatName())) {
            // The formatted width is parsed back with Integer.valueOf, so it must be a plain whole
            // number. If the label measures about 58 px and 40dp is 120 px, the chip is 178 px
            // wide; a missing or empty name gives 0.
            return Integer.valueOf(DecimalUtil.formatDecimal(String.valueOf(measureTextWidth(bean.getFormatName())), 0, 0, "")) + fragment.getResources().getDimension(R.dimen.dimen_40dp);
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
