/*
 * Replacement of the image loader bundled with the RongCloud chat SDK (not served): loads through
 * Picasso (served). Only the members the app calls.
 */
package io.rong.imageloader.core;

import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import io.rong.imageloader.core.assist.ImageScaleType;

/**
 * Shows images from URLs in ImageViews. It needs no set-up: each call uses the view's context.
 */
public class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();

    private ImageLoader() {
    }

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    /**
     * Loads uri into imageView with the given options. An empty uri leaves only the loading image.
     */
    public void displayImage(String uri, ImageView imageView, DisplayImageOptions options) {
        if (TextUtils.isEmpty(uri)) {
            if (options.imageResOnLoading != 0) {
                imageView.setImageResource(options.imageResOnLoading);
            } else {
                imageView.setImageDrawable(null);
            }
            return;
        }
        RequestCreator request = Picasso.with(imageView.getContext()).load(uri);
        if (options.imageResOnLoading != 0) {
            request.placeholder(options.imageResOnLoading);
        }
        if (!options.cacheInMemory) {
            request.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE);
        }
        if (!options.cacheOnDisk) {
            request.networkPolicy(NetworkPolicy.NO_STORE);
        }
        if (options.imageScaleType == ImageScaleType.EXACTLY_STRETCHED) {
            request.fit();
        }
        request.into(imageView);
    }
}
