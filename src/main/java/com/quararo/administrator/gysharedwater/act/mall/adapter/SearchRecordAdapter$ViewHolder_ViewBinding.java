/*
 * Wires the record TextView of a SearchRecordAdapter row holder: the constructor finds it by id in
 * the row and stores it in the holder, and unbind drops both the holder reference and the field.
 */
package com.quararo.administrator.gysharedwater.act.mall.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quararo.administrator.gysharedwater.R;

public class SearchRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SearchRecordAdapter.ViewHolder target;

    public SearchRecordAdapter$ViewHolder_ViewBinding(SearchRecordAdapter.ViewHolder target, View source) {
        this.target = target;

        target.txvSearchRecord = Utils.findRequiredViewAsType(source, R.id.txv_search_record, "field 'txvSearchRecord'", TextView.class);
    }

    @Override
    public void unbind() {
        SearchRecordAdapter.ViewHolder target = this.target;
        // A repeated unbind throws, because the target was nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txvSearchRecord = null;
    }
}
