/*
 * RecyclerView adapter that shows agreement sections, one row per AgreementBean with its title and
 * content. setAgreements replaces the whole backing list and refreshes the rows.
 * onCreateViewHolder and onBindViewHolder delegate to public helpers that inflate the row layout
 * and fill it by position.
 */
package com.quararo.administrator.gysharedwater.act.login.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.shawbevframe.controls.AlignAtTextView;
import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.bean.AgreementBean;

import java.util.ArrayList;
import java.util.List;

public class AgreementAdapter extends RecyclerView.Adapter<AgreementAdapter.ViewHolder> {
	/**
	 * The adapter's own list, so the caller's list is copied in and later changes to it do not
	 * show here.
	 */
	private ArrayList<AgreementBean> items = new ArrayList<>();

	public AgreementAdapter() {
	}

	@Override
	public AgreementAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return inflateViewHolder(parent, viewType);
	}

	@Override
	public void onBindViewHolder(AgreementAdapter.ViewHolder holder, int position) {
		bindAgreement(holder, position);
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	public AgreementAdapter.ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
		// attachToRoot is false because RecyclerView adds the row to the parent itself.
		return new AgreementAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_register_agreement, parent, false));
	}

	public AgreementBean getAgreement(int position) {
		// An out-of-range position such as -1 or the size returns null instead of throwing.
		if (position < 0 || position >= getItemCount()) return null;
		return items.get(position);
	}

	public void bindAgreement(AgreementAdapter.ViewHolder holder, int position) {
		AgreementBean agreement = getAgreement(position);
		// When the agreement is null the row keeps whatever text it showed before.
		if (agreement != null) {
			holder.txvTitle.setText(agreement.getTitle());
			holder.txvIntroduceInfo.setText(agreement.getContent());
		}
	}

	public void setAgreements(List<AgreementBean> data) {
		items.clear();
		// Null data leaves the list empty, so zero rows are shown.
		if (data != null) {
			items.addAll(data);
		}
		notifyDataSetChanged();
	}

	protected class ViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.txv_title)
		TextView txvTitle;
		@BindView(R.id.txv_introduce_info)
		AlignAtTextView txvIntroduceInfo;

		public ViewHolder(View view) {
			super(view);
			// Fills the annotated fields through the generated holder binding.
			ButterKnife.bind(this, view);
		}
	}
}
