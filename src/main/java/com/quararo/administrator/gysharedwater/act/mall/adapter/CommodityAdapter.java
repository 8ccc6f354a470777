/*
 * Lists mall commodities in a StatusRecyclerAdapter, with each row showing an image, a title and
 * an integral price. setItems replaces the data and calls showNoData for an empty or null list,
 * while addItems appends pages. Tapping a row opens CommodityDetailActivity, through the owning
 * fragment, with that row's productId. Any loading, error or no-data state empties the list.
 */
package com.quararo.administrator.gysharedwater.act.mall.adapter;

import android.os.Bundle;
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
import com.quararo.administrator.gysharedwater.act.base.BaseFragment;
import com.quararo.administrator.gysharedwater.act.mall.CommodityDetailActivity;
import com.quararo.administrator.gysharedwater.bean.CommodityBean;

import java.util.ArrayList;
import java.util.List;

public class CommodityAdapter extends StatusRecyclerAdapter {

    private ArrayList<CommodityBean> items = new ArrayList<>();
    /**
     * Used both as the Glide lifecycle owner for row images and to start the detail screen.
     */
    private BaseFragment fragment;

    public CommodityAdapter(BaseFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Returns null for an out-of-range position, such as -1 from a detached holder, so binding and
     * click handling skip it instead of throwing.
     */
    public CommodityBean getItem(int position) {
        if (position >= 0 && position < getDataSize()) {
            return items.get(position);
        }
        return null;
    }

    /**
     * The old data is cleared first in both branches. A null or empty list triggers showNoData,
     * not a plain refresh.
     */
    public void setItems(List<CommodityBean> commodityArray) {
        items.clear();
        if (commodityArray != null && commodityArray.size() > 0) {
            items.addAll(commodityArray);
            notifyDataSetChanged();
        } else {
            showNoData();
        }
    }

    /**
     * A null page adds nothing but still notifies, so the list is redrawn.
     */
    public void addItems(List<CommodityBean> commodityArray) {
        if (commodityArray != null) {
            this.items.addAll(commodityArray);
        }
        notifyDataSetChanged();
    }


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
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void bindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }
    public void bindItem(ViewHolder holder, int position) {
        CommodityBean commodity = getItem(position);
        if (commodity != null) {
            GlideApp.with(fragment)
                    .load(commodity.getListImg())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.color.color_f7f7f7)
                    .error(R.color.color_f7f7f7)
                    .into(holder.imvCommodityImg);
            holder.txvCommodityName.setText(commodity.getProductTitle());
            // The integral is turned into a string and passed with the "积分" suffix to
            // formatDecimal for display.
            String interText = DecimalUtil.formatDecimal(String.valueOf(commodity.getIntegral()), 2,4,"积分");
            holder.txvCommodityInter.setText(interText);
        }
    }
    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_mall_commodity, parent, false));
    }

    protected class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.imv_commodity_img)
        ImageView imvCommodityImg;
        @BindView(R.id.txv_commodity_name)
        TextView txvCommodityName;
        @BindView(R.id.txv_commodity_inter)
        TextView txvCommodityInter;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        /**
         * Looks up the row by its current adapter position at tap time, and does nothing if that
         * position no longer maps to an item.
         */
        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            CommodityBean commodity = getItem(position);
            if (commodity != null) {
                Bundle params = new Bundle();
                params.putLong("productId", commodity.getProductId());
                fragment.startModule(CommodityDetailActivity.class, params);
            }
        }
    }

    /**
     * Clearing here means a later addItems appends onto an empty list, not onto stale rows.
     */
    @Override
    public void onLoadingShown() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onErrorShown() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onNoDataShown() {
        items.clear();
        notifyDataSetChanged();
    }


}
