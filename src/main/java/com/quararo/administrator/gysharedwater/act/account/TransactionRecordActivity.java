/*
 * Lists the account's transaction records in pages, with expenditure and income totals above the
 * list. A first load runs on first resume, and later loads run on pull-to-refresh, month selection
 * or type selection. Every load goes through requestRecords and shares the filter fields
 * filterType, changeAccount, beginTime and endTime. Request code 823 replaces the list and 824
 * appends to it. The last page number from a response drives the next load-more request, and the
 * response's more flag turns load-more on or off.
 */
package com.quararo.administrator.gysharedwater.act.account;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.shawbevframe.controls.ListDividerDecoration;
import com.example.administrator.shawbevframe.storage.Logger;
import com.example.administrator.shawbevframe.util.DateUtil;
import com.example.administrator.shawbevframe.util.DecimalUtil;
import com.example.administrator.shawbevframe.util.ScreenUtils;
import com.example.administrator.shawbevframe.util.StatusBarUtils;
import com.example.administrator.shawbevframe.f.network.RequestManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.act.account.adapter.TransactionRecordAdapter;
import com.quararo.administrator.gysharedwater.act.base.BaseActivity;
import com.quararo.administrator.gysharedwater.act.dialog.date.YearMonthDialog;
import com.quararo.administrator.gysharedwater.act.dialog.screen.TextScreenDialog;
import com.quararo.administrator.gysharedwater.bean.resp.RespTransactionRecord;
import com.quararo.administrator.gysharedwater.json.ApiPaths;
import com.quararo.administrator.gysharedwater.json.GsonHelper;
import com.quararo.administrator.gysharedwater.json.RequestParams;

import java.text.ParseException;
import java.util.Arrays;

import org.json.JSONObject;

/**
 * The activity is its own listener for clicks, the refresh layout, the month dialog and the filter
 * dialog, and it receives network results through the BaseActivity callbacks.
 */
