/*
 * Replacement of the RongCloud chat SDK (not served): an image message body, sent by the image and
 * camera plugins.
 */
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.model.MessageContent;

/**
 * A picture, by its uri (a content:// or file:// uri on this device).
 */
public class ImageMessage extends MessageContent {
    private final Uri imageUri;

    public ImageMessage(Uri imageUri) {
        this.imageUri = imageUri;
    }

    public Uri getImageUri() {
        return imageUri;
    }
}
