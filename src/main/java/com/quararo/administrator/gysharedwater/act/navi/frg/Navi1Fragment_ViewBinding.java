/*
 * Ties a fragment's layout views to its fields and sends clicks on five of them to the fragment's
 * onClick, then undoes all of this in unbind. The constructor looks up each view by resource id
 * under the source view, casts it to the field's type and stores it on the target. For each
 * clickable view it also keeps the View in a field of this binder so unbind can detach its
 * listener. Construct on the UI thread before the fragment reads any of these fields; unbind may
 * run only once.
 */
package com.quararo.administrator.gysharedwater.act.navi.frg;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.shawbevframe.controls.LNestedScrollview;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.quararo.administrator.gysharedwater.R;
import com.youth.banner.Banner;

public class Navi1Fragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment while the binding is live. unbind sets it to null, and that null marks the
   * bindings as already cleared.
   */
  private Navi1Fragment target;

  /**
   * These five views are kept only so unbind can remove their click listeners after the fragment's
   * own fields have been set to null.
   */
  private View txvSystemInfoView;
  private View btnLoginView;
  private View imvHeadRightView;
  private View txvEquipmentMoreView;
  private View btnApplyInstallView;

  @UiThread
  public Navi1Fragment_ViewBinding(final Navi1Fragment target, View source) {
    this.target = target;

    View view;
    // Utils throws IllegalStateException if the id is missing from the layout or the view has the
    // wrong type. The description string goes into that message.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // The view is looked up once and then cast, so the same View object fills the field and
    // receives the listener.
    view = Utils.findRequiredView(source, R.id.txv_system_info, "field 'txvSystemInfo' and method 'onClick'");
    target.txvSystemInfo = Utils.castView(view, R.id.txv_system_info, "field 'txvSystemInfo'", TextView.class);
    txvSystemInfoView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread. A double tap therefore reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five listeners call the same onClick, so the fragment must tell the sources apart,
        // for example by v.getId().
        target.onClick(v);
      }
    });
    target.recyclerFeatures = Utils.findRequiredViewAsType(source, R.id.recycler_features, "field 'recyclerFeatures'", RecyclerView.class);
    target.txvEquipment = Utils.findRequiredViewAsType(source, R.id.txv_equipment, "field 'txvEquipment'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // A LinearLayout is stored here even though the id and field names start with rel. The
    // declared field type must accept a LinearLayout, or the cast fails.
    target.relUnLoginHint = Utils.findRequiredViewAsType(source, R.id.rel_un_login_hint, "field 'relUnLoginHint'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", LNestedScrollview.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
    target.imvHeadLeft = Utils.findRequiredViewAsType(source, R.id.imv_head_left, "field 'imvHeadLeft'", ImageView.class);
    target.txvHeadTitle = Utils.findRequiredViewAsType(source, R.id.txv_head_title, "field 'txvHeadTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imv_head_right, "field 'imvHeadRight' and method 'onClick'");
    target.imvHeadRight = Utils.castView(view, R.id.imv_head_right, "field 'imvHeadRight'", ImageView.class);
    imvHeadRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txvHeadRight = Utils.findRequiredViewAsType(source, R.id.txv_head_right, "field 'txvHeadRight'", TextView.class);
    target.relHead = Utils.findRequiredViewAsType(source, R.id.rel_head, "field 'relHead'", RelativeLayout.class);
    target.imvHeadBg = Utils.findRequiredViewAsType(source, R.id.imv_head_bg, "field 'imvHeadBg'", ImageView.class);
    target.txvHeadLeftTitle = Utils.findRequiredViewAsType(source, R.id.txv_head_left_title, "field 'txvHeadLeftTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txv_equipment_more, "field 'txvEquipmentMore' and method 'onClick'");
    target.txvEquipmentMore = Utils.castView(view, R.id.txv_equipment_more, "field 'txvEquipmentMore'", TextView.class);
    txvEquipmentMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_apply_install, "field 'btnApplyInstall' and method 'onClick'");
    target.btnApplyInstall = Utils.castView(view, R.id.btn_apply_install, "field 'btnApplyInstall'", Button.class);
    btnApplyInstallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.lilApplyInstall = Utils.findRequiredViewAsType(source, R.id.lil_apply_install, "field 'lilApplyInstall'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local before the field is set to null, because the nulling below
    // still needs the target.
    Navi1Fragment target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting these fields to null stops the fragment from keeping the view tree alive after its
    // view is destroyed.
    target.banner = null;
    target.txvSystemInfo = null;
    target.recyclerFeatures = null;
    target.txvEquipment = null;
    target.recyclerView = null;
    target.btnLogin = null;
    target.relUnLoginHint = null;
    target.scrollView = null;
    target.refreshView = null;
    target.imvHeadLeft = null;
    target.txvHeadTitle = null;
    target.imvHeadRight = null;
    target.txvHeadRight = null;
    target.relHead = null;
    target.imvHeadBg = null;
    target.txvHeadLeftTitle = null;
    target.txvEquipmentMore = null;
    target.btnApplyInstall = null;
    target.lilApplyInstall = null;

    // Each anonymous listener captured the final target parameter. While a listener stays
    // attached, its view keeps the fragment reachable, so every listener is detached before its
    // reference is dropped.
    txvSystemInfoView.setOnClickListener(null);
    txvSystemInfoView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    imvHeadRightView.setOnClickListener(null);
    imvHeadRightView = null;
    txvEquipmentMoreView.setOnClickListener(null);
    txvEquipmentMoreView = null;
    btnApplyInstallView.setOnClickListener(null);
    btnApplyInstallView = null;
  }
}
