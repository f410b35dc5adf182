/*
 * Runs the word drill end to end under Robolectric against the server. The server starts once per
 * class, each test begins as a new app process, and most tests log in through Words and open
 * ModularWordActivity on a recite list. Each step waits with Words.await for the next stage
 * fragment, one different from the card just left, then taps that card's controls. Stage order,
 * the loop a wrong answer causes and the result counts are all read from what the screens show.
 * One test drives WordKey directly for its stage sequence; others follow the result screen, the
 * story card and the error report to the screens they open.
 */
package com.branovia.m.sat.words;

import static com.branovia.m.sat.words.Words.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.branovia.m.sat.R;
import com.branovia.m.sat.constant.vitamio.word.Cn2EnFragment;
import com.branovia.m.sat.constant.vitamio.word.CompleteFragment;
import com.branovia.m.sat.constant.vitamio.word.En2CnFragment;
import com.branovia.m.sat.constant.vitamio.word.EnsureFragment;
import com.branovia.m.sat.constant.vitamio.word.ErrorBookAty;
import com.branovia.m.sat.constant.vitamio.word.ErrorCorrectionAty;
import com.branovia.m.sat.constant.vitamio.word.MemFragment;
import com.branovia.m.sat.constant.vitamio.word.ReplaceFragment;
import com.branovia.m.sat.constant.vitamio.word.SpellFragment;
import com.branovia.m.sat.constant.vitamio.word.Voice2CnFragment;
import com.branovia.m.sat.constant.vitamio.word.WordExecListInfo;
import com.branovia.m.sat.constant.vitamio.word.WordKey;
import com.branovia.m.sat.constant.vitamio.word.WordStoryActivity;
import com.branovia.m.sat.ui.main.activity.ModularWordActivity;
import com.branovia.m.sat.util.sp.SPU;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import stubhost.Host;

/** The word drill: ModularWordActivity, StudyTaskManager and the stage fragments, against the server. */
@RunWith(RobolectricTestRunner.class)
public class DrillTest {
    /**
     * The two-word list, abate then benign, that most tests drill; WordTestingTest also passes it
     * to the word test as its study address.
     */
    static final String LIST1 = "https://v.app.example/apiword/recite?module=1";
    /**
     * The list the server builds for this user from posted test logs; the error book's button is
     * expected to open the drill on this address.
     */
    static final String WRONG_WORDS = "https://v.app.example/apiword/recite?mod=testwrong";

    /**
     * Host.server starts the server only if the run has not started it yet, so every test class
     * can call it safely at class setup.
     */
    @BeforeClass
    public static void server() {
        Host.server();
    }

    /**
     * Robolectric gives each test a new Application but keeps statics, so freshStart clears what
     * an earlier test's app left behind.
     */
    @Before
    public void freshStart() {
        Words.freshStart();
    }

    /** The drill as ModularActivity's "背单词" starts it (which has kept the sounds' address). */
    static ModularWordActivity drill(String url) {
        // The drill builds sound addresses from this preference; with PREFIX stored, abate plays
        // PREFIX + "/a/abate.mp3", as the first test asserts.
        SPU.setStringPreference(RuntimeEnvironment.getApplication(), "BranoViaSatWordAudioNetPrefix", Words.PREFIX);
        return Host.start(new Intent(RuntimeEnvironment.getApplication(), ModularWordActivity.class).putExtra("url", url));
    }

    /**
     * getView is only non-null once the fragment is drawn, which Words.await has already waited
     * for before any tap here.
     */
    static void tap(Fragment fragment, int id) {
        fragment.getView().findViewById(id).performClick();
    }

    /** The result screen once the server's answer is drawn and its counters have run. */
    static CompleteFragment result(Activity drill, Fragment last) {
        // Passing the last stage fragment keeps await from accepting a screen that was shown
        // before it.
        CompleteFragment done = Words.await(drill, CompleteFragment.class, last);
        assertTrue(Host.waitFor(() -> done.getView().findViewById(R.id.mMainView).isShown(), 5000));
        // Six seconds of main-loop time let the result counters reach their final values before
        // tests read them.
        Host.advance(Duration.ofSeconds(6));
        return done;
    }

