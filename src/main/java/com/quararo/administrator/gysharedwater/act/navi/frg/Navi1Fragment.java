package com.quararo.administrator.gysharedwater.act.navi.frg;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.shawbevframe.controls.ListDividerDecoration;
import com.example.administrator.shawbevframe.controls.LNestedScrollview;
import com.example.administrator.shawbevframe.f.network.RequestManager;
import com.example.administrator.shawbevframe.storage.UserSession;
import com.example.administrator.shawbevframe.util.ScreenUtils;
import com.example.administrator.shawbevframe.util.StatusBarUtils;
import com.example.administrator.shawbevframe.util.StringUtils;
import com.example.administrator.shawbevframe.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.quararo.administrator.gysharedwater.GlideApp;
import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.act.UrlActivity;
import com.quararo.administrator.gysharedwater.act.base.BaseFragment;
import com.quararo.administrator.gysharedwater.act.device.reserve.ReserveInstallActivity;
import com.quararo.administrator.gysharedwater.act.dialog.prompt.TextPromptFragment;
import com.quararo.administrator.gysharedwater.act.login.LoginActivity;
import com.quararo.administrator.gysharedwater.act.login.frg.LoginFragment;
import com.quararo.administrator.gysharedwater.act.navi.adapter.EquipmentAdapter;
import com.quararo.administrator.gysharedwater.act.navi.adapter.FeaturesAdapter;
import com.quararo.administrator.gysharedwater.act.navi.listener.PositionListener;
import com.quararo.administrator.gysharedwater.act.news.NewsNoticeActivity;
import com.quararo.administrator.gysharedwater.act.news.SystemNewsActivity;
import com.quararo.administrator.gysharedwater.bean.HomeAdvertBean;
import com.quararo.administrator.gysharedwater.bean.HomeNewsBean;
import com.quararo.administrator.gysharedwater.bean.resp.RespEquipment;
import com.quararo.administrator.gysharedwater.bean.resp.RespHomeAdvert;
import com.quararo.administrator.gysharedwater.bean.resp.RespUserUnRead;
import com.quararo.administrator.gysharedwater.json.ApiPaths;
import com.quararo.administrator.gysharedwater.json.GsonHelper;
import com.quararo.administrator.gysharedwater.json.RequestParams;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import java.util.List;

import org.json.JSONObject;

