/*
 * Replacement of the image loader bundled with the RongCloud chat SDK (not served). Only the members
 * the app calls.
 */
package io.rong.imageloader.core;

import io.rong.imageloader.core.assist.ImageScaleType;

/**
 * Display settings for one ImageLoader.displayImage call, made with the Builder.
 */
public final class DisplayImageOptions {
    final boolean cacheInMemory;
    final boolean cacheOnDisk;
    final ImageScaleType imageScaleType;
    final int imageResOnLoading;

    private DisplayImageOptions(Builder builder) {
        cacheInMemory = builder.cacheInMemory;
        cacheOnDisk = builder.cacheOnDisk;
        imageScaleType = builder.imageScaleType;
        imageResOnLoading = builder.imageResOnLoading;
    }

    public static class Builder {
        private boolean cacheInMemory;
        private boolean cacheOnDisk;
        private ImageScaleType imageScaleType;
        private int imageResOnLoading;

        public Builder cacheInMemory(boolean cacheInMemory) {
            this.cacheInMemory = cacheInMemory;
            return this;
        }

        public Builder cacheOnDisk(boolean cacheOnDisk) {
            this.cacheOnDisk = cacheOnDisk;
            return this;
        }

        public Builder imageScaleType(ImageScaleType imageScaleType) {
            this.imageScaleType = imageScaleType;
            return this;
        }

        /**
         * The drawable shown until the image has arrived; 0 shows nothing.
         */
        public Builder showImageOnLoading(int imageRes) {
            this.imageResOnLoading = imageRes;
            return this;
        }

        public DisplayImageOptions build() {
            return new DisplayImageOptions(this);
        }
    }
}
