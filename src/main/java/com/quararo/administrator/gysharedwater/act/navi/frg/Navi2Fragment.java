/*
 * Shows the signed-in user's equipment list as a paged pull-to-refresh list, with a group filter,
 * an empty-state hint and entries for adding equipment. Page-one requests (code 234) come from
 * onResume, onReturn, pull-to-refresh and a filter choice. Next-page requests (code 235) come from
 * load-more and use the pageNo of the last response. Each response comes back through
 * onRequestSuccess or showToast under its code, which replaces or appends adapter items and closes
 * the matching refresh indicator. groupId and pageNo carry state from one request to the next.
 * Views are usable only between binding in onCreateView and onDestroyView, where pending requests
 * are cancelled before the fields are unbound.
 */
package com.quararo.administrator.gysharedwater.act.navi.frg;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.example.administrator.shawbevframe.storage.UserSession;
import com.example.administrator.shawbevframe.util.ScreenUtils;
import com.example.administrator.shawbevframe.util.StatusBarUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.act.base.BaseFragment;
import com.quararo.administrator.gysharedwater.act.device.SelectOrderNoActivity;
import com.quararo.administrator.gysharedwater.act.device.reserve.ReserveInstallActivity;
import com.quararo.administrator.gysharedwater.act.navi.adapter.EquipmentAdapter;
import com.quararo.administrator.gysharedwater.act.navi.dialog.EquipmentFilterDialog;
import com.quararo.administrator.gysharedwater.bean.DeviceScenesBean;
import com.quararo.administrator.gysharedwater.bean.resp.RespEquipment;
import com.quararo.administrator.gysharedwater.dialog.CommonDialog;
import com.quararo.administrator.gysharedwater.json.ApiPaths;
import com.quararo.administrator.gysharedwater.json.GsonHelper;
import com.quararo.administrator.gysharedwater.json.RequestParams;

import org.json.JSONObject;

/**
 * 设备界面
 */
