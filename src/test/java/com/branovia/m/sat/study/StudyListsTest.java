/*
 * Checks three list screens reached through the home's routes, and also DialogActivity. Each one's
 * rows, titles, and the intent a tap starts are verified. Rows that need a login first start the
 * login screen; after logIn the same tap opens the row's own screen. assertOpened inspects only
 * the next started intent, so a test can check where a tap leads without starting that screen.
 * Each test runs in a new process, so logins do not carry over between tests.
 */
package com.branovia.m.sat.study;

import static com.branovia.m.sat.study.Steps.GIFT_PACK;
import static com.branovia.m.sat.study.Steps.LEVEL_TEST;
import static com.branovia.m.sat.study.Steps.MY_STUDY;
import static com.branovia.m.sat.study.Steps.ONLINE;
import static com.branovia.m.sat.study.Steps.logIn;
import static com.branovia.m.sat.study.Steps.newUser;
import static com.branovia.m.sat.study.Steps.popup;
import static com.branovia.m.sat.study.Steps.route;
import static com.branovia.m.sat.study.Steps.rows;
import static com.branovia.m.sat.study.Steps.studyTime;
import static com.branovia.m.sat.study.Steps.text;
import static com.branovia.m.sat.study.Steps.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.branovia.m.sat.R;
import com.branovia.m.sat.constant.course.broadcast.BroadcastDetailAty;
import com.branovia.m.sat.ui.main.activity.CourseDetailActivity;
import com.branovia.m.sat.ui.main.activity.DialogActivity;
import com.branovia.m.sat.ui.main.activity.LevelTestActivity;
import com.branovia.m.sat.ui.main.activity.MyStudyActivity;
import com.branovia.m.sat.ui.main.activity.NovicePackActivity;
import com.branovia.m.sat.ui.main.activity.OnDemandCourseActivity;
import com.branovia.m.sat.ui.main.activity.OnlineCourseActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubhost.Host;

/** My study (4016), the gift pack (4022), the online courses (4015), and DialogActivity. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StudyListsTest {

    @BeforeClass
    public static void server() {
        // Runs once for the class, so the setup it does is shared by all four tests.
        Host.server();
    }

    @Before
    public void newProcess() {
        // Clears the previous test's login, so each test begins logged out.
        Host.newProcess();
    }

    @Test
    public void myStudyRowOpensItsScreenOnceLoggedIn() {
        MyStudyActivity my = route("4016", MY_STUDY);
        RecyclerView rows = rows(my, R.id.Content, 4);
        // Row 1 of the four is the level test, which the rest of this test taps.
        assertEquals("水平测试", text(rows.getChildAt(1), R.id.txt_title));
        rows.getChildAt(1).performClick(); // logged out: the login first
        logIn(my);
        Host.returnTo(my);
        // After the login, the header changes to a new user's zero minutes and zero practices.
        // Waiting for that text shows the screen has reloaded as the logged-in user.
        assertTrue(Host.waitFor(() -> text(my, R.id.txt_content).equals("已学习0分钟，完成练习0次"), 5000));
        rows(my, R.id.Content, 4).getChildAt(1).performClick();
        // The same row now starts the level test screen with the LEVEL_TEST address instead of the
        // login.
        assertOpened(my, LevelTestActivity.class, LEVEL_TEST);
    }

    @Test
    public void giftPackAsksForALoginThenItsRowOpensItsScreen() {
        NovicePackActivity first = route("4022", GIFT_PACK);
        // While logged out, the gift pack screen finishes at once. The login screen it started is
        // what logIn consumes.
        assertTrue(first.isFinishing());
        logIn(first);
        // Routing again after the login keeps the screen open and loads its two rows.
        NovicePackActivity pack = route("4022", GIFT_PACK);
        View row = rows(pack, R.id.Content, 2).getChildAt(1);
        assertEquals("新手礼包 体验课程 免费试听一节点播课", text(pack, R.id.txt_title) + " " + text(row, R.id.txt_title)
                + " " + text(row, R.id.txt_num));
        row.performClick();
        // The trial-course row opens the on-demand course screen with that course's address.
        assertOpened(pack, OnDemandCourseActivity.class, "https://api-host.example/api/sat/ondemand?id=1");
    }

    @Test
    public void onlineCourseTabsSwapTheCoursesAndACardOpensItsCourse() {
        OnlineCourseActivity online = route("4015", ONLINE);
        // The live tab is shown first and holds one card.
        View live = rows(online, R.id.Content, 1).getChildAt(0);
        assertEquals("在线课程 直播课 点播课 SAT 数学直播冲刺", text(online, R.id.head_title) + " " + text(online, R.id.txt_title)
                + " " + text(online, R.id.txt_title1) + " " + text(live, R.id.txt_art_title));
        live.performClick();
        assertOpened(online, BroadcastDetailAty.class, "https://api-host.example/api/sat/broadcast?id=1");
        // rl1 switches to the on-demand tab, whose list has two cards in place of the one.
        online.findViewById(R.id.rl1).performClick();
        View second = rows(online, R.id.Content, 2).getChildAt(1);
        assertEquals("SAT 冲刺全程班", text(second, R.id.txt_art_title));
        second.performClick();
        // A card on this tab opens the course detail screen, not the live broadcast screen.
        assertOpened(online, CourseDetailActivity.class, "https://api-host.example/api/sat/coursedetail?id=1");
    }

    @Test
    public void dialogActivityShowsItsPopupAndSubmit() {
        // The lesson needs a logged-in user, so a new one is made first.
        newUser();
        studyTime().findViewById(R.id.BtnGo).performClick(); // puts the lesson on the bus
        DialogActivity dialog = Host.start(DialogActivity.class); // declared; nothing in the app starts it
        dialog.findViewById(R.id.test).performClick();
        View popup = popup();
        // Picks B on the first of three questions, so the colour check below has a chosen answer
        // to look for.
        rows(popup, R.id.Content, 3).getChildAt(0).findViewById(R.id.txtB).performClick();
        popup.findViewById(R.id.BtnGo).performClick();
        assertEquals("点击了提交答案", toast());
        // the prototype's own figures: the question count, a fixed rate
        assertEquals("棒棒哒 3个 67%", text(popup, R.id.txt_evaluate) + " " + text(popup, R.id.txt_txt_word_num)
                + " " + text(popup, R.id.text_correct_rate));
        // The answer list reuses the question rows; B, chosen above, shows in the lesson_title
        // colour.
        TextView chosen = rows(popup, R.id.ContentT, 3).getChildAt(0).findViewById(R.id.txtB);
        assertEquals(dialog.getResources().getColor(R.color.lesson_title), chosen.getCurrentTextColor());
    }

    /**
     * Reads the next started intent without starting it. It compares the target class by name and
     * the "url" extra only.
     */
    private static void assertOpened(Activity from, Class<?> screen, String url) {
        Intent opened = Host.peekNext(from);
        assertEquals(screen.getName(), opened.getComponent().getClassName());
        assertEquals(url, opened.getStringExtra("url"));
    }
}
