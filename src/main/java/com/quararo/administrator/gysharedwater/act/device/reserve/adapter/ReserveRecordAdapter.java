/*
 * Lists reserve orders in a RecyclerView built on StatusRecyclerAdapter. Its loading, no-data and
 * error callbacks all empty the order list. Orders arrive through setOrders or appendOrders.
 * bindViewHolder uses each order's state, personnel and type to decide whether the cancel button
 * shows and what the action button says. ViewHolder.onClick routes taps: cancel and some actions
 * go to ActionListener, while payment and row taps open detail screens through
 * fragment.startModule. Evaluation opens ReserveEvaluateActivity.
 */
package com.quararo.administrator.gysharedwater.act.device.reserve.adapter;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.shawbevframe.adapter.StatusRecyclerAdapter;
import com.example.administrator.shawbevframe.util.StringUtils;
import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.act.base.BaseFragment;
import com.quararo.administrator.gysharedwater.act.device.reserve.ReserveEvaluateActivity;
import com.quararo.administrator.gysharedwater.act.device.reserve.detail.FilterDetailFragment;
import com.quararo.administrator.gysharedwater.act.device.reserve.detail.InstallDetailFragment;
import com.quararo.administrator.gysharedwater.act.device.reserve.detail.MaintainDetailFragment;
import com.quararo.administrator.gysharedwater.act.device.reserve.detail.MobileDetailFragment;
import com.quararo.administrator.gysharedwater.act.staff.detail.StaffReturnDetailActivity;
import com.quararo.administrator.gysharedwater.bean.ReserveOrderListBean;
import com.quararo.administrator.gysharedwater.wxapi.WXPayEntryActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 预约记录列表适配器
 */
public class ReserveRecordAdapter extends StatusRecyclerAdapter {
    /**
     * Host fragment; every screen this adapter opens is launched through its startModule.
     */
    private BaseFragment fragment;

    /**
     * 适配器数据
     */
    private ArrayList<ReserveOrderListBean> orders = new ArrayList<>();
    /**
     * Receives cancel and order-action clicks. While it is null, onClick returns early, so even
     * plain row taps do nothing.
     */
    private ActionListener listener;

    public ReserveRecordAdapter(BaseFragment fragment) {
        super();
        this.fragment = fragment;
    }

    /**
     * 点击打开详情，详情页面由WXPayEntryActivity承载
     */
    private void openDetail(int type, Long orderId) {
        // type picks the screen to open: types 0 to 3 open a detail fragment hosted in
        // WXPayEntryActivity, and any other value than 0 to 4 opens nothing.
        Bundle bundle = new Bundle();
        bundle.putLong("orderId", orderId);
        switch (type) {
            case 0://安装
                fragment.startModule(WXPayEntryActivity.class, InstallDetailFragment.class.getName(), bundle);
                break;
            case 1://移机
                fragment.startModule(WXPayEntryActivity.class, MobileDetailFragment.class.getName(), bundle);
                break;
            case 2://滤芯
                fragment.startModule(WXPayEntryActivity.class, FilterDetailFragment.class.getName(), bundle);
                break;
            case 3://维修
                fragment.startModule(WXPayEntryActivity.class, MaintainDetailFragment.class.getName(), bundle);
                break;
            case 4://归还
                // Return orders open StaffReturnDetailActivity directly, with userType 0, instead
                // of a hosted fragment.
                bundle.putInt("userType", 0);
                fragment.startModule(StaffReturnDetailActivity.class, bundle);
                break;
        }
    }

    @Override
    public int getDataSize() {
        return orders.size();
    }

