/*
 * Holds the digits entered so far and shows them as six masked cells. pwds grows through addPwd
 * and shrinks through deleteLast, each followed by a full rebind; bindPwd shows "*" for a cell
 * whose index has a digit and blank otherwise, and getPassword joins the list for the caller.
 */
package com.quararo.administrator.gysharedwater.act.account.wallet.payment.pwd.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.shawbevframe.util.StringUtils;
import com.quararo.administrator.gysharedwater.R;

import java.util.ArrayList;

public class ShowPwdAdapter extends RecyclerView.Adapter {

    /**
     * Digits are kept in entry order; addPwd has no cap, so the caller limits the list to six.
     */
    private ArrayList<String> pwds = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindPwd((ViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // Always six cells regardless of how many digits are stored; getCount gives the stored
        // number.
        return 6;
    }

    public int getCount() {
        return pwds.size();
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_show_pwd, parent, false));
    }

    public String getPwdAt(int position) {
        // Returns null outside the stored range, e.g. with two digits stored, indices 2 to 5 give
        // null and those cells stay blank.
        return position >= 0 && position < getCount() ? pwds.get(position) : null;
    }

    public void bindPwd(ViewHolder viewHolder, int position) {
        viewHolder.txvPwd.setText(StringUtils.isEmpty(getPwdAt(position)) ? "" : "*");
    }

    public void addPwd(String key) {
        pwds.add(key);
        notifyDataSetChanged();
    }

    public String getPassword() {
        StringBuffer buffer = new StringBuffer();
        for (String str : pwds) {
            buffer.append(str);
        }
        return buffer.toString();
    }

    public void deleteLast() {
        int size = pwds.size();
        if (size > 0) {
            pwds.remove(size - 1);
        }
        // Notifies even when the list was already empty, which just redraws the blank cells.
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txv_pwd)
        TextView txvPwd;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
