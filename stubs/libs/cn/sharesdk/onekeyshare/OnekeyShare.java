/*
 * Stand-in for the ShareSDK sharing SDK (a sharing service, not rebuilt): the setters keep what is
 * to be shared, and show() opens nothing, because no share platform exists here.
 */
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.view.View;

public class OnekeyShare {
    private String title;
    private String text;
    private String url;
    private String titleUrl;
    private String imageUrl;
    private String imagePath;
    private String site;
    private String siteUrl;
    private String platform;
    private boolean silent;
    private View viewToShare;
    private OnekeyShareTheme theme;

    public void disableSSOWhenAuthorize() {
    }

    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public void setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setViewToShare(View viewToShare) {
        this.viewToShare = viewToShare;
    }

    public void setTheme(OnekeyShareTheme theme) {
        this.theme = theme;
    }

    /**
     * Sharing is not rebuilt: nothing is opened and nothing is sent.
     */
    public void show(Context context) {
    }
}
