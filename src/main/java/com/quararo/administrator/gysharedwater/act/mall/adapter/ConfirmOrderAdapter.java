/*
 * Shows the lines of an order under confirmation and lets the user change each line's quantity
 * with plus and minus buttons. A click goes to setProductNum, which writes the new count into the
 * bean, redraws the list, and sends new totals to the listener. toJson turns the current lines
 * into format id and quantity pairs for order submission.
 */
package com.quararo.administrator.gysharedwater.act.mall.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.administrator.shawbevframe.util.DecimalUtil;
import com.example.administrator.shawbevframe.util.span.SpanUtil;
import com.quararo.administrator.gysharedwater.GlideApp;
import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.act.base.BaseFragment;
import com.quararo.administrator.gysharedwater.bean.CommodityOrderBean;
import com.quararo.administrator.gysharedwater.bean.ProductBean;
import com.quararo.administrator.gysharedwater.json.GsonHelper;

import java.util.ArrayList;
import java.util.List;

public class ConfirmOrderAdapter extends RecyclerView.Adapter {
    private BaseFragment fragment;
    private ArrayList<CommodityOrderBean> items = new ArrayList<>();

    public ConfirmOrderAdapter(BaseFragment fragment) {
        super();
        this.fragment = fragment;
    }

    protected class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.imv_shopping_img)
        ImageView imvShoppingImg;
        @BindView(R.id.txv_commodity_name)
        TextView txvCommodityName;
        @BindView(R.id.txv_commodity_format)
        TextView txvCommodityFormat;
        @BindView(R.id.txv_integral)
        TextView txvIntegral;
        @BindView(R.id.imb_less)
        ImageButton imbLess;
        @BindView(R.id.txv_num)
        TextView txvNum;
        @BindView(R.id.imb_add)
        ImageButton imbAdd;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.imb_add, R.id.imb_less})
        @Override
        public void onClick(View v) {
            // NO_POSITION (-1) makes getItem return null, and the bean check below then ignores
            // the click.
            int position = getAdapterPosition();
            CommodityOrderBean bean = getItem(position);
            switch (v.getId()) {
                case R.id.imb_add:
                    // Quantities change only while a listener is set, so the totals shown
                    // elsewhere can't fall out of step.
                    if (listener != null && bean != null) {
                        setProductNum(position, bean.getProductNum() + 1);
                    }
                    break;
                case R.id.imb_less:
                    // Minus stops at 1, so a line can't reach zero this way.
                    if (listener != null && bean != null && bean.getProductNum() > 1) {
                        setProductNum(position, bean.getProductNum() - 1);
                    }
                    break;
            }
        }
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_confrim_order, parent, false);
        return new ViewHolder(itemView);
    }

    public CommodityOrderBean getItem(int position) {
        if (position >= 0 && position < getItemCount()) {
            return items.get(position);
        }
        return null;
    }

    public String toJson() {
        List<ProductBean> productBeans = new ArrayList<>();
        for (CommodityOrderBean bean : items) {
            if (bean != null) {
                ProductBean productBean = new ProductBean();
                productBean.setNum(bean.getProductNum());
                productBean.setFormatId(bean.getFormatId());
                productBeans.add(productBean);
            }
        }
        // Null lines are skipped, and null is returned, not an empty JSON array, when no lines
        // remain.
        return productBeans.size() > 0 ? GsonHelper.getInstance().toJson(productBeans) : null;
    }

    public void setProductNum(int position, int productNum) {
        CommodityOrderBean bean = getItem(position);
        // There is no null check here, so the position must be valid; the click handler checks
        // this before calling.
        bean.setProductNum(productNum);
        notifyDataSetChanged();
        if (listener != null) {
            double totalIntegral = 0;
            int total = 0;
            // Totals are summed again over all lines each time rather than adjusted by the
            // difference. With quantities 2 and 3, total is 5, and totalIntegral is the sum of
            // each line's getCurIntegral().
            for (CommodityOrderBean beans : items) {
                if (beans != null) {
                    totalIntegral += beans.getCurIntegral();
                    total += beans.getProductNum();
                }
            }
            listener.onTotalChanged(total, totalIntegral);
        }
    }

    public void bindHolder(ViewHolder holder, int position) {
        CommodityOrderBean bean = getItem(position);
        if (bean != null) {
            GlideApp.with(fragment)
                    .load(bean.getProductImg())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.color.color_f7f7f7)
                    .error(R.color.color_f7f7f7)
                    .into(holder.imvShoppingImg);

            holder.txvCommodityName.setText(bean.getProductTitle());
            holder.txvCommodityFormat.setText(fragment.getString(R.string.commodity_format, bean.getFormatName()));
            holder.txvNum.setText(String.valueOf(bean.getProductNum()));

            String need_integral = DecimalUtil.formatDecimal(String.valueOf(bean.getIntegral()), 2, 4);
            String integral = fragment.getString(R.string.need_integral, need_integral);
            // Only the formatted amount inside the sentence is shown in the accent color.
            holder.txvIntegral.setText(SpanUtil.highlight(integral, need_integral,
                    ContextCompat.getColor(fragment.getContext(), R.color.color_ff6c14)));
        }
    }

    public void setListener(OnTotalChangedListener listener) {
        this.listener = listener;
    }

    private OnTotalChangedListener listener;

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnTotalChangedListener {
        void onTotalChanged(int total, double totalIntegral);
    }

    public void setItems(List<CommodityOrderBean> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        notifyItemRemoved(position);
        items.remove(position);
        // Rows after the removed one have moved up by one index, so they are rebound to show their
        // new position's data. There is no bounds check: a bad position makes items.remove throw.
        notifyItemRangeChanged(position, getItemCount() - position);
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
