/*
 * Shows a paged list of notices that the user can refresh, extend page by page and delete in
 * batches by checking items. onFirstResume and pull-to-refresh load the first page as request 932,
 * and load-more asks for the next page as 933. onRequestSuccess then replaces or appends the
 * adapter's items, records pageNo and enables load-more only while the response reports more.
 * Failures arrive in showToast, which stops the matching spinner. The delete button sends the
 * checked ids as request 41 and removes the checked rows only after that request succeeds.
 */
package com.quararo.administrator.gysharedwater.act.news;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.shawbevframe.controls.ListDividerDecoration;
import com.example.administrator.shawbevframe.f.network.RequestManager;
import com.example.administrator.shawbevframe.util.StatusBarUtils;
import com.example.administrator.shawbevframe.util.StringUtils;
import com.example.administrator.shawbevframe.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.act.base.BaseActivity;
import com.quararo.administrator.gysharedwater.act.news.adapter.NewsMangerAdapter;
import com.quararo.administrator.gysharedwater.bean.resp.RespNewsNotice;
import com.quararo.administrator.gysharedwater.json.ApiPaths;
import com.quararo.administrator.gysharedwater.json.GsonHelper;
import com.quararo.administrator.gysharedwater.json.RequestParams;

import org.json.JSONObject;

/**
 * The activity is its own click, refresh, load-more and checked-item listener, so every callback
 * runs here and shares adapter and pageNo.
 */
public class NewsManagerActivity
        extends BaseActivity
        implements View.OnClickListener,
        OnLoadMoreListener,
        OnRefreshListener,
        NewsMangerAdapter.CheckChangeListener {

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
     * Its label shows how many items are checked; onCheckedCountChanged and onListEmptied keep it
     * in step with the adapter.
     */
    @BindView(R.id.btn_delete)
    Button btnDelete;

    /**
     * Created in onCreate, which runs before onFirstResume sends the first request, so the
     * response handlers use it without a null check.
     */
    private NewsMangerAdapter adapter;
    /**
     * Stays null until a list response has been parsed. While it is null, onLoadMore requests no
     * further page.
     */
    private Integer pageNo;

    // requestId: 932 refreshes the list, 933 loads the next page
    private void requestNotices(Integer requestPageNo, int requestId) {
        String path = ApiPaths.getPath(40);
        // A null page number is sent on every full reload (932). Only onLoadMore passes a number, pageNo
        // + 1; for example, after page 2 it asks for page 3.
        JSONObject body = RequestParams.pageMsgParams(requestPageNo, null, null, null);
        // requestId is the key that onRequestSuccess and showToast switch on to tell a refresh
        // from a next-page load.
        RequestManager.getInstance(this).postJson(this, requestId, path, body, this);
    }

    @Override
    public void onListEmptied() {
        // The adapter reports an empty list, so the label loses its count and the first page is
        // fetched again as a refresh.
        btnDelete.setText("删除");
        requestNotices(null, 932);
    }

    @Override
    public void onCheckedCountChanged(int count) {
        // A count of zero or less falls back to the plain label; with 3 checked items, "3" is
        // formatted into R.string.delete_s.
        if (count > 0) {
            btnDelete.setText(getString(R.string.delete_s, String.valueOf(count)));
        } else {
            btnDelete.setText("删除");
        }
    }

    @Override
    protected void showToast(int requestNo, String msg) {
        super.showToast(requestNo, msg);
        // A failed refresh (932) stops the refresh spinner and shows the adapter's error state. A
        // failed page load (933) only stops the load-more spinner and keeps the items already
        // shown. A failed delete (41) hides its progress and shows the message.
        switch (requestNo) {
            case 932:
            case 933:
                if (requestNo == 932) {
                    refreshView.finishRefresh();
                    adapter.showError();
                } else {
                    refreshView.finishLoadMore();
                }
                break;
            case 41: // delete request
                dismissProgress();
                ToastUtils.show(this, msg);
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // If no page has been loaded yet, no request is made and finishLoadMoreWithNoMoreData()
        // is called on the layout.
        if (pageNo != null) {
            requestNotices(pageNo + 1, 933);
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    protected void onRequestSuccess(int requestNo, String data) {
        super.onRequestSuccess(requestNo, data);
        switch (requestNo) {
            case 932:
            case 933:
                RespNewsNotice respNewsNotice = GsonHelper.getInstance().fromJson(data, RespNewsNotice.class);
                // A null parse result skips every update, pageNo included.
                if (respNewsNotice != null) {
                    // pageNo comes from the reply rather than from a local count. If a refresh
                    // returns page 1, the next onLoadMore asks for page 2.
                    pageNo = respNewsNotice.getPageNo();
                    // Load-more stays on only while the response reports more pages, so the last
                    // page turns it off.
                    refreshView.setEnableLoadMore(respNewsNotice.isMore());
                    if (requestNo == 932) {
                        adapter.setItems(respNewsNotice.getList());
                        refreshView.finishRefresh();
                    } else {
                        adapter.appendItems(respNewsNotice.getList());
                        refreshView.finishLoadMore();
                    }
                }
                break;
            case 41: // delete request
                dismissProgress();
                // Checked rows are removed locally only after the server accepts the delete.
                adapter.deleteChecked();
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
        requestNotices(null, 932);
    }

    @OnClick({R.id.txv_head_left_title, R.id.txv_head_right, R.id.btn_delete})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txv_head_left_title:
                onBackPressed();
                break;
            case R.id.txv_head_right:
                // The right header text is wired for clicks but does nothing.
                break;
            case R.id.btn_delete:  //删除多条消息
                String checkedIds = adapter.getCheckedIds();
                // With no checked ids, no request is sent and the adapter removes its checked rows
                // directly.
                if (StringUtils.isNotEmpty(checkedIds)) {
                    // Progress is shown before posting; both the success branch and the failure
                    // branch for 41 dismiss it.
                    showProgress(null, false);
                    String path = ApiPaths.getPath(41);
                    JSONObject jsonObject = RequestParams.messageStatusParams(checkedIds, -1);
                    RequestManager.getInstance(this).postJson(this, 41, path, jsonObject, this);
                } else {
                    adapter.deleteChecked();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_manager);
        // bind must follow setContentView because it finds the fields in the layout just set;
        // fitStatusBar below uses relHead from it.
        ButterKnife.bind(this);
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitStatusBar(this, relHead);

        txvHeadLeftTitle.setText("消息管理");
        txvHeadLeftTitle.setVisibility(View.VISIBLE);
        refreshView.setOnLoadMoreListener(this);
        refreshView.setOnRefreshListener(this);
        // Load-more starts off and is turned on only by a list response that reports more pages.
        refreshView.setEnableLoadMore(false);

        adapter = new NewsMangerAdapter();
        adapter.setCheckListener(this);

        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ListDividerDecoration decoration = new ListDividerDecoration(20, 0);
        decoration.setDrawLast(true);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        // Pending requests made for this activity are cancelled before super.onDestroy() runs.
        RequestManager.getInstance(this).cancelRequest(this);
        super.onDestroy();
    }
}
