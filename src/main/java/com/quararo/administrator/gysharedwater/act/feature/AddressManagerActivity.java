/*
 * Lists the user's delivery addresses and lets them set a default, delete, edit or add one. In
 * select mode (actionType 1 in the launch bundle), tapping a row returns that address as JSON to
 * the caller. The list is fetched on every onResume with request 44, so changes made in
 * AddAddressActivity show on return. Adapter callbacks record the row in position and post the
 * operation (323 for default, 424 for delete) to the same endpoint. onRequestSuccess or showToast
 * then updates that row or reports the failure.
 */
package com.quararo.administrator.gysharedwater.act.feature;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.shawbevframe.controls.ListDividerDecoration;
import com.example.administrator.shawbevframe.f.network.RequestManager;
import com.example.administrator.shawbevframe.manager.AppManager;
import com.example.administrator.shawbevframe.util.StatusBarUtils;
import com.example.administrator.shawbevframe.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.act.base.BaseActivity;
import com.quararo.administrator.gysharedwater.act.dialog.prompt.TextPromptFragment;
import com.quararo.administrator.gysharedwater.act.feature.adapter.AddressAdapter;
import com.quararo.administrator.gysharedwater.bean.AddressBean;
import com.quararo.administrator.gysharedwater.bean.resp.RespAddressList;
import com.quararo.administrator.gysharedwater.json.ApiPaths;
import com.quararo.administrator.gysharedwater.json.GsonHelper;
import com.quararo.administrator.gysharedwater.json.RequestParams;

import org.json.JSONObject;

/**
 * <h3>管理收货地址</h3>
 */

public class AddressManagerActivity extends BaseActivity implements View.OnClickListener, TextPromptFragment.PromptCallback, AddressAdapter.OnAddressActionListener {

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
    @BindView(R.id.btn_add_address)
    Button btnAddAddress;

    //0 默认，管理地址  1 选择地址
    private int actionType = 0;
    private AddressAdapter adapter;
    /**
     * Row index shared between an adapter callback and the reply it triggers. The response
     * handlers and onConfirm assume it still names the same row.
     */
    private int position;


    @Override
    public void onDefaultClick(int position, int entrance, long addressId) {
        this.position = position;
        showProgress(null, false);
        String url = ApiPaths.getUrl(45);
        // 操作类型 1: 设为默认地址
        JSONObject param = RequestParams.addressOpParams(1, addressId);
        // Posted to URL 45, like delete, but under code 323, which is what lets the callbacks tell
        // the two operations apart.
        RequestManager.getInstance(this).postJson(this, 323, url, param, this);
    }

    @Override
    public void onDeleteClick(int position, long addressId) {
        this.position = position;
        Bundle bundle = new Bundle();
        bundle.putString("msg", "您确定要删除该收货地址?");
        // Nothing is sent yet: deletion waits for onConfirm, and the addressId argument is not
        // kept.
        TextPromptFragment.showPrompt(this, getSupportFragmentManager(), bundle, this, isActivityResumed());
    }

    @Override
    public void onConfirm(int id) {
        showProgress(null, false);
        String url = ApiPaths.getUrl(45);
        // 操作类型 9: 删除地址
        JSONObject param = RequestParams.addressOpParams(9, adapter.getItem(position).getId());
        RequestManager.getInstance(this).postJson(this, 424, url, param, this);
    }

    @Override
    public void onCancel(int id) { }


    @Override
    public void onEditClick(int position, long addressId) {
        Bundle bundle = new Bundle();
        bundle.putLong("addressId", addressId);
        startActivityWithBundle(AddAddressActivity.class, bundle);
    }

    @Override
    public void onItemClick(int position, AddressBean bean) {
        // In manage mode (0), row taps do nothing. Only select mode hands back a result, under the
        // extra key result, before closing through AppManager.
        if (actionType == 1) {
            Intent intent = new Intent();
            intent.putExtra("result", GsonHelper.getInstance().toJson(bean));
            setResult(Activity.RESULT_OK, intent);
            AppManager.getInstance().finishTopActivity();
        }
    }

    @Override
    protected void showToast(int requestCode, String message) {
        super.showToast(requestCode, message);
        switch (requestCode) {
            // 44 地址列表请求
            case 44:
                // A failed list load is shown through the adapter's error state here rather than a
                // toast of its own.
                adapter.showError();
                break;
            // 323 设为默认地址请求
            case 323:
                dismissProgress();
                ToastUtils.show(this,message);
                break;
            // 424 删除地址请求
            case 424:
                dismissProgress();
                ToastUtils.show(this,message);
                break;
        }
    }

    @Override
    protected void onRequestSuccess(int requestCode, String result) {
        super.onRequestSuccess(requestCode, result);
        switch (requestCode) {
            case 44:
                RespAddressList ral = GsonHelper.getInstance().fromJson(result,RespAddressList.class);
                if (ral != null) {
                    // Replaces the adapter's rows with the fetched list; a null parse leaves the
                    // current rows in place.
                    adapter.setAddresses(ral.getList());
                }
                break;
            case 323:
                dismissProgress();
                // The adapter updates the row at the stored position locally, without a new list
                // request here.
                adapter.setDefaultAddress(position);
                break;
            case 424:
                dismissProgress();
                // Removes the row at the stored position locally; the next onResume fetches the
                // full list again.
                adapter.removeAddress(position);
                break;
        }
    }

    @OnClick({R.id.txv_head_left_title, R.id.btn_add_address})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txv_head_left_title:
                onBackPressed();
                break;
            case R.id.btn_add_address:
                // A null bundle carries no addressId, so AddAddressActivity opens in add mode, and
                // onResume reloads the list on return.
                startActivityWithBundle(AddAddressActivity.class, null);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_address_manager);
        ButterKnife.bind(this);
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitStatusBar(this,relHead);
        // Reuses the saved-state parameter for the launch bundle; without one, the screen stays in
        // manage mode.
        bundle = getIntentBundle();
        if (bundle != null) {
            actionType = bundle.getInt("actionType",0);
        }
        txvHeadLeftTitle.setText(actionType == 0 ? "管理收货地址" : "选择收货地址");
        txvHeadLeftTitle.setVisibility(View.VISIBLE);
        //布局刷新器
        refreshView.setEnableLoadMore(false);
        refreshView.setEnableRefresh(false);
        //地址数据适配器
        adapter = new AddressAdapter();
        adapter.setListener(this);
        //创建线性布局器
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        //设置分割线
        recyclerView.addItemDecoration(new ListDividerDecoration(getResources().getDimensionPixelOffset(R.dimen.dimen_10dp), 0));
        //设置适配器
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        String url = ApiPaths.getUrl(44);
        // Runs on every resume, including the first, so the list reflects edits and additions made
        // elsewhere. Its reply arrives under code 44.
        RequestManager.getInstance(this).get(this,44,url,this);
    }

    @Override
    protected void onDestroy() {
        // Cancels the requests started with this activity as their first argument, before the base
        // teardown.
        RequestManager.getInstance(this).cancelRequest(this);
        super.onDestroy();
    }
}
