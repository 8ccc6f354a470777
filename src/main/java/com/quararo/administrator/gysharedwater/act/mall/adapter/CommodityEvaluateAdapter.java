/*
 * Shows a product's user evaluations as a list on top of StatusRecyclerAdapter, which owns the
 * loading, empty and error states and calls into the data hooks here. The items list is the only
 * data source: setItems replaces it, appendItems grows it, and each status callback empties it.
 * Binding fills the avatar, text and time, then rebuilds a strip of up to five clickable image
 * thumbnails that open a large-image dialog.
 */
package com.quararo.administrator.gysharedwater.act.mall.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.administrator.shawbevframe.adapter.StatusRecyclerAdapter;
import com.example.administrator.shawbevframe.util.DateUtil;
import com.example.administrator.shawbevframe.util.ScreenUtils;
import com.example.administrator.shawbevframe.util.StringUtils;
import com.quararo.administrator.gysharedwater.GlideApp;
import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.act.base.BaseFragment;
import com.quararo.administrator.gysharedwater.act.dialog.ShowBigImgDialog;
import com.quararo.administrator.gysharedwater.bean.CommodityEvaluateBean;
import com.quararo.administrator.gysharedwater.transform.CircleCropTransform;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is held for Glide requests, resources and the dialog's fragment manager, so the
 * adapter must not outlive it.
 */
public class CommodityEvaluateAdapter extends StatusRecyclerAdapter {
    private BaseFragment fragment;
    private ArrayList<CommodityEvaluateBean> items = new ArrayList<>();

    public CommodityEvaluateAdapter(BaseFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public int getDataSize() {
        return items.size();
    }

    @Override
    public int getDataViewType(int i) {
        // Every data row uses the same layout, so one view type is enough.
        return 0;
    }

    @Override
    public android.support.v7.widget.RecyclerView.ViewHolder createDataViewHolder(ViewGroup viewGroup, int viewType) {
        return createHolder(viewGroup, viewType);
    }

    @Override
    public void bindDataViewHolder(android.support.v7.widget.RecyclerView.ViewHolder holder, int i) {
        bindHolder((ViewHolder) holder, i);
    }

    public void bindHolder(ViewHolder holder, int position) {
        CommodityEvaluateBean bean = getItem(position);
        // An out-of-range position yields null, and then the holder keeps whatever it showed
        // before.
        if (bean != null) {
            holder.txvUserName.setText(bean.getNickName());
            GlideApp.with(fragment)
                    .load(bean.getAvatar())
                    .transform(new CircleCropTransform())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.ic_user_head_hint)
                    .error(R.drawable.ic_user_head_hint)
                    .into(holder.imvUserImg);

            holder.txvEvaluateTime.setText(DateUtil.formatMillisCompact(bean.getCreateTime(), 2));
            holder.txvEvaluate.setText(bean.getEvaluateContent());
            List<String> urls = bean.getEvaluateImg();
            holder.lilImg.setVisibility(urls != null && urls.size() > 0 ? View.VISIBLE : View.GONE);
            // Holders are recycled, so the previous row's thumbnails must be removed before new
            // ones are added, or they would pile up.
            holder.lilImg.removeAllViews();
            if (urls != null && urls.size() > 0) {
                for (int i = 0; i < urls.size(); i++) {
                    final String url = urls.get(i);
                    // Empty URLs are skipped without using up a slot, and the child count caps the
                    // strip at five. The slot index is the current child count, not the loop
                    // index; for ["a", "", "b"], "b" goes to slot 1 and gets the gap as its left
                    // margin.
                    if (StringUtils.isNotEmpty(url) && holder.lilImg.getChildCount() < 5) {
                        addImageView(holder.lilImg.getChildCount(), holder, url);
                    }
                }
            }
        }
    }


    public void setItems(List<CommodityEvaluateBean> items) {
        this.items.clear();
        // A null or empty list switches the base adapter to its no-data state instead of showing
        // zero rows.
        if (items != null && items.size() > 0) {
            this.items.addAll(items);
        } else {
            showNoData();
        }
        notifyDataSetChanged();
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_commodity_evaluate, parent, false);
        return new ViewHolder(itemView);
    }

    private void addImageView(int position, ViewHolder holder, final String imageUrl) {
        final ImageView imageView = new ImageView(fragment.getContext());
        // The view is added first so that LinearLayout assigns it default
        // LinearLayout.LayoutParams; before that, getLayoutParams() would return null and the cast
        // below would fail.
        holder.lilImg.addView(imageView);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        // The first slot has no left margin and later slots are spaced by the holder's gap. The
        // index is the thumbnail's slot in the strip.
        params.leftMargin = (position == 0) ? 0 : holder.gap;
        params.rightMargin = 0;
        params.width = holder.imageWidth;
        params.height = holder.imageHeight;
        imageView.setLayoutParams(params);
        GlideApp
                .with(fragment)
                .load(imageUrl)
                .placeholder(R.color.color_f7f7f7)
                .error(R.color.color_f7f7f7)
                .into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL captured for this thumbnail is opened in the large-image dialog, and the
                // fragment's resumed state is passed along with it.
                ShowBigImgDialog.show(fragment.getContext(), fragment.getFragmentManager(), imageUrl, fragment.isResumed());
            }
        });
    }

    @Override
    public void onLoadingShown() {
        // Each status callback empties the data so that old rows never show beside the loading,
        // empty or error view.
        items.clear();
        notifyDataSetChanged();
    }

    public void appendItems(List<CommodityEvaluateBean> items) {
        // A null batch adds nothing, but the adapter is still notified.
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onNoDataShown() {
        items.clear();
        notifyDataSetChanged();
    }

    public CommodityEvaluateBean getItem(int position) {
        // This bound check makes getItem safe for any int, including RecyclerView.NO_POSITION
        // (-1).
        if (position >= 0 && position < getDataSize()) {
            return items.get(position);
        }
        return null;
    }

    @Override
    public void onErrorShown() {
        items.clear();
        notifyDataSetChanged();
    }


    /**
     * An inner class, because the constructor reads the enclosing fragment's context to size the
     * thumbnails.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imv_user_img)
        ImageView imvUserImg;
        @BindView(R.id.txv_user_name)
        TextView txvUserName;
        @BindView(R.id.txv_evaluate)
        TextView txvEvaluate;
        @BindView(R.id.txv_evaluate_time)
        TextView txvEvaluateTime;
        @BindView(R.id.txv_commodity_format)
        TextView txvCommodityFormat;
        @BindView(R.id.lil_img)
        LinearLayout lilImg;

        int imageSpacing;
        int gap;
        int imageWidth;
        int imageHeight;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Sizes are worked out once per holder. At 1080 px wide and density 3, spacing is 36
            // and gap is 30, so (1080 - 72 - 120) / 5 = 177 px after integer division.
            int screenWidth = ScreenUtils.getScreenWidth(fragment.getContext());
            imageSpacing = fragment.getContext().getResources().getDimensionPixelOffset(R.dimen.dimen_12dp);
            gap = fragment.getContext().getResources().getDimensionPixelOffset(R.dimen.dimen_10dp);
            // five thumbnails share the width left after both side margins and four gaps
            imageWidth = (screenWidth - imageSpacing * 2 - gap * 4) / 5;
            imageHeight = fragment.getContext().getResources().getDimensionPixelOffset(R.dimen.dimen_84dp);
        }

    }
}
