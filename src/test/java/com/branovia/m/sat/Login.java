package com.branovia.m.sat;

import static org.junit.Assert.assertTrue;

import com.branovia.m.sat.api.interaction.ApiInteractor;
import com.branovia.m.sat.api.net.BaseSubscribe;
import com.branovia.m.sat.ui.main.activity.LogInActivity;
import com.branovia.m.sat.util.cookie.CookieUtil;

import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

import stubhost.Host;
import stubserver.State;

/**
 * Logging a user in, as the tests need it: by SMS code on the login screen, or, before any
 * screen, through the app's own client (which keeps the server's cookie as the app does). The
 * code comes from the server's SMS log.
 */
public final class Login {
    private Login() {
    }

    /** A mobile number no test has used (a new user). */
    public static String freshMobile() {
        return String.format("13%09d", ThreadLocalRandom.current().nextInt(1000000000));
    }

    /** SMS login on the login screen (a new number registers); the screen closes itself. */
    public static void bySms(LogInActivity login, String mobile) {
        login.findViewById(R.id.LL_msg_login).performClick();
        ((android.widget.EditText) login.findViewById(R.id.msg_et_phone)).setText(mobile);
        login.findViewById(R.id.msg_bt_code).performClick();
        assertTrue(Host.waitFor(() -> State.smsCodes().containsKey(mobile), 5000));
        ((android.widget.EditText) login.findViewById(R.id.msg_et_identify)).setText(State.smsCodes().get(mobile));
        login.findViewById(R.id.Bt_msg_login).performClick();
        assertTrue(Host.waitFor(login::isFinishing, 5000));
    }

    /** A new user, logged in through the app's own client before any screen; its mobile number. */
    public static String newUser() {
        Host.newProcess();
        ApiInteractor api = App.get(RuntimeEnvironment.getApplication()).component().getApiInteractor();
        String mobile = freshMobile();
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("k", "k");
        api.getMsgMobile(params, quiet());
        assertTrue(Host.waitFor(() -> State.smsCodes().containsKey(mobile), 5000));
        params.put("captcha", State.smsCodes().get(mobile));
        api.getMobileLogin(params, quiet());
        assertTrue(Host.waitFor(() -> new CookieUtil(RuntimeEnvironment.getApplication()).isLogIn(), 5000));
        return mobile;
    }

    private static BaseSubscribe<String> quiet() {
        return new BaseSubscribe<String>() {
            @Override
            public void onSuccess(String s) {
            }
        };
    }
}
