/*
 * Replacement of the app's back end: the state it keeps, shared by every area's endpoints (users,
 * their login tokens, the SMS codes "sent"). Areas keep their own per-user state beside it.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class State {
    private static final String SMS = "stubserver.sms";
    private final SecureRandom random = new SecureRandom();

    public static final class User {
        public final int id;
        public String mobile;
        public String name;
        /** MD5 of the password, as the app sends it; null until one is set. */
        public String passwordMd5;
        /** The E cookie value of the current login. */
        public String token;
        /** Products bought, received or signed up for ("course-1", "ondemand-1", "live-1"). */
        public final Set<String> owned = new HashSet<>();

        User(int id, String mobile, String name, String passwordMd5) {
            this.id = id;
            this.mobile = mobile;
            this.name = name;
            this.passwordMd5 = passwordMd5;
        }
    }

    public final List<User> users = new ArrayList<>();

    State() {
        JsonArray seed = StubServer.data("users.json").getAsJsonArray();
        for (JsonElement e : seed) {
            JsonObject o = e.getAsJsonObject();
            addUser(o.get("mobile").getAsString(), o.get("name").getAsString(), o.get("password_md5").getAsString());
        }
    }

    public User addUser(String mobile, String name, String passwordMd5) {
        User user = new User(users.size() + 1, mobile, name, passwordMd5);
        users.add(user);
        return user;
    }

    public User byMobile(String mobile) {
        for (User user : users) {
            if (user.mobile != null && user.mobile.equals(mobile)) {
                return user;
            }
        }
        return null;
    }

    public User byName(String name) {
        for (User user : users) {
            if (name != null && (name.equals(user.name) || name.equals(user.mobile))) {
                return user;
            }
        }
        return null;
    }

    public User byId(int id) {
        return id >= 1 && id <= users.size() ? users.get(id - 1) : null;
    }

    /** The user whose login cookies these are: U=ID=<n>&UN=<name>& with the matching E token. */
    User userOfCookies(Map<String, String> cookies) {
        String u = cookies.get("U");
        String e = cookies.get("E");
        if (u == null || e == null || !u.startsWith("ID=")) {
            return null;
        }
        String id = u.substring(3).split("&")[0];
        try {
            User user = byId(Integer.parseInt(id));
            return user != null && e.equals(user.token) ? user : null;
        } catch (NumberFormatException ex) {
            return null;
        }
    }

    /** A new login: a fresh token, and the two Set-Cookie values the app keeps. */
    public String[] login(User user) {
        user.token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        return new String[]{
                // the app reads UN up to the next '&'
                "U=ID=" + user.id + "&UN=" + encode(user.name) + "&; Path=/",
                "E=" + user.token + "; Path=/"
        };
    }

    /** "Sends" a six-digit code: writes it to the log and keeps it for the mobile number. */
    public String sendSms(String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes().put(mobile, code);
        StubServer.log("SMS to " + mobile + ": your code is " + code);
        return code;
    }

    /** True once for the last code sent to the number; the code is used up by the check. */
    public boolean checkSms(String mobile, String code) {
        return mobile != null && code != null && smsCodes().remove(mobile, code);
    }

    /** Kept in the system properties, so that tests in any class loader can read the codes. */
    @SuppressWarnings("unchecked")
    public static Map<String, String> smsCodes() {
        synchronized (System.getProperties()) {
            Object codes = System.getProperties().get(SMS);
            if (codes == null) {
                codes = new ConcurrentHashMap<String, String>();
                System.getProperties().put(SMS, codes);
            }
            return (Map<String, String>) codes;
        }
    }

    private static String encode(String s) {
        try {
            return java.net.URLEncoder.encode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
