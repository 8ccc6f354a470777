// Stand-in for Banner 1.x (com.youth.banner, not served): the page animations a Banner can use.
package com.youth.banner;

import android.support.v4.view.ViewPager;

import com.youth.banner.transformer.DepthPageTransformer;

/**
 * Page transformer classes for Banner.setBannerAnimation(...).
 */
public class Transformer {

    public static Class<? extends ViewPager.PageTransformer> DepthPage = DepthPageTransformer.class;
}
