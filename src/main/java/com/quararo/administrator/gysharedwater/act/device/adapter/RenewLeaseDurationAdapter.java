/*
 * Offers renewal durations as single-choice rows. The selected position is kept in
 * selectedPositions and drawn with the checked background and highlight color, while every other
 * row gets the normal look. setItems preselects the first option, and selectPosition moves the
 * selection when a row is tapped. Both redraw every row and report the chosen RenewLeaseBean to
 * the DurationSelectListener given to the constructor.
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
import com.quararo.administrator.gysharedwater.bean.RenewLeaseBean;

import java.util.ArrayList;
import java.util.List;

public class RenewLeaseDurationAdapter extends RecyclerView.Adapter {
  private ArrayList<RenewLeaseBean> items = new ArrayList<>();
  /**
   * Holds at most one true entry, because every write clears it first. A position missing from it
   * reads as false.
   */
  private SparseBooleanArray selectedPositions = new SparseBooleanArray();
  private DurationSelectListener listener;
  /**
   * Taken from the parent in createItemHolder. bindItemHolder needs it to resolve colors, and this
   * works because RecyclerView creates a holder before binding it.
   */
  private Context context;

  public interface DurationSelectListener {
    void onDurationSelected(RenewLeaseBean bean);
  }

  public RenewLeaseDurationAdapter(DurationSelectListener listener) {
    this.listener = listener;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createItemHolder(parent, viewType);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    bindItemHolder((ViewHolder) holder, position);
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  public ViewHolder createItemHolder(ViewGroup parent, int viewType) {
    context = parent.getContext();
    return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_renew_lease_duration, parent, false));
  }

  /**
   * Returns null outside 0 to size-1, so setItems and selectPosition can call it with any position
   * without throwing.
   */
  public RenewLeaseBean getItem(int position) {
    if (position >= 0 && position < getItemCount()) {
      return items.get(position);
    }
    return null;
  }

  public void bindItemHolder(ViewHolder holder, int position) {
    RenewLeaseBean item = getItem(position);
    if (item != null) {
      holder.txvDuration.setText(item.getOptionsName());
      // Example: with the selection at position 1, row 1 gets the checked drawable and color,
      // while rows 0 and 2 get the normal ones.
      int backgroundId = selectedPositions.get(position, false) ? R.drawable.shape_select_lease_checked : R.drawable.shape_select_scenes_normal;
      holder.txvDuration.setBackgroundResource(backgroundId);
      //设置不同的字体颜色
      int color = ContextCompat.getColor(context, selectedPositions.get(position, false) ? R.color.color_ff3d1d : R.color.color_bababa);
      holder.txvDuration.setTextColor(color);
    }
  }

  public void setItems(List<RenewLeaseBean> items) {
    this.items.clear();
    selectedPositions.clear();
    // A non-empty list starts with position 0 selected; an empty or null list leaves nothing
    // selected.
    if (items != null && items.size() > 0) {
      selectedPositions.put(0, true);
      this.items.addAll(items);
    }
    notifyDataSetChanged();

    if (listener != null) {
      // The listener is called even for an empty list, in which case getItem(0) returns null and
      // the listener receives null.
      listener.onDurationSelected(getItem(0));
    }
  }

  /**
   * notifyDataSetChanged redraws every row, so the old selection loses its highlight. getItem
   * returns null for a position outside the list, and the listener then receives that null.
   */
  public void selectPosition(int position) {
    selectedPositions.clear();
    selectedPositions.put(position, true);
    notifyDataSetChanged();
    if (listener != null) {
      listener.onDurationSelected(getItem(position));
    }
  }

  protected class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    @BindView(R.id.txv_duration)
    TextView txvDuration;

    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    @OnClick(R.id.txv_duration)
    @Override
    public void onClick(View view) {
      switch (view.getId()) {
        case R.id.txv_duration:
          // getAdapterPosition returns NO_POSITION (-1) while an update is pending. In that case
          // the tap is ignored and the current selection is kept.
          int selectedPosition = getAdapterPosition();
          if (selectedPosition != RecyclerView.NO_POSITION) {
            selectPosition(selectedPosition);
          }
          break;
      }
    }
  }
}
