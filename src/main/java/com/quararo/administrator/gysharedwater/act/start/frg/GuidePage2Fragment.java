/*
 * Supplies the view for another static guide page by inflating fragment_guide_page2; it has no
 * fields, clicks or state.
 */
package com.quararo.administrator.gysharedwater.act.start.frg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.act.base.BaseFragment;

public class GuidePage2Fragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching the view to the fragment host.
        return inflater.inflate(R.layout.fragment_guide_page2, container, false);
    }
}
