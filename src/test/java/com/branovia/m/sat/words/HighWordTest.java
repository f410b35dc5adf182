/*
 * Reaches the high-frequency word screens as the home does. Entry 4009 opens HighWordActivity with
 * the sounds' address and the audio pack, a list row opens ModularActivity, and entry 4011 opens
 * the practice list. rows waits for a RecyclerView to hold the expected number of rows, since they
 * arrive with the network answer. One test downloads the pack and checks that the drill then plays
 * local files; another plays a word from the network address and opens the module's test.
 */
package com.branovia.m.sat.words;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.branovia.m.sat.R;
import com.branovia.m.sat.constant.vitamio.test.TestingAty;
import com.branovia.m.sat.constant.vitamio.word.MemFragment;
import com.branovia.m.sat.ui.main.activity.ErrorWordActivity;
import com.branovia.m.sat.ui.main.activity.HighWordActivity;
import com.branovia.m.sat.ui.main.activity.ModularActivity;
import com.branovia.m.sat.ui.main.activity.ModularWordActivity;
import com.branovia.m.sat.ui.main.activity.PracticeActivity;
import com.branovia.m.sat.util.constant.JPushConstant;
import com.branovia.m.sat.util.sp.SPU;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.List;

import stubhost.Host;

/** High-frequency words, a word module and the practice list, reached as the home reaches them. */
@RunWith(RobolectricTestRunner.class)
public class HighWordTest {

    @BeforeClass
    public static void server() {
        Host.server();
    }

    @Before
    public void freshStart() {
        Words.freshStart();
    }

    /** The screen the home's entry (4009) opens, with the sounds' address and audio pack the home hands on. */
    static HighWordActivity highWords() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // Extras follow the code as name/value pairs: url, words_audioprefix and words_audiourl.
        JPushConstant.startIntent(home, "4009", "url", Words.HIGHWORD, "words_audioprefix", Words.PREFIX, "words_audiourl", Words.PACK);
        return Host.next(home);
    }

    static RecyclerView rows(Activity activity, int count) {
        RecyclerView rows = activity.findViewById(R.id.Content);
        // Waiting on the exact count makes the helper fail if the list shows more or fewer rows
        // within five seconds.
        assertTrue(Host.waitFor(() -> rows.getChildCount() == count, 5000));
        return rows;
    }

    static ModularActivity module(HighWordActivity list) {
        // Row 0 is List 1; the module screen is then awaited until its two words are in.
        rows(list, 2).getChildAt(0).performClick();
        ModularActivity module = Host.next(list);
        rows(module, 2);
        return module;
    }

    @Test
    public void audioPackIsUnpackedToTheAudioFolderAndTheDrillPlaysItsFiles() {
        Words.login();
        List<DataSource> sounds = Words.sounds();
        HighWordActivity list = highWords();
        rows(list, 2);
        String shown = Host.screen(list);
        assertTrue(shown, shown.contains("SAT高频词汇") && shown.contains("List 1 核心动词与形容词") && shown.contains("已掌握 0/2"));

        // The download panel shows while the pack is not yet on the device.
        View panel = list.findViewById(R.id.downloadfl);
        assertEquals(View.VISIBLE, panel.getVisibility());
        panel.performClick();
        // The pack is fetched and unpacked off the main thread, so up to ten seconds are allowed
        // for the panel to hide.
        assertTrue(Host.waitFor(() -> panel.getVisibility() == View.GONE, 10000));
        File data = new File(Environment.getExternalStorageDirectory(), "com.branovia.m.sat/data");
        assertTrue(new File(data, "audio/e/eloquent.mp3").isFile());
        // The zip is removed once unpacked; only the audio folder stays.
        assertFalse(new File(data, "HighWord.zip").exists());
        // This flag records that the pack is on the device.
        assertTrue(SPU.getBooleanPreference(list, "download_audio", false));

        ModularActivity module = module(list);
        module.findViewById(R.id.txt_word).performClick();
        ModularWordActivity drill = Host.next(module);
        Words.await(drill, MemFragment.class, null);
        // With the pack local, abate plays from the data folder rather than from PREFIX.
        assertTrue(sounds.toString(), Words.played(sounds, data + "/audio/a/abate.mp3"));
    }

    @Test
    public void moduleShowsItsWordsPlaysThemAndOpensItsTest() {
        // There is no login in this test; the module and its words load without one.
        List<DataSource> sounds = Words.sounds();
        ModularActivity module = module(highWords());
        String shown = Host.screen(module);
        assertTrue(shown, shown.contains("List 1 核心动词与形容词") && shown.contains("benign") && shown.contains("adj. 和善的；adj. 良性的"));

        rows(module, 2).getChildAt(1).performClick();
        // Without the pack, tapping the row plays benign from the network prefix.
        assertTrue(Words.played(sounds, Words.PREFIX + "/b/benign.mp3"));

        module.findViewById(R.id.txt_test).performClick();
        Intent test = Host.peekNext(module);
        assertEquals(TestingAty.class.getName(), test.getComponent().getClassName());
        assertEquals("https://v.wordapp.example/apiword/test?module=1", test.getStringExtra("URL"));
        // Opening the test also closes the module screen.
        assertTrue(module.isFinishing());
    }

    @Test
    public void practiceRowOpensItsScreen() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        JPushConstant.startIntent(home, "4011", "url", "https://api-host.example/api/sat/practice");
        PracticeActivity practice = Host.next(home);
        // The practice list has five rows; the first leads to the error words, with ERRORWORD as
        // its url.
        rows(practice, 5).getChildAt(0).performClick();
        Intent next = Host.peekNext(practice);
        assertEquals(ErrorWordActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Words.ERRORWORD, next.getStringExtra("url"));
    }
}
