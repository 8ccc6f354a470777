/*
 * Binds MallSearchActivity's header, search field, delete button and record list to their views in
 * source, and releases them later. Three of those views send clicks to target.onClick through
 * debouncing listeners: the back image, the head-right text and the delete button. unbind may run
 * only once; it sets the fields to null and removes those listeners.
 */
package com.quararo.administrator.gysharedwater.act.mall;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quararo.administrator.gysharedwater.R;

public class MallSearchActivity_ViewBinding implements Unbinder {
  private MallSearchActivity target;

  private View imvHeadLeftView;
  private View txvHeadRightView;
  private View imbDeleteView;

  public MallSearchActivity_ViewBinding(final MallSearchActivity target, View source) {
    this.target = target;

    View view;
    // The back image is both a bound field and a click source. It is found once, cast for the
    // field, and kept in imvHeadLeftView for unbind.
    view = Utils.findRequiredView(source, R.id.imv_head_left, "field 'imvHeadLeft' and method 'onClick'");
    target.imvHeadLeft = Utils.castView(view, R.id.imv_head_left, "field 'imvHeadLeft'", ImageView.class);
    imvHeadLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txv_head_right, "field 'txvHeadRight' and method 'onClick'");
    target.txvHeadRight = Utils.castView(view, R.id.txv_head_right, "field 'txvHeadRight'", TextView.class);
    txvHeadRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.relHead = Utils.findRequiredViewAsType(source, R.id.rel_head, "field 'relHead'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.imb_delete, "field 'imbDelete' and method 'onClick'");
    target.imbDelete = Utils.castView(view, R.id.imb_delete, "field 'imbDelete'", ImageButton.class);
    imbDeleteView = view;
    // Debouncing ignores a repeat tap that arrives before the first one is handled, so a quick
    // double tap on delete starts only one delete.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MallSearchActivity target = this.target;
    // Calling unbind again throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvHeadLeft = null;
    target.edtSearch = null;
    target.txvHeadRight = null;
    target.relHead = null;
    target.imbDelete = null;
    target.recyclerView = null;

    // Listeners are removed through the saved views, since target's fields are already null at
    // this point.
    imvHeadLeftView.setOnClickListener(null);
    imvHeadLeftView = null;
    txvHeadRightView.setOnClickListener(null);
    txvHeadRightView = null;
    imbDeleteView.setOnClickListener(null);
    imbDeleteView = null;
  }
}
