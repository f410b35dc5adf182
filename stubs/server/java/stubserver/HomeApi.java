/*
 * Replacement of the app's back end: the home page (the user header, banner, nav grid and article
 * lists), the practice list, the "mine" menus, the app's published version and the usage time
 * each user's app reports. Content is seed data (data/home.json, data/home-menus.json); the
 * header, the bind-phone row and the usage are computed from the caller and the server's state.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.function.UnaryOperator;

import stubserver.StubServer.Reply;

final class HomeApi {
    /**
     * Publishing a release is the maker's act, not the app's: only test code does it, through the
     * UnaryOperator<String> kept under this system property (new version in, previous one out).
     */
    static final String RELEASE = "stubserver.home.release";

    private HomeApi() {
    }

    static void register(StubServer server) {
        State state = server.state;
        JsonObject home = StubServer.data("home.json").getAsJsonObject();
        JsonObject mine = StubServer.data("home-menus.json").getAsJsonObject();
        JsonObject release = home.getAsJsonObject("release");
        String[] version = {release.get("version").getAsString()};
        // seconds of use per user id, as the app reports them
        Map<Integer, Long> usage = new HashMap<>();

        System.getProperties().put(RELEASE, (UnaryOperator<String>) next -> {
            synchronized (state) {
                String previous = version[0];
                version[0] = next;
                return previous;
            }
        });

        server.route("api-host.example/api/sat", call -> {
            JsonObject user;
            if (call.user == null) {
                user = StubServer.copy(home.get("guest")).getAsJsonObject();
            } else {
                user = StubServer.copy(home.get("member")).getAsJsonObject();
                user.addProperty("uname", call.user.name);
                long minutes = usage.getOrDefault(call.user.id, 0L) / 60;
                user.addProperty("annex", String.format(user.get("annex").getAsString(), minutes));
            }
            JsonObject data = new JsonObject();
            data.add("env", home.get("env"));
            data.add("user", user);
            data.add("info", home.get("info"));
            data.add("nav", home.get("nav"));
            data.add("list", home.get("list"));
            return Reply.json(StubServer.withData(data));
        });
        server.route("api-host.example/api/sat/practice", call -> {
            JsonObject data = StubServer.copy(home.get("practice")).getAsJsonObject();
            data.addProperty("annex", String.format(data.get("annex").getAsString(), data.getAsJsonArray("list").size()));
            return Reply.json(StubServer.withData(data));
        });
        server.route("server.satapp.example/api/sat/androidupgrade", call -> {
            JsonObject data = new JsonObject();
            data.addProperty("version", version[0]);
            data.addProperty("url", String.format(release.get("url").getAsString(), version[0]));
            data.addProperty("intro", release.get("intro").getAsString());
            return Reply.json(StubServer.withData(data));
        });
        server.route("v.satapp.example/apihome/online", call -> {
            if (call.user == null) {
                return Reply.json(StubServer.fail("请先登录"));
            }
            long seconds;
            try {
                seconds = Long.parseLong(call.param("second"));
            } catch (NumberFormatException e) {
                seconds = -1;
            }
            if (seconds < 0) {
                return Reply.json(StubServer.fail("参数错误"));
            }
            usage.merge(call.user.id, seconds, Long::sum);
            return Reply.json(StubServer.ok("已记录"));
        });
        server.route("server.app.example/api/sat/satmenus", call -> {
            JsonArray menus = StubServer.copy(mine.get("menus")).getAsJsonArray();
            String mobile = call.user == null ? null : call.user.mobile;
            for (JsonElement menu : menus) {
                for (JsonElement e : menu.getAsJsonObject().getAsJsonArray("sub")) {
                    JsonObject sub = e.getAsJsonObject();
                    if ("bingmobile".equals(sub.get("type").getAsString())) {
                        // the red dot and the way to the bind screen, until a number is bound
                        sub.addProperty("mark", mobile == null ? "1" : "0");
                        String shown = mobile == null ? mine.get("unbound").getAsString() : mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4);
                        sub.addProperty("title", String.format(sub.get("title").getAsString(), shown));
                    }
                }
            }
            JsonObject data = new JsonObject();
            data.add("menus", menus);
            if (call.user != null) {
                data.add("userinfo", ShopApi.userinfo(call.user));
            }
            return Reply.json(StubServer.withData(data));
        });
        server.route("app.example/help/faq", call -> {
            String greeting = call.user == null ? mine.get("faqGuest").getAsString() : String.format(mine.get("faqGreeting").getAsString(), call.user.name);
            String page = String.format(mine.get("faq").getAsString(), greeting);
            return new Reply(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
        });
        server.route("app.example/img/home/avatar.png", call -> Images.png(0x4A, 0x90, 0xE2));
        server.route("app.example/img/home/icon.png", call -> Images.png(0x2E, 0xB8, 0x72));
        server.route("app.example/img/home/article.png", call -> Images.png(0xF5, 0xA6, 0x23));
    }

}
