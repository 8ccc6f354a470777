/*
 * Shows one account's balance and a fixed list of rules, fades the header in as the page scrolls,
 * and links to a transaction record screen and a reservation screen. onCreate binds the views,
 * sets up the translucent status bar, the header texts and the rule list. onFirstResume fills the
 * list, shows a progress dialog and posts the balance request, while onResumeAgain only repeats
 * the request. Replies are tagged with request type 33: onRequestSuccess parses and shows the
 * balance, and showToast for that type closes the progress dialog and leaves the screen.
 */
package com.quararo.administrator.gysharedwater.act.account.wallet;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.shawbevframe.controls.LNestedScrollview;
import com.example.administrator.shawbevframe.controls.ListDividerDecoration;
import com.example.administrator.shawbevframe.f.network.RequestManager;
import com.example.administrator.shawbevframe.storage.UserSession;
import com.example.administrator.shawbevframe.util.DateUtil;
import com.example.administrator.shawbevframe.util.DecimalUtil;
import com.example.administrator.shawbevframe.util.StatusBarUtils;
import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.act.account.TransactionRecordActivity;
import com.quararo.administrator.gysharedwater.act.account.wallet.adapter.IntegralRuleAdapter;
import com.quararo.administrator.gysharedwater.act.base.BaseActivity;
import com.quararo.administrator.gysharedwater.act.device.reserve.ReserveInstallActivity;
import com.quararo.administrator.gysharedwater.bean.resp.RespAccountBalance;
import com.quararo.administrator.gysharedwater.json.ApiPaths;
import com.quararo.administrator.gysharedwater.json.GsonHelper;
import com.quararo.administrator.gysharedwater.json.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class RecallAccountActivity extends BaseActivity implements View.OnClickListener, LNestedScrollview.OnScrollListener {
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
  @BindView(R.id.txv_balance)
  TextView txvBalance;
  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;
  @BindView(R.id.btn_lease)
  Button btnLease;
  @BindView(R.id.lil_head)
  LinearLayout lilHead;
  @BindView(R.id.scroll_view)
  LNestedScrollview scrollView;

  /**
   * Created in onCreate and filled in onFirstResume, so onCreate must have run before the first
   * resume.
   */
  private IntegralRuleAdapter ruleAdapter;


  /**
   * 获取账户余额
   */
  private void requestAccountBalance() {
    // The number 33 both picks the path and tags the post, and the reply handlers below match on
    // that same value.
    String path = ApiPaths.getPath(33);
    JSONObject paramsData = RequestParams.typeParams(3);
    // The body is signed with the current time and the session token before posting, and this
    // activity is passed as the receiver of the reply.
    JSONObject params = RequestParams.signParams(DateUtil.currentTimeMillis(), paramsData, UserSession.getToken(this));
    RequestManager.getInstance(this).postJson(this, 33, path, params, this);
  }

  @Override
  protected void showToast(int requestType, String toastMsg) {
    super.showToast(requestType, toastMsg);
    if (requestType == 33) {
      dismissProgress();
      onBackPressed();
    }
  }

  @Override
  public void onScrolled(LNestedScrollview scrollView, int x, int scrollY, int oldX, int oldScrollY) {
    int lilHeadHeight = lilHead.getHeight();
    int relHeadHeight = relHead.getHeight();
    int scrollHeight = lilHeadHeight - relHeadHeight;
    // At or above the top, both the header colour and the image are fully transparent, the same
    // state onCreate sets up.
    if (scrollY <= 0) {   //处理滑动事件 y轴上的距离小于等于0时
      imvHeadBg.setAlpha(0.0f);
      relHead.setBackgroundColor(Color.argb((int) 0, 53, 138, 255));
    } else if ((scrollY > 0) && (scrollY <= scrollHeight)) {    // 在实现渐变的范围内，根据距离来设置透明度的值
      float scale = (float) scrollY / scrollHeight;
      float alpha = (255 * scale);
      relHead.setBackgroundColor(Color.argb((int) alpha, 53, 138, 255));
      imvHeadBg.setAlpha(0.0f);
    } else {
      float alpha;
      if (scrollY < lilHeadHeight) {
        // Past scrollHeight the colour stays opaque while the image fades in over one relHead
        // height.
        alpha = (float) (scrollY - scrollHeight) / relHead.getHeight();
      } else {
        alpha = 1;
      }
      relHead.setBackgroundColor(Color.argb(255, 53, 138, 255));
      imvHeadBg.setAlpha(alpha);
    }
  }

  @Override
  protected void onRequestSuccess(int requestType, String jsonString) {
    super.onRequestSuccess(requestType, jsonString);
    if (requestType == 33) {
      RespAccountBalance data = GsonHelper.getInstance().fromJson(jsonString, RespAccountBalance.class);
      dismissProgress();
      if (data != null) {
        txvBalance.setText(DecimalUtil.formatDecimal(data.getRemarketing().doubleValue(), 2, 4));
      }
    }
  }

  @Override
  public void onFirstResume() {
    super.onFirstResume();
    showProgress(null, false);
    List<String> list = new ArrayList<>();
    // The list holds one fixed rule text, shown as the only item of the rule list.
    list.add("每月佣金的10%进入重消帐户，重消帐户仅用于生成子帐户报单，当重消账户内达到2000元时，系统自动生成子帐户，子账户与主账户的扣租及分佣规则一样，用户可自由选择是否使用该子帐户。");
    ruleAdapter.setItems(list);
    requestAccountBalance();
  }

  @Override
  public void onResumeAgain() {
    super.onResumeAgain();
    requestAccountBalance();
  }

  /**
   * The same three ids are wired in the binding class, whose listeners forward here; the switch
   * dispatches by view id.
   */
  @OnClick({R.id.txv_head_left_title, R.id.txv_head_right, R.id.btn_lease})
  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.txv_head_left_title:
        onBackPressed();
        break;
      // 明细
      case R.id.txv_head_right:
        Bundle bundle = new Bundle();
        bundle.putInt("changeAccount", 3);
        startActivityWithBundle(TransactionRecordActivity.class, bundle);
        break;
      case R.id.btn_lease:
        startActivityWithBundle(ReserveInstallActivity.class, null);
        break;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout must be set before ButterKnife.bind, because binding looks up views in the
    // content view.
    setContentView(R.layout.activity_recall_account);
    ButterKnife.bind(this);
    StatusBarUtils.setTranslucent(this);
    // Both header containers are adjusted for the translucent status bar set just above.
    StatusBarUtils.fitStatusBar(this, relHead);
    StatusBarUtils.fitStatusBar(this, lilHead);
    txvHeadLeftTitle.setVisibility(View.VISIBLE);
    txvHeadLeftTitle.setText("重消账户");
    imvHeadBg.setAlpha(0.0f);
    txvHeadRight.setVisibility(View.VISIBLE);
    txvHeadRight.setText("明细");
    // Registers onScrolled, which drives the header colour and image fade.
    scrollView.setScrollViewListener(this);

    ruleAdapter = new IntegralRuleAdapter();

    // Nested scrolling is turned off so that the outer scroll view, not the list, handles the
    // scrolling.
    recyclerView.setNestedScrollingEnabled(false);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    // Adjacent items are separated by the dimen_10dp offset.
    ListDividerDecoration decoration = new ListDividerDecoration(getResources().getDimensionPixelOffset(R.dimen.dimen_10dp), 0);
    recyclerView.addItemDecoration(decoration);
    recyclerView.setAdapter(ruleAdapter);
  }
}
