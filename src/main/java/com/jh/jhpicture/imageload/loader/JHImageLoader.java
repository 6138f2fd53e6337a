/*
 * A fluent one-shot image request. with makes a loader, the setters fill a per-request options
 * builder, and into builds the options and hands the url and view to the global ImageLoader.
 * Memory and disk caching are always on.
 */
package com.jh.jhpicture.imageload.loader;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

/**
 * Loads an image from a url into an ImageView through Universal Image Loader: the placeholder at
 * once, the image when it loads, the error image when it fails.
 */
public class JHImageLoader {
    private final DisplayImageOptions.Builder options = new DisplayImageOptions.Builder()
            .cacheInMemory(true).cacheOnDisk(true);
    private String url;

    public static JHImageLoader with(Context context) {
        // The global loader is set up once, with the application context and the default
        // configuration; later calls reuse it.
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
        }
        return new JHImageLoader();
    }

    public JHImageLoader url(String url) {
        this.url = url;
        return this;
    }

    public JHImageLoader placeHolder(int resId) {
        options.showImageOnLoading(resId);
        return this;
    }

    public JHImageLoader error(int resId) {
        // The same image is also shown for a null or empty url.
        options.showImageOnFail(resId).showImageForEmptyUri(resId);
        return this;
    }

    /** The ordinal of the loader's ImageScaleType (2: sampled down by powers of two). */
    public JHImageLoader scale(int scale) {
        // scale must be between 0 and one less than the number of ImageScaleType values, or the
        // array lookup throws.
        options.imageScaleType(ImageScaleType.values()[scale]);
        return this;
    }

    /** Rounds the corners by the given radius, px. */
    public JHImageLoader rectRoundCorner(int radius) {
        options.displayer(new RoundedBitmapDisplayer(radius));
        return this;
    }

    public void into(ImageView imageView) {
        // The options are built here, so every setter must be called before into.
        ImageLoader.getInstance().displayImage(url, imageView, options.build());
    }
}
