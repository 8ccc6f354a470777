/*
 * Lists device scenes as selectable labels, with one chosen at a time. setScenes replaces the list
 * and leaves nothing selected. A click on a label reaches ViewHolder.onClick, which passes the
 * adapter position to selectPosition. The full rebind then restyles every label, so only the
 * chosen one gets the checked background and the alternate text color. getSelectedScene returns
 * the chosen bean, or null.
 */
package com.quararo.administrator.gysharedwater.act.device.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.bean.DeviceScenesBean;

import java.util.ArrayList;
import java.util.List;

public class SelectScenesAdapter extends RecyclerView.Adapter<SelectScenesAdapter.ViewHolder>{
    private ArrayList<DeviceScenesBean> scenes = new ArrayList<>();
    private SparseBooleanArray selectedPositions = new SparseBooleanArray();
    /**
     * Captured in createItemViewHolder and read in bindItemViewHolder for the unselected text
     * color. A row is created before it can be bound.
     */
    private Context context;

    protected class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        @BindView(R.id.txv_scenes_name)
        TextView txvScenesName;

        /**
         * No listener is set on itemView, so clicks arrive only through the binding on the name
         * view.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        @OnClick(R.id.txv_scenes_name)
        public void onClick(View view) {
            // Only the scene-name id is handled; any other id does nothing.
            switch (view.getId()) {
                case R.id.txv_scenes_name:
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    selectPosition(position);
                    break;
            }
        }
    }

    /**
     * If position 1 is selected and row 3 is tapped, the map becomes {3: true} and every label is
     * rebound.
     */
    private void selectPosition(int position) {
        selectedPositions.clear();
        selectedPositions.put(position, true);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        return createItemViewHolder(parent, viewType);
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_scenes, parent, false));
    }

    public DeviceScenesBean getSelectedScene(){
        if (selectedPositions.size() == 0) {
            return null;
        }
        int position = selectedPositions.keyAt(0);
        // Entries are only ever stored as true, so this check passes whenever a key exists.
        if (selectedPositions.get(position, false))
            return scenes.get(position);
        return null;
    }

    /**
     * There is no bounds check, so callers must pass an index within scenes.
     */
    public DeviceScenesBean getScene(int position){return scenes.get(position);}

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindItemViewHolder(holder, position);
    }

    public void bindItemViewHolder(ViewHolder holder, int position){
        DeviceScenesBean bean = getScene(position);
        if (bean != null){
            holder.txvScenesName.setText(bean.getGroupName());
            holder.txvScenesName.setBackgroundResource(selectedPositions.get(position, false)?R.drawable.shape_select_scenes_cheked: R.drawable.shape_select_scenes_normal);
            // Selected labels get the literal color -1. Others get color_bababa, resolved through
            // the captured context.
            holder.txvScenesName.setTextColor(selectedPositions.get(position, false) ? -1 : ContextCompat.getColor(context,R.color.color_bababa));
        }
    }

    /**
     * The old selection is cleared when the list is replaced, so no stored position points at a
     * different scene.
     */
    public void setScenes(List<DeviceScenesBean> list){
        scenes.clear();
        selectedPositions.clear();
        if(list != null)scenes.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return scenes.size();
    }
}
