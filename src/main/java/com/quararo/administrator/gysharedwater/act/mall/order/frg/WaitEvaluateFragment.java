/*
 * Shows orders in a paged pull-to-refresh list, fetched from the order list path with status value
 * 3 and displayed by an adapter in evaluate mode. Pull-to-refresh and markNotFirstResume request
 * the first page under request code 423, and load-more requests pageNo + 1 under 424. Results come
 * back through onRequestSuccess, or through showToast on failure, and both use the code to replace
 * or append rows and to stop the matching indicator. The last page number received is the only
 * paging state, and load-more stays enabled only while a response reports more pages.
 */
package com.quararo.administrator.gysharedwater.act.mall.order.frg;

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
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.act.base.BaseFragment;
import com.quararo.administrator.gysharedwater.act.mall.order.adapter.CommodityOrderAdapter;
import com.quararo.administrator.gysharedwater.bean.resp.RespOrderCommodityList;
import com.quararo.administrator.gysharedwater.json.ApiPaths;
import com.quararo.administrator.gysharedwater.json.GsonHelper;
import com.quararo.administrator.gysharedwater.json.RequestParams;

import org.json.JSONObject;

/**
 * 商城-订单-我的订单-待评价
 */
public class WaitEvaluateFragment extends BaseFragment
        implements OnLoadMoreListener, OnRefreshListener {

    /**
     * Set in onCreateView and used in onDestroyView to release the bound views.
     */
    Unbinder unbinder;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;//SmartRefreshLayout

    private CommodityOrderAdapter adapter;

    /**
     * Page number from the last successful response. It is null until the first response arrives,
     * and while it is null load-more ends instead of sending a request.
     */
    private Integer pageNo;

    @Override
    public View onCreateView(LayoutInflater lif, ViewGroup container, Bundle sis) {
        View view = lif.inflate(R.layout.fragment_wait_evaluate, container, false);
        // Only binding happens here. Listeners and the adapter are attached in onActivityCreated,
        // which relies on recyclerView and refreshView already being bound.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void markNotFirstResume() {
        super.markNotFirstResume();
        // Reloads page one whenever the base class calls this, and the list is replaced on
        // success.
        loadOrders(null, 423);
    }

    @Override
    public void onActivityCreated(Bundle sis) {
        super.onActivityCreated(sis);

        refreshView.setOnRefreshListener(this);
        refreshView.setOnLoadMoreListener(this);
        // Load-more stays off until a response says more pages exist.
        refreshView.setEnableLoadMore(false);

        adapter = new CommodityOrderAdapter(this);
        // WaitPayFragment uses the same adapter class, and evaluate mode is switched on only here.
        adapter.setEvaluateMode(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Rows are separated by a divider whose size comes from the dimen_10dp resource.
        recyclerView.addItemDecoration(new ListDividerDecoration(getResources().getDimensionPixelOffset(R.dimen.dimen_10dp), ContextCompat.getColor(getContext(), R.color.color_f7f7f7)));
        recyclerView.setAdapter(adapter);
    }

    // 423 = refresh (first page), 424 = load more
    private void loadOrders(Integer page, int requestCode) {
        String path = ApiPaths.getPath(50);
        // Only the page and the status value 3 are set, and every other filter is null. A refresh
        // passes a null page.
        JSONObject requestParams = RequestParams.orderListParams(page, null, null, null, 3, null, null, null, null, null);

        // The fragment is passed both as the first argument and as the callback, which matches
        // cancelRequest(this) in onDestroyView. requestCode comes back as pathCode.
        RequestManager.getInstance(getContext()).postJson(this, requestCode, path, requestParams, this);
    }

    @Override
    protected void showToast(int pathCode, String msg) {
        super.showToast(pathCode, msg);
        // A failed refresh stops the refresh indicator and shows the adapter's error state. It
        // then runs on into case 424, so load-more is finished too.
        switch (pathCode) {
            case 423: {
                refreshView.finishRefresh();
                adapter.showError();
            }
            case 424: {
                refreshView.finishLoadMore();
            }
            break;
        }
        // The message is shown for every code, including codes that match no case.
        ToastUtils.show(getContext(), msg);
    }

    @Override
    public void onRequestSuccess(int pathCode, String results) {
        super.onRequestSuccess(pathCode, results);
        switch (pathCode) {
            case 423:
            case 424: {
                RespOrderCommodityList data = GsonHelper.getInstance().fromJson(results, RespOrderCommodityList.class);
                // If parsing yields null, the list and pageNo stay unchanged and neither
                // finishRefresh() nor finishLoadMore() is called.
                if (data != null) {
                    pageNo = data.getPageNo();
                    // Load-more is reset from each response, so a response that reports no more
                    // pages turns it off.
                    refreshView.setEnableLoadMore(data.isMore());

                    // Code 423 replaces the adapter's rows, and 424 appends the new page after the
                    // existing rows.
                    if (pathCode == 423) {
                        refreshView.finishRefresh();
                        adapter.setData(data.getList());
                    } else {
                        refreshView.finishLoadMore();
                        adapter.appendData(data.getList());
                    }
                }
            }
            break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        if (pageNo != null) {
            // Requests the page after the last one received. With no page yet,
            // finishLoadMoreWithNoMoreData() is called on the layout instead.
            loadOrders(pageNo + 1, 424);
        } else {
            refreshlayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadOrders(null, 423);
    }

    @Override
    public void onDestroyView() {
        // Cancelled first, while refreshView and the adapter are still usable by the callbacks
        // above.
        RequestManager.getInstance(getContext()).cancelRequest(this);
        super.onDestroyView();
        // After this, recyclerView and refreshView are null.
        unbinder.unbind();
    }
}
