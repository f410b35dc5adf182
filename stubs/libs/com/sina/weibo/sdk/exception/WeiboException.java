/*
 * Stand-in for the Weibo SDK (a sign-in service, not rebuilt): the error a sign-in answers with.
 */
package com.sina.weibo.sdk.exception;

public class WeiboException extends RuntimeException {
    public WeiboException(String message) {
        super(message);
    }
}
