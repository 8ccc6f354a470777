/*
 * Lists the products of an order inside a fragment. setProducts replaces the adapter's own copy of
 * the list and asks for a full refresh. onCreateViewHolder inflates item_commodity_order into a
 * ButterKnife-bound ViewHolder, and onBindViewHolder fills its image, title, format, points and
 * quantity. The fragment supplies the inflation context, the Glide request scope and the string
 * resources, so rows can only be built while it is attached.
 */
package com.quararo.administrator.gysharedwater.act.mall.order.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.administrator.shawbevframe.util.DecimalUtil;
import com.quararo.administrator.gysharedwater.GlideApp;
import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.act.base.BaseFragment;
import com.quararo.administrator.gysharedwater.bean.OrderProductBean;

import java.util.ArrayList;
import java.util.List;

public class CommodityOrderDetailListAdapter extends RecyclerView.Adapter {
    /**
     * Used for inflation, for Glide and for getString. Inflation needs fragment.getContext() to
     * return a context.
     */
    public BaseFragment fragment;
    /**
     * The adapter's own list: setProducts copies elements into it, so later changes to the
     * caller's list show only after another setProducts.
     */
    private ArrayList<OrderProductBean> products = new ArrayList<>();

    public CommodityOrderDetailListAdapter(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates this ViewHolder type.
        fillHolder(((ViewHolder) holder), position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed for layout parameters with attachToRoot set to false, because
        // RecyclerView adds the row itself.
        return new ViewHolder(LayoutInflater.from(fragment.getContext()).inflate(R.layout.item_commodity_order, parent, false));
    }

    public OrderProductBean getProduct(int position) {
        // Throws IndexOutOfBoundsException for a position outside 0 to size-1.
        return products.get(position);
    }

    public void fillHolder(ViewHolder holder, int position) {
        OrderProductBean item = getProduct(position);

        // A null element leaves the holder's views as they were.
        if (item != null) {
            // The load is scoped to the fragment. A grey colour shows while loading, and a lighter
            // one shows if the load fails.
            GlideApp.with(fragment)
                    .load(item.getProductImg())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.color.color_d5d5d5)
                    .error(R.color.color_f7f7f7)
                    .into(holder.imvCommodityImg);
            holder.txvCommodityName.setText(item.getProductTitle());
            holder.txvCommodityFormat.setText(fragment.getString(R.string.commodity_format, item.getFormatName()));
            // The points value is formatted by DecimalUtil.formatDecimal with the arguments 2 and
            // 4.
            holder.txvIntegral.setText(DecimalUtil.formatDecimal(item.getIntegral().doubleValue(), 2, 4));
            // The quantity is turned into a String, because the commodity_num format receives it
            // as text.
            holder.txvCommodityNum.setText(fragment.getString(R.string.commodity_num, String.valueOf(item.getProductNum())));
        }
    }

    /**
     * Passing null leaves the list empty.
     */
    public void setProducts(List<OrderProductBean> items) {
        this.products.clear();

        if (items != null)
            this.products.addAll(items);

        // A whole-list refresh, since the contents are replaced as a whole.
        notifyDataSetChanged();
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imv_commodity_img)
        ImageView imvCommodityImg;
        @BindView(R.id.txv_commodity_name)
        TextView txvCommodityName;
        @BindView(R.id.txv_commodity_format)
        TextView txvCommodityFormat;
        @BindView(R.id.txv_integral)
        TextView txvIntegral;
        @BindView(R.id.txv_commodity_num)
        TextView txvCommodityNum;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
