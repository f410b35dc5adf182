/*
 * Replacement of the app's back end: courses and live classes. Course detail pages (lessons, the
 * lessons a user opened, bought or not), on-demand course pages, tutor pages, live course pages,
 * receiving a free course or signing up for a free live class, the tip ("打赏") list and tips paid
 * in coins, the daily check-in, the live room's error reports and the ad strip. Per user it keeps
 * the lessons opened and the check-in days; what a user bought (a paid order of the shop), received
 * or signed up for is the user's (State.User.owned), the coins are the shop's. Content is the seed
 * in data/course.json and data/course_live.json.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.function.BiConsumer;

import stubserver.StubServer.Call;
import stubserver.StubServer.Reply;

final class CourseApi {
    private static final String BASE = "https://api-host.example/api/sat/";
    /** Test code marks a payment paid here: (mobile, product such as "course:1"). */
    private static final String PAID = "stubserver.course.paid";
    /** The live rooms' error reports, "roomnumber: errmsg", kept where tests can read them. */
    private static final String LIVE_REPORTS = "stubserver.course.liveReports";

    /** What one user has of this area. */
    private static final class Mine {
        /** Per course id, the indexes of the lessons opened. */
        final Map<String, TreeSet<Integer>> lessons = new HashMap<>();
        String checkinDay;
        int checkinDays;

        TreeSet<Integer> opened(String course) {
            return lessons.computeIfAbsent(course, c -> new TreeSet<>());
        }
    }

    private final JsonObject seed = StubServer.data("course.json").getAsJsonObject();
    private final JsonObject live = StubServer.data("course_live.json").getAsJsonObject();
    private final Map<Integer, Mine> users = new HashMap<>();
    private final List<String> reports = Collections.synchronizedList(new ArrayList<>());

    private final State state;

    private CourseApi(State state) {
        this.state = state;
    }

    static void register(StubServer server) {
        CourseApi api = new CourseApi(server.state);
        server.route("/api/sat/coursedetail", api::courseDetail);
        server.route("/api/sat/ondemand", api::onDemand);
        server.route("/api/sat/tutor", api::tutor);
        server.route("/api/sat/broadcast", api::broadcast);
        server.route("/api/sat/course/receive", api::receive);
        server.route("/api/sat/course/tips", api::tips);
        server.route("/api/sat/course/tip", api::tip);
        server.route("api.example/apicheckin/checkin", api::checkin);
        server.route("api.example/apifeedback/live", call -> {
            api.reports.add(call.param("roomnumber") + ": " + call.param("errmsg"));
            return Reply.json(StubServer.ok("已收到"));
        });
        server.route("v.host.example/apiad", api::ad);
        server.route("/img/course/cover.png", call -> Images.png(0x2E, 0x7D, 0xFF));
        server.route("/img/course/tutor.png", call -> Images.png(0x9C, 0x5B, 0xD6));
        server.route("/img/course/live.png", call -> Images.png(0xE0, 0x3E, 0x52));
        server.route("/img/course/ad.png", call -> Images.png(0x3C, 0xB3, 0x71));
        server.route("/img/course/tip.png", call -> Images.png(0xF5, 0xB7, 0x00));
        System.getProperties().put(PAID, (BiConsumer<String, String>) (mobile, product) -> {
            synchronized (server.state) {
                server.state.byMobile(mobile).owned.add(product);
            }
        });
        System.getProperties().put(LIVE_REPORTS, api.reports);
    }

    private Reply courseDetail(Call call) {
        String id = call.param("id");
        JsonObject course = find(seed, "courses", id);
        if (course == null) {
            return Reply.json(StubServer.fail("课程不存在"));
        }
        Mine mine = call.user == null ? null : mine(call.user);
        TreeSet<Integer> opened = mine == null ? new TreeSet<>() : mine.opened(id);
        int studying = opened.isEmpty() ? -1 : opened.last();
        JsonObject data = new JsonObject();
        for (String key : new String[]{"coursestitle", "lessontitle", "desc", "img", "explaintitle"}) {
            data.add(key, course.get(key));
        }
        data.addProperty("progressbar", opened.size());
        data.addProperty("studying", studying);
        data.addProperty("isbuy", call.user != null && call.user.owned.contains("course-" + id) ? 1 : 0);
        data.add("lockloca", course.get("lockloca"));
        JsonObject buy = new JsonObject();
        buy.add("price", course.get("price"));
        buy.addProperty("buyer", owners("course-" + id) + "人已购买");
        buy.addProperty("url", orderUrl("course", id));
        data.add("buy", buy);
        data.add("generalise", course.get("generalise"));
        JsonArray list = new JsonArray();
        JsonArray lessons = course.getAsJsonArray("lessons");
        for (int i = 0; i < lessons.size(); i++) {
            JsonObject lesson = find(seed, "ondemand", lessons.get(i).getAsString());
            JsonObject row = new JsonObject();
            row.add("title", lesson.get("title"));
            row.add("trans", lesson.get("short"));
            // a lesson opens once the one before it was opened
            row.addProperty("isstudy", i <= studying + 1 ? 1 : 0);
            row.addProperty("product_type", "4017");
            row.addProperty("url", BASE + "ondemand?id=" + lesson.get("id").getAsString());
            list.add(row);
        }
        data.add("list", list);
        JsonObject o = StubServer.ok("");
        o.add("data", data);
        return Reply.json(o);
    }

    /**
     * An on-demand course, or one lesson of a course (its seed names the course): a lesson before
     * the course's lockloca is free, the others come with the course. Opening a lesson one may
     * watch records it as opened.
     */
    private Reply onDemand(Call call) {
        String id = call.param("id");
        JsonObject od = find(seed, "ondemand", id);
        if (od == null) {
            return Reply.json(StubServer.fail("课程不存在"));
        }
        Mine mine = call.user == null ? null : mine(call.user);
        String kind = "ondemand";
        String productId = id;
        int price;
        boolean owned;
        if (od.has("in_course")) {
            kind = "course";
            productId = od.get("in_course").getAsString();
            JsonObject course = find(seed, "courses", productId);
            int index = indexOf(course.getAsJsonArray("lessons"), id);
            price = Integer.parseInt(course.get("price").getAsString());
            owned = index < course.get("lockloca").getAsInt()
                    || call.user != null && call.user.owned.contains("course-" + productId);
            if (owned && mine != null) {
                mine.opened(productId).add(index);
            }
        } else {
            price = od.get("price").getAsInt();
            owned = call.user != null && call.user.owned.contains("ondemand-" + id);
        }
        String btn = owned ? "learn" : price > 0 ? "buy" : "receive";
        JsonObject o = StubServer.ok("");
        o.addProperty("id", id);
        o.add("title", od.get("title"));
        o.add("short", od.get("short"));
        o.add("image", od.get("image"));
        o.addProperty("notenum", "0");
        o.addProperty("price", price);
        o.add("expert", od.get("expert"));
        o.add("price_text", od.get("price_text"));
        o.addProperty("btn", btn);
        o.addProperty("btn_text", "learn".equals(btn) ? "立即学习" : "buy".equals(btn) ? "立即购买" : "免费领取");
        o.addProperty("buy", "buy".equals(btn) ? orderUrl(kind, productId) : "");
        o.addProperty("receive", "receive".equals(btn) ? receiveUrl(kind, productId) : "");
        o.addProperty("product_type", 4017);
        o.addProperty("addfav", BASE + "course/fav?id=" + id);
        for (String key : new String[]{"summary", "introduce", "playtime", "indate", "share_content"}) {
            o.add(key, od.get(key));
        }
        o.addProperty("watchnum", owners(kind + "-" + productId));
        o.addProperty("commentcount", 0);
        JsonObject tutor = find(seed, "tutors", od.get("tutor").getAsString());
        JsonObject t = new JsonObject();
        t.add("uid", tutor.get("id"));
        t.add("name", tutor.get("name"));
        t.add("title", tutor.get("title"));
        t.add("image", tutor.get("image"));
        t.addProperty("url", tutorUrl(tutor));
        t.add("description", tutor.get("description"));
        o.add("tutor", t);
        o.add("try", od.get("try"));
        JsonArray videos = new JsonArray();
        for (JsonElement e : od.getAsJsonArray("course")) {
            JsonObject video = copy(e);
            video.addProperty("percent", 0);
            videos.add(video);
        }
        o.add("course", videos);
        return Reply.json(o);
    }

    private Reply tutor(Call call) {
        JsonObject tutor = find(seed, "tutors", call.param("id"));
        if (tutor == null) {
            return Reply.json(StubServer.fail("讲师不存在"));
        }
        JsonObject o = StubServer.ok("");
        for (String key : new String[]{"id", "name", "short", "title", "image", "description", "viewpoint", "weibonicker", "weibourl"}) {
            o.add(key, tutor.get(key));
        }
        o.addProperty("url", tutorUrl(tutor));
        JsonObject global = new JsonObject();
        global.addProperty("curr_page", "1");
        global.addProperty("pages", "1");
        global.addProperty("prev", "");
        global.addProperty("next", "");
        o.add("global", global);
        JsonArray tags = new JsonArray();
        for (JsonElement e : tutor.getAsJsonArray("tags")) {
            JsonObject tag = copy(e);
            tag.addProperty("listurl", "");
            tags.add(tag);
        }
        o.add("tags", tags);
        String tutorId = tutor.get("id").getAsString();
        JsonArray courses = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("ondemand")) {
            JsonObject od = e.getAsJsonObject();
            if (!od.has("in_course") && tutorId.equals(od.get("tutor").getAsString())) {
                String id = od.get("id").getAsString();
                courses.add(tutorItem(od, BASE + "ondemand?id=" + id, owners("ondemand-" + id)));
            }
        }
        o.add("coursedata", courses);
        JsonArray records = new JsonArray();
        for (JsonElement e : live.getAsJsonArray("live")) {
            JsonObject l = e.getAsJsonObject();
            if (tutorId.equals(l.get("tutor").getAsString())) {
                String id = l.get("id").getAsString();
                records.add(tutorItem(l, BASE + "broadcast?id=" + id, owners("live-" + id)));
            }
        }
        o.add("liverecord", records);
        return Reply.json(o);
    }

    private static JsonObject tutorItem(JsonObject item, String url, int watchers) {
        JsonObject o = new JsonObject();
        o.add("id", item.get("id"));
        o.add("title", item.get("title"));
        o.add("limage", item.get("image"));
        o.addProperty("detailurl", url);
        o.addProperty("watchnum", String.valueOf(watchers));
        return o;
    }

    /** A live course: the button by what the user has (buy or sign up first, then enter). */
    private Reply broadcast(Call call) {
        String id = call.param("id");
        JsonObject l = find(live, "live", id);
        if (l == null) {
            return Reply.json(StubServer.fail("直播不存在"));
        }
        boolean free = Integer.parseInt(l.get("price").getAsString()) == 0;
        boolean entitled = call.user != null && call.user.owned.contains("live-" + id);
        String btn = entitled ? (free ? "learn" : "enter") : free ? "receive" : "buy";
        JsonObject o = StubServer.ok("");
        for (String key : new String[]{"title", "subject", "begintime", "endtime", "beginend", "image", "bgimage",
                "introduce", "price", "showmember", "outline", "buffermsg", "comments", "share_title", "share_url",
                "share_content", "checkin_content", "weixincheckin_content"}) {
            o.add(key, l.get(key));
        }
        o.addProperty("addfav", BASE + "course/fav?live=" + id);
        o.addProperty("boughtnum", String.valueOf(owners("live-" + id)));
        o.addProperty("btn", btn);
        o.addProperty("btn_text", entitled ? "进入直播间" : free ? "免费报名" : "立即购买");
        o.addProperty("buy", "buy".equals(btn) ? orderUrl("live", id) : "");
        o.addProperty("receive", "receive".equals(btn) ? receiveUrl("live", id) : "");
        o.addProperty("checkin_url", "http://api.example/apicheckin/checkin");
        o.addProperty("shang_url", BASE + "course/tips?live=" + id);
        o.addProperty("onlinenum", "0");
        o.addProperty("onlineurl", "");
        o.addProperty("status", "1");
        JsonObject tutor = find(seed, "tutors", l.get("tutor").getAsString());
        JsonObject t = new JsonObject();
        t.add("avatar", tutor.get("image"));
        t.addProperty("url", tutorUrl(tutor));
        t.add("description", tutor.get("description"));
        t.add("id", tutor.get("id"));
        t.add("name", tutor.get("name"));
        t.add("title", tutor.get("title"));
        o.add("tutor", t);
        if (call.user != null) {
            // the room of a class one is not in yet too: the page enters it once signed up
            String room = l.get("roomnumber").getAsString();
            JsonObject gensee = new JsonObject();
            gensee.addProperty("roomnumber", room);
            gensee.addProperty("student_token", "stu-" + room + "-" + call.user.id);
            gensee.addProperty("uid", String.valueOf(call.user.id));
            gensee.addProperty("username", call.user.name);
            gensee.addProperty("student_client_token", "cli-" + room + "-" + call.user.id);
            o.add("gensee", gensee);
        }
        return Reply.json(o);
    }

    /** Receives a free on-demand course, or signs up for a free live class. */
    private Reply receive(Call call) {
        if (call.user == null) {
            return Reply.json(StubServer.fail("请先登录"));
        }
        String kind = call.param("kind");
        String id = call.param("id");
        JsonObject item = "live".equals(kind) ? find(live, "live", id) : find(seed, "ondemand", id);
        if (item == null || item.has("in_course")) {
            return Reply.json(StubServer.fail("课程不存在"));
        }
        if (Integer.parseInt(item.get("price").getAsString()) > 0) {
            return Reply.json(StubServer.fail("该课程需要购买"));
        }
        call.user.owned.add(kind + "-" + id);
        return Reply.json(StubServer.ok("live".equals(kind) ? "报名成功" : "领取成功"));
    }

    /** The tip items of a live room and the user's coin balance. */
    private Reply tips(Call call) {
        JsonObject o = StubServer.ok("");
        JsonObject myinfo = new JsonObject();
        myinfo.addProperty("gxb_balance", String.valueOf(call.user == null ? 0 : ShopApi.coins(call.user)));
        o.add("myinfo", myinfo);
        JsonArray data = new JsonArray();
        for (JsonElement e : live.getAsJsonArray("tips")) {
            JsonObject item = copy(e);
            item.addProperty("shang", BASE + "course/tip?live=" + call.param("live") + "&item=" + item.get("id").getAsString());
            data.add(item);
        }
        o.add("data", data);
        return Reply.json(o);
    }

    /** A tip: its price in coins leaves the balance; more than the balance is refused. */
    private Reply tip(Call call) {
        if (call.user == null) {
            return Reply.json(StubServer.fail("请先登录"));
        }
        JsonObject item = find(live, "tips", call.param("item"));
        if (item == null || find(live, "live", call.param("live")) == null) {
            return Reply.json(StubServer.fail("打赏失败"));
        }
        int price = Integer.parseInt(item.get("gxm_price").getAsString());
        if (ShopApi.coins(call.user) < price) {
            return Reply.json(StubServer.fail("贵学币余额不足"));
        }
        ShopApi.coins(call.user, -price, "直播打赏: " + item.get("name").getAsString());
        return Reply.json(StubServer.ok("打赏成功"));
    }

    /** The daily check-in: the first one of a day adds coins and a day. */
    private Reply checkin(Call call) {
        if (call.user == null) {
            return Reply.json(StubServer.fail("请先登录"));
        }
        Mine mine = mine(call.user);
        String today = LocalDate.now().toString();
        int reward = live.getAsJsonObject("coins").get("checkin_reward").getAsInt();
        boolean again = today.equals(mine.checkinDay);
        if (!again) {
            mine.checkinDay = today;
            mine.checkinDays++;
            ShopApi.coins(call.user, reward, "直播课打卡");
        }
        JsonObject o = StubServer.ok(again ? "今天已经打过卡了" : "打卡成功，贵学币+" + reward);
        o.addProperty("checkin", again ? "1" : "0");
        o.addProperty("message", again ? "+0" : "+" + reward);
        o.addProperty("days", "已打卡" + mine.checkinDays + "天");
        return Reply.json(o);
    }

    private Reply ad(Call call) {
        JsonObject slot = live.getAsJsonObject("ads").getAsJsonObject(String.valueOf(call.param("aid")));
        JsonObject o = new JsonObject();
        if (slot == null) {
            o.addProperty("show", "0");
            return Reply.json(o);
        }
        o.addProperty("show", "1");
        o.add("type", slot.get("type"));
        o.add("title", slot.get("title"));
        o.add("data", slot.get("data"));
        return Reply.json(o);
    }

    private Mine mine(State.User user) {
        return users.computeIfAbsent(user.id, id -> new Mine());
    }

    private int owners(String product) {
        int n = 0;
        for (State.User user : state.users) {
            if (user.owned.contains(product)) {
                n++;
            }
        }
        return n;
    }

    private static String orderUrl(String kind, String id) {
        return "https://v.edu-pay.example/order/confirm?product=" + kind + "-" + id;
    }

    private static String receiveUrl(String kind, String id) {
        return BASE + "course/receive?kind=" + kind + "&id=" + id;
    }

    private static String tutorUrl(JsonObject tutor) {
        return BASE + "tutor?id=" + tutor.get("id").getAsString();
    }

    /** A shallow copy, to add fields to without touching the seed. */
    private static JsonObject copy(JsonElement e) {
        JsonObject copy = new JsonObject();
        for (Map.Entry<String, JsonElement> field : e.getAsJsonObject().entrySet()) {
            copy.add(field.getKey(), field.getValue());
        }
        return copy;
    }

    private static JsonObject find(JsonObject in, String list, String id) {
        for (JsonElement e : in.getAsJsonArray(list)) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static int indexOf(JsonArray ids, String id) {
        for (int i = 0; i < ids.size(); i++) {
            if (ids.get(i).getAsString().equals(id)) {
                return i;
            }
        }
        return -1;
    }
}
