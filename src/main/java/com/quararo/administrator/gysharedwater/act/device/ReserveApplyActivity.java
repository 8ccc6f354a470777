/*
 * Presents the reservation menu. Five entries each open a separate reservation screen: install,
 * move, filter replacement, maintenance and return. The header back arrow leaves the screen.
 * onClick maps the tapped view's id to a target class and opens it through
 * startActivityWithBundle. No bundle is ever filled.
 */
package com.quararo.administrator.gysharedwater.act.device;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.shawbevframe.util.StatusBarUtils;
import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.act.base.BaseActivity;
import com.quararo.administrator.gysharedwater.act.device.reserve.ReserveFilterActivity;
import com.quararo.administrator.gysharedwater.act.device.reserve.ReserveInstallActivity;
import com.quararo.administrator.gysharedwater.act.device.reserve.ReserveMaintainActivity;
import com.quararo.administrator.gysharedwater.act.device.reserve.ReserveMobileActivity;
import com.quararo.administrator.gysharedwater.act.device.reserve.ReserveReturnActivity;

/**
 * Implementing View.OnClickListener lets one method serve both the header and all five menu
 * entries.
 */
public class ReserveApplyActivity extends BaseActivity implements View.OnClickListener {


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
    @BindView(R.id.txv_install)
    TextView txvInstall;
    @BindView(R.id.txv_mobile_machine)
    TextView txvMobileMachine;
    @BindView(R.id.txv_replace_filter)
    TextView txvReplaceFilter;
    @BindView(R.id.txv_maintain)
    TextView txvMaintain;

    /**
     * txv_return_a_device has no bound field; it is wired for clicks only.
     */
    @OnClick({R.id.imv_head_left,
            R.id.txv_install,
            R.id.txv_mobile_machine,
            R.id.txv_replace_filter,
            R.id.txv_maintain,
            R.id.txv_return_a_device})
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Never assigned, so each target screen is started with a null bundle.
        Bundle extras = null;
        // Stays null for the back arrow and for any id not listed, and the check below relies on
        // that.
        Class cls = null;

        //1.跳转
        switch (id) {
            case R.id.imv_head_left:        //退出
                onBackPressed();
                break;

            case R.id.txv_install:          //安装
                cls = ReserveInstallActivity.class;
                break;

            case R.id.txv_mobile_machine:   //移机
                cls = ReserveMobileActivity.class;
                break;

            case R.id.txv_replace_filter:   //更换滤芯
                cls = ReserveFilterActivity.class;
                break;

            case R.id.txv_maintain:         //维修
                cls = ReserveMaintainActivity.class;
                break;

            case R.id.txv_return_a_device:  //退机
                cls = ReserveReturnActivity.class;
                break;
        }

        // For example, the back arrow calls onBackPressed and then returns here, so nothing new is
        // started after leaving.
        if(cls == null) return;
        // Tapping txv_replace_filter, for instance, sets cls to ReserveFilterActivity, which is
        // opened here.
        startActivityWithBundle(cls, extras);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reserve_apply);
        ButterKnife.bind(this);

        //1.标题栏透明
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitStatusBar(this, relHead);

        //2.标题栏设置
        imvHeadLeft.setVisibility(View.VISIBLE);
        // Only the back arrow is made visible here; the title is set in code rather than by the
        // layout.
        txvHeadTitle.setText("预约申请");

    }
}
