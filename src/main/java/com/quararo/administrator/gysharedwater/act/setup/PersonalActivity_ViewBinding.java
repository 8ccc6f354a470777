/*
 * Wires the personal-information screen's views into fields of a PersonalActivity and sends taps
 * on six of them to its onClick method, then undoes that wiring on request. The constructor looks
 * up each id in the given root view and stores a typed reference in the matching activity field.
 * For each clickable id it also keeps the raw view in a private field, so that its listener can be
 * removed later. unbind must run at most once, after construction; it nulls the activity's fields
 * and detaches the six listeners.
 */
package com.quararo.administrator.gysharedwater.act.setup;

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
 * Use:个人信息
 */
public class PersonalActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in; unbind sets this to null, and that null is how a
     * second unbind call is detected.
     */
    private PersonalActivity target;

    /**
     * These six raw views are the ones given click listeners; they are kept only so unbind can
     * remove those listeners and are not read anywhere else.
     */
    private View viewHeadLeft;
    private View viewUserImg;
    private View viewNickName;
    private View viewPhone;
    private View viewBandWechat;
    private View viewBandAlipay;

    /**
     * source is the root of the inflated layout, and every id must exist under it with the
     * expected type. Otherwise the lookup throws IllegalStateException naming the field from the
     * description string, and binding stops there with the earlier fields already set.
     */
    public PersonalActivity_ViewBinding(final PersonalActivity target, View source) {
        this.target = target;

        View view;
        target.relHead = Utils.findRequiredViewAsType(source, R.id.rel_head, "field 'relHead'", RelativeLayout.class);
        target.imvHeadBg = Utils.findRequiredViewAsType(source, R.id.imv_head_bg, "field 'imvHeadBg'", ImageView.class);
        // For a clickable id the view is fetched untyped first, so the same object can be cast
        // into the activity field and also kept for listener removal.
        view = Utils.findRequiredView(source, R.id.imv_head_left, "field 'imvHeadLeft' and method 'onClick'");
        target.imvHeadLeft = Utils.castView(view, R.id.imv_head_left, "field 'imvHeadLeft'", ImageView.class);
        viewHeadLeft = view;
        // The debouncing listener drops a repeat click that arrives before it re-enables itself,
        // so a quick double tap calls onClick once. The listener captures the constructor's target
        // parameter, not the field, so clearing the field alone would not release the activity.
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
        target.imvUserImg = Utils.findRequiredViewAsType(source, R.id.imv_user_img, "field 'imvUserImg'", ImageView.class);
        // The tap target is the container lilUserImg, not the image imvUserImg, which is bound
        // only as a field.
        view = Utils.findRequiredView(source, R.id.lil_user_img, "field 'lilUserImg' and method 'onClick'");
        target.lilUserImg = Utils.castView(view, R.id.lil_user_img, "field 'lilUserImg'", LinearLayout.class);
        viewUserImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Each text field sits next to its clickable container; the text view itself gets no
        // listener.
        target.txvNickName = Utils.findRequiredViewAsType(source, R.id.txv_nick_name, "field 'txvNickName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lil_nick_name, "field 'lilNickName' and method 'onClick'");
        target.lilNickName = Utils.castView(view, R.id.lil_nick_name, "field 'lilNickName'", LinearLayout.class);
        viewNickName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.txvPhone = Utils.findRequiredViewAsType(source, R.id.txv_phone, "field 'txvPhone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lil_phone, "field 'lilPhone' and method 'onClick'");
        target.lilPhone = Utils.castView(view, R.id.lil_phone, "field 'lilPhone'", LinearLayout.class);
        viewPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.txvRecommender = Utils.findRequiredViewAsType(source, R.id.txv_recommender, "field 'txvRecommender'", TextView.class);
        // lilRecommender is bound without a listener, so taps on it reach no onClick through this
        // binding.
        target.lilRecommender = Utils.findRequiredViewAsType(source, R.id.lil_recommender, "field 'lilRecommender'", LinearLayout.class);
        target.txvBandWechat = Utils.findRequiredViewAsType(source, R.id.txv_band_wechat, "field 'txvBandWechat'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lil_band_wechat, "field 'lilBandWechat' and method 'onClick'");
        target.lilBandWechat = Utils.castView(view, R.id.lil_band_wechat, "field 'lilBandWechat'", LinearLayout.class);
        viewBandWechat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.txvBandAlipay = Utils.findRequiredViewAsType(source, R.id.txv_band_alipay, "field 'txvBandAlipay'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lil_band_alipay, "field 'lilBandAlipay' and method 'onClick'");
        target.lilBandAlipay = Utils.castView(view, R.id.lil_band_alipay, "field 'lilBandAlipay'", LinearLayout.class);
        viewBandAlipay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Clearing this.target before the field resets makes a repeat call throw instead of touching
     * the activity a second time.
     */
    @Override
    public void unbind() {
        PersonalActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the activity's references to its views leaves the activity holding no view from
        // this layout through these fields.
        target.relHead = null;
        target.imvHeadBg = null;
        target.imvHeadLeft = null;
        target.txvHeadLeftTitle = null;
        target.txvHeadTitle = null;
        target.imvHeadRight = null;
        target.txvHeadRight = null;
        target.imvUserImg = null;
        target.lilUserImg = null;
        target.txvNickName = null;
        target.lilNickName = null;
        target.txvPhone = null;
        target.lilPhone = null;
        target.txvRecommender = null;
        target.lilRecommender = null;
        target.txvBandWechat = null;
        target.lilBandWechat = null;
        target.txvBandAlipay = null;
        target.lilBandAlipay = null;

        // Removing each listener breaks the link from the view back to the activity through the
        // captured target. These views are still non-null here because only this method clears
        // them, and the guard above keeps it from running twice.
        viewHeadLeft.setOnClickListener(null);
        viewHeadLeft = null;
        viewUserImg.setOnClickListener(null);
        viewUserImg = null;
        viewNickName.setOnClickListener(null);
        viewNickName = null;
        viewPhone.setOnClickListener(null);
        viewPhone = null;
        viewBandWechat.setOnClickListener(null);
        viewBandWechat = null;
        viewBandAlipay.setOnClickListener(null);
        viewBandAlipay = null;
    }
}
