/*
 * Lets the user type a product keyword or pick an earlier one, stores it locally, and opens the
 * search result screen with it. A search can start from the head-right text, from the keyboard's
 * search action or from a tap on a stored record. Each of these paths ends in search, which saves
 * the keyword through LitePal and passes it on under the key "productTitle". The adapter reloads
 * the stored records on every resume and after the delete button removes them all.
 */
package com.quararo.administrator.gysharedwater.act.mall;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.shawbevframe.controls.ListDividerDecoration;
import com.example.administrator.shawbevframe.util.DateUtil;
import com.example.administrator.shawbevframe.util.StatusBarUtils;
import com.example.administrator.shawbevframe.util.StringUtils;
import com.example.administrator.shawbevframe.util.ToastUtils;
import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.act.base.BaseActivity;
import com.quararo.administrator.gysharedwater.act.mall.adapter.SearchRecordAdapter;
import com.quararo.administrator.gysharedwater.litepal.SearchRecord;

import org.litepal.crud.DataSupport;
import org.litepal.crud.callback.SaveCallback;
import org.litepal.crud.callback.UpdateOrDeleteCallback;

/**
 * 搜索
 */
public class MallSearchActivity extends BaseActivity implements View.OnClickListener, TextView.OnEditorActionListener, SearchRecordAdapter.OnRecordClickListener {

  @BindView(R.id.imv_head_left) ImageView imvHeadLeft;
  @BindView(R.id.edt_search) EditText edtSearch;
  @BindView(R.id.txv_head_right) TextView txvHeadRight;
  @BindView(R.id.rel_head) RelativeLayout relHead;
  @BindView(R.id.imb_delete) ImageButton imbDelete;
  @BindView(R.id.recycler_view) RecyclerView recyclerView;

  private SearchRecordAdapter adapter;

  /**
   * 提交搜索请求
   */
  private void submitSearch(){
    // Surrounding spaces are removed before the text is used, so "  tea " is saved and searched as
    // "tea".
    String searchText = edtSearch.getText().toString().trim();
    search(searchText);
  }

  /**
   * 搜索
   */
  private void search(String key) {
    // The record is saved asynchronously, and the result screen opens without waiting for the
    // save. An empty key is not saved, but it still opens the result screen with an empty title.
    saveSearchRecord(key);
    Bundle bundle = new Bundle();
    bundle.putString("productTitle", key);
    startActivityWithBundle(MallSearchResultActivity.class, bundle);
  }

  /**
   * 保存搜索记录
   * @param key 关键词
   */
  private void saveSearchRecord(String key) {
    if (StringUtils.isNotEmpty(key)){
      SearchRecord record = new SearchRecord();
      record.setSearchText(key);
      record.setSearchTime(DateUtil.currentTimeMillis());
      // saveOrUpdate with the condition searchText = ? updates the row that already holds this
      // keyword instead of adding another one. Repeating a search therefore only refreshes its
      // time.
      record.saveOrUpdateAsync("searchText = ?", key).listen(new SaveCallback() {
        @Override
        public void onFinish(boolean success) {
        }
      });
    }
  }

  @Override
  public void onRecordClick(String record) {
    search(record);
  }

  @OnClick({R.id.imv_head_left, R.id.imb_delete, R.id.txv_head_right})
  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.txv_head_right: {
        submitSearch();
        break;
      }
      case R.id.imv_head_left: {
        onBackPressed();
        break;
      }
      case R.id.imb_delete:{
        // The progress dialog stays up until the asynchronous delete reports back. The callback
        // then reloads the emptied list and shows how many rows were removed.
        showProgress(null, false);
        DataSupport.deleteAllAsync(SearchRecord.class).listen(new UpdateOrDeleteCallback() {
          @Override
          public void onFinish(int rowsAffected) {
            dismissProgress();
            adapter.loadRecords();
            ToastUtils.show(MallSearchActivity.this, "删除数据" + rowsAffected + "条");
          }
        });
        break;
      }
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_mall_search);
    ButterKnife.bind(this);
    StatusBarUtils.setTranslucent(this);
    StatusBarUtils.fitStatusBar(this, relHead);

    edtSearch.setOnEditorActionListener(this);

    adapter = new SearchRecordAdapter();
    adapter.setOnRecordClickListener(this);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.addItemDecoration(new ListDividerDecoration(2, ContextCompat.getColor(this, R.color.color_f7f7f7)));
    recyclerView.setAdapter(adapter);
  }

  @Override
  public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    // Only the search action is consumed. Returning false for any other action leaves it to the
    // editor's default handling.
    boolean doAction = false;
    switch (actionId) {
      case EditorInfo.IME_ACTION_SEARCH:
        hideSoftInput();
        submitSearch();
        doAction = true;
        break;
    }
    return doAction;
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Reloading here picks up keywords saved by searches made before the user came back from the
    // result screen.
    adapter.loadRecords();
  }
}
