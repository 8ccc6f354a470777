/*
 * Wires the single ImageView field of an IntroduceImgAdapter row holder: the constructor finds the
 * view by id inside the row and stores it in the holder, and unbind drops both the holder
 * reference and that field.
 */
package com.quararo.administrator.gysharedwater.act.mall.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quararo.administrator.gysharedwater.R;

public class IntroduceImgAdapter$ViewHolder_ViewBinding implements Unbinder {
    private IntroduceImgAdapter.ViewHolder target;

    public IntroduceImgAdapter$ViewHolder_ViewBinding(IntroduceImgAdapter.ViewHolder target, View source) {
        this.target = target;

        target.imvIntroduceImg = Utils.findRequiredViewAsType(source, R.id.imv_introduce_img, "field 'imvIntroduceImg'", ImageView.class);
    }

    @Override
    public void unbind() {
        IntroduceImgAdapter.ViewHolder target = this.target;
        // A second unbind finds the target already null and throws, so each binding can be
        // released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imvIntroduceImg = null;
    }
}
