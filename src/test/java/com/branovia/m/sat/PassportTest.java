/*
 * Drives the account screens against the stub server's passport host and checks what each leaves
 * behind: the cookie string in the "cookie" shared preference, CookieUtil's reading of it, toasts
 * and the next started screen. Screens are opened as the app opens them, mostly through
 * JPushConstant.startIntent routes, filled with type and tapped with click or toastOf, which wait
 * for the debounced answer. A second client, post over HttpURLConnection, creates accounts and
 * checks passwords straight against the server, so results are confirmed apart from the screens.
 * SMS codes are read from the server's State.smsCodes log.
 */
package com.branovia.m.sat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.branovia.m.sat.constant.shopping.BindAccountAty;
import com.branovia.m.sat.ui.main.activity.CommonWebActivity;
import com.branovia.m.sat.ui.main.activity.LogInActivity;
import com.branovia.m.sat.ui.main.activity.RecommendActivity;
import com.branovia.m.sat.ui.main.activity.RegisterActivity;
import com.branovia.m.sat.ui.main.activity.ResetPassActivity;
import com.branovia.m.sat.util.constant.JPushConstant;
import com.branovia.m.sat.util.constant.StringUtil;
import com.branovia.m.sat.util.cookie.CookieUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Scanner;

import stubhost.Host;
import stubserver.State;

/** The account screens (login, SMS login, register, password reset and set, bind phone) against the server. */
@RunWith(RobolectricTestRunner.class)
public class PassportTest {
    private static final String PASSPORT = "https://passport.app.example";
    private static final Random RANDOM = new Random();

    @BeforeClass
    public static void server() {
        Host.server();
    }

