/*
 * Feeds a list of addresses into a RecyclerView through StatusRecyclerAdapter, which shows
 * loading, no-data and error states and asks this class for data rows. The addresses list is the
 * only store of rows. setAddresses replaces it, addAddresses appends to it, removeAddress deletes
 * one entry, setDefaultAddress rewrites the default flags, and each status callback empties it.
 * Taps on a row or on its default, delete and edit labels go to OnAddressActionListener with the
 * row position and the address id. The context used for colours is captured in
 * createAddressHolder, so bindAddress relies on a holder having been created first.
 */
package com.quararo.administrator.gysharedwater.act.feature.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.shawbevframe.adapter.StatusRecyclerAdapter;
import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.bean.AddressBean;

import java.util.ArrayList;
import java.util.List;

public class AddressAdapter extends StatusRecyclerAdapter {

    /**
     * Set from the parent in createAddressHolder and read by bindAddress for colour lookup.
     */
    private Context context;

    private ArrayList<AddressBean> addresses = new ArrayList<>();

    /**
     * May be null, and then every tap is ignored.
     */
    private OnAddressActionListener listener;

    @Override
    public int getDataSize() {
        return addresses.size();
    }

    @Override
    public int getDataViewType(int position) {
        // There is one row type, so every data row inflates item_address.
        return 0;
    }

    @Override public RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        return createAddressHolder(parent, viewType);
    }

    @Override public void bindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindAddress((ViewHolder) holder, position);
    }

    public void bindAddress(ViewHolder holder, int position) {
        AddressBean addressBean = getItem(position);
        if (addressBean != null) {
            holder.txvReceiver.setText(addressBean.getUserName());
            // getPpcName() and getAddress() are joined with no separator between them.
            holder.txvAddress.setText(addressBean.getPpcName() + addressBean.getAddress());
            // An isDefault value of 1 selects the first icon and colour; any other value selects
            // the second.
            holder.txvDefault.setCompoundDrawablesWithIntrinsicBounds(addressBean.getIsDefault() == 1 ? R.drawable.xuanzhe_fan : R.drawable.weixuanzhong_dezhi, 0, 0, 0);
            holder.txvDefault.setTextColor(ContextCompat.getColor(context,
                    addressBean.getIsDefault() == 1 ? R.color.color_39a7ff : R.color.color_8e8e8e));
            holder.txvReceiptPhone.setText(addressBean.getPhone());
        }
    }

    public void setListener(OnAddressActionListener listener) {
        this.listener = listener;
    }

    /**
     * A null or empty list switches to the no-data state instead of showing an empty list.
     */
    public void setAddresses(List<AddressBean> list) {
        addresses.clear();
        if (list != null && list.size() > 0) {
            addAddresses(list);
        } else {
            showNoData();
        }
    }

    public ViewHolder createAddressHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_address, parent, false));
    }

    /**
     * Each status state empties the rows, so no stale addresses remain once the status view is up.
     */
    @Override public void onLoadingShown() {
        addresses.clear();
        notifyDataSetChanged();
    }

    public void addAddresses(List<AddressBean> list) {
        if (list != null) {
            addresses.addAll(list);
        }
        // Notifies even when list is null, which just redraws the current rows.
        notifyDataSetChanged();
    }

    @Override public void onNoDataShown() {
        addresses.clear();
        notifyDataSetChanged();
    }

    public AddressBean getItem(int position) {
        // Out-of-range positions, including NO_POSITION (-1), return null, and callers check for
        // that before use.
        if (position >= 0 && position < getDataSize()) {
            return addresses.get(position);
        }
        return null;
    }

    @Override public void onErrorShown() {
        addresses.clear();
        notifyDataSetChanged();
    }

    public void removeAddress(int position) {
        notifyItemRemoved(position);
        addresses.remove(position);
        notifyItemChanged(position, getDataSize());
        // Removing the last address switches to the no-data state.
        if (getDataSize() == 0) {
            showNoData();
        }
    }

    public void setDefaultAddress(int defaultPosition) {
        AddressBean addressBean;
        for (int position = 0; position < getDataSize(); position++) {
            addressBean = getItem(position);
            if (addressBean != null) {
                // This toggles the flag. The tapped row becomes 1 only if it was not already the
                // default, and every other row becomes 0. For example, flags [1,0,0] with
                // defaultPosition 1 become [0,1,0], while defaultPosition 0 gives [0,0,0].
                addressBean.setIsDefault(position == defaultPosition
                        && addressBean.getIsDefault() != 1 ? 1 : 0);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Each callback gets the adapter position at tap time. onDefaultClick receives the flag as it
     * was before any change.
     */
    public interface OnAddressActionListener {
        void onItemClick(int position, AddressBean addressBean);

        void onDefaultClick(int position, int isDefault, long id);

        void onEditClick(int position, long id);

        void onDeleteClick(int position, long id);
    }

    protected class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.txv_receiver) TextView txvReceiver;
        @BindView(R.id.txv_receipt_phone) TextView txvReceiptPhone;
        @BindView(R.id.txv_address) TextView txvAddress;
        @BindView(R.id.txv_default) TextView txvDefault;
        @BindView(R.id.txv_delete) TextView txvDelete;
        @BindView(R.id.txv_edit) TextView txvEdit;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // A tap on the whole row also reaches onClick and falls into the default branch as an
            // item click.
            itemView.setOnClickListener(this);
        }

        @OnClick({R.id.txv_default, R.id.txv_delete, R.id.txv_edit})
        @Override public void onClick(View view) {
            // During a layout change this may be NO_POSITION; getItem then returns null and the
            // tap is dropped.
            int position = getAdapterPosition();
            AddressBean addressBean = getItem(position);
            if (listener != null && addressBean != null) {
                switch (view.getId()) {
                    case R.id.txv_default: {
                        listener.onDefaultClick(position, addressBean.getIsDefault(), addressBean.getId());
                    } break;
                    case R.id.txv_delete: {
                        listener.onDeleteClick(position, addressBean.getId());
                    } break;
                    case R.id.txv_edit: {
                        listener.onEditClick(position, addressBean.getId());
                    } break;
                    default: {
                        listener.onItemClick(position, addressBean);
                    }
                }
            }
        }
    }
}
