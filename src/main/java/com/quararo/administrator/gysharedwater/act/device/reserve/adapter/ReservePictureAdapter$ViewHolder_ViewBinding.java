/*
 * Finds the picture image view in a picture row and assigns it to the holder. unbind nulls it
 * again so the holder stops referencing the view.
 */
package com.quararo.administrator.gysharedwater.act.device.reserve.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quararo.administrator.gysharedwater.R;

public class ReservePictureAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ReservePictureAdapter.ViewHolder target;

    public ReservePictureAdapter$ViewHolder_ViewBinding(ReservePictureAdapter.ViewHolder target, View source) {
        this.target = target;

        target.imvPicture = Utils.findRequiredViewAsType(source, R.id.imv_picture, "field 'imvPicture'", ImageView.class);
    }

    @Override
    public void unbind() {
        ReservePictureAdapter.ViewHolder target = this.target;
        // A second unbind throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imvPicture = null;
    }
}
