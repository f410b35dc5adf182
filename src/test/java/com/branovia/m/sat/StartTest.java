/*
 * Drives app startup from the launcher intent under Robolectric: the splash screen, the guide
 * pager, and the recommend screen the app moves on to. Each test starts the launcher activity
 * through Host, then either clicks the skip view or lets the clock run until the splash picture
 * loads, and checks which activity the splash starts next. The guide appears only while the
 * first-run flag in shared preferences is unset. That flag's key is the version name followed by
 * "SP_FIRST_RUN", and the last test sets it to false so the splash leads straight on.
 * Host.server() runs once for the class, before any test.
 */
package com.branovia.m.sat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.branovia.m.sat.ui.main.activity.GuidePagerAty;
import com.branovia.m.sat.ui.main.activity.RecommendActivity;
import com.branovia.m.sat.ui.main.activity.StartupHomePageAty;
import com.branovia.m.sat.util.constant.ConstUtil;
import com.branovia.m.sat.util.sp.SPU;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import stubhost.Host;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void server() {
        Host.server();
    }

    @Test
    public void launcherLeadsThroughSplashAndGuideToHome() {
        Activity splash = Host.start(Host.launcher());
        assertTrue(splash instanceof StartupHomePageAty);
        // Skipping the splash on a first run starts the guide pager rather than the home screen.
        splash.findViewById(R.id.tvSkip).performClick();

        // Host.next hands back the activity the splash just started, typed as the guide.
        GuidePagerAty guide = Host.next(splash);
        ((ViewPager) guide.findViewById(R.id.guide_pager)).setCurrentItem(2);
        // The start view is clicked only after the pager has been moved to page index 2.
        guide.findViewById(R.id.guide_start).performClick();
        assertTrue(guide.isFinishing());
        // The guide's result is passed back to the splash, and only then does the splash start
        // RecommendActivity and finish.
        Host.deliverResult(splash, guide);

        assertEquals(RecommendActivity.class, Host.next(splash).getClass());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void guideShowsOnlyOnFirstRunOfAVersion() {
        Activity first = Host.start(Host.launcher());
        first.findViewById(R.id.tvSkip).performClick();
        // The first launch inside this test still counts as the first run, so skip leads to the
        // guide.
        assertEquals(GuidePagerAty.class, classOf(Host.peekNext(first)));

        // A second launch in the same test finds the first run already recorded, so skip goes
        // straight to RecommendActivity.
        Activity second = Host.start(Host.launcher());
        second.findViewById(R.id.tvSkip).performClick();
        assertEquals(RecommendActivity.class, classOf(Host.peekNext(second)));
    }

    @Test
    public void skipLeadsOnOnceThoughThePictureArrivesAfterIt() {
        Activity splash = Host.start(Host.launcher());
        splash.findViewById(R.id.tvSkip).performClick();
        // getNextStartedActivity removes the intent it returns from the queue, so the null checked
        // at the end means nothing was started after the skip.
        assertEquals(GuidePagerAty.class, classOf(shadowOf(splash).getNextStartedActivity()));
        ImageView picture = splash.findViewById(R.id.iv_startup_home_page);
        // Each poll moves the clock 50 ms and gives up after 10000 ms, so the picture has arrived
        // only after the skip.
        assertTrue(Host.waitFor(() -> {
            Host.advance(Duration.ofMillis(50));
            return picture.getDrawable() instanceof BitmapDrawable;
        }, 10000));
        // Six seconds is past the five-second move-on tested below, so a timer left running after
        // the skip would start a second activity here.
        Host.advance(Duration.ofSeconds(6));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void splashShowsServerPictureThenMovesOnFiveSecondsLater() {
        Context app = RuntimeEnvironment.getApplication();
        // The flag is set to false so that this launch is not a first run.
        SPU.setBooleanPreference(app, ConstUtil.getVersionName(app) + "SP_FIRST_RUN", false);
        Activity splash = Host.start(Host.launcher());
        ImageView picture = splash.findViewById(R.id.iv_startup_home_page);
        // Picasso hands its pictures over in batches a moment apart: let the clock run meanwhile
        assertTrue(Host.waitFor(() -> {
            Host.advance(Duration.ofMillis(50));
            return picture.getDrawable() instanceof BitmapDrawable;
        }, 10000));
        // Right after the picture shows, the splash has not finished yet.
        assertFalse(splash.isFinishing());

        // Another five seconds on the clock is enough for the splash to move on by itself.
        Host.advance(Duration.ofSeconds(5));
        assertTrue(splash.isFinishing());
    }

    /**
     * A missing class becomes an AssertionError, so the test fails on the assertion instead of
     * declaring a checked exception.
     */
    private static Class<?> classOf(android.content.Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
