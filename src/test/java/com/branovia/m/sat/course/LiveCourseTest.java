/*
 * Tests the live course page reached through route "4007", using two courses from the server: a
 * paid one (id 1) and a free one (id 2). The paid-course test builds the page with an
 * ActivityController so that it can pause and resume it, standing for a return from the login
 * screen. It then checks the buy-login-order path, and after marking live-1 paid it checks the
 * enter button on a freshly opened page and the room intent that button sends. The free-course
 * test signs up and checks every extra the room receives. The third test checks that the ad strip
 * loads and turns by itself. Host.server() runs once for the class, and Host.newProcess() runs
 * before each test.
 */
package com.branovia.m.sat.course;

import static com.branovia.m.sat.course.CourseSteps.BASE;
import static com.branovia.m.sat.course.CourseSteps.classOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branovia.m.sat.R;
import com.branovia.m.sat.constant.course.broadcast.BroadcastDetailAty;
import com.branovia.m.sat.constant.course.broadcast.DirectseedingAty;
import com.branovia.m.sat.constant.course.broadcast.OndemandTutorDetailAty;
import com.branovia.m.sat.ui.main.activity.LogInActivity;
import com.branovia.m.sat.ui.main.activity.OrderCouponActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import stubhost.Host;

/** The live course page (4007): buy, sign up or enter by its button, the tutor row, the ad strip. */
@RunWith(RobolectricTestRunner.class)
public class LiveCourseTest {
    /**
     * Course 1 is the paid live course, whose room number is 58001.
     */
    static final String PAID_LIVE = BASE + "broadcast?id=1";
    /**
     * Course 2 is the free live course, whose room number is 58002.
     */
    static final String FREE_LIVE = BASE + "broadcast?id=2";

    @BeforeClass
    public static void server() {
        Host.server();
    }

    @Before
    public void newProcess() {
        Host.newProcess();
    }

    @Test
    public void paidLiveCourseOrdersAfterLoginAndOpensTheRoomOnceBought() {
        // The page is built from the intent the route produces, keeping the controller so that its
        // lifecycle can be driven at the login step.
        ActivityController<BroadcastDetailAty> page =
                Robolectric.buildActivity(BroadcastDetailAty.class, CourseSteps.route("4007", PAID_LIVE)).setup();
        BroadcastDetailAty live = page.get();
        TextView button = live.findViewById(R.id.broadcast_tv_broadcast);
        // The button text is set only once the page data has loaded.
        assertTrue(Host.waitFor(() -> "立即购买".equals(button.getText().toString()), 5000));
        String screen = Host.screen(live);
        assertTrue(screen, screen.contains("SAT 数学直播冲刺") && screen.contains("价格：￥299元") && screen.contains("会员免费")
                && screen.contains("周老师") && screen.contains("四、数据分析") && screen.contains("讲得很清楚"));
        live.findViewById(R.id.broadcast_tv_Schedule_more).performClick();
        // After "more" is clicked, the schedule lists all 7 of its rows.
        assertEquals(7, ((LinearLayout) live.findViewById(R.id.broadcast_ll_Schedule_content)).getChildCount());

        live.findViewById(R.id.broadcast_rl_tutor).performClick();
        Intent tutor = shadowOf(live).getNextStartedActivity();
        assertEquals(OndemandTutorDetailAty.class.getName(), classOf(tutor));
        // The tutor row opens the tutor page, passing the tutor's URL under
        // OndemandTutorDetailAty.URLADDR.
        assertEquals(BASE + "tutor?id=2", tutor.getStringExtra(OndemandTutorDetailAty.URLADDR));

        button.performClick();
        // Without a login, the buy button opens the login screen.
        assertEquals(LogInActivity.class.getName(), classOf(shadowOf(live).getNextStartedActivity()));
        CourseSteps.login("13707300001");
        button.setText(""); // to see the page load again when the login screen closes
        // The page loads again on resume; because the button text was cleared just before, the
        // wait that follows can only pass after that reload.
        page.pause().resume();
        assertTrue(Host.waitFor(() -> "立即购买".equals(button.getText().toString()), 5000));
        button.performClick();
        Intent order = shadowOf(live).getNextStartedActivity();
        assertEquals(OrderCouponActivity.class.getName(), classOf(order));
        // After the login, the button leads to the order screen with the payment URL for product
        // live-1.
        assertEquals("https://v.edu-pay.example/order/confirm?product=live-1", order.getStringExtra("url"));

        CourseSteps.paid("13707300001", "live-1");
        // A page opened after the payment shows the enter button instead of buy.
        BroadcastDetailAty bought = CourseSteps.open("4007", PAID_LIVE);
        TextView enter = bought.findViewById(R.id.broadcast_tv_broadcast);
        assertTrue(Host.waitFor(() -> "进入直播间".equals(enter.getText().toString()), 5000));
        enter.performClick();
        Intent room = shadowOf(bought).getNextStartedActivity();
        assertEquals(DirectseedingAty.class.getName(), classOf(room));
        // The room intent carries the room number of course 1.
        assertEquals("58001", room.getStringExtra("roomnumber"));
    }

    @Test
    public void freeLiveClassSignUpTurnsTheButtonToEnter() {
        // The login happens before the page opens, so the free course offers sign-up straight
        // away.
        CourseSteps.login("13707300002");
        BroadcastDetailAty live = CourseSteps.open("4007", FREE_LIVE);
        TextView button = live.findViewById(R.id.broadcast_tv_broadcast);
        assertTrue(Host.waitFor(() -> "免费报名".equals(button.getText().toString()), 5000));
        button.performClick();
        // The sign-up turns the same button into the enter button, and a success toast is shown.
        assertTrue(Host.waitFor(() -> "进入直播间".equals(button.getText().toString()), 5000));
        assertEquals("免费报名成功", CourseSteps.toast());

        button.performClick();
        Intent room = shadowOf(live).getNextStartedActivity();
        assertEquals(DirectseedingAty.class.getName(), classOf(room));
        assertEquals("58002", room.getStringExtra("roomnumber"));
        // The username extra is the mobile number followed by "_0".
        assertEquals("13707300002_0", room.getStringExtra("username"));
        assertEquals("SAT 阅读公开课", room.getStringExtra("title"));
        assertEquals(BASE + "course/tips?live=2", room.getStringExtra(DirectseedingAty.SHANGURL));
        // parseInt throws on a uid that is not numeric, and that exception fails the test.
        Integer.parseInt(room.getStringExtra("uid"));
    }

    @Test
    public void adStripShowsItsPagesAndTurnsThem() {
        BroadcastDetailAty live = CourseSteps.open("4007", FREE_LIVE);
        View strip = live.findViewById(R.id.adl);
        assertTrue(Host.waitFor(() -> strip.getVisibility() == View.VISIBLE, 5000));
        ViewPager pager = live.findViewById(R.id.lessonViewPager);
        // The strip holds two pages and starts on the first one.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        // After 2100 ms on the clock, the pager has turned to the second page by itself.
        Host.advance(Duration.ofMillis(2100));
        assertEquals(1, pager.getCurrentItem());
    }
}
