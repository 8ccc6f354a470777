/*
 * Loads each banner page's image from its String URL with GlideApp, showing the same grey colour
 * while loading and on error.
 */
package com.quararo.administrator.gysharedwater.act.loader;

import android.content.Context;
import android.widget.ImageView;

import com.quararo.administrator.gysharedwater.GlideApp;
import com.quararo.administrator.gysharedwater.R;
import com.youth.banner.loader.ImageLoader;

/**
 * 轮播图加载器：每一项是图片地址（String），用 Glide 载入该页的 ImageView。
 */
public class BannerImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // A null item leaves the ImageView untouched. Any non-null item must be a String for the
        // cast to succeed.
        if (path != null) {
            GlideApp.with(context).load((String) path).placeholder(R.color.color_f7f7f7)
                    .error(R.color.color_f7f7f7).into(imageView);
        }
    }
}
