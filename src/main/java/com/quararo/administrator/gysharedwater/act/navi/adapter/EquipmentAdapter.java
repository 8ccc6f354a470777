/*
 * Shows a user's equipment list on top of StatusRecyclerAdapter, which receives the data count,
 * view type, holder creation and binding through the getData, createData and bindData overrides.
 * setItems replaces the EquipmentBean list and addItems appends to it; an empty or null list
 * instead switches the base state with setState(0). The onLoadingShown, onNoDataShown and
 * onErrorShown hooks empty the list so no stale rows remain under those states. Tapping a row's
 * detail text opens the device detail screen for that item through the owning BaseFragment.
 */
package com.quararo.administrator.gysharedwater.act.navi.adapter;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.shawbevframe.adapter.StatusRecyclerAdapter;
import com.example.administrator.shawbevframe.controls.RingView;
import com.example.administrator.shawbevframe.util.DateUtil;
import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.act.base.BaseFragment;
import com.quararo.administrator.gysharedwater.act.device.frg.DeviceDetailFragment;
import com.quararo.administrator.gysharedwater.bean.EquipmentBean;
import com.quararo.administrator.gysharedwater.wxapi.WXPayEntryActivity;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

public class EquipmentAdapter extends StatusRecyclerAdapter {

    public interface Listener {
    }

    private ArrayList<EquipmentBean> items = new ArrayList<>();
    private BaseFragment fragment;
    private Listener listener;

    public EquipmentAdapter(BaseFragment fragment, Listener listener) {
        this.fragment = fragment;
        this.listener = listener;
    }

    @Override
    public int getDataSize() {
        return items.size();
    }

    @Override
    public int getDataViewType(int position) {
        // Every data row uses the same holder, so one type value is returned for all positions.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void bindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ViewHolder) holder, position);
    }

    public void bindHolder(ViewHolder holder, int position) {
        EquipmentBean item = getItem(position);
        // getItem returns null for an out-of-range position, and then the row keeps whatever its
        // views last showed.
        if (item != null) {

            holder.txvTypeName.setText(item.getGroupName());
            holder.txvEquipmentName.setText(item.getDeviceName());
            holder.ringViewBefore.setCurTDS(item.getTdsBefore());
            holder.ringViewAfter.setCurTDS(item.getTdsRear());
            // The expire date millis are formatted by DateUtil.formatMillisCompact and inserted
            // into the expire_date string resource as its format argument.
            holder.txvTime.setText(fragment.getString(R.string.expire_date, DateUtil.formatMillisCompact(item.getExpireDate(), 2)));
        }
    }

    public void setItems(List<EquipmentBean> items) {
        this.items.clear();
        // Non-empty input goes through addItems, which appends to the just-cleared list and
        // notifies; only empty or null input calls setState(0). For example a list of 3 beans
        // leaves getDataSize at 3, and an empty list leaves it at 0.
        if (items != null && items.size() > 0) {
            addItems(items);
        } else {
            setState(0);
            notifyDataSetChanged();
        }
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_my_equipment, parent, false));
    }

    /**
     * Clearing here means rows bound earlier can no longer be indexed while the loading state is
     * shown.
     */
    @Override
    public void onLoadingShown() {
        this.items.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends without clearing, so repeated calls accumulate; null adds nothing but still triggers
     * a full refresh.
     */
    public void addItems(List<EquipmentBean> items) {
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onNoDataShown() {
        this.items.clear();
        notifyDataSetChanged();
    }

    public EquipmentBean getItem(int position) {
        // The bounds check turns NO_POSITION (-1) and any index at or past getDataSize into null
        // instead of an exception.
        return position >= 0 && position < getDataSize() ? items.get(position) : null;
    }

    @Override
    public void onErrorShown() {
        items.clear();
        notifyDataSetChanged();
    }


    protected class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.txv_equipment_name)
        TextView txvEquipmentName;
        @BindView(R.id.txv_type_name)
        TextView txvTypeName;
        @BindView(R.id.ring_view_before)
        RingView ringViewBefore;
        @BindView(R.id.ring_view_after)
        RingView ringViewAfter;
        @BindView(R.id.txv_time)
        TextView txvTime;
        @BindView(R.id.txv_detail)
        TextView txvDetail;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.txv_detail)
        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            EquipmentBean item = getItem(position);
            // A -1 position from getAdapterPosition yields null, so a click during a data change
            // does nothing.
            if (item != null) {
                Bundle bundle = new Bundle();
                bundle.putLong("userDeviceId", item.getUserDeviceId());
                bundle.putLong("modelId", item.getModelId());
                // The fragment class name and the bundle go to startModule together with
                // WXPayEntryActivity as the activity class.
                fragment.startModule(WXPayEntryActivity.class
                        , DeviceDetailFragment.class.getName(), bundle);
            }

        }
    }

    protected class LoadingViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.avi_view)
        AVLoadingIndicatorView aviView;

        protected LoadingViewHolder() {
            super(null);
        }
    }

    protected class LoadErrorViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imv_error)
        ImageView imvError;
        @BindView(R.id.txv_error)
        TextView txvError;

        protected LoadErrorViewHolder() {
            super(null);
        }
    }

    protected class LoadNoDataViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.btn_add_equipment)
        Button btnAddEquipment;

        protected LoadNoDataViewHolder() {
            super(null);
        }

        @OnClick(R.id.btn_add_equipment)
        @Override
        public void onClick(View v) {
            switch (v.getId()) {

            }
        }
    }

}
