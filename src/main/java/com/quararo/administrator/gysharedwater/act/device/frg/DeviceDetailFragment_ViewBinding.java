/*
 * Wires the views of the DeviceDetailFragment layout into the fragment's fields and sends clicks
 * on nine of them to the fragment's single onClick(View) method, using ButterKnife's lookup
 * helpers. The constructor finds each view in the given source view and assigns it to the matching
 * target field. For each clickable view it also keeps its own reference, so the listener can be
 * removed later. unbind() reverses all of this: it nulls every target field and detaches each
 * listener. It can run only once per binding, and after it the fragment must not use these fields.
 */
package com.quararo.administrator.gysharedwater.act.device.frg;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quararo.administrator.gysharedwater.R;

/**
 * Implements ButterKnife's Unbinder so the owner can release every binding through one unbind()
 * call.
 */
public class DeviceDetailFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind() sets it to null, and that null is how a second unbind()
   * call is detected.
   */
  private DeviceDetailFragment target;

  /**
   * The nine clickable views are kept here so unbind() can clear their listeners even after the
   * fragment's own fields have been nulled.
   */
  private View imvHeadLeftView;
  private View txvHeadRightView;
  private View lilPhoneNumberView;
  private View lilUserScenesView;
  private View lilServiceBusinessView;
  private View lilDeviceNameView;
  private View txvReturnADeviceView;
  private View imvDeviceFeatureView;
  private View txvDeviceStatusView;

  /**
   * Every lookup is required. If source lacks one of these ids, or the view has a different type,
   * the ButterKnife helpers throw, and the quoted field description names the view in the message.
   * So all the target fields are non-null once the constructor returns.
   */
  public DeviceDetailFragment_ViewBinding(final DeviceDetailFragment target, View source) {
    this.target = target;

    // Holds each clickable view between its lookup, its cast into the field and its listener
    // setup, then is reused for the next one.
    View view;
    target.relHead = Utils.findRequiredViewAsType(source, R.id.rel_head, "field 'relHead'", RelativeLayout.class);
    target.imvHeadBg = Utils.findRequiredViewAsType(source, R.id.imv_head_bg, "field 'imvHeadBg'", ImageView.class);
    // Clickable views are found untyped first, so the same View object can be cast into the field
    // and also stored in imvHeadLeftView.
    view = Utils.findRequiredView(source, R.id.imv_head_left, "field 'imvHeadLeft' and method 'onClick'");
    target.imvHeadLeft = Utils.castView(view, R.id.imv_head_left, "field 'imvHeadLeft'", ImageView.class);
    imvHeadLeftView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a rapid double tap
    // reaches the handler once. Every clickable view calls the same target.onClick(v) and passes
    // itself as v, so one handler serves all nine.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txvHeadLeftTitle = Utils.findRequiredViewAsType(source, R.id.txv_head_left_title, "field 'txvHeadLeftTitle'", TextView.class);
    target.txvHeadTitle = Utils.findRequiredViewAsType(source, R.id.txv_head_title, "field 'txvHeadTitle'", TextView.class);
    target.imvHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_head_right, "field 'imvHeadRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.txv_head_right, "field 'txvHeadRight' and method 'onClick'");
    target.txvHeadRight = Utils.castView(view, R.id.txv_head_right, "field 'txvHeadRight'", TextView.class);
    txvHeadRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txvTdsBefore = Utils.findRequiredViewAsType(source, R.id.txv_tds_before, "field 'txvTdsBefore'", TextView.class);
    target.txvTdsAfter = Utils.findRequiredViewAsType(source, R.id.txv_tds_after, "field 'txvTdsAfter'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.txvDeviceName = Utils.findRequiredViewAsType(source, R.id.txv_device_name, "field 'txvDeviceName'", TextView.class);
    target.txvDeviceModel = Utils.findRequiredViewAsType(source, R.id.txv_device_model, "field 'txvDeviceModel'", TextView.class);
    target.txvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.txv_phone_number, "field 'txvPhoneNumber'", TextView.class);
    // The listener goes on the row container, not on txvPhoneNumber inside it, so a tap anywhere
    // on the row triggers onClick.
    view = Utils.findRequiredView(source, R.id.lil_phone_number, "field 'lilPhoneNumber' and method 'onClick'");
    target.lilPhoneNumber = Utils.castView(view, R.id.lil_phone_number, "field 'lilPhoneNumber'", LinearLayout.class);
    lilPhoneNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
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
    target.txvContactsAddress = Utils.findRequiredViewAsType(source, R.id.txv_contacts_address, "field 'txvContactsAddress'", TextView.class);
    target.txvServiceBusiness = Utils.findRequiredViewAsType(source, R.id.txv_service_business, "field 'txvServiceBusiness'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lil_service_business, "field 'lilServiceBusiness' and method 'onClick'");
    target.lilServiceBusiness = Utils.castView(view, R.id.lil_service_business, "field 'lilServiceBusiness'", LinearLayout.class);
    lilServiceBusinessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.lil_device_name, "field 'lilDeviceName' and method 'onClick'");
    target.lilDeviceName = Utils.castView(view, R.id.lil_device_name, "field 'lilDeviceName'", LinearLayout.class);
    lilDeviceNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txvDeviceNumber = Utils.findRequiredViewAsType(source, R.id.txv_device_number, "field 'txvDeviceNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txv_return_a_device, "field 'txvReturnADevice' and method 'onClick'");
    target.txvReturnADevice = Utils.castView(view, R.id.txv_return_a_device, "field 'txvReturnADevice'", TextView.class);
    txvReturnADeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txvTdsBeforeUnit = Utils.findRequiredViewAsType(source, R.id.txv_tds_before_unit, "field 'txvTdsBeforeUnit'", TextView.class);
    target.txvTdsAfterUnit = Utils.findRequiredViewAsType(source, R.id.txv_tds_after_unit, "field 'txvTdsAfterUnit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imv_device_feature, "field 'imvDeviceFeature' and method 'onClick'");
    target.imvDeviceFeature = Utils.castView(view, R.id.imv_device_feature, "field 'imvDeviceFeature'", ImageView.class);
    imvDeviceFeatureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_device_status, "field 'txvDeviceStatus' and method 'onClick'");
    target.txvDeviceStatus = Utils.castView(view, R.id.txv_device_status, "field 'txvDeviceStatus'", TextView.class);
    txvDeviceStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading the target into a local first lets the method clear this.target before any other
    // work. A repeated call then fails at once with IllegalStateException instead of running a
    // second time.
    DeviceDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the view tree, so the views can be
    // collected even while the fragment instance lives on.
    target.relHead = null;
    target.imvHeadBg = null;
    target.imvHeadLeft = null;
    target.txvHeadLeftTitle = null;
    target.txvHeadTitle = null;
    target.imvHeadRight = null;
    target.txvHeadRight = null;
    target.txvTdsBefore = null;
    target.txvTdsAfter = null;
    target.recyclerView = null;
    target.txvDeviceName = null;
    target.txvDeviceModel = null;
    target.txvPhoneNumber = null;
    target.lilPhoneNumber = null;
    target.txvUserScenes = null;
    target.lilUserScenes = null;
    target.txvContactsAddress = null;
    target.txvServiceBusiness = null;
    target.lilServiceBusiness = null;
    target.scrollView = null;
    target.lilDeviceName = null;
    target.txvDeviceNumber = null;
    target.txvReturnADevice = null;
    target.txvTdsBeforeUnit = null;
    target.txvTdsAfterUnit = null;
    target.imvDeviceFeature = null;
    target.txvDeviceStatus = null;

    // Each anonymous listener captures the fragment, so removing it breaks the view-to-fragment
    // reference. The stored view references are then dropped as well.
    imvHeadLeftView.setOnClickListener(null);
    imvHeadLeftView = null;
    txvHeadRightView.setOnClickListener(null);
    txvHeadRightView = null;
    lilPhoneNumberView.setOnClickListener(null);
    lilPhoneNumberView = null;
    lilUserScenesView.setOnClickListener(null);
    lilUserScenesView = null;
    lilServiceBusinessView.setOnClickListener(null);
    lilServiceBusinessView = null;
    lilDeviceNameView.setOnClickListener(null);
    lilDeviceNameView = null;
    txvReturnADeviceView.setOnClickListener(null);
    txvReturnADeviceView = null;
    imvDeviceFeatureView.setOnClickListener(null);
    imvDeviceFeatureView = null;
    txvDeviceStatusView.setOnClickListener(null);
    txvDeviceStatusView = null;
  }
}
