/*
 * Finds the dialog's image view, close button and loading indicator inside a root view and assigns
 * them to the dialog's fields. It also routes close-button clicks to the dialog's onClick, and
 * unbind reverses all of this.
 */
package com.quararo.administrator.gysharedwater.act.dialog;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.quararo.administrator.gysharedwater.R;
import com.wang.avi.AVLoadingIndicatorView;

public class ShowBigImgDialog_ViewBinding implements Unbinder {
  private ShowBigImgDialog target;

  /**
   * The close button is held here as well so that unbind can remove its listener after the
   * dialog's own field has been cleared.
   */
  private View imbCloseView;

  public ShowBigImgDialog_ViewBinding(final ShowBigImgDialog target, View source) {
    this.target = target;

    View view;
    target.photoView = Utils.findRequiredViewAsType(source, R.id.photo_view, "field 'photoView'", PhotoView.class);
    view = Utils.findRequiredView(source, R.id.imb_close, "field 'imbClose' and method 'onClick'");
    target.imbClose = Utils.castView(view, R.id.imb_close, "field 'imbClose'", ImageButton.class);
    imbCloseView = view;
    // DebouncingOnClickListener ignores further clicks until it resets itself, which guards
    // onClick against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.aviView = Utils.findRequiredViewAsType(source, R.id.avi_view, "field 'aviView'", AVLoadingIndicatorView.class);
  }

  @Override
  public void unbind() {
    ShowBigImgDialog target = this.target;
    // A second unbind throws rather than touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoView = null;
    target.imbClose = null;
    target.aviView = null;

    imbCloseView.setOnClickListener(null);
    imbCloseView = null;
  }
}
