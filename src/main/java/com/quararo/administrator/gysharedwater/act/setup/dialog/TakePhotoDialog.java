/*
 * Shows a dialog pinned to the bottom of the screen with photograph, album and cancel buttons, and
 * reports the first two choices to a TakePhotoListener. show gets the instance from getOrCreate,
 * which looks it up by the class-name tag, sets the listener on it and displays it under that same
 * tag, so repeated calls reuse one fragment. Taps reach onClick through the binding made in
 * onCreateView. Each of the three buttons dismisses the dialog after any callback. onStart
 * restyles the dialog's window every time the fragment starts.
 */
package com.quararo.administrator.gysharedwater.act.setup.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.shawbevframe.frg.ModuleDialogFragment;
import com.quararo.administrator.gysharedwater.R;

public class TakePhotoDialog extends ModuleDialogFragment implements View.OnClickListener {

    @BindView(R.id.btn_photograph)
    Button btnPhotograph;
    @BindView(R.id.btn_album)
    Button btnAlbum;
    @BindView(R.id.lil_select)
    LinearLayout lilSelect;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    Unbinder unbinder;
    /**
     * Kept only in a field and not in the arguments, so an instance recreated by the framework has
     * no listener until setListener runs again; onClick checks for null.
     */
    private TakePhotoListener listener;

    public interface TakePhotoListener {
        void onPhotographClick();

        void onAlbumClick();
    }

    public static TakePhotoDialog getOrCreate(Context context, FragmentManager fragmentManager) {
        // reuse the dialog already added under this tag, if any
        String tag = TakePhotoDialog.class.getName();
        // show uses the class name as the tag as well, so a fragment found under it is this type.
        TakePhotoDialog dialogFragment = (TakePhotoDialog) fragmentManager.findFragmentByTag(tag);
        if(dialogFragment == null){
            dialogFragment = TakePhotoDialog.class.cast(
                    Fragment.instantiate(context, TakePhotoDialog.class.getName())
            );
            // The style and outside-touch cancelling are set only on a new instance; a reused one
            // keeps what it already has.
            dialogFragment.setStyle(STYLE_NO_TITLE, 0);
            dialogFragment.setCancelOnTouchOutside(true);
        }
        return dialogFragment;
    }

    public static void show(Context context,
                            FragmentManager fragmentManager,
                            TakePhotoListener listener,
                            boolean addToBackStack) {
        TakePhotoDialog dialog = TakePhotoDialog.getOrCreate(context, fragmentManager);
        // Replaces the listener on every show, including on a reused instance.
        dialog.setListener(listener);
        dialog.showDialog(fragmentManager,
                TakePhotoDialog.class.getName(),
                addToBackStack);
    }

    public void setListener(TakePhotoListener listener) {
        this.listener = listener;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    @OnClick({R.id.btn_photograph, R.id.btn_album, R.id.btn_cancel})
    public void onClick(View view) {
        // Only the three annotated buttons should arrive here; any other id returns without
        // dismissing.
        switch (view.getId()) {
            case R.id.btn_photograph: {
                if (listener != null) {
                    listener.onPhotographClick();
                }
                break;
            }
            case R.id.btn_album: {
                if (listener != null) {
                    listener.onAlbumClick();
                }
                break;
            }
            // Cancel calls no listener and only reaches the dismiss below.
            case R.id.btn_cancel:
                break;
            default:
                return;
        }
        // Runs after the listener call, so the callback runs while the dialog is still showing.
        dismissDialog(isResumed());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_take_photo_dialog,
                container,
                false);
        // The Unbinder is kept so that onDestroyView can release the bound buttons.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the button fields are null until onCreateView binds a new view.
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window win = this.getDialog().getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        // The window fills the screen's width, wraps its height and sits at the bottom edge.
        // dimAmount 0.5 darkens the content behind it by half.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        params.alpha = 1.0f;
        params.dimAmount = 0.5f;
        win.setAttributes(params);
        // A transparent window background lets the layout's own background show, with no default
        // dialog frame around it.
        win.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        win.setWindowAnimations(R.style.anim_in_out_bottom);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

}
