/*
 * Shows a maintenance worker's order records for the status passed in the arguments and lets the
 * worker mark an order as done. loadRecords posts the order query with request code 121 for a full
 * reload (on resume and on pull-to-refresh) or 122 for the next page. onRequestSuccess then
 * replaces or appends the adapter data and stores the returned page number and whether more pages
 * exist. Tapping an item's action stores its position and opens a confirmation prompt. onConfirm
 * posts request 56 for that item, and its success removes the item at the stored position.
 */
package com.quararo.administrator.gysharedwater.act.staff.frg;

import android.os.Bundle;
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
import com.quararo.administrator.gysharedwater.act.staff.adapter.WorkerRecordAdapter;
import com.quararo.administrator.gysharedwater.bean.ReserveOrderListBean;
import com.quararo.administrator.gysharedwater.bean.resp.RespReserveOrderList;
import com.quararo.administrator.gysharedwater.json.ApiPaths;
import com.quararo.administrator.gysharedwater.json.GsonHelper;
import com.quararo.administrator.gysharedwater.json.RequestParams;

import org.json.JSONObject;

/*
 * 维护人员操作记录Fragment
 */


public class WorkerRecordFragment extends BaseFragment implements
        OnLoadMoreListener, OnRefreshListener,
        TextPromptFragment.PromptCallback,
        WorkerRecordAdapter.OnOrderActionListener{

    // 得到订单状态
    private Integer status;

    @BindView(R.id.recycler_view) RecyclerView recyclerView;
    @BindView(R.id.refresh_view) SmartRefreshLayout refreshView;

    private Unbinder binder;
    private WorkerRecordAdapter adapter;
    // 下一次要加载的页码
    private Integer pageNo;

    /**
     * Adapter position of the item whose action was tapped last. Each tap overwrites it, and both
     * onConfirm and the 56 success branch read its current value.
     */
    private int position;
    @Override
    protected void showToast(int requestCode, String errorMsg) {
        super.showToast(requestCode, errorMsg);
        // The request code picks which UI state to unwind. 121 ends both refresh and load-more and
        // shows the adapter's error view, 122 ends only load-more, and 56 hides the progress
        // dialog and shows the message.
        switch (requestCode) {
            // 订单列表请求失败
            case 121: {
                refreshView.finishRefresh();
                adapter.showError();
                refreshView.finishLoadMore();
                break;
            }
            case 122: {
                refreshView.finishLoadMore();
                break;
            }
            case 56: {
                dismissProgress();
                ToastUtils.show(getContext(), errorMsg);
                break;
            }
        }
    }
    @Override
    public void onConfirm(int taskId) {
        // Uses the position stored by onOrderAction; when the adapter returns no item, no request
        // is sent.
        ReserveOrderListBean bean = adapter.getItem(position);
        if (bean != null) {
            showProgress(null, false);
            // 提交订单处理完成请求
            String url = ApiPaths.getPath(56);
            // Only the order id is filled; the other eight parameters are passed as null.
            final JSONObject jsonObject = RequestParams.installOrderParams(
                    bean.getOrderId(), null, null ,null, null, null,
                    null, null, null);
            RequestManager.getInstance(getContext()).postJson(
                    this, 56, url, jsonObject, this);
        }
    }

    /**
     * Declining the prompt sends nothing, and the stored position stays until the next tap.
     */
    @Override
    public void onCancel(int taskId) {

    }

    @Override
    public void markNotFirstResume() {
        super.markNotFirstResume();
    }

    /**
     * Reloads from the first page on every resume. Code 121 makes the response replace the list
     * rather than append to it.
     */
    @Override
    public void onResume() {
        super.onResume();
        // 加载订单记录
        loadRecords(null, 121);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Load-more stays off until a list response reports more pages through isMore().
        refreshView.setEnableLoadMore(false); // 不启用加载更多
        // 设置刷新和加载更多监听
        refreshView.setOnRefreshListener(this);
        refreshView.setOnLoadMoreListener(this);
        adapter = new WorkerRecordAdapter(this, this);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        // 分隔线
        final int margins = getResources()
                .getDimensionPixelOffset(R.dimen.dimen_10dp);
        ListDividerDecoration itemDecoration =
                new ListDividerDecoration(margins, 0);
        recyclerView.addItemDecoration(itemDecoration);
        // status stays null when no arguments are set, and becomes -1 when arguments exist without
        // a "status" key. Because this runs before onResume, the first query already carries it.
        Bundle bundle = getArguments();
        if (bundle != null) {
            status = bundle.getInt("status", -1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_worker_record, container, false);
         binder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * 获取订单列表的接口,
     * page 不为null则根据 page 请求更多
     */
    private void loadRecords(Integer page, int requestCode) {
        // A null page asks for the first page. status comes from the arguments, and the third
        // parameter is fixed at 1.
        String url = ApiPaths.getPath(19);
        JSONObject jsonObject = RequestParams.orderQueryParams(
                page, null, 1, null,
                status, null, null, null,
                null, null
        );
        // This fragment is also the tag that onDestroyView later passes to cancelRequest.
        RequestManager.getInstance(getContext())
                .postJson(this, requestCode, url, jsonObject, this);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // 上滑加载更多
        if (pageNo != null) {
            loadRecords(pageNo + 1, 122);
        } else {
            // 没有页码时直接结束加载
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // 下拉刷新订单
        adapter.showLoading();
        loadRecords(null, 121);
    }

    @Override
    public void onRequestSuccess(int requestCode, String response) {
        super.onRequestSuccess(requestCode, response);
        switch (requestCode) {
            case 121:
            case 122: {
                // 获取订单列表
                RespReserveOrderList respOrderList = GsonHelper.getInstance()
                        .fromJson(response, RespReserveOrderList.class);
                // Both reload and load-more responses update the page number and the load-more
                // flag before the data is applied.
                if (respOrderList != null) {
                    // 更新页码
                    pageNo = respOrderList.getPageNo();
                    // 是否还能加载更多
                    refreshView.setEnableLoadMore(respOrderList.isMore());
                    if (requestCode == 121) {
                        // 重新加载调用
                        adapter.setData(respOrderList.getList());
                        refreshView.finishRefresh();
                    } else {
                        // 加载更多调用
                        adapter.addData(respOrderList.getList());
                        refreshView.finishLoadMore();
                    }
                }
                break;
            }
            // The handled item is removed locally instead of reloading the list, using the
            // position stored at the last tap.
            case 56:{
                dismissProgress();
                // 移除已处理完成的item
                adapter.removeItem(position);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Requests are cancelled before the view fields used by the response handlers are unbound.
        RequestManager.getInstance(getContext()).cancelRequest(this);
        super.onDestroyView();
        binder.unbind();
    }

    @Override
    public void onOrderAction(int position, long index) {
        // 点击确认完成按钮提示
        this.position = position;
        Bundle bundle = new Bundle();
        bundle.putString("msg", "您确认订单已处理完成?");
        TextPromptFragment.showPrompt(getContext(), getFragmentManager(),
                bundle, this, isResumed());
    }
}
