/*
 * Runs the word test and the error book it leads to against the server. The test screen opens with
 * the test address and the study list, sends to the login screen first when no one is logged in,
 * and otherwise shows En2CnFragment cards until TestingCompleteFragment shows the server's score.
 * A word left unanswered counts as wrong once its countdown ends. The error book then lists only
 * missed words, plays their sounds and opens the drill on the wrong-words list.
 */
package com.branovia.m.sat.words;

import static com.branovia.m.sat.words.Words.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Fragment;
import android.content.Intent;
import android.view.ViewGroup;

import com.branovia.m.sat.R;
import com.branovia.m.sat.constant.vitamio.test.TestingAty;
import com.branovia.m.sat.constant.vitamio.test.TestingCompleteFragment;
import com.branovia.m.sat.constant.vitamio.word.En2CnFragment;
import com.branovia.m.sat.constant.vitamio.word.ErrorBookAty;
import com.branovia.m.sat.ui.main.activity.LogInActivity;
import com.branovia.m.sat.ui.main.activity.ModularWordActivity;
import com.branovia.m.sat.util.sp.SPU;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.List;

import stubhost.Host;

/** The word test (TestingAty) and the error book it leads to, against the server. */
@RunWith(RobolectricTestRunner.class)
public class WordTestingTest {
    /**
     * The test for module 1, with abate and benign, the same words as DrillTest.LIST1.
     */
    static final String TEST1 = "https://v.wordapp.example/apiword/test?module=1";
    static final String ERROR_BOOK = "https://v.vocab.example/apiword/testwrong";

    @BeforeClass
    public static void server() {
        Host.server();
    }

    @Before
    public void freshStart() {
        Words.freshStart();
        // kept by the module screen the test is opened from
        SPU.setStringPreference(RuntimeEnvironment.getApplication(), "BranoViaSatWordAudioNetPrefix", Words.PREFIX);
    }

    /** The test as the module screen's "测试" opens it. */
    static TestingAty test() {
        // test_to_study_URL carries the list a study button would open, here DrillTest.LIST1.
        return Host.start(new Intent(RuntimeEnvironment.getApplication(), TestingAty.class)
                .putExtra("URL", TEST1).putExtra("test_to_study_URL", DrillTest.LIST1));
    }

    @Test
    public void theTestAsksForALoginFirst() {
        TestingAty test = test();
        // With no login the screen finishes at once, and the Intent it sent last names
        // LogInActivity.
        assertTrue(test.isFinishing());
        assertEquals(LogInActivity.class.getName(), Host.peekNext(test).getComponent().getClassName());
    }

    @Test
    public void anUnansweredWordTimesOutAndTheServerScoresTheTest() {
        Words.login();
        Words.sounds();
        TestingAty test = test();
        Fragment f = Words.await(test, En2CnFragment.class, null);
        assertEquals("abate", text(f, R.id.tvKeyWord));
        // Here the counter reads word number over total: 1 of 2.
        assertEquals("1/2", text(test, R.id.tvTimeCount));
        Words.tapOption(f, "减轻，减弱");
        f = Words.await(test, En2CnFragment.class, f);
        assertEquals("benign", text(f, R.id.tvKeyWord));
        // no answer: once the word has been read out, three seconds run down and it counts as wrong
        Host.advance(Duration.ofMillis(300));
        // 300 ms in, the countdown shows 1 to 3 seconds; no option is tapped for benign.
        assertTrue(text(f, R.id.tvCorrection).matches("[1-3]s"));

        // Only the timeout can end benign's card, so the result appearing proves it ran out.
        TestingCompleteFragment done = Words.await(test, TestingCompleteFragment.class, f);
        assertTrue(Host.waitFor(() -> done.getView().findViewById(R.id.mMainView).isShown(), 5000));
        // Six seconds of main-loop time let the result counters finish before they are read.
        Host.advance(Duration.ofSeconds(6));
        assertEquals("1个", text(done, R.id.tvRightCount));
        assertEquals("2个", text(done, R.id.tvNowLearn));
        assertEquals("1分", text(done, R.id.tvMin));
        // 1 right of 2 words gives 50%.
        assertEquals("50%", text(done, R.id.tvRight));

        done.getView().findViewById(R.id.tvCheck).performClick();
        ErrorBookAty book = Host.next(test);
        assertTrue(Host.waitFor(() -> Host.screen(book).contains("benign"), 5000));
        // abate, answered right, is not in the book.
        assertFalse(Host.screen(book).contains("abate"));
    }

    @Test
    public void errorBookPlaysItsWordsAndOpensTheirDrill() {
        Words.login();
        List<DataSource> sounds = Words.sounds();
        // Ids 3 and 4 are logged, with no mistakes and with one; the book that follows lists
        // candid and not diligent.
        Words.post("https://v.wordapp.example/apiword/testlog?module=2", "log",
                "{\"timestamp\":\"0\",\"timestampEnd\":\"1000\",\"data\":[{\"id\":\"3\",\"cateid\":\"2\",\"mistakes\":\"0\"},"
                        + "{\"id\":\"4\",\"cateid\":\"2\",\"mistakes\":\"1\"}]}");
        // as the test result's "查看错词" opens it
        ErrorBookAty book = Host.start(new Intent(RuntimeEnvironment.getApplication(), ErrorBookAty.class).putExtra("URL", ERROR_BOOK));
        assertTrue(Host.waitFor(() -> Host.screen(book).contains("candid"), 5000));
        String shown = Host.screen(book);
        // Only one error word is counted.
        assertTrue(shown, shown.contains("错词本") && shown.contains("累计1个错词") && shown.contains("adj. 坦率的，直言的") && !shown.contains("diligent"));

        ((ViewGroup) book.findViewById(R.id.llContent)).getChildAt(0).performClick();
        // Tapping the first row plays candid from the PREFIX stored in freshStart.
        assertTrue(Words.played(sounds, Words.PREFIX + "/c/candid.mp3"));

        book.findViewById(R.id.tvBtn).performClick();
        Intent drill = Host.peekNext(book);
        assertEquals(ModularWordActivity.class.getName(), drill.getComponent().getClassName());
        // tvBtn opens the drill on the wrong-words list, DrillTest.WRONG_WORDS.
        assertEquals(DrillTest.WRONG_WORDS, drill.getStringExtra("url"));
    }
}
