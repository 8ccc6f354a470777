/*
 * Backs a RecyclerView grid of feature shortcuts. loadFeatures fills the list with icon/title
 * pairs and refreshes the view, and onCreateViewHolder and onBindViewHolder delegate to
 * createFeatureHolder and bindFeature. Each row's click handler then routes to a screen through
 * the hosting BaseFragment. An entry's drawable resource id is both its icon and the key the click
 * handler switches on, so a new entry needs a matching case there. Users without a session token
 * are sent to the login screen whichever entry they tap.
 */
package com.quararo.administrator.gysharedwater.act.navi.adapter;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.shawbevframe.storage.UserSession;
import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.act.account.wallet.frg.BalanceRechargeFragment;
import com.quararo.administrator.gysharedwater.act.account.wallet.MyWalletActivity;
import com.quararo.administrator.gysharedwater.act.base.BaseFragment;
import com.quararo.administrator.gysharedwater.act.device.ReserveApplyActivity;
import com.quararo.administrator.gysharedwater.act.feature.MyQrCodeActivity;
import com.quararo.administrator.gysharedwater.act.login.LoginActivity;
import com.quararo.administrator.gysharedwater.act.login.frg.LoginFragment;
import com.quararo.administrator.gysharedwater.act.mall.MallActivity;
import com.quararo.administrator.gysharedwater.act.navi.model.FeatureItem;
import com.quararo.administrator.gysharedwater.wxapi.WXPayEntryActivity;

import java.util.ArrayList;

public class FeaturesAdapter extends RecyclerView.Adapter {

    /**
     * Host used for the Context and Activity lookups in UserSession and for every startModule
     * navigation.
     */
    private BaseFragment fragment;

    private ArrayList<FeatureItem> features = new ArrayList<>();

    /**
     * Optional. The shebei entry calls it instead of navigating, and tapping that entry does
     * nothing while it is null.
     */
    private FeatureClickListener listener;

    public FeaturesAdapter(BaseFragment fragment) {

        this.fragment = fragment;
    }

    public interface FeatureClickListener {

        void onLoginCheck();
    }
    /**
     * Throws IndexOutOfBoundsException for a position outside 0..getItemCount()-1; callers pass
     * adapter positions.
     */
    public FeatureItem getFeature(int position) {

        return features.get(position);
    }

    public ViewHolder createFeatureHolder(ViewGroup parent, int viewType) {

        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_navi1_features, parent, false));
    }

    /**
     * Rebuilds the list from scratch, so repeated calls do not duplicate entries: five entries
     * always, plus a sixth when the stored role type is 1.
     */
    public void loadFeatures() {

        features.clear();
        features.add(new FeatureItem(R.drawable.shebei, "设备"));
        features.add(new FeatureItem(R.drawable.wodeqianbao1, "我的钱包"));
        features.add(new FeatureItem(R.drawable.shongzhizhongxin, "充值中心"));
        features.add(new FeatureItem(R.drawable.yuyuefuwu, "预约服务"));
        features.add(new FeatureItem(R.drawable.jifengshancheng, "积分商城"));
        // The null check keeps intValue from unboxing a missing role type.
        if (UserSession.getRoleType(fragment.getActivity()) != null) {
            // the share entry is only offered to role type 1
            if (UserSession.getRoleType(fragment.getActivity()).intValue() == 1) {
                features.add(new FeatureItem(R.drawable.fenxian, "分享"));
            }
        }
        // Needed so the RecyclerView redraws after the list is replaced.
        notifyDataSetChanged();
    }

    public void bindFeature(ViewHolder holder, int position) {

        FeatureItem item = getFeature(position);
        holder.txvFeatures.setText(item.getTitle());
        // Puts the icon above the title, because the id goes in the second (top) slot of the
        // left/top/right/bottom arguments.
        holder.txvFeatures.setCompoundDrawablesWithIntrinsicBounds(0, item.getIcon(), 0, 0);
    }

    public void setListener(FeatureClickListener listener) {

        this.listener = listener;
    }

    protected class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.txv_features)
        TextView txvFeatures;

        public ViewHolder(View itemView) {

            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            // NO_POSITION occurs when the row was removed or the data changed before the next
            // layout, so there is no entry to look up.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            Class fragmentClass = null;
            Class activityClass = null;
            // Without a token the switch is skipped, and the login activity/fragment pair is
            // opened by the shared call at the end.
            if (UserSession.hasToken(fragment.getContext())) {
                switch (getFeature(position).getIcon()) {
                    // Only this case breaks out of the switch. It reaches the shared startModule
                    // call below with WXPayEntryActivity hosting BalanceRechargeFragment, while
                    // the other cases navigate themselves and return.
                    case R.drawable.shongzhizhongxin: {
                        fragmentClass = BalanceRechargeFragment.class;
                        activityClass = WXPayEntryActivity.class;
                    }
                    break;
                    case R.drawable.yuyuefuwu: {
                        fragment.startModule(ReserveApplyActivity.class, null);
                    }
                    return;
                    case R.drawable.wodeqianbao1: {
                        fragment.startModule(MyWalletActivity.class, null);
                    }
                    return;
                    case R.drawable.shebei: {
                        if (listener != null) {
                            listener.onLoginCheck();
                        }
                        return;
                    }
                    case R.drawable.fenxian:{
                        fragment.startModule(MyQrCodeActivity.class, null);
                    }
                    return;
                    case R.drawable.jifengshancheng:{
                        fragment.startModule(MallActivity.class, null);
                    }
                    return;
                    // Unknown icon ids do nothing.
                    default:
                        return;
                }
            } else {
                activityClass = LoginActivity.class;
                fragmentClass = LoginFragment.class;
            }
            // Reached only by the recharge entry or a logged-out tap, the two paths that set both
            // classes.
            fragment.startModule(activityClass, fragmentClass.getName(), null);
        }
    }

    @Override
    public int getItemCount() {

        return features.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        bindFeature((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createFeatureHolder(parent, viewType);
    }
}
