/*
 * Shows shopping cart rows in a RecyclerView, built on StatusRecyclerAdapter, whose loading,
 * no-data and error callbacks empty the item list. The selection is kept apart from the items, in
 * a SparseBooleanArray keyed by row position, so any change to the rows must also keep those keys
 * in step, as setItems and removeItem do. Row clicks reach ViewHolder.onClick: the select button
 * toggles selection here, but add, less and delete only report to OnCartChangeListener and change
 * nothing in the adapter; quantities and rows change only when updateProductNum or removeItem is
 * called. Each selection or quantity change sends the listener a new total of the selected rows'
 * getCurIntegral, and buildOrderJson turns the selected rows into ProductBean JSON.
 */
package com.quararo.administrator.gysharedwater.act.mall.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.shawbevframe.adapter.StatusRecyclerAdapter;
import com.example.administrator.shawbevframe.util.DecimalUtil;
import com.quararo.administrator.gysharedwater.GlideApp;
import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.bean.ProductBean;
import com.quararo.administrator.gysharedwater.bean.ShoppingCartBean;
import com.quararo.administrator.gysharedwater.json.GsonHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 购物车项
 * </p>
 */
public class ShoppingCartAdapter extends StatusRecyclerAdapter
{

    /**
     * Taken from the parent in createItemViewHolder; bindItem needs it for the string resource and
     * Glide, so it stays null until a holder has been created.
     */
    private Context context;
    /**
     * Keys are row positions and only true values are stored, because toggleSelection deletes a
     * key instead of storing false; size() is therefore the number of selected rows.
     */
    private SparseBooleanArray selectedPositions;
    private ArrayList<ShoppingCartBean> items;
    /**
     * Optional; every call on it is guarded by a null check.
     */
    private OnCartChangeListener listener;

    public ShoppingCartAdapter()
    {
        items = new ArrayList<>();
        selectedPositions = new SparseBooleanArray();
    }

    public void setListener(OnCartChangeListener listener)
    {
        this.listener = listener;
    }

    public void setItems(List<ShoppingCartBean> items)
    {
        this.items.clear();
        // The selection is cleared with the items because its keys point to positions in the old
        // list, and the listener is told that nothing is selected and the total is 0.
        selectedPositions.clear();
        if (null != listener)
        {
            listener.onSelectionChanged(false, 0, 0.0);
        }
        if (null != items && items.size() > 0)
        {
            this.items.addAll(items);
            notifyDataSetChanged();
        } else
        {
            // A null or empty list shows the no-data state instead of notifying a data change.
            showNoData();
        }
    }

    public ShoppingCartBean getItem(int position)
    {
        // Positions outside the list, including -1 from getAdapterPosition, return null, and the
        // callers check for null.
        return 0 <= position && position < getDataSize() ?
                items.get(position)
                : null;
    }

    @Override
    public int getDataSize()
    {
        return items.size();
    }

