/*
 * Shows a bottom sheet where the user picks one commodity format from a grid, then exchanges it or
 * adds it to the cart. Its arguments carry an image URL and a JSON list of formats, and
 * onActivityCreated parses that list into the adapter and loads the image. The adapter reports
 * each pick through onSelected, which stores it in selectedFormat, refreshes the integral and
 * format labels, and forwards it to the callback. The button handler later hands that stored
 * format to the callback and dismisses the dialog, so the callback must be set through show or
 * setListener before the user acts.
 */
package com.quararo.administrator.gysharedwater.act.mall.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.shawbevframe.util.DecimalUtil;
import com.example.administrator.shawbevframe.util.ScreenUtils;
import com.example.administrator.shawbevframe.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.quararo.administrator.gysharedwater.GlideApp;
import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.act.base.BaseDialog;
import com.quararo.administrator.gysharedwater.act.mall.adapter.CommodityFormatAdapter;
import com.quararo.administrator.gysharedwater.bean.CommodityFormatBean;
import com.quararo.administrator.gysharedwater.json.GsonHelper;
import com.quararo.administrator.gysharedwater.transform.RoundedCornersTransform;

import java.util.List;

public class CommodityFormatDialog extends BaseDialog implements View.OnClickListener, CommodityFormatAdapter.OnFormatSelectedListener {

    @BindView(R.id.txv_integral)
    TextView txvIntegral;
    @BindView(R.id.rel_integral)
    RelativeLayout relIntegral;
    @BindView(R.id.txv_format)
    TextView txvFormat;
    @BindView(R.id.rel_format)
    RelativeLayout relFormat;
    @BindView(R.id.imv_format_img)
    ImageView imvFormatImg;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.btn_add_cart)
    Button btnAddCart;
    @BindView(R.id.btn_exchange)
    Button btnExchange;
    @BindView(R.id.imb_close)
    ImageButton imbClose;
    Unbinder unbinder;

    private CommodityFormatAdapter adapter;
    /**
     * Receives selection, exchange and add-to-cart events. Every call on it is guarded, so a null
     * value just drops those events.
     */
    private CommodityFormatCallback listener;
    /**
     * The last format the adapter reported. It stays null until a pick arrives, and that null is
     * passed on unchanged if a button is tapped first.
     */
    private CommodityFormatBean selectedFormat;
    private String imageUrl, format;

    /**
     * 显示DialogFragment
     */
    public static void show(Context context, FragmentManager fragmentManager, CommodityFormatCallback _listener, Bundle bundle, boolean isResumed) {
        CommodityFormatDialog dialog = obtain(context, fragmentManager, bundle);
        dialog.setListener(_listener);
        dialog.showDialog(fragmentManager, CommodityFormatDialog.class.getName(), isResumed);
    }

    /**
     * Reuses a dialog already registered under the class-name tag, and in that case the bundle
     * passed here is ignored and the old arguments stay. Otherwise it creates a new cancelable,
     * untitled instance with the bundle as its arguments.
     */
    public static CommodityFormatDialog obtain(Context context, FragmentManager fragmentManager, Bundle bundle) {
        final String TAG = CommodityFormatDialog.class.getName();
        Fragment fragment = fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            CommodityFormatDialog dialog = (CommodityFormatDialog) Fragment.instantiate(context, TAG, bundle);
            dialog.setStyle(STYLE_NO_TITLE, 0);
            dialog.setCancelable(true);
            return dialog;
        }
        return (CommodityFormatDialog) fragment;
    }

    public void setListener(CommodityFormatCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onSelected(CommodityFormatBean format) {
        selectedFormat = format;
        // A null pick clears the display: the integral reads "0" and the label gets an empty name.
        // The callback still receives the null.
        if (format != null) {
            txvIntegral.setText(DecimalUtil.formatDecimal(String.valueOf(format.getIntegral()), 2, 4));
            txvFormat.setText(getString(R.string.have_selected, format.getFormatName()));
        } else {
            txvIntegral.setText("0");
            txvFormat.setText(getString(R.string.have_selected, ""));
        }
        if (listener != null) {
            listener.onSelected(format);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            imageUrl = bundle.getString("listImg", "");
            format = bundle.getString("format", "");
        }

        // The adapter must exist before the span lookup below runs, since getSpanSize reads item
        // widths from it.
        adapter = new CommodityFormatAdapter(this);
        adapter.setListener(this);

        //span总数为可用宽度(像素)，每个条目按自身宽度占用span，最多占满一行
        final int spanCount = ScreenUtils.getScreenWidth(getContext()) - getResources().getDimensionPixelOffset(R.dimen.dimen_24dp);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), spanCount);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

            @Override
            public int getSpanSize(int position) {
                float spanSize = adapter.getItemWidth(position);
                // For example, a 1080 px wide screen where 24dp is 72 px gives 1008 spans. An item
                // 300 px wide takes 300 spans, so three fit in a row. An item 1200 px wide is
                // capped at 1008 and fills its row alone.
                if (spanSize >= spanCount) {
                    spanSize = spanCount;
                }
                return (int) spanSize;
            }

        });

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Items are set only when the format argument is non-empty; otherwise the grid keeps
        // whatever the new adapter starts with.
        if (StringUtils.isNotEmpty(format)) {
            List<CommodityFormatBean> list = GsonHelper.getInstance().fromJson(format, new TypeToken<List<CommodityFormatBean>>() {
            }.getType());
            adapter.setItems(list);
        }

        // The same flat drawable serves as both placeholder and error image, so a failed load
        // looks like one still in progress.
        GlideApp.with(this)
                .load(imageUrl)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .placeholder(R.drawable.shape_bg_f7f7f7_1)
                .transform(new RoundedCornersTransform())
                .error(R.drawable.shape_bg_f7f7f7_1)
                .into(imvFormatImg);
    }

    @OnClick({R.id.btn_exchange, R.id.btn_add_cart, R.id.imb_close})
    @Override
    public void onClick(View view) {
        // Exchange and add-to-cart pass the stored selection to the callback, then reach the
        // shared dismiss below. Close only dismisses. Any other id returns early and leaves the
        // dialog open.
        switch (view.getId()) {
            case R.id.btn_exchange:
                if (listener != null) {
                    listener.onExchange(selectedFormat);
                }
                break;
            case R.id.btn_add_cart:
                if (listener != null) {
                    listener.onAddToCart(selectedFormat);
                }
                break;
            case R.id.imb_close:
                break;
            default:
                return;
        }

        dismissDialog(isResumed());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_commodity_format_dialog, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The height is two thirds of the screen, e.g. 1280 px on a 1920 px tall screen, at full
        // width and anchored to the bottom.
        lp.height = ScreenUtils.getScreenHeight(getContext()) * 2 / 3;
        lp.gravity = Gravity.BOTTOM;    //位置
        lp.alpha = 1.0f;
        lp.dimAmount = 0.5f; //黑暗度
        window.setAttributes(lp);
        // A transparent window background means only the inflated layout draws, over a backdrop
        // dimmed by half.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setWindowAnimations(R.style.anim_in_out_bottom);
    }


    /**
     * The host's contract. Each method receives the format chosen at that moment, which is null if
     * nothing has been chosen.
     */
    public interface CommodityFormatCallback {
        /**
         * 选择的规格
         */
        void onSelected(CommodityFormatBean format);

        /**
         * 点击了兑换
         */
        void onExchange(CommodityFormatBean format);

        /**
         * 添加到购物车
         */
        void onAddToCart(CommodityFormatBean format);
    }

}
