/*
 * Shows one row per UserDeviceFilterBean: the filter name, the over-days text, and a
 * FilterElementView whose progress comes from the bean's over days and available days. setItems
 * copies the list and redraws every row. Taps on a row's filter element view go through the
 * holder's onClick to a single FilterElementClickListener, which receives no item or position.
 */
package com.quararo.administrator.gysharedwater.act.device.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.act.device.view.FilterElementView;
import com.quararo.administrator.gysharedwater.bean.UserDeviceFilterBean;

import java.util.ArrayList;
import java.util.List;

public class FilterElementAdapter extends RecyclerView.Adapter {

  private ArrayList<UserDeviceFilterBean> items = new ArrayList<>();
  /**
   * Optional; while it is null, taps are ignored.
   */
  private FilterElementClickListener listener;

  public interface FilterElementClickListener {
    void onFilterElementClick();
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
    return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_element, parent, false));
  }

  /**
   * No range check here, so a position outside 0 to size-1 throws IndexOutOfBoundsException. The
   * null test in bindItemHolder therefore only catches null entries in the list.
   */
  public UserDeviceFilterBean getItem(int position) {
    return items.get(position);
  }

  public void bindItemHolder(ViewHolder holder, int position) {
    UserDeviceFilterBean item = getItem(position);
    if (item != null) {
      holder.txvSurplusDay.setText(item.getOverDaysStr());
      holder.txvFilterElementName.setText(item.getFilterName());
      // Passes overDays and availableDays unchanged; any scaling happens in FilterElementView.
      holder.filterElementView.setProgress(item.getOverDays(), item.getAvailableDays());
    }
  }

  public void setListener(FilterElementClickListener listener) {
    this.listener = listener;
  }

  /**
   * The list is copied, and a null argument empties the adapter.
   */
  public void setItems(List<UserDeviceFilterBean> items) {
    this.items.clear();
    if (items != null) {
      this.items.addAll(items);
    }
    notifyDataSetChanged();
  }

  protected class ViewHolder extends RecyclerView.ViewHolder implements  View.OnClickListener {

    @BindView(R.id.txv_surplus_day)
    TextView txvSurplusDay;
    @BindView(R.id.filter_element_view)
    FilterElementView filterElementView;
    @BindView(R.id.txv_filter_element_name)
    TextView txvFilterElementName;

    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      // The row root becomes a click target as well, but onClick forwards only events whose view
      // id is filter_element_view.
      itemView.setOnClickListener(this);
    }

    @OnClick(R.id.filter_element_view)
    @Override
    public void onClick(View view) {
      switch (view.getId()) {
        case R.id.filter_element_view:
          if (listener != null) {
            listener.onFilterElementClick();
          }
          break;
      }
    }
  }
}
