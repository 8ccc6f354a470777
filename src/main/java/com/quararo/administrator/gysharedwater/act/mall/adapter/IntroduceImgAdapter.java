/*
 * Holds its own list of image URLs and turns each entry into one image row. setImages replaces the
 * list and redraws everything. RecyclerView then calls onCreateViewHolder and onBindViewHolder,
 * which only forward to createItemViewHolder and bindItem. bindItem looks up the URL by position
 * and hands it to Glide. No click handling or view types exist, so every row uses the same layout.
 */
package com.quararo.administrator.gysharedwater.act.mall.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.quararo.administrator.gysharedwater.GlideApp;
import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.act.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a list of image URLs, one image per row, loaded through GlideApp with the fragment
 * given to the constructor rather than the row's context.
 */
public class IntroduceImgAdapter extends RecyclerView.Adapter {

    /**
     * Filled only through setImages, which copies the entries in, so adding to or removing from
     * the caller's list later does not change the rows until setImages is called again.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();
    private BaseFragment fragment;

    public IntroduceImgAdapter(BaseFragment fragment) {
        this.fragment = fragment;
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imv_introduce_img)
        ImageView imvIntroduceImg;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_commodity_introduce_img, parent, false));
    }

    public String getItem(int position) {
        // Out-of-range positions give null instead of throwing; with 3 URLs, positions -1 and 3
        // both return null.
        if (position < 0 || position >= getItemCount())
            return null;
        return imageUrls.get(position);
    }

    public void bindItem(ViewHolder holder, int position) {
        GlideApp.with(fragment)
                .load(getItem(position))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.imvIntroduceImg);
    }

    public void setImages(List<String> data) {
        // Clearing first means a null argument empties the list and leaves no rows.
        imageUrls.clear();
        if (data != null) {
            imageUrls.addAll(data);
        }
        // Redraws every row, because the old and new lists are not compared.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return imageUrls.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

}