public class TransactionRecordActivity extends BaseActivity implements View.OnClickListener,
        OnLoadMoreListener, OnRefreshListener, YearMonthDialog.OnYearMonthSelectedListener, TextScreenDialog.SelectListener {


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
    @BindView(R.id.rel_head)
    RelativeLayout relHead;

    @BindView(R.id.txv_month)
    TextView txvMonth;
    @BindView(R.id.txv_screen)
    TextView txvScreen;
    @BindView(R.id.txv_expenditure)
    TextView txvExpenditure;
    @BindView(R.id.txv_income)
    TextView txvIncome;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;

    @OnClick({R.id.imv_head_bg, R.id.txv_month, R.id.txv_screen})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Back navigation is tied to the header background image here, not to the arrow made
            // visible in onCreate.
            case R.id.imv_head_bg:
                onBackPressed();
                break;
            case R.id.txv_month:
                // The dialog reports back through onYearMonthSelected; the resumed flag is passed
                // through to YearMonthDialog.show.
                YearMonthDialog.show(this, getSupportFragmentManager(), this, isActivityResumed());
                break;
            case R.id.txv_screen:
                // A fresh filter dialog is configured on every click, with this activity as
                // listener and items from account_record_screen. The item order must match the
                // position mapping in onSelected.
                TextScreenDialog dialog = TextScreenDialog.getInstance(this, getSupportFragmentManager(), null);
                dialog.setListener(this);
                dialog.setItems(Arrays.asList(getResources().getStringArray(R.array.account_record_screen)));
                dialog.setGravity(Gravity.TOP | Gravity.END);
                // The vertical offset places the list just under the filter label. For example, a
                // 200px header, a label bottom of 100px, an 8dp gap of 24px and a 60px status bar
                // give 200 + 100 + 24 - 60 = 264px.
                int offsetY = relHead.getHeight()
                        + txvScreen.getBottom()
                        + getResources().getDimensionPixelOffset(R.dimen.dimen_8dp)
                        - ScreenUtils.getStatusBarHeight(this);
                dialog.setOffset(getResources().getDimensionPixelOffset(R.dimen.dimen_12dp), offsetY);
                dialog.showDialog(getSupportFragmentManager(), TextScreenDialog.class.getName(), isActivityResumed());
                break;
        }
    }

    private TransactionRecordAdapter adapter;

    /**
     * A null filter value is handed to RequestParams.logParams unset, as happens when no filter is
     * chosen.
     */
    private Integer filterType;         // 过滤类型
    private Integer changeAccount;      // 帐户
    private Long beginTime;             // 开始时间
    private Long endTime;               // 结束时间
    /**
     * The page number from the latest successful response; null before any response, which stops
     * load-more.
     */
    private Integer pageNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_record);
        ButterKnife.bind(this);

        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitStatusBar(this, relHead);

        imvHeadLeft.setVisibility(View.VISIBLE);

        txvHeadTitle.setText("交易记录");

        Bundle bundle = getIntentBundle();
        if (bundle != null) {
            // The key's default of -1 is stored when the key is absent; with no bundle at all,
            // changeAccount stays null.
            changeAccount = bundle.getInt("changeAccount", -1);
        }

        refreshView.setOnRefreshListener(this);
        refreshView.setOnLoadMoreListener(this);
        // Load-more starts off and is turned on only when a response reports more data.
        refreshView.setEnableLoadMore(false);

        adapter = new TransactionRecordAdapter(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        // Two-pixel dividers in a light grey, inset 12dp on both sides.
        ListDividerDecoration itemDecoration = new ListDividerDecoration(2,
                ContextCompat.getColor(this, R.color.color_f7f7f7));
        int dividerPadding = getResources().getDimensionPixelOffset(R.dimen.dimen_12dp);
        itemDecoration.setPadding(dividerPadding, dividerPadding);
        recyclerView.addItemDecoration(itemDecoration);

        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onFirstResume() {
        super.onFirstResume();

        // The initial load waits for the first resume rather than onCreate, and it asks for the
        // first page with the refresh code.
        requestRecords(null, 823);
    }

    // 请求码 823:刷新 824:加载更多
    private void requestRecords(Integer pageNo, int requestCode) {
        String path = ApiPaths.getPath(37);
        // Every request carries the current filter fields, so a filter change has effect only on
        // the next refresh.
        JSONObject params = RequestParams.logParams(pageNo, null, filterType, changeAccount, beginTime, endTime);
        RequestManager.getInstance(this).postJson(this, requestCode, path, params, this);
    }

    @Override
    public void onSelected(int position, String label) {
        // Position 0 clears the filter, position 1 sends type 0 and position 2 sends type 1. Any
        // other position leaves the previous filter in place.
        switch (position) {
            case 0:
                filterType = null;
                break;
            case 1:
                filterType = 0;
                break;
            case 2:
                filterType = 1;
                break;
        }
        // autoRefresh starts the refresh animation and calls onRefresh, which reloads the first
        // page with the new filter.
        refreshView.autoRefresh();
    }

    @Override
    public void onYearMonthSelected(int year, int month) {
        txvMonth.setText(getString(R.string.years_month, String.valueOf(year), String.valueOf(month)));

        // Dates are built as "year-month" text and parsed by DateUtil with mode 1, so the range
        // runs from the chosen month to the month after.
        String begin = year + "-" + month;
        // 下个月
        int nextYear = month == 12 ? year + 1 : year;
        int nextMonth = month == 12 ? 1 : month + 1;
        String end = nextYear + "-" + nextMonth;
        // If parsing throws, beginTime and endTime keep their previous values, and the refresh
        // below runs with them.
        try {
            beginTime = DateUtil.parseMillis(begin, 1);
            endTime = DateUtil.parseMillis(end, 1);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Logger.getInstance().log(getClass().getName(), DateUtil.formatMillisCompact(beginTime, 1));
        Logger.getInstance().log(getClass().getName(), DateUtil.formatMillisCompact(endTime, 1));

        refreshView.autoRefresh();
    }

    @Override
    protected void onRequestSuccess(int requestCode, String result) {
        super.onRequestSuccess(requestCode, result);
        switch (requestCode) {
            case 823:
            case 824:
                // Both request codes share parsing and the totals update. A null parse result
                // changes nothing and does not finish the refresh or load indicator.
                RespTransactionRecord resp = GsonHelper.getInstance().fromJson(result, RespTransactionRecord.class);
                if (resp != null) {
                    pageNo = resp.getPageNo();
                    txvExpenditure.setText(getString(R.string.expenditure_s, DecimalUtil.formatDecimal(resp.getSum0(), 2, 4)));
                    txvIncome.setText(getString(R.string.income_s, DecimalUtil.formatDecimal(resp.getSum1(), 2, 4)));
                    // Each response's more flag decides whether the next pull-up is allowed.
                    refreshView.setEnableLoadMore(resp.isMore());
                    // 823 replaces the adapter's records and 824 appends a further page to them.
                    switch (requestCode) {
                        case 823:
                            refreshView.finishRefresh();
                            adapter.setRecords(resp.getList());
                            break;
                        case 824:
                            refreshView.finishLoadMore();
                            adapter.addRecords(resp.getList());
                            break;
                    }
                }
                break;
        }
    }

    @Override
    protected void showToast(int requestCode, String msg) {
        super.showToast(requestCode, msg);
        switch (requestCode) {
            case 823:
            case 824:
                switch (requestCode) {
                    case 823:
                        refreshView.finishRefresh();
                        adapter.showError();
                        break;
                    case 824:
                        refreshView.finishLoadMore();
                        break;
                }
                break;
        }
    }

    // 刷新
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh always starts again from an unset page number and clears the list when the
        // response arrives.
        requestRecords(null, 823);
    }

    // 加载更多
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // A response's page number of 3 leads to a request for page 4. With no page known yet, the
        // layout is told there is no more data instead.
        if (pageNo != null) {
            requestRecords(pageNo + 1, 824);
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }
}
