/*
 * Shows the user's commodity orders as a paged list with pull-to-refresh and load-more, and lets a
 * row be confirmed as received or cancelled. Server calls are sent through requestCommodityOrders
 * or onConfirm to RequestManager. Each reply comes back to onRequestSuccess or showToast under its
 * request code: 423 for a first-page load, 424 for the next page, 53 for confirm receipt and 72
 * for cancel. A row action from the adapter stores the chosen order in selectedOrder and opens a
 * prompt; the prompt's onConfirm then sends the request that matches the prompt type, and success
 * removes that stored order from the adapter.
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

/**
 * @package: com.quararo.administrator.gysharedwater.act.mall.order.frg
 * @description: 所有商品订单的Fragment
 * @class: AllCommodityOrderFragment
 */
public class AllCommodityOrderFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener, TextPromptFragment.PromptCallback, CommodityOrderAdapter.OnOrderActionListener {

    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * Page number from the latest list response. It stays null until one arrives, and while it is
     * null onLoadMore stops instead of sending a request.
     */
    private Integer pageNo;

    /**
     * 商品订单列表的适配器
     */
    private CommodityOrderAdapter adapter;
    @BindView(R.id.recycler_view) RecyclerView recyclerView;
    @BindView(R.id.refresh_view) SmartRefreshLayout refreshView;

    /**
     * 确认收货或取消订单的位置
     */
    private OrderCommodityBean selectedOrder;

    @Override
    public void markNotFirstResume() {
        super.markNotFirstResume();
        // Loads the first page with a null page number, the same request that onRefresh sends.
        requestCommodityOrders(null, 423);
    }

    @Override
    public void onRequestSuccess(int requestCode, String response) {
        super.onRequestSuccess(requestCode, response);
        // These codes match the ones passed to postJson: 423 and 424 come from
        // requestCommodityOrders, and 53 and 72 come from onConfirm.
        switch (requestCode) {
            case 423:
            case 424:
                //初始化成功或者加载更多成功
                RespOrderCommodityList respOrderCommodityList = GsonHelper.getInstance().fromJson(response, RespOrderCommodityList.class);
                if (respOrderCommodityList != null) {
                    // Stored so the next load-more asks for this page plus one; for example, after
                    // page 3 it requests page 4.
                    pageNo = respOrderCommodityList.getPageNo();
                    // Load-more stays on only while the server reports more pages.
                    refreshView.setEnableLoadMore(respOrderCommodityList.isMore());
                    if (requestCode == 423) {
                        //初始化
                        refreshView.finishRefresh();
                        // A first-page result replaces the list, while a 424 result is appended to
                        // it.
                        adapter.setData(respOrderCommodityList.getList());
                    } else {
                        //加载更多
                        refreshView.finishLoadMore();
                        adapter.appendData(respOrderCommodityList.getList());
                    }
                }
                break;
            case 53:
            case 72:
                //确认收货或者取消订单
                dismissProgress();
                // The row removed is the one holding the order recorded when the prompt opened,
                // not one taken from the response.
                adapter.removeOrder(selectedOrder);
                break;
        }
    }

    @Override
    protected void showToast(int requestCode, String message) {
        // Failure path for the same request codes: each list request ends the matching refresh or
        // load-more animation so the layout doesn't stay spinning.
        super.showToast(requestCode, message);
        switch (requestCode) {
            case 423:
                refreshView.finishRefresh();
                // Lets the adapter show its error state after a failed first-page load.
                adapter.showError();
            case 424:
                refreshView.finishLoadMore();
                break;
        }
        // The toast is shown for every request code, after the per-code handling above.
        ToastUtils.show(getContext(), message);
    }

    /**
     * 确认收货
     *
     * @param position
     */
    @Override
    public void onConfirmReceive(int position) {
        // Kept until the prompt answers, because onConfirm reads this order.
        selectedOrder = adapter.getOrder(position);
        // Prompt type 1 makes onConfirm send the confirm-receipt request (code 53).
        Bundle bundle = new Bundle();
        bundle.putString("msg", "您确认已收到货物?");
        bundle.putInt("type", 1);
        TextPromptFragment.showPrompt(getContext(), getFragmentManager(), bundle, this, this.isResumed());
    }

