/*
 * Lists device questions with their answers in a RecyclerView. setProblems copies the given list
 * into the adapter's own list and refreshes every row, and each row shows one question and its
 * answer. onCreateViewHolder and onBindViewHolder delegate to the public createItemHolder and
 * bindItemHolder.
 */
package com.quararo.administrator.gysharedwater.act.device.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.bean.DeviceProblem;

import java.util.ArrayList;
import java.util.List;

public class DeviceProblemAdapter extends RecyclerView.Adapter{

  /**
   * The adapter owns this copy, so changes a caller makes to its own list afterwards do not reach
   * the rows until setProblems is called again.
   */
  private ArrayList<DeviceProblem> problems = new ArrayList<>();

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
    return problems.size();
  }

  public ViewHolder createItemHolder(ViewGroup parent, int viewType) {
    return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_device_problem, parent, false));
  }


  /**
   * Positions out of range return null instead of throwing; for example, position 3 in a 3-item
   * list gives null.
   */
  public DeviceProblem getProblem(int position) {
    if (position >= 0 && position < getItemCount()) {
      return problems.get(position);
    }
    return null;
  }

  public void bindItemHolder(ViewHolder holder, int position) {
    DeviceProblem problem = getProblem(position);
    // A null problem leaves the holder's previous text in place.
    if (problem != null) {
      holder.txvProblem.setText(problem.getQuestion());
      holder.txvAnswer.setText(problem.getAnswer());
    }
  }

  public void setProblems(List<DeviceProblem> problems) {
    // A null argument clears the adapter and leaves zero rows.
    this.problems.clear();
    if (problems != null) {
      this.problems.addAll(problems);
    }
    notifyDataSetChanged();
  }

  protected class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.txv_problem)
    TextView txvProblem;
    @BindView(R.id.txv_answer)
    TextView txvAnswer;

    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

}
