/*
 * Shows commodity search results on top of StatusRecyclerAdapter. The four data overrides report
 * the list size, a single view type, and how to create and bind rows. setItems replaces the
 * results or switches to the no-data state when nothing came back. addItems appends a further
 * page. Each of the loading, no-data and error callbacks empties the list, so a state screen never
 * sits beside old results. A row click reports the product id.
 */
package com.quararo.administrator.gysharedwater.act.mall.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.administrator.shawbevframe.adapter.StatusRecyclerAdapter;
import com.example.administrator.shawbevframe.util.DecimalUtil;
import com.quararo.administrator.gysharedwater.GlideApp;
import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.bean.CommodityBean;

import java.util.ArrayList;
import java.util.List;

public class SearchResultAdapter extends StatusRecyclerAdapter {

    private ArrayList<CommodityBean> items = new ArrayList<>();
    /**
     * Taken from the parent each time a holder is created and reused by bindItem for Glide.
     * Binding therefore relies on at least one holder having been created first.
     */
    private Context context;

    private OnCommodityClickListener listener;

    public interface OnCommodityClickListener {
        void onCommodityClick(Long productId);
    }

    protected class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.imv_commodity_img)
        ImageView imvCommodityImg;
        @BindView(R.id.txv_commodity_name)
        TextView txvCommodityName;
        @BindView(R.id.txv_integral)
        TextView txvIntegral;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // getItem has no bound check, so the position is tested against the list here. A
            // position at or past the size gives no callback instead of throwing.
            if (position == RecyclerView.NO_POSITION || position >= items.size()) {
                return;
            }
            CommodityBean bean = getItem(position);
            if (listener != null && bean != null) {
                listener.onCommodityClick(bean.getProductId());
            }
        }
    }

    @Override
    public int getDataSize() {
        return items.size();
    }

    @Override
    public int getDataViewType(int position) {
        // Every data row uses the same layout, so one type value is enough.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void bindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mall_search_result, parent, false));
    }

    public CommodityBean getItem(int position) {
        return items.get(position);
    }

    public void bindItem(ViewHolder holder, int position) {
        CommodityBean bean = getItem(position);
        if (bean != null) {
            holder.txvCommodityName.setText(bean.getProductTitle());
            String integral = DecimalUtil.formatDecimal(String.valueOf(bean.getIntegral()), 2, 4, "积分");
            holder.txvIntegral.setText(integral);
            // Placeholder and error both use the same flat colour, so an image that is still
            // loading and one that failed look alike.
            GlideApp.with(context)
                    .load(bean.getListImg())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.color.color_f7f7f7)
                    .error(R.color.color_f7f7f7)
                    .into(holder.imvCommodityImg);
        }
    }

    public void setOnCommodityClickListener(OnCommodityClickListener listener) {
        this.listener = listener;
    }

    public void setItems(List<CommodityBean> data){
        items.clear();
        // A null or empty result does not notify; it calls showNoData instead of drawing rows.
        if (data != null && data.size() > 0) {
            items.addAll(data);
            notifyDataSetChanged();
        } else {
            showNoData();
        }
    }

    /**
     * Appends without clearing, for later pages. A null page only triggers a redraw.
     */
    public void addItems(List<CommodityBean> data){
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onLoadingShown() {
        // Clearing here makes getDataSize report 0 while the loading state shows.
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onNoDataShown() {
        // The list is emptied here too, so no stale rows remain under the no-data state.
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onErrorShown() {
        // On error the list is emptied as well; results must be loaded again through setItems.
        items.clear();
        notifyDataSetChanged();
    }
}
