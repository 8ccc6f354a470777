/*
 * Binds TakePhotoDialog's layout. The constructor finds the photograph, album and cancel buttons
 * and the selection layout by id, and stores them in the dialog's fields. Each button gets a
 * debounced listener that forwards to the dialog's onClick. unbind succeeds only once: it nulls
 * those fields, detaches the listeners and drops its own references.
 */
package com.quararo.administrator.gysharedwater.act.setup.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quararo.administrator.gysharedwater.R;

public class TakePhotoDialog_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated call is detected.
   */
  private TakePhotoDialog target;

  private View viewBtnPhotograph;

  private View viewBtnAlbum;

  private View viewBtnCancel;

  public TakePhotoDialog_ViewBinding(final TakePhotoDialog target, View source) {
    this.target = target;

    View view;
    // The raw view is also kept in a field, so unbind can detach its listener without going
    // through the dialog's field, which is cleared first.
    view = Utils.findRequiredView(source, R.id.btn_photograph, "field 'btnPhotograph' and method 'onClick'");
    target.btnPhotograph = Utils.castView(view, R.id.btn_photograph, "field 'btnPhotograph'", Button.class);
    viewBtnPhotograph = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_album, "field 'btnAlbum' and method 'onClick'");
    target.btnAlbum = Utils.castView(view, R.id.btn_album, "field 'btnAlbum'", Button.class);
    viewBtnAlbum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The layout gets no listener, so unbind only nulls its field.
    target.lilSelect = Utils.findRequiredViewAsType(source, R.id.lil_select, "field 'lilSelect'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    TakePhotoDialog target = this.target;
    // Throws on a second call rather than touching views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnPhotograph = null;
    target.btnAlbum = null;
    target.lilSelect = null;
    target.btnCancel = null;

    viewBtnPhotograph.setOnClickListener(null);
    viewBtnPhotograph = null;
    viewBtnAlbum.setOnClickListener(null);
    viewBtnAlbum = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
  }
}
