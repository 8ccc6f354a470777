/*
 * Shows a two-column, paged grid of commodities for one series, identified by the typeId argument.
 * A pull-to-refresh reloads the first page under request code 823, and loading more fetches the
 * next page under code 824. Both go through loadCommodities and share one success handler. The
 * pageNo field links the last response to the next page request, and the response's isMore flag
 * switches load-more on or off.
 */
package com.quararo.administrator.gysharedwater.act.mall.frg;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.administrator.shawbevframe.controls.SpacingItemDecoration;
import com.example.administrator.shawbevframe.f.network.RequestManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.act.base.BaseFragment;
import com.quararo.administrator.gysharedwater.act.mall.adapter.CommodityAdapter;
import com.quararo.administrator.gysharedwater.bean.resp.RespCommodityList;
import com.quararo.administrator.gysharedwater.json.ApiPaths;
import com.quararo.administrator.gysharedwater.json.GsonHelper;
import com.quararo.administrator.gysharedwater.json.RequestParams;

import org.json.JSONObject;

/**
 * 系列商品.
 */
public class SeriesCommodityFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.txv_series_name)
    TextView txvSeriesName;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;
    Unbinder binding;
    private CommodityAdapter adapter;
    /**
     * Page number from the latest response; onLoadMore requests the page after it, and null means
     * there is no next page.
     */
    private Integer pageNo;
    /**
     * Series id sent as the only search filter; it stays 0 when there are no arguments or the key
     * is missing.
     */
    private long typeId;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        refreshView.setOnLoadMoreListener(this);
        refreshView.setOnRefreshListener(this);
        // Load-more stays off until a response reports that more pages exist.
        refreshView.setEnableLoadMore(false);
        adapter = new CommodityAdapter(this);
        // Two columns, with 12dp spacing on the items, the left edge and the last column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),2));
        SpacingItemDecoration itemDecoration = new SpacingItemDecoration(getResources().getDimensionPixelOffset(R.dimen.dimen_12dp), -1);
        itemDecoration.setLeftSpacing(getResources().getDimensionPixelOffset(R.dimen.dimen_12dp));
        itemDecoration.setLastColumnSpacing(getResources().getDimensionPixelOffset(R.dimen.dimen_12dp));
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(adapter);
        Bundle bundle = getArguments();
        if(bundle != null){
            txvSeriesName.setText(bundle.getString("typeName"));
            typeId = bundle.getLong("typeId", 0);
        }
        // Runs the first load as a refresh (page null, code 823), so its result replaces the
        // adapter's items.
        loadCommodities(null, 823);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_series_commodity, container, false);
        this.binding = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        RequestManager.getInstance(getContext()).cancelRequest(this);
        super.onDestroyView();
        this.binding.unbind();
    }

    @Override
    protected void showToast(int requestCode, String message) {
        super.showToast(requestCode, message);
        // A failure ends each request the same way a success does: finishRefresh() for 823,
        // finishLoadMore() for 824.
        switch (requestCode) {
            case 823://首页是刷新
            case 824:
                if(requestCode == 823){
                    refreshView.finishRefresh();
                }else {
                    refreshView.finishLoadMore();
                }
                break;
        }
    }

    /**
     * Both codes share parsing. The code then chooses to replace the items and finish the refresh
     * (823) or to append them and finish load-more (824). An unparsable response leaves the
     * indicators running.
     */
    @Override
    public void onRequestSuccess(int requestCode, String json) {
        super.onRequestSuccess(requestCode, json);
        switch (requestCode) {
            case 823://首页是刷新
            case 824:
                RespCommodityList respCommodityList = GsonHelper.getInstance().fromJson(json, RespCommodityList.class);
                if(respCommodityList != null){//更新数据
                    refreshView.setEnableLoadMore(respCommodityList.isMore());
                    // For example, a response with pageNo 1 makes the next onLoadMore ask for page
                    // 2 under code 824.
                    pageNo = respCommodityList.getPageNo();
                    if(requestCode == 823){//下刷新
                        adapter.setItems(respCommodityList.getList());
                        refreshView.finishRefresh();
                    } else {//上拉加载
                        adapter.addItems(respCommodityList.getList());
                        refreshView.finishLoadMore();
                    }
                }
                break;
        }
    }

    //下拉刷新
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadCommodities(null, 823);
    }

    //上拉加载
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The local pageNo shadows the field and holds the incremented page.
        if(pageNo != null){//有下一页
            int pageNo = this.pageNo + 1;
            loadCommodities(pageNo, 824);
        } else {//没有更多数据了,直接关闭刷新
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * Every filter except page and typeId is null, and a null page is what the refresh path sends
     * for the first page.
     */
    private void loadCommodities(Integer page,int requestCode){
        String url = ApiPaths.getPath(24);
        JSONObject object = RequestParams.productSearchParams(page, null, typeId, null, null, null, null, null, null, null, null);
        RequestManager.getInstance(getContext()).postJson(this, requestCode, url, object, this);
    }

}
