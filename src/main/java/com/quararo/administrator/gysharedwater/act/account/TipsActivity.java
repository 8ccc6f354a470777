/*
 * Shows a result page whose content comes entirely from the launching intent's bundle. The bundle
 * supplies the title, a success flag that picks the image, a status line, an optional amount, an
 * info line and the button label. Both the back arrow and the bottom button simply leave the
 * screen.
 */
package com.quararo.administrator.gysharedwater.act.account;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.shawbevframe.util.DecimalUtil;
import com.example.administrator.shawbevframe.util.StatusBarUtils;
import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.act.base.BaseActivity;

/**
 * Fields are filled by TipsActivity_ViewBinding during ButterKnife.bind and must not be touched
 * before onCreate binds them.
 */
public class TipsActivity extends BaseActivity implements View.OnClickListener {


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
    @BindView(R.id.imv_tips)
    ImageView imvTips;
    @BindView(R.id.txv_tips)
    TextView txvTips;
    @BindView(R.id.txv_tips_number)
    TextView txvTipsNumber;
    @BindView(R.id.txv_tips_info)
    TextView txvTipsInfo;
    @BindView(R.id.btn_return)
    Button btnReturn;

    /**
     * Both ids lead to the same exit, so a back press and the button behave identically.
     */
    @OnClick({R.id.imv_head_left, R.id.btn_return})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_head_left:
            case R.id.btn_return:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tips);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout; every field access below depends on it.
        ButterKnife.bind(this);
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitStatusBar(this, relHead);

        imvHeadLeft.setVisibility(View.VISIBLE);

        // With no bundle the header arrow is still shown, but every text and the image keep the
        // layout's defaults.
        Bundle bundle = getIntentBundle();
        if (bundle != null) {
            txvHeadTitle.setText(bundle.getString("TIPS_TITLE", "温馨提示"));

            // A missing flag counts as failure, so the failure image appears unless the caller
            // sets it to true.
            boolean success = bundle.getBoolean("SUCCESS_OR_FAIL", false);
            imvTips.setImageResource(success ? R.drawable.chongzhiwangcheng : R.drawable.chongzhishibei);

            txvTips.setText(bundle.getString("TIPS_SUCCESS_OR_FAIL"));
            double money = bundle.getDouble("TIPS_MONEY", -1d);
            // The default of -1 marks "no amount" and hides the line. An amount explicitly sent as
            // -1 is hidden too.
            txvTipsNumber.setVisibility(money == -1 ? View.GONE : View.VISIBLE);
            // The text is formatted even when the line is hidden; with no amount this formats -1
            // into a view nobody sees.
            txvTipsNumber.setText(getString(R.string.tips_money, DecimalUtil.formatDecimal(money, 2, 4)));
            txvTipsInfo.setText(bundle.getString("TIPS_INFO", ""));
            btnReturn.setText(bundle.getString("TIPS_RETURN_BTN", "完成"));
        }
    }
}
