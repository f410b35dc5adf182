/*
 * Stand-in for the ShareSDK sharing SDK (a sharing service, not rebuilt): the look of the share
 * screen, which is never shown.
 */
package cn.sharesdk.onekeyshare;

public enum OnekeyShareTheme {
    SKYBLUE
}
