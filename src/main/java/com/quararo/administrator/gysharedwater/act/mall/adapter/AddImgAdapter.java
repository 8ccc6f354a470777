/*
 * Holds up to five uploaded images for a horizontal picker and shows them with a trailing "add"
 * slot while fewer than five are present. Callers read and replace images by index. Each tap
 * reports its adapter position to the listener, so tapping the slot after the last image signals a
 * new pick. joinImageSrcs builds the comma-separated value to submit. Item widths are worked out
 * per holder from the screen width, so five thumbnails and their margins fill one row.
 */
package com.quararo.administrator.gysharedwater.act.mall.adapter;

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
import com.quararo.administrator.gysharedwater.bean.resp.RespUpLoadFile;

import java.util.ArrayList;

public class AddImgAdapter extends RecyclerView.Adapter<AddImgAdapter.ViewHolder> {

    /**
     * May contain nulls if a caller stores one; binding and joining skip null entries.
     */
    private ArrayList<RespUpLoadFile> images = new ArrayList<>();
    private AddImgItemClickListener listener;
    private Context context;

    public AddImgAdapter(Context context, AddImgItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public RespUpLoadFile getImage(int index) {
        return images.get(index);
    }

    public int getImageCount() {
        return images.size();
    }

    /**
     * An index past the last entry appends, and any other index replaces. With 2 images, index 2
     * appends and index 1 overwrites. Index 7 also appends, landing at position 2.
     */
    public void setImage(int index, RespUpLoadFile image) {
        if (index > getImageCount() - 1) {
            images.add(image);
        } else {
            images.set(index, image);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_add_order_evaluate_img, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
       bindItem(holder, position);
    }

    /**
     * The first item gets the wider left margin and every later item the narrower one. Each item
     * is given the width computed in its holder.
     */
    public void bindItem(ViewHolder holder, int position) {
        if (position == 0) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)holder.imvAddImg.getLayoutParams();
            params.leftMargin = holder.firstMargin;
            params.rightMargin = 0;
            params.width = holder.imageWidth;
            holder.imvAddImg.setLayoutParams(params);
        } else {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)holder.imvAddImg.getLayoutParams();
            params.leftMargin = holder.itemMargin;
            params.rightMargin = 0;
            params.width = holder.imageWidth;
            holder.imvAddImg.setLayoutParams(params);
        }

        // the trailing "add" slot is shown while fewer than 5 images are present
        if (getImageCount() < 5 && position == getItemCount() - 1) {
            holder.imvAddImg.setImageResource(R.drawable.paizhao_wddd);
        } else {
            // This branch covers real images only: when the add slot is shown it is the last row,
            // and every earlier position is a valid index into images.
            RespUpLoadFile image = getImage(position);
            if (image != null) {
                GlideApp.with(context).load(image.getFileSrc()).diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.color.color_f7f7f7).error(R.color.color_f7f7f7).into(holder.imvAddImg);
            }
        }
    }

    /**
     * Uses getSrc, not the getFileSrc used for display. Two images with sources "a" and "b" give
     * "a,b", and a list with no non-null images gives null, not "".
     */
    public String joinImageSrcs() {
        StringBuffer srcs = new StringBuffer();
        for (RespUpLoadFile image : images) {
            if (image != null) {
                if (srcs.length() > 0) {
                    srcs.append(",");
                }
                srcs.append(image.getSrc());
            }
        }
        return srcs.length() > 0 ? srcs.toString() : null;
    }

    /**
     * One extra row is added for the add slot while fewer than five images exist. For example, 3
     * images give 4 rows and 5 images give 5.
     */
    @Override
    public int getItemCount() {
        if (images.size() < 5) {
            return images.size() + 1;
        } else {
            return images.size();
        }
    }

    public interface AddImgItemClickListener {
        void onAddImgClick(int position);
    }

    /**
     * An inner, non-static class, so it can use the adapter's context and listener directly.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.imv_add_img)
        ImageView imvAddImg;

        int firstMargin = 0;
        int itemMargin = 0;
        int imageWidth = 0;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);

            int screenWidth = ScreenUtils.getScreenWidth(context);
            firstMargin = context.getResources().getDimensionPixelOffset(R.dimen.dimen_12dp);
            itemMargin = context.getResources().getDimensionPixelOffset(R.dimen.dimen_10dp);
            // Five images, two outer margins and four gaps fill the screen width. At 1080 px wide
            // with margins of 36 and 30 px, this gives (1080 − 72 − 120) / 5 = 177 after integer
            // division.
            imageWidth = (screenWidth - firstMargin * 2 - itemMargin * 4) / 5;

        }

        /**
         * The raw adapter position is passed on. It equals getImageCount() when the add slot is
         * tapped, and it is an existing image's index otherwise.
         */
        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            if (listener != null) {
                listener.onAddImgClick(position);
            }
        }
    }


}
