/*
 * Lists the progress entries of a reservation. Each row shows state info, optional error info and
 * a formatted time. The first row uses one highlight color for all three texts; later rows use
 * grey tones. setSchedules replaces the whole list. The RecyclerView callbacks delegate to
 * createItemViewHolder and bindViewHolder; bindViewHolder relies on the context captured in
 * createItemViewHolder to resolve colors.
 */
package com.quararo.administrator.gysharedwater.act.device.reserve.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.shawbevframe.util.DateUtil;
import com.example.administrator.shawbevframe.util.StringUtils;
import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.bean.ReserveScheduleBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 进度列表适配器
 */
public class ReserveScheduleAdapter extends RecyclerView.Adapter {
    /**
     * 适配器数据
     */
    private ArrayList<ReserveScheduleBean> schedules = new ArrayList<>();
    /**
     * Captured from the parent in createItemViewHolder and used by bindViewHolder to resolve
     * colors; it stays null until the first holder is created.
     */
    private Context context;

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reserve_schedule, parent, false);
        return new ViewHolder(itemView);
    }

    public ReserveScheduleBean getItem(int index) {
        // Out-of-range positions return null instead of throwing.
        return index < 0 || index >= getItemCount() ? null : schedules.get(index);
    }

    public void bindViewHolder(ViewHolder holder, int position) {
        ReserveScheduleBean item = getItem(position);
        if(item == null) {
            return;
        }
        holder.txvInfo.setText(item.getStateInfo());
        holder.txvErrorInfo.setText(item.getErrorInfo());
        // Rows with no error text collapse the error line instead of leaving an empty gap.
        holder.txvErrorInfo.setVisibility(StringUtils.isEmpty(item.getErrorInfo()) ? View.GONE : View.VISIBLE);

        //时间
        holder.txvTime.setText(DateUtil.formatMillisCompact(item.getTime(), 12));

        //设置颜色
        holder.txvInfo.setTextColor(ContextCompat.getColor(context, position > 0 ? R.color.color_565656 : R.color.color_358aff));
        // Only position 0 gets the highlight color, so it marks the top entry of the list.
        holder.txvErrorInfo.setTextColor(ContextCompat.getColor(context, position > 0 ? R.color.color_909090 : R.color.color_358aff));
        holder.txvTime.setTextColor(ContextCompat.getColor(context, position > 0 ? R.color.color_909090 : R.color.color_358aff));
    }

    /**
     * 设置数据
     */
    public void setSchedules(List<ReserveScheduleBean> scheduleList) {
        schedules.clear();
        if(scheduleList != null) {
            schedules.addAll(scheduleList);
        }
        // Full refresh, because the whole list is replaced at once.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return schedules.size();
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
        @BindView(R.id.txv_info)
        TextView txvInfo;
        @BindView(R.id.txv_error_info)
        TextView txvErrorInfo;
        @BindView(R.id.txv_time)
        TextView txvTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
