/*
 * Supplies the rows of a RecyclerView of features and turns a row click into navigation.
 * updateFeatures rebuilds the FeatureItem list from two account flags, and the RecyclerView
 * callbacks delegate to inflateHolder and bindHolder, which show each item's title and icon. A
 * click reads the item at the holder's position and switches on its icon resource id to pick a
 * screen, opened through the owning BaseFragment's startModule or, for one item, through
 * context.startActivity. setUserInfo and setUrl supply data that only some click branches read, so
 * they must be called before those items are clicked.
 */
package com.quararo.administrator.gysharedwater.act.navi.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.shawbevframe.util.StringUtils;
import com.example.administrator.shawbevframe.util.ToastUtils;
import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.act.UrlActivity;
import com.quararo.administrator.gysharedwater.act.account.ProcuratorActivity;
import com.quararo.administrator.gysharedwater.act.account.wallet.MyWalletActivity;
import com.quararo.administrator.gysharedwater.act.base.BaseFragment;
import com.quararo.administrator.gysharedwater.act.device.ReserveApplyActivity;
import com.quararo.administrator.gysharedwater.act.device.reserve.ReserveRecordActivity;
import com.quararo.administrator.gysharedwater.act.feature.AddressManagerActivity;
import com.quararo.administrator.gysharedwater.act.feature.MyQrCodeActivity;
import com.quararo.administrator.gysharedwater.act.feature.MyTeamActivity;
import com.quararo.administrator.gysharedwater.act.navi.model.FeatureItem;
import com.quararo.administrator.gysharedwater.act.setup.AboutUsActivity;
import com.quararo.administrator.gysharedwater.act.staff.StaffDeviceReturnActivity;
import com.quararo.administrator.gysharedwater.bean.UserCenterBean;

import java.util.ArrayList;

public class ApplicationFeatureAdapter extends RecyclerView.Adapter {

    /**
     * Rebuilt on every updateFeatures call; each entry's icon id doubles as the key the click
     * handler switches on, so two entries with the same icon would open the same screen.
     */
    private ArrayList<FeatureItem> features = new ArrayList<>();
    private int selectedPosition = 0;
    private BaseFragment fragment;
    private UserCenterBean userInfo;
    private Context context;
    private String url;

