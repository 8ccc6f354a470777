/*
 * Feeds a RecyclerView with a staff member's work orders, on top of StatusRecyclerAdapter's
 * loading, error and no-data states. Each of those state callbacks empties the order list. setData
 * replaces the list or falls back to the no-data view, while addData appends to it. A tap on a row
 * opens a detail screen chosen by order type. A tap on the action text, for states 20 or 21 only,
 * either opens a binding or return screen through the host fragment or hands types 1 to 3 to the
 * OnOrderActionListener. removeItem drops a row and shows the no-data state once the list is
 * empty.
 */
package com.quararo.administrator.gysharedwater.act.staff.adapter;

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
import com.quararo.administrator.gysharedwater.act.staff.StaffBindingDeviceActivity;
import com.quararo.administrator.gysharedwater.act.staff.StaffDeviceReturnActivity;
import com.quararo.administrator.gysharedwater.act.staff.detail.StaffFilterDetailActivity;
import com.quararo.administrator.gysharedwater.act.staff.detail.StaffInstallDetailActivity;
import com.quararo.administrator.gysharedwater.act.staff.detail.StaffMaintainDetailActivity;
import com.quararo.administrator.gysharedwater.act.staff.detail.StaffMobileDetailActivity;
import com.quararo.administrator.gysharedwater.act.staff.detail.StaffReturnDetailActivity;
import com.quararo.administrator.gysharedwater.bean.ReserveOrderListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：员工工作记录Adapter
 */
public class WorkerRecordAdapter extends StatusRecyclerAdapter {
    /**
     * Rows in display order and the only backing store, so getDataSize, getItem and removeItem all
     * index into it.
     */
    private ArrayList<ReserveOrderListBean> orders = new ArrayList<>();
    private BaseFragment fragment;
    private OnOrderActionListener listener;


    public WorkerRecordAdapter(BaseFragment fragment, OnOrderActionListener listener) {
        this.fragment = fragment;
        this.listener = listener;
    }


    /**
     * Returns null for an out-of-range position, such as -1 from getAdapterPosition after a
     * holder's row is gone, so both binding and clicks check for null first.
     */
    public ReserveOrderListBean getItem(int position) {
        if (position >= 0 && position < getDataSize()) {
            return orders.get(position);
        } else {
            return null;
        }
    }

    /**
     * Clearing the list whenever a status view is shown keeps getDataSize at 0 while that view is
     * up, so no stale order rows remain.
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

    @Override
    public int getDataViewType(int position) {
        // There is one row layout, so every data position uses view type 0.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void bindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }


    /**
     * Position must be a valid index, or orders.remove throws IndexOutOfBoundsException.
     */
    public void removeItem(int position) {
        orders.remove(position);
        notifyItemRemoved(position);
        // For example, with 5 rows, removing position 2 leaves size 4, so the range is 4 - 2 = 2
        // rows starting at 2; positions 2 and 3 shifted up and are rebound.
        notifyItemRangeChanged(position, getDataSize() - position);
        if (getDataSize() <= 0) {
            showNoData();
        }
    }


    /**
     * 设置数据
     */
    public void setData(List<ReserveOrderListBean> orderList) {
        // The list is cleared before the null check, so a null or empty list leaves no rows and
        // switches to the no-data view instead of appending.
        orders.clear();
        if (orderList != null && orderList.size() > 0) {
            addData(orderList);
        } else {
            showNoData();
        }
    }

    /**
     * 加载更过数据
     */
    public void addData(List<ReserveOrderListBean> orderList) {
        // A null page adds nothing but still refreshes; unlike setData, an empty page never
        // triggers the no-data view.
        if (orderList != null) {
            orders.addAll(orderList);
        }
        notifyDataSetChanged();
    }


