/*
 * Walks the level test from the home's 4013 route: the intro's login gate, the four-word quiz, and
 * the reading popup, ending with the level computed from both parts. Each test runs in a new
 * process, so the login made here does not carry into another test. The polls advance the clock by
 * 20 ms on each check, so that steps waiting on time can run.
 */
package com.branovia.m.sat.study;

import static com.branovia.m.sat.study.Steps.LEVEL_TEST;
import static com.branovia.m.sat.study.Steps.closePopup;
import static com.branovia.m.sat.study.Steps.logIn;
import static com.branovia.m.sat.study.Steps.popup;
import static com.branovia.m.sat.study.Steps.route;
import static com.branovia.m.sat.study.Steps.rows;
import static com.branovia.m.sat.study.Steps.text;
import static com.branovia.m.sat.study.Steps.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.branovia.m.sat.R;
import com.branovia.m.sat.ui.main.activity.LessonLevelActivity;
import com.branovia.m.sat.ui.main.activity.LevelTestActivity;
import com.branovia.m.sat.ui.main.activity.LevelTestStartActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import stubhost.Host;

/** The level test from the home's 4013: intro, word quiz, reading, the level of both parts. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LevelTestTest {
    /**
     * Maps a choice index from 0 to 3 onto the four option layouts of a quiz row. For example,
     * right value 2 selects R.id.ll2.
     */
    private static final int[] OPTIONS = {R.id.ll0, R.id.ll1, R.id.ll2, R.id.ll3};

    @BeforeClass
    public static void server() {
        Host.server();
    }

    /**
     * A fresh process per test, so no login or stored answers are left over from an earlier test.
     */
    @Before
    public void newProcess() {
        Host.newProcess();
    }

    @Test
    public void levelTestFromItsLoginToTheLevelOfBothParts() {
        LevelTestActivity intro = route("4013", LEVEL_TEST);
        View go = intro.findViewById(R.id.BtnGo);
        // The go button becomes visible only once the intro has loaded, so the text check below
        // waits for it.
        assertTrue(Host.waitFor(() -> go.getVisibility() == View.VISIBLE, 5000));
        assertEquals("SAT 水平测试 开始测试", text(intro, R.id.txt_o) + " " + text(intro, R.id.BtnGo));
        go.performClick();
        // While logged out, the first tap on go starts the login screen instead of the quiz. logIn
        // below takes that screen.
        assertTrue(Host.waitFor(() -> Host.peekNext(intro) != null, 3000));
        logIn(intro); // the test asks for a login first
        Host.returnTo(intro);
        // The 500 ms pause after returning lets the intro take in the new login before go is
        // tapped again. Only then does go start the quiz.
        Host.settle(500);
        go.performClick();
        assertTrue(Host.waitFor(() -> Host.peekNext(intro) != null, 3000));

        LevelTestStartActivity quiz = Host.next(intro);
        String[] words = {"abundant", "candid", "diminish", "meticulous"};
        // The index of the right option for each word in order. abundant takes index 2, so
        // R.id.ll2 is tapped.
        int[] right = {2, 0, 3, 1};
        for (int i = 0; i < words.length; i++) {
            // Each quiz word is shown alone, so the list must hold exactly one row.
            View question = rows(quiz, R.id.Content, 1).getChildAt(0);
            assertEquals(words[i], text(question, R.id.txt_id));
            question.findViewById(OPTIONS[right[i]]).performClick();
            if (i == 0) { // a second pick right after it: the first counts
                Host.settle(100);
                question.findViewById(OPTIONS[0]).performClick();
            }
            // The word expected after this answer. After the fourth word there is none, and the
            // quiz screen should be finishing instead.
            String next = i + 1 < words.length ? words[i + 1] : null;
            assertTrue(Host.waitFor(() -> {
                Host.advance(Duration.ofMillis(20));
                return next == null ? quiz.isFinishing() : text(rows(quiz, R.id.Content, 1).getChildAt(0), R.id.txt_id).equals(next);
            }, 3000));
        }

        LessonLevelActivity reading = Host.next(quiz);
        assertEquals("A Quiet Revolution", text(reading, R.id.txt_level_title));
        reading.findViewById(R.id.txt_go).performClick();
        // The answer popup opened by the reading screen's go; its content view is kept across the
        // close and reopen below.
        View popup = popup();
        popup.findViewById(R.id.BtnGo).performClick();
        assertEquals("还没开始答题~", toast()); // nothing answered: nothing sent
        RecyclerView questions = rows(popup, R.id.Content, 2);
        questions.getChildAt(0).findViewById(R.id.ll0).performClick(); // wrong: B is right
        closePopup();
        reading.findViewById(R.id.txt_go).performClick(); // reopened: the choice is kept
        questions = rows(popup, R.id.Content, 2);
        // The option chosen before the close still carries the detail_pb colour, which marks it as
        // selected.
        assertEquals(reading.getResources().getColor(R.color.detail_pb), ((TextView) questions.getChildAt(0).findViewById(R.id.txtA)).getCurrentTextColor());
        questions.getChildAt(1).findViewById(R.id.ll1).performClick(); // wrong: D is right
        popup.findViewById(R.id.BtnGo).performClick();
        // The level appears only once the server's answer arrives, so this polls for it.
        assertTrue(Host.waitFor(() -> text(popup, R.id.txt_evaluate).length() > 0, 5000));
        // 4 of 4 words and 0 of 2 reading questions: 66% of the test, the middle level
        assertEquals("中级 4/4 66%", text(popup, R.id.txt_evaluate) + " " + text(popup, R.id.txt_txt_word_num)
                + " " + text(popup, R.id.text_correct_rate));
        // The result text begins with both part scores: 4 of 4 words and 0 of 2 reading questions.
        assertTrue(text(popup, R.id.txt_result).startsWith("词汇答对4/4，阅读答对0/2"));
        popup.findViewById(R.id.lookforanswer).performClick();
        // The answer button shows the list of answers for the test.
        assertEquals(View.VISIBLE, rows(popup, R.id.ContentT, 4).getVisibility());
    }
}
