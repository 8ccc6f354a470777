/*
 * Shows uploaded pictures, with the last row always drawn as an add button whatever it holds.
 * resetToPlaceholder leaves a single empty entry that fills that slot. addItem inserts new uploads
 * at index 0 so the placeholder stays last, and setItem replaces one entry in place. Row taps
 * report only the position to the listener, and joinSrcs builds a comma-separated string of the
 * entries' src values.
 */
package com.quararo.administrator.gysharedwater.act.device.reserve.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.administrator.shawbevframe.util.StringUtils;
import com.quararo.administrator.gysharedwater.GlideApp;
import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.bean.resp.RespUpLoadFile;

import java.util.ArrayList;

public class ReservePictureAdapter extends RecyclerView.Adapter {

    /**
     * Captured from the parent in inflateViewHolder; bindViewHolder depends on it, which works
     * because RecyclerView creates a holder before binding it.
     */
    private Context context;
    private ArrayList<RespUpLoadFile> pictures;
    private OnPictureClickListener listener;

    public ReservePictureAdapter() {
        pictures = new ArrayList<>();
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_reserve_picutre, parent, false));
    }

    /**
     * There is no range check; out-of-range positions throw IndexOutOfBoundsException.
     */
    public RespUpLoadFile getItem(int position) {
        return pictures.get(position);
    }

    public void resetToPlaceholder() {
        pictures.clear();
        // An empty RespUpLoadFile fills the slot that bindViewHolder shows as the add icon.
        RespUpLoadFile uploadFile = new RespUpLoadFile();
        pictures.add(uploadFile);
        notifyDataSetChanged();
    }

    public void setItem(int position, RespUpLoadFile item) {
        // Throws IndexOutOfBoundsException if position is not an existing row.
        pictures.set(position, item);
        notifyDataSetChanged();
    }

    public void bindViewHolder(ViewHolder holder, int position) {
        // The last row is the add slot regardless of its contents. With 3 entries, rows 0 and 1
        // show pictures and row 2 shows the add icon.
        if (position == getItemCount() - 1) {
            holder.imvPicture.setImageResource(R.drawable.tianjia);
        } else {
            RespUpLoadFile item = getItem(position);
            // Loads by getFileSrc for display, whereas joinSrcs reads getSrc.
            GlideApp.with(context).load(item.getFileSrc()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.color.color_f7f7f7).error(R.color.color_f7f7f7).into(holder.imvPicture);
        }

    }

    public void setOnPictureClickListener(OnPictureClickListener listener) {
        this.listener = listener;
    }

    public void addItem(RespUpLoadFile respUpLoadFile) {
        // Inserting at the front keeps the placeholder at the end, and the newest picture shows
        // first.
        pictures.add(0, respUpLoadFile);
        notifyDataSetChanged();
    }

    public String joinSrcs() {
        StringBuffer buffer = new StringBuffer();
        for (RespUpLoadFile file : pictures) {
            // Skips null entries and any whose src StringUtils.isNotEmpty rejects. For example,
            // srcs a and b in list order give "a,b".
            if (file == null || !StringUtils.isNotEmpty(file.getSrc())) {
                continue;
            }

            if (buffer.length() > 0) {
                buffer.append(",");
            }

            buffer.append(file.getSrc());
        }

        // Returns null rather than an empty string when no src was collected.
        return buffer.length() > 0 ? buffer.toString() : null;
    }

    @Override
    public int getItemCount() {
        return pictures.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    protected class ViewHolder extends RecyclerView.ViewHolder implements View
            .OnClickListener {

        @BindView(R.id.imv_picture)
        ImageView imvPicture;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            // The listener gets only the index; getItemCount() - 1 is the add slot, and -1 means
            // the row had no adapter position.
            int position = getAdapterPosition();
            if (listener != null) {
                listener.onPictureClick(position);
            }
        }
    }

    public interface OnPictureClickListener {

        void onPictureClick(int position);
    }
}
