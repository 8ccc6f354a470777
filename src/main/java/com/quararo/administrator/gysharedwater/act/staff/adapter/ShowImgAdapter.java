/*
 * Shows at most five images, given as load strings, each sized so that five fit across the screen
 * with fixed outer margins and gaps between them. setImages replaces the adapter's own list and
 * refreshes the view. Each ViewHolder works out its margin, gap and width once from the screen
 * width. bindItem applies those sizes by position and loads the image with Glide.
 */
package com.quararo.administrator.gysharedwater.act.staff.adapter;

import android.content.Context;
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

import java.util.ArrayList;
import java.util.List;

/**
 * 展示图片 适配器
 */
public class ShowImgAdapter extends RecyclerView.Adapter<ShowImgAdapter.ViewHolder>
{
    /**
     * The adapter's own copy: setImages copies the given contents into it, so later changes to the
     * caller's list are not seen.
     */
    private ArrayList<String> images = new ArrayList<>();
    private Context context;

    public ShowImgAdapter(Context context)
    {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_add_order_evaluate_img, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position)
    {
        bindItem(holder, position);
    }

    public void bindItem(ViewHolder holder, int position)
    {
        RelativeLayout.LayoutParams layoutParams;
        // The first item is offset by the outer margin and every later one by the gap, so items
        // line up from the left edge.
        if (position == 0)
        {
            layoutParams = (RelativeLayout.LayoutParams) holder.imvAddImg.getLayoutParams();
            layoutParams.leftMargin = holder.leftMargin;
        } else
        {
            layoutParams = (RelativeLayout.LayoutParams) holder.imvAddImg.getLayoutParams();
            layoutParams.leftMargin = holder.spacing;
        }

        // The right margin is zeroed and the width set explicitly, since a recycled holder may
        // still carry the values from an earlier layout.
        layoutParams.rightMargin = 0;
        layoutParams.width = holder.itemWidth;
        holder.imvAddImg.setLayoutParams(layoutParams);
        // Placeholder and error both show the same plain color, so a failed load looks the same as
        // one still in progress.
        GlideApp.with(context).load(getItem(position)).diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.color.color_f7f7f7).error(R.color.color_f7f7f7)
                .into(holder.imvAddImg);
    }

    /**
     * Throws if the position is outside the list; onBindViewHolder only asks for positions below
     * getItemCount, which never exceeds the list size.
     */
    public String getItem(int position)
    {
        return images.get(position);
    }

    public void setImages(List<String> images)
    {
        this.images.clear();
        // Passing null leaves the list empty rather than failing.
        if (images != null)
            this.images.addAll(images);

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount()
    {
        int count = images.size();
        // With 7 images only the first 5 are shown; with 3, all 3 are.
        return count > 5 ? 5 : count;
    }

    /**
     * Declared as a non-static inner class, so it can read the adapter's context to measure the
     * screen and resolve dimensions.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.imv_add_img)
        ImageView imvAddImg;
        int leftMargin;
        int spacing;
        int itemWidth;

        public ViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
            int screenWidht = ScreenUtils.getScreenWidth(context);
            leftMargin = context.getResources().getDimensionPixelOffset(R.dimen.dimen_12dp);
            spacing = context.getResources().getDimensionPixelOffset(R.dimen.dimen_10dp);
            // For example, on a 1080 px screen with a 36 px margin and a 30 px gap: (1080 - 72 -
            // 120) / 5 = 177. Integer division drops the remainder, so the right edge is left with
            // 39 px.
            itemWidth = (screenWidht - leftMargin * 2 - spacing * 4) / 5;
        }
    }
}
