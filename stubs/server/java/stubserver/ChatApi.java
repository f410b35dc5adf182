/*
 * Replacement of the app's back end: chat. It issues chat tokens (for the logged-in user, or for a
 * device when logged out) and answers the chat cloud's questions (the chat SDK replacement asks it
 * which user a token belongs to and who a group's members are), names and avatars of users and
 * groups, the conversation list (customer service, the user's notices that ShopApi keeps, the
 * user's groups) and group members. Staff accounts and the groups are seed data (data/chat.json).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import stubserver.StubServer.Call;
import stubserver.StubServer.Reply;

final class ChatApi {
    private ChatApi() {
    }

    static void register(StubServer server) {
        State state = server.state;
        JsonObject seed = StubServer.data("chat.json").getAsJsonObject();
        JsonObject service = seed.getAsJsonObject("service");
        JsonObject system = seed.getAsJsonObject("system");
        JsonArray groups = seed.getAsJsonArray("groups");
        SecureRandom random = new SecureRandom();
        // staff are admins and members of every group; other users join the groups when they
        // first ask for their conversation list
        Set<Integer> admins = new HashSet<>();
        Set<Integer> members = new LinkedHashSet<>();
        for (JsonElement e : seed.getAsJsonArray("staff")) {
            JsonObject o = e.getAsJsonObject();
            State.User user = state.byMobile(o.get("mobile").getAsString());
            if (user == null) {
                user = state.addUser(o.get("mobile").getAsString(), o.get("name").getAsString(), o.get("password_md5").getAsString());
            }
            admins.add(user.id);
            members.add(user.id);
        }
        Map<String, String> tokenOfUser = new HashMap<>();
        Map<String, String> userOfToken = new HashMap<>();

        server.route("/apiim/getToken", call -> {
            String uid = call.user != null ? String.valueOf(call.user.id)
                    : isEmpty(call.param("deviceid")) ? null : "guest_" + call.param("deviceid");
            if (uid == null) {
                return Reply.json(StubServer.fail("缺少设备号"));
            }
            String token = tokenOfUser.get(uid);
            if (token == null) {
                token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
                tokenOfUser.put(uid, token);
                userOfToken.put(token, uid);
            }
            JsonObject o = new JsonObject();
            o.addProperty("isAdmin", call.user != null && admins.contains(call.user.id));
            o.addProperty("token", token);
            return Reply.json(o);
        });
        // the chat cloud's side: which user a token was issued to
        server.route("im.example/user/checkToken", call -> {
            String uid = userOfToken.get(call.param("token"));
            if (uid == null) {
                return Reply.json(StubServer.fail("token 无效"));
            }
            JsonObject o = StubServer.ok("");
            o.addProperty("uid", uid);
            return Reply.json(o);
        });
        // the chat cloud's side: a group's members, which this back end keeps
        server.route("im.example/group/members", call -> {
            if (byId(groups, call.param("gid")) == null) {
                return Reply.json(StubServer.fail("没有这个群"));
            }
            JsonArray uids = new JsonArray();
            for (int id : members) {
                uids.add(String.valueOf(id));
            }
            JsonObject o = StubServer.ok("");
            o.add("uids", uids);
            return Reply.json(o);
        });
        server.route("/apiim/getinfo", call -> {
            JsonObject info = null;
            String gid = call.param("gid");
            String uid = call.param("uid");
            if (gid != null) {
                JsonObject group = byId(groups, gid);
                if (group != null) {
                    info = info(group.get("name").getAsString(), group.get("avatar").getAsString());
                }
            } else if (uid != null && uid.equals(service.get("id").getAsString())) {
                info = info(service.get("title").getAsString(), service.get("avatar").getAsString());
            } else if (uid != null && uid.startsWith("guest_")) {
                info = info("游客", avatar(0));
            } else if (uid != null && uid.matches("\\d+") && state.byId(Integer.parseInt(uid)) != null) {
                info = info(state.byId(Integer.parseInt(uid)).name, avatar(Integer.parseInt(uid)));
            }
            if (info == null) {
                return Reply.json(StubServer.fail("没有这个用户或群"));
            }
            JsonObject o = StubServer.ok("");
            o.add("data", info);
            return Reply.json(o);
        });
        server.route("/apiim/groupList", call -> {
            JsonArray data = new JsonArray();
            data.add(row("customerservice", service.get("id").getAsString(), service.get("title").getAsString(),
                    service.get("avatar").getAsString(), service.get("tip").getAsString(), 0));
            // the user's notices (ShopApi keeps them)
            JsonObject notices = ShopApi.noticeSummary(call.user);
            data.add(row("system", system.get("id").getAsString(), system.get("title").getAsString(),
                    system.get("avatar").getAsString(), notices.get("latest").getAsString(), notices.get("unread").getAsInt()));
            if (call.user != null) {
                members.add(call.user.id);
                for (JsonElement e : groups) {
                    JsonObject g = e.getAsJsonObject();
                    data.add(row("group", g.get("id").getAsString(), g.get("name").getAsString(),
                            g.get("avatar").getAsString(), g.get("tip").getAsString(), 0));
                }
            }
            JsonObject o = StubServer.ok("");
            o.add("data", data);
            return Reply.json(o);
        });
        server.route("/apiim/groupUsers", call -> {
            JsonArray data = new JsonArray();
            if (byId(groups, call.param("gid")) == null) {
                JsonObject o = StubServer.fail("没有这个群");
                o.add("data", data);
                return Reply.json(o);
            }
            for (int id : members) {
                JsonObject m = new JsonObject();
                m.addProperty("username", state.byId(id).name);
                m.addProperty("avatar", avatar(id));
                m.addProperty("stText", admins.contains(id) ? "管理员" : "");
                m.addProperty("stUrl", "");
                data.add(m);
            }
            JsonObject o = StubServer.ok("");
            o.add("data", data);
            return Reply.json(o);
        });
    }

    /** The app's own avatar address scheme (CookieUtil.getAvatar). */
    private static String avatar(int id) {
        return "http://avatars.example/v/avatar/" + (id % 100) + "/" + id + "m.jpg";
    }

    private static JsonObject byId(JsonArray list, String id) {
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject info(String name, String avatar) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("avatar", avatar);
        return o;
    }

    private static JsonObject row(String type, String id, String title, String avatar, String tip, int unread) {
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.addProperty("id", id);
        o.addProperty("title", title);
        o.addProperty("avatar", avatar);
        o.addProperty("tip", tip);
        o.addProperty("unread", String.valueOf(unread));
        return o;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
