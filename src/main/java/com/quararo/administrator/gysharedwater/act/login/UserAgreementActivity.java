/*
 * Shows either the user registration agreement or the water purifier lease agreement as a list of
 * titled sections. onCreate binds the views with ButterKnife, makes the status bar translucent and
 * fits the header to it, then sets up a RecyclerView with the agreement adapter. The intent
 * bundle's agreementType picks the set: 1 gives the lease title and sections, and any other value,
 * or no bundle, gives the registration ones. Each section's title and content come from string
 * resources and are built fresh on every call. The header's left icon works as a back button.
 */
package com.quararo.administrator.gysharedwater.act.login;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.shawbevframe.controls.ListDividerDecoration;
import com.example.administrator.shawbevframe.util.StatusBarUtils;
import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.act.base.BaseActivity;
import com.quararo.administrator.gysharedwater.act.login.adapter.AgreementAdapter;
import com.quararo.administrator.gysharedwater.bean.AgreementBean;

import java.util.ArrayList;
import java.util.List;

public class UserAgreementActivity extends BaseActivity implements View.OnClickListener {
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

    /**
     * Created in onCreate and filled once with the chosen agreement list.
     */
    private AgreementAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_agreement);
        // Binding must follow setContentView so the annotated views exist. It also attaches the
        // back icon's click handler.
        ButterKnife.bind(this);
        StatusBarUtils.setTranslucent(this);
        // The header view is passed so the utility can fit it against the now translucent status
        // bar.
        StatusBarUtils.fitStatusBar(this, relHead);

        // Only the left icon is shown here, and onClick treats it as back.
        imvHeadLeft.setVisibility(View.VISIBLE);

        adapter = new AgreementAdapter();
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new ListDividerDecoration(2, Color.WHITE));
        recyclerView.setAdapter(adapter);

        Bundle bundle = getIntentBundle();
        // Defaults to 0 when there is no bundle or no agreementType key, which selects the
        // registration agreement.
        int agreementType = 0;
        if (bundle != null) agreementType = bundle.getInt("agreementType", 0);
        // For example, agreementType 1 shows the lease title, while 0 or 2 shows the registration
        // title. The same test picks the list below, so the title and sections always match.
        txvHeadTitle.setText(agreementType == 1 ? "净水器租赁协议" : "用户注册协议");
        // The adapter copies this list into its own and refreshes the rows.
        adapter.setAgreements(agreementType == 1 ? getLeaseAgreements() : getRegisterAgreements());
    }

    /**
     * Builds four registration sections, each pairing a title string with its content string, in
     * resource order.
     */
    public List<AgreementBean> getRegisterAgreements() {
        List<AgreementBean> agreements = new ArrayList<>();
        agreements.add(new AgreementBean(getString(R.string.register_agreement_title1), getString(R.string.register_agreement_content1)));
        agreements.add(new AgreementBean(getString(R.string.register_agreement_title2), getString(R.string.register_agreement_content2)));
        agreements.add(new AgreementBean(getString(R.string.register_agreement_title3), getString(R.string.register_agreement_content3)));
        agreements.add(new AgreementBean(getString(R.string.register_agreement_title4), getString(R.string.register_agreement_content4)));
        return agreements;
    }

    /**
     * Builds fourteen lease sections in resource order, one title and content pair each.
     */
    public List<AgreementBean> getLeaseAgreements() {
        List<AgreementBean> agreements = new ArrayList<>();
        agreements.add(new AgreementBean(getString(R.string.lease_agreement_title1), getString(R.string.lease_agreement_content1)));
        agreements.add(new AgreementBean(getString(R.string.lease_agreement_title2), getString(R.string.lease_agreement_content2)));
        agreements.add(new AgreementBean(getString(R.string.lease_agreement_title3), getString(R.string.lease_agreement_content3)));
        agreements.add(new AgreementBean(getString(R.string.lease_agreement_title4), getString(R.string.lease_agreement_content4)));
        agreements.add(new AgreementBean(getString(R.string.lease_agreement_title5), getString(R.string.lease_agreement_content5)));
        agreements.add(new AgreementBean(getString(R.string.lease_agreement_title6), getString(R.string.lease_agreement_content6)));
        agreements.add(new AgreementBean(getString(R.string.lease_agreement_title7), getString(R.string.lease_agreement_content7)));
        agreements.add(new AgreementBean(getString(R.string.lease_agreement_title8), getString(R.string.lease_agreement_content8)));
        agreements.add(new AgreementBean(getString(R.string.lease_agreement_title9), getString(R.string.lease_agreement_content9)));
        agreements.add(new AgreementBean(getString(R.string.lease_agreement_title10), getString(R.string.lease_agreement_content10)));
        agreements.add(new AgreementBean(getString(R.string.lease_agreement_title11), getString(R.string.lease_agreement_content11)));
        agreements.add(new AgreementBean(getString(R.string.lease_agreement_title12), getString(R.string.lease_agreement_content12)));
        agreements.add(new AgreementBean(getString(R.string.lease_agreement_title13), getString(R.string.lease_agreement_content13)));
        agreements.add(new AgreementBean(getString(R.string.lease_agreement_title14), getString(R.string.lease_agreement_content14)));
        return agreements;
    }

    @Override
    @OnClick({R.id.imv_head_left})
    public void onClick(View v) {
        // Only the back icon's id is handled, and any other id does nothing.
        switch (v.getId()) {
            case R.id.imv_head_left:
                this.onBackPressed();
                break;
        }
    }
}
