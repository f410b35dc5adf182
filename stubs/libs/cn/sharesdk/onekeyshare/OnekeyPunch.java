/*
 * Stand-in for the ShareSDK sharing SDK (a sharing service, not rebuilt): the "punch" (check-in)
 * share, which takes the same settings as OnekeyShare and shows nothing either.
 */
package cn.sharesdk.onekeyshare;

public class OnekeyPunch extends OnekeyShare {
    private final int type;

    public OnekeyPunch(int type) {
        this.type = type;
    }
}