    /**
     * Both words are memorised, then abate gets a wrong meaning and goes back to its card, and the
     * stages run on; the result shows 2 learned but only 1 right, since abate carried a mistake.
     */
    @Test
    public void twoWordsOneAnsweredWrongEndWithTheCountsTheServerComputedFromTheLog() {
        Words.login();
        List<DataSource> sounds = Words.sounds();
        ModularWordActivity drill = drill(LIST1);

        Fragment f = Words.await(drill, MemFragment.class, null);
        assertEquals("abate", text(f, R.id.tvKeyWord));
        assertTrue(Words.played(sounds, Words.PREFIX + "/a/abate.mp3"));
        // The counter reads done/total: 0/2 at the start, and 1/2 only after benign's final
        // confirm.
        assertEquals("0/2", text(drill, R.id.generalaty_left));
        tap(f, R.id.vCheck);
        f = Words.await(drill, MemFragment.class, f);
        assertEquals("benign", text(f, R.id.tvKeyWord));
        tap(f, R.id.vCheck);

        f = Words.await(drill, En2CnFragment.class, f);
        assertEquals("abate", text(f, R.id.tvKeyWord));
        Words.tapOption(f, "增加");
        // the wrong answer sends abate back to its memorise card; from there the drill moves on
        f = Words.await(drill, MemFragment.class, f);
        assertEquals("abate", text(f, R.id.tvKeyWord));
        tap(f, R.id.vCheck);
        // After abate's memorise card the drill does not retry abate at once: benign's
        // English-to-Chinese card comes first, then abate's.
        f = Words.await(drill, En2CnFragment.class, f);
        Words.tapOption(f, "和善的，良性的");
        f = Words.await(drill, En2CnFragment.class, f);
        assertEquals("abate", text(f, R.id.tvKeyWord));
        Words.tapOption(f, "减轻，减弱");
        f = Words.await(drill, Cn2EnFragment.class, f);
        Words.tapOption(f, "benign");
        f = Words.await(drill, Cn2EnFragment.class, f);
        Words.tapOption(f, "abate");
        // these words have no listening, spelling or synonym test: those stages are skipped
        f = Words.await(drill, EnsureFragment.class, f);
        assertEquals("benign", text(f, R.id.tvKeyWord));
        tap(f, R.id.tvRemember);
        f = Words.await(drill, EnsureFragment.class, f);
        // Read between the two confirms: benign counts as done, abate not yet.
        assertEquals("1/2", text(drill, R.id.generalaty_left));
        tap(f, R.id.tvRemember);

        // abate had a mistake: learned this time, but not mastered
        CompleteFragment done = result(drill, f);
        assertEquals("2个", text(done, R.id.tvNowLearn));
        assertEquals("全部 2", text(done, R.id.tvCount));
        // 1 right out of 2: benign only, because abate had a mistake earlier in the drill.
        assertEquals("1", text(done, R.id.tvRight));
        assertEquals("1分", text(done, R.id.tvMin));

        tap(done, R.id.tvCheck);
        // Host.next starts the screen tvCheck asked for, so the review is a live ErrorBookAty
        // whose text can be read.
        ErrorBookAty review = Host.next(drill);
        String shown = Host.screen(review);
        assertTrue(shown, shown.contains("单词回顾") && shown.contains("累计2单词") && shown.contains("abate") && shown.contains("benign"));
        review.findViewById(R.id.tvBtn).performClick(); // 去复习: the same word list again
        assertEquals(LIST1, Host.peekNext(review).getStringExtra("url"));

        // The result fragment's buttons still work after the review was opened; peekNext reads the
        // drill's latest Intent without starting it.
        tap(done, R.id.tvAgain);
        Intent again = Host.peekNext(drill);
        assertEquals(ModularWordActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(LIST1, again.getStringExtra("url"));
    }

    /**
     * Stopping the drill in the 100 ms between a shown answer and the next word must not lose that
     * step: on return, benign's card follows abate's.
     */
    @Test
    public void aWordAnsweredJustBeforeTheScreenStopsIsFollowedByTheNextOnReturn() {
        Words.login();
        Words.sounds();
        SPU.setStringPreference(RuntimeEnvironment.getApplication(), "BranoViaSatWordAudioNetPrefix", Words.PREFIX);
        // buildActivity is used instead of Host.start so the test holds the controller and can
        // drive the lifecycle by hand; freshStart has already reset the process.
        ActivityController<ModularWordActivity> controller = Robolectric.buildActivity(ModularWordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ModularWordActivity.class).putExtra("url", LIST1)).setup();
        ModularWordActivity drill = controller.get();
        Fragment f = Words.await(drill, MemFragment.class, null);
        tap(f, R.id.vCheck);
        f = Words.await(drill, MemFragment.class, f);
        tap(f, R.id.vCheck);
        f = Words.await(drill, En2CnFragment.class, f);
        Words.tapOption(f, "减轻，减弱");
        Host.advance(Duration.ofSeconds(2)); // the answer shows; the next word is due 100 ms later
        controller.pause().stop().saveInstanceState(new Bundle()); // the user leaves at once
        // 300 ms of real time on the main loop let the due step and any network answer fire while
        // the screen is stopped.
        Host.settle(300);
        controller.restart().start().resume();
        // With the old fragment passed as before, this passes only if a new En2Cn card has
        // replaced abate's.
        f = Words.await(drill, En2CnFragment.class, f);
        assertEquals("benign", text(f, R.id.tvKeyWord));
    }

