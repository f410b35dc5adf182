/*
 * Drives the error-word list and its card review through the home's 4010 entry. A posted test log
 * puts two words on the server's list, the list screen shows them, and the review marks one
 * remembered and one not. "记得" makes the server drop that word, so trying again reloads only the
 * other. Clicks here take effect only after a quiet time, so tap keeps moving the clock until the
 * expected change shows.
 */
package com.branovia.m.sat.words;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.branovia.m.sat.R;
import com.branovia.m.sat.ui.main.activity.ErrorWordActivity;
import com.branovia.m.sat.ui.main.activity.ErrorWordTestActivity;
import com.branovia.m.sat.util.constant.JPushConstant;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubhost.Host;

/** The error words (4010): the list the server collected, the card review, "记得" wiping on the server. */
@RunWith(RobolectricTestRunner.class)
public class ErrorWordTest {

    @BeforeClass
    public static void server() {
        Host.server();
    }

    @Before
    public void freshStart() {
        Words.freshStart();
    }

    /** Taps a view whose clicks the screen takes after a 300 ms quiet time. */
    static void tap(View view, BooleanSupplier then) {
        // performClick alone is not enough: the screen acts only after 300 ms, so each poll
        // advances the main loop 50 ms until `then` holds or five seconds pass.
        view.performClick();
        assertTrue(Host.waitFor(() -> {
            Host.advance(Duration.ofMillis(50));
            return then.getAsBoolean();
        }, 5000));
    }

    static View card(Activity review, int id) {
        // The review's RecyclerView shows one card at a time, as child 0.
        return ((RecyclerView) review.findViewById(R.id.Content)).getChildAt(0).findViewById(id);
    }

    @Test
    public void aRememberedWordIsWipedAndTryAgainReloadsTheRest() {
        Words.login();
        // The two logged ids give the server's list candid and eloquent, as the list screen then
        // shows.
        Words.post("https://v.wordapp.example/apiword/testlog?module=2", "log",
                "{\"timestamp\":\"0\",\"timestampEnd\":\"1000\",\"data\":[{\"id\":\"3\",\"cateid\":\"2\",\"mistakes\":\"0\"},"
                        + "{\"id\":\"5\",\"cateid\":\"2\",\"mistakes\":\"0\"}]}");
        // A bare Activity plays the home, so the Intent startIntent sends can be caught and
        // started by Host.next.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        JPushConstant.startIntent(home, "4010", "url", Words.ERRORWORD);
        ErrorWordActivity list = Host.next(home);
        assertTrue(Host.waitFor(() -> Host.screen(list).contains("eloquent"), 5000));
        String shown = Host.screen(list);
        assertTrue(shown, shown.contains("我的生词本") && shown.contains("共2个生词") && shown.contains("candid"));

        tap(list.findViewById(R.id.BtnGo), () -> Host.peekNext(list) != null);
        ErrorWordTestActivity review = Host.next(list);
        assertEquals("1/2", Words.text(review, R.id.txt_num));
        assertEquals("candid", ((TextView) card(review, R.id.txt_word)).getText().toString());

        // "记得" on candid moves the review to eloquent, the second of two.
        tap(card(review, R.id.remember), () -> "eloquent".equals(((TextView) card(review, R.id.txt_word)).getText().toString()));
        assertEquals("2/2", Words.text(review, R.id.txt_num));
        // "不记得" on the last word ends the review and shows the ll_last panel.
        tap(card(review, R.id.not_remember), () -> card(review, R.id.ll_last).isShown());
        assertTrue(Host.screen(review).contains("复习完毕"));

        // the server dropped candid: trying again brings eloquent back alone
        tap(card(review, R.id.BtnGo), () -> "1/1".equals(Words.text(review, R.id.txt_num)));
        // After the reload the counter reads 1/1 and only eloquent is left.
        assertEquals("eloquent", ((TextView) card(review, R.id.txt_word)).getText().toString());
    }
}
