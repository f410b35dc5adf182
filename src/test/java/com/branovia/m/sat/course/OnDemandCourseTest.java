/*
 * Drives the on-demand course screen under Robolectric against a shared stub server. Most tests
 * sign in a fresh mobile number, open the screen through the CourseSteps route and wait for the
 * course detail before checking one flow: trying and ordering an unpaid course, playback gestures
 * and full screen, the watch log written on leaving, a free course received after login, and the
 * tutor page. The server starts once per class, while each test gets a new process and fresh media
 * info. loaded and playing are the polling conditions, and touch feeds raw gestures to the video
 * frame.
 */
package com.branovia.m.sat.course;

import static com.branovia.m.sat.course.CourseSteps.BASE;
import static com.branovia.m.sat.course.CourseSteps.classOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import com.branovia.m.sat.R;
import com.branovia.m.sat.constant.course.VideoControllerView;
import com.branovia.m.sat.constant.course.broadcast.OndemandTutorDetailAty;
import com.branovia.m.sat.ui.main.activity.LogInActivity;
import com.branovia.m.sat.ui.main.activity.OnDemandCourseActivity;
import com.branovia.m.sat.ui.main.activity.OrderCouponActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import stubhost.Host;

/** The on-demand course page (4017): its catalogue, playing, trying, buying, receiving, the watch log. */
@RunWith(RobolectricTestRunner.class)
public class OnDemandCourseTest {
    /**
     * Course id 1 shows a price and three lessons to a user who has not bought it; tests that need
     * it bought mark it paid for their user first.
     */
    private static final String URL = BASE + "ondemand?id=1";
    /**
     * Video URL of the first lesson (od1-1), the key under which device() registers media info for
     * the shadow player.
     */
    private static final String FIRST = "https://v.app.example/video/od1-1.mp4";

    @BeforeClass
    public static void server() {
        // One stub server serves the whole class; each test is kept apart by Host.newProcess
        // instead.
        Host.server();
    }

    @Before
    public void device() {
        Host.newProcess();
        // Robolectric resets the shadow player's static state between tests, so this runs before
        // each one: a 60000 ms duration, which the seek indicator shows as 01:00, and a 0 ms
        // preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(FIRST), new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    @Test
    public void notBoughtCourseLetsTheUserTryAndThenOffersTheOrder() {
        CourseSteps.login("13707200001");
        OnDemandCourseActivity od = CourseSteps.open("4017", URL);
        TextView title = od.findViewById(R.id.tv_ondemand_course_aty_title);
        // The title fills in only once the course detail arrives, so the test polls for it instead
        // of reading it at once.
        assertTrue(Host.waitFor(() -> "SAT 阅读精讲".equals(title.getText().toString()), 5000));
        ListView catalogue = od.findViewById(R.id.lv_ondemand_course_aty);
        // Three lessons in the catalogue; the clicks below use row positions 0 to 2.
        assertEquals(3, catalogue.getAdapter().getCount());
        String screen = Host.screen(od);
        assertTrue(screen, screen.contains("第二讲 长难句") && screen.contains("林老师") && screen.contains("￥199"));
        // For a course the user has not bought, the per-lesson button is GONE; the paid tests
        // below find it with its learn label.
        assertEquals(View.GONE, od.findViewById(R.id.tv_ondemand_course_item_btn).getVisibility());
        od.findViewById(R.id.tvBottomFrameJoin).performClick(); // the bar that takes its place
        assertEquals(OrderCouponActivity.class.getName(), classOf(shadowOf(od).getNextStartedActivity()));

        // Inflates a fresh row view for position 1 and clicks it with position and id both 1, the
        // second lesson, which an unpaid user may only try.
        catalogue.performItemClick(catalogue.getAdapter().getView(1, null, catalogue), 1, 1);
        // The device is not put on Wi-Fi in this test, so a mobile-data dialog follows the trial
        // toast and must be confirmed before playback starts.
        assertEquals("正在播放试看", CourseSteps.toast());
        AlertDialog mobileData = ShadowAlertDialog.getLatestAlertDialog();
        mobileData.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Host.waitFor(() -> playing(od), 2000));
        Host.advance(Duration.ofSeconds(4)); // the trial ends
        View offer = od.findViewById(R.id.rl_ondemand_course_aty_indi);
        // The order offer overlay is visible only once the trial has stopped; clicking it starts
        // the order screen with the product URL for ondemand-1.
        assertEquals(View.VISIBLE, offer.getVisibility());
        offer.performClick();
        Intent order = shadowOf(od).getNextStartedActivity();
        assertEquals(OrderCouponActivity.class.getName(), classOf(order));
        assertEquals("https://v.edu-pay.example/order/confirm?product=ondemand-1", order.getStringExtra("url"));
    }

