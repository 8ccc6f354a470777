/*
 * Lists reservation orders in a pull-to-refresh RecyclerView and runs order actions that the user
 * confirms in a prompt dialog. Requests go through RequestManager with this fragment as both tag
 * and callback. The request code picks the handling in onRequestSuccess and showToast: 121 loads
 * page one, 122 appends the next page, and 20, 21 and 56 act on a single order. position and
 * orderId are set by onCancelOrder or onOrderAction before the prompt opens, then read by
 * onConfirm and onRequestSuccess. The first page reloads on first resume, on return, on becoming
 * visible, on pull-to-refresh and when a new device filter arrives.
 */
package com.quararo.administrator.gysharedwater.act.device.reserve.frg;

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
import com.example.administrator.shawbevframe.util.ToastUtils;
import com.example.administrator.shawbevframe.f.network.RequestManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.act.base.BaseFragment;
import com.quararo.administrator.gysharedwater.act.device.reserve.adapter.ReserveRecordAdapter;
import com.quararo.administrator.gysharedwater.act.device.reserve.callback.IntegerCallback;
import com.quararo.administrator.gysharedwater.act.dialog.prompt.TextPromptFragment;
import com.quararo.administrator.gysharedwater.bean.ReserveOrderListBean;
import com.quararo.administrator.gysharedwater.bean.resp.BaseResp;
import com.quararo.administrator.gysharedwater.bean.resp.RespReserveOrderList;
import com.quararo.administrator.gysharedwater.json.ApiPaths;
import com.quararo.administrator.gysharedwater.json.GsonHelper;
import com.quararo.administrator.gysharedwater.json.RequestParams;

import org.json.JSONObject;

public class ReserveRecordFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener, IntegerCallback, ReserveRecordAdapter.ActionListener, TextPromptFragment.PromptCallback {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;
    Unbinder unbinder;
    private ReserveRecordAdapter adapter;
    /**
     * Adapter row of the order chosen by the latest action; onRequestSuccess updates or removes
     * this row.
     */
    private int position;
    /**
     * Page number from the last list response. It is null until a response arrives, and while
     * null, load-more finishes with no more data.
     */
    private Integer pageNo;
    /**
     * Order id sent with the cancel, complete and handled requests.
     */
    private Long orderId;
    /**
     * Device filter supplied through accept; null until accept is called.
     */
    private Integer deviceId;
    /**
     * Order type filter from the ordersType argument, or null when that argument is -1 or there
     * are no arguments.
     */
    private Integer ordersType;

