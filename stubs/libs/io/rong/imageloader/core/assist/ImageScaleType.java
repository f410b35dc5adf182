/*
 * Replacement of the image loader bundled with the RongCloud chat SDK (not served). Only the members
 * the app calls.
 */
package io.rong.imageloader.core.assist;

/**
 * How a loaded image is fitted into its view.
 */
public enum ImageScaleType {
    /** The image is stretched to the view's exact size. */
    EXACTLY_STRETCHED
}