public class Navi1Fragment extends BaseFragment implements View.OnClickListener, LNestedScrollview.OnScrollListener,
        OnLoadMoreListener, OnRefreshListener, EquipmentAdapter.Listener, FeaturesAdapter.FeatureClickListener {
    @BindView(R.id.banner) Banner banner;
    @BindView(R.id.txv_system_info) TextView txvSystemInfo;
    @BindView(R.id.recycler_features) RecyclerView recyclerFeatures;
    @BindView(R.id.txv_equipment) TextView txvEquipment;
    @BindView(R.id.recycler_view) RecyclerView recyclerView;
    @BindView(R.id.btn_login) Button btnLogin;
    @BindView(R.id.rel_un_login_hint) LinearLayout relUnLoginHint;
    @BindView(R.id.scroll_view) LNestedScrollview scrollView;
    @BindView(R.id.refresh_view) SmartRefreshLayout refreshView;

    @BindView(R.id.imv_head_left) ImageView imvHeadLeft;
    @BindView(R.id.txv_head_title) TextView txvHeadTitle;
    @BindView(R.id.imv_head_right) ImageView imvHeadRight;
    @BindView(R.id.txv_head_right) TextView txvHeadRight;
    @BindView(R.id.rel_head) RelativeLayout relHead;
    @BindView(R.id.imv_head_bg) ImageView imvHeadBg;
    @BindView(R.id.txv_head_left_title) TextView txvHeadLeftTitle;
    @BindView(R.id.txv_equipment_more) TextView txvEquipmentMore;
    @BindView(R.id.btn_apply_install) Button btnApplyInstall;
    @BindView(R.id.lil_apply_install) LinearLayout lilApplyInstall;
    private FeaturesAdapter featuresAdapter;
    private EquipmentAdapter equipmentAdapter;
    private PositionListener naviSwitchListener;
    private Badge badge;
    private Unbinder unbinder;

    @Override
    protected void showToast(int tag, String msg) {
        super.showToast(tag, msg);
        if (tag == 59 || tag == 66) {
            refreshView.finishRefresh();
        }
        if (tag == 59) {
            equipmentAdapter.setState(0);
            equipmentAdapter.notifyDataSetChanged();
        } else if (tag == 39) {
            ToastUtils.show(getContext(), msg);
        }
    }

    @Override
    protected void attachListener(Context context) {
        super.attachListener(context);
        if ((context instanceof PositionListener)) {
            naviSwitchListener = (PositionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement NaviSwitchListener");
        }
    }

    @Override
    public void onScrolled(LNestedScrollview scrollView, int l, int t, int oldL, int oldT) {
        int h = banner.getHeight();
        int bH = h - relHead.getHeight();
        float scale;
        if (t <= bH) {
            scale = 0;
            imvHeadBg.setAlpha(scale);
            txvHeadTitle.setAlpha(scale);
        } else if (t <= h) {
            scale = ((float) (t - bH)) / bH;
            imvHeadBg.setAlpha(scale);
            txvHeadTitle.setAlpha(scale);
        } else {
            scale = 1;
            imvHeadBg.setAlpha(scale);
            txvHeadTitle.setAlpha(scale);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (StringUtils.isNotEmpty(UserSession.getToken(getContext()))) {
            loadEquipmentList();
        }
        loadHomeAdvert();
    }

    @Override
    public void onVisible() {
        super.onVisible();
        if (UserSession.hasToken(getContext())) {
            String url = ApiPaths.getPath(39);
            RequestManager.getInstance(getContext()).get(this, 39, url, this);
        }
    }

    @Override
    public void onRequestSuccess(int tag, String data) {
        super.onRequestSuccess(tag, data);
        if (tag == 59) {
            RespEquipment bean = GsonHelper.getInstance().fromJson(data, RespEquipment.class);
            if (bean != null) {
                refreshView.finishRefresh();
                equipmentAdapter.setItems(bean.getList());
            }
        } else if (tag == 66) {
            refreshView.finishRefresh();
            RespHomeAdvert bean = GsonHelper.getInstance().fromJson(data, RespHomeAdvert.class);
            if (bean != null) {
                banner.update(bean.getSlideList());
                List<HomeNewsBean> list = bean.getNewsList();
                if (list != null && list.size() > 0) {
                    HomeNewsBean bean1 = list.get(0);
                    if (bean1 != null)
                        txvSystemInfo.setText(bean1.getNewsTitle());
                }
                if (StringUtils.isNotEmpty(bean.getBulletin())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "公告");
                    bundle.putString("msg", bean.getBulletin());
                    bundle.putBoolean("hide", true);
                    TextPromptFragment.showPrompt(getContext(), getChildFragmentManager(), bundle, null, isResumed());
                }
            }
        } else if (tag == 39) {
            RespUserUnRead bean = GsonHelper.getInstance().fromJson(data, RespUserUnRead.class);
            if (bean != null) {
                badge.setBadgeNumber(bean.getMsgUnreadNum().intValue());
            }
        }
    }

    @Override
    public void markNotFirstResume() {
        super.markNotFirstResume();
        if (StringUtils.isNotEmpty(UserSession.getToken(getContext()))) {
            loadEquipmentList();
        } else {
            equipmentAdapter.setState(0);
            equipmentAdapter.notifyDataSetChanged();
            relUnLoginHint.setVisibility(View.VISIBLE);
        }
        loadHomeAdvert();
    }

    @Override
    public void onLoginCheck() {
        if (StringUtils.isNotEmpty(UserSession.getToken(getContext()))) {
            naviSwitchListener.selectPage(1);
        } else {
            startModule(LoginActivity.class, LoginFragment.class.getName(), null);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        refreshView.setOnRefreshListener(this);
        refreshView.setOnLoadMoreListener(this);
        refreshView.setEnableLoadMore(false);
        scrollView.setScrollViewListener(this);
        initBanner();
        featuresAdapter = new FeaturesAdapter(this);
        featuresAdapter.setListener(this);
        recyclerFeatures.setNestedScrollingEnabled(false);
        recyclerFeatures.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerFeatures.setAdapter(featuresAdapter);
        featuresAdapter.loadFeatures();
        equipmentAdapter = new EquipmentAdapter(this, this);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        ListDividerDecoration divider = new ListDividerDecoration(20, 0);
        divider.setDrawFirst(true);
        divider.setDrawLast(true);
        recyclerView.addItemDecoration(divider);
        recyclerView.setAdapter(equipmentAdapter);
        badge = new QBadgeView(getContext()).bindTarget(imvHeadRight);
        badge.setBadgeBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_fb0c0c));
        badge.setBadgeTextColor(ContextCompat.getColor(getContext(), R.color.color_fb0c0c));
        badge.setBadgeTextSize(2.0F, true);
        badge.setGravityOffset(10.0F, 14.0F, true);
        badge.setBadgeGravity(Gravity.END | Gravity.TOP);
        badge.setBadgeNumber(0);
    }

    @Override
    @OnClick({R.id.btn_login, R.id.btn_apply_install, R.id.txv_equipment_more, R.id.imv_head_right, R.id.txv_system_info})
    public void onClick(View view) {
        Class<?> c = null;
        switch (view.getId()) {
            case R.id.txv_system_info:
                c = SystemNewsActivity.class;
                break;
            case R.id.imv_head_right:
                if (StringUtils.isNotEmpty(UserSession.getToken(getContext()))) {
                    c = NewsNoticeActivity.class;
                } else {
                    startModule(LoginActivity.class, LoginFragment.class.getName(), null);
                }
                break;
            case R.id.btn_login:
                startModule(LoginActivity.class, LoginFragment.class.getName(), null);
                break;
            case R.id.txv_equipment_more:
                if (StringUtils.isNotEmpty(UserSession.getToken(getContext()))) {
                    naviSwitchListener.selectPage(1);
                } else {
                    startModule(LoginActivity.class, LoginFragment.class.getName(), null);
                }
                break;
            case R.id.btn_apply_install:
                if (StringUtils.isNotEmpty(UserSession.getToken(getContext()))) {
                    c = ReserveInstallActivity.class;
                } else {
                    startModule(LoginActivity.class, LoginFragment.class.getName(), null);
                }
                break;
        }
        if (c != null)
            startModule(c, null);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_navi1, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        RequestManager.getInstance(getContext()).cancelRequest(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtils.fitStatusBar(getContext(), relHead);
        imvHeadLeft.setVisibility(View.GONE);
        imvHeadRight.setVisibility(View.VISIBLE);
        imvHeadRight.setImageResource(R.drawable.xiaoxi);
        imvHeadBg.setAlpha(0f);
        txvHeadTitle.setText("首页");
        txvHeadTitle.setAlpha(0f);
    }

    private void loadHomeAdvert() {
        String path = ApiPaths.getPath(66);
        JSONObject body = RequestParams.limitParams(1);
        RequestManager.getInstance(getContext()).postJson(this, 66, path, body, this);
    }

    private void loadEquipmentList() {
        String url = ApiPaths.getPath(59);
        JSONObject body = RequestParams.deviceListParams((Integer) null, 4, (Long) null, (Long) null, (Integer) null,
                (Integer) null, (Integer) null, (Long) null, (Long) null, (Long) null, (String) null);
        RequestManager.getInstance(getContext()).postJson(this, 59, url, body, this);
    }

    private void initBanner() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) banner.getLayoutParams();
            layoutParams.height = getResources().getDimensionPixelOffset(R.dimen.dimen_188dp) + ScreenUtils
                    .getStatusBarHeight(getContext());
            banner.setLayoutParams(layoutParams);
        }
        banner.setBannerStyle(1);
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object o, final ImageView imageView) {
                if (o != null) {
                    final HomeAdvertBean bean = (HomeAdvertBean) o;
                    GlideApp.with(context).load(bean.getImgUrl()).placeholder(R.color.color_f7f7f7)
                            .placeholder(R.color.color_f7f7f7).into(imageView);
                    if (bean.getLinkType().intValue() == 1) {
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Bundle bundle = new Bundle();
                                bundle.putString("url", bean.getLinkContent());
                                startModule(UrlActivity.class, bundle);
                            }
                        });
                    }
                }
            }
        });
        banner.isAutoPlay(true);
        banner.setIndicatorGravity(6);
        banner.setDelayTime(3000);
        banner.setBannerAnimation(Transformer.DepthPage);
        banner.start();
    }
}
