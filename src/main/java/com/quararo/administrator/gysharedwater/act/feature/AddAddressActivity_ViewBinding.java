/*
 * Wires AddAddressActivity to its layout. The constructor looks up each required view by id, casts
 * it into the activity's fields, and attaches click forwarding to the title, the save text and the
 * area row; unbind reverses all of this. The three clickable views are kept in this object so
 * their listeners can still be detached after the activity's fields are cleared.
 */
package com.quararo.administrator.gysharedwater.act.feature;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quararo.administrator.gysharedwater.R;

public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  /**
   * These three references exist only so unbind can remove their listeners once the activity's own
   * fields have been nulled.
   */
  private View viewArea;

  private View viewHeadLeftTitle;

  private View viewHeadRight;

  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    target.relHead = Utils.findRequiredViewAsType(source, R.id.rel_head, "field 'relHead'", RelativeLayout.class);
    target.imvHeadBg = Utils.findRequiredViewAsType(source, R.id.imv_head_bg, "field 'imvHeadBg'", ImageView.class);
    target.imvHeadLeft = Utils.findRequiredViewAsType(source, R.id.imv_head_left, "field 'imvHeadLeft'", ImageView.class);
    // Required lookups fail at bind time if the layout lacks the id, and the message names both
    // the field and the onClick method.
    view = Utils.findRequiredView(source, R.id.txv_head_left_title, "field 'txvHeadLeftTitle' and method 'onClick'");
    target.txvHeadLeftTitle = Utils.castView(view, R.id.txv_head_left_title, "field 'txvHeadLeftTitle'", TextView.class);
    viewHeadLeftTitle = view;
    // Debouncing filters rapid repeated taps before they reach the activity's onClick, which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txvHeadTitle = Utils.findRequiredViewAsType(source, R.id.txv_head_title, "field 'txvHeadTitle'", TextView.class);
    target.imvHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_head_right, "field 'imvHeadRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.txv_head_right, "field 'txvHeadRight' and method 'onClick'");
    target.txvHeadRight = Utils.castView(view, R.id.txv_head_right, "field 'txvHeadRight'", TextView.class);
    viewHeadRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.txvArea = Utils.findRequiredViewAsType(source, R.id.txv_area, "field 'txvArea'", TextView.class);
    target.txvHint = Utils.findRequiredViewAsType(source, R.id.txv_hint, "field 'txvHint'", TextView.class);
    target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'edtAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.lil_area, "field 'lilArea' and method 'onClick'");
    target.lilArea = Utils.castView(view, R.id.lil_area, "field 'lilArea'", LinearLayout.class);
    viewArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddAddressActivity target = this.target;
    // A second unbind throws because the first one cleared target; clearing it first also keeps
    // this binding from being reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relHead = null;
    target.imvHeadBg = null;
    target.imvHeadLeft = null;
    target.txvHeadLeftTitle = null;
    target.txvHeadTitle = null;
    target.imvHeadRight = null;
    target.txvHeadRight = null;
    target.edtName = null;
    target.edtPhone = null;
    target.txvArea = null;
    target.txvHint = null;
    target.edtAddress = null;
    target.lilArea = null;

    // Removing the listeners stops taps on these views from reaching the activity, which each
    // anonymous listener captures as target.
    viewHeadLeftTitle.setOnClickListener(null);
    viewHeadLeftTitle = null;
    viewHeadRight.setOnClickListener(null);
    viewHeadRight = null;
    viewArea.setOnClickListener(null);
    viewArea = null;
  }
}