    public ViewHolder createItemViewHolder(final ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worker_record, parent, false));
    }

    /**
     * A null bean, from an out-of-range position, leaves the holder showing whatever it was last
     * bound to.
     */
    public void bindViewHolder(ViewHolder holder, final int position) {
        ReserveOrderListBean bean = getItem(position);
        if (bean != null) {
            holder.txvServiceType.setText(bean.getOrdersTypeName());
            holder.txvContacts.setText(bean.getContacts());
            holder.txvAddress.setText(bean.getAddress());
            holder.txvPhone.setText(bean.getPhone());
            holder.txvState.setText(bean.getStateName());
            int state = bean.getState();
            int type = bean.getOrdersType();
            String operationTitle = "";
            // Only states 20 and 21 pick a title by order type (0, 4 or any other); every other
            // state keeps the initial value, and the action view is hidden whenever the chosen
            // title is empty.
            if (state == 20 || state == 21) {
                if (type == 0) {
                    operationTitle = "";
                } else if (type == 4) {
                    operationTitle = "";
                } else {
                    operationTitle = "";
                }
            }
            holder.txvClick.setVisibility(StringUtils.isEmpty(operationTitle) ? View.GONE : View.VISIBLE);
            holder.txvClick.setText(operationTitle);
        }
    }

    /**
     * A non-static inner class, so onClick can reach getItem, fragment, listener and openDetail of
     * the enclosing adapter.
     */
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
        @BindView(R.id.txv_click)
        TextView txvClick;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The whole row shares this onClick, so a tap anywhere but txv_click falls to the
            // default branch and opens the detail screen.
            itemView.setOnClickListener(this);
        }

        @Override
        @OnClick(R.id.txv_click)
        public void onClick(View v) {
            // Position is read at click time rather than captured at bind time, so it stays right
            // after removeItem shifts rows.
            int position = getAdapterPosition();
            ReserveOrderListBean bean = getItem(position);
            if (bean != null) {
                Long orderId = bean.getOrderId();
                int orderType = bean.getOrdersType();
                switch (v.getId()) {
                    case R.id.txv_click:
                        int state = bean.getState();
                        // Outside states 20 and 21 the action tap does nothing, and order types
                        // other than 0 to 4 are ignored too.
                        if (state == 20 || state == 21) {
                            if (orderType == 0) {
                                Bundle bundle = new Bundle();
                                bundle.putLong("orderId", orderId);
                                fragment.startModule(StaffBindingDeviceActivity.class, bundle);
                            } else if (orderType == 1 || orderType == 2 || orderType == 3) {
                                if (listener != null) {
                                    // For types 1 to 3 the row position and order id go to the
                                    // owner instead of opening a screen here; with a null listener
                                    // the tap is dropped.
                                    listener.onOrderAction(position, orderId);
                                }
                            } else if (orderType == 4) {
                                Bundle bundle = new Bundle();
                                bundle.putLong("orderId", orderId);
                                fragment.startModule(StaffDeviceReturnActivity.class, bundle);
                            }
                        }
                        break;
                    default:
                        openDetail(orderType, orderId);
                        break;
                }
            }
        }
    }

    /**
     * Every type gets the order id under the key orderId, and type 4 also gets userType 1. Any
     * type other than 0 to 4 opens nothing.
     */
    private void openDetail(int orderType, Long orderId) {
        Bundle bundle = new Bundle();
        bundle.putLong("orderId", orderId);
        switch (orderType) {
            case 0:
                fragment.startModule(StaffInstallDetailActivity.class, bundle);
                break;
            case 1:
                fragment.startModule(StaffMobileDetailActivity.class, bundle);
                break;
            case 2:
                fragment.startModule(StaffFilterDetailActivity.class, bundle);
                break;
            case 3:
                fragment.startModule(StaffMaintainDetailActivity.class, bundle);
                break;
            case 4:
                bundle.putInt("userType", 1);
                fragment.startModule(StaffReturnDetailActivity.class, bundle);
                break;
        }
    }


    /**
     * Implemented by the list's owner to act on orders of types 1 to 3 when their action text is
     * tapped.
     */
    public interface OnOrderActionListener {
        void onOrderAction(int position, long orderId);
    }
}