    /**
     * 取消订单
     *
     * @param position
     */
    @Override
    public void onCancelOrder(int position, long orderId) {
        // The orderId argument is not stored. onConfirm reads the id from selectedOrder, and
        // prompt type 2 routes to the cancel request.
        selectedOrder = adapter.getOrder(position);
        Bundle bundle = new Bundle();
        bundle.putString("msg", "您确认取消订单?");
        bundle.putInt("type", 2);
        TextPromptFragment.showPrompt(getContext(), getFragmentManager(), bundle, this, this.isResumed());
    }


    /**
     * Fragment创建视图完成该方法触发
     *
     * @param savedInstanceState
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        refreshView.setOnRefreshListener(this);
        refreshView.setOnLoadMoreListener(this);
        // Stays off until a list response that reports more pages turns it on in onRequestSuccess.
        refreshView.setEnableLoadMore(false);

        // Built here, after onCreateView has bound the views, with this fragment as the listener
        // for the confirm and cancel row actions.
        adapter = new CommodityOrderAdapter(this);
        adapter.setListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        int padding = getResources().getDimensionPixelOffset(R.dimen.dimen_10dp);
        int color = ContextCompat.getColor(getContext(), R.color.color_f7f7f7);
        // Rows are separated using the dimen_10dp offset and the color_f7f7f7 color.
        recyclerView.addItemDecoration(new ListDividerDecoration(padding, color));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_commodity_order, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Pending requests for this fragment are cancelled before unbind clears the bound views,
        // so their replies are not handled against a null recyclerView or refreshView.
        RequestManager.getInstance(getContext()).cancelRequest(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * 上拉加载
     *
     * @param refreshLayout
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (pageNo != null) {
            // Asks for the page after the last one received, using code 424 so the reply is
            // appended.
            requestCommodityOrders(pageNo + 1, 424);
        } else {
            // No page has been received yet, so the footer shows no more data instead of sending a
            // request.
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * 下拉刷新
     *
     * @param refreshLayout
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh always goes back to the first page and replaces the list.
        requestCommodityOrders(null, 423);
    }

    /**
     * Dismissing the prompt sends nothing and leaves selectedOrder unchanged.
     */
    @Override
    public void onCancel(int i) {

    }

    @Override
    public void onConfirm(int type) {
        OrderCommodityBean order = selectedOrder;
        // If no order is stored, nothing is sent and no progress dialog is
        // shown.
        if (order != null) {
            if (type == 1) {
                //确认收货
                showProgress(null, false);
                String url = ApiPaths.getUrl(53);
                // Confirm receipt passes the order id as returned by getOrderId, while the cancel
                // branch below converts it with longValue.
                JSONObject param = RequestParams.orderIdParams6(order.getOrderId());
                RequestManager.getInstance(getContext()).postJson(this, 53, url, param, this);
            } else if (type == 2) {
                //取消订单
                showProgress(null, false);
                String url = ApiPaths.getUrl(72);
                JSONObject param = RequestParams.orderIdParams(order.getOrderId().longValue());
                RequestManager.getInstance(getContext()).postJson(this, 72, url, param, this);
            }
        }
    }

    /**
     * 查询商品订单的网络请求
     */
    private void requestCommodityOrders(Integer pageNo, int requestCode) {
        // Every list request uses the same endpoint. Only the page number varies, and every other
        // filter parameter is null.
        String url = ApiPaths.getUrl(50);
        JSONObject param = RequestParams.orderListParams(pageNo, (Integer) null, (String) null, (Integer) null, (Integer) null, (Long) null, (Long) null, (Long) null, (Long) null, (String) null);
        // The reply comes back to onRequestSuccess or showToast under the given code.
        RequestManager.getInstance(getContext()).postJson(this, Integer.valueOf(requestCode), url, param, this);
    }
}
