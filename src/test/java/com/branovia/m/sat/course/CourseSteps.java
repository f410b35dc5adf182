package com.branovia.m.sat.course;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.branovia.m.sat.Login;
import com.branovia.m.sat.ui.main.activity.LogInActivity;
import com.branovia.m.sat.util.constant.JPushConstant;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BiConsumer;

import stubhost.Host;
import stubserver.State;

/**
 * Steps the course tests share: reaching a screen by its route, logging in by SMS code through
 * the login screen, and what only test code may do on the server (mark a payment paid).
 */
final class CourseSteps {
    static final String BASE = "https://api-host.example/api/sat/";

    private CourseSteps() {
    }

    /** Opens the screen a server product_type names, as the home screen does. */
    static <T extends Activity> T open(String productType, String url) {
        return Host.start(route(productType, url));
    }

    /** The Intent the home screen sends for a server product_type and its url. */
    static Intent route(String productType, String url) {
        Activity home = Robolectric.setupActivity(Activity.class);
        JPushConstant.startIntent(home, productType, "url", url);
        return shadowOf(home).getNextStartedActivity();
    }

    /** The device is on Wi-Fi, as the screen sees it (Robolectric's starts on mobile data). */
    static void onWifi(Context screen) {
        ConnectivityManager cm = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** Logs in (a new account on first use) with an SMS code, through the login screen. */
    static void login(String mobile) {
        login(Host.start(LogInActivity.class), mobile);
    }

    /** Logs in on a login screen a course screen opened. */
    static void login(LogInActivity login, String mobile) {
        Login.bySms(login, mobile);
    }

    /** Marks a payment for a product ("course-1", "live-1" ...) paid, as only test code may. */
    @SuppressWarnings("unchecked")
    static void paid(String mobile, String product) {
        ((BiConsumer<String, String>) System.getProperties().get("stubserver.course.paid")).accept(mobile, product);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static String classOf(Intent intent) {
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }
}
