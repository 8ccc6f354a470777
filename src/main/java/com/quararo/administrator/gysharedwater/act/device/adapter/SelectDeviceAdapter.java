/*
 * Lists devices as tappable rows, each with a model image and a name, and tracks one selected row.
 * setDevices replaces the list and preselects row 0. A row tap goes through selectPosition, which
 * swaps the single entry in selectedPositions and rebinds every row, so only the selected row
 * shows the xuanzhongde drawable. getSelectedDevice reads that entry back for the caller.
 */
package com.quararo.administrator.gysharedwater.act.device.adapter;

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
import com.quararo.administrator.gysharedwater.act.base.BaseDialog;
import com.quararo.administrator.gysharedwater.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

public class SelectDeviceAdapter extends RecyclerView.Adapter<SelectDeviceAdapter.ViewHolder> {

    /**
     * Passed to GlideApp.with when row images are loaded.
     */
    private BaseDialog dialog;

    private ArrayList<DeviceBean> devices = new ArrayList<>();
    /**
     * Keyed by row position. setDevices and selectPosition keep at most one true entry here.
     */
    private SparseBooleanArray selectedPositions = new SparseBooleanArray();

    public SelectDeviceAdapter(BaseDialog dialog) {
        this.dialog = dialog;
    }

    protected class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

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
        public void onClick(View view) {
            // getAdapterPosition can return NO_POSITION (-1) while a layout is pending; that tap
            // is ignored.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            selectPosition(position);
        }
    }

    /**
     * attachToRoot is false because the RecyclerView adds the row itself. The parent is still
     * passed so the layout params of the row XML apply.
     */
    public SelectDeviceAdapter.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_select_divece, parent, false));
    }

    /**
     * Reads the single stored key, so it relies on selectPosition and setDevices keeping at most
     * one entry. No key or an out-of-range key yields null.
     */
    public DeviceBean getSelectedDevice() {
        if (selectedPositions.size() == 0) {
            return null;
        }
        int position = selectedPositions.keyAt(0);
        return getDevice(position);
    }

    /**
     * Any index outside devices, including -1, returns null instead of throwing.
     */
    public DeviceBean getDevice(int position) {
        if (position < 0 || position >= getItemCount()) {
            return null;
        }
        return devices.get(position);
    }

    public void bindItemViewHolder(SelectDeviceAdapter.ViewHolder holder, int position) {
        DeviceBean device = getDevice(position);

        if (device != null) {
            GlideApp.with(dialog).load(device.getModelImg()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.color.color_f7f7f7).error(R.color.color_f7f7f7).into(holder.imvDeviceImg);
            holder.txvDeviceName.setText(device.getBrandsModelName());
            // A drawable id of 0 clears the end icon, so a recycled row drops a check left over
            // from its earlier position.
            holder.txvDeviceName.setCompoundDrawablesWithIntrinsicBounds(0, 0, selectedPositions.get(position, false) ? R.drawable.xuanzhongde : 0, 0);
        }
    }

    public void setDevices(List<DeviceBean> devices) {
        // The selection is cleared before the list, so an old position cannot carry over into the
        // new data.
        selectedPositions.clear();
        this.devices.clear();
        if (devices != null && devices.size() > 0) {
            // With three devices this stores key 0 and getSelectedDevice returns the first one. A
            // null or empty list leaves no key, so it returns null.
            selectedPositions.put(0, true);
            this.devices.addAll(devices);
        }
        notifyDataSetChanged();
    }

    /**
     * If row 0 is selected and row 2 is tapped, the map becomes {2: true}.
     */
    public void selectPosition(int position) {
        selectedPositions.clear();
        selectedPositions.put(position, true);
        // The full rebind is what removes the icon from the old row. Refreshing only the new
        // position would leave two rows marked.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindItemViewHolder(holder, position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }
}
