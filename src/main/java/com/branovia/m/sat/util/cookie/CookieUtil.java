/*
 * Reads the saved cookie string once, at construction, and pulls user fields out of it. The
 * constructor URL-decodes the "cookie" preference as UTF-8 and keeps the raw value if decoding
 * throws. Every getter works on that snapshot, so an existing instance does not see later writes
 * to the preferences. getId feeds isLogIn and the no-argument getAvatar. getCookieMap turns the
 * string into a key/value map.
 */
package com.branovia.m.sat.util.cookie;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.branovia.m.sat.util.log.LogUtil;
import com.branovia.m.sat.util.net.NetCodeUtil;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class CookieUtil {
    private String cookie;
    private final SharedPreferences preferences;
    /**
     * Filled in by the getters and kept as the last value they found.
     */
    private String ID = null;
    private String username = null;

    public CookieUtil(Context mContext) {

        preferences = mContext.getSharedPreferences("cookie", Context.MODE_PRIVATE);
        try {
            cookie = URLDecoder.decode(preferences.getString("cookie", ""), "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
            cookie = preferences.getString("cookie", "");
        }

        Log.d("获取到的cookie是", "CookieUtil: cookie read");

    }

    private static CookieUtil instance = null;


    /**
     * Walks the ';'-separated segments. The first segment that contains "U=ID=" yields the text
     * after that marker, up to the first '&'. For example, "A=1; U=ID=42&UN=bob" gives "42". If no
     * segment matches, the result is null.
     */
    public String getId() {
        if (cookie != null) {
            String[] uidnUnd = cookie.split(";");
            for (String s : uidnUnd) {
                if (s.contains("U=ID=")) {
                    ID = s.split("U=ID=")[1];
                    if (ID.contains("&")) {
                        ID = ID.split("&")[0];
                        break;
                    } else {
                        break;
                    }
                }
            }
        }
        return ID;
    }

    /**
     * True only when the ID parses to a positive int. A non-numeric ID makes parseInt throw
     * instead of returning false.
     */
    public boolean isLogIn() {
        int id = 0;
        if (getId() != null) {
            id = Integer.parseInt(getId());
            if (id > 0) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Splits on '&', not ';', then splits each piece on '=' and takes the value of the first piece
     * named exactly "UN". For example, "U=ID=42&UN=bob" gives "bob". If no piece matches, the
     * result is null.
     */
    public String getUserName() {

        String cookie_str = cookie;
        String cookie_regex = "&";
        String userinfo_u[] = TextUtils.split(cookie_str, cookie_regex);
        int lenth_u = userinfo_u.length;
        for (int i = 0; i < lenth_u; i++) {
            String userid[] = TextUtils.split(userinfo_u[i], "=");
            if (userid[0].equals("UN")) {
                username = userid[1];
                break;
            }
        }
        return username;
    }

    public String getAvatar() {
        String avatar = null;
        if (getId() == null) {
            return null;
        } else {
            // The directory is the ID modulo 100. For example, ID 12345 gives directory 45 and
            // file "12345m.jpg".
            int avu = Integer.parseInt(getId());
            avatar = "http://avatars.example/v/avatar/" + (avu % 100) + "/" + avu + "m.jpg";
        }
        return avatar;
    }

    public String getAvatar(int avu) {
        String avatar = null;
        avatar = "http://avatars.example/v/avatar/" + (avu % 100) + "/" + avu + "m.jpg";
        return avatar;
    }

    public String getCookie() {
        return cookie;
    }


    /**
     * Cuts each ';' part at its first '=' and skips parts with no '='. Keys are not trimmed, so
     * "a=1; b=x=y" gives "a" and " b" (with a leading space), and the second value is "x=y". A
     * later duplicate key overwrites an earlier one. Values go through NetCodeUtil.encodeURL.
     */
    public Map<String, String> getCookieMap() {

        Map<String, String> cookieMap = new HashMap<>();

        String cookie_str = getCookie();

        if (!TextUtils.isEmpty(cookie_str)) {
            String[] cookie = cookie_str.split(";");
            String key = null;
            String value = null;
            for (int i = 0; i < cookie.length; i++) {
                //一个cookie字符串的情况
                int position = cookie[i].indexOf("=");
                if (position < 0) {
                    continue;
                }
                key = cookie[i].substring(0, position);
                value = cookie[i].substring(position + 1);
                cookieMap.put(key, NetCodeUtil.encodeURL(value));

                LogUtil.e("键" + i + " = " + key);
            }
        }

        return cookieMap;
    }
}