    /**
     * With candid alone on the wrong-words list, a wrong pick at Chinese to English sends it back
     * to its card, and the next round runs listening, spelling and synonym stages before the final
     * check.
     */
    @Test
    public void everyStageRunsAndAMistakeAtChineseToEnglishBringsTheSpelling() {
        Words.login();
        Words.sounds();
        // Logging id 3 puts candid on the server's wrong-words list that WRONG_WORDS fetches.
        Words.post("https://v.wordapp.example/apiword/testlog?module=2", "log",
                "{\"timestamp\":\"0\",\"timestampEnd\":\"1000\",\"data\":[{\"id\":\"3\",\"cateid\":\"2\",\"mistakes\":\"0\"}]}");
        ModularWordActivity drill = drill(WRONG_WORDS);

        Fragment f = Words.await(drill, MemFragment.class, null);
        assertEquals("candid", text(f, R.id.tvKeyWord));
        tap(f, R.id.vCheck);
        f = Words.await(drill, En2CnFragment.class, f);
        Words.tapOption(f, "坦率的，直言的");
        f = Words.await(drill, Cn2EnFragment.class, f);
        // A wrong option, so the memorise card comes next instead of the listening stage.
        Words.tapOption(f, "candor");
        f = Words.await(drill, MemFragment.class, f);
        tap(f, R.id.vCheck);
        f = Words.await(drill, Cn2EnFragment.class, f);
        Words.tapOption(f, "candid");
        f = Words.await(drill, Voice2CnFragment.class, f);
        Words.tapOption(f, "坦率的");
        f = Words.await(drill, SpellFragment.class, f);
        // Letter tiles carry a tag; children of rlWord without one are skipped.
        ViewGroup tiles = f.getView().findViewById(R.id.rlWord);
        // placed stops the second d of candid from reusing the tile the first d took; for c, a, n,
        // d, i, d the loop clicks six distinct tiles.
        Set<View> placed = new HashSet<>();
        for (char letter : "candid".toCharArray()) {
            for (int i = 0; i < tiles.getChildCount(); i++) {
                View tile = tiles.getChildAt(i);
                if (tile.getTag() != null && ((TextView) tile).getText().charAt(0) == letter && placed.add(tile)) {
                    tile.performClick();
                    // Each tap gets half a second of main-loop time so the tile's move ends before
                    // the next letter is sought.
                    Host.advance(Duration.ofMillis(500));
                    break;
                }
            }
        }
        f = Words.await(drill, ReplaceFragment.class, f);
        Words.tapOption(f, "frank");
        f = Words.await(drill, EnsureFragment.class, f);
        tap(f, R.id.tvRemember);

        CompleteFragment done = result(drill, f);
        assertEquals("1个", text(done, R.id.tvNowLearn));
        assertEquals("全部 1", text(done, R.id.tvCount));
        // 0 right: candid, the only word, had a mistake.
        assertEquals("0", text(done, R.id.tvRight));
    }

