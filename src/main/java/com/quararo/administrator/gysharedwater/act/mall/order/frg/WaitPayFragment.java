/*
 * Shows orders fetched with status value 0 in a paged pull-to-refresh list, and lets the user
 * cancel an order after a confirmation prompt. Listing uses request codes 423 (first page,
 * replaces rows) and 424 (next page, appends rows), and both are answered in onRequestSuccess or,
 * on failure, in showToast. Cancelling takes three callbacks: onCancelOrder stores the order and
 * opens a TextPromptFragment, onConfirm posts request 72 with that order's id behind a progress
 * indicator, and success for 72 removes the order from the adapter. The stored order and the last
 * page number are the state these callbacks share.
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
 * 商城-订单-我的订单-待付款
 */
public class WaitPayFragment extends BaseFragment
        implements OnLoadMoreListener, OnRefreshListener,
        TextPromptFragment.PromptCallback, CommodityOrderAdapter.OnOrderActionListener {

    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;//SmartRefreshLayout

    /**
     * Created in onActivityCreated. It also supplies the order that onCancelOrder stores.
     */
    private CommodityOrderAdapter adapter;

    /**
     * Page number from the last successful response. While it is null, load-more calls
     * finishLoadMoreWithNoMoreData() instead of requesting a page.
     */
    private Integer pageNo;

    @Override
    public View onCreateView(LayoutInflater lif, ViewGroup container, Bundle sis) {
        View view = lif.inflate(R.layout.fragment_pending_pay, container, false);
        // Binding must happen here, before onActivityCreated uses the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void markNotFirstResume() {
        super.markNotFirstResume();
        // Reloads page one whenever the base class calls this.
        loadOrders(null, 423);
    }

    @Override
    public void onActivityCreated(Bundle sis) {
        super.onActivityCreated(sis);

        refreshView.setOnRefreshListener(this);
        refreshView.setOnLoadMoreListener(this);
        // Load-more is off until a response reports more pages.
        refreshView.setEnableLoadMore(false);

        adapter = new CommodityOrderAdapter(this);
        // Makes this fragment receive the adapter's onCancelOrder and onConfirmReceive calls.
        adapter.setListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new ListDividerDecoration(getResources().getDimensionPixelOffset(R.dimen.dimen_10dp), ContextCompat.getColor(getContext(), R.color.color_f7f7f7)));
        recyclerView.setAdapter(adapter);
    }

    // 423 = refresh (first page), 424 = load more
    private void loadOrders(Integer page, int requestCode) {
        String path = ApiPaths.getPath(50);
        // Only the page and the status value 0 are set, and the other filters are null. A refresh
        // passes a null page.
        JSONObject requestParams = RequestParams.orderListParams(page, null, null, null, 0, null, null, null, null, null);

        // The fragment is both the first argument and the callback, which matches
        // cancelRequest(this) in onDestroyView.
        RequestManager.getInstance(getContext()).postJson(this, requestCode, path, requestParams, this);
    }

    @Override
    protected void showToast(int pathCode, String msg) {
        super.showToast(pathCode, msg);
        switch (pathCode) {
            // A failed cancel only hides the progress that onConfirm showed. The order stays in
            // the list.
            case 72: {
                dismissProgress();
            }
            break;
            case 424: {
                refreshView.finishLoadMore();
            }
            break;
            // A failed refresh empties the list and calls both finishRefresh() and finishLoadMore().
            case 423: {
                refreshView.finishRefresh();
                adapter.showError();
                refreshView.finishLoadMore();
            }
            break;
        }
        // The server message is shown after the per-code handling, for every code.
        ToastUtils.show(getContext(), msg);
    }

    @Override
    public void onRequestSuccess(int pathCode, String results) {
        super.onRequestSuccess(pathCode, results);
        switch (pathCode) {
            // Removes the row whose order id matches the order saved by onCancelOrder.
            case 72: {
                dismissProgress();
                // pendingOrder is not cleared here. It keeps its value until the next
                // onCancelOrder replaces it.
                adapter.removeOrder(pendingOrder);
            }
            break;
            case 424:
            case 423: {
                RespOrderCommodityList data = GsonHelper.getInstance().fromJson(results, RespOrderCommodityList.class);
                // Example: a 423 response with pageNo 1 and isMore true replaces the rows and
                // enables load-more, and the next pull-up then asks for page 2 under 424.
                if (data != null) {
                    pageNo = data.getPageNo();
                    refreshView.setEnableLoadMore(data.isMore());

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
            // Example: after a response with pageNo 2, this requests page 3.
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
    public void onConfirmReceive(int position) {

    }

    // order awaiting cancel confirmation, taken when the prompt is shown
    private OrderCommodityBean pendingOrder;

    @Override
    public void onCancelOrder(int position, long orderId) {
        // The order itself is stored, so a list refresh cannot change which order is cancelled.
        this.pendingOrder = adapter.getOrder(position);

        Bundle bundle = new Bundle();
        bundle.putString("msg", "您确认取消订单?");
        // This fragment is passed as the PromptCallback, and its onConfirm sends the cancel
        // request.
        TextPromptFragment.showPrompt(getContext(), getFragmentManager(), bundle, this, isResumed());
    }

    @Override
    public void onCancel(int index) {

    }

    /**
     * The index argument is not used, and the order comes from the stored order. If that order
     * is null, no request is sent and no progress is shown.
     */
    @Override
    public void onConfirm(int index) {
        OrderCommodityBean orderCommodityBean = pendingOrder;
        if (orderCommodityBean != null) {
            // Progress is shown before the request, and either outcome of code 72 hides it.
            showProgress(null, false);
            String path = ApiPaths.getPath(72);
            // Only the stored order's id is sent. The position and orderId given to onCancelOrder
            // are not used.
            JSONObject requestParams = RequestParams.orderIdParams(orderCommodityBean.getOrderId());

            // Code 72 keeps this result apart from the list loads in the shared callbacks.
            RequestManager.getInstance(getContext()).postJson(this, 72, path, requestParams, this);
        }
    }

    @Override
    public void onDestroyView() {
        // Cancelled while the views are still bound, because the callbacks use refreshView and the
        // adapter.
        RequestManager.getInstance(getContext()).cancelRequest(this);
        super.onDestroyView();
        unbinder.unbind();
    }
}
