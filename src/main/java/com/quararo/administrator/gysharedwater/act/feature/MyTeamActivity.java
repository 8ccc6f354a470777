/*
 * Shows a paged list of team members with pull-to-refresh and load-more. The first load on first
 * resume and every pull-to-refresh both send request code 823 with no page number. Load-more sends
 * 824 with the last page number plus one. Replies come back through onRequestSuccess or showToast,
 * which end the matching spinner and either replace or append rows in MyTeamAdapter. The pageNo
 * field is set only from responses and links one request to the next, while each response's more
 * flag decides whether load-more stays enabled.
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
import com.example.administrator.shawbevframe.f.network.RequestManager;
import com.example.administrator.shawbevframe.util.StatusBarUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.act.base.BaseActivity;
import com.quararo.administrator.gysharedwater.act.feature.adapter.MyTeamAdapter;
import com.quararo.administrator.gysharedwater.bean.resp.RespTeamMember;
import com.quararo.administrator.gysharedwater.json.ApiPaths;
import com.quararo.administrator.gysharedwater.json.GsonHelper;
import com.quararo.administrator.gysharedwater.json.RequestParams;

import org.json.JSONObject;

public class MyTeamActivity extends BaseActivity
        implements View.OnClickListener, OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.rel_head) RelativeLayout relHead;
    @BindView(R.id.imv_head_bg) ImageView imvHeadBg;
    @BindView(R.id.imv_head_left) ImageView imvHeadLeft;
    @BindView(R.id.txv_head_left_title) TextView txvHeadLeftTitle;
    @BindView(R.id.txv_head_title) TextView txvHeadTitle;
    @BindView(R.id.imv_head_right) ImageView imvHeadRight;
    @BindView(R.id.txv_head_right) TextView txvHeadRight;
    @BindView(R.id.recycler_view) RecyclerView recyclerView;
    @BindView(R.id.refresh_view) SmartRefreshLayout refreshView;

    /**
     * Page number taken from the last successful response. It stays null until the first reply
     * arrives, which is what onLoadMore tests.
     */
    private Integer pageNo;

    private MyTeamAdapter adapter;

    // 823 刷新第一页，824 加载下一页
    private void requestPage(Integer pageNo, int requestCode) {
        // Refresh and load-more hit the same action path; they differ only in the page number and
        // the request code.
        final String action = ApiPaths.getPath(38);
        JSONObject params = RequestParams.pageParams(pageNo, null);
        // The reply is matched by requestCode in onRequestSuccess and showToast below.
        RequestManager.getInstance(this).postJson(this, requestCode, action, params, this);
    }

    @Override
    protected void showToast(int requestCode, String errorMessage) {
        super.showToast(requestCode, errorMessage);
        switch (requestCode) {
            // A failed refresh ends the refresh spinner and switches the adapter to its error
            // state.
            case 823:
                refreshView.finishRefresh();
                adapter.showError();
                break;
            // A failed load-more only ends the footer spinner. The rows already shown stay, and
            // pageNo is unchanged, so the next load-more asks for the same page again.
            case 824:
                refreshView.finishLoadMore();
                break;
        }
    }

    /**
     * Load-more callback. It asks for pageNo + 1, so after page 3 it requests page 4. With no page
     * yet it sends nothing and calls finishLoadMoreWithNoMoreData() on the layout.
     */
    @Override public void onLoadMore(RefreshLayout refreshLayout) {
        if (pageNo != null) {
            requestPage(pageNo + 1, 824);
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    protected void onRequestSuccess(int requestCode, String data) {
        super.onRequestSuccess(requestCode, data);
        switch (requestCode) {
            case 823:
            case 824: {
                RespTeamMember teamMember = GsonHelper.getInstance().fromJson(data, RespTeamMember.class);
                if (teamMember != null) {
                    // pageNo follows the server's value, so a reply for page 2 makes the next
                    // load-more ask for page 3.
                    pageNo = teamMember.getPageNo();
                    // Load-more stays enabled only while the server reports more pages, so the
                    // footer stops once the last page has arrived.
                    refreshView.setEnableLoadMore(teamMember.isMore());
                    adapter.setTeamCount(teamMember.getTeamNum());

                    // Each branch finishes its own spinner before handing the list to the adapter.
                    if (requestCode == 823) {
                        refreshView.finishRefresh();
                        adapter.replaceMembers(teamMember.getList());
                    } else {
                        refreshView.finishLoadMore();
                        adapter.appendMembers(teamMember.getList());
                    }
                }
            } break;
        }
    }

    /**
     * Restarts from the first page by sending no page number, and the reply replaces the whole
     * list.
     */
    @Override public void onRefresh(RefreshLayout refreshLayout) {
        requestPage(null, 823);
    }

    @Override
    public void onFirstResume() {
        super.onFirstResume();
        // The initial load uses the same request as pull-to-refresh, so its result goes through
        // the replace branch.
        requestPage(null, 823);
    }

    @OnClick({R.id.imv_head_left})
    @Override public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imv_head_left: {
                // The left header icon acts as the back button.
                onBackPressed();
            } break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_team);
        ButterKnife.bind(this);
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitStatusBar(this, relHead);

        imvHeadLeft.setVisibility(View.VISIBLE);
        txvHeadTitle.setText("我的团队");
        refreshView.setOnRefreshListener(this);
        refreshView.setOnLoadMoreListener(this);
        // Load-more starts disabled, so it cannot fire before a response has set pageNo; the first
        // reply's more flag turns it on.
        refreshView.setEnableLoadMore(false);

        adapter = new MyTeamAdapter(this);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new ListDividerDecoration(2,
                ContextCompat.getColor(this, R.color.color_f7f7f7)));
        recyclerView.setAdapter(adapter);
    }
}
