/*
 * RecyclerView adapter base that shows the subclass's data rows or, when the data is empty, one
 * status row for loading, no data or load error. The current state also serves as the view type of
 * that row. onCreateViewHolder builds the matching holder from a layout resource and
 * onBindViewHolder fills it, while other view types go to the subclass's create and bind methods.
 * showLoading, showNoData and showError set the state and then call the matching abstract hook.
 */
package com.example.administrator.shawbevframe.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.shawbevframe.R;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class StatusRecyclerAdapter<VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter {

    /**
     * These negative state codes are also view types, so the values from getDataViewType must
     * differ from -1, -2 and -3, or those rows are built as status rows.
     */
    private final int LOADING = -1;
    private final int NO_DATA = -2;
    private final int LOAD_ERROR = -3;

    /**
     * Starts at LOADING, so an empty adapter shows the loading row before any result arrives.
     */
    private int state = LOADING;

    private String noDataText;
    /**
     * Integer rather than int, so null means no icon was set and the layout's own icon stays.
     */
    private Integer noDataIcon;
    private String errorText;
    private Integer errorIcon;

    public abstract int getDataSize();
    public abstract int getDataViewType(int position);
    public abstract VH createDataViewHolder(ViewGroup parent, int pageType);
    public abstract void bindDataViewHolder(final VH holder, int position);

    public void setNoDataText(String noDataText) {
        this.noDataText = noDataText;
    }

    public abstract void onLoadingShown();

    public void setNoDataIcon(int noDataIcon) {
        this.noDataIcon = noDataIcon;
    }

    public abstract void onNoDataShown();

    /**
     * Any int is accepted; 0 hides the status row, and a value outside the three codes reaches
     * createDataViewHolder as a view type while the data is empty.
     */
    public void setState(int state) {
        this.state = state;
    }

    public abstract void onErrorShown();

    public void showLoading() {
        // The state changes no rows by itself, since no notify call is made here; the list shows
        // it on its next rebind.
        state = LOADING;
        onLoadingShown();
    }

    public void showNoData() {
        state = NO_DATA;
        onNoDataShown();
    }

    public void showError() {
        state = LOAD_ERROR;
        onErrorShown();
    }

    // Without data a single status row is shown, unless the state is 0.
    @Override
    public int getItemCount() {
        // Example: a data size of 0 with state NO_DATA gives one item of view type -2, setState(0)
        // then gives 0 items, and 5 data items give 5 whatever the state.
        if (getDataSize() <= 0 && state != 0) {
            return 1;
        }
        return getDataSize();
    }

    @Override
    public int getItemViewType(int position) {
        if (getDataSize() <= 0) {
            // While the data is empty, every position takes the state as its view type.
            return state;
        }
        return getDataViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LoadingHolder) {
            ((LoadingHolder) holder).loadingIndicator.show();
        } else if (holder instanceof NoDataHolder) {
            NoDataHolder noDataHolder = (NoDataHolder) holder;
            // When no text or icon is set, the layout's own text and icon are kept.
            if (noDataText != null && !noDataText.equals("")) {
                noDataHolder.text.setText(noDataText);
            }
            if (noDataIcon == null) {
                // The return only skips setting the icon; the text has already been applied.
                return;
            }
            noDataHolder.icon.setImageResource(noDataIcon);
        } else if (holder instanceof ErrorHolder) {
            ErrorHolder errorHolder = (ErrorHolder) holder;
            if (errorText != null && !errorText.equals("")) {
                errorHolder.text.setText(errorText);
            }
            if (errorIcon == null) {
                return;
            }
            errorHolder.icon.setImageResource(errorIcon);
        } else {
            // Any holder that is not one of the three status types came from createDataViewHolder,
            // so it is cast to VH.
            bindDataViewHolder((VH) holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            case LOADING:
                viewHolder = new LoadingHolder(
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.item_recycler_view_loading, parent, false));
                break;
            case NO_DATA:
                viewHolder = new NoDataHolder(
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.item_recycler_view_no_data, parent, false));
                break;
            case LOAD_ERROR:
                viewHolder = new ErrorHolder(
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.item_recycler_view_load_error, parent, false));
                break;
            default:
                viewHolder = createDataViewHolder(parent, viewType);
                break;
        }
        return viewHolder;
    }

    private static class LoadingHolder extends RecyclerView.ViewHolder {

        AVLoadingIndicatorView loadingIndicator;

        private LoadingHolder(View view) {
            super(view);
            loadingIndicator = (AVLoadingIndicatorView) view
                    .findViewById(R.id.avi_view);
        }
    }

    private static class NoDataHolder extends RecyclerView.ViewHolder {

        ImageView icon;
        TextView text;

        private NoDataHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.imv_no_data);
            text = view.findViewById(R.id.txv_no_data);
        }
    }

    private static class ErrorHolder extends RecyclerView.ViewHolder {

        ImageView icon;
        TextView text;

        private ErrorHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.imv_error);
            text = view.findViewById(R.id.txv_error);
        }
    }
}
