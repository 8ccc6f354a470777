/*
 * Connects a StaffBindingDeviceActivity to the views of its layout. The constructor looks up each
 * view by id in the given source view, checks its type and stores it in the activity's matching
 * field. Five of those views also get a click listener that forwards to the activity's onClick.
 * unbind reverses this: it nulls every field it filled, removes the five listeners and drops its
 * own references, so it can run only once, and a second call throws IllegalStateException.
 */
package com.quararo.administrator.gysharedwater.act.staff;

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

/**
 * Holds the bound activity and the five clickable views, so that unbind can still detach their
 * listeners after it has cleared the activity's fields.
 */
public class StaffBindingDeviceActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as a sign that it has already
   * run.
   */
  private StaffBindingDeviceActivity target;

  /**
   * Each of these five View fields is the same object stored in the activity field of a similar
   * name. They are kept here separately because unbind nulls the activity fields before it removes
   * the listeners.
   */
  private View relScanView;

  private View lilUserScenesView;

  private View lilAreaView;

  private View imvHeadLeftView;

  private View btnSubmitView;

  /**
   * Every lookup is required: if an id is missing from source or the view has another type,
   * ButterKnife's Utils throws with the quoted field description, so the layout must contain all
   * of these ids.
   */
  public StaffBindingDeviceActivity_ViewBinding(StaffBindingDeviceActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are fetched untyped and then cast, because the plain view is also needed to
    // attach the listener and to keep the reference for unbind.
    view = Utils.findRequiredView(source, R.id.rel_scan, "field 'relScan' and method 'onClick'");
    target.relScan = Utils.castView(view, R.id.rel_scan, "field 'relScan'", RelativeLayout.class);
    relScanView = view;
    // DebouncingOnClickListener collapses rapid repeated clicks into one call. All five listeners
    // call the same target.onClick, which has to tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no listener are fetched and typed in one step and are kept only in the activity.
    target.lilHead = Utils.findRequiredViewAsType(source, R.id.lil_head, "field 'lilHead'", LinearLayout.class);
    target.txvOrderNo = Utils.findRequiredViewAsType(source, R.id.txv_order_no, "field 'txvOrderNo'", TextView.class);
    target.txvInstallTime = Utils.findRequiredViewAsType(source, R.id.txv_install_time, "field 'txvInstallTime'", TextView.class);
    target.txvUserScenes = Utils.findRequiredViewAsType(source, R.id.txv_user_scenes, "field 'txvUserScenes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lil_user_scenes, "field 'lilUserScenes' and method 'onClick'");
    target.lilUserScenes = Utils.castView(view, R.id.lil_user_scenes, "field 'lilUserScenes'", LinearLayout.class);
    lilUserScenesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.edtMobile = Utils.findRequiredViewAsType(source, R.id.edt_mobile, "field 'edtMobile'", EditText.class);
    target.txvArea = Utils.findRequiredViewAsType(source, R.id.txv_area, "field 'txvArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lil_area, "field 'lilArea' and method 'onClick'");
    target.lilArea = Utils.castView(view, R.id.lil_area, "field 'lilArea'", LinearLayout.class);
    lilAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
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
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txvHeadLeftTitle = Utils.findRequiredViewAsType(source, R.id.txv_head_left_title, "field 'txvHeadLeftTitle'", TextView.class);
    target.txvHeadTitle = Utils.findRequiredViewAsType(source, R.id.txv_head_title, "field 'txvHeadTitle'", TextView.class);
    target.imvHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_head_right, "field 'imvHeadRight'", ImageView.class);
    target.txvHeadRight = Utils.findRequiredViewAsType(source, R.id.txv_head_right, "field 'txvHeadRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imvScanIcon = Utils.findRequiredViewAsType(source, R.id.imv_scan_icon, "field 'imvScanIcon'", ImageView.class);
    target.txvScanHint = Utils.findRequiredViewAsType(source, R.id.txv_scan_hint, "field 'txvScanHint'", TextView.class);
    target.txvScanInfo = Utils.findRequiredViewAsType(source, R.id.txv_scan_info, "field 'txvScanInfo'", TextView.class);
    target.edtDeviceNumber = Utils.findRequiredViewAsType(source, R.id.edt_device_number, "field 'edtDeviceNumber'", EditText.class);
  }

  /**
   * After this call the activity's view fields are null and the five clickable views have no
   * listener.
   */
  @Override
  public void unbind() {
    StaffBindingDeviceActivity target = this.target;
    // Reading target into a local and testing it first makes a second call fail at once, instead
    // of working on an activity that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first drops the binding's hold on the activity and marks the binding as used.
    this.target = null;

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
    target.imvScanIcon = null;
    target.txvScanHint = null;
    target.txvScanInfo = null;
    target.edtDeviceNumber = null;

    // Listeners are removed through the saved views, not the activity fields, since those fields
    // were just set to null. The references are then dropped so this object holds no views.
    relScanView.setOnClickListener(null);
    relScanView = null;
    lilUserScenesView.setOnClickListener(null);
    lilUserScenesView = null;
    lilAreaView.setOnClickListener(null);
    lilAreaView = null;
    imvHeadLeftView.setOnClickListener(null);
    imvHeadLeftView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
