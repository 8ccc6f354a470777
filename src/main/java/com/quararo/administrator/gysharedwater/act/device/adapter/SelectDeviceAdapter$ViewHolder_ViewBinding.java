/*
 * Binds the image and name views of a SelectDeviceAdapter row onto its ViewHolder fields and
 * clears them again. The constructor looks up each view by id in the row and fails if the view is
 * missing or has the wrong type.
 */
package com.quararo.administrator.gysharedwater.act.device.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quararo.administrator.gysharedwater.R;

public class SelectDeviceAdapter$ViewHolder_ViewBinding implements Unbinder {

    private SelectDeviceAdapter.ViewHolder target;

    public SelectDeviceAdapter$ViewHolder_ViewBinding(SelectDeviceAdapter.ViewHolder target, View source) {
        this.target = target;

        target.imvDeviceImg = Utils.findRequiredViewAsType(source, R.id.imv_device_img, "field 'imvDeviceImg'", ImageView.class);
        target.txvDeviceName = Utils.findRequiredViewAsType(source, R.id.txv_device_name, "field 'txvDeviceName'", TextView.class);
    }

    @Override
    public void unbind() {
        SelectDeviceAdapter.ViewHolder target = this.target;
        // The first unbind sets target to null, so a second unbind call ends here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imvDeviceImg = null;
        target.txvDeviceName = null;
    }
}
