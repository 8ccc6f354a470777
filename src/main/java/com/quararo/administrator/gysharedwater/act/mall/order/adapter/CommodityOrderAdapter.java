/*
 * Shows commodity orders in a RecyclerView and picks each row layout from the order's status: 0
 * gets a pay row, 1 a send row, 2 a receive row, and 3 an evaluate row only in evaluate mode.
 * Status 3 outside evaluate mode, and any other status, gets a send row. Data enters the orders
 * list through setData and appendData, and getDataSize, getOrder and every bind and click read
 * that list by adapter position. Multi-product rows fill a LinearLayout with one inflated view per
 * non-null product, while the evaluate row shows only the first product. Clicks either start a
 * detail, logistics or evaluate module through the host fragment, or report cancel and
 * confirm-receive to the registered OnOrderActionListener.
 */
package com.quararo.administrator.gysharedwater.act.mall.order.adapter;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.administrator.shawbevframe.adapter.StatusRecyclerAdapter;
import com.example.administrator.shawbevframe.util.DecimalUtil;
import com.quararo.administrator.gysharedwater.GlideApp;
import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.act.base.BaseFragment;
import com.quararo.administrator.gysharedwater.act.mall.order.CommodityOrderEvaluateActivity;
import com.quararo.administrator.gysharedwater.act.mall.order.LogisticsDetailActivity;
import com.quararo.administrator.gysharedwater.act.mall.order.frg.CommodityOrderDetailFragment;
import com.quararo.administrator.gysharedwater.bean.OrderCommodityBean;
import com.quararo.administrator.gysharedwater.bean.OrderProductBean;
import com.quararo.administrator.gysharedwater.json.GsonHelper;
import com.quararo.administrator.gysharedwater.wxapi.WXPayEntryActivity;

import java.util.ArrayList;
import java.util.List;

public class CommodityOrderAdapter extends StatusRecyclerAdapter {
    /**
     * Host fragment: it supplies strings, the Glide request scope, the context for inflating
     * product rows and the startModule calls that open other screens.
     */
    private BaseFragment fragment;
    /**
     * Backing list indexed by adapter position; the status callbacks, setData, appendData and
     * removeOrder all change it.
     */
    private ArrayList<OrderCommodityBean> orders = new ArrayList<>();
    private boolean evaluateMode = false;   //是否评价模式
    /**
     * Optional; while it is null, cancel and confirm-receive taps do nothing.
     */
    private OnOrderActionListener listener;

    public CommodityOrderAdapter(BaseFragment fragment) {
        this.fragment = fragment;
        setNoDataIcon(R.drawable.zhanwudingdaixinxi);
    }