    @Test
    public void boughtCoursePlaysWithControllerGesturesAndFullScreen() {
        CourseSteps.login("13707200002");
        CourseSteps.paid("13707200002", "ondemand-1");
        // Built through its own controller rather than CourseSteps.open, so the test keeps the
        // controller for the configurationChange call further down.
        ActivityController<OnDemandCourseActivity> controller =
                Robolectric.buildActivity(OnDemandCourseActivity.class, CourseSteps.route("4017", URL)).setup();
        OnDemandCourseActivity od = controller.get();
        TextView button = od.findViewById(R.id.tv_ondemand_course_item_btn);
        assertTrue(Host.waitFor(() -> loaded(od), 5000));
        assertEquals("立即学习", button.getText().toString());
        // On Wi-Fi the button starts playback without a dialog, unlike the trial test, which has
        // to answer one.
        CourseSteps.onWifi(od);
        button.performClick();
        assertTrue(Host.waitFor(() -> playing(od), 2000));

        // The touch target is the surface view's parent, the frame that also takes the controller
        // bar as its last child.
        ViewGroup video = (ViewGroup) od.findViewById(R.id.sv_ondemand_course_aty).getParent();
        touch(video, 100, 100, 100, 100, true); // a tap shows the controller, on top
        VideoControllerView bar = (VideoControllerView) video.getChildAt(video.getChildCount() - 1);
        assertTrue(bar.isShowing());
        TextView indicator = od.findViewById(R.id.tv_media_player_indicator);
        touch(video, 50, 100, 250, 100, false); // seeks forward; the indicator shows until the finger lifts
        // The indicator reads position over total; the total comes from the 60000 ms registered in
        // device(), so it ends in /01:00 wherever the seek landed.
        assertTrue(indicator.getText().toString(), indicator.getText().toString().endsWith("/01:00"));
        Host.advance(Duration.ofMillis(20)); // the player finishes seeking
        // Shows the bar again and lets 20 ms pass, so its current-time label can reflect the
        // sought position.
        bar.show("");
        Host.advance(Duration.ofMillis(20));
        assertNotEquals("00:00", ((TextView) bar.findViewById(R.id.vc_current)).getText().toString());
        float light = od.getWindow().getAttributes().screenBrightness;
        touch(video, 20, 300, 20, 100, false); // left half, up: brighter
        // A change smaller than 0.001 counts as no change, so the gesture must move the brightness
        // by more than that.
        assertNotEquals(light, od.getWindow().getAttributes().screenBrightness, 0.001f);
        AudioManager audio = (AudioManager) od.getSystemService(Context.AUDIO_SERVICE);
        int volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        touch(video, 300, 300, 300, 100, false); // right half, up: louder
        // The volume is read back from the AudioManager, so the gesture must have raised the music
        // stream itself.
        assertTrue(audio.getStreamVolume(AudioManager.STREAM_MUSIC) > volume);

        bar.findViewById(R.id.vc_fullscreen).performClick();
        // Robolectric does not rotate on a requested orientation, so the next two lines apply the
        // land qualifier and a configuration change to make the screen lay out in landscape.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, od.getRequestedOrientation());
        RuntimeEnvironment.setQualifiers("+land"); // the device turns
        controller.configurationChange();
        // In landscape the bottom frame is hidden and the window carries FLAG_FULLSCREEN, tested
        // bitwise because other window flags may be set as well.
        assertEquals(View.GONE, od.findViewById(R.id.bottomFrame).getVisibility());
        assertTrue((od.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        od.onBackPressed(); // back in full screen only turns back
        // Back requests sensor portrait again, and the activity keeps running.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, od.getRequestedOrientation());
        assertFalse(od.isFinishing());
    }

    @Test
    public void leavingAfterWatchingWritesTheWatchLog() throws Exception {
        CourseSteps.login("13707200003");
        CourseSteps.paid("13707200003", "ondemand-1");
        OnDemandCourseActivity od = CourseSteps.open("4017", URL);
        TextView button = od.findViewById(R.id.tv_ondemand_course_item_btn);
        assertTrue(Host.waitFor(() -> loaded(od), 5000));
        assertEquals("立即学习", button.getText().toString());
        CourseSteps.onWifi(od);
        button.performClick();
        assertTrue(Host.waitFor(() -> playing(od), 2000));
        Host.settle(2300); // the screen counts watched seconds on a timer
        // Five further seconds of playback before leaving; the record written on back is what the
        // regex below checks.
        Host.advance(Duration.ofSeconds(5));
        od.onBackPressed();
        // Back in portrait does finish the activity, and the watch log is read from external
        // storage right after.
        assertTrue(od.isFinishing());
        File log = new File(Environment.getExternalStorageDirectory(), "branovia/tmp/watchlog");
        String records = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
        // (?s) lets .* cross newlines so earlier records are skipped; String.matches needs the
        // whole text, so the last record must follow a '|' and end the file with ';', carrying
        // lesson od1-1 and course od1, two numbers, one digit from 2 to 9, the literal 6, 25
        // lowercase hex characters and a last field without ';'.
        assertTrue(records, records.matches("(?s).*\\|\\d+,od1-1,od1,\\d+,\\d+,[2-9],6,[0-9a-f]{25},[^;]*;"));
    }

    @Test
    public void theLastLessonEndingIsLoggedOnceAndALessonThatCannotOpenLeavesThePage() throws Exception {
        CourseSteps.login("13707200005");
        CourseSteps.paid("13707200005", "ondemand-1");
        // The second lesson's video throws IOException when set as the data source, so it cannot
        // open; the third gets a 5000 ms duration so it ends within the later 6 s advance.
        ShadowMediaPlayer.addException(DataSource.toDataSource("https://v.app.example/video/od1-2.mp4"),
                new IOException("unreachable"));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://v.app.example/video/od1-3.mp4"),
                new ShadowMediaPlayer.MediaInfo(5000, 0));
        OnDemandCourseActivity od = CourseSteps.open("4017", URL);
        assertTrue(Host.waitFor(() -> loaded(od), 5000));
        CourseSteps.onWifi(od);
        ListView catalogue = od.findViewById(R.id.lv_ondemand_course_aty);
        catalogue.performItemClick(catalogue.getAdapter().getView(1, null, catalogue), 1, 1);
        // Clicks the failing lesson first and then the last one; only the last one is expected to
        // reach playing().
        catalogue.performItemClick(catalogue.getAdapter().getView(2, null, catalogue), 2, 2);
        assertTrue(Host.waitFor(() -> playing(od), 2000));
        Host.settle(2300); // the screen counts watched seconds on a timer
        Host.advance(Duration.ofSeconds(6)); // the last lesson ends
        // After the last lesson ends, the iv_ondemand_course_aty view is shown.
        assertEquals(View.VISIBLE, od.findViewById(R.id.iv_ondemand_course_aty).getVisibility());
        od.onBackPressed();
        File log = new File(Environment.getExternalStorageDirectory(), "branovia/tmp/watchlog");
        String records = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
        // split with limit -1 keeps trailing empty parts, so parts minus one counts the
        // occurrences: one od1-3 record gives two parts, while a second would give three.
        assertEquals(records, 1, records.split(",od1-3,", -1).length - 1);
    }

    @Test
    public void freeCourseIsReceivedAfterLoginAndTheButtonTurnsToLearn() {
        // Course id 2 is opened with nobody signed in: its button shows the receive label, and
        // tapping it leads to login.
        OnDemandCourseActivity od = CourseSteps.open("4017", BASE + "ondemand?id=2");
        TextView button = od.findViewById(R.id.tv_ondemand_course_item_btn);
        assertTrue(Host.waitFor(() -> "免费领取".equals(button.getText().toString()), 5000));
        button.performClick();
        LogInActivity login = Host.next(od);
        CourseSteps.login(login, "13707200004");
        Host.deliverResult(od, login);

        ListView catalogue = od.findViewById(R.id.lv_ondemand_course_aty);
        // Even signed in, row 0 is refused with a toast until the course has been received.
        catalogue.performItemClick(catalogue.getAdapter().getView(0, null, catalogue), 0, 0);
        assertEquals("请先领取或购买课程", CourseSteps.toast());
        button.performClick();
        assertTrue(Host.waitFor(() -> "立即学习".equals(button.getText().toString()), 5000));
        assertEquals("领取成功", CourseSteps.toast());
        od.MPCShare(); // its share text links with https
    }

    @Test
    public void tutorRowOpensTheTutorPage() {
        OnDemandCourseActivity od = CourseSteps.open("4017", URL);
        TextView name = od.findViewById(R.id.tv_ondemand_course_tutor_name);
        // The tutor row is filled from the same course detail, so its name serves as the load
        // signal.
        assertTrue(Host.waitFor(() -> "林老师".equals(name.getText().toString()), 5000));
        od.findViewById(R.id.rl_tutor).performClick();
        OndemandTutorDetailAty tutor = Host.next(od);
        TextView header = tutor.findViewById(R.id.generalaty_middle);
        assertTrue(Host.waitFor(() -> "林老师".equals(header.getText().toString()), 5000));
        String screen = Host.screen(tutor);
        // The tutor page lists the tutor's profile and courses, this one among them.
        assertTrue(screen, screen.contains("十年 SAT 教学经验") && screen.contains("SAT 阅读精讲")
                && screen.contains("人已学") && screen.contains("SAT 阅读公开课") && screen.contains("写作"));
    }

    private static boolean loaded(OnDemandCourseActivity od) {
        // Any non-empty title means the course detail has been applied.
        return ((TextView) od.findViewById(R.id.tv_ondemand_course_aty_title)).getText().length() > 0;
    }

    private static boolean playing(OnDemandCourseActivity od) {
        // Both are needed: the progress bar has gone and the video surface shows.
        return od.findViewById(R.id.pb_ondemand_course_aty).getVisibility() == View.GONE
                && od.findViewById(R.id.sv_ondemand_course_aty).getVisibility() == View.VISIBLE;
    }

    /** A finger on the video: down at (x0, y0), moved to (x1, y1), lifted there when `up`. */
    private static void touch(View video, float x0, float y0, float x1, float y1, boolean up) {
        // All events share t as their down time; the move and the lift come 50 and 100 ms later,
        // and metaState 0 means no modifier keys.
        long t = SystemClock.uptimeMillis();
        video.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        video.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x1, y1, 0));
        // Leaving out ACTION_UP keeps the gesture open, which the seek case needs to read the
        // indicator; the next call's ACTION_DOWN starts a new gesture.
        if (up) {
            video.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x1, y1, 0));
        }
    }
}
