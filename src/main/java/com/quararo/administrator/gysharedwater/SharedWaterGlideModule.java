package com.quararo.administrator.gysharedwater;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * The app's Glide module, from which Glide's annotation processor generates GlideApp, the entry point
 * the screens load their images through.
 */
@GlideModule
public final class SharedWaterGlideModule extends AppGlideModule {
}
