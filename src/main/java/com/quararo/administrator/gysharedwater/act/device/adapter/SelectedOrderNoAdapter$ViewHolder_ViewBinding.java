/*
 * Binds the order-number, image, name and model views of a SelectedOrderNoAdapter row onto its
 * ViewHolder fields. Construction fails when an id is absent or a view has the wrong type. unbind
 * clears the fields so the holder no longer references the row's views, and it throws if called a
 * second time.
 */
package com.quararo.administrator.gysharedwater.act.device.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quararo.administrator.gysharedwater.R;

public class SelectedOrderNoAdapter$ViewHolder_ViewBinding implements Unbinder{
    private SelectedOrderNoAdapter.ViewHolder target;

    public SelectedOrderNoAdapter$ViewHolder_ViewBinding(SelectedOrderNoAdapter.ViewHolder target, View source) {
        this.target = target;

        target.txvDeviceNumber = Utils.findRequiredViewAsType(source, R.id.txv_device_number, "field 'txvDeviceNumber'", TextView.class);
        // This view must be an ImageView, while the other three must be TextViews.
        target.imvDeviceImg = Utils.findRequiredViewAsType(source, R.id.imv_device_img, "field 'imvDeviceImg'", ImageView.class);
        target.txvDeviceName = Utils.findRequiredViewAsType(source, R.id.txv_device_name, "field 'txvDeviceName'", TextView.class);
        target.txvDeviceModel = Utils.findRequiredViewAsType(source, R.id.txv_device_model, "field 'txvDeviceModel'", TextView.class);
    }

    @Override
    public void unbind() {
        SelectedOrderNoAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind fail at the check above.
        this.target = null;

        target.txvDeviceNumber = null;
        target.imvDeviceImg = null;
        target.txvDeviceName = null;
        target.txvDeviceModel = null;
    }
}