    @Override
    public void markNotFirstResume() {
        super.markNotFirstResume();
        // pageNo is passed as null, and code 121 makes the reply replace the whole list.
        requestList(null, 121);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // -1 is the default for an absent key and is turned into null below. If there is no
            // arguments bundle at all, ordersType simply stays null.
            ordersType = bundle.getInt("ordersType", -1);
            if (ordersType == -1) {
                ordersType = null;
            }
        }
        adapter = new ReserveRecordAdapter(this);
        // Routes row actions back to onCancelOrder and onOrderAction.
        adapter.setListener(this);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new ListDividerDecoration(20, 0));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reserve_all, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Pending requests tagged with this fragment are cancelled before unbind nulls
        // refreshView, which the list reply handling uses.
        RequestManager.getInstance(getContext()).cancelRequest(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Load-more stays off until a list response reports isMore.
        refreshView.setEnableLoadMore(false);
        refreshView.setOnRefreshListener(this);
        refreshView.setOnLoadMoreListener(this);
    }

    //  请求数据
    private void requestList(Integer pageNo, int requestCode) {
        // Refresh and load-more share this endpoint and parameter set. Only pageNo and the request
        // code differ, and the current ordersType and deviceId go in as filters.
        String url = ApiPaths.getUrl(19);
        JSONObject paramJson = RequestParams.orderQueryParams(pageNo, null, 0, ordersType, deviceId, null, null, null, null, null);
        RequestManager.getInstance(getContext()).postJson(this, requestCode, url, paramJson, this);
    }

    /**
     * Dismissing the prompt sends nothing; position and orderId keep their values until the next
     * action.
     */
    @Override
    public void onCancel(int i) {

    }

    @Override
    public void onConfirm(int type) {
        int requestCode;
        String url;
        JSONObject paramJson;
        // type matches the prompt bundle: 1 is cancel, 2 is complete and 3 is mark handled. Each
        // case shows progress and uses a request code equal to its endpoint number.
        switch (type) {
            case 1://取消预约
                showProgress(null, false);
                requestCode = 20;
                url = ApiPaths.getUrl(20);
                paramJson = RequestParams.orderIdParams2(orderId);
                break;
            case 2:
                showProgress(null, false);
                requestCode = 21;
                url = ApiPaths.getUrl(21);
                paramJson = RequestParams.orderIdParams3(orderId);
                break;
            case 3:
                showProgress(null, false);
                requestCode = 56;
                url = ApiPaths.getUrl(56);
                paramJson = RequestParams.installOrderParams(orderId, null, null, null, null, null, null, null, null);
                break;
            default:
                // Any other type sends nothing and shows no progress.
                return;
        }
        RequestManager.getInstance(getContext()).postJson(this, requestCode, url, paramJson, this);
    }

    @Override
    public void onCancelOrder(int pos, long orderId) {
        // The row and order are stored before the prompt opens, so that onConfirm and the reply
        // handler know which order to act on.
        position = pos;
        this.orderId = orderId;
        Bundle bundle = new Bundle();
        bundle.putString("msg", "您确认取消预约订单?");
        bundle.putInt("type", 1);
        TextPromptFragment.showPrompt(getContext(), getFragmentManager(), bundle, this, isResumed());
    }

    @Override
    public void onOrderAction(int pos, ReserveOrderListBean orderInfo) {
        orderId = orderInfo.getOrderId();
        position = pos;
        int ordersType = orderInfo.getOrdersType();
        int state = orderInfo.getState();
        //type 1 取消预约   2 确认完成   3 确认已处理
        Bundle bundle = new Bundle();
        // For example, state 20 gives the handled message and type 3. Any other state gives type
        // 2, with the recycling-and-deduction message when ordersType is 4 and the completed
        // message otherwise.
        bundle.putString("msg", state == 20 ? "您确认订单已处理处理?" : ordersType == 4 ? "您确认设备回收完成并同意相关扣款" : "您确认此订单已完成?");
        bundle.putInt("type", state == 20 ? 3 : 2);
        TextPromptFragment.showPrompt(getContext(), getFragmentManager(), bundle, this, isResumed());
    }

    @Override
    protected void showToast(int requestCode, String message) {
        // After the base message, this ends the waiting UI for that request. Action codes close
        // the progress indicator, and list codes stop both the refresh and the load-more
        // animations.
        super.showToast(requestCode, message);
        switch (requestCode) {
            case 20:
            case 21:
            case 56:
                dismissProgress();
                break;
            case 121:
            case 122:
                refreshView.finishRefresh();
                refreshView.finishLoadMore();
                break;
        }
    }

    @Override
    public void onRequestSuccess(int requestCode, String result) {
        super.onRequestSuccess(requestCode, result);
        BaseResp resp;
        switch (requestCode) {
            case 20://取消预约
                resp = GsonHelper.getInstance().fromJson(result, BaseResp.class);
                dismissProgress();
                // Removes the stored row; the server message is shown after the switch.
                adapter.removeItem(position);
                break;
            case 21:
                resp = GsonHelper.getInstance().fromJson(result, BaseResp.class);
                dismissProgress();
                // Completing sets the row's state to 4, while code 56 below sets it to 22.
                adapter.updateState(position, 4);
                break;
            case 56:
                resp = GsonHelper.getInstance().fromJson(result, BaseResp.class);
                dismissProgress();
                adapter.updateState(position, 22);
                break;
            case 121://刷新
                RespReserveOrderList respOrders = GsonHelper.getInstance().fromJson(result, RespReserveOrderList.class);
                if (respOrders != null) {
                    pageNo = respOrders.getPageNo();
                    // Load-more is enabled only while the server reports more pages. For example,
                    // a reply with pageNo 2 and isMore true lets the next pull request page 3.
                    refreshView.setEnableLoadMore(respOrders.isMore());
                    adapter.setOrders(respOrders.getList());
                    refreshView.finishRefresh();
                }
                // List replies return here, so no toast is shown for them.
                return;
            case 122://加载
                RespReserveOrderList respOrders2 = GsonHelper.getInstance().fromJson(result, RespReserveOrderList.class);
                if (respOrders2 != null) {
                    pageNo = respOrders2.getPageNo();
                    refreshView.setEnableLoadMore(respOrders2.isMore());
                    // Appends rather than replaces, keeping the rows from earlier pages.
                    adapter.appendOrders(respOrders2.getList());
                    refreshView.finishLoadMore();
                }
                return;
            default:
                return;
        }
        // Reached only by codes 20, 21 and 56, each of which sets resp.
        ToastUtils.show(getContext(), resp.getMsg());
    }

    @Override
    public void onReturn() {
        super.onReturn();
        // Reloads only when the fragment is visible, so a hidden page sends no request.
        if (isVisible()) {
            requestList(null, 121);
        }
    }

    @Override
    public void accept(Integer deviceId) {
        // A new device filter restarts the list from page one.
        this.deviceId = deviceId;
        this.requestList(null, 121);
    }

    // 刷新
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The adapter switches to its loading display before the first page is requested again.
        adapter.showLoading();
        requestList(null, 121);
    }

    // 加载更多
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Asks for the page after the last one received. For example, pageNo 3 requests page 4
        // under code 122.
        if (pageNo != null) {
            requestList(pageNo + 1, 122);
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void dispatchVisible(boolean visible, boolean dispatchToChild) {
        super.dispatchVisible(visible, dispatchToChild);
        // Reloads page one when shown with dispatchToChild true. Hiding, or becoming visible
        // without dispatch, sends nothing.
        if (visible && dispatchToChild) {
            requestList(null, 121);
        }
    }
}