    /**
     * The seeded account satstudent with password 123456 logs in; the stored cookie's U part
     * carries its id 1.
     */
    @Test
    public void passwordLoginStoresTheLoginCookie() {
        LogInActivity login = openLogin();
        type(login, R.id.common_et, "satstudent");
        type(login, R.id.common_et_identify, "123456");
        click(login, R.id.Bt_common_login, login::isFinishing);

        // Only name=value pairs are stored: U holds ID, UN and a trailing &, E a word-character
        // token, each ended by ";".
        assertTrue(cookie().matches("U=ID=1&UN=satstudent&;E=\\w+;"));
        assertTrue(new CookieUtil(app()).isLogIn());
        assertEquals("satstudent", new CookieUtil(app()).getUserName());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStoresNothing() {
        LogInActivity login = openLogin();
        type(login, R.id.common_et, "satstudent");
        type(login, R.id.common_et_identify, "654321");

        assertEquals("用户名或密码错误", toastOf(login, R.id.Bt_common_login));
        assertFalse(login.isFinishing());
        // An empty string is the default when nothing was stored.
        assertEquals("", cookie());
    }

    @Test
    public void smsLoginWithTheCodeSent() {
        String mobile = freshMobile();
        LogInActivity login = openLogin();
        login.findViewById(R.id.LL_msg_login).performClick();
        type(login, R.id.msg_et_phone, mobile);
        // The code appears in the server's SMS log once the send request has been handled.
        click(login, R.id.msg_bt_code, () -> State.smsCodes().containsKey(mobile));
        type(login, R.id.msg_et_identify, State.smsCodes().get(mobile));
        click(login, R.id.Bt_msg_login, login::isFinishing);

        assertTrue(cookie().startsWith("U=ID="));
        assertTrue(cookie().contains("&UN=" + mobile + "&;E="));
        assertTrue(new CookieUtil(app()).isLogIn());
    }

    @Test
    public void smsLoginRefusesBadNumbersAndCodes() {
        String mobile = freshMobile();
        LogInActivity login = openLogin();
        login.findViewById(R.id.LL_msg_login).performClick();
        // A 7-digit number is refused with the toast shown, and login is refused too while the
        // code is blank.
        type(login, R.id.msg_et_phone, "1234567");
        assertEquals("手机号码不能为空", toastOf(login, R.id.msg_bt_code));
        assertEquals("手机号或验证码为空", toastOf(login, R.id.Bt_msg_login));

        type(login, R.id.msg_et_phone, mobile);
        // A valid new number gets "验证码已发送" (code sent), but login still refuses while the code
        // field is blank.
        assertEquals("验证码已发送", toastOf(login, R.id.msg_bt_code));
        assertEquals("手机号或验证码为空", toastOf(login, R.id.Bt_msg_login));
        // Picks a code sure to differ from the real one: 000000, or 000001 when the real code
        // happens to be 000000.
        type(login, R.id.msg_et_identify, State.smsCodes().get(mobile).equals("000000") ? "000001" : "000000");
        assertEquals("验证码错误", toastOf(login, R.id.Bt_msg_login));

        assertFalse(login.isFinishing());
        assertEquals("", cookie());
    }

    @Test
    public void registerFromTheLoginScreen() {
        String mobile = freshMobile();
        LogInActivity login = openLogin();
        login.findViewById(R.id.generalaty_right).performClick();
        RegisterActivity register = Host.next(login);
        type(register, R.id.registeraty_layout_et_phone, mobile);
        click(register, R.id.registeraty_layout_bt_identify, () -> State.smsCodes().containsKey(mobile));
        type(register, R.id.registeraty_layout_et_identify, State.smsCodes().get(mobile));
        click(register, R.id.registeraty_layout_bt_register, register::isFinishing);

        // After registering, the register screen finishes and starts the home.
        assertEquals(RecommendActivity.class.getName(), Host.peekNext(register).getComponent().getClassName());
        assertTrue(cookie().contains("&UN=" + mobile + "&;E="));
        String id = new CookieUtil(app()).getId();
        // Id 1 belongs to the seeded satstudent account, so a new account's id is above 1.
        assertTrue(Integer.parseInt(id) > 1);
        // the account stays: a later login with the number is the same user
        assertTrue(newLogin(mobile).contains("U=ID=" + id + "&"));
    }

    @Test
    public void registerAgreementOpensTheWebPage() {
        LogInActivity login = openLogin();
        login.findViewById(R.id.generalaty_right).performClick();
        RegisterActivity register = Host.next(login);
        register.findViewById(R.id.registeraty_layout_tv_agreement).performClick();

        Activity web = Host.next(register);
        assertTrue(web instanceof CommonWebActivity);
        assertEquals("示例用户协议", text(web, R.id.generalaty_middle));
    }

    @Test
    public void routeOneOpensTheRegisterForm() {
        String mobile = freshMobile();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // Route "1" opens the register screen, shown by its title matching the register string.
        JPushConstant.startIntent(from, "1");
        RegisterActivity register = Host.next(from);
        assertEquals(app().getString(R.string.registeraty_tv_login), text(register, R.id.generalaty_middle));
        type(register, R.id.registeraty_layout_et_phone, mobile);
        // Only the send step is checked: the code reaching the server log shows the form is
        // working.
        click(register, R.id.registeraty_layout_bt_identify, () -> State.smsCodes().containsKey(mobile));
    }

    @Test
    public void forgotPasswordSetsANewOne() {
        String mobile = freshMobile();
        // The account is created through the second client with password oldpass before the screen
        // flow begins.
        newUser(mobile, "oldpass");
        LogInActivity login = openLogin();
        login.findViewById(R.id.LoginActivity_tv_forget).performClick();
        RegisterActivity register = Host.next(login);
        type(register, R.id.registeraty_layout_et_phone, mobile);
        click(register, R.id.registeraty_layout_bt_identify, () -> State.smsCodes().containsKey(mobile));
        type(register, R.id.registeraty_layout_et_identify, State.smsCodes().get(mobile));
        // Here the button leads on to ResetPassActivity instead of finishing, so waitNext takes
        // the next screen instead of click waiting on a condition.
        register.findViewById(R.id.registeraty_layout_bt_register).performClick();
        ResetPassActivity reset = waitNext(register);
        type(reset, R.id.setpasswordaty_et_setpassword, "newpass");
        click(reset, R.id.setpasswordaty_layout_bt_next, reset::isFinishing);

        assertEquals("密码已重置", ShadowToast.getTextOfLatestToast());
        // Checked straight against the server: the new password works and the old one no longer
        // does.
        assertTrue(login(mobile, "newpass"));
        assertFalse(login(mobile, "oldpass"));
    }

    @Test
    public void passwordResetRefusesUnknownNumbersAndWrongCodes() {
        String unknown = freshMobile();
        LogInActivity login = openLogin();
        login.findViewById(R.id.LoginActivity_tv_forget).performClick();
        RegisterActivity register = Host.next(login);
        type(register, R.id.registeraty_layout_et_phone, unknown);
        // An unknown number is refused before any code is sent, so nothing reaches the SMS log.
        assertEquals("该手机号未注册", toastOf(register, R.id.registeraty_layout_bt_identify));
        assertFalse(State.smsCodes().containsKey(unknown));

        String mobile = freshMobile();
        newUser(mobile, "oldpass");
        // Starts the reset screen directly with the extras the flow passes; tag false selects the
        // reset branch.
        Intent intent = new Intent(app(), ResetPassActivity.class)
                .putExtra("captcode", "000000").putExtra("mobile", mobile).putExtra("tag", false);
        ResetPassActivity reset = Host.start(intent);
        type(reset, R.id.setpasswordaty_et_setpassword, "newpass");

        assertEquals("验证码错误", toastOf(reset, R.id.setpasswordaty_layout_bt_next));
        assertFalse(reset.isFinishing());
        assertTrue(login(mobile, "oldpass"));
    }

    @Test
    public void setPasswordBranchSetsTheLoggedInUsersPassword() {
        // tag true selects the set-password branch, which needs a login: with no cookie stored it
        // toasts "请先登录" (please log in first) and stays open.
        ResetPassActivity refused = Host.start(new Intent(app(), ResetPassActivity.class).putExtra("tag", true));
        type(refused, R.id.setpasswordaty_et_setpassword, "firstpass");
        click(refused, R.id.setpasswordaty_layout_bt_next, () -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(refused.isFinishing()); // no login yet: the screen stays

        String mobile = freshMobile();
        String cookie = newLogin(mobile);
        // Writes the cookie into the preference the app reads, logging the app in as that number
        // without the login screen; commit writes it before returning.
        app().getSharedPreferences("cookie", Context.MODE_PRIVATE).edit().putString("cookie", cookie).commit();
        ResetPassActivity reset = Host.start(new Intent(app(), ResetPassActivity.class).putExtra("tag", true));
        type(reset, R.id.setpasswordaty_et_setpassword, "firstpass");
        click(reset, R.id.setpasswordaty_layout_bt_next, reset::isFinishing);

        assertEquals("密码设置成功", ShadowToast.getTextOfLatestToast());
        // On success the screen finishes and starts the home.
        assertEquals(RecommendActivity.class.getName(), Host.peekNext(reset).getComponent().getClassName());
        assertTrue(login(mobile, "firstpass"));
    }

    @Test
    public void bindPhoneKeepsTheNewNumber() {
        String mobile = freshMobile();
        String bound = freshMobile();
        String cookie = newUser(mobile, "bindpass");
        app().getSharedPreferences("cookie", Context.MODE_PRIVATE).edit().putString("cookie", cookie).commit();
        BindAccountAty bind = Host.start(new Intent(app(), BindAccountAty.class).putExtra(BindAccountAty.TITLE, "绑定手机"));
        assertEquals("绑定手机", text(bind, R.id.generalaty_middle));
        type(bind, R.id.bindaccountaty_layout_et_phone, bound);
        click(bind, R.id.bindaccountaty_layout_bt_identify, () -> State.smsCodes().containsKey(bound));
        type(bind, R.id.bindaccountaty_layout_et_identify, State.smsCodes().get(bound));
        click(bind, R.id.bindaccountaty_layout_bt_bind, bind::isFinishing);

        // 123 is the result code the bind screen sets on success.
        assertEquals(123, shadowOf(bind).getResultCode());
        // The new number logs in with the account's existing password, so the binding moved the
        // account.
        assertTrue(login(bound, "bindpass"));
    }

    @Test
    public void bindPhoneNeedsALogin() {
        // With no cookie stored, the bind screen finishes at once and starts the login screen.
        BindAccountAty bind = Host.start(new Intent(app(), BindAccountAty.class).putExtra(BindAccountAty.TITLE, "绑定手机"));
        assertTrue(bind.isFinishing());
        assertEquals(LogInActivity.class.getName(), Host.peekNext(bind).getComponent().getClassName());
    }

    @Test
    public void qqSignInLogsTheDevicesAccountInAsOneUser() {
        LogInActivity login = openLogin();
        // QQ sign-in needs no typing; a second sign-in on the same device must give the same id,
        // so it is one account.
        click(login, R.id.IV_QQ, login::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        String id = new CookieUtil(app()).getId();
        assertTrue(Integer.parseInt(id) > 1);

        LogInActivity again = openLogin();
        click(again, R.id.IV_QQ, again::isFinishing);
        assertEquals(id, new CookieUtil(app()).getId());
    }

    // --- the screens, as the app reaches them

    /** The login screen, as any screen that needs a login opens it (route "4025"). */
    private static LogInActivity openLogin() {
        // A plain activity serves as the starting point so Host.next can take the screen the route
        // starts.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        JPushConstant.startIntent(from, "4025");
        return Host.next(from);
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Taps a button (they answer 300 ms later, debounced) and runs the screen until the condition holds. */
    private static void click(Activity screen, int id, java.util.function.BooleanSupplier until) {
        screen.findViewById(id).performClick();
        assertTrue(Host.waitFor(until, 10000));
    }

    /** Taps a button and answers the toast it leads to. */
    private static String toastOf(Activity screen, int id) {
        // Counting toasts before the tap makes the wait end only on a new toast, not on one left
        // from an earlier step.
        int shown = ShadowToast.shownToastCount();
        click(screen, id, () -> ShadowToast.shownToastCount() > shown);
        return ShadowToast.getTextOfLatestToast();
    }

    private static <T extends Activity> T waitNext(Activity from) {
        // Waits up to 10 s for a started screen before taking it, since some taps start one only
        // after a server answer.
        assertTrue(Host.waitFor(() -> Host.peekNext(from) != null, 10000));
        return Host.next(from);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private static String cookie() {
        return app().getSharedPreferences("cookie", Context.MODE_PRIVATE).getString("cookie", "");
    }

    private static String freshMobile() {
        // "13", one digit from 5 to 9, then eight zero-padded digits: 11 digits, e.g. 13 + 7 +
        // 00012345 gives 13700012345.
        return "13" + (5 + RANDOM.nextInt(5)) + String.format("%08d", RANDOM.nextInt(100000000));
    }

    // --- a second client of the server, for the accounts the tests start from and check with

    /** Signs a number in by SMS (a new number registers); returns the login cookie as the app keeps it. */
    private static String newLogin(String mobile) {
        // The code is sent first so the server log holds it for fastloginreg; the first line of
        // the answer is the cookie part.
        post("/mobile/sendOnlyMobile", "mobile=" + mobile + "&k=k", null);
        return post("/mobile/fastloginreg", "mobile=" + mobile + "&captcha=" + State.smsCodes().get(mobile), null)
                .split("\n")[0];
    }

    /** A new account with the number and the password; returns its login cookie. */
    private static String newUser(String mobile, String password) {
        String cookie = newLogin(mobile);
        // The password is hashed with the app's StringUtil.getMD5Str before posting, as the login
        // check below hashes it too.
        post("/mobile/clientSetPassword", "password=" + StringUtil.getMD5Str(password), cookie);
        return cookie;
    }

    private static boolean login(String username, String password) {
        // Success is judged by the body containing the quoted word succ.
        return post("/login/login", "username=" + username + "&password=" + StringUtil.getMD5Str(password), null)
                .contains("\"succ\"");
    }

    /** POSTs a form to the passport host; answers the cookies it set ("U=...;E=...;"), a newline, the body. */
    private static String post(String path, String form, String cookie) {
        try {
            // setDoOutput makes the request a POST with the form as its body.
            HttpURLConnection connection = (HttpURLConnection) new URL(PASSPORT + path).openConnection();
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            if (cookie != null) {
                connection.setRequestProperty("Cookie", cookie);
            }
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            StringBuilder cookies = new StringBuilder();
            // Header names may differ in case, hence equalsIgnoreCase, which also skips the status
            // line's null key.
            for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                if ("Set-Cookie".equalsIgnoreCase(header.getKey())) {
                    for (String value : header.getValue()) {
                        // Keeps only each cookie's name=value, dropping attributes such as Path,
                        // and ends each with ";".
                        cookies.append(value.split(";")[0]).append(';');
                    }
                }
            }
            try (InputStream in = connection.getInputStream(); Scanner body = new Scanner(in, "UTF-8")) {
                // The \A delimiter reads the whole body as one token; an empty body would make
                // next throw NoSuchElementException.
                return cookies + "\n" + body.useDelimiter("\\A").next();
            }
        } catch (IOException e) {
            // I/O failures, including an error status that makes getInputStream throw, become
            // AssertionError so the test fails at the call.
            throw new AssertionError(e);
        }
    }
}
