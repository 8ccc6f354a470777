/*
 * Shows the paged product list for the keyword passed in under "productTitle", with
 * pull-to-refresh and load-more. onCreate only reads the keyword and sets up the list; the first
 * request goes out in onFirstResume. Every request goes through loadPage, which posts JSON with
 * request code 823 for a first or refreshed page and 824 for a following page. onRequestSuccess
 * and showToast branch on that same code, either to replace or append items or to end the matching
 * refresh or load-more indicator. The page number from the last response is kept in pageNo and
 * drives the next load-more.
 */
package com.quararo.administrator.gysharedwater.act.mall;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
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
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.act.base.BaseActivity;
import com.quararo.administrator.gysharedwater.act.mall.adapter.SearchResultAdapter;
import com.quararo.administrator.gysharedwater.bean.resp.RespCommodityList;
import com.quararo.administrator.gysharedwater.json.ApiPaths;
import com.quararo.administrator.gysharedwater.json.GsonHelper;
import com.quararo.administrator.gysharedwater.json.RequestParams;

import org.json.JSONObject;

/**
 * 搜索结果
 */
public class MallSearchResultActivity extends BaseActivity implements View.OnClickListener, OnLoadMoreListener, OnRefreshListener, SearchResultAdapter.OnCommodityClickListener {

  @BindView(R.id.imv_head_bg) ImageView imvHeadBg;
  @BindView(R.id.imv_head_left) ImageView imvHeadLeft;
  @BindView(R.id.txv_head_left_title) TextView txvHeadLeftTitle;
  @BindView(R.id.txv_head_title) TextView txvHeadTitle;
  @BindView(R.id.imv_head_right) ImageView imvHeadRight;
  @BindView(R.id.txv_head_right) TextView txvHeadRight;
  @BindView(R.id.rel_head) RelativeLayout relHead;
  @BindView(R.id.refresh_view) SmartRefreshLayout refreshView;
  @BindView(R.id.recycler_view) RecyclerView recyclerView;

  private String productTitle;
  /**
   * Null until a response arrives. It holds the page number the server last reported, not one
   * counted locally.
   */
  private Integer pageNo;
  private SearchResultAdapter adapter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_mall_search_result);
    ButterKnife.bind(this);
    StatusBarUtils.setTranslucent(this);
    StatusBarUtils.fitStatusBar(this, relHead);

    imvHeadLeft.setVisibility(View.VISIBLE);
    txvHeadTitle.setText("搜索结果");
    refreshView.setOnRefreshListener(this);
    refreshView.setOnLoadMoreListener(this);
    adapter = new SearchResultAdapter();
    adapter.setOnCommodityClickListener(this);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    ListDividerDecoration listDividerDecoration = new ListDividerDecoration(2, ContextCompat.getColor(this, R.color.color_f7f7f7));
    listDividerDecoration.setDrawFirst(true);
    recyclerView.addItemDecoration(listDividerDecoration);
    recyclerView.setAdapter(adapter);

    Bundle bundle = getIntentBundle();
    if (bundle != null){
      // Stays null if the bundle lacks the key, and the search is then sent with no title.
      productTitle = bundle.getString("productTitle", null);
    }
  }

  /**
   * 加载商品列表
   * @param pageNo 页码
   * @param method 网络回调代码
   */
  private void loadPage(Integer pageNo, int method){
    String url = ApiPaths.getPath(24);
    // Only the page number and the title are filled in; every other filter is passed as null.
    JSONObject params = RequestParams.productSearchParams(pageNo, null, null, null, productTitle, null, null, null, null, null, null);
    RequestManager.getInstance(this).postJson(this, method, url, params, this);
  }

  @Override
  public void onFirstResume() {
    super.onFirstResume();
    // A null page number asks for the first page without naming one, the same as a pull-down
    // refresh.
    loadPage(null, 823);
  }

  @Override
  protected void showToast(int requestCode, String toast) {
    // Besides showing the message, this closes the indicator for the matching request code so the
    // refresh or load-more animation stops.
    super.showToast(requestCode, toast);
    switch (requestCode){
      case 823:{
        refreshView.finishRefresh();
        break;
      }
      case 824:{
        refreshView.finishLoadMore();
        break;
      }
    }
  }

  @Override
  public void onRequestSuccess(int requestCode, String result) {
    super.onRequestSuccess(requestCode, result);
    switch (requestCode){
      case 823:{
        RespCommodityList respCommodityList = GsonHelper.getInstance().fromJson(result, RespCommodityList.class);
        if (respCommodityList != null){
          // Load-more stays enabled only while the response says more pages exist. The stored page
          // number becomes the base for the next load-more.
          refreshView.setEnableLoadMore(respCommodityList.isMore());
          this.pageNo = respCommodityList.getPageNo();
          adapter.setItems(respCommodityList.getList());
          refreshView.finishRefresh();      }
        break;
      }
      case 824:{
        RespCommodityList respCommodityList = GsonHelper.getInstance().fromJson(result, RespCommodityList.class);
        if (respCommodityList != null){
          refreshView.setEnableLoadMore(respCommodityList.isMore());
          this.pageNo = respCommodityList.getPageNo();
          // If this response reports page 2, its items are appended after page 1's, and the next
          // load-more asks for page 3.
          adapter.addItems(respCommodityList.getList());
          refreshView.finishLoadMore();
        }
        break;
      }
    }
  }

  @OnClick({R.id.imv_head_left})
  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.imv_head_left: {
        onBackPressed();
        break;
      }
    }
  }

  @Override
  public void onCommodityClick(Long commodityId) {
    Bundle bundle = new Bundle();
    bundle.putLong("productId", commodityId);
    startActivityWithBundle(CommodityDetailActivity.class, bundle);
  }

  /**
   * 加载更多
   */
  @Override
  public void onLoadMore(RefreshLayout refreshLayout) {
    // Before any page has loaded there is no base page to continue from. The footer is therefore
    // closed as having no more data instead of sending a request.
    if (pageNo != null){
      loadPage(pageNo + 1, 824);
    }else{
      refreshLayout.finishLoadMoreWithNoMoreData();
    }
  }

  /**
   * 下拉刷新
   */
  @Override
  public void onRefresh(RefreshLayout refreshLayout) {
    loadPage(null, 823);
  }

  @Override
  protected void onDestroy() {
    // Pending requests tagged with this activity are cancelled before the superclass is torn down.
    RequestManager.getInstance(this).cancelRequest(this);
    super.onDestroy();
  }
}
