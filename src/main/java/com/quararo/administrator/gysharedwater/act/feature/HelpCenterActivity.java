/*
 * Shows a scrollable list of common-problem entries under a header bar whose left icon navigates
 * back. onCreate binds the views, pads the header for the translucent status bar, and registers
 * the activity as both refresh and load-more listener, with load-more switched off. It then
 * installs the adapter that onFirstResume fills with ten fixed entries. The adapter field is
 * assigned in onCreate and dereferenced in onFirstResume, so onFirstResume depends on onCreate
 * having run first.
 */
package com.quararo.administrator.gysharedwater.act.feature;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.shawbevframe.controls.ListDividerDecoration;
import com.example.administrator.shawbevframe.util.StatusBarUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.act.base.BaseActivity;
import com.quararo.administrator.gysharedwater.act.feature.adapter.HelpCenterAdapter;
import com.quararo.administrator.gysharedwater.bean.CommonProblemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen listing common problems; it also implements OnLoadMoreListener and OnRefreshListener so
 * it can register itself on the refresh layout.
 */
public class HelpCenterActivity extends BaseActivity implements View.OnClickListener, OnLoadMoreListener, OnRefreshListener {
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
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;

    private HelpCenterAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_center);
        // Binding must come after setContentView because the views are looked up in the inflated
        // layout; every @BindView field stays null until this call.
        ButterKnife.bind(this);
        StatusBarUtils.setTranslucent(this);
        // Pads the header so its contents sit below the status bar that the previous call made
        // translucent.
        StatusBarUtils.fitStatusBar(this, relHead);
        txvHeadTitle.setText("常见问题");
        imvHeadLeft.setVisibility(View.VISIBLE);

        // Pull-to-refresh is not disabled here, while load-more is switched off just below, so of
        // the two registered callbacks only onRefresh can be reached from a pull gesture.
        refreshView.setOnRefreshListener(this);
        refreshView.setOnLoadMoreListener(this);
        refreshView.setEnableLoadMore(false);
        adapter = new HelpCenterAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Rows are separated by a ListDividerDecoration built from the value 2 and color_f7f7f7;
        // ContextCompat resolves that colour resource to an int before it is passed in.
        recyclerView.addItemDecoration(new ListDividerDecoration(2, ContextCompat.getColor(this, R.color.color_f7f7f7)));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onFirstResume() {
        super.onFirstResume();
        // Placeholder entries for the problem list
        List<CommonProblemBean> list = new ArrayList<>();
        // Builds ten entries (i from 0 to 9), each with the same title and text, and hands the
        // whole list to the adapter in a single call.
        for (int i=0; i<10; i++) {
            CommonProblemBean bean = new CommonProblemBean();
            bean.setText("问题文本");
            bean.setTitle("标题");
            list.add(bean);
        }
        adapter.setProblems(list);
    }

    @OnClick({
            R.id.imv_head_left
    })
    @Override
    public void onClick(View view) {
        // Only the back icon is routed here through @OnClick; any other id falls to default and
        // does nothing.
        switch (view.getId()) {
            case R.id.imv_head_left:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * Both overrides are empty, so calls through those listeners change nothing on this screen.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }
}
