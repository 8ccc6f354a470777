/*
 * Lists devices in a RecyclerView, with an image and brand/model name per row, and reports which
 * device was tapped. setDevices replaces the list and marks row 0 as checked. A row click first
 * passes the device to the registered listener, then selectPosition makes that row the only
 * checked one and redraws every row. Checked state is held by row index in a SparseBooleanArray.
 */
package com.quararo.administrator.gysharedwater.act.device.reserve.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.quararo.administrator.gysharedwater.GlideApp;
import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

public class ReserveChooseDeviceAdapter extends RecyclerView.Adapter {

    /**
     * Comes from the constructor and is used by Glide in bindViewHolder to load row images.
     */
    private Context context;
    private ArrayList<DeviceBean> devices;
    private OnDeviceChosenListener listener;

    /**
     * Holds the row indices marked as checked; after setDevices or selectPosition it has at most
     * one entry.
     */
    private SparseBooleanArray checkedPositions;

    public ReserveChooseDeviceAdapter(Context context) {
        this.context = context;
        devices = new ArrayList<>();
        checkedPositions = new SparseBooleanArray();
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_reserve_select_divece, parent, false));
    }

    public DeviceBean getItem(int position) {
        // Out-of-range positions, including NO_POSITION (-1) from getAdapterPosition, yield null
        // instead of throwing.
        if (position < 0 || position >= getItemCount()) {
            return null;
        }

        return devices.get(position);
    }

    public void bindViewHolder(ViewHolder holder, int position) {

        DeviceBean device = getItem(position);
        if (device != null) {

            // Loads the second model image. The light-grey color serves as both placeholder and
            // error image, and DiskCacheStrategy.ALL keeps both source and transformed results on
            // disk.
            GlideApp.with(context).load(device.getModelImg2()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.color.color_f7f7f7).error(R.color.color_f7f7f7).into(holder.imvDeviceImg);
            holder.txvDeviceName.setText(device.getBrandsModelName());


        }


    }

    public void setOnDeviceChosenListener(OnDeviceChosenListener listener) {
        this.listener = listener;
    }

    public void setDevices(List<DeviceBean> devices) {
        checkedPositions.clear();
        this.devices.clear();
        // Row 0 is pre-checked only when the new list has at least one device; an empty or null
        // list leaves nothing checked.
        if (devices != null && devices.size() > 0) {
            checkedPositions.put(0, true);
            this.devices.addAll(devices);
        }
        notifyDataSetChanged();
    }

    public void selectPosition(int position) {
        // Clearing first keeps the selection single: selecting 3 after 0 leaves only key 3.
        checkedPositions.clear();
        checkedPositions.put(position, true);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    protected class ViewHolder extends RecyclerView.ViewHolder implements View
            .OnClickListener {

        @BindView(R.id.imv_device_img)
        ImageView imvDeviceImg;
        @BindView(R.id.txv_device_name)
        TextView txvDeviceName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // This can be NO_POSITION (-1) while the row is being removed; getItem then returns
            // null, so the listener receives null.
            int position = getAdapterPosition();
            if (listener != null) {
                listener.onDeviceChosen(getItem(position));
            }

            // The selection updates even when no listener is registered, and only after the
            // listener has been called.
            selectPosition(position);
        }
    }

    public interface OnDeviceChosenListener {

        /**
         * The device may be null when the tap lands on a row without a valid adapter position.
         */
        void onDeviceChosen(DeviceBean device);
    }
}
