/*
 * Replacement of the RongCloud chat SDK (not served): a user's name and picture. Only the members the
 * app and the replacement call.
 */
package io.rong.imlib.model;

import android.net.Uri;

/**
 * The name and portrait shown for a user id.
 */
public class UserInfo {
    private final String userId;
    private final String name;
    private final Uri portraitUri;

    public UserInfo(String userId, String name, Uri portraitUri) {
        this.userId = userId;
        this.name = name;
        this.portraitUri = portraitUri;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public Uri getPortraitUri() {
        return portraitUri;
    }
}
