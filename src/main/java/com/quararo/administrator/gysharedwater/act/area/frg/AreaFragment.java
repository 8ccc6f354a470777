/*
 * Shows one level of the area picker and walks down the hierarchy by stacking a new instance of
 * itself for each level. In markNotFirstResume it either parses the list passed in its arguments
 * or requests the children of the host's last picked adcode (request code 12). Tapping a row
 * pushes that area onto the host's stack and, while below the host's level cap, requests its
 * children (request code 203). A non-empty reply opens the next level with curLevel + 1 and the
 * raw reply. An empty reply or reaching the cap makes the host return its stack, and failures and
 * back presses pop the stack.
 */
package com.quararo.administrator.gysharedwater.act.area.frg;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.act.area.AreaListener;
import com.quararo.administrator.gysharedwater.act.area.adapter.AreaAdapter;
import com.quararo.administrator.gysharedwater.act.base.BaseFragment;
import com.quararo.administrator.gysharedwater.bean.AreaBean;
import com.quararo.administrator.gysharedwater.bean.resp.RespArea;
import com.quararo.administrator.gysharedwater.json.ApiPaths;
import com.quararo.administrator.gysharedwater.json.GsonHelper;
import com.quararo.administrator.gysharedwater.json.RequestParams;

import org.json.JSONObject;

/**
 * 区域选择
 */

public class AreaFragment extends BaseFragment implements View.OnClickListener, AreaAdapter.OnAreaClickListener {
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

    Unbinder unbinder;

    private AreaAdapter adapter;
    /**
     * Read from the "curLevel" argument, defaulting to 1; compared with getLevel to decide whether
     * a tap goes deeper.
     */
    private int curLevel; //当前查看的层级 从1开始
    private AreaListener listener;
    /**
     * Raw JSON reply handed over by the previous level, so this level can show its list without
     * requesting it again.
     */
    private String result;

    @Override
    @OnClick({R.id.imv_head_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imv_head_left: //关闭按钮
                goBack();
                break;

            default:
                break;
        }
    }

    @Override
    protected void showToast(int requestCode, String errorMessage) {
        super.showToast(requestCode, errorMessage);
        switch (requestCode) {
            // A failed load of this level's list leaves the screen via goBack.
            case 12: //失败退出
                dismissProgress();
                goBack();
                break;

            case 203: //获取区域信息的错误
                // Undoes the addArea done in onAreaClick, since no deeper level was opened for
                // that area; the user stays on the current list.
                listener.removeLast();
                dismissProgress();
                break;

            default:
                break;
        }
    }

    @Override
    protected void attachListener(Context context) {
        super.attachListener(context);

        // The host activity must implement AreaListener; any other host fails at once here.
        if (context instanceof AreaListener) {
            listener = (AreaListener) context;

        } else {
            throw new RuntimeException(context.toString()
                    + " must implement AreaListener");
        }
    }

    @Override
    public void onAreaClick(AreaBean areaBean) {
        // The area is pushed before the cap check, so it is part of the result either way. Example
        // with level 2: a tap at curLevel 1 gives 1 < 2 and fetches children; a tap at curLevel 2
        // gives 2 < 2 false and returns two areas.
        listener.addArea(areaBean);
        if (curLevel < listener.getLevel()) {
            showProgress(null, false);
            String url = ApiPaths.getUrl(12);
            // getLastAdcode now yields the area just tapped, so the request asks for its children.
            JSONObject jsonObject = RequestParams.adcodeParams(listener.getLastAdcode());
            RequestManager.getInstance(getContext()).postJson(this, Integer.valueOf(203),
                    url, jsonObject, this);
        } else {
            listener.finishWithResult();
        }
    }

    @Override
    public void onRequestSuccess(int requestCode, String result) {
        super.onRequestSuccess(requestCode, result);

        switch (requestCode) {
            case 12:
            case 203: { //获取下级地区
                RespArea respArea = GsonHelper.getInstance().fromJson(result, RespArea.class);
                dismissProgress();

                if (respArea != null) {
                    if (respArea.getList() != null && respArea.getList().size() > 0) {
                        // Code 12 fills this fragment's own list; code 203 came from a tap and
                        // opens the next level instead.
                        if (requestCode == 12) { //直接加载数据
                            adapter.setItems(respArea.getList());
                        } else { //开启新的Fragment
                            Bundle bundle = new Bundle();
                            bundle.putInt("curLevel", curLevel + 1);
                            bundle.putString("result", result);
                            switchFragment(AreaFragment.class.getName(), bundle, true, true, true);
                        }
                    } else {
                        // An empty list means there is nothing deeper to pick, so the host returns
                        // the areas picked so far.
                        listener.finishWithResult();
                    }
                }
            }
            break;

            default:
                break;
        }
    }

    @Override
    public boolean onBackPressed() {
        // Pops the area that led to this level; on the first level the stack is empty and the pop
        // does nothing.
        listener.removeLast();
        return super.onBackPressed();
    }

    @Override
    public void markNotFirstResume() {
        super.markNotFirstResume();
        if (StringUtils.isNotEmpty(result)) {
            RespArea respArea = GsonHelper.getInstance().fromJson(result, RespArea.class);
            if (respArea != null) {
                adapter.setItems(respArea.getList());
            }

        } else {
            // Without a handed-over reply the list is requested for the host's last adcode, which
            // is null on the first level.
            String url = ApiPaths.getUrl(12);
            JSONObject jsonObject = RequestParams.adcodeParams(listener.getLastAdcode());
            RequestManager.getInstance(getContext()).postJson(this, Integer.valueOf(12),
                    url, jsonObject, this);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        imvHeadLeft.setVisibility(View.VISIBLE);
        txvHeadTitle.setText("选择区域");

        StatusBarUtils.fitStatusBar(getContext(), relHead);
        adapter = new AreaAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new ListDividerDecoration(
                2, ContextCompat.getColor(getContext(), R.color.color_f7f7f7)));
        recyclerView.setAdapter(adapter);

        Bundle bundle = getArguments();
        if (bundle != null) {
            curLevel = bundle.getInt("curLevel", 1);
            result = bundle.getString("result", "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.fragment_area, container, false);
        unbinder = ButterKnife.bind(this, v);

        return v;
    }

    @Override
    public void onDestroyView() {
        // Requests tagged with this fragment are cancelled before unbind() clears the bound views.
        RequestManager.getInstance(getContext()).cancelRequest(this);
        super.onDestroyView();
        unbinder.unbind();
    }

}
