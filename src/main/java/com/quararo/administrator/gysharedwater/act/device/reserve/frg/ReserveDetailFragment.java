/*
 * Shows a reservation detail screen. It inflates fragment_reserve_detail, binds its views through
 * ButterKnife, sets the header to a back arrow and a fixed title, and lists schedule entries in a
 * RecyclerView. Views are usable after onCreateView, and the adapter is created in
 * onActivityCreated. The schedule list is filled in markNotFirstResume, so that method depends on
 * onActivityCreated having run first. onDestroyView releases the bindings.
 */
package com.quararo.administrator.gysharedwater.act.device.reserve.frg;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.shawbevframe.util.DateUtil;
import com.example.administrator.shawbevframe.util.StatusBarUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.act.base.BaseFragment;
import com.quararo.administrator.gysharedwater.act.device.reserve.adapter.ReserveScheduleAdapter;
import com.quararo.administrator.gysharedwater.bean.ReserveScheduleBean;

import java.util.ArrayList;
import java.util.List;

public class ReserveDetailFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.rel_head)
    RelativeLayout relHead;
    @BindView(R.id.imv_head_bg)
    ImageView imvHeadBg;
    @BindView(R.id.imv_head_left)
    ImageView imvHeadLeft;
    @BindView(R.id.txv_head_left_title)
    TextView txvHeadLeftTitle;
    @BindView(R.id.txv_head_title)
    TextView txvHeadTitle;
    @BindView(R.id.imv_head_right)
    ImageView imvHeadRight;
    @BindView(R.id.txv_head_right)
    TextView txvHeadRight;
    @BindView(R.id.txv_state)
    TextView txvState;
    @BindView(R.id.txv_install_name)
    TextView txvInstallName;
    @BindView(R.id.txv_phone)
    TextView txvPhone;
    @BindView(R.id.rel_install)
    RelativeLayout relInstall;
    @BindView(R.id.txv_reserve_time)
    TextView txvReserveTime;
    @BindView(R.id.txv_money)
    TextView txvMoney;
    @BindView(R.id.rel_money)
    RelativeLayout relMoney;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;
    @BindView(R.id.btn_alipay)
    Button btnAlipay;
    /**
     * Set in onCreateView and used once in onDestroyView; calling unbind a second time on the same
     * binding throws.
     */
    Unbinder unbinder;
    private ReserveScheduleAdapter adapter;


    @Override
    public void markNotFirstResume() {
        super.markNotFirstResume();
        // Replaces the adapter's schedules with the list built below. adapter is null until
        // onActivityCreated, so a call before that would throw a NullPointerException.
        adapter.setSchedules(createScheduleList());
    }

    /**
     * Builds exactly ten entries, labelled 处理状态0 through 处理状态9, each stamped with the time
     * DateUtil.currentTimeMillis returns when the loop reaches it.
     */
    private List<ReserveScheduleBean> createScheduleList(){
        List<ReserveScheduleBean> list = new ArrayList<>();
        for (int i = 0 ; i < 10 ; i++){
            ReserveScheduleBean bean = new ReserveScheduleBean();
            bean.setStateInfo("处理状态"+i);
            bean.setTime(DateUtil.currentTimeMillis());
            list.add(bean);
        }
        return list;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // relHead is already bound here because onCreateView runs before onActivityCreated in the
        // fragment lifecycle.
        StatusBarUtils.fitStatusBar(getContext(), relHead);
        adapter = new ReserveScheduleAdapter();
        // Nested scrolling is turned off so the RecyclerView does not take part in nested
        // scrolling with its parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reserve_detail, container, false);
        // ButterKnife.bind fills every @BindView field and hooks up the @OnClick handler. The
        // returned Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null, so no code may touch them until the next
        // onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after binding, so the header views exist. The back arrow is shown because clicking
        // it leads to goBack.
        imvHeadLeft.setVisibility(View.VISIBLE);
        txvHeadTitle.setText("预约详情");
    }

    @OnClick({R.id.imv_head_left, R.id.btn_alipay})
    @Override
    public void onClick(View v) {
        // Clicks arrive from the binding's debounced listeners, and the view id picks the branch.
        // The head-left image calls goBack.
        switch (v.getId()){
            case R.id.imv_head_left:
                goBack();
                break;
            case R.id.btn_alipay:
                break;
            default:
                break;
        }
    }
}
