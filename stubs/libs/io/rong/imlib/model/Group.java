/*
 * Replacement of the RongCloud chat SDK (not served): a group's name and picture. Only the members
 * the app and the replacement call.
 */
package io.rong.imlib.model;

import android.net.Uri;

/**
 * The name and portrait shown for a group id.
 */
public class Group {
    private final String id;
    private final String name;
    private final Uri portraitUri;

    public Group(String id, String name, Uri portraitUri) {
        this.id = id;
        this.name = name;
        this.portraitUri = portraitUri;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Uri getPortraitUri() {
        return portraitUri;
    }
}
