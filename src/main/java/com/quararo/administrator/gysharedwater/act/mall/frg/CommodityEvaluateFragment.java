/*
 * Lists a product's evaluations page by page, with load-more paging. The arguments supply
 * productId. markNotFirstResume fetches the first page under request id 833, and scrolling to the
 * end fetches the next page under id 834, both from the same API path. onRequestSuccess tells the
 * two apart by id: 833 replaces the list and 834 appends to it, and both store the server's page
 * number and whether more pages exist. pageNo and the load-more switch are therefore state shared
 * between the response handler and onLoadMore.
 */
package com.quararo.administrator.gysharedwater.act.mall.frg;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.administrator.shawbevframe.controls.ListDividerDecoration;
import com.example.administrator.shawbevframe.f.network.RequestManager;
import com.example.administrator.shawbevframe.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.act.base.BaseFragment;
import com.quararo.administrator.gysharedwater.act.mall.adapter.CommodityEvaluateAdapter;
import com.quararo.administrator.gysharedwater.bean.resp.RespCommodityEvaluate;
import com.quararo.administrator.gysharedwater.json.ApiPaths;
import com.quararo.administrator.gysharedwater.json.GsonHelper;
import com.quararo.administrator.gysharedwater.json.RequestParams;

import org.json.JSONObject;

public class CommodityEvaluateFragment extends BaseFragment implements OnLoadMoreListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    Unbinder unbinder;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;
    private CommodityEvaluateAdapter adapter;

    /**
     * The page number last reported by the server. It is null until a first response parses, and a
     * null here makes onLoadMore stop paging.
     */
    private Integer pageNo;
    private long productId;

    @Override
    protected void showToast(int requestId, String message) {
        super.showToast(requestId, message);
        switch (requestId) {
            case 834:
                refreshView.finishLoadMore();
                ToastUtils.show(getContext(), message);
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // For example, if the server last answered page 2, the next request asks for page 3 under
        // id 834.
        if (pageNo != null) {
            loadPage(pageNo + 1, 834);
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onRequestSuccess(int requestId, String json) {
        super.onRequestSuccess(requestId, json);
        switch (requestId) {
            case 833:  //请求第一页评论
            case 834:    //请求分页评论
                RespCommodityEvaluate resp = GsonHelper.getInstance().fromJson(json, RespCommodityEvaluate.class);
                if (resp != null) {
                    pageNo = resp.getPageNo();
                    // The load-more gesture stays enabled only while replies say more pages exist.
                    // A first page with isMore false leaves paging off entirely.
                    refreshView.setEnableLoadMore(resp.isMore());

                    if (requestId == 833) {
                        adapter.setItems(resp.getList());
                    } else {
                        adapter.appendItems(resp.getList());
                        // Only a page request opened the load-more footer, so only this branch
                        // closes it.
                        refreshView.finishLoadMore();
                    }
                }
                break;
        }
    }

    @Override
    public void markNotFirstResume() {
        super.markNotFirstResume();
        // The first page is requested with a null page number, under the id that makes the reply
        // replace the list.
        loadPage(null, 833);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            productId = bundle.getLong("productId", 0);
        }

        // Refresh stays off throughout. Load-more starts off and is switched on only by a reply
        // that reports more pages.
        refreshView.setEnableRefresh(false);
        refreshView.setEnableLoadMore(false);
        refreshView.setOnLoadMoreListener(this);

        adapter = new CommodityEvaluateAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new ListDividerDecoration(2, ContextCompat.getColor(getContext(), R.color.color_f7f7f7)));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_commodity_evaluate, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Requests are cancelled before unbinding, because a late reply would otherwise touch
        // refreshView and the adapter after the views are cleared.
        RequestManager.getInstance(getContext()).cancelRequest(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    private void loadPage(Integer pageNo, int apiId) {
        final String url = ApiPaths.getPath(26);
        // The middle parameter is always null here; only the page number and product id vary
        // between calls.
        JSONObject params = RequestParams.productParams(pageNo, null, productId);
        RequestManager.getInstance(getContext()).postJson(this, apiId, url, params, this);
    }

}
