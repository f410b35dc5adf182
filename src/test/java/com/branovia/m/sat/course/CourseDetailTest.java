/*
 * Tests the course detail screen, which is opened through route "4003" with the detail URL of
 * course 1 and served by the server Host.server() starts once per class. Host.newProcess() runs
 * before each test. The first test takes a visitor who has not bought the course through the
 * summary toggle, a login demanded by the buy button, the order intent, and the lesson rows that
 * are refused or opened, and then marks the course paid while the screen is away. The second test
 * starts with a course already bought and follows the progress the server keeps: the go button's
 * text, the count of lessons studied, the highlighted row, and where the go button leads. Each
 * test logs in with its own mobile number.
 */
package com.branovia.m.sat.course;

import static com.branovia.m.sat.course.CourseSteps.BASE;
import static com.branovia.m.sat.course.CourseSteps.classOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.branovia.m.sat.R;
import com.branovia.m.sat.ui.main.activity.CourseDetailActivity;
import com.branovia.m.sat.ui.main.activity.LogInActivity;
import com.branovia.m.sat.ui.main.activity.OnDemandCourseActivity;
import com.branovia.m.sat.ui.main.activity.OrderCouponActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import stubhost.Host;

/**
 * The course detail page (4003): bought and not bought, locked and open lessons, progress. A tall
 * screen, so that the lesson list in the scroll view lays out every row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class CourseDetailTest {
    /**
     * The same URL is expected back as the fromUrl extra of every order intent.
     */
    private static final String URL = BASE + "coursedetail?id=1";

    @BeforeClass
    public static void server() {
        Host.server();
    }

    @Before
    public void newProcess() {
        Host.newProcess();
    }

    @Test
    public void notBoughtCourseSendsTheBuyerToTheOrderAfterLogin() {
        CourseDetailActivity detail = CourseSteps.open("4003", URL);
        TextView title = detail.findViewById(R.id.txt_detail_title);
        // The title is set only once the course data has loaded, so the test waits up to 5000 ms
        // for it.
        assertTrue(Host.waitFor(() -> "SAT 冲刺全程班".equals(title.getText().toString()), 5000));
        String screen = Host.screen(detail);
        // The whole screen text is given as the failure message, so a missing phrase shows what
        // was actually on screen.
        assertTrue(screen, screen.contains("备考规划") && screen.contains("人已购买") && screen.contains("立即购买"));

        View summary = detail.findViewById(R.id.courseRecyclerView);
        // Only a change of visibility is asserted, so the test does not depend on whether the
        // summary starts shown or hidden.
        int shown = summary.getVisibility();
        detail.findViewById(R.id.rl_show).performClick();
        assertNotEquals(shown, summary.getVisibility());

        detail.findViewById(R.id.stateButton).performClick();
        // Without a login, the buy button opens the login screen instead of the order.
        assertEquals(LogInActivity.class.getName(), classOf(shadowOf(detail).getNextStartedActivity()));
        CourseSteps.login("13707100001");

        // Once logged in, the same button opens the order screen.
        detail.findViewById(R.id.stateButton).performClick();
        assertOrder(shadowOf(detail).getNextStartedActivity());
        // Row index 2 gives the same order intent as the buy button.
        row(detail, 2).performClick(); // past lockloca: locked until bought
        assertOrder(shadowOf(detail).getNextStartedActivity());
        row(detail, 1).performClick(); // free, but the first lesson was not opened yet
        assertEquals("上一个还没有读哦~", CourseSteps.toast());
        row(detail, 0).performClick();
        // Row 0 is the only lesson row here that opens; it starts OnDemandCourseActivity with the
        // URL of lesson 11.
        Intent lesson = shadowOf(detail).getNextStartedActivity();
        assertEquals(OnDemandCourseActivity.class.getName(), classOf(lesson));
        assertEquals(BASE + "ondemand?id=11", lesson.getStringExtra("url"));

        CourseSteps.paid("13707100001", "course-1"); // bought meanwhile: back here, only the study panel shows
        // The screen reloads when it comes back, and the wait covers that reload before the panels
        // are checked.
        Host.returnTo(detail);
        assertTrue(Host.waitFor(() -> detail.findViewById(R.id.rl_go).getVisibility() == View.VISIBLE, 5000));
        assertEquals(View.GONE, detail.findViewById(R.id.rl_buy).getVisibility());
    }

    @Test
    public void boughtCourseGoesOnFromTheLessonOpenedLast() {
        // The login and payment happen before the page opens, so its first load already shows the
        // bought state.
        CourseSteps.login("13707100002");
        CourseSteps.paid("13707100002", "course-1");
        CourseDetailActivity detail = CourseSteps.open("4003", URL);
        TextView go = detail.findViewById(R.id.BtnGo);
        assertTrue(Host.waitFor(() -> detail.findViewById(R.id.rl_go).getVisibility() == View.VISIBLE, 5000));
        // Before any lesson has been opened, the go button reads "立即学习".
        assertEquals("立即学习", go.getText().toString());

        go.performClick();
        OnDemandCourseActivity lesson = Host.next(detail);
        TextView lessonTitle = lesson.findViewById(R.id.tv_ondemand_course_aty_title);
        // Waiting for the lesson title makes sure the lesson page has finished loading before the
        // detail page is opened again.
        assertTrue(Host.waitFor(() -> "第1课 备考规划".equals(lessonTitle.getText().toString()), 5000));

        CourseDetailActivity again = CourseSteps.open("4003", URL);
        TextView goAgain = again.findViewById(R.id.BtnGo);
        // Once lesson 11 has been opened, the button turns to "继续学习" and the progress reads 1/4.
        assertTrue(Host.waitFor(() -> "继续学习".equals(goAgain.getText().toString()), 5000));
        assertEquals("课程学习进度:  1/4", ((TextView) again.findViewById(R.id.txt_pb)).getText().toString());
        goAgain.performClick();
        // After lesson 11, the go button opens lesson 12.
        assertEquals(BASE + "ondemand?id=12", shadowOf(again).getNextStartedActivity().getStringExtra("url"));
        TextView current = row(again, 0).findViewById(R.id.txt_detail_title);
        // Row 0, the lesson opened last, shows its title in the detail_pb color.
        assertEquals(again.getResources().getColor(R.color.detail_pb), current.getCurrentTextColor());
        row(again, 2).performClick();
        assertEquals("上一个还没有读哦~", CourseSteps.toast());
        // The refused row starts nothing, so the queue of started activities stays empty.
        assertEquals(null, shadowOf(again).getNextStartedActivity());

        // Lesson 14 is opened directly through route "4017", skipping the rows in between; the
        // wait lets its page load.
        OnDemandCourseActivity last = CourseSteps.open("4017", BASE + "ondemand?id=14");
        TextView lastTitle = last.findViewById(R.id.tv_ondemand_course_aty_title);
        assertTrue(Host.waitFor(() -> lastTitle.getText().length() > 0, 5000));
        CourseDetailActivity finished = CourseSteps.open("4003", URL);
        TextView pb = finished.findViewById(R.id.txt_pb);
        // Two lessons have now been opened, so the progress reads 2/4.
        assertTrue(Host.waitFor(() -> "课程学习进度:  2/4".equals(pb.getText().toString()), 5000));
        finished.findViewById(R.id.BtnGo).performClick(); // the last lesson was studied: it opens again
        assertEquals(BASE + "ondemand?id=14", shadowOf(finished).getNextStartedActivity().getStringExtra("url"));
    }

    /**
     * Checks an order intent: OrderCouponActivity, the payment URL for product course-1, and the
     * route "4003" and detail URL of the page that opened it.
     */
    private static void assertOrder(Intent order) {
        assertEquals(OrderCouponActivity.class.getName(), classOf(order));
        assertEquals("https://v.edu-pay.example/order/confirm?product=course-1", order.getStringExtra("url"));
        assertEquals("4003", order.getStringExtra("from"));
        assertEquals(URL, order.getStringExtra("fromUrl"));
    }

    private static View row(CourseDetailActivity detail, int position) {
        RecyclerView lessons = detail.findViewById(R.id.Content);
        // Moving the clock 100 ms lets queued layout run; a row that is not laid out gives a null
        // holder, and reading its itemView then throws.
        Host.advance(Duration.ofMillis(100));
        return lessons.findViewHolderForAdapterPosition(position).itemView;
    }
}
