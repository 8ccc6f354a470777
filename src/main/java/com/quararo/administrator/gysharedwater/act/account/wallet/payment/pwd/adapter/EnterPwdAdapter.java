/*
 * Supplies a fixed twelve-key numeric pad to a RecyclerView and reports taps by position. bindKey
 * labels positions 0-8 as 1-9, 9 as ".", 10 as 0, and 11 as a delete icon. Each ViewHolder listens
 * to its whole item view and forwards getAdapterPosition to the KeyListener, leaving the meaning
 * of each index to the listener.
 */
package com.quararo.administrator.gysharedwater.act.account.wallet.payment.pwd.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quararo.administrator.gysharedwater.R;

public class EnterPwdAdapter extends RecyclerView.Adapter {
    public KeyListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindKey((ViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // Constant count; the key set never changes, so no notify calls are needed.
        return 12;
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_enter_pwd, parent, false));
    }

    public void bindKey(ViewHolder viewHolder, int position) {
        switch (position) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                // Position 0 shows "1" and position 8 shows "9"; the icon is hidden because a
                // recycled holder may have shown it for position 11.
                viewHolder.txvPwd.setText((position + 1) + "");
                viewHolder.imvDelete.setVisibility(View.GONE);
                break;
            case 9:
                viewHolder.txvPwd.setText(".");
                viewHolder.imvDelete.setVisibility(View.GONE);
                break;
            case 10:
                viewHolder.txvPwd.setText(0 + "");
                viewHolder.imvDelete.setVisibility(View.GONE);
                break;
            case 11:
                // Text is cleared for the same recycling reason, leaving only the icon visible.
                viewHolder.txvPwd.setText("");
                viewHolder.imvDelete.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    public void setListener(KeyListener listener) {
        this.listener = listener;
    }

    protected class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.txv_pwd)
        TextView txvPwd;
        @BindView(R.id.imv_delete)
        ImageView imvDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Set once per holder rather than per bind, and the position is read at tap time, so a
            // recycled holder reports its current key.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();

            if (listener != null) {
                listener.onKeyPressed(position);
            }
        }
    }

    public interface KeyListener {
        void onKeyPressed(int key);
    }
}
