/*
 * Binds the views of a ShoppingCartAdapter.ViewHolder row and sends clicks on four of them to the
 * holder's onClick. The constructor finds each view by id in source, casts it to its field's type
 * and stores it in the holder. The four clickable views are also kept in fields of this class so
 * that unbind can remove their listeners. unbind clears the holder's fields and those listeners,
 * and it may run only once per binding.
 */
package com.quararo.administrator.gysharedwater.act.mall.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quararo.administrator.gysharedwater.R;

public class ShoppingCartAdapter$ViewHolder_ViewBinding implements Unbinder
{
    /**
     * Set in the constructor and cleared in unbind; null marks a binding that has already been
     * released.
     */
    private ShoppingCartAdapter.ViewHolder target;

    private View clickViewLeft;
    private View clickViewLess;
    private View clickViewAdd;
    private View clickViewDelete;

    public ShoppingCartAdapter$ViewHolder_ViewBinding(final ShoppingCartAdapter.ViewHolder target, View source)
    {
        this.target = target;

        View view;
        // The description string names the field and the click method, and ButterKnife puts it in
        // the error it reports when the id is not found in source.
        view = Utils.findRequiredView(source, R.id.imb_left, "field 'imbLeft' and method 'onClick'");
        target.imbLeft = Utils.castView(view, R.id.imb_left, "field 'imbLeft'", ImageButton.class);
        // Kept so that unbind can remove this view's listener.
        clickViewLeft = view;
        // DebouncingOnClickListener drops rapid repeat clicks before doClick is called; the same
        // wrapper is used for all four buttons.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        // These four views only display data, so each is found and cast in a single call and given
        // no listener.
        target.imvShoppingImg = Utils.findRequiredViewAsType(source, R.id.imv_shopping_img, "field 'imvShoppingImg'", ImageView.class);
        target.txvCommodityName = Utils.findRequiredViewAsType(source, R.id.txv_commodity_name, "field 'txvCommodityName'", TextView.class);
        target.txvCommodityFormat = Utils.findRequiredViewAsType(source, R.id.txv_commodity_format, "field 'txvCommodityFormat'", TextView.class);
        target.txvIntegral = Utils.findRequiredViewAsType(source, R.id.txv_integral, "field 'txvIntegral'", TextView.class);
        view = Utils.findRequiredView(source, R.id.imb_less, "field 'imbLess' and method 'onClick'");
        target.imbLess = Utils.castView(view, R.id.imb_less, "field 'imbLess'", ImageButton.class);
        clickViewLess = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        target.txvNum = Utils.findRequiredViewAsType(source, R.id.txv_num, "field 'txvNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.imb_add, "field 'imbAdd' and method 'onClick'");
        target.imbAdd = Utils.castView(view, R.id.imb_add, "field 'imbAdd'", ImageButton.class);
        clickViewAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        // No cast is needed because the field is a plain View.
        target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
        view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onClick'");
        target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", TextView.class);
        clickViewDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind()
    {
        // Read into a local first so that the guard and all the clearing below use the same
        // reference.
        ShoppingCartAdapter.ViewHolder target = this.target;
        if (target == null)
        {
            // Reached on a second call, because the first call set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.imbLeft = null;
        target.imvShoppingImg = null;
        target.txvCommodityName = null;
        target.txvCommodityFormat = null;
        target.txvIntegral = null;
        target.imbLess = null;
        target.txvNum = null;
        target.imbAdd = null;
        target.viewDivider = null;
        target.btnDelete = null;

        // The four view fields are non-null here, because the constructor set all of them before
        // any unbind could run.
        clickViewLeft.setOnClickListener(null);
        clickViewLeft = null;
        clickViewLess.setOnClickListener(null);
        clickViewLess = null;
        clickViewAdd.setOnClickListener(null);
        clickViewAdd = null;
        clickViewDelete.setOnClickListener(null);
        clickViewDelete = null;
    }
}
