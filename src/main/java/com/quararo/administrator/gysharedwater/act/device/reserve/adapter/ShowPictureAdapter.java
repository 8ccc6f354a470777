/*
 * Shows up to five pictures, loaded by Glide from the strings in the list. Each holder computes a
 * width so that five images, a 12dp edge margin on each side and four 10dp gaps fill the screen
 * width. bindViewHolder applies that width, gives the first image the edge margin and the others
 * the gap, then starts the image load. setPictures replaces the list; entries beyond the fifth are
 * kept but never shown.
 */
package com.quararo.administrator.gysharedwater.act.device.reserve.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.administrator.shawbevframe.util.ScreenUtils;
import com.quararo.administrator.gysharedwater.GlideApp;
import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.act.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 展示当前的图片
 */
public class ShowPictureAdapter extends RecyclerView.Adapter {

    /**
     * Glide requests are tied to this fragment's lifecycle, and the holder reads screen size and
     * dimensions through it.
     */
    private BaseFragment fragment;
    private ArrayList<String> pictures = new ArrayList<>();

    public ShowPictureAdapter(BaseFragment fragment) {
        this.fragment = fragment;
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // 创建ViewHolder
        View itemView =  LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_order_evaluate_img, parent, false);
        return new ViewHolder(itemView);
    }

    /**
     * 获取当前位置的数据
     * @param index 需要取出的位置
     * @return 该位置的图片地址
     */
    public String getItem(int index) {
        // No bounds check here; callers pass positions below getItemCount.
        return pictures.get(index);
    }

    /**
     * 数据绑定
     */
    public void bindViewHolder(ViewHolder holder, int position) {
        RelativeLayout.LayoutParams params;
        // Only the first image gets the edge margin; later images are spaced by the gap.
        if (position == 0) {
            params = (RelativeLayout.LayoutParams) holder.imvAddImg.getLayoutParams();
            params.leftMargin = holder.firstMargin;
        } else {
            params = (RelativeLayout.LayoutParams) holder.imvAddImg.getLayoutParams();
            params.leftMargin = holder.spacing;
        }
        // The right margin is always reset to 0, so only left margins separate the images.
        params.rightMargin = 0;
        params.width = holder.itemWidth;
        holder.imvAddImg.setLayoutParams(params);
        // The placeholder and error drawables are the same light color, so a failed load looks
        // like an empty slot.
        GlideApp.with(fragment).load(getItem(position))
                .diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.color.color_f7f7f7).error(R.color.color_f7f7f7).into(holder.imvAddImg);
    }

    /**
     * 设置数据
     */
    public void setPictures(List<String> pictures) {
        this.pictures.clear();
        if(pictures != null) {
            this.pictures.addAll(pictures);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Caps the display at five items; for example, 7 pictures still show as 5.
        int size = pictures.size();
        //最大长度只能是5
        return size > 5 ? 5 : size;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imv_add_img)
        ImageView imvAddImg;

        /**
         * Width in pixels shared by every image, computed once per holder.
         */
        int itemWidth;// 大小
        int firstMargin;
        int spacing;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Screen width in pixels; the dimension offsets read next are in pixels as well.
            int ScreenWidth = ScreenUtils.getScreenWidth(fragment.getContext());
            firstMargin = fragment.getResources().getDimensionPixelOffset(R.dimen.dimen_12dp);
            spacing =  fragment.getResources().getDimensionPixelOffset(R.dimen.dimen_10dp);
            // Example at 3x density: 1080 px screen, 36 px margin, 30 px gap give (1080-72-120)/5
            // = 177 px. Integer division drops the remainder, so a few pixels are left over.
            itemWidth = (ScreenWidth - firstMargin * 2 - spacing * 4) / 5;
        }
    }
}
