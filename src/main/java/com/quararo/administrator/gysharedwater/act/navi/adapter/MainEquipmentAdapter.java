/*
 * Feeds the equipment list RecyclerView, choosing between real equipment rows and placeholder
 * rows. getItemCount and getItemViewType both depend on whether the equipment list is empty: with
 * entries, every position is view type 0; without entries, emptyItemCount positions of type 2 are
 * shown. onCreateViewHolder maps each type to one of four layouts and holders. A tap on an
 * equipment row's detail text opens DeviceDetailFragment through fragment.startModule, passing the
 * tapped entry's ids in a Bundle.
 */
package com.quararo.administrator.gysharedwater.act.navi.adapter;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.shawbevframe.controls.RingView;
import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.act.base.BaseFragment;
import com.quararo.administrator.gysharedwater.act.device.frg.DeviceDetailFragment;
import com.quararo.administrator.gysharedwater.bean.EquipmentBean;
import com.quararo.administrator.gysharedwater.wxapi.WXPayEntryActivity;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

public class MainEquipmentAdapter extends RecyclerView.Adapter {

    private BaseFragment fragment;

    /**
     * Number of placeholder rows reported when there is no equipment; with 0 the list shows
     * nothing.
     */
    private int emptyItemCount;

    private ArrayList<EquipmentBean> equipments = new ArrayList<>();

    /**
     * Counts real entries only, whereas getItemCount may count placeholders.
     */
    public int getEquipmentCount() {
        return equipments.size();
    }

    /**
     * Bounds-checked lookup that returns null instead of throwing for NO_POSITION (-1) or a stale
     * index past the end; the detail click checks for that null.
     */
    public EquipmentBean getEquipment(int position) {

        if (position >= 0 && position < getEquipmentCount()) {
            return equipments.get(position);
        } else {

            return null;

        }
    }

    @Override
    public int getItemCount() {

        // Example: 3 equipments give 3, and an empty list with emptyItemCount 1 gives 1
        // placeholder row.
        if (getEquipmentCount() <= 0) {

            return emptyItemCount;

        } else {

            return getEquipmentCount();
        }
    }

    // view types: 0 equipment, 1 loading, 2 no data, 3 load error
    @Override
    public int getItemViewType(int position) {

        // The type depends only on emptiness, not on position, so every placeholder position gets
        // the no-data row.
        if (getEquipmentCount() <= 0) {

            return 2;

        } else {

            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Dispatch is by holder class rather than by view type. Only the loading holder has work
        // to do among the placeholders: its indicator is shown each time the row is bound.
        if (holder instanceof LoadingViewHolder) {

            LoadingViewHolder loadingHolder = (LoadingViewHolder) holder;
            loadingHolder.aviView.show();

        } else if (holder instanceof ViewHolder)  {

            ViewHolder normalHolder = (ViewHolder) holder;

            EquipmentBean bean = getEquipment(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder;

        // Types 1 to 3 get placeholder layouts, and anything else, including 0, falls to the
        // equipment row, so holder is always assigned.
        switch (viewType) {
            case 2: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_un_equipment, parent, false);
                holder = new LoadNoDataViewHolder(view);
            }
            break;

            case 3: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_view_load_error, parent, false);
                holder = new LoadErrorViewHolder(view);
            }
            break;

            case 1: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_view_loading, parent, false);
                holder = new LoadingViewHolder(view);
            }
            break;

            default: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_equipment, parent, false);
                holder = new ViewHolder(view);
            }
            break;
        }
        return holder;
    }

    protected class LoadingViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.avi_view)
        AVLoadingIndicatorView aviView;

        /**
         * The private constructor means only this adapter can create the placeholder holders.
         */
        private LoadingViewHolder(View itemView) {

            super(itemView);

            ButterKnife.bind(this, itemView);
        }

    }

    protected class LoadNoDataViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private LoadNoDataViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.btn_apply_install})
        @Override
        public void onClick(View v) {

            v.getId();
        }
    }

    protected class LoadErrorViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imv_error)
        ImageView imvError;

        @BindView(R.id.txv_error)
        TextView txvError;

        private LoadErrorViewHolder(View itemView) {

            super(itemView);
            ButterKnife.bind(this, itemView);
        }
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

        @OnClick({R.id.txv_detail})
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.txv_detail) {
                // getEquipment returns null for NO_POSITION or an index past the list, so a click
                // on a row that is being removed does nothing.
                int position = getAdapterPosition();
                EquipmentBean equipmentBean = getEquipment(position);
                if (equipmentBean != null) {
                    Bundle bundle = new Bundle();
                    // Both ids travel as longs under the keys userDeviceId and modelId, so the
                    // receiving fragment must read them with the same keys and type.
                    bundle.putLong("userDeviceId", equipmentBean.getUserDeviceId());
                    bundle.putLong("modelId", equipmentBean.getModelId());

                    // WXPayEntryActivity is passed as the activity and DeviceDetailFragment's
                    // class name as the fragment, the same pairing FeaturesAdapter uses for its
                    // recharge screen.
                    fragment.startModule(WXPayEntryActivity.class, DeviceDetailFragment.class.getName(), bundle);
                }
            }
        }
    }
}
