/*
 * Connects the provider screen's layout to the activity's fields through ButterKnife. Each
 * required view is found by id and cast. The back icon and the contact row get debounced listeners
 * that forward to the activity's onClick, which tells them apart by view id. Both views are kept
 * so unbind can detach their listeners after every field is nulled; a second unbind throws.
 */
package com.quararo.administrator.gysharedwater.act.device;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quararo.administrator.gysharedwater.R;

public class DeviceProviderActivity_ViewBinding implements Unbinder {
	private DeviceProviderActivity target;

	/**
	 * Kept for unbind only, so the listeners can be taken off the same views they were set on.
	 */
	private View viewImvHeadLeft;
	private View viewLilContact;

	public DeviceProviderActivity_ViewBinding(final DeviceProviderActivity target, View source) {
		this.target = target;

		View view;
		target.relHead = Utils.findRequiredViewAsType(source, R.id.rel_head, "field 'relHead'", RelativeLayout.class);
		target.imvHeadBg = Utils.findRequiredViewAsType(source, R.id.imv_head_bg, "field 'imvHeadBg'", ImageView.class);
		// Found as a plain View so the same reference is cast for the field, given the listener
		// and remembered.
		view = Utils.findRequiredView(source, R.id.imv_head_left, "field 'imvHeadLeft' and method 'onClick'");
		target.imvHeadLeft = Utils.castView(view, R.id.imv_head_left, "field 'imvHeadLeft'", ImageView.class);
		viewImvHeadLeft = view;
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
		target.txvCompanyName = Utils.findRequiredViewAsType(source, R.id.txv_company_name, "field 'txvCompanyName'", TextView.class);
		target.txvContactNumber = Utils.findRequiredViewAsType(source, R.id.txv_contact_number, "field 'txvContactNumber'", TextView.class);
		target.txvContactsAddress = Utils.findRequiredViewAsType(source, R.id.txv_contacts_address, "field 'txvContactsAddress'", TextView.class);
		// The contact row is a LinearLayout rather than a button, yet it receives clicks the same
		// way through the listener set below.
		view = Utils.findRequiredView(source, R.id.lil_contact, "field 'lilContact' and method 'onClick'");
		target.lilContact = Utils.castView(view, R.id.lil_contact, "field 'lilContact'", LinearLayout.class);
		viewLilContact = view;
		// Debouncing ignores repeat taps in the same main-thread frame, so one tap on the row
		// starts at most one dial.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
	}

	@Override
	public void unbind() {
		DeviceProviderActivity target = this.target;
		// Clearing target first makes a second unbind fail at once with the "already cleared"
		// message.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.relHead = null;
		target.imvHeadBg = null;
		target.imvHeadLeft = null;
		target.txvHeadLeftTitle = null;
		target.txvHeadTitle = null;
		target.imvHeadRight = null;
		target.txvHeadRight = null;
		target.txvCompanyName = null;
		target.txvContactNumber = null;
		target.txvContactsAddress = null;
		target.lilContact = null;

		// Removing both listeners drops the anonymous classes that reference the activity.
		viewImvHeadLeft.setOnClickListener(null);
		viewImvHeadLeft = null;
		viewLilContact.setOnClickListener(null);
		viewLilContact = null;
	}
}
