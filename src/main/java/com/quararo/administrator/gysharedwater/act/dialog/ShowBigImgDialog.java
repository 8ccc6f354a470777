/*
 * Full-screen dialog fragment that shows one image, loaded by URL through Glide into a zoomable
 * PhotoView, with a loading indicator until the bitmap arrives. show packs the URL into the
 * arguments and reuses a fragment already registered under the class-name tag. onCreateView binds
 * the views, onActivityCreated starts the load, and onDestroyView releases the bindings. A failed
 * load shows a toast and dismisses the dialog.
 */
package com.quararo.administrator.gysharedwater.act.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.administrator.shawbevframe.util.ToastUtils;
import com.github.chrisbanes.photoview.PhotoView;
import com.quararo.administrator.gysharedwater.GlideApp;
import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.act.base.BaseDialog;
import com.wang.avi.AVLoadingIndicatorView;

public class ShowBigImgDialog extends BaseDialog implements View.OnClickListener
{
	Unbinder binding;
	@BindView(R.id.photo_view)
	PhotoView photoView;
	@BindView(R.id.imb_close)
	ImageButton imbClose;
	@BindView(R.id.avi_view)
	AVLoadingIndicatorView aviView;

	public static ShowBigImgDialog getInstance( Context context, FragmentManager manager,
	                                            Bundle bundle )
	{
		String key= ShowBigImgDialog.class.getName();
		Fragment fragment=manager.findFragmentByTag( key );
		if(fragment==null)
		{
			fragment=Fragment.instantiate(context,key,bundle);
			((ShowBigImgDialog)fragment).setStyle(STYLE_NO_TITLE,0);
			((ShowBigImgDialog)fragment).setCancelable(true);
		}
		return (ShowBigImgDialog)fragment;
	}

	/**
	 * Shows the dialog with the image at the given url.
	 */
	public static void show(Context context,FragmentManager manager,String imgsUrl,boolean isResumed)
	{
		Bundle bundle = new Bundle();
		bundle.putString( "imgUrl",imgsUrl );
		getInstance(context,manager,bundle).showDialog(manager, ShowBigImgDialog.class.getName(),isResumed);
	}

	@Override
	public void onActivityCreated( Bundle savedInstanceState )
	{
		super.onActivityCreated( savedInstanceState );
		// The spinner starts before the arguments check, so with no arguments it stays visible and
		// no image loads.
		aviView.show();
		Bundle bundle = getArguments();
		if(bundle != null)
		{
			String url=bundle.getString("imgUrl");
			// DiskCacheStrategy.ALL keeps both the fetched data and the decoded result on disk, so
			// reopening the same URL can skip the download.
			GlideApp.with(this).asBitmap().load(url).diskCacheStrategy(DiskCacheStrategy.ALL).into(new SimpleTarget<Bitmap>()
			{
				@Override
				public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
					aviView.hide();
					photoView.setImageBitmap(resource);
				}

				@Override
				public void onLoadFailed(Drawable errorDrawable) {
					super.onLoadFailed(errorDrawable);
					ToastUtils.show(ShowBigImgDialog.this.getContext(),"图片加载出错");
					// On failure no image is ever shown; the dialog closes right after the toast.
					ShowBigImgDialog.this.dismissDialog(ShowBigImgDialog.this.isResumed());
				}
			});
		}
	}

	/**
	 * Called through the click listener installed by the binding class; the id check keeps it from
	 * acting on any other view passed in.
	 */
	@OnClick(R.id.imb_close)
	@Override
	public void onClick( View v )
	{
		if(v.getId()==R.id.imb_close)
			dismissDialog(isResumed());
	}

	@Override
	public View onCreateView( LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState )
	{
		View view=inflater.inflate( R.layout.fragment_show_big_img_dialog,container,false );
		// The Unbinder is kept so that onDestroyView can clear the bound view fields.
		binding= ButterKnife.bind(this,view);
		return view;
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		binding.unbind();
	}

	@Override
	public void onStart()
	{
		super.onStart();
		Window window=getDialog().getWindow();

		// The window is stretched to fill the screen and given a transparent background, so only
		// the layout's own content and the 0.5 dim behind it are visible.
		WindowManager.LayoutParams layoutParams=window.getAttributes();
		layoutParams.width=WindowManager.LayoutParams.MATCH_PARENT;
		layoutParams.height=WindowManager.LayoutParams.MATCH_PARENT;
		layoutParams.gravity=Gravity.CENTER;
		layoutParams.alpha=1F;
		layoutParams.dimAmount=0.5F;
		window.setAttributes(layoutParams);
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	}

	@Override
	public void onViewCreated( View view,Bundle savedInstanceState )
	{
		super.onViewCreated( view,savedInstanceState );
	}
}
