/*
 * Shows a paged, pull-to-refresh list of orders from API path 50, filtered with the value 2, and
 * lets the user confirm receipt of an order. Refresh uses request code 423 and replaces the list.
 * Load-more uses code 424 and appends the next page. Both responses are parsed into
 * RespOrderCommodityList, which also sets pageNo and whether load-more stays enabled. Confirming
 * receipt runs from the adapter callback to the prompt, then to onConfirm and request 53; when
 * that succeeds, the stored order is removed from the adapter. Errors on the list requests end the
 * layout's refresh or load-more state and show a toast.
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
import com.quararo.administrator.gysharedwater.act.dialog.prompt.TextPromptFragment;
import com.quararo.administrator.gysharedwater.act.mall.order.adapter.CommodityOrderAdapter;
import com.quararo.administrator.gysharedwater.bean.OrderCommodityBean;
import com.quararo.administrator.gysharedwater.bean.resp.RespOrderCommodityList;
import com.quararo.administrator.gysharedwater.json.ApiPaths;
import com.quararo.administrator.gysharedwater.json.GsonHelper;
import com.quararo.administrator.gysharedwater.json.RequestParams;

import org.json.JSONObject;

public class WaitReceiverGoodsFragment extends BaseFragment implements
        OnLoadMoreListener, OnRefreshListener, TextPromptFragment.PromptCallback, CommodityOrderAdapter.OnOrderActionListener {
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
    /**
     * The order being confirmed. It is set when the prompt opens and read again on confirm and on
     * success, so only one confirmation can be pending at a time.
     */
    private OrderCommodityBean order;

    // Request code 423 reloads the list, 424 loads the next page
    private void requestOrders(Integer pageNo, int request) {
        // The request code passed on is the caller's 423 or 424, not the path index, so
        // onRequestSuccess and showToast dispatch on that code.
        String url = ApiPaths.getPath(50);
        // A reload sends pageNo as null. The fifth argument, 2, is the only filter set here and
        // the only difference from the list request in WaitSendGoodsFragment.
        JSONObject params = RequestParams.orderListParams(pageNo, null, null, null, 2, null, null, null, null, null);
        RequestManager.getInstance(getContext()).postJson(this, request, url, params, this);
    }

    @Override
    public void onConfirm(int which) {
        // The progress indicator shown here is dismissed in the case 53 branch of
        // onRequestSuccess.
        showProgress(null, false);
        String url = ApiPaths.getPath(53);
        // Reads the order stored by onConfirmReceive; the which argument is not used.
        JSONObject params = RequestParams.orderIdParams6(order.getOrderId());
        // Request code 53 matches the path index and selects the removal branch in
        // onRequestSuccess.
        RequestManager.getInstance(getContext()).postJson(this, 53, url, params, this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        refreshView.setOnRefreshListener(this);
        refreshView.setOnLoadMoreListener(this);
        // Load-more stays off until a list response sets it from isMore().
        refreshView.setEnableLoadMore(false);
        adapter = new CommodityOrderAdapter(this);
        // Registering the fragment as listener routes the adapter's confirm-receipt and cancel
        // taps to onConfirmReceive and onCancelOrder.
        adapter.setListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new ListDividerDecoration(getResources().getDimensionPixelOffset(R.dimen.dimen_10dp),
                ContextCompat.getColor(getContext(), R.color.color_f7f7f7)));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wait_receiver_goods, container, false);
        // ButterKnife assigns recyclerView and refreshView here; they are null before this call
        // and again after binder.unbind() in onDestroyView.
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
            // Asks for the page after the last one received: a response with pageNo 2 leads to a
            // request for page 3.
            requestOrders(pageNo + 1, 424);
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onCancel(int which) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        requestOrders(null, 423);
    }

    @Override
    public void onConfirmReceive(int position) {
        this.order = adapter.getOrder(position);
        Bundle bundle = new Bundle();
        bundle.putString("msg", "您确认已收到货物?");
        // The chosen order is kept so that onConfirm knows which order to send.
        TextPromptFragment.showPrompt(getContext(), getFragmentManager(), bundle, this, isResumed());
    }

    @Override
    public void onRequestSuccess(int request, String json) {
        super.onRequestSuccess(request, json);
        switch (request) {
            case 53:
                dismissProgress();
                // Removes the order kept by onConfirmReceive, so the list shrinks locally without
                // a reload.
                adapter.removeOrder(order);
                break;
            case 423:
                RespOrderCommodityList model = GsonHelper.getInstance().fromJson(json, RespOrderCommodityList.class);
                // A null parse result leaves pageNo and the list unchanged.
                if (model != null) {
                    // pageNo is taken from the response, not counted locally, so the next
                    // load-more continues from the page the server reported.
                    pageNo = model.getPageNo();
                    refreshView.setEnableLoadMore(model.isMore());
                    refreshView.finishRefresh();
                    adapter.setData(model.getList());
                }
                break;
            case 424:
                model = GsonHelper.getInstance().fromJson(json, RespOrderCommodityList.class);
                if (model != null) {
                    pageNo = model.getPageNo();
                    refreshView.setEnableLoadMore(model.isMore());
                    refreshView.finishLoadMore();
                    // Appends instead of replacing, so earlier pages stay in the list.
                    adapter.appendData(model.getList());
                }
                break;
        }
    }

    @Override
    public void onCancelOrder(int position, long orderId) {

    }

    @Override
    public void markNotFirstResume() {
        super.markNotFirstResume();
        // Each call reloads with request 423 and no page number, and the list is then replaced
        // through setData.
        requestOrders(null, 423);
    }

    @Override
    public void onDestroyView() {
        // Requests tagged with this fragment are cancelled before unbinding, because the success
        // and error handlers use refreshView, which unbind sets to null.
        RequestManager.getInstance(getContext()).cancelRequest(this);
        super.onDestroyView();
        binder.unbind();
    }
}
