/*
 * Wires MyQrCodeActivity's @BindView fields to views found in a source view and routes clicks on
 * four views to the activity's single onClick, which branches on the view id. The constructor
 * requires each listed view to exist with the stated type. It keeps the four clickable views in
 * fields so that unbind can detach their listeners after nulling the activity's fields. unbind
 * succeeds only once per binding and throws on a repeat call.
 */
package com.quararo.administrator.gysharedwater.act.feature;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quararo.administrator.gysharedwater.R;

public class MyQrCodeActivity_ViewBinding implements Unbinder {
  private MyQrCodeActivity target;

  private View imvHeadLeftView;

  private View txvWechatFriendView;

  private View txvWechatCircleView;

  private View txvCopySrcView;

  public MyQrCodeActivity_ViewBinding(final MyQrCodeActivity target, View source) {
    this.target = target;

    View view;
    target.relHead = Utils.findRequiredViewAsType(source, R.id.rel_head, "field 'relHead'", RelativeLayout.class);
    target.imvHeadBg = Utils.findRequiredViewAsType(source, R.id.imv_head_bg, "field 'imvHeadBg'", ImageView.class);
    // A view that is both a field and a click target is looked up once, cast for the field, stored
    // for unbind, and given a listener; the description string names both uses for the failure
    // message.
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
    target.imvQrCode = Utils.findRequiredViewAsType(source, R.id.imv_qr_code, "field 'imvQrCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.txv_wechat_friend, "field 'txvWechatFriend' and method 'onClick'");
    target.txvWechatFriend = Utils.castView(view, R.id.txv_wechat_friend, "field 'txvWechatFriend'", TextView.class);
    txvWechatFriendView = view;
    // Every listener forwards to the same onClick, where the switch tells back, friend, circle and
    // copy apart by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_wechat_circle, "field 'txvWechatCircle' and method 'onClick'");
    target.txvWechatCircle = Utils.castView(view, R.id.txv_wechat_circle, "field 'txvWechatCircle'", TextView.class);
    txvWechatCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The copy view has no field on the activity, so it is only found, remembered and wired, with
    // no cast.
    view = Utils.findRequiredView(source, R.id.txv_copy_src, "method 'onClick'");
    txvCopySrcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyQrCodeActivity target = this.target;
    // A repeated call throws IllegalStateException instead of reaching the field clearing a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the ten bound view fields are nulled; other activity state such as qrCodeContent and
    // shareTask is left untouched.
    target.relHead = null;
    target.imvHeadBg = null;
    target.imvHeadLeft = null;
    target.txvHeadLeftTitle = null;
    target.txvHeadTitle = null;
    target.imvHeadRight = null;
    target.txvHeadRight = null;
    target.imvQrCode = null;
    target.txvWechatFriend = null;
    target.txvWechatCircle = null;

    // Each of the four listeners is cleared so that no anonymous listener keeps a reference to the
    // activity.
    imvHeadLeftView.setOnClickListener(null);
    imvHeadLeftView = null;
    txvWechatFriendView.setOnClickListener(null);
    txvWechatFriendView = null;
    txvWechatCircleView.setOnClickListener(null);
    txvWechatCircleView = null;
    txvCopySrcView.setOnClickListener(null);
    txvCopySrcView = null;
  }
}
