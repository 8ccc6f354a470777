/*
 * Resolves the device image and device name views from a device row and assigns them to the
 * holder; unbind nulls both so the holder drops its view references. Each lookup throws if the row
 * layout lacks that id.
 */
package com.quararo.administrator.gysharedwater.act.device.reserve.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quararo.administrator.gysharedwater.R;

public class ReserveChooseDeviceAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ReserveChooseDeviceAdapter.ViewHolder target;

    public ReserveChooseDeviceAdapter$ViewHolder_ViewBinding(ReserveChooseDeviceAdapter.ViewHolder target, View source) {
        this.target = target;

        target.imvDeviceImg = Utils.findRequiredViewAsType(source, R.id.imv_device_img, "field 'imvDeviceImg'", ImageView.class);
        target.txvDeviceName = Utils.findRequiredViewAsType(source, R.id.txv_device_name, "field 'txvDeviceName'", TextView.class);
    }

    @Override
    public void unbind() {
        ReserveChooseDeviceAdapter.ViewHolder target = this.target;
        // Guards against a double unbind: target is nulled on the first call, so a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imvDeviceImg = null;
        target.txvDeviceName = null;
    }
}
