/*
 * Lists reserve orders as rows inside a StatusRecyclerAdapter and reports the order id of a tapped
 * row to an OnOrderSelectedListener. The base class calls the data hooks here to count, create and
 * bind rows. setOrders either appends through addOrders or calls showNoData. The loading, no-data
 * and error callbacks each empty the list and refresh. Bound rows read the Context captured when a
 * holder was created.
 */
package com.quararo.administrator.gysharedwater.act.device.adapter;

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
import com.quararo.administrator.gysharedwater.GlideApp;
import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.bean.ReserveOrderListBean;

import java.util.ArrayList;
import java.util.List;

public class SelectedOrderNoAdapter extends StatusRecyclerAdapter{
    private ArrayList<ReserveOrderListBean> orders = new ArrayList<>();
    private Context context;
    /**
     * Can also be set through setListener. While it is null, taps are ignored.
     */
    public OnOrderSelectedListener listener;

    @Override
    public int getDataSize(){
        return orders.size();
    }

    @Override
    public int getDataViewType(int position){
        // Every data row uses the same view type.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void bindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createDataViewHolder only builds this class's ViewHolder.
        bindItemViewHolder((SelectedOrderNoAdapter.ViewHolder)holder, position);
    }

    public void bindItemViewHolder(ViewHolder holder, int position){
        ReserveOrderListBean bean = getOrder(position);

        if (bean != null){
            // The order number is turned into text and inserted into the device_order_number
            // string resource.
            holder.txvDeviceNumber.setText(context.getString(R.string.device_order_number, String.valueOf(bean.getOrderNum())));
            GlideApp.with(context).load(bean.getModelImg()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.color.color_f7f7f7).error(R.color.color_f7f7f7).into(holder.imvDeviceImg);
            holder.txvDeviceName.setText(bean.getModelName());
            holder.txvDeviceModel.setText(bean.getBrandsName());
        }
    }

    public void setListener(OnOrderSelectedListener listener) {
        this.listener = listener;
    }

    public void setOrders(List<ReserveOrderListBean> orders) {
        this.orders.clear();
        // A non-empty list goes to addOrders, which appends and refreshes. A null or empty list is
        // passed to the base class through showNoData.
        if (orders != null && orders.size() > 0) {
            addOrders(orders);
        }else{
            showNoData();
        }
    }

    protected class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        @BindView(R.id.txv_device_number)
        TextView txvDeviceNumber;
        @BindView(R.id.imv_device_img)
        ImageView imvDeviceImg;
        @BindView(R.id.txv_device_name)
        TextView txvDeviceName;
        @BindView(R.id.txv_device_model)
        TextView txvDeviceModel;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            // A tap while the position is unresolved (-1) is dropped.
            if (position == RecyclerView.NO_POSITION) return;
            ReserveOrderListBean bean = getOrder(position);

            // With no listener or a null bean, the tap does nothing.
            if (listener != null && bean != null)
                listener.onOrderSelected(bean.getOrderId());
        }
    }

    public SelectedOrderNoAdapter.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Stored for bindItemViewHolder, which needs it for the string resource and the Glide
        // request.
        context = parent.getContext();
        return new SelectedOrderNoAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_order_no, parent, false));
    }

    @Override
    public void onLoadingShown() {

        // Old orders are dropped and the rows refreshed when the loading state is entered.
        orders.clear();
        notifyDataSetChanged();
    }

    public void addOrders(List<ReserveOrderListBean> orders) {
        // A null list changes nothing. A non-null list is appended without clearing, so repeated
        // calls accumulate.
        if (orders != null) {
            this.orders.addAll(orders);
            notifyDataSetChanged();
        }
    }

    @Override
    public void onNoDataShown() {
        orders.clear();
        notifyDataSetChanged();
    }

    /**
     * There is no bounds check, so position must be within orders.
     */
    public ReserveOrderListBean getOrder(int position){return orders.get(position);}

    @Override
    public void onErrorShown() {
        // The error state also drops all held orders and refreshes.
        orders.clear();
        notifyDataSetChanged();
    }

    public interface OnOrderSelectedListener {
        /**
         * Receives the order id of the tapped row.
         */
        void onOrderSelected(Long orderId);
    }
}
