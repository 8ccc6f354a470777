/*
 * Shows a paged, pull-to-refresh list of orders from API path 50, filtered with the value 1.
 * Refresh sends request code 423 with no page number and replaces the adapter's data. Load-more
 * sends code 424 for pageNo + 1 and appends. Each successful response sets pageNo and turns
 * load-more on or off from isMore(). Errors end the layout's refresh or load-more state and show a
 * toast.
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

public class WaitSendGoodsFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {
    Unbinder binder;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;
    private CommodityOrderAdapter adapter;
    /**
     * Stays null until the first page loads; while it is null, loading more does not request
     * anything and only calls finishLoadMoreWithNoMoreData() on the layout.
     */
    private Integer pageNo;

    // Request code 423 reloads the list, 424 loads the next page
    private void requestOrders(Integer pageNo, int request) {
        // The caller's request code, 423 or 424, is what onRequestSuccess and showToast switch on;
        // it is not the path index.
        String url = ApiPaths.getPath(50);
        // The fifth argument, 1, is the only filter set and the only difference from
        // WaitReceiverGoodsFragment's list request.
        JSONObject params = RequestParams.orderListParams(pageNo, null, null, null, 1, null, null, null, null, null);
        RequestManager.getInstance(getContext()).postJson(this, request, url, params, this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        refreshView.setOnRefreshListener(this);
        refreshView.setOnLoadMoreListener(this);
        // Load-more starts disabled and is turned on only when a response reports isMore().
        refreshView.setEnableLoadMore(false);
        // No action listener is set on the adapter here, so this list only displays orders.
        adapter = new CommodityOrderAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new ListDividerDecoration(getResources().getDimensionPixelOffset(R.dimen.dimen_10dp),
                ContextCompat.getColor(getContext(), R.color.color_f7f7f7)));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wait_send_goods, container, false);
        // Binds recyclerView and refreshView, which onActivityCreated then uses; onActivityCreated
        // therefore must run after this.
        binder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    protected void showToast(int request, String msg) {
        super.showToast(request, msg);
        switch (request) {
            case 423:
                refreshView.finishRefresh();
                adapter.showError();
            case 424:
                refreshView.finishLoadMore();
        }
        ToastUtils.show(getContext(), msg);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (pageNo != null) {
            // Example: after a response reporting pageNo 3, load-more requests page 4.
            requestOrders(pageNo + 1, 424);
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        requestOrders(null, 423);
    }

    @Override
    public void onRequestSuccess(int request, String json) {
        super.onRequestSuccess(request, json);
        switch (request) {
            case 423:
                RespOrderCommodityList model = GsonHelper.getInstance().fromJson(json, RespOrderCommodityList.class);
                // A null parse result leaves pageNo and the list as they were.
                if (model != null) {
                    pageNo = model.getPageNo();
                    refreshView.setEnableLoadMore(model.isMore());
                    refreshView.finishRefresh();
                    // setData replaces the whole list, so a refresh drops previously appended
                    // pages.
                    adapter.setData(model.getList());
                }
                break;
            case 424:
                model = GsonHelper.getInstance().fromJson(json, RespOrderCommodityList.class);
                if (model != null) {
                    pageNo = model.getPageNo();
                    refreshView.setEnableLoadMore(model.isMore());
                    refreshView.finishLoadMore();
                    // appendData keeps earlier pages and adds this one after them.
                    adapter.appendData(model.getList());
                }
                break;
        }
    }

    @Override
    public void markNotFirstResume() {
        super.markNotFirstResume();
        // Each call refetches the list from scratch with request 423.
        requestOrders(null, 423);
    }

    @Override
    public void onDestroyView() {
        // Pending requests for this fragment are cancelled first, because the handlers use
        // refreshView, which unbind clears.
        RequestManager.getInstance(getContext()).cancelRequest(this);
        super.onDestroyView();
        binder.unbind();
    }
}