    /**
     * The loading, error and no-data callbacks each drop the current orders and refresh, so the
     * data rows disappear while that state is reported.
     */
    @Override
    public void onLoadingShown() {
        orders.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onErrorShown() {
        orders.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onNoDataShown() {
        orders.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getDataSize() {
        return orders.size();
    }

    /**
     * Returns the order's status as the view type, which createDataViewHolder maps to a layout;
     * for example status 2 gives a receive row. A null entry gives 0, the pay layout.
     */
    @Override
    public int getDataViewType(int position) {
        OrderCommodityBean order = getOrder(position);
        if (order != null) {
            return order.getStatus();
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Status 3 depends on evaluateMode; any status outside 0 to 3 falls to default and uses
        // the send layout, so status 7 becomes a send row.
        switch (viewType) {
            case 0:
                // Inflated with attachToRoot false because RecyclerView adds the item view itself.
                holder = new PayViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_commodity_order_pay, parent, false));
                break;
            case 1:
                holder = new SendViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_commodity_order_wait_send, parent, false));
                break;
            case 2:
                holder = new ReceiveViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_commodity_order_wait_receive, parent, false));
                break;
            case 3:
                if (evaluateMode) {
                    holder = new EvaluateViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_commodity_order_wait_evaluate, parent, false));
                } else {
                    holder = new SendViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_commodity_order_wait_send, parent, false));
                }
                break;
            default:
                holder = new SendViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_commodity_order_wait_send, parent, false));
                break;
        }
        return holder;
    }

    /**
     * Binds by holder class rather than by view type, so it follows whatever layout
     * createDataViewHolder chose; a status-3 order outside evaluate mode is bound as a send row.
     */
    @Override
    public void bindDataViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        OrderCommodityBean order = getOrder(position);
        if (order != null) {
            if (viewHolder instanceof PayViewHolder) {
                PayViewHolder holder = (PayViewHolder) viewHolder;
                holder.txvSeriesName.setText(fragment.getString(R.string.device_order_number, order.getOrderNum()));
                holder.txvCommodityStatus.setText(order.getStatusText());
                holder.txvCommodityNum.setText(fragment.getString(R.string.have_commodity_num, String.valueOf(order.getTotalProducNum())));
                // getTotalIntegral must not return null here, since doubleValue is called on it
                // directly.
                holder.txvIntegral.setText(DecimalUtil.formatDecimal(order.getTotalIntegral().doubleValue(), 2, 4));
                List<OrderProductBean> products = order.getProductList();
                // Recycled holders still carry the previous order's product views, so the
                // container is emptied first; without this, products would pile up across binds.
                holder.lilCommodityList.removeAllViews();
                // A null product list leaves the container empty; null entries inside it are
                // skipped by addProductView.
                if (products != null) {
                    for (OrderProductBean product : products) {
                        addProductView(holder.lilCommodityList, product);
                    }
                }
            } else if (viewHolder instanceof SendViewHolder) {
                SendViewHolder holder = (SendViewHolder) viewHolder;
                holder.txvSeriesName.setText(fragment.getString(R.string.device_order_number, order.getOrderNum()));
                holder.txvCommodityStatus.setText(order.getStatusText());
                holder.txvCommodityNum.setText(fragment.getString(R.string.have_commodity_num, String.valueOf(order.getTotalProducNum())));
                holder.txvIntegral.setText(DecimalUtil.formatDecimal(order.getTotalIntegral().doubleValue(), 2, 4));
                List<OrderProductBean> products = order.getProductList();
                holder.lilCommodityList.removeAllViews();
                if (products != null) {
                    for (OrderProductBean product : products) {
                        addProductView(holder.lilCommodityList, product);
                    }
                }
            } else if (viewHolder instanceof ReceiveViewHolder) {
                ReceiveViewHolder holder = (ReceiveViewHolder) viewHolder;
                holder.txvSeriesName.setText(fragment.getString(R.string.device_order_number, order.getOrderNum()));
                holder.txvCommodityStatus.setText(order.getStatusText());
                holder.txvCommodityNum.setText(fragment.getString(R.string.have_commodity_num, String.valueOf(order.getTotalProducNum())));
                holder.txvIntegral.setText(DecimalUtil.formatDecimal(order.getTotalIntegral().doubleValue(), 2, 4));
                List<OrderProductBean> products = order.getProductList();
                holder.lilCommodityList.removeAllViews();
                if (products != null) {
                    for (OrderProductBean product : products) {
                        addProductView(holder.lilCommodityList, product);
                    }
                }
            } else if (viewHolder instanceof EvaluateViewHolder) {
                // The evaluate row displays only the first product; with an empty list or a null
                // first product the views are left untouched.
                List<OrderProductBean> products = order.getProductList();
                if (products != null && products.size() > 0) {
                    EvaluateViewHolder holder = (EvaluateViewHolder) viewHolder;
                    OrderProductBean product = products.get(0);
                    if (product != null) {
                        // Glide keeps both the source and the transformed image in the disk cache,
                        // and shows one color while loading and another on failure.
                        GlideApp.with(fragment).load(product.getProductImg()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.color.color_d5d5d5).error(R.color.color_f7f7f7).into(holder.imvCommodityImg);
                        holder.txvCommodityName.setText(product.getProductTitle());
                        holder.txvCommodityFormat.setText(fragment.getString(R.string.commodity_format, product.getFormatName()));
                        holder.txvIntegral.setText(DecimalUtil.formatDecimal(product.getIntegral().doubleValue(), 2, 4));
                        holder.txvCommodityNum.setText(fragment.getString(R.string.commodity_num, String.valueOf(product.getProductNum())));

                    }
                }
            }
        }
    }

    protected class PayViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.txv_series_name)
        TextView txvSeriesName;
        @BindView(R.id.txv_commodity_status)
        TextView txvCommodityStatus;
        @BindView(R.id.lil_commodity_list)
        LinearLayout lilCommodityList;
        @BindView(R.id.txv_commodity_num)
        TextView txvCommodityNum;
        @BindView(R.id.txv_integral)
        TextView txvIntegral;
        @BindView(R.id.txv_pay)
        TextView txvPay;
        @BindView(R.id.txv_order_cancel)
        TextView txvOrderCancel;

        public PayViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Makes a tap anywhere on the row call onClick with the item view, whose id matches no
            // case, so it takes the default branch.
            itemView.setOnClickListener(this);
        }

        @Override
        @OnClick({R.id.txv_pay, R.id.txv_order_cancel})
        public void onClick(View view) {
            // getAdapterPosition is NO_POSITION once the item has been removed or while adapter
            // changes await layout; the tap is dropped then rather than reading a wrong index.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            OrderCommodityBean order = getOrder(position);
            if (order != null) {
                switch (view.getId()) {
                    // Cancel is passed to the listener with the position and order id; the adapter
                    // does not remove the row itself, and removeOrder is available for that.
                    case R.id.txv_order_cancel:
                        if (listener != null) {
                            listener.onCancelOrder(position, order.getOrderId());
                        }
                        break;
                    // Reached by the pay button and by taps on the row itself; both open the order
                    // detail module with the order id under the key orderId.
                    default:
                        Bundle bundle = new Bundle();
                        bundle.putLong("orderId", order.getOrderId());
                        fragment.startModule(WXPayEntryActivity.class, CommodityOrderDetailFragment.class.getName(), bundle);
                        break;
                }
            }
        }
    }

    /**
     * Row for status 1, for status 3 outside evaluate mode and for any unknown status. Every
     * click, on the detail button or on the row, opens the order detail module.
     */
    protected class SendViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.txv_series_name)
        TextView txvSeriesName;
        @BindView(R.id.txv_commodity_status)
        TextView txvCommodityStatus;
        @BindView(R.id.lil_commodity_list)
        LinearLayout lilCommodityList;
        @BindView(R.id.txv_commodity_num)
        TextView txvCommodityNum;
        @BindView(R.id.txv_integral)
        TextView txvIntegral;
        @BindView(R.id.txv_detail)
        TextView txvDetail;

        public SendViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        @OnClick({R.id.txv_detail})
        public void onClick(View view) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            OrderCommodityBean order = getOrder(position);
            if (order != null) {
                Bundle bundle = new Bundle();
                bundle.putLong("orderId", order.getOrderId());
                fragment.startModule(WXPayEntryActivity.class, CommodityOrderDetailFragment.class.getName(), bundle);
            }
        }
    }

    /**
     * Row for status 3 in evaluate mode, showing a single product with an evaluate button.
     */
    protected class EvaluateViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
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
        @BindView(R.id.txv_evaluate)
        TextView txvEvaluate;

        public EvaluateViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        @OnClick({R.id.txv_evaluate})
        public void onClick(View view) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            OrderCommodityBean order = getOrder(position);
            if (order != null) {
                List<OrderProductBean> products = order.getProductList();
                // Without a non-null first product nothing happens, not even for a plain row tap.
                if (products != null && products.size() > 0) {
                    OrderProductBean product = products.get(0);
                    if (product != null) {
                        switch (view.getId()) {
                            case R.id.txv_evaluate:
                                Bundle bundle = new Bundle();
                                bundle.putLong("orderId", order.getOrderId());
                                // The product is turned into JSON with the shared Gson instance
                                // and stored under the key product next to orderId.
                                bundle.putString("product", GsonHelper.getInstance().toJson(product));
                                fragment.startModule(CommodityOrderEvaluateActivity.class, bundle);
                                break;
                            // Row taps land here because the item view's id is not txv_evaluate.
                            default:
                                Bundle bundle2 = new Bundle();
                                bundle2.putLong("orderId", order.getOrderId());
                                fragment.startModule(WXPayEntryActivity.class, CommodityOrderDetailFragment.class.getName(), bundle2);
                                break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Row for status 2 orders, with logistics and confirm-receive buttons; a tap on the row itself
     * falls to the default branch and opens the order detail.
     */
    protected class ReceiveViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.txv_series_name)
        TextView txvSeriesName;
        @BindView(R.id.txv_commodity_status)
        TextView txvCommodityStatus;
        @BindView(R.id.lil_commodity_list)
        LinearLayout lilCommodityList;
        @BindView(R.id.txv_commodity_num)
        TextView txvCommodityNum;
        @BindView(R.id.txv_integral)
        TextView txvIntegral;
        @BindView(R.id.txv_logistics)
        TextView txvLogistics;
        @BindView(R.id.txv_confirm_receive)
        TextView txvConfirmReceive;

        public ReceiveViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        @OnClick({R.id.txv_confirm_receive, R.id.txv_logistics})
        public void onClick(View view) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            OrderCommodityBean order = getOrder(position);
            if (order != null) {
                switch (view.getId()) {
                    case R.id.txv_confirm_receive:
                        if (listener != null) {
                            // Unlike cancel, only the position is reported, not the order id.
                            listener.onConfirmReceive(position);
                        }
                        break;
                    case R.id.txv_logistics:
                        Bundle bundle = new Bundle();
                        bundle.putLong("orderId", order.getOrderId());
                        // Opens the logistics screen for this order, again keyed by orderId.
                        fragment.startModule(LogisticsDetailActivity.class, bundle);
                        break;
                    default:
                        Bundle bundle2 = new Bundle();
                        bundle2.putLong("orderId", order.getOrderId());
                        fragment.startModule(WXPayEntryActivity.class, CommodityOrderDetailFragment.class.getName(), bundle2);
                        break;
                }
            }
        }
    }

    /**
     * Plain holder for one product view inside an order row's LinearLayout, not a RecyclerView
     * holder; constructing it also appends the view to the parent.
     */
    protected class ProductViewHolder {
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

        /**
         * Fields are bound before the view is added; addProductView keeps the holder only as a
         * local, so its fields are used just while that product is filled.
         */
        private ProductViewHolder(ViewGroup parent, View itemView) {
            ButterKnife.bind(this, itemView);
            parent.addView(itemView);
        }
    }

    /**
     * Replaces any earlier listener; passing null stops cancel and confirm-receive events.
     */
    public void setListener(OnOrderActionListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the whole list: it clears orders, then either appends the new entries, which
     * notifies, or switches to the no-data state for a null or empty list.
     */
    public void setData(List<OrderCommodityBean> list) {
        orders.clear();
        if (list != null && list.size() > 0) {
            appendData(list);
        } else {
            showNoData();
        }
    }

    /**
     * Takes effect only for holders created afterwards, since createDataViewHolder alone reads the
     * flag.
     */
    public void setEvaluateMode(boolean evaluate) {
        evaluateMode = evaluate;
    }

    /**
     * Adds to the end without clearing; a null list still triggers a full refresh.
     */
    public void appendData(List<OrderCommodityBean> list) {
        if (list != null) {
            orders.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Reads straight from the list, so a position outside 0 to size minus 1 throws
     * IndexOutOfBoundsException instead of returning null.
     */
    public OrderCommodityBean getOrder(int position) {
        return orders.get(position);
    }

    /**
     * Removes the row holding the order with the same id; nothing when the list no longer holds it.
     */
    public void removeOrder(OrderCommodityBean order) {
        // order != null is part of the loop condition, so a null argument skips the loop. Ids are
        // compared as strings: ids 15 and 15 both become "15" and match. Only the first match is
        // removed.
        for (int i = 0; order != null && i < getDataSize(); i++) {
            if (String.valueOf(order.getOrderId()).equals(String.valueOf(orders.get(i).getOrderId()))) {
                removeOrder(i);
                return;
            }
        }
    }

    /**
     * Notifies the removal and drops the entry. It then enters the no-data state when the list is
     * empty, or makes the following rows rebind against their shifted positions. Removing position
     * 2 from 5 orders leaves 4 and refreshes positions 2 and 3.
     */
    public void removeOrder(int position) {
        notifyItemRemoved(position);
        orders.remove(position);
        if (getDataSize() <= 0) {
            showNoData();
        } else {
            notifyItemRangeChanged(position, getDataSize() - position);
        }
    }

    /**
     * Callbacks for actions the adapter leaves to its owner; both receive the adapter position at
     * the time of the tap.
     */
    public interface OnOrderActionListener {
        void onConfirmReceive(int position);

        void onCancelOrder(int position, long orderid);
    }

    /**
     * Inflates one product row into parent and fills it; a null product adds nothing. It runs once
     * per product each time an order row is bound, right after the container has been emptied.
     */
    private void addProductView(ViewGroup parent, OrderProductBean product) {
        if (product != null) {
            // Inflated with attachToRoot false and then added by the ProductViewHolder
            // constructor, so the layout params come from parent without attaching twice.
            ProductViewHolder holder = new ProductViewHolder(parent, LayoutInflater.from(fragment.getContext()).inflate(R.layout.item_commodity_order, parent, false));
            GlideApp.with(fragment).load(product.getProductImg()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.color.color_d5d5d5).error(R.color.color_f7f7f7).into(holder.imvCommodityImg);
            holder.txvCommodityName.setText(product.getProductTitle());
            holder.txvCommodityFormat.setText(fragment.getString(R.string.commodity_format, product.getFormatName()));
            // The product's integral must not be null, since doubleValue is called on it directly.
            holder.txvIntegral.setText(DecimalUtil.formatDecimal(product.getIntegral().doubleValue(), 2, 4));
            holder.txvCommodityNum.setText(fragment.getString(R.string.commodity_num, String.valueOf(product.getProductNum())));
        }
    }
}
