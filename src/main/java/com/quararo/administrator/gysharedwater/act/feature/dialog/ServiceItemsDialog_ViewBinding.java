/*
 * Wires the service dialog's views: it assigns the wheel and both button fields by id and routes
 * clicks on either button to the dialog's onClick through debouncing listeners. It keeps the two
 * button views so unbind can detach their listeners as well as null the dialog's fields.
 */
package com.quararo.administrator.gysharedwater.act.feature.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.wheel.view.WheelView;

public class ServiceItemsDialog_ViewBinding implements Unbinder {

    private ServiceItemsDialog target;

    /**
     * Held only so unbind can remove this button's click listener.
     */
    private View cancelView;

    private View confirmView;

    public ServiceItemsDialog_ViewBinding(ServiceItemsDialog target, View source) {
        this.target = target;

        target.wheelViewService = Utils.findRequiredViewAsType(source, R.id.wheel_view_service, "field 'wheelViewService'", WheelView.class);

        View view;
        // Fails with the quoted field and method names when the layout has no view with this id.
        view = Utils.findRequiredView(source, R.id.txv_cancel, "field 'txvCancel' and method 'onClick'");
        target.txvCancel = Utils.castView(view, R.id.txv_cancel, "field 'txvCancel'", TextView.class);
        this.cancelView = view;
        // ButterKnife's debouncing listener drops repeat clicks that arrive while one is still
        // being handled, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.txv_confirm, "field 'txvConfirm' and method 'onClick'");
        target.txvConfirm = Utils.castView(view, R.id.txv_confirm, "field 'txvConfirm'", TextView.class);
        this.confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        ServiceItemsDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wheelViewService = null;
        target.txvCancel = null;
        target.txvConfirm = null;

        // Detaching the listeners stops a late click from calling onClick on a dialog whose view
        // fields are already null.
        this.cancelView.setOnClickListener(null);
        this.cancelView = null;
        this.confirmView.setOnClickListener(null);
        this.confirmView = null;
    }
}
