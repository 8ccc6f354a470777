/*
 * Feeds a RecyclerView with one label row per string and passes a tapped row's position and text
 * to an ItemClickListener. setItems copies the list and redraws everything. onCreateViewHolder and
 * onBindViewHolder delegate to inflateViewHolder and bindItem. Each ViewHolder handles its own
 * taps through the enclosing adapter's listener and getItem.
 */
package com.quararo.administrator.gysharedwater.act.dialog.screen.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quararo.administrator.gysharedwater.R;

import java.util.ArrayList;
import java.util.List;

public class TextScreenAdapter extends RecyclerView.Adapter<TextScreenAdapter.ViewHolder> {
    private ArrayList<String> items = new ArrayList<>();
    /**
     * Per-position selection read in bindItem; a position with no entry counts as not selected.
     */
    private SparseBooleanArray selectedStates = new SparseBooleanArray();
    private ItemClickListener listener;

    public TextScreenAdapter() {
    }

    public TextScreenAdapter.ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_screen,parent, false);
        return new TextScreenAdapter.ViewHolder(view);
    }

    /**
     * Out-of-range positions, including -1, return null rather than throwing.
     */
    public String getItem(int position) {
        if (position >= 0 && position < this.getItemCount()) {
            return this.items.get(position);
        } else {
            return null;
        }
    }

    public void bindItem(TextScreenAdapter.ViewHolder holder, int position) {

        holder.txvLabel.setText(getItem(position));

        holder.txvLabel.setSelected(selectedStates.get(position, false));
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Copies the elements, so later edits to strList do not reach the adapter, and null clears the
     * rows. notifyDataSetChanged rebinds every visible row.
     */
    public void setItems(List<String> strList) {
        items.clear();
        if (strList != null) {
            items.addAll(strList);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Non-static, so each holder can read the adapter's listener and getItem. The row's root view
     * takes the clicks.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.txv_label)
        TextView txvLabel;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can be NO_POSITION (-1) while a layout is pending; that tap is
            // ignored.
            int selectedPosition = this.getAdapterPosition();
            if (selectedPosition == RecyclerView.NO_POSITION) {
                return;
            }
            if(listener != null){
                listener.onItemClick(selectedPosition, getItem(selectedPosition));
            }
        }
    }

    @Override
    public void onBindViewHolder(TextScreenAdapter.ViewHolder holder, int position) {
        this.bindItem(holder, position);
    }

    @Override
    public TextScreenAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.inflateViewHolder(parent, viewType);
    }

    public interface ItemClickListener {

        void onItemClick(int position, String item);
    }

}