    @Override
    public int getDataViewType(int position)
    {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType)
    {
        return createItemViewHolder(parent, viewType);
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType)
    {
        // Saved for bindItem, which formats text and loads images with it.
        context = parent.getContext();
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_shopping_cart, parent, false));
    }

    @Override
    public void onLoadingShown()
    {
        this.items.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onNoDataShown()
    {
        this.items.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onErrorShown()
    {
        this.items.clear();
        notifyDataSetChanged();
    }

    @Override
    public void bindDataViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        bindItem((ViewHolder) holder, position);
    }

    public void bindItem(ViewHolder holder, int position)
    {
        ShoppingCartBean bean = getItem(position);
        if (null != bean)
        {
            holder.txvCommodityName.setText(bean.getProductTitle());
            // Puts the format name into the commodity_format string resource.
            holder.txvCommodityFormat.setText(context.getString(R.string.commodity_format, bean.getFormatName()));
            holder.txvIntegral.setText(DecimalUtil.formatDecimal(bean.getIntegral() + "", 2, 4));
            GlideApp.with(context).load(bean.getProductImg())
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                    .placeholder(R.color.color_f7f7f7)
                    .error(R.color.color_f7f7f7)
                    .into(holder.imvShoppingImg);

            holder.txvNum.setText(bean.getProductNum() + "");
            // The select button's state follows selectedPositions, and rows without a key show as
            // unselected.
            holder.imbLeft.setSelected(selectedPositions.get(position, false));
        }
    }

    /**
     * Even when the position is out of range and nothing is set, every row is refreshed and the
     * listener still gets the current total.
     */
    public void updateProductNum(int position, int num)
    {
        ShoppingCartBean bean = getItem(position);
        if (bean != null)
        {
            bean.setProductNum(num);
        }
        notifyDataSetChanged();
        if (null != listener)
        {
            listener.onIntegralChanged(getTotalIntegral());
        }
    }

    public void toggleSelection(int position)
    {
        // Deleting the key, instead of storing false, keeps size() equal to the number of selected
        // rows.
        if (selectedPositions.get(position, false))
        {
            selectedPositions.delete(position);
        } else
        {
            selectedPositions.put(position, true);
        }
        notifyDataSetChanged();
        if (null != listener)
        {
            // With 3 rows and keys 0 and 2 selected, this reports false, 2 and the sum of rows 0
            // and 2.
            listener.onSelectionChanged(selectedPositions.size() == getDataSize(),
                    selectedPositions.size(), getTotalIntegral());
        }
    }

    public void removeItem(int position)
    {
        if (-1 < position && position < getDataSize())
        {
            // After the item is removed, the rows behind it are rebound below so that their
            // holders show the shifted positions and selection.
            notifyItemRemoved(position);
            items.remove(position);
            // The selection follows the rows: the removed row's key goes, later keys move down one.
            SparseBooleanArray shifted = new SparseBooleanArray();
            for (int i = 0; i < selectedPositions.size(); ++i)
            {
                int key = selectedPositions.keyAt(i);
                if (key != position)
                {
                    // Removing position 1 when keys {0, 1, 3} are selected leaves {0, 2}.
                    shifted.put(key > position ? key - 1 : key, selectedPositions.valueAt(i));
                }
            }
            selectedPositions = shifted;
            if (getDataSize() == 0)
            {
                showNoData();
            } else
            {
                // Rebinds from the removed index to the end: with 5 rows, removing index 1 leaves
                // 4 rows and rebinds 3 of them, starting at 1.
                notifyItemRangeChanged(position, getDataSize() - position);
            }
            if (null != listener)
            {
                // Only the new total is reported here; onSelectionChanged is not called.
                listener.onIntegralChanged(getTotalIntegral());
            }
        }
    }

    public void selectAll()
    {
        // Rebuilt from scratch so the keys are exactly 0 to size-1; on an empty cart this reports
        // true, 0 and 0.0, because 0 equals 0.
        selectedPositions.clear();
        for (int i = 0; i < getDataSize(); ++i)
        {
            selectedPositions.put(i, true);
        }
        notifyDataSetChanged();
        if (null != listener)
        {
            listener.onSelectionChanged(selectedPositions.size() == getDataSize(),
                    selectedPositions.size(), getTotalIntegral());
        }
    }

    /**
     * Adds getCurIntegral over the selected keys; a key with no row behind it gives null from
     * getItem and is skipped, and with no selection the result is 0.0.
     */
    public double getTotalIntegral()
    {
        double integral = 0.0;
        int size = selectedPositions.size();
        if (size > 0)
        {
            for (int i = 0; i < size; ++i)
            {
                int key = selectedPositions.keyAt(i);
                if (selectedPositions.get(key, false))
                {
                    ShoppingCartBean bean = getItem(key);
                    if (bean != null)
                    {
                        integral += bean.getCurIntegral();
                    }
                }
            }
        }
        return integral;
    }

    /**
     * Each selected row becomes a ProductBean that holds only its quantity and formatId, and the
     * list is serialized with Gson. With no selection this returns null, not an empty JSON array.
     */
    public String buildOrderJson()
    {
        int size = selectedPositions.size();
        if (size > 0)
        {
            List<ProductBean> list = new ArrayList<>();
            for (int i = 0; i < size; ++i)
            {
                int key = selectedPositions.keyAt(i);
                if (selectedPositions.get(key, false))
                {
                    ShoppingCartBean bean = getItem(key);
                    if (bean != null)
                    {
                        ProductBean productBean = new ProductBean();
                        productBean.setNum(bean.getProductNum());
                        productBean.setFormatId(bean.getFormatId());
                        list.add(productBean);
                    }
                }
            }

            return GsonHelper.getInstance().toJson(list);

        }
        return null;
    }

    /**
     * The fields are filled by the generated binding through ButterKnife.bind, and onClick turns
     * button presses into adapter or listener calls.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        @BindView(R.id.imb_left)
        ImageButton imbLeft;
        @BindView(R.id.imv_shopping_img)
        ImageView imvShoppingImg;
        @BindView(R.id.txv_commodity_name)
        TextView txvCommodityName;
        @BindView(R.id.txv_commodity_format)
        TextView txvCommodityFormat;
        @BindView(R.id.txv_integral)
        TextView txvIntegral;
        @BindView(R.id.imb_less)
        ImageButton imbLess;
        @BindView(R.id.txv_num)
        TextView txvNum;
        @BindView(R.id.imb_add)
        ImageButton imbAdd;
        @BindView(R.id.view_divider)
        View viewDivider;
        @BindView(R.id.btn_delete)
        TextView btnDelete;

        public ViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        @OnClick({R.id.imb_left, R.id.btn_delete, R.id.imb_add, R.id.imb_less})
        public void onClick(View view)
        {
            // While a layout is pending this can be -1; getItem then returns null, and the add,
            // less and delete branches return without calling the listener.
            final int adapterPosition = getAdapterPosition();
            ShoppingCartBean bean = getItem(adapterPosition);

            switch (view.getId())
            {
                case R.id.imb_left:
                    toggleSelection(adapterPosition);
                    break;
                case R.id.btn_delete:
                    if (bean != null && listener != null)
                    {
                        listener.onItemDelete(adapterPosition, bean.getFormatId());
                    } else
                    {
                        return;
                    }
                    break;
                case R.id.imb_add:
                    if (bean != null && listener != null)
                    {
                        // Only asks for one more; the shown count changes when updateProductNum is
                        // called.
                        listener.onNumChanged(adapterPosition, bean.getFormatId(),
                                bean.getProductNum() + 1);
                    } else
                    {
                        return;
                    }
                    break;
                case R.id.imb_less:
                    if (bean != null && listener != null)
                    {
                        // From quantity 3 this asks for 2; from quantity 1 it gets 0 and takes the
                        // delete path.
                        int num = bean.getProductNum() - 1;
                        if (num > 0)
                        {
                            listener.onNumChanged(adapterPosition, bean.getFormatId(), num);
                        } else
                        {
                            // dropping below one removes the item
                            listener.onItemDelete(adapterPosition, bean.getFormatId());
                        }
                    } else
                    {
                        return;
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * onItemDelete and onNumChanged are requests sent from the row buttons, while
     * onSelectionChanged and onIntegralChanged report state after the adapter has changed.
     */
    public interface OnCartChangeListener
    {
        void onSelectionChanged(boolean isAllSelected, int curSelectedNum, double totalIntegral);

        void onItemDelete(int position, Long formatId);

        void onNumChanged(final int position, final Long formatId, final Integer curNum);

        void onIntegralChanged(double integral);
    }
}
