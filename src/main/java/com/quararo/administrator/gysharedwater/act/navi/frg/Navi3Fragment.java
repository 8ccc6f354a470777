/*
 * Customer-service screen with a fixed list of service features, a contact phone number and
 * pull-to-refresh. onActivityCreated sets up the list and fills it locally through loadFeatures.
 * The server request (code 68) is sent from markNotFirstResume when a token exists, and again on
 * each pull-to-refresh. A successful response writes three URLs into the first three feature items
 * and the phone number into txvPhone, which onClick later reads back to dial. Requests are
 * cancelled in onDestroyView before the view fields are unbound.
 */
package com.quararo.administrator.gysharedwater.act.navi.frg;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.shawbevframe.controls.ListDividerDecoration;
import com.example.administrator.shawbevframe.f.network.RequestManager;
import com.example.administrator.shawbevframe.util.StatusBarUtils;
import com.example.administrator.shawbevframe.util.StringUtils;
import com.example.administrator.shawbevframe.util.SystemUtil;
import com.example.administrator.shawbevframe.util.ToastUtils;
import com.example.administrator.shawbevframe.storage.UserSession;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.act.base.BaseFragment;
import com.quararo.administrator.gysharedwater.act.navi.adapter.ServiceFeatureAdapter;
import com.quararo.administrator.gysharedwater.bean.resp.RespCustomerService;
import com.quararo.administrator.gysharedwater.json.ApiPaths;
import com.quararo.administrator.gysharedwater.json.GsonHelper;
import com.quararo.administrator.gysharedwater.json.RequestParams;

import org.json.JSONObject;

/**
 * 客服中心界面
 */
public class Navi3Fragment extends BaseFragment implements View.OnClickListener, OnRefreshListener {
    /**
     * Holds the feature items. onRequestSuccess writes URLs into items 0, 1 and 2 by position, so
     * at least three items must exist before a response is handled.
     */
    private ServiceFeatureAdapter serviceAdapter;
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
    @BindView(R.id.txv_phone)
    TextView txvPhone;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.lil_head)
    LinearLayout lilHead;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;


    Unbinder unbinder;


    public Navi3Fragment() {
    }


    /**
     * Uses endpoint and request code 68 with a constant id of 0. The response comes back to
     * onRequestSuccess or showToast under that code.
     */
    private void loadCustomerService() {
        String path = ApiPaths.getUrl(68);
        JSONObject json = RequestParams.constantIdParams(0);
        RequestManager.getInstance(getContext()).postJson(this, 68, path, json, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_navi3, container, false);

        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtils.fitStatusBar(this.getContext(), relHead);
        // Both the head bar and lilHead are padded for the status bar.
        StatusBarUtils.fitStatusBar(this.getContext(), lilHead);
        // Alpha 0 makes the header background image fully transparent at start.
        imvHeadBg.setAlpha(0.0f);
        txvHeadTitle.setText("客服中心");
    }


    @Override
    public void onDestroyView() {
        RequestManager.getInstance(getContext()).cancelRequest(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void markNotFirstResume() {
        super.markNotFirstResume();
        // Loads only when a token exists. Without one, the phone number and URLs keep their
        // initial values.
        if (UserSession.hasToken(getContext())) {
            loadCustomerService();
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The response is a single object with no pages, so only pull-to-refresh is enabled.
        refreshView.setEnableLoadMore(false);
        refreshView.setOnRefreshListener(this);

        serviceAdapter = new ServiceFeatureAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        ListDividerDecoration decoration = new ListDividerDecoration(2, ContextCompat.getColor(getContext(), R.color.color_f7f7f7));
        int dimen = getResources().getDimensionPixelOffset(R.dimen.dimen_12dp);
        decoration.setPadding(dimen, dimen);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(serviceAdapter);

        // Fills the adapter locally. This must happen before any code-68 response is handled,
        // since onRequestSuccess indexes items 0 to 2.
        serviceAdapter.loadFeatures();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadCustomerService();
    }

    @Override
    protected void showToast(int whatCode, String errMsg) {
        // On failure the refresh is closed and errMsg is shown as a toast, in addition to whatever
        // BaseFragment.showToast does.
        super.showToast(whatCode, errMsg);
        switch (whatCode) {
            case 68:
                refreshView.finishRefresh();
                ToastUtils.show(getContext(), errMsg);
                break;
        }
    }

    @Override
    public void onRequestSuccess(int whatCode, String responseText) {
        super.onRequestSuccess(whatCode, responseText);
        switch (whatCode) {
            case 68:
                // The refresh is closed before parsing, so even an unparseable response stops the
                // spinner.
                refreshView.finishRefresh();
                RespCustomerService resp = GsonHelper.getInstance().fromJson(responseText, RespCustomerService.class);
                if (resp != null) {
                    // The mapping is by position: item 0 gets the install URL, item 1 the
                    // relocation URL and item 2 the filter-replacement URL.
                    serviceAdapter.getItem(0).setUrl(resp.getInstallUrl());
                    serviceAdapter.getItem(1).setUrl(resp.getRelocationUrl());
                    serviceAdapter.getItem(2).setUrl(resp.getReplaceFilterUrl());
                    txvPhone.setText(resp.getPhone());
                }
                break;
        }
    }

    @OnClick(R.id.txv_phone)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txv_phone://联系客服
                // The number dialed is whatever txvPhone currently shows, so before any successful
                // response it is the layout's initial text. A value that fails the phone check
                // only produces a format-error toast.
                String phone = txvPhone.getText().toString().trim();
                if (StringUtils.isPhoneNumber(phone)) {
                    SystemUtil.dialNumber(getContext(), phone);
                } else {
                    ToastUtils.show(getContext(), "联系号码格式错误");
                }
                break;

            default:
                break;

        }
    }

}
