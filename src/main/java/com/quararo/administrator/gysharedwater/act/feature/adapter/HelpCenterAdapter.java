/*
 * Shows common problems as a list of titles, each of which can be expanded to show its text in an
 * extra row directly below it. Expanding inserts a copy of the problem into problems after its
 * title, and expandedStates records the list position of each expanded title. A row is drawn as
 * content exactly when the row above it is marked expanded. Because of this, every insert or
 * removal must shift the later keys through shiftExpandedKeys, or positions and flags fall out of
 * step. Tapping a title toggles it, and the remove label on a content row collapses it.
 */
package com.quararo.administrator.gysharedwater.act.feature.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.shawbevframe.adapter.StatusRecyclerAdapter;
import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.bean.CommonProblemBean;

import java.util.ArrayList;
import java.util.List;

public class HelpCenterAdapter extends StatusRecyclerAdapter {

    private ArrayList<CommonProblemBean> problems = new ArrayList<>();

    /**
     * Keys are list positions of expanded titles, and they must match problems after every insert
     * and removal.
     */
    private SparseBooleanArray expandedStates = new SparseBooleanArray();

    // 展开时在标题后插入内容项，收起时移除
    private void toggleExpand(int position) {
        // Collapse path, traced: with [A,a,B,b,C] and keys {0,2}, collapsing 0 removes a, and key
        // 2 shifts to 1, giving [A,B,b,C] with {1}.
        if (expandedStates.get(position, false)) {
            expandedStates.delete(position);
            if (position + 1 < problems.size()) {
                problems.remove(position + 1);
                shiftExpandedKeys(position, -1);
            }
            notifyItemRemoved(position + 1);
        } else {
            expandedStates.put(position, true);
            CommonProblemBean content = new CommonProblemBean();
            CommonProblemBean title = getItem(position);
            content.setTitle(title.getTitle());
            content.setText(title.getText());
            // The key at position itself is not shifted, because only keys strictly greater than
            // after move, so this title stays marked.
            shiftExpandedKeys(position, 1);
            problems.add(position + 1, content);
            notifyItemInserted(position + 1);
        }
        // Rebinds from the title downward, so its arrow icon and the later rows pick up the
        // shifted keys.
        notifyItemRangeChanged(position, getDataSize() - position);
    }

    private void shiftExpandedKeys(int after, int delta) {
        SparseBooleanArray shifted = new SparseBooleanArray();
        for (int i = 0; i < expandedStates.size(); i++) {
            int key = expandedStates.keyAt(i);
            // Keys above after move by delta, and the rest keep their place. For example, with
            // after 1 and delta +1, keys {0,3} become {0,4}.
            shifted.put(key > after ? key + delta : key, expandedStates.valueAt(i));
        }
        expandedStates = shifted;
    }

    private void removeContent(int position) {
        // 删除在标题之后
        expandedStates.delete(position - 1);
        problems.remove(position);
        // Keys past the title drop by one to close the gap left by the removed content row.
        shiftExpandedKeys(position - 1, -1);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position - 1, getDataSize() - (position - 1));
    }

    @Override
    public int getDataSize() {
        return problems.size();
    }

    @Override
    public int getDataViewType(int position) {
        // For the first row position - 1 is -1, which is never a key, so row 0 is always a title.
        return expandedStates.get(position - 1, false) ? 1 : 0;
    }

    @Override public RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 1 inflates a title row.
        return viewType != 1 ? new TitleViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_help_center_title, parent, false)) :
                new ContentViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_help_center_text, parent, false));
    }

    @Override public void bindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TitleViewHolder) {
            TitleViewHolder viewHolder = (TitleViewHolder) holder;
            CommonProblemBean problem = getItem(position);
            if (problem != null) {
                viewHolder.txvTitle.setText(problem.getTitle());
                // The icon depends on whether this title's position is an expanded key.
                viewHolder.imvMore.setImageResource(expandedStates.get(position, false) ?
                        R.drawable.gengduo_ping : R.drawable.gengduo);
            }
        } else if (holder instanceof ContentViewHolder) {
            ContentViewHolder viewHolder = (ContentViewHolder) holder;
            // The text is read from the title row above; the inserted copy holds the same text.
            CommonProblemBean problem = getItem(position - 1);
            viewHolder.txvText.setText(problem.getText());
        }
    }

    public void setProblems(List<CommonProblemBean> list) {
        problems.clear();
        // Expanded flags are reset together with the list, since the old positions no longer
        // apply.
        expandedStates.clear();
        if (list != null && list.size() > 0) {
            problems.addAll(list);
            notifyDataSetChanged();
        } else {
            showNoData();
        }
    }

    /**
     * Each status state empties the rows, leaving only the status view.
     */
    @Override public void onLoadingShown() {
        problems.clear();
        notifyDataSetChanged();
    }

    @Override public void onNoDataShown() {
        problems.clear();
        notifyDataSetChanged();
    }

    public CommonProblemBean getItem(int position) {
        if (position >= 0 && position < getDataSize()) {
            return problems.get(position);
        }
        return null;
    }

    @Override public void onErrorShown() {
        problems.clear();
        notifyDataSetChanged();
    }

    protected class TitleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.txv_title) TextView txvTitle;
        @BindView(R.id.imv_more) ImageView imvMore;

        public TitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            itemView.setOnClickListener(this);
        }

        @Override public void onClick(View view) {
            int position = getAdapterPosition();
            // A tap during a pending layout change has no position and is ignored rather than
            // toggling a wrong row.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            toggleExpand(position);
        }
    }

    protected class ContentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.txv_text) TextView txvText;
        @BindView(R.id.txv_remove) TextView txvRemove;

        public ContentViewHolder(View itemView) {
            super(itemView);
            // No listener is set on the whole row; only the remove label is clickable, through the
            // binding.
            ButterKnife.bind(this,itemView);
        }

        @OnClick({R.id.txv_remove})
        @Override public void onClick(View view) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            switch (view.getId()) {
                case R.id.txv_remove: {
                    removeContent(position);
                } break;
            }
        }
    }
}
