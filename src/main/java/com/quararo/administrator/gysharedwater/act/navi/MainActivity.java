/*
 * Hosts the main navigation: a TabLayout whose tabs are built from NaviTab values, kept in step
 * with a NoScrollViewPager of fragments from NaviPagerAdapter. A tab change only moves the pager
 * when a user token exists. Otherwise the current tab is reselected and the login screen opens.
 * Page changes record currentPosition, which is saved across recreation and used by the token
 * check. On first resume it requests a version check and the user's arrears. It shows an update
 * dialog for a newer version and an arrears prompt whose confirm opens the recharge screen.
 * selectPage lets other code switch pages directly.
 */
package com.quararo.administrator.gysharedwater.act.navi;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.shawbevframe.f.network.RequestManager;
import com.example.administrator.shawbevframe.noscroll.NoScrollViewPager;
import com.example.administrator.shawbevframe.storage.Logger;
import com.example.administrator.shawbevframe.storage.UserSession;
import com.example.administrator.shawbevframe.update.dialog.ApkUpdatePromptDialog;
import com.example.administrator.shawbevframe.util.ApkUtils;
import com.example.administrator.shawbevframe.util.StatusBarUtils;
import com.example.administrator.shawbevframe.util.StringUtils;
import com.example.administrator.shawbevframe.util.TintUtil;
import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.act.account.wallet.frg.BalanceRechargeFragment;
import com.quararo.administrator.gysharedwater.act.base.BaseActivity;
import com.quararo.administrator.gysharedwater.act.dialog.prompt.TextPromptFragment;
import com.quararo.administrator.gysharedwater.act.login.LoginActivity;
import com.quararo.administrator.gysharedwater.act.login.frg.LoginFragment;
import com.quararo.administrator.gysharedwater.act.navi.adapter.NaviPagerAdapter;
import com.quararo.administrator.gysharedwater.act.navi.listener.PositionListener;
import com.quararo.administrator.gysharedwater.act.navi.model.NaviTab;
import com.quararo.administrator.gysharedwater.bean.VersionBean;
import com.quararo.administrator.gysharedwater.bean.resp.RespUserArrears;
import com.quararo.administrator.gysharedwater.bean.resp.RespVersion;
import com.quararo.administrator.gysharedwater.json.ApiPaths;
import com.quararo.administrator.gysharedwater.json.GsonHelper;
import com.quararo.administrator.gysharedwater.json.RequestParams;
import com.quararo.administrator.gysharedwater.wxapi.WXPayEntryActivity;

import org.json.JSONObject;

