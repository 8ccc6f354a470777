// Stand-in for Banner 1.x (com.youth.banner, not served): how a Banner puts one of its items into a page's ImageView.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * The app loads each banner item (a URL, a bean, ...) into the page's ImageView, for example with
 * Glide.
 */
public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
