/*
 * Form-encodes a string as UTF-8 through URLEncoder, so a space becomes "+" and each non-ASCII
 * byte becomes %XX.
 */
package com.branovia.m.sat.util.net;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class NetCodeUtil {

    public static String encodeURL(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
