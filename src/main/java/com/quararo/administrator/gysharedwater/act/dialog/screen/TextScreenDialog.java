/*
 * Shows a small list dialog of strings, placed by gravity and pixel offsets, and reports the
 * tapped row. Callers get the instance from getInstance, then set items, listener, gravity and
 * offset before it shows. onActivityCreated hands the items to a TextScreenAdapter, and onStart
 * applies gravity, offsets and width to the window. A row tap goes from the adapter to
 * onItemClick, which notifies the listener and dismisses the dialog.
 */
package com.quararo.administrator.gysharedwater.act.dialog.screen;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.administrator.shawbevframe.controls.ListDividerDecoration;
import com.example.administrator.shawbevframe.util.ScreenUtils;
import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.act.base.BaseDialog;
import com.quararo.administrator.gysharedwater.act.dialog.screen.adapter.TextScreenAdapter;

import java.util.List;

public class TextScreenDialog extends BaseDialog implements TextScreenAdapter.ItemClickListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    Unbinder unbinder;
    private SelectListener listener;

    private List<String> items;
    private TextScreenAdapter adapter;

    /**
     * An existing fragment under the class-name tag is returned as is, and the bundle and the
     * settings below are skipped for it.
     */
    public static TextScreenDialog getInstance(Context context, FragmentManager fm, Bundle bundle) {
        String tag = TextScreenDialog.class.getName();
        Fragment f = fm.findFragmentByTag(tag);
        if (f == null) {
            f = Fragment.instantiate(context, tag, bundle);
            ((TextScreenDialog) f).setStyle(DialogFragment.STYLE_NO_TITLE, 0);
            ((TextScreenDialog) f).setCancelOnTouchOutside(true);
            return (TextScreenDialog) f;
        } else {
            return (TextScreenDialog) f;
        }
    }

    private int gravity = Gravity.CENTER;

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    /**
     * Pixel offsets from the gravity edge, read only in onStart.
     */
    private int offsetX, offsetY;

    public void setOffset(int offsetX, int offsetY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    public void setListener(SelectListener listener) {
        this.listener = listener;
    }

    /**
     * The list is stored by reference and passed to the adapter only in onActivityCreated, so
     * calling this after that point does not change the rows shown. A null list gives an empty
     * list.
     */
    public void setItems(List<String> items) {
        this.items = items;
    }

    @Override
    public void onItemClick(int position, String item) {
        if (listener != null) {
            listener.onSelected(position, item);
        }
        // The dialog is dismissed even when no listener is set.
        dismissDialog(isResumed());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A new adapter is built each time, filled from the items field. That field is not saved
        // in the arguments, so it is null after the system recreates the fragment and the list is
        // then empty.
        adapter = new TextScreenAdapter();
        adapter.setListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new ListDividerDecoration(0, 2, ContextCompat.getColor(getContext(), R.color.color_efefef)));
        recyclerView.setAdapter(adapter);
        adapter.setItems(items);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_text_screen_dialog, container, false);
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
        WindowManager.LayoutParams params = window.getAttributes();
        // Fixed width from the 150dp dimension resource; the height wraps the list.
        params.width = getResources().getDimensionPixelOffset(R.dimen.dimen_150dp);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = gravity;
        params.x = offsetX;
        // From KitKat on, the status bar height is taken off the y offset: offsetY 300 with a 72
        // px bar gives y 228. Below KitKat, offsetY is used unchanged.
        params.y = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? offsetY - ScreenUtils.getStatusBarHeight(getContext()) : offsetY;
        params.alpha = 1.0f;
        params.dimAmount = 0.5f;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public interface SelectListener {
        void onSelected(int position, String item);
    }


}
