package com.branovia.m.sat.study;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.branovia.m.sat.Login;
import com.branovia.m.sat.R;
import com.branovia.m.sat.ui.main.activity.KeyWordActivity;
import com.branovia.m.sat.ui.main.activity.LessonActivity;
import com.branovia.m.sat.ui.main.activity.RecommendActivity;
import com.branovia.m.sat.ui.main.activity.SetStudyTimeActivity;
import com.branovia.m.sat.util.constant.JPushConstant;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubhost.Host;

/** What the study tests do as a user: open a screen from the home, log in, read and tap. */
final class Steps {
    static final String STUDY_TIME = "https://api-host.example/api/sat/studytime";
    static final String LEVEL_TEST = "https://api-host.example/api/sat/leveltest";
    static final String MY_STUDY = "https://api-host.example/api/sat/mystudy";
    static final String REPORT = "https://api-host.example/api/sat/studyreport";
    static final String GIFT_PACK = "https://api-host.example/api/sat/novicepack";
    static final String ONLINE = "https://api-host.example/api/sat/onlinecourse";

    private Steps() {
    }

    /** The home routes a server product_type with its url, as it does for its lists. */
    static <T extends Activity> T route(String productType, String url) {
        Activity home = Host.start(RecommendActivity.class);
        JPushConstant.startIntent(home, productType, "url", url);
        return Host.next(home);
    }

    /** The login screen `from` opened: SMS login of a new number (a new user). */
    static void logIn(Activity from) {
        Login.bySms(Host.next(from), Login.freshMobile());
    }

    /** Logs out as the app's settings do: the kept login cookie goes. */
    static void logOut() {
        RuntimeEnvironment.getApplication().getSharedPreferences("cookie", Context.MODE_PRIVATE).edit().clear().commit();
    }

    /** A new user, logged in where the study time asks for it. */
    static void newUser() {
        logIn(route("4006", STUDY_TIME));
    }

    /** The study time screen with its data, from the home. */
    static SetStudyTimeActivity studyTime() {
        SetStudyTimeActivity time = route("4006", STUDY_TIME);
        assertTrue(Host.waitFor(() -> text(time, R.id.txt_num).length() > 0, 5000));
        return time;
    }

    /** Study time, "go": the key words with their rows. */
    static KeyWordActivity keyWords() {
        SetStudyTimeActivity time = studyTime();
        time.findViewById(R.id.BtnGo).performClick();
        KeyWordActivity words = Host.next(time);
        rows(words, R.id.Content, 5);
        return words;
    }

    /** Key words, "go": the lesson. */
    static LessonActivity lesson() {
        KeyWordActivity words = keyWords();
        words.findViewById(R.id.BtnGo).performClick();
        return Host.next(words);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** Waits until the list holds n rows, and returns it. */
    static RecyclerView rows(View root, int id, int n) {
        RecyclerView list = root.findViewById(id);
        // a list laid out anew waits for the next frame
        assertTrue("rows: " + list.getChildCount(), Host.waitFor(() -> {
            Host.advance(Duration.ofMillis(20));
            return list.getChildCount() == n;
        }, 5000));
        return list;
    }

    static RecyclerView rows(Activity screen, int id, int n) {
        return rows(screen.getWindow().getDecorView(), id, n);
    }

    /** The content of the popup window shown last. */
    static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** A tap outside the popup shown last: it goes. */
    static void closePopup() {
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
