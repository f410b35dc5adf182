/*
 * Drives the home screen, the tab host, the "mine" page and a web page under Robolectric against
 * the stub server, checking which screen and which url each tap starts. Each test builds its own
 * state: a new process before it, an optional new logged-in user from logIn, then openHome,
 * openMine or Host.start. Because views fill from server answers, every check first waits with
 * Host.waitFor. assertOpens links a tap to the next started intent by its short class name and its
 * "url" extra (API plus a path), so the tables in the tests list screens and paths in the order of
 * the views they tap.
 */
package com.branovia.m.sat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Process;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.branovia.m.sat.entity.MineMenuEntity.DataBean.MenusBean.SubBean;
import com.branovia.m.sat.ui.main.activity.MineActivity;
import com.branovia.m.sat.ui.main.activity.RecommendActivity;
import com.branovia.m.sat.ui.main.activity.TestActivity;
import com.branovia.m.sat.ui.main.fragment.HomeTestFragment;
import com.branovia.m.sat.ui.main.fragment.MainActivity;
import com.branovia.m.sat.util.cookie.CookieUtil;
import com.branovia.m.sat.util.sp.SPU;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.function.UnaryOperator;

import stubhost.Host;

/** The home (RecommendActivity), its update check, usage upload and exit; the tab host; "mine"; web page. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Prefix of every expected "url" extra; assertOpens compares the whole string, so a changed
     * path in the app shows up as a mismatch.
     */
    private static final String API = "https://api-host.example/api/sat/";

    /**
     * Host.server runs once for the class, before any test; Host.newProcess below runs before each
     * test.
     */
    @BeforeClass
    public static void server() {
        Host.server();
    }

    /**
     * The logged-out test expects the "登录 / 注册" header, so it relies on this per-test step rather
     * than on test order.
     */
    @Before
    public void newProcess() {
        Host.newProcess();
    }

    @Test
    public void homeShowsTheLoggedInUserAndEveryTapOpensTheScreenItsTypeNames() {
        // logIn runs before the home opens, so the header shows the new user's number, and because
        // the user is new the total reads "累计学习 0 分钟" (0 minutes studied in total).
        String mobile = logIn();
        RecommendActivity home = openHome();
        assertEquals(mobile, text(home, R.id.txt_name));
        assertEquals("累计学习 0 分钟", text(home, R.id.txt_time));

        assertOpens(home, home.findViewById(R.id.richtext), "NovicePackActivity", API + "novicepack");
        // The four nav cells are checked by position, so the table order must match the child
        // order; each intent also carries the same audio-pack extra.
        RecyclerView nav = home.findViewById(R.id.recyclerView);
        String[][] navTargets = {{"PracticeActivity", "practice"}, {"LevelTestActivity", "leveltest"},
                {"HighWordActivity", "highword"}, {"MyStudyActivity", "mystudy"}};
        for (int i = 0; i < navTargets.length; i++) {
            Intent intent = assertOpens(home, nav.getChildAt(i), navTargets[i][0], API + navTargets[i][1]);
            assertEquals("https://v.app.example/apiword/audiopack.zip", intent.getStringExtra("words_audiourl"));
        }
        RecyclerView sections = home.findViewById(R.id.Content);
        // Per section: title screen and path, then detail screen and path; a null title pair marks
        // a section whose title cannot be tapped.
        String[][] sectionTargets = {{"OnlineCourseActivity", "onlinecourse", "CourseDetailActivity", "coursedetail?id=1"},
                {"PracticeActivity", "practice", "OnDemandCourseActivity", "ondemand?id=1"},
                {"ErrorWordActivity", "errorword", "SetStudyTimeActivity", "studytime"},
                {null, null, "BroadcastDetailAty", "broadcast?id=1"}};
        for (int i = 0; i < sectionTargets.length; i++) {
            View section = sections.getChildAt(i);
            // In that section txt_lookfor stays INVISIBLE rather than offering a target.
            if (sectionTargets[i][0] == null) {
                assertEquals(View.INVISIBLE, section.findViewById(R.id.txt_lookfor).getVisibility());
            } else {
                assertOpens(home, section.findViewById(R.id.rl_title), sectionTargets[i][0], API + sectionTargets[i][1]);
            }
            // Every section, the fourth included, has a tappable detail row, and its path carries
            // the item's id.
            assertOpens(home, section.findViewById(R.id.rl_detail), sectionTargets[i][2], API + sectionTargets[i][3]);
        }

        // Logged in, the time text opens the study report and the avatar opens MineActivity with
        // no url extra; the logged-out test maps the same views to LogInActivity.
        assertOpens(home, home.findViewById(R.id.txt_time), "StudyReportActivity", API + "studyreport");
        assertOpens(home, home.findViewById(R.id.img), "MineActivity", null);
        // img_delete hides rl_jpush as GONE, not INVISIBLE, so it gives up its layout space too.
        home.findViewById(R.id.img_delete).performClick();
        assertEquals(View.GONE, home.findViewById(R.id.rl_jpush).getVisibility());
    }

    @Test
    public void loggedOutTheHeaderOpensTheLoginScreen() {
        // No logIn here, so the header's three views (name, avatar, time) each open LogInActivity
        // instead of their logged-in targets.
        RecommendActivity home = openHome();
        assertEquals("登录 / 注册", text(home, R.id.txt_name));
        assertOpens(home, home.findViewById(R.id.txt_name), "LogInActivity", null);
        assertOpens(home, home.findViewById(R.id.img), "LogInActivity", null);
        assertOpens(home, home.findViewById(R.id.txt_time), "LogInActivity", null);
    }

    @Test
    public void updateIsOfferedOnlyWhenTheServersVersionIsNewer() {
        // The server's default release equals the app's version, so after settling no alert may
        // appear.
        openHome();
        Host.settle(500);
        assertNull("same version as the app's", ShadowAlertDialog.getLatestAlertDialog());

        // The stub server exposes a release setter as a system property; apply sets the value and
        // returns the old one, which the finally block puts back so later tests see the default.
        @SuppressWarnings("unchecked")
        UnaryOperator<String> release = (UnaryOperator<String>) System.getProperties().get("stubserver.home.release");
        String previous = release.apply("1.1");
        try {
            RecommendActivity home = openHome();
            // With release 1.1 the update dialog, titled "更新提示" (update notice), must appear
            // within 5 s of opening the home.
            assertTrue(Host.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 5000));
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("更新提示", shadowOf(dialog).getTitle().toString());
            Host.settle(500);
            // A second load of the home data would raise a second dialog, so exactly one shown
            // dialog is required after settling.
            assertEquals("one dialog: the home loads once", 1, ShadowDialog.getShownDialogs().size());
            // The negative button starts a VIEW intent for the 1.1 download; the clock moves 10 ms
            // past the tap before the started intent is read.
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            Host.advance(Duration.ofMillis(10));
            Intent view = shadowOf(home).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals("https://app.example/download/sat-1.1.apk", view.getDataString());
        } finally {
            release.apply(previous);
        }
    }

    @Test
    public void usageTimeIsAddedToTheUsersTotalWhenTheHomeCloses() {
        logIn();
        // Built through a controller rather than openHome so the test can drive pause, stop and
        // destroy itself.
        ActivityController<RecommendActivity> controller = Robolectric.buildActivity(RecommendActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RecommendActivity.class)).setup();
        // Waiting for the 0-minute text ensures the home's data has arrived before the three
        // minutes pass.
        assertTrue(Host.waitFor(() -> text(controller.get(), R.id.txt_time).equals("累计学习 0 分钟"), 5000));
        Host.advance(Duration.ofMinutes(3));
        // Closing the home sends the time; the UsageTime preference reads 0 after the upload, and
        // -1 would mean the key is absent.
        controller.pause().stop().destroy();
        // 180 s, sent as 189 (the app adds 5%)
        assertTrue(Host.waitFor(() -> SPU.getLongPreference(RuntimeEnvironment.getApplication(), "UsageTime", -1) == 0, 5000));

        // A new home reads the total back from the server: the 189 s sent must show as "累计学习 3
        // 分钟".
        RecommendActivity again = openHome();
        assertTrue(Host.waitFor(() -> text(again, R.id.txt_time).equals("累计学习 3 分钟"), 5000));
    }

    @Test
    public void backTwiceWithinTwoSecondsClosesEveryScreen() {
        RecommendActivity home = openHome();
        // A second screen is open so the test can check that exit finishes every activity, not
        // only the home.
        Activity other = Host.start(TestActivity.class);
        home.onBackPressed();
        // The first press only warns with "再按一次退出" (press again to exit).
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        // 2100 ms is past the two-second window, so the next press counts as a first press again:
        // nothing finishes and the process lives.
        Host.advance(Duration.ofMillis(2100));
        home.onBackPressed();
        assertFalse(home.isFinishing());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));

        // This press comes within two seconds of the previous one, so both activities finish and
        // the process is killed.
        home.onBackPressed();
        assertTrue(home.isFinishing());
        assertTrue(other.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void minePageShowsTheServersMenusAndEachOpensItsScreenWithItsRows() {
        String mobile = logIn();
        // openMine returns only after the grid has cells, which come from the server's menu data.
        MineActivity mine = openMine(openHome());
        RecyclerView grid = mine.findViewById(R.id.recyclerView);
        // Per grid cell: the screen it opens, the extra key holding its sub-rows (the screen's own
        // name), and the expected row types joined by spaces; a null key means the cell passes no
        // rows.
        String[][] targets = {{"MineLiveActivity", "MineLiveActivity", "mylive myondemand"},
                {"MyBalanceActivity", "MyBalanceActivity", "balance mycoupon myorder mycredit"},
                {"MineShopActivity", null, null},
                {"MineSetActivity", "MineSetActivity", "bingmobile changemobile faq applist feedback aboutus"},
                {"FeedbackActivity", null, null}};
        // Exactly five cells must be bound, one per row of the table.
        assertEquals(targets.length, grid.getChildCount());
        for (int i = 0; i < targets.length; i++) {
            Intent intent = assertOpens(mine, grid.getChildAt(i), targets[i][0], null);
            if (targets[i][1] != null) {
                StringBuilder types = new StringBuilder();
                for (SubBean sub : rows(intent, targets[i][1])) {
                    // The separator is added only once a type is already present, so the string
                    // has no leading space, e.g. "mylive myondemand".
                    types.append(types.length() == 0 ? "" : " ").append(sub.getType());
                }
                assertEquals(targets[i][2], types.toString());
            }
        }
        // Cell 3, the settings, is tapped again to read its first row, the phone-binding row.
        SubBean bind = rows(assertOpens(mine, grid.getChildAt(3), "MineSetActivity", null), "MineSetActivity").get(0);
        // The title masks the middle of the 11-digit number: 13512345678 becomes 135****5678,
        // taking the first 3 digits and then everything from index 7.
        assertEquals("绑定手机|" + mobile.substring(0, 3) + "****" + mobile.substring(7), bind.getTitle());
        assertEquals("0", bind.getMark());
    }

    @Test
    public void practiceItemsOnTheRecommendTabSwitchToTheTestTabWhichLoadsTheirList() {
        // MainActivity hosts the tabs; the recommend tab under R.id.content reuses the home's
        // layout ids.
        MainActivity main = Host.start(MainActivity.class);
        View tabs = main.findViewById(R.id.content);
        // the menu's four nav cells side by side, as on the home
        assertTrue(Host.waitFor(() -> ((RecyclerView) tabs.findViewById(R.id.recyclerView)).getChildCount() == 4, 5000));
        ((RecyclerView) tabs.findViewById(R.id.recyclerView)).getChildAt(0).performClick();

        // Tapping the first nav cell switches to the test tab (rb2 checked) instead of starting a
        // new screen.
        assertTrue(main.manageUtil.getCurrentFragment() instanceof HomeTestFragment);
        assertTrue(((RadioButton) main.findViewById(R.id.rb2)).isChecked());
        View test = main.testFragment.getView();
        // The test tab loads its list from the server; the head "SAT 专项练习" and "共 5 项练习" (5
        // practices in total) come from that answer.
        assertTrue(Host.waitFor(() -> text(test, R.id.txt_head).equals("SAT 专项练习"), 5000));
        assertEquals("共 5 项练习", text(test, R.id.txt_course));
        assertOpens(main, ((RecyclerView) test.findViewById(R.id.Content)).getChildAt(0), "ErrorWordActivity", API + "errorword");

        // Back on a non-home tab returns to tab 0 rather than exiting.
        main.onBackPressed();
        assertEquals(0, main.manageUtil.getCurrentTab());
        // The second section's title also switches tabs, to tab 2, instead of starting a screen.
        View practiceSection = ((RecyclerView) tabs.findViewById(R.id.Content)).getChildAt(1);
        practiceSection.findViewById(R.id.rl_title).performClick();
        assertTrue(Host.waitFor(() -> main.manageUtil.getCurrentTab() == 2, 3000));
        // The first back returns to tab 0, the second only warns, and the third, within two
        // seconds, finishes.
        main.onBackPressed();
        main.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void afterARotationTheTestTabShowsItsPageAndBackGoesHome() {
        // recreate rebuilds the activity as a rotation would; tab switching and back must still
        // work on the new instance.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().recreate().get();
        main.findViewById(R.id.rb2).performClick();
        assertTrue(main.manageUtil.getCurrentFragment() instanceof HomeTestFragment);
        main.onBackPressed();
        assertEquals(0, main.manageUtil.getCurrentTab());
    }

    @Test
    public void userNameOnTheRecommendTabOpensTheLoginViewerThatShowsAndClearsIt() {
        String mobile = logIn();
        MainActivity main = Host.start(MainActivity.class);
        TextView name = main.findViewById(R.id.txt_name);
        // The name fills in once the login is read; tapping it starts TestActivity as the viewer.
        assertTrue(Host.waitFor(() -> name.getText().toString().equals(mobile), 5000));
        name.performClick();
        TestActivity viewer = Host.next(main);

        // button2 shows the stored login and button1 clears it; afterwards button2 shows "未登录"
        // (not logged in) and CookieUtil agrees.
        viewer.findViewById(R.id.button2).performClick();
        assertTrue(text(viewer, R.id.test).contains(mobile));
        viewer.findViewById(R.id.button1).performClick();
        viewer.findViewById(R.id.button2).performClick();
        assertEquals("未登录", text(viewer, R.id.test));
        assertFalse(new CookieUtil(viewer).isLogIn());
        // Back from the viewer starts the home instead of only closing.
        viewer.onBackPressed();
        assertEquals(RecommendActivity.class.getName(), shadowOf(viewer).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void webPageFromTheSettingsRowsGetsTheLoginCookiesForItsHttpsHost() {
        logIn();
        MineActivity mine = openMine(openHome());
        RecyclerView grid = mine.findViewById(R.id.recyclerView);
        // Cell 3 is the settings, and its row 2 is the "faq" row from the types listed in the mine
        // test.
        grid.getChildAt(3).performClick();
        Activity settings = Host.next(mine);
        RecyclerView rows = settings.findViewById(R.id.Content);
        // More than two rows must be bound before row 2 can be tapped.
        assertTrue(Host.waitFor(() -> rows.getChildCount() > 2, 3000));
        rows.getChildAt(2).performClick();
        Activity web = Host.next(settings);

        assertEquals("常见问题", text(web, R.id.generalaty_middle));
        WebView page = web.findViewById(R.id.wv_forecast);
        assertEquals("https://app.example/help/faq", shadowOf(page).getLastLoadedUrl());
        // The login cookies U and E must be in the WebView cookie store for the page's https host.
        String cookies = CookieManager.getInstance().getCookie("https://app.example/help/faq");
        assertNotNull(cookies);
        assertTrue(cookies, cookies.contains("U=") && cookies.contains("E="));
    }

    /** The home as the splash opens it, once its data has arrived. */
    private static RecommendActivity openHome() {
        RecommendActivity home = Host.start(RecommendActivity.class);
        RecyclerView sections = home.findViewById(R.id.Content);
        // A section row appearing means the home's data request has returned, which the
        // row-tapping tests rely on.
        assertTrue(Host.waitFor(() -> sections.getChildCount() > 0, 5000));
        return home;
    }

    private static MineActivity openMine(RecommendActivity home) {
        home.findViewById(R.id.img).performClick();
        // Clicks answer after a debounce, so the started screen is waited for before it is taken.
        assertTrue(Host.waitFor(() -> Host.peekNext(home) != null, 3000));
        MineActivity mine = Host.next(home);
        assertTrue(Host.waitFor(() -> ((RecyclerView) mine.findViewById(R.id.recyclerView)).getChildCount() > 0, 5000));
        return mine;
    }

    /** Taps the view, waits out the app's 300 ms debounce, checks the screen and url started. */
    private static Intent assertOpens(Activity from, View view, String screen, String url) {
        view.performClick();
        // The screen name is the failure message, so a timeout names the screen that was expected.
        assertTrue(screen, Host.waitFor(() -> Host.peekNext(from) != null, 3000));
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Drops everything up to the last dot, e.g. ".ui.main.activity.PracticeActivity" becomes
        // "PracticeActivity".
        assertEquals(screen, intent.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        // A null url skips the extra check for screens opened without one.
        if (url != null) {
            assertEquals(url, intent.getStringExtra("url"));
        }
        return intent;
    }

    @SuppressWarnings("unchecked")
    private static List<SubBean> rows(Intent intent, String key) {
        // Unchecked cast: a list of another element type would only fail with ClassCastException
        // while iterating.
        return (List<SubBean>) intent.getSerializableExtra(key);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Same lookup from a view root, such as a fragment's view or a list row.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A fresh user, registered and logged in by SMS through the app's own client (which keeps the cookies). */
    private static String logIn() {
        return Login.newUser();
    }
}
