/*
 * Lists orders fetched page by page from the server in a pull-to-refresh list, and opens
 * StaffBindingDeviceActivity with the id of the order the user picks. Request code 567 marks a
 * refresh, which asks for the first page with a null page number; 568 marks a load of the next
 * page. onRequestSuccess and showToast branch on these codes to replace or append rows and to stop
 * the matching animation. pageNo is shared between the response handler and onLoadMore, which
 * derives the next page from it. The first load runs in onFirstResume, an empty first page opens
 * ReserveInstallActivity, and pending requests are cancelled in onDestroy.
 */
package com.quararo.administrator.gysharedwater.act.device;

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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.act.base.BaseActivity;
import com.quararo.administrator.gysharedwater.act.device.adapter.SelectedOrderNoAdapter;
import com.quararo.administrator.gysharedwater.act.device.reserve.ReserveInstallActivity;
import com.quararo.administrator.gysharedwater.act.staff.StaffBindingDeviceActivity;
import com.quararo.administrator.gysharedwater.bean.resp.RespReserveOrderList;
import com.quararo.administrator.gysharedwater.json.ApiPaths;
import com.quararo.administrator.gysharedwater.json.GsonHelper;
import com.quararo.administrator.gysharedwater.json.RequestParams;

import org.json.JSONObject;

public class SelectOrderNoActivity extends BaseActivity implements View.OnClickListener,
        OnLoadMoreListener, OnRefreshListener, SelectedOrderNoAdapter.OnOrderSelectedListener {
    @BindView(R.id.rel_head)
    RelativeLayout relHead;
    @BindView(R.id.imv_head_bg)
    ImageView imvHeadBg;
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
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;

    /**
     * Rows are replaced on refresh and appended on load more; taps come back through
     * onOrderSelected.
     */
    private SelectedOrderNoAdapter orderAdapter;
    /**
     * Null until a response sets it. While it is null, load more ends at once with no further
     * data.
     */
    private Integer pageNo;


    /*****************************************
     * Order list requests
     *****************************************/
    private void requestOrders(Integer requestPageNo, int requestCode) {
        //1.填充参数
        String url = ApiPaths.getPath(19);

        // Only the page number varies between calls; every other argument is fixed for this
        // screen. The request code is passed through so the response can be routed by code.
        JSONObject params = RequestParams.orderQueryParams(requestPageNo, null, 0, 0, 2, null, null, null, null, null, 1);

        //2.请求
        RequestManager.getInstance(this).postJson(this,requestCode, url, params, this);
    }

    @Override
    protected void onRequestSuccess(int code, String response) {
        super.onRequestSuccess(code, response);

        // Both codes share parsing and progress dismissal, then split on the code further down.
        switch (code) {
            case 567:         //刷新
            case 568:         //加载更多
                RespReserveOrderList respMobiles = GsonHelper.getInstance()
                        .fromJson(response, RespReserveOrderList.class);
                dismissProgress();

                // When parsing yields null, neither the list nor pageNo changes.
                if(respMobiles != null) {
                    //页索引、更多
                    pageNo = respMobiles.getPageNo();
                    // Load more stays enabled only while the server reports that more pages exist.
                    refreshView.setEnableLoadMore(respMobiles.isMore());

                    // For example, a refresh that returns 10 orders replaces the rows with those
                    // 10. A following load more that returns 10 appends them, giving 20.
                    if(code == 567) {
                        //界面终止动画
                        refreshView.finishRefresh();
                        //数据刷新
                        orderAdapter.setOrders(respMobiles.getList());
                        //无订单时跳转预约安装
                        if(respMobiles.getList() == null || respMobiles.getList().size() == 0) {
                            // Only a refresh can trigger this; an empty load-more page simply
                            // appends nothing.
                            startActivityWithBundle(ReserveInstallActivity.class, null);
                        }
                    } else {
                        //界面终止动画
                        refreshView.finishLoadMore();
                        //数据刷新
                        orderAdapter.addOrders(respMobiles.getList());
                    }

                }

                break;
        }

    }

    @Override
    protected void showToast(int code, String msg) {
        // The base handling runs first, then the animation tied to the request code is ended, so
        // the spinner does not stay up.
        super.showToast(code, msg);

        switch (code) {
            //刷新终止
            case 567:
                refreshView.finishRefresh();
                break;
            //加载更多终止
            case 568:
                refreshView.finishLoadMore();
                break;
        }
    }


    /*****************************************
     * SmartRefreshLayout listeners
     *****************************************/
    //加载更多
    @Override
    public void onLoadMore(RefreshLayout refreshView) {
        // With pageNo at 1, for instance, page 2 is requested under code 568.
        if(pageNo != null) {
            requestOrders(pageNo + 1, 568);
        } else {
            // The parameter here is the layout passed in by the listener, and it hides the field
            // of the same name.
            refreshView.finishLoadMoreWithNoMoreData();
        }
    }

    //刷新
    @Override
    public void onRefresh(RefreshLayout refreshView) {
        // A refresh always starts again from the first page.
        requestOrders(null, 567);
    }

    @Override
    public void onOrderSelected(Long orderId) {
        Bundle extras = new Bundle();
        // putLong takes a primitive, so a null orderId would throw NullPointerException on
        // unboxing.
        extras.putLong("orderId", orderId);
        startActivityWithBundle(StaffBindingDeviceActivity.class, extras);
    }

    @Override
    public void onFirstResume() {
        // After the base handling, the first page is requested with the refresh code, so the first
        // response fills the empty list through setOrders.
        super.onFirstResume();

        //用户进入
        requestOrders(null, 567);
    }

    @OnClick(R.id.imv_head_left)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_head_left:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_order_no);
        ButterKnife.bind(this);

        //1.标题栏透明
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitStatusBar(this, relHead);

        //2.标题栏设置
        imvHeadLeft.setVisibility(View.VISIBLE);
        txvHeadTitle.setText("选择订单号");

        //3.刷新控件
        refreshView.setOnLoadMoreListener((OnLoadMoreListener)this);
        refreshView.setOnRefreshListener((OnRefreshListener)this);
        // Load more starts disabled and is turned on only once a response reports more pages.
        refreshView.setEnableLoadMore(false);

        //4.RecyclerView
        orderAdapter = new SelectedOrderNoAdapter();
        orderAdapter.setListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ListDividerDecoration listDividerDecoration = new ListDividerDecoration(
                getResources().getDimensionPixelOffset(R.dimen.dimen_8dp), 0);
        // The divider spacing comes from dimen_8dp, and setDrawFirst and setDrawLast also apply it
        // at both ends of the list.
        listDividerDecoration.setDrawFirst(true);
        listDividerDecoration.setDrawLast(true);
        recyclerView.addItemDecoration(listDividerDecoration);
        recyclerView.setAdapter(orderAdapter);

    }

    @Override
    protected void onDestroy() {
        //取消现有请求
        RequestManager.getInstance(this).cancelRequest(this);
        super.onDestroy();
    }
}