    @Override
    public int getDataViewType(int position) {
        // Every data row uses the same layout, so one view type is enough.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * 修改状态
     */
    public void updateState(int position, int state) {
        getItem(position).setState(state);
        // Refreshes the whole list so the row rebinds and its buttons are recomputed from the new
        // state.
        notifyDataSetChanged();
    }

    @Override
    public void bindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    /**
     * 数据绑定
     */
    public void bindViewHolder(ViewHolder holder, int position) {
        ReserveOrderListBean item = getItem(position);
        // getItem returns null for positions outside the list, and the row is then left unbound.
        if(item == null) {
            return;
        }

        holder.txvServiceType.setText(item.getOrdersTypeName());
        holder.txvContacts.setText(item.getContacts());
        holder.txvAddress.setText(item.getAddress());
        holder.txvPhone.setText(item.getPhone());
        holder.txvState.setText(item.getStateName());

        int state = item.getState();
        int personnel = item.getPersonnel();
        int type = item.getOrdersType();
        // Cancel is offered only while the state is 0 or 1.
        holder.txvCancel.setVisibility(state == 0 || state == 1 ? View.VISIBLE : View.GONE);
        // 根据订单状态确定操作按钮文字，为空时隐藏按钮
        String button = "";
        // Example: state 20 with personnel 0 and type 2 gets "处理完成". State 20 with personnel 1
        // keeps an empty label, so the action button is hidden.
        if (state == 0) {
            button = "缴纳费用";
        } else if (state == 20) {
            if (personnel == 0 && (type == 0 || type == 2) ) {
                button = "处理完成";
            }
        } else if (state == 22) {
            // Return orders (type 4) in state 22 get a recycle-confirmation label; every other
            // type gets an order confirmation.
            button = type == 4 ? "确认回收" : "确认订单";
        } else if (state == 4 && personnel == 1) {
            button = "前往评价";

        }
        holder.txvClick.setVisibility(StringUtils.isNotEmpty(button) ? View.VISIBLE : View.GONE);
        // The label is set even when the button is hidden, so a recycled row never keeps an old
        // label.
        holder.txvClick.setText(button);
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    /**
     * 设置数据
     */
    public void setOrders(List<ReserveOrderListBean> orderList) {
        orders.clear();
        // A null or empty list is not appended; the adapter switches to its no-data status
        // instead.
        if(orderList != null && orderList.size() > 0) {
            appendOrders(orderList);
        } else {
            showNoData();
        }
    }

    public ViewHolder createItemViewHolder(final ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reserve_record, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onLoadingShown() {
        // Drops the rows when the loading status is shown; onNoDataShown and onErrorShown do the
        // same for their statuses.
        orders.clear();
        notifyDataSetChanged();
    }

    public void appendOrders(List<ReserveOrderListBean> orderList) {
        if(orderList != null) {
            orders.addAll(orderList);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onNoDataShown() {
        orders.clear();
        notifyDataSetChanged();
    }

    public ReserveOrderListBean getItem(int index) {
        // Returns null instead of throwing, which lets bind and click handling skip stale or
        // invalid positions.
        return index < 0 || index >= getDataSize() ? null : orders.get(index);
    }

    @Override
    public void onErrorShown() {
        orders.clear();
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        orders.remove(position);
        notifyItemRemoved(position);
        // Rebinds every row after the removed one so each holder gets its new index. Example:
        // removing index 1 from 5 orders leaves 4, and the range becomes (1, 3).
        notifyItemRangeChanged(position, getDataSize() - position);
        // Removing the last order switches the list to the no-data status.
        if (getDataSize() <= 0) {
            showNoData();
        }
    }



    protected class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.txv_service_type)
        TextView txvServiceType;
        @BindView(R.id.txv_state)
        TextView txvState;
        @BindView(R.id.txv_contacts)
        TextView txvContacts;
        @BindView(R.id.txv_phone)
        TextView txvPhone;
        @BindView(R.id.txv_address)
        TextView txvAddress;
        @BindView(R.id.txv_cancel)
        TextView txvCancel;
        @BindView(R.id.txv_click)
        TextView txvClick;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Makes the whole row clickable; row taps match neither button id and reach the
            // default branch of onClick, which opens the detail screen.
            itemView.setOnClickListener(this);
        }

        @OnClick({R.id.txv_cancel, R.id.txv_click})
        @Override
        public void onClick(View v) {
            // getAdapterPosition can be -1 while the layout is changing. getItem then returns null
            // and the click is dropped.
            int position = getAdapterPosition();
            ReserveOrderListBean item = getItem(position);
            if (listener == null || item == null) {
                return;
            }
            Long orderId = item.getOrderId();
            int type = item.getOrdersType();
            switch (v.getId()) {
                case R.id.txv_cancel:
                    listener.onCancelOrder(position, orderId);
                    break;
                case R.id.txv_click:
                    int state = item.getState();
                    // State 0 (payment) opens the detail screen for the order type, and state 4
                    // opens the evaluation screen. States 20 and 22 are passed to the listener.
                    if(state == 0) {
                        openDetail(type, orderId);
                    } else if(state == 4) {
                        Bundle bundle = new Bundle();
                        bundle.putLong("orderId", orderId);
                        fragment.startModule(ReserveEvaluateActivity.class, bundle);
                    }
                    if(state == 20 || state == 22) {
                        listener.onOrderAction(position, item);
                    }
                    break;
                default:
                    openDetail(type, orderId);
                    break;
            }
        }
    }

    /**
     * Implemented by the host to carry out actions that need it, such as cancelling an order or
     * confirming one.
     */
    public interface ActionListener{
        /**
         * 取消订单
         * @param position 取消订单位置
         * @param orderId 订单id
         */
        void onCancelOrder(int position, long orderId);
        /**
         * Called when the action button is tapped on an order in state 20 or 22.
         */
        void onOrderAction(int position, ReserveOrderListBean order);
    }

}
