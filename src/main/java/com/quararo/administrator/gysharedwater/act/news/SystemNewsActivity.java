/*
 * Shows the announcement list in a pull-to-refresh RecyclerView with a back button in the header.
 * onFirstResume and pull-to-refresh request the first page under code 544, and load-more requests
 * page pageNo+1 under code 545. onRequestSuccess parses either reply into RespSystemNews, stores
 * its page number, sets load-more from its more flag, and replaces or appends the adapter's items.
 * The showToast override ends the spinner and shows the message for either code. Views and the
 * adapter are set up in onCreate before any request, and onDestroy cancels this activity's
 * requests.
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
import com.example.administrator.shawbevframe.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.act.base.BaseActivity;
import com.quararo.administrator.gysharedwater.act.news.adapter.SystemNewsAdapter;
import com.quararo.administrator.gysharedwater.bean.resp.RespSystemNews;
import com.quararo.administrator.gysharedwater.json.ApiPaths;
import com.quararo.administrator.gysharedwater.json.GsonHelper;
import com.quararo.administrator.gysharedwater.json.RequestParams;

import org.json.JSONObject;

/**
 * 消息通知/公告
 */

public class SystemNewsActivity extends BaseActivity implements View.OnClickListener, OnLoadMoreListener, OnRefreshListener {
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
     * Created in onCreate. It is filled by a 544 reply, extended by a 545 reply, and put into its
     * error state by a 544 message.
     */
    private SystemNewsAdapter adapter;
    /**
     * Page number from the last parsed reply; it stays null until the first one, and onLoadMore
     * sends nothing while it is null.
     */
    private Integer pageNo;

    // what: 544 = refresh, 545 = load more
    private void loadPage(Integer page, int what) {
        String path = ApiPaths.getPath(67);
        // A null page is used for refreshes.
        JSONObject body = RequestParams.pageParams(page, null);
        // The what code is handed back to onRequestSuccess or showToast to separate a refresh from
        // a load-more, and this activity is the object onDestroy later cancels with.
        RequestManager.getInstance(this).postJson(this, what, path, body, this);
    }

    @Override
    protected void showToast(int what, String msg) {
        super.showToast(what, msg);
        // Each paging code ends its own spinner. Only 544 also puts the adapter into its error
        // state, so a 545 message keeps the rows already loaded.
        switch (what) {
            case 544:
                refreshView.finishRefresh();
                // The message is shown here with ToastUtils, in addition to whatever the base
                // showToast does with it.
                ToastUtils.show(this, msg);
                adapter.showError();
                break;
            case 545:
                refreshView.finishLoadMore();
                ToastUtils.show(this, msg);
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // No known page means no request, and finishLoadMoreWithNoMoreData() is called on the
        // layout instead. For example,
        // after a response reporting page 5, the next request asks for page 6.
        if (pageNo != null) {
            loadPage(pageNo + 1, 545);
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    protected void onRequestSuccess(int what, String response) {
        super.onRequestSuccess(what, response);
        switch (what) {
            case 544:
            case 545:
                // Both codes share one parse. A null result skips everything below, so pageNo, the
                // list and the load-more setting stay as they were.
                RespSystemNews systemNews = GsonHelper.getInstance().fromJson(response, RespSystemNews.class);
                if (systemNews != null) {
                    pageNo = systemNews.getPageNo();
                    // Load-more follows the reply's more flag. For example, page 5 with more=true
                    // leaves load-more on, and the next request asks for page 6.
                    refreshView.setEnableLoadMore(systemNews.isMore());
                    if (what == 544) {
                        refreshView.finishRefresh();
                        // A refresh replaces the list, dropping rows appended from later pages.
                        adapter.setItems(systemNews.getDataList());
                    } else {
                        refreshView.finishLoadMore();
                        adapter.appendItems(systemNews.getDataList());
                    }
                }
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadPage(null, 544);
    }

    @Override
    public void onFirstResume() {
        super.onFirstResume();
        // The initial load reuses the refresh code, so it replaces the list and ends the refresh
        // spinner like a pull does.
        loadPage(null, 544);
    }

    /**
     * Only the left title is clickable here, and it just goes back.
     */
    @OnClick({R.id.txv_head_left_title})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txv_head_left_title:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_news);
        ButterKnife.bind(this);
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitStatusBar(this, relHead);

        txvHeadLeftTitle.setText("公告");
        txvHeadLeftTitle.setVisibility(View.VISIBLE);

        refreshView.setOnLoadMoreListener(this);
        refreshView.setOnRefreshListener(this);
        // Load-more starts disabled until a reply reports more pages.
        refreshView.setEnableLoadMore(false);

        adapter = new SystemNewsAdapter();
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new ListDividerDecoration(20, 0));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy(), so pending requests for this activity are cancelled
        // before its views are torn down.
        RequestManager.getInstance(this).cancelRequest(this);
        super.onDestroy();
    }
}
