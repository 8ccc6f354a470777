/*
 * Shows a paged list of notices in a pull-to-refresh RecyclerView, with header buttons to go back
 * or open NewsManagerActivity. onFirstResume and pull-to-refresh ask for the first page under
 * request code 932, and load-more asks for page pageNo+1 under code 933. onRequestSuccess parses
 * either reply into RespNewsNotice, stores its page number, turns load-more on or off, and
 * replaces or appends the adapter's items. The showToast override ends the matching spinner.
 * onCreate must bind the views and create the adapter before the first request, and onDestroy
 * cancels the requests tied to this activity.
 */
package com.quararo.administrator.gysharedwater.act.news;

import android.os.Bundle;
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
import com.quararo.administrator.gysharedwater.act.news.adapter.NewsNoticeAdapter;
import com.quararo.administrator.gysharedwater.bean.resp.RespNewsNotice;
import com.quararo.administrator.gysharedwater.json.ApiPaths;
import com.quararo.administrator.gysharedwater.json.GsonHelper;
import com.quararo.administrator.gysharedwater.json.RequestParams;

import org.json.JSONObject;

/**
 * 消息中心列表
 */

public class NewsNoticeActivity extends BaseActivity implements View.OnClickListener, OnLoadMoreListener, OnRefreshListener {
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
    @BindView(R.id.rel_head)
    RelativeLayout relHead;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;
    /**
     * Created in onCreate. A 932 reply replaces its items, a 933 reply appends to them, and a 932
     * code in showToast puts it in its error state.
     */
    private NewsNoticeAdapter adapter;
    /**
     * Last page number reported by the server. It stays null until the first parsed reply, so
     * onLoadMore stops instead of sending a request. Every parsed reply overwrites it, whether it
     * came from a refresh or a load-more.
     */
    private Integer pageNo;

    // what: 932 = refresh, 933 = load more
    private void requestNotices(Integer page, int what) {
        String path = ApiPaths.getPath(40);
        JSONObject params = RequestParams.pageMsgParams(page, null, null, null);
        // The activity goes in as the object that cancelRequest(this) in onDestroy uses. The what
        // code comes back to onRequestSuccess or showToast, so those handlers can tell a refresh
        // from a load-more.
        RequestManager.getInstance(this).postJson(this, what, path, params, this);
    }

    @Override
    protected void showToast(int requestCode, String message) {
        super.showToast(requestCode, message);
        // Only the two paging codes are handled here; any other code is left to the base class.
        // Without finishRefresh or finishLoadMore, the layout would keep showing its spinner.
        switch (requestCode) {
            case 932:
                refreshView.finishRefresh();
                // Only code 932 switches the list to its error state; for code 933 the rows
                // already shown stay.
                adapter.showError();
                break;
            case 933:
                refreshView.finishLoadMore();
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // With no page known yet there is nothing to continue from, so no request is sent and
        // finishLoadMoreWithNoMoreData() is called on the layout instead. For example, after a response reporting page 3, the
        // next load-more asks for page 4.
        if (pageNo != null) {
            requestNotices(pageNo+1, 933);
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    protected void onRequestSuccess(int requestCode, String result) {
        super.onRequestSuccess(requestCode, result);
        switch (requestCode) {
            case 933:
            case 932:
                // Both codes parse into the same RespNewsNotice. If fromJson returns null, the
                // block below is skipped, so pageNo and the list stay as they were.
                RespNewsNotice response = GsonHelper.getInstance().fromJson(result, RespNewsNotice.class);
                if (response != null) {
                    pageNo = response.getPageNo();
                    // Load-more is enabled only while the reply reports more pages. For example, a
                    // reply with more=false and page 3 keeps pageNo at 3 but hides further
                    // loading.
                    refreshView.setEnableLoadMore(response.isMore());
                    if (requestCode == 932) {
                        // A refresh replaces the whole list, so rows appended from later pages are
                        // dropped.
                        adapter.setItems(response.getList());
                        refreshView.finishRefresh();
                    } else {
                        adapter.appendItems(response.getList());
                        refreshView.finishLoadMore();
                    }
                }
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        requestNotices(null, 932);
    }

    @Override
    public void onFirstResume() {
        super.onFirstResume();
        // The first load uses the refresh code, so its result replaces the list and ends the
        // refresh spinner.
        requestNotices(null, 932);
    }

    @OnClick({R.id.txv_head_left_title, R.id.txv_head_right})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txv_head_left_title:
                onBackPressed();
                break;
            case R.id.txv_head_right:
                startActivityWithBundle(NewsManagerActivity.class, null);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_notice);
        ButterKnife.bind(this);
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitStatusBar(this, relHead);

        txvHeadLeftTitle.setText("消息通知");
        txvHeadLeftTitle.setVisibility(View.VISIBLE);
        txvHeadRight.setText("消息管理");
        txvHeadRight.setVisibility(View.VISIBLE);

        refreshView.setOnLoadMoreListener(this);
        refreshView.setOnRefreshListener(this);
        // Load-more stays off until a reply reports more pages, so the user cannot trigger it
        // before pageNo is known.
        refreshView.setEnableLoadMore(false);

        adapter = new NewsNoticeAdapter();
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ListDividerDecoration dividerDecoration = new ListDividerDecoration(20, 0);
        dividerDecoration.setDrawFirst(true);
        dividerDecoration.setDrawLast(true);
        recyclerView.addItemDecoration(dividerDecoration);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy(), so requests still in flight for this activity are dropped
        // before the views their handlers use are torn down.
        RequestManager.getInstance(this).cancelRequest(this);
        super.onDestroy();
    }
}
