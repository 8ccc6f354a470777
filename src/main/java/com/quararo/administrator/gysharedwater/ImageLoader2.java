package com.quararo.administrator.gysharedwater;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide's generated entry point (GlideApp) under another name, written by hand over Glide 4.8.0
 * because no annotation processor runs. with(...) ties the loads to the lifecycle of the given
 * context or fragment, and the request type takes the options directly in the chain:
 * with(x).load(url).placeholder(id).error(id).diskCacheStrategy(s).into(imageView).
 */
public final class ImageLoader2 {

    private ImageLoader2() {
    }

    public static ImageRequests with(Context context) {
        return new ImageRequests(Glide.with(context));
    }

    public static ImageRequests with(Fragment fragment) {
        return new ImageRequests(Glide.with(fragment));
    }

    /**
     * Starts requests on one Glide RequestManager (GlideRequests in the generated API).
     */
    public static class ImageRequests {

        private final RequestManager requestManager;

        ImageRequests(RequestManager requestManager) {
            this.requestManager = requestManager;
        }

        public ImageRequest<Bitmap> asBitmap() {
            return new ImageRequest<>(Bitmap.class, requestManager.asBitmap());
        }

        public ImageRequest<Drawable> load(String string) {
            return new ImageRequest<>(Drawable.class, requestManager.asDrawable()).load(string);
        }
    }

    /**
     * A Glide RequestBuilder whose options are set in the chain (GlideRequest in the generated API).
     */
    public static class ImageRequest<TranscodeType> extends RequestBuilder<TranscodeType> {

        ImageRequest(Class<TranscodeType> transcodeClass, RequestBuilder<?> other) {
            super(transcodeClass, other);
        }

        @Override
        public ImageRequest<TranscodeType> load(String string) {
            return (ImageRequest<TranscodeType>) super.load(string);
        }

        public ImageRequest<TranscodeType> placeholder(int resourceId) {
            return (ImageRequest<TranscodeType>) apply(RequestOptions.placeholderOf(resourceId));
        }

        public ImageRequest<TranscodeType> error(int resourceId) {
            return (ImageRequest<TranscodeType>) apply(RequestOptions.errorOf(resourceId));
        }

        public ImageRequest<TranscodeType> diskCacheStrategy(DiskCacheStrategy strategy) {
            return (ImageRequest<TranscodeType>) apply(RequestOptions.diskCacheStrategyOf(strategy));
        }

        public ImageRequest<TranscodeType> transform(Transformation<Bitmap> transformation) {
            return (ImageRequest<TranscodeType>) apply(RequestOptions.bitmapTransform(transformation));
        }

        /**
         * Fades the loaded drawable in over the placeholder. Only for drawable requests (load(...)),
         * the form every caller uses.
         */
        @SuppressWarnings("unchecked")
        public ImageRequest<TranscodeType> crossFade() {
            return (ImageRequest<TranscodeType>) transition(
                    (TransitionOptions<?, ? super TranscodeType>) (TransitionOptions) DrawableTransitionOptions.withCrossFade());
        }
    }
}