    /**
     * WordKey alone, with no screens; the status after each call is the stage to run next. A clean
     * word's six calls give 1,2,3,5,6,6, skipping 4; a mistake on the third call holds the status
     * at 2, and two clean calls then reach 4.
     */
    @Test
    public void spellingComesOnlyAfterAMistakeAtTheChineseOrListeningStage() {
        // With no form this is a GET; this test does not log in.
        String list = Words.post("https://v.app.example/apiword/recite?module=2");
        // Parsing twice gives each key its own word object.
        WordKey clean = new WordKey(new Gson().fromJson(list, WordExecListInfo.class).getData().get(0));
        WordKey slip = new WordKey(new Gson().fromJson(list, WordExecListInfo.class).getData().get(0));
        StringBuilder cleanStages = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            clean.onCompleteExecThisTime(false);
            cleanStages.append(clean.getCurrStatus());
        }
        // Stage 4 never appears without a mistake, and the sixth call repeats 6.
        assertEquals("123566", cleanStages.toString());
        assertFalse(clean.willLoop);
        slip.onCompleteExecThisTime(false);
        slip.onCompleteExecThisTime(false);
        // The third call reports a mistake; the status stays at 2 where a clean run would move to
        // 3.
        slip.onCompleteExecThisTime(true);
        assertEquals(2, slip.getCurrStatus());
        slip.onCompleteExecThisTime(false);
        slip.onCompleteExecThisTime(false);
        assertEquals(4, slip.getCurrStatus());
        // One comma-terminated entry per position, seven here, with the mistake recorded in the
        // third.
        assertEquals("0,0,1,0,0,0,0,", slip.getMistakes());
    }

    /**
     * Two taps on the memorise card's extra text open the word's story screen; tapping the story
     * text closes it.
     */
    @Test
    public void aDoubleTapOnTheStoryOpensIt() {
        Words.login();
        Words.sounds();
        ModularWordActivity drill = drill(LIST1);
        MemFragment mem = Words.await(drill, MemFragment.class, null);
        tap(mem, R.id.tvAddition);
        tap(mem, R.id.tvAddition);
        WordStoryActivity story = Host.next(drill);
        assertEquals("abate", Words.text(story, R.id.tv_show_title));
        assertTrue(Words.text(story, R.id.tv_word_story).startsWith("a（加强）+ bate（打击）"));
        story.findViewById(R.id.tv_word_story).performClick();
        assertTrue(story.isFinishing());
    }

    /**
     * Choosing a row on the correction sheet sends a report, which the server stores in a system
     * property that the test reads back.
     */
    @Test
    public void aWordErrorReportIsStoredByTheServer() {
        Words.login();
        Words.sounds();
        ModularWordActivity drill = drill(LIST1);
        MemFragment mem = Words.await(drill, MemFragment.class, null);
        tap(mem, R.id.tvCorrection);
        ErrorCorrectionAty sheet = Host.next(drill);
        ListView list = sheet.findViewById(R.id.list);
        // performItemClick with the adapter's own view for position 1 acts as a tap on the second
        // row.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        assertTrue(sheet.isFinishing());
        // The toast only appears after the network answer, so the main loop runs until it shows.
        assertTrue(Host.waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        @SuppressWarnings("unchecked")
        List<String> reports = (List<String>) System.getProperties().get("stubserver.wordErrorReports");
        // Each report must end with the word and the reason, and must not start with "|", which
        // would mean an empty first field.
        assertTrue(reports.toString(), reports.stream().anyMatch(r -> r.endsWith("|abate|音频问题") && !r.startsWith("|")));
    }
}
