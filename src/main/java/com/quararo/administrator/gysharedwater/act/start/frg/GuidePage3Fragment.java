/*
 * Final guide page with one button. A click stores the app's current version code through
 * SpUtils.putInt under the key SessionKeys.getKeyName(3), then opens MainActivity through
 * startModule. ButterKnife binds btnMian and the click handler in onCreateView and releases them
 * in onDestroyView, so the button only responds between those two calls.
 */
package com.quararo.administrator.gysharedwater.act.start.frg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.shawbevframe.storage.SessionKeys;
import com.example.administrator.shawbevframe.util.ApkUtils;
import com.example.administrator.shawbevframe.util.SpUtils;
import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.act.base.BaseFragment;
import com.quararo.administrator.gysharedwater.act.navi.MainActivity;

public class GuidePage3Fragment extends BaseFragment
        implements View.OnClickListener {

    @BindView(R.id.btn_mian)
    TextView btnMian;


    /**
     * Set by ButterKnife.bind in onCreateView; onDestroyView calls unbind on it, so it must not be
     * null when the view is destroyed.
     */
    Unbinder unbinder;

    @OnClick(R.id.btn_mian)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_mian:
                SpUtils.putInt(getContext(), SessionKeys.getKeyName(3), ApkUtils.getVersionCode(getContext()));
                startModule(MainActivity.class, null, true);
                break;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_guide_page3, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A second unbind throws IllegalStateException, because the binding clears its target on
        // the first call.
        unbinder.unbind();
    }
}