    public ApplicationFeatureAdapter(BaseFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    /**
     * Plain ArrayList access: a position outside 0..getItemCount()-1 throws
     * IndexOutOfBoundsException instead of returning null.
     */
    public FeatureItem getItem(int position) {
        return features.get(position);
    }


    /**
     * attachToRoot is false because RecyclerView adds the row view to the parent itself; viewType
     * is ignored since every row uses the same layout.
     */
    public ViewHolder inflateHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_application_feature, parent, false));
    }

    public void bindHolder(ViewHolder holder, int position) {
        FeatureItem feature = getItem(position);
        holder.txvFeature.setText(feature.getTitle());
        holder.imvApplicationFeature.setImageResource(feature.getIcon());
    }

    /**
     * Kept for the dailishang click branch, which reads the user id, phone and nick name from it.
     */
    public void setUserInfo(UserCenterBean info) {
        userInfo = info;
    }

    /**
     * Six entries are always added, then icon_grzx_jqhs only when agency is 1, then dailishang,
     * then two more only when agencyType is 1; a null flag counts as not 1. For example agency 1
     * and agencyType null give 8 items with dailishang last at position 7, and both flags 1 give
     * the maximum of 10.
     */
    public void updateFeatures(Integer agency, Integer agencyType) {
        features.clear();
        features.add(new FeatureItem(R.drawable.wodeqianbao, "我的钱包"));
        features.add(new FeatureItem(R.drawable.yiyashanqing, "预约申请"));
        features.add(new FeatureItem(R.drawable.yiyajilu, "预约记录"));
        features.add(new FeatureItem(R.drawable.wodedizhi, "我的地址"));
        features.add(new FeatureItem(R.drawable.panzhuzhongxin, "帮助中心"));
        features.add(new FeatureItem(R.drawable.guanyuwoman, "关于我们"));
        if (agency != null && agency.intValue() == 1) {
            features.add(new FeatureItem(R.drawable.icon_grzx_jqhs, "机器回收"));
        }
        features.add(new FeatureItem(R.mipmap.dailishang, "成为合伙人"));
        if (agencyType != null && agencyType.intValue() == 1) {
            features.add(new FeatureItem(R.drawable.fenxianerweima, "分享二维码"));
            features.add(new FeatureItem(R.drawable.wodetuantui, "我的团队"));
        }
        notifyDataSetChanged();
    }

    /**
     * Read only by the panzhuzhongxin click branch; until this is called url is null.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int getItemCount() {
        return features.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }


    protected class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.imv_application_feature)
        ImageView imvApplicationFeature;
        @BindView(R.id.txv_feature)
        TextView txvFeature;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // NO_POSITION is returned when the holder's item was removed or the data changed
            // before the next layout pass; indexing the list with it would throw.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            Bundle bundle;
            FeatureItem item = getItem(position);
            // Shadows the adapter's fragment field; each case copies the field in before using it.
            BaseFragment fragment = null;
            Class targetActivityClass = null;
            // Navigation is keyed on the drawable chosen in updateFeatures, so changing an icon
            // there means changing the matching case here.
            switch (item.getIcon()) {
                case R.drawable.wodetuantui:
                    fragment = ApplicationFeatureAdapter.this.fragment;
                    targetActivityClass = MyTeamActivity.class;
                    break;
                case R.drawable.fenxianerweima:
                    fragment = ApplicationFeatureAdapter.this.fragment;
                    targetActivityClass = MyQrCodeActivity.class;
                    break;
                case R.mipmap.dailishang:
                    bundle = new Bundle();
                    // Needs setUserInfo to have supplied a bean before this item is clicked; the
                    // user id is turned into a String by concatenation.
                    bundle.putString("ID",""+userInfo.getUserId());
                    bundle.putString("Phone",userInfo.getPhone());
                    bundle.putString("Name",userInfo.getNickName());
                    //成为代理商信息传递
                    Intent intent = new Intent(context,ProcuratorActivity.class);
                    intent.putExtras(bundle);
                    // Android requires FLAG_ACTIVITY_NEW_TASK when startActivity is called on a
                    // Context that is not an Activity, such as an application context.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    return;
                case R.drawable.icon_grzx_jqhs:
                    fragment = ApplicationFeatureAdapter.this.fragment;
                    targetActivityClass = StaffDeviceReturnActivity.class;
                    break;
                case R.drawable.guanyuwoman:
                    fragment = ApplicationFeatureAdapter.this.fragment;
                    targetActivityClass = AboutUsActivity.class;
                    break;
                case R.drawable.wodedizhi:
                    bundle = new Bundle();
                    // This branch needs a non-null bundle, so it calls startModule itself and
                    // returns rather than reaching the shared call below, which passes null.
                    bundle.putInt("actionType", 0);
                    fragment = ApplicationFeatureAdapter.this.fragment;
                    targetActivityClass = AddressManagerActivity.class;
                    fragment.startModule(targetActivityClass, bundle);
                    return;
                case R.drawable.panzhuzhongxin:
                    // When StringUtils.isNotEmpty accepts url it is passed under the key url to
                    // UrlActivity; otherwise a toast is shown and nothing opens.
                    if (StringUtils.isNotEmpty(url)) {
                        bundle = new Bundle();
                        bundle.putString("url", url);
                        fragment = ApplicationFeatureAdapter.this.fragment;
                        targetActivityClass = UrlActivity.class;
                        fragment.startModule(targetActivityClass, bundle);
                        return;
                    } else {
                        ToastUtils.show(ApplicationFeatureAdapter.this.fragment.getContext(), "链接错误");
                    }
                    return;
                case R.drawable.yiyajilu:
                    fragment = ApplicationFeatureAdapter.this.fragment;
                    targetActivityClass = ReserveRecordActivity.class;
                    break;
                case R.drawable.yiyashanqing:
                    fragment = ApplicationFeatureAdapter.this.fragment;
                    targetActivityClass = ReserveApplyActivity.class;
                    break;
                case R.drawable.wodeqianbao:
                    fragment = ApplicationFeatureAdapter.this.fragment;
                    targetActivityClass = MyWalletActivity.class;
                    break;
                // Every icon updateFeatures adds has a case above, so this only catches an icon
                // added there without a matching case; such a click does nothing.
                default:
                    return;
            }
            // Only reached by cases that set both fragment and targetActivityClass.
            fragment.startModule(targetActivityClass, null);
        }

    }

}