public class Navi2Fragment extends BaseFragment
        implements View.OnClickListener, OnLoadMoreListener, OnRefreshListener, EquipmentAdapter.Listener, EquipmentFilterDialog.ItemSelectListener {

    /**
     * Starts true and is cleared once the empty-list dialog has been shown. Later empty responses
     * then show only the hint view, not the dialog, for the life of this fragment instance.
     */
    private boolean showDialogNeeded = true;

    private EquipmentAdapter adapter;
    /**
     * Page number from the last successful response. It stays null until one arrives, and while it
     * is null onLoadMore sends no request and calls finishLoadMoreWithNoMoreData() instead.
     */
    private Integer pageNo;
    /**
     * Group id from the last filter choice. It is null until the user picks one and is sent with
     * every list request, so refreshes and next pages stay inside the chosen group.
     */
    private Long groupId;//过滤类型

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
    @BindView(R.id.txv_type_name)
    TextView txvTypeName;
    @BindView(R.id.txv_screen)
    TextView txvScreen;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;
    @BindView(R.id.rel_screen)
    RelativeLayout relScreen;
    @BindView(R.id.btn_add_equipment)
    Button btnAddEquipment;
    @BindView(R.id.lil_un_data_hint)
    LinearLayout lilUnDataHint;


    /**
     * Kept from ButterKnife.bind so onDestroyView can clear the view fields.
     */
    Unbinder unbinder;
    /**
     * Last empty-list dialog. onRequestSuccess dismisses it when a later response brings items.
     */
    private CommonDialog dialog;


    public Navi2Fragment() {
    }


    /**
     * Posts the list request with this fragment as both tag and callback. A whatCode of 234 marks
     * a first-page load (pageNo null) and 235 a next page, and onRequestSuccess and showToast
     * branch on that code. Only pageNo and groupId are filled in; every other filter parameter is
     * null.
     */
    private void requestEquipments(Integer pageNo, int whatCode) {
        String path = ApiPaths.getUrl(59);
        JSONObject json = RequestParams.deviceListParams(pageNo, null, groupId, null, null, null, null, null, null, null, null);
        RequestManager.getInstance(getContext()).postJson(this, whatCode, path, json, this);
    }

    /**
     * Shows the hint view on every empty response but builds the dialog only on the first one.
     * Confirming opens ReserveInstallActivity and closes the dialog; cancelling only closes it.
     */
    private void showEmptyHint() {
        lilUnDataHint.setVisibility(View.VISIBLE);
        if (showDialogNeeded) {
            dialog = new CommonDialog(getActivity());
            dialog.setListener(new CommonDialog.ClickListener() {
                @Override
                public void onCancel() {
                    dialog.dismiss();
                }

                @Override
                public void onConfirm() {
                    startModule(ReserveInstallActivity.class, null);
                    dialog.dismiss();
                }
            });
            dialog.show();
            showDialogNeeded = false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_navi2, container, false);

        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without a session token no request is sent and the list keeps its previous contents.
        if (UserSession.hasToken(getContext())) {
            // Reloads page one on every resume, so coming back to this screen replaces the list
            // instead of keeping later pages.
            requestEquipments(null, 234);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        txvHeadTitle.setText("设备");
        txvHeadRight.setText("添加设备");
        txvHeadRight.setVisibility(View.VISIBLE);
        StatusBarUtils.fitStatusBar(this.getContext(), relHead);
    }

    @Override
    public void onReturn() {
        super.onReturn();
        // Only a visible fragment reloads, so a hidden tab does not fetch on return.
        if (isVisible()) {
            if (UserSession.hasToken(getContext())) {
                requestEquipments(null, 234);

            }
        }
    }

    @Override
    public void onDestroyView() {
        // Cancels pending requests before unbind sets refreshView and lilUnDataHint to null. A
        // response arriving afterwards would otherwise reach onRequestSuccess with those fields
        // gone.
        RequestManager.getInstance(getContext()).cancelRequest(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void markNotFirstResume() {
        super.markNotFirstResume();
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        refreshView.setOnRefreshListener(this);
        refreshView.setOnLoadMoreListener(this);
        // Load-more stays off until a response reports more pages through isMore.
        refreshView.setEnableLoadMore(false);
        adapter = new EquipmentAdapter(this, this);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        ListDividerDecoration decoration = new ListDividerDecoration(0, 20, 0);
        decoration.setDrawFirst(true);
        decoration.setDrawLast(true);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Example: if the last response had pageNo 2, this asks for page 3 with code 235. With no
        // response yet there is no page to follow, so the footer is closed as having no more data.
        if (pageNo != null) {
            requestEquipments(pageNo + 1, 235);
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh always restarts at page one, keeping the current groupId.
        requestEquipments(null, 234);
    }

    /**
     * Error path for both request codes. Each code closes its own indicator so the spinner does
     * not hang. A failed first-page load also switches the adapter to its error display, while a
     * failed next page leaves the loaded items as they are.
     */
    @Override
    protected void showToast(int whatCode, String errMsg) {
        super.showToast(whatCode, errMsg);
        switch (whatCode) {
            case 234:
                refreshView.finishRefresh();
                adapter.showError();
                break;
            case 235:
                refreshView.finishLoadMore();
                break;
        }
    }

    @Override
    public void onRequestSuccess(int whatCode, String responseText) {
        super.onRequestSuccess(whatCode, responseText);
        switch (whatCode) {
            case 234:
            case 235:
                // If parsing yields null, nothing below runs.
                RespEquipment resp = GsonHelper.getInstance().fromJson(responseText, RespEquipment.class);
                if (resp != null) {
                    // Both codes share this part: pageNo and the load-more switch are taken from
                    // every response, and the empty hint and dialog follow the size of this page's
                    // list.
                    pageNo = resp.getPageNo();
                    refreshView.setEnableLoadMore(resp.isMore());
                    if (resp.getList().size() == 0) {
                        showEmptyHint();
                    } else {
                        // A non-empty page closes a dialog still open from an earlier empty
                        // response.
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        lilUnDataHint.setVisibility(View.GONE);
                    }
                    switch (whatCode) {
                        case 234:
                            refreshView.finishRefresh();
                            // Code 234 replaces all items, while 235 below appends to them.
                            adapter.setItems(resp.getList());
                            break;
                        case 235:
                            refreshView.finishLoadMore();
                            adapter.addItems(resp.getList());
                            break;
                    }
                }

                break;
        }
    }

    @OnClick({R.id.btn_add_equipment, R.id.txv_head_right, R.id.txv_screen})
    @Override
    public void onClick(View v) {
        Bundle bundle = null;
        switch (v.getId()) {
            case R.id.txv_head_right://添加设备
                // Both the header text and the empty-state button open SelectOrderNoActivity with
                // no extras.
                startModule(SelectOrderNoActivity.class, null);
                break;
            case R.id.btn_add_equipment://点击添加设备
                startModule(SelectOrderNoActivity.class, null);
                break;
            case R.id.txv_screen://筛选
                // Offset of the filter dialog from the top: header height plus filter bar height,
                // minus the status bar height, plus 20. Example: heights 180 and 120 with a status
                // bar of 60 give 180 + 120 - 60 + 20 = 280, which is passed as viewTop.
                int top = relHead.getHeight() + relScreen.getHeight() - ScreenUtils.getStatusBarHeight(getContext()) + 20;
                bundle = new Bundle();
                bundle.putInt("viewTop", top);//距离屏幕顶部多少距离
                EquipmentFilterDialog.show(getContext(), getFragmentManager(), bundle, this, isResumed());
                break;

            default:
                break;

        }
    }


    @Override
    public void onItemSelected(int position, DeviceScenesBean scenesBean) {
        // requestEquipments reads the groupId set here. autoRefresh fires the refresh listener,
        // onRefresh, which reloads page one for this group.
        groupId = scenesBean.getGroupId();
        txvTypeName.setText(scenesBean.getGroupName());
        refreshView.autoRefresh();//模拟点击刷新
    }
}