public class MainActivity extends BaseActivity implements TabLayout.OnTabSelectedListener, ViewPager.OnPageChangeListener, TextPromptFragment.PromptCallback, PositionListener {
  private NaviPagerAdapter pagerAdapter;
  @BindView(R.id.tab_layout)
  TabLayout tabLayout;
  @BindView(R.id.view_pager)
  NoScrollViewPager viewPager;
  /**
   * Index of the page last reported by onPageSelected; it starts at 0 and is what
   * onSaveInstanceState stores.
   */
  private int currentPosition = 0;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
    ButterKnife.bind(this);
    StatusBarUtils.setTranslucent(this);
    pagerAdapter = new NaviPagerAdapter(this, getSupportFragmentManager());
    viewPager.setAdapter(pagerAdapter);
    viewPager.addOnPageChangeListener(this);
    pagerAdapter.loadFragments();
    viewPager.setNoScroll(true);
    // Keeps up to three pages on each side of the current one alive, so their fragments are not
    // recreated when switching.
    viewPager.setOffscreenPageLimit(3);
    Drawable drawable;
    TextView txv;
    for (NaviTab naviTab : NaviTab.values()) {
      // Inflated without a parent, so the root's layout parameters from item_navi are not applied.
      View view = getLayoutInflater().inflate(R.layout.item_navi, null);
      txv = view.findViewById(R.id.txv_navi);
      // The icon is tinted with the same state list as the tab text, so both change together when
      // the tab's state changes.
      drawable = TintUtil.tint(ContextCompat.getDrawable(this, naviTab.getIcon()),
                               ContextCompat.getColorStateList(this, R.color.navi_text_color));
      txv.setText(naviTab.getTitle());
      txv.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
      tabLayout.addTab(tabLayout.newTab().setCustomView(view));
    }
    // On recreation the saved "curItem" page is restored; otherwise page currentPosition (0) is
    // shown, without animation.
    viewPager.setCurrentItem(savedInstanceState != null ? savedInstanceState.getInt("curItem", 0) : currentPosition, false);
    // The listener is added after the tabs and initial page are set up, so those setup selections
    // do not reach onTabSelected and its login check.
    tabLayout.addOnTabSelectedListener(this);
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putInt("curItem", currentPosition);
  }

  @Override
  public void onTabSelected(TabLayout.Tab tab) {
    // Without a token the tab bar snaps back to the current tab. Example: on page 0 a tap on tab 2
    // reselects tab 0, and the nested onTabSelected for tab 0 matches currentPosition, so it does
    // not open login. The outer call sees 2 != 0 and opens LoginActivity once.
    if (StringUtils.isEmpty(UserSession.getToken(this))) {
      tabLayout.getTabAt(currentPosition).select();
      if (tab.getPosition() != currentPosition) {
        startActivityWithFragment(LoginActivity.class, LoginFragment.class.getName(), null);
      }
    } else {
      // With a token the pager moves, and onPageSelected then updates currentPosition.
      viewPager.setCurrentItem(tab.getPosition(), false);
    }
  }

  @Override
  public void onTabReselected(TabLayout.Tab tab) {

  }

  @Override
  public void onTabUnselected(TabLayout.Tab tab) {
    Logger.getInstance().log(getClass().getName(), "未选中" + tab.getPosition());
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

  }

  @Override
  public void onPageSelected(int position) {
    currentPosition = position;
    // Selecting the tab keeps the bar in step when the page changes through selectPage or state
    // restore.
    tabLayout.getTabAt(position).select();
  }

  @Override
  public void onPageScrollStateChanged(int state) {

  }

  @Override
  public void onFirstResume() {
    super.onFirstResume();
    String url = ApiPaths.getPath(5);
    // The installed version code is sent so the response can describe a newer version.
    JSONObject params = RequestParams.versionParams(ApkUtils.getVersionCode(this));
    RequestManager.getInstance(this).postJson(this, 5, url, params, this);
    url = ApiPaths.getPath(71);
    // Request codes 5 and 71 equal the path indexes and pick the branches in onRequestSuccess.
    RequestManager.getInstance(this).get(this, 71, url, this);
  }

  @Override
  public void onRequestSuccess(int request, String json) {
    super.onRequestSuccess(request, json);
    switch (request) {
      case 5:
        RespVersion model = GsonHelper.getInstance().fromJson(json, RespVersion.class);
        VersionBean versionBean = model.getVersion();
        if (versionBean != null) {
          // The update dialog appears only for a strictly higher server version: installed 12
          // against 13 shows it, 13 against 13 does not.
          if (ApkUtils.getVersionCode(this) < versionBean.getVersionNum()) {
            ApkUpdatePromptDialog.show(this, getSupportFragmentManager(), isActivityResumed(),
                                        versionBean.getVersionNum(), versionBean.getEnforcement(),
                                        versionBean.getDownUrl(), versionBean.getVersionName(),
                                        versionBean.getVersionDesc());
          }
        }
        break;
      case 71:
        RespUserArrears resp = GsonHelper.getInstance().fromJson(json, RespUserArrears.class);
        if (resp != null) {
          // Only a positive amount prompts; zero or less shows nothing.
          if (resp.getAmount() > 0) {
            Bundle bundle = new Bundle();
            bundle.putString("msg", "您已欠费" + resp.getAmount() + "元");
            bundle.putString("cancel", "知道了");
            bundle.putString("confirm", "前往充值");
            TextPromptFragment.showPrompt(this, getSupportFragmentManager(), bundle, this, isActivityResumed());
          }
        }
    }
  }

  @Override
  public void onConfirm(int action) {
    // Any confirm opens the recharge screen. The arrears prompt is the only prompt this activity
    // shows, and action is ignored.
    startActivityWithFragment(WXPayEntryActivity.class, BalanceRechargeFragment.class.getName(), null);
  }

  @Override
  public void onCancel(int action) {

  }

  @Override
  public void selectPage(int index) {
    // onPageSelected then updates currentPosition and selects the matching tab.
    viewPager.setCurrentItem(index, false);
  }
}
