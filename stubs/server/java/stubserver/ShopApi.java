/*
 * Replacement of the app's back end: the "mine" area. Profile (avatar, gender, nickname, study
 * target), feedback, notices, the wallet (balance, recharge, coupons, orders, payment) and the coin
 * shop (items, exchanges, coin records). State per user lives here beside State's users; content
 * comes from stubs/server/data/shop_*.json.
 *
 * Billing: every payment method answers unpaid (WeChat gets a prepay order the app hands to a
 * WeChat app that isn't here, Alipay an order string its SDK stand-in answers unpaid). A balance
 * starts at 0 and grows only by a paid recharge; only test code can mark a payment paid, through
 * the function this class puts under the system property MARK_PAID (order id -> status after, or
 * null for an unknown order).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.StubServer.Call;
import stubserver.StubServer.Reply;

final class ShopApi {
    static final String MARK_PAID = "stubserver.shop.markPaid";
    /** The app's value of the avatar hash salt (a secret the app and its server share). */
    private static final String AVATAR_SALT = "YOUR_AVATAR_HASH_SALT";
    /** The app's WeChat app id (WXPayEntryActivity registers it); a prepay order names it. */
    private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    static final String NICKNAME_API = "https://app.example/apihome/changenickname";
    private static final String PAY = "https://v.edu-pay.example";
    private static final String SHOP = "https://v.app.example/apishop";
    private static ShopApi current;

    /** What the server keeps per user. */
    private static final class Account {
        BigDecimal balance = BigDecimal.ZERO;
        int coins;
        String gender = "";
        String aim = "";
        byte[] avatar;
        boolean hadMobile;
        boolean bindRewarded;
        String realname = "";
        String mobile = "";
        String address = "";
        /** Coin records {ctime, amt, action} and exchanges {name, ctime, amt}, newest first. */
        final List<JsonObject> coinRecords = new ArrayList<>();
        final List<JsonObject> exchanges = new ArrayList<>();
        final Set<String> usedCoupons = new HashSet<>();
        /** The user's own notices {title, content, ctime}, oldest first, and the ones read. */
        final List<JsonObject> notices = new ArrayList<>();
        final Set<String> readNotices = new HashSet<>();
        /** Targets the user set, newest first. */
        final List<String> targets = new ArrayList<>();
    }

    /** A recharge (product null) or a product order. */
    private static final class Order {
        String id;
        int userId;
        JsonObject product;
        String option;
        String couponId;
        BigDecimal price;
        String status = "wait";
        String time;
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<Integer, Account> accounts = new HashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    private final Map<String, Integer> stock = new HashMap<>();
    private final JsonArray products = StubServer.data("shop_products.json").getAsJsonArray();
    private final JsonArray coupons = StubServer.data("shop_coupons.json").getAsJsonArray();
    private final JsonObject items = StubServer.data("shop_items.json").getAsJsonObject();
    private final JsonObject coinRules = StubServer.data("shop_coins.json").getAsJsonObject();
    private final JsonObject mine = StubServer.data("shop_mine.json").getAsJsonObject();
    private int nextOrder = 10001;

    private State state;

    private ShopApi() {
        for (JsonElement item : items.getAsJsonArray("items")) {
            stock.put(str(item, "id"), item.getAsJsonObject().get("stock").getAsInt());
        }
    }

    static void register(StubServer server) {
        ShopApi api = new ShopApi();
        api.state = server.state;
        current = api;
        server.route("app.example/avatar/uploadMobile", api::avatar);
        server.route("avatars.example", api::avatarImage);
        server.route("app.example/apihome/updateuserinfo/", api::gender);
        server.route("app.example/apihome/changenickname", api::nickname);
        server.route("v.studyapp.example/apihome/getintent", api::targets);
        server.route("v.studyapp.example/apihome/setintent", api::setTarget);
        server.route("v.app.example/feedback/add", api::feedback);
        server.route("v.app.example/apihome/mynotice", api::notices);
        // the same list, as the chat list's system row opens it
        server.route("v.study.example/apihome/mynotice", api::notices);
        server.route("v.app.example/apihome/page", api::page);
        server.route("v.edu-pay.example/payment/balance", api::balance);
        server.route("v.edu-pay.example/payment/mconfirm/", api::recharge);
        server.route("v.edu-pay.example/payment/confirm", api::payInfo);
        server.route("v.edu-pay.example/payment/balancepay", api::balancePay);
        server.route("v.edu-pay.example/payment/wxpay", api::wechat);
        server.route("v.edu-pay.example/payment/alipay", api::alipay);
        server.route("v.edu-pay.example/payment/icon", call -> image(call.param("method")));
        server.route("v.edu-pay.example/coupon/mine", api::myCoupons);
        server.route("v.edu-pay.example/order/list", api::orderList);
        server.route("v.edu-pay.example/order/confirm", call -> api.confirm(call, false));
        server.route("v.edu-pay.example/order/create", call -> api.confirm(call, true));
        server.route("v.app.example/apishop", api::shop);
        server.route("v.app.example/apishop/img", call -> image(call.param("id")));
        server.route("v.app.example/apishop/item", api::item);
        server.route("v.app.example/apishop/exchange", api::exchange);
        server.route("v.app.example/apishop/address", api::address);
        server.route("v.app.example/apishop/records", api::records);
        server.route("v.app.example/apishop/mycredit", api::credit);
        Function<String, String> markPaid = id -> {
            synchronized (server.state) {
                Order order = api.orders.get(id);
                if (order != null && "wait".equals(order.status)) {
                    api.paid(order);
                }
                return order == null ? null : order.status;
            }
        };
        System.getProperties().put(MARK_PAID, markPaid);
    }

    /**
     * The profile the "mine" menu (satmenus, data.userinfo) hands to MineInfoActivity, from this
     * server's state: {avatar, uid, nickname, gender, aim, changnick, changeNicknameApi}.
     */
    static JsonObject userinfo(State.User user) {
        Account a = current.account(user);
        JsonObject o = new JsonObject();
        o.addProperty("avatar", "http://avatars.example/v/avatar/" + (user.id % 100) + "/" + user.id + "m.jpg");
        o.addProperty("uid", String.valueOf(user.id));
        o.addProperty("nickname", user.name);
        o.addProperty("gender", a.gender);
        o.addProperty("aim", a.aim);
        o.addProperty("changnick", 1);
        o.addProperty("changeNicknameApi", NICKNAME_API);
        return o;
    }

    // ---- profile, targets, feedback, notices

    private Reply avatar(Call call) {
        JsonObject o = new JsonObject();
        String image = call.param("image");
        String nonce = String.valueOf(call.param("nonce"));
        if (call.user == null || image == null || image.isEmpty() || !nonce.matches("\\d+")
                || !md5(call.user.id + image + nonce + AVATAR_SALT).equals(call.param("hash"))) {
            o.addProperty("code", "fail");
            return Reply.json(o);
        }
        Account a = account(call.user);
        byte[] picture;
        try {
            picture = Base64.getMimeDecoder().decode(image);
        } catch (IllegalArgumentException notBase64) {
            o.addProperty("code", "fail");
            return Reply.json(o);
        }
        if (a.avatar == null) {
            JsonObject task = coinRules.getAsJsonObject("tasks").getAsJsonObject("upavatar");
            coin(a, task.get("coin").getAsInt(), str(task, "action"));
        }
        a.avatar = picture;
        o.addProperty("code", "succ");
        return Reply.json(o);
    }

    /**
     * A user's uploaded avatar at the app's address for it; a placeholder for users without one and
     * for the chat's groups and rows.
     */
    private Reply avatarImage(Call call) throws IOException {
        Matcher path = Pattern.compile("/v/avatar/\\d+/(\\d+)m\\.jpg").matcher(call.path);
        State.User user = path.matches() ? state.byId(Integer.parseInt(path.group(1))) : null;
        byte[] picture = user == null ? null : account(user).avatar;
        return picture == null ? Images.png(0xB0, 0xBE, 0xC5) : new Reply(200, "image/jpeg", picture);
    }

    private Reply gender(Call call) {
        String gender = call.param("gender");
        if (call.user == null) {
            return Reply.json(StubServer.fail("请先登录"));
        }
        if (!"男".equals(gender) && !"女".equals(gender)) {
            return Reply.json(StubServer.fail("请选择性别"));
        }
        account(call.user).gender = gender;
        return Reply.json(StubServer.ok("修改成功"));
    }

    private Reply nickname(Call call) {
        String nickname = String.valueOf(call.param("nickname")).trim();
        if (call.user == null) {
            return Reply.json(StubServer.fail("请先登录"));
        }
        if (nickname.isEmpty() || "null".equals(nickname)) {
            return Reply.json(StubServer.fail("昵称不能为空"));
        }
        call.user.name = nickname;
        return Reply.json(StubServer.ok("昵称修改成功"));
    }

    /** The user's own targets first (the current one at the top), then the suggested ones. */
    private Reply targets(Call call) {
        List<String> list = new ArrayList<>();
        if (call.user != null) {
            list.addAll(account(call.user).targets);
        }
        for (JsonElement t : mine.getAsJsonArray("targets")) {
            if (!list.contains(t.getAsString())) {
                list.add(t.getAsString());
            }
        }
        JsonArray out = new JsonArray();
        for (int i = 0; i < list.size(); i++) {
            JsonObject o = new JsonObject();
            o.addProperty("content", list.get(i));
            o.addProperty("id", String.valueOf(i + 1));
            out.add(o);
        }
        return Reply.json(out);
    }

    private Reply setTarget(Call call) {
        String content = String.valueOf(call.param("content")).trim();
        if (call.user == null) {
            return Reply.json(StubServer.fail("请先登录"));
        }
        if (content.isEmpty() || "null".equals(content)) {
            return Reply.json(StubServer.fail("目标不能为空"));
        }
        Account a = account(call.user);
        a.aim = content;
        a.targets.remove(content);
        a.targets.add(0, content);
        return Reply.json(StubServer.ok("设置成功"));
    }

    private Reply feedback(Call call) {
        if (blank(call.param("content"))) {
            return Reply.json(StubServer.fail("内容不能为空"));
        }
        if (blank(call.param("email"))) {
            return Reply.json(StubServer.fail("您的QQ/手机/邮箱不能为空"));
        }
        JsonObject o = new JsonObject();
        o.addProperty("uid", call.user == null ? 0 : call.user.id);
        for (String key : new String[]{"content", "email", "model", "deviceid"}) {
            o.addProperty(key, call.param(key));
        }
        o.addProperty("ctime", now());
        feedback.add(o);
        StubServer.log("feedback #" + feedback.size() + ": " + o);
        return Reply.json(StubServer.ok("感谢您的反馈"));
    }

    /** The user's own notices and the system ones, newest first; "1" = unread, then read. */
    private Reply notices(Call call) {
        JsonObject out = new JsonObject();
        out.addProperty("uid", call.user == null ? "0" : String.valueOf(call.user.id));
        JsonArray data = new JsonArray();
        Account a = call.user == null ? new Account() : account(call.user);
        for (Map.Entry<String, JsonObject> e : noticeList(a).entrySet()) {
            JsonObject n = StubServer.copy(e.getValue()).getAsJsonObject();
            n.addProperty("status", a.readNotices.add(e.getKey()) ? "1" : "0");
            data.add(n);
        }
        out.add("data", data);
        return Reply.json(out);
    }

    /** The user's notices, newest first, then the system's, by the key that marks one read. */
    private Map<String, JsonObject> noticeList(Account a) {
        Map<String, JsonObject> all = new LinkedHashMap<>();
        for (int i = a.notices.size() - 1; i >= 0; i--) {
            all.put("u" + i, a.notices.get(i));
        }
        JsonArray system = mine.getAsJsonArray("notices");
        for (int i = system.size() - 1; i >= 0; i--) {
            all.put("s" + i, system.get(i).getAsJsonObject());
        }
        return all;
    }

    /** The chat list's system row for the user (null: logged out): the newest notice's title, the unread count. */
    static JsonObject noticeSummary(State.User user) {
        Account a = user == null ? new Account() : current.account(user);
        Map<String, JsonObject> all = current.noticeList(a);
        JsonObject o = new JsonObject();
        o.addProperty("latest", all.isEmpty() ? "" : str(all.values().iterator().next(), "title"));
        o.addProperty("unread", all.keySet().stream().filter(key -> !a.readNotices.contains(key)).count());
        return o;
    }

    /** The web pages the settings rows open. */
    private Reply page(Call call) {
        JsonObject page = mine.getAsJsonObject("pages").getAsJsonObject(String.valueOf(call.param("name")));
        if (page == null) {
            return Reply.notFound();
        }
        String html = "<html><head><meta charset=\"utf-8\"><title>" + str(page, "title") + "</title></head><body>"
                + str(page, "body") + "</body></html>";
        return new Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    // ---- wallet: balance, recharge, payment

    private Reply balance(Call call) {
        if (call.user == null) {
            return Reply.json(StubServer.fail("请先登录"));
        }
        JsonObject o = StubServer.ok("");
        o.addProperty("money", money(account(call.user).balance));
        return Reply.json(o);
    }

    /** The payment of a recharge: the user's waiting recharge of this amount, or a new one. */
    private Reply recharge(Call call) {
        if (call.user == null) {
            return Reply.json(StubServer.fail("请先登录"));
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(String.valueOf(call.param("amount")).trim());
        } catch (NumberFormatException e) {
            amount = BigDecimal.ZERO;
        }
        if (amount.signum() <= 0 || amount.scale() > 2) {
            return Reply.json(StubServer.fail("请输入正确的金额"));
        }
        Order order = null;
        for (Order o : orders.values()) {
            if (o.userId == call.user.id && o.product == null && "wait".equals(o.status) && o.price.compareTo(amount) == 0) {
                order = o;
            }
        }
        if (order == null) {
            order = newOrder(call.user, null, "余额充值", null, amount);
        }
        JsonObject payment = payment(call.user, order);
        payment.add("sdk", sdk(order));
        return Reply.json(withPayment(payment));
    }

    /** The payment of a waiting order: by balance when it covers the price, else by the sdk. */
    private Reply payInfo(Call call) {
        Order order = waitingOrder(call);
        if (order == null) {
            return Reply.json(StubServer.fail("订单不存在或已支付"));
        }
        JsonObject payment = payment(call.user, order);
        if (account(call.user).balance.compareTo(order.price) >= 0) {
            payment.addProperty("confirm_url", PAY + "/payment/balancepay?order_id=" + order.id);
        } else {
            payment.add("sdk", sdk(order));
        }
        return Reply.json(withPayment(payment));
    }

    private Reply balancePay(Call call) {
        Order order = waitingOrder(call);
        if (order == null || order.product == null) {
            return Reply.json(StubServer.fail("订单不存在或已支付"));
        }
        Account a = account(call.user);
        if (a.balance.compareTo(order.price) < 0) {
            return Reply.json(StubServer.fail("余额不足, 请先充值"));
        }
        a.balance = a.balance.subtract(order.price);
        paid(order);
        return Reply.json(StubServer.ok("支付成功"));
    }

    /** A WeChat prepay order for the app to hand to the WeChat app (none here: nothing is paid). */
    private Reply wechat(Call call) {
        Order order = waitingOrder(call);
        if (order == null) {
            return Reply.json(StubServer.fail("订单不存在或已支付"));
        }
        Map<String, String> req = new TreeMap<>();
        req.put("appid", WECHAT_APP_ID);
        req.put("partnerid", "1000000001");
        // The prepay id is made up here from the order id and a random hex number; in WeChat Pay
        // it is issued by WeChat's servers in answer to a unified-order request.
        req.put("prepayid", "wx" + order.id + Long.toHexString(random.nextLong()));
        req.put("noncestr", Long.toHexString(random.nextLong()));
        req.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        req.put("package", "Sign=WXPay");
        // The sorted fields are signed with MD5 and nothing else, whereas WeChat Pay's version-2
        // signature appends the merchant key ("&key=...") to this string before hashing.
        StringBuilder signed = new StringBuilder();
        for (Map.Entry<String, String> e : req.entrySet()) {
            signed.append(signed.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
        }
        JsonObject o = new JsonObject();
        req.forEach(o::addProperty);
        o.addProperty("sign", md5(signed.toString()).toUpperCase());
        return Reply.json(o);
    }

    /** The order string the Alipay SDK takes (its stand-in answers unpaid). */
    private Reply alipay(Call call) {
        Order order = waitingOrder(call);
        if (order == null) {
            return Reply.json(StubServer.fail("订单不存在或已支付"));
        }
        JsonObject o = StubServer.ok("");
        o.addProperty("r", "out_trade_no=\"" + order.id + "\"&subject=\"" + name(order) + "\"&total_fee=\""
                + money(order.price) + "\"&notify_url=\"" + PAY + "/payment/alipaynotify\"");
        return Reply.json(o);
    }

    // ---- coupons and orders

    private Reply myCoupons(Call call) {
        if (call.user == null) {
            return Reply.json(StubServer.fail("请先登录"));
        }
        JsonArray data = new JsonArray();
        for (JsonObject c : unusedCoupons(account(call.user))) {
            JsonObject o = new JsonObject();
            for (String key : new String[]{"discount", "unit", "product", "condition"}) {
                o.add(key, c.get(key));
            }
            o.addProperty("expiretime", "有效期至: " + str(c, "expire"));
            data.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("data", data);
        return Reply.json(out);
    }

    private Reply orderList(Call call) {
        if (call.user == null) {
            return Reply.json(StubServer.fail("请先登录"));
        }
        JsonArray data = new JsonArray();
        List<Order> newestFirst = new ArrayList<>(orders.values());
        java.util.Collections.reverse(newestFirst);
        for (Order order : newestFirst) {
            if (order.userId != call.user.id || order.product == null) {
                continue;
            }
            JsonObject o = new JsonObject();
            if ("wait".equals(order.status)) {
                o.addProperty("payurl", PAY + "/payment/confirm?order_id=" + order.id);
            }
            o.addProperty("detailurl", str(order.product, "detail"));
            o.addProperty("id", order.id);
            o.addProperty("price", money(order.price));
            o.addProperty("product_name", name(order));
            o.addProperty("product_type", str(order.product, "product_type"));
            o.addProperty("status", order.status);
            o.addProperty("status_text", "wait".equals(order.status) ? "待支付" : "已支付");
            o.addProperty("time", order.time);
            o.addProperty("timename", "创建时间");
            data.add(o);
        }
        JsonObject global = new JsonObject();
        for (String key : new String[]{"curr_page", "pages"}) {
            global.addProperty(key, "1");
        }
        global.addProperty("next", "0");
        global.addProperty("prev", "0");
        global.addProperty("rows", String.valueOf(data.size()));
        JsonObject out = StubServer.ok("");
        out.add("global", global);
        out.add("data", data);
        return Reply.json(out);
    }

    /**
     * The order form of a product (product, option, promotion_id + promotion_enname): the options,
     * the user's coupons and the price with the coupon when its condition is met. create = the
     * same, made an order to pay.
     */
    private Reply confirm(Call call, boolean create) {
        if (call.user == null) {
            return Reply.json(StubServer.fail("请先登录"));
        }
        JsonObject product = null;
        for (JsonElement p : products) {
            if (str(p, "id").equals(call.param("product"))) {
                product = p.getAsJsonObject();
            }
        }
        JsonArray options = product == null ? new JsonArray() : product.getAsJsonArray("options");
        int option = call.param("option") == null ? 0 : parseInt(call.param("option"));
        if (option < 0 || option >= options.size()) {
            return Reply.json(StubServer.fail("商品不存在"));
        }
        Account a = account(call.user);
        BigDecimal price = new BigDecimal(str(options.get(option), "price"));
        JsonObject coupon = null;
        for (JsonObject c : unusedCoupons(a)) {
            if (str(c, "id").equals(call.param("promotion_id"))
                    && (create || str(c, "enname").equals(call.param("promotion_enname")))
                    && price.compareTo(new BigDecimal(str(c, "min"))) >= 0) {
                coupon = c;
            }
        }
        if (coupon != null) {
            price = price.subtract(new BigDecimal(str(coupon, "discount"))).max(BigDecimal.ZERO);
        }
        String couponId = coupon == null ? "" : str(coupon, "id");
        if (create) {
            Order order = newOrder(call.user, product, str(options.get(option), "title"), couponId, price);
            JsonObject out = StubServer.ok("订单已创建");
            JsonObject r = new JsonObject();
            r.addProperty("payurl", PAY + "/payment/confirm?order_id=" + order.id);
            out.add("r", r);
            return Reply.json(out);
        }
        String base = PAY + "/order/confirm?product=" + str(product, "id") + "&option=";
        JsonArray sub = new JsonArray();
        for (int i = 0; i < options.size(); i++) {
            JsonObject o = StubServer.copy(options.get(i)).getAsJsonObject();
            o.addProperty("price", money(new BigDecimal(str(o, "price"))));
            o.addProperty("active", i == option ? "1" : "0");
            o.addProperty("url", base + i);
            sub.add(o);
        }
        JsonArray promotions = new JsonArray();
        for (JsonObject c : unusedCoupons(a)) {
            JsonObject o = StubServer.copy(c).getAsJsonObject();
            o.remove("min");
            promotions.add(o);
        }
        JsonObject out = StubServer.ok("");
        out.addProperty("price", money(price));
        out.addProperty("buyurl", PAY + "/order/create?product=" + str(product, "id") + "&option=" + option
                + "&promotion_id=" + couponId);
        out.addProperty("promotion_id", couponId);
        out.add("sub", sub);
        out.add("promotion_list", promotions);
        return Reply.json(out);
    }

    // ---- coin shop

    private Reply shop(Call call) {
        if (call.user == null) {
            return Reply.json(StubServer.fail("请先登录"));
        }
        JsonObject focus = StubServer.copy(items.getAsJsonObject("focus")).getAsJsonObject();
        focus.addProperty("img", SHOP + "/img?id=focus");
        JsonArray data = new JsonArray();
        for (JsonElement item : items.getAsJsonArray("items")) {
            JsonObject o = new JsonObject();
            o.addProperty("title", str(item, "title"));
            o.addProperty("coin", str(item, "coin"));
            o.addProperty("image", SHOP + "/img?id=" + str(item, "id"));
            o.addProperty("detailurl", SHOP + "/item?id=" + str(item, "id"));
            data.add(o);
        }
        JsonObject out = StubServer.ok("");
        out.add("focus", focus);
        out.add("data", data);
        out.addProperty("exchangeurl", SHOP + "/records");
        return Reply.json(out);
    }

    /** An item; buyurl is empty when it can't be exchanged, and mycoin then says why. */
    private Reply item(Call call) {
        JsonObject item = shopItem(call);
        if (call.user == null || item == null) {
            return Reply.json(StubServer.fail(call.user == null ? "请先登录" : "商品不存在"));
        }
        Account a = account(call.user);
        int left = stock.get(str(item, "id"));
        boolean enough = a.coins >= item.get("coin").getAsInt();
        JsonObject o = new JsonObject();
        o.addProperty("title", str(item, "title"));
        o.addProperty("image", SHOP + "/img?id=" + str(item, "id"));
        o.addProperty("coin", str(item, "coin"));
        o.addProperty("price", str(item, "price"));
        o.addProperty("stock", "库存 " + left);
        o.addProperty("describe", str(item, "describe"));
        o.addProperty("buyurl", left > 0 && enough ? SHOP + "/exchange?id=" + str(item, "id") : "");
        o.addProperty("mycoin", left == 0 ? "已兑完" : enough ? "我的贵学币: " + a.coins : "贵学币不足 (" + a.coins + ")");
        o.addProperty("express", str(item, "express"));
        o.addProperty("realname", a.realname);
        o.addProperty("mobile", a.mobile);
        o.addProperty("address", a.address);
        o.addProperty("userinfourl", SHOP + "/address");
        o.add("size", item.get("size"));
        return Reply.json(o);
    }

    private Reply exchange(Call call) {
        JsonObject item = shopItem(call);
        if (call.user == null || item == null) {
            return Reply.json(StubServer.fail(call.user == null ? "请先登录" : "商品不存在"));
        }
        Account a = account(call.user);
        String id = str(item, "id");
        int cost = item.get("coin").getAsInt();
        JsonArray sizes = item.getAsJsonArray("size");
        String size = String.valueOf(call.param("size")).trim();
        if (stock.get(id) <= 0) {
            return Reply.json(StubServer.fail("已兑完"));
        }
        if (a.coins < cost) {
            return Reply.json(StubServer.fail("贵学币不足"));
        }
        if (sizes.size() > 0 && !sizes.get(0).getAsJsonObject().getAsJsonArray("item").contains(new JsonPrimitive(size))) {
            return Reply.json(StubServer.fail("请选择" + str(sizes.get(0), "title")));
        }
        if ("1".equals(str(item, "express")) && (a.realname.isEmpty() || a.mobile.isEmpty() || a.address.isEmpty())) {
            return Reply.json(StubServer.fail("请填写收货地址"));
        }
        stock.put(id, stock.get(id) - 1);
        String name = str(item, "title") + (sizes.size() > 0 ? " (" + size + ")" : "");
        coin(a, -cost, "兑换" + name);
        JsonObject record = new JsonObject();
        record.addProperty("name", name);
        record.addProperty("ctime", now());
        record.addProperty("amt", String.valueOf(-cost));
        a.exchanges.add(0, record);
        notice(a, "兑换成功", "您已成功兑换" + name + ("1".equals(str(item, "express")) ? ", 将寄往 " + a.address : ""));
        return Reply.json(StubServer.ok("兑换成功"));
    }

    /** The delivery address the address form posts (realname, mobile, address). */
    private Reply address(Call call) {
        if (call.user == null) {
            return Reply.json(StubServer.fail("请先登录"));
        }
        String realname = String.valueOf(call.param("realname")).trim();
        String mobile = String.valueOf(call.param("mobile")).trim();
        String address = String.valueOf(call.param("address")).trim();
        if (blank(realname) || !mobile.matches("1\\d{10}") || blank(address)) {
            return Reply.json(StubServer.fail("请填写完整的收货信息"));
        }
        Account a = account(call.user);
        a.realname = realname;
        a.mobile = mobile;
        a.address = address;
        return Reply.json(StubServer.ok("收货地址已保存"));
    }

    private Reply records(Call call) {
        if (call.user == null) {
            return Reply.json(StubServer.fail("请先登录"));
        }
        Account a = account(call.user);
        JsonObject out = new JsonObject();
        out.addProperty("mycoin", String.valueOf(a.coins));
        JsonArray data = new JsonArray();
        a.exchanges.forEach(data::add);
        out.add("data", data);
        return Reply.json(out);
    }

    /** Coins, the tasks not done yet (a bind done since the account began pays out here), records, help. */
    private Reply credit(Call call) {
        if (call.user == null) {
            return Reply.json(StubServer.fail("请先登录"));
        }
        Account a = account(call.user);
        JsonObject tasks = coinRules.getAsJsonObject("tasks");
        if (!a.hadMobile && call.user.mobile != null && !a.bindRewarded) {
            a.bindRewarded = true;
            JsonObject bind = tasks.getAsJsonObject("bindmobile");
            coin(a, bind.get("coin").getAsInt(), str(bind, "action"));
        }
        JsonArray task = new JsonArray();
        for (String type : new String[]{"bindmobile", "upavatar"}) {
            if ("bindmobile".equals(type) ? call.user.mobile == null : a.avatar == null) {
                JsonObject t = new JsonObject();
                t.addProperty("type", type);
                t.addProperty("content", str(tasks.get(type), "content"));
                t.addProperty("btntxt", str(tasks.get(type), "btntxt"));
                task.add(t);
            }
        }
        JsonObject out = StubServer.ok("");
        out.addProperty("money", String.valueOf(a.coins));
        out.addProperty("uid", String.valueOf(call.user.id));
        out.addProperty("message", str(coinRules, "message"));
        out.add("task", task);
        JsonArray record = new JsonArray();
        a.coinRecords.forEach(record::add);
        out.add("record", record);
        out.add("help", coinRules.get("help"));
        return Reply.json(out);
    }

    // ---- state helpers

    /** A user's coins (贵学币), which the live room's tips and check-in use too. */
    static int coins(State.User user) {
        return current.account(user).coins;
    }

    static void coins(State.User user, int amt, String action) {
        current.coin(current.account(user), amt, action);
    }

    private Account account(State.User user) {
        return accounts.computeIfAbsent(user.id, id -> {
            Account a = new Account();
            a.hadMobile = user.mobile != null;
            JsonObject signup = coinRules.getAsJsonObject("signup");
            coin(a, signup.get("coin").getAsInt(), str(signup, "action"));
            return a;
        });
    }

    private void coin(Account a, int amt, String action) {
        a.coins += amt;
        JsonObject r = new JsonObject();
        r.addProperty("ctime", now());
        r.addProperty("amt", String.valueOf(amt));
        r.addProperty("action", action);
        a.coinRecords.add(0, r);
    }

    private void notice(Account a, String title, String content) {
        JsonObject n = new JsonObject();
        n.addProperty("title", title);
        n.addProperty("content", content);
        n.addProperty("ctime", now());
        a.notices.add(n);
    }

    private List<JsonObject> unusedCoupons(Account a) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement c : coupons) {
            if (!a.usedCoupons.contains(str(c, "id"))) {
                list.add(c.getAsJsonObject());
            }
        }
        return list;
    }

    private Order newOrder(State.User user, JsonObject product, String option, String couponId, BigDecimal price) {
        Order order = new Order();
        order.id = String.valueOf(nextOrder++);
        order.userId = user.id;
        order.product = product;
        order.option = option;
        order.couponId = couponId;
        order.price = price;
        order.time = now();
        orders.put(order.id, order);
        return order;
    }

    /** The order named by order_id, if it is the caller's and still waiting for payment. */
    private Order waitingOrder(Call call) {
        Order order = orders.get(call.param("order_id"));
        return call.user == null || order == null || order.userId != call.user.id || !"wait".equals(order.status) ? null : order;
    }

    /** A payment arrived: a recharge fills the balance, an order uses up its coupon. */
    private void paid(Order order) {
        Account a = accounts.get(order.userId);
        order.status = "succ";
        if (order.product == null) {
            a.balance = a.balance.add(order.price);
        } else {
            state.byId(order.userId).owned.add(str(order.product, "id"));
            if (order.couponId != null && !order.couponId.isEmpty()) {
                a.usedCoupons.add(order.couponId);
            }
        }
        notice(a, "支付成功", "订单" + order.id + " (" + name(order) + ") 已支付 " + money(order.price) + "元");
        StubServer.log("order " + order.id + " paid");
    }

    private JsonObject payment(State.User user, Order order) {
        JsonObject p = new JsonObject();
        p.addProperty("balance", money(account(user).balance));
        p.addProperty("order_amt", money(order.price));
        p.addProperty("order_id", order.id);
        p.addProperty("amount", money(order.price));
        return p;
    }

    private static JsonObject withPayment(JsonObject payment) {
        JsonObject out = StubServer.ok("");
        out.add("payment", payment);
        return out;
    }

    private static JsonArray sdk(Order order) {
        JsonArray sdk = new JsonArray();
        String[][] methods = {{"weixinpay", "微信支付", "/payment/wxpay"}, {"alipay", "支付宝支付", "/payment/alipay"},
                {"web", "网银支付", "/payment/web"}};
        for (String[] m : methods) {
            JsonObject o = new JsonObject();
            o.addProperty("icon", PAY + "/payment/icon?method=" + m[0]);
            o.addProperty("name", m[1]);
            o.addProperty("method", m[0]);
            o.addProperty("url", PAY + m[2] + "?order_id=" + order.id);
            sdk.add(o);
        }
        return sdk;
    }

    private static String name(Order order) {
        return order.product == null ? order.option : str(order.product, "name") + " " + order.option;
    }

    private JsonObject shopItem(Call call) {
        for (JsonElement item : items.getAsJsonArray("items")) {
            if (str(item, "id").equals(call.param("id"))) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    /** The placeholder pictures: shop items, the banner, the pay method icons. */
    private static Reply image(String id) throws java.io.IOException {
        int rgb = Math.abs(String.valueOf(id).hashCode()) & 0xFFFFFF;
        return Images.png(rgb >> 16, (rgb >> 8) & 0xFF, rgb & 0xFF);
    }

    private static String str(JsonElement o, String key) {
        JsonElement e = o.getAsJsonObject().get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String money(BigDecimal m) {
        return m.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    private static String md5(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
