/*
 * Replacement of the app's back end: accounts (password, SMS, QQ and Weibo login, register,
 * password reset, set password, bind a phone), the user agreement and the splash picture. The SMS gateway is a device: codes are
 * written to the log and kept in State.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import stubserver.StubServer.Reply;

final class PassportApi {
    private PassportApi() {
    }

    static void register(StubServer server) {
        State state = server.state;
        server.route("/login/login", call -> {
            State.User user = state.byName(call.param("username"));
            JsonObject o = new JsonObject();
            if (user == null || user.passwordMd5 == null || !user.passwordMd5.equals(call.param("password"))) {
                o.addProperty("code", "fail");
                o.addProperty("msg", "用户名或密码错误");
                return Reply.json(o);
            }
            o.addProperty("code", "succ");
            o.addProperty("msg", "登录成功");
            return withLogin(Reply.json(o), state.login(user));
        });
        // QQ (type 19) and Weibo (21) sign-in: the account of that type and id, made with no phone
        // number on its first sign-in
        Map<String, State.User> connected = new HashMap<>();
        server.route("passport.edu-app.example/mobile/oauthlogin", call -> {
            String type = call.param("type");
            String connectId = call.param("connectid");
            if (!("19".equals(type) || "21".equals(type)) || isEmpty(connectId) || isEmpty(call.param("token"))) {
                return Reply.json(StubServer.fail("登录失败"));
            }
            State.User user = connected.computeIfAbsent(type + ":" + connectId,
                    account -> state.addUser(null, "用户" + (state.users.size() + 1), null));
            JsonObject r = new JsonObject();
            r.addProperty("uid", user.id);
            JsonObject o = new JsonObject();
            o.add("r", r);
            return withLogin(Reply.json(o), state.login(user));
        });
        // The registration and login SMS, and the bind-phone SMS of the shop's passport host.
        StubServer.Route sendCode = call -> {
            String mobile = call.param("mobile");
            if (!validMobile(mobile) || isEmpty(call.param("k"))) {
                return Reply.json(StubServer.fail("手机号码格式不正确"));
            }
            state.sendSms(mobile);
            return Reply.json(StubServer.ok("验证码已发送"));
        };
        server.route("/mobile/sendOnlyMobile", sendCode);
        server.route("passport.shop.example/mobile/send/", sendCode);
        server.route("/mobile/fastloginreg", call -> {
            String mobile = call.param("mobile");
            if (!state.checkSms(mobile, call.param("captcha"))) {
                return Reply.json(StubServer.fail("验证码错误"));
            }
            State.User user = state.byMobile(mobile);
            if (user == null) {
                user = state.addUser(mobile, mobile, null);
            }
            return withLogin(Reply.json(StubServer.ok("登录成功")), state.login(user));
        });
        server.route("/retrieve/sendsms", call -> {
            String mobile = call.param("mobile");
            if (state.byMobile(mobile) == null) {
                return Reply.json(StubServer.fail("该手机号未注册"));
            }
            state.sendSms(mobile);
            return Reply.json(StubServer.ok("验证码已发送"));
        });
        server.route("/retrieve/doResetByMobile", call -> {
            String mobile = call.param("mobile");
            State.User user = state.byMobile(mobile);
            if (user == null || !state.checkSms(mobile, call.param("chptcode"))) {
                return Reply.json(StubServer.fail("验证码错误"));
            }
            user.passwordMd5 = call.param("password");
            return Reply.json(StubServer.ok("密码已重置"));
        });
        server.route("/mobile/clientSetPassword", call -> {
            if (call.user == null) {
                return Reply.json(StubServer.fail("请先登录"));
            }
            call.user.passwordMd5 = call.param("password");
            return Reply.json(StubServer.ok("密码设置成功"));
        });
        server.route("passport.shop.example/mobile/verify", call -> {
            String mobile = call.param("mobile");
            if (call.user == null) {
                return Reply.json(StubServer.fail("请先登录"));
            }
            if (state.byMobile(mobile) != null) {
                return Reply.json(StubServer.fail("该手机号已绑定其他账号"));
            }
            if (!state.checkSms(mobile, call.param("captcha"))) {
                return Reply.json(StubServer.fail("验证码错误"));
            }
            call.user.mobile = mobile;
            return Reply.json(StubServer.ok("绑定成功"));
        });
        server.route("wwww.app.example/help/mobile/agreement.html", call -> new Reply(200, "text/html; charset=utf-8",
                ("<html><body><h3>用户协议</h3><p>注册即表示你同意按本协议使用本应用的学习服务，"
                        + "并妥善保管自己的账号和密码。</p></body></html>").getBytes(StandardCharsets.UTF_8)));
        server.route("/api/sat/satloading", call -> {
            JsonObject o = StubServer.ok("");
            o.addProperty("img1", "https://app.example/img/splash.png");
            o.addProperty("img2", "https://app.example/img/splash.png");
            return Reply.json(o);
        });
        server.route("/img/splash.png", call -> Images.png(0xFF, 0x7A, 0x2E));
    }

    private static Reply withLogin(Reply reply, String[] cookies) {
        for (String cookie : cookies) {
            reply.header("Set-Cookie", cookie);
        }
        return reply;
    }

    private static boolean validMobile(String mobile) {
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
