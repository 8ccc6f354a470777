/*
 * Connects AddDeviceActivity's annotated fields to the views under a source view. Each required
 * view is looked up by id, cast to its declared type and assigned to the target. The four
 * clickable views, rel_scan, lil_user_scenes, imv_head_left and btn_submit, get a debouncing
 * listener that forwards to target.onClick. They are also kept in this object's own fields so
 * unbind can detach their listeners. unbind clears the target reference and every bound field, and
 * a second call throws.
 */
package com.quararo.administrator.gysharedwater.act.device;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.shawbevframe.controls.LNestedScrollview;
import com.quararo.administrator.gysharedwater.R;

public class AddDeviceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a repeated unbind is detected.
   */
  private AddDeviceActivity target;

  /**
   * These four are held separately because the activity's fields are nulled before the listeners
   * are removed.
   */
  private View relScanView;
  private View lilUserScenesView;
  private View imvHeadLeftView;
  private View btnSubmitView;

  /**
   * A missing id or a view of the wrong type fails with an exception whose message contains the
   * quoted field description.
   */
  public AddDeviceActivity_ViewBinding(AddDeviceActivity target, View source) {
    this.target = target;

    View view;
    // Views that need both a field and a click handler are found once and then cast, so one lookup
    // serves both uses.
    view = Utils.findRequiredView(source, R.id.rel_scan, "field 'relScan' and method 'onClick'");
    target.relScan = Utils.castView(view, R.id.rel_scan, "field 'relScan'", RelativeLayout.class);
    relScanView = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without handlers use findRequiredViewAsType, which combines the lookup and the cast in
    // one call.
    target.lilHead = Utils.findRequiredViewAsType(source, R.id.lil_head, "field 'lilHead'", LinearLayout.class);
    target.txvOrderNo = Utils.findRequiredViewAsType(source, R.id.txv_order_no, "field 'txvOrderNo'", TextView.class);
    target.txvInstallTime = Utils.findRequiredViewAsType(source, R.id.txv_install_time, "field 'txvInstallTime'", TextView.class);
    target.txvUserScenes = Utils.findRequiredViewAsType(source, R.id.txv_user_scenes, "field 'txvUserScenes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lil_user_scenes, "field 'lilUserScenes' and method 'onClick'");
    target.lilUserScenes = Utils.castView(view, R.id.lil_user_scenes, "field 'lilUserScenes'", LinearLayout.class);
    lilUserScenesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edtMobile = Utils.findRequiredViewAsType(source, R.id.edt_mobile, "field 'edtMobile'", EditText.class);
    target.txvArea = Utils.findRequiredViewAsType(source, R.id.txv_area, "field 'txvArea'", TextView.class);
    target.lilArea = Utils.findRequiredViewAsType(source, R.id.lil_area, "field 'lilArea'", LinearLayout.class);
    target.txvInstallHint = Utils.findRequiredViewAsType(source, R.id.txv_install_hint, "field 'txvInstallHint'", TextView.class);
    target.edtInstallAddress = Utils.findRequiredViewAsType(source, R.id.edt_install_address, "field 'edtInstallAddress'", EditText.class);
    target.lilContent = Utils.findRequiredViewAsType(source, R.id.lil_content, "field 'lilContent'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", LNestedScrollview.class);
    target.relHead = Utils.findRequiredViewAsType(source, R.id.rel_head, "field 'relHead'", RelativeLayout.class);
    target.imvHeadBg = Utils.findRequiredViewAsType(source, R.id.imv_head_bg, "field 'imvHeadBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.imv_head_left, "field 'imvHeadLeft' and method 'onClick'");
    target.imvHeadLeft = Utils.castView(view, R.id.imv_head_left, "field 'imvHeadLeft'", ImageView.class);
    imvHeadLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txvHeadLeftTitle = Utils.findRequiredViewAsType(source, R.id.txv_head_left_title, "field 'txvHeadLeftTitle'", TextView.class);
    target.txvHeadTitle = Utils.findRequiredViewAsType(source, R.id.txv_head_title, "field 'txvHeadTitle'", TextView.class);
    target.imvHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_head_right, "field 'imvHeadRight'", ImageView.class);
    target.txvHeadRight = Utils.findRequiredViewAsType(source, R.id.txv_head_right, "field 'txvHeadRight'", TextView.class);
    // btn_submit is wired to onClick like the other three, so onClick receives its id.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared first, so a second unbind finds
    // null and throws.
    AddDeviceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to the views.
    target.relScan = null;
    target.lilHead = null;
    target.txvOrderNo = null;
    target.txvInstallTime = null;
    target.txvUserScenes = null;
    target.lilUserScenes = null;
    target.edtMobile = null;
    target.txvArea = null;
    target.lilArea = null;
    target.txvInstallHint = null;
    target.edtInstallAddress = null;
    target.lilContent = null;
    target.scrollView = null;
    target.relHead = null;
    target.imvHeadBg = null;
    target.imvHeadLeft = null;
    target.txvHeadLeftTitle = null;
    target.txvHeadTitle = null;
    target.imvHeadRight = null;
    target.txvHeadRight = null;
    target.btnSubmit = null;

    // Each stored view's listener is removed before the reference is dropped, so later clicks no
    // longer reach the activity.
    relScanView.setOnClickListener(null);
    relScanView = null;
    lilUserScenesView.setOnClickListener(null);
    lilUserScenesView = null;
    imvHeadLeftView.setOnClickListener(null);
    imvHeadLeftView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
