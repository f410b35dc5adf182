/*
 * Follows the 4006 study path: study time with its slider, then key words, then a lesson whose
 * answers are sent for a score. It also checks what leaving a lesson reports to the study report.
 * Each test makes a new user in a new process. The Steps helpers chain the screens in order, so
 * lesson() passes through studyTime() and keyWords(). The lesson clock runs on the advanced clock,
 * so the expected times are read from the lesson's own display rather than fixed.
 */
package com.branovia.m.sat.study;

import static com.branovia.m.sat.study.Steps.REPORT;
import static com.branovia.m.sat.study.Steps.STUDY_TIME;
import static com.branovia.m.sat.study.Steps.keyWords;
import static com.branovia.m.sat.study.Steps.lesson;
import static com.branovia.m.sat.study.Steps.newUser;
import static com.branovia.m.sat.study.Steps.popup;
import static com.branovia.m.sat.study.Steps.route;
import static com.branovia.m.sat.study.Steps.rows;
import static com.branovia.m.sat.study.Steps.studyTime;
import static com.branovia.m.sat.study.Steps.text;
import static com.branovia.m.sat.study.Steps.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.branovia.m.sat.R;
import com.branovia.m.sat.ui.main.activity.KeyWordActivity;
import com.branovia.m.sat.ui.main.activity.LessonActivity;
import com.branovia.m.sat.ui.main.activity.SetStudyTimeActivity;
import com.branovia.m.sat.ui.main.activity.StudyReportActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;
import stubhost.Host;

/** Study time -> key words -> lesson -> result, and leaving the lesson; from the home's 4006. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StudyPathTest {

    @BeforeClass
    public static void server() {
        // Runs once for the class; every test shares the result.
        Host.server();
    }

    @Before
    public void newProcess() {
        // Each test starts logged out with no stored words or study times.
        Host.newProcess();
    }

    @Test
    public void studyTimeKeyWordsLessonShowTheServersScore() {
        newUser();
        SetStudyTimeActivity time = studyTime();
        assertEquals("建议用时10分钟 5分钟-15分钟 10分钟", text(time, R.id.txt_num) + " " + text(time, R.id.txt_time_start)
                + "-" + text(time, R.id.txt_time_end) + " " + text(time, R.id.txt_time));
        SeekBar slider = time.findViewById(R.id.colorSlider);
        // Progress 0 sets the slider's start value, 5 minutes.
        slider.setProgress(0);
        assertEquals("5分钟", text(time, R.id.txt_time)); // the slider's start
        // Progress 80 gives 13 minutes. That 13 becomes the plan quoted in the result text below.
        slider.setProgress(80);
        assertEquals("13分钟", text(time, R.id.txt_time));
        time.findViewById(R.id.BtnGo).performClick();
        KeyWordActivity words = Host.next(time);
        // Row 1 of the five key words is checked by its text.
        assertEquals("resilient", text(rows(words, R.id.Content, 5).getChildAt(1), R.id.txt_word));
        words.findViewById(R.id.BtnGo).performClick();

        LessonActivity lesson = Host.next(words);
        assertEquals("The Bees of the City", text(lesson, R.id.txt_title));
        // 70 seconds pass before the answers are sent, so the time in the result is over a minute.
        Host.advance(Duration.ofSeconds(70));
        lesson.findViewById(R.id.fab).performClick();
        View popup = popup();
        RecyclerView questions = rows(popup, R.id.Content, 3);
        questions.getChildAt(0).findViewById(R.id.ll1).performClick(); // B, the right answer
        questions.getChildAt(1).findViewById(R.id.ll0).performClick(); // A, a wrong one (C is right)
        popup.findViewById(R.id.BtnGo).performClick();                  // the third left open
        // The score comes from the server's reply, so this polls for it.
        assertTrue(Host.waitFor(() -> text(popup, R.id.txt_evaluate).length() > 0, 5000));
        String clock = text(lesson, R.id.txt_time); // "本次用时 01:09", the lesson's own count
        // Keeps the last four characters of the clock. "01:09" gives "1:09", which is how the
        // popup shows the time.
        String took = clock.substring(clock.length() - 4);
        // One right answer out of three gives 33%.
        assertEquals("加油哦 33% " + took, text(popup, R.id.txt_evaluate) + " " + text(popup, R.id.text_correct_rate)
                + " " + text(popup, R.id.txt_time));
        assertEquals("答对1题，共3题，正确率33%。用时在计划的13分钟之内，继续保持~", text(popup, R.id.txt_result));
        Host.returnTo(lesson); // away and back: the clock stays stopped after submitting
        Host.advance(Duration.ofSeconds(30));
        // 30 more seconds have passed, yet the clock reads the same as at submit.
        assertEquals(clock, text(lesson, R.id.txt_time));
        View second = rows(popup, R.id.ContentT, 3).getChildAt(1);
        // The second question was answered A but C is right. A shows in lesson_error and C in
        // lesson_title.
        assertEquals(lesson.getResources().getColor(R.color.lesson_error), ((TextView) second.findViewById(R.id.txtA)).getCurrentTextColor());
        assertEquals(lesson.getResources().getColor(R.color.lesson_title), ((TextView) second.findViewById(R.id.txtC)).getCurrentTextColor());

        // the lesson's time is the user's best now
        assertEquals("历史最好1分钟" + Integer.parseInt(took.substring(2)) + "秒", text(studyTime(), R.id.txt_History));
    }

    @Test
    public void keyWordsAddedAndTakenBackAreKeptPerUser() {
        newUser();
        KeyWordActivity words = keyWords();
        RecyclerView rows = words.findViewById(R.id.Content);
        // Row 0 is added once. Row 1 is added and then taken back, so the two rows should end in
        // different states.
        rows.getChildAt(0).findViewById(R.id.ll).performClick();
        rows.getChildAt(1).findViewById(R.id.ll).performClick();
        assertTrue(Host.waitFor(() -> text(rows.getChildAt(1), R.id.txt_add).equals("已添加"), 3000));
        rows.getChildAt(1).findViewById(R.id.ll).performClick();
        assertTrue(Host.waitFor(() -> text(rows.getChildAt(1), R.id.txt_add).equals("添加"), 3000));
        // The pause lets both add requests and the take-back settle before the screen is left.
        Host.settle(300);
        Host.returnTo(words); // the list, rebuilt on a return, shows the words as they were left
        assertEquals("已添加 添加", labels(rows(words, R.id.Content, 5)));

        // A fresh trip from study time shows the same two labels, so the choices were stored, not
        // just kept in the list.
        assertEquals("已添加 添加", labels(keyWords().findViewById(R.id.Content)));
        Steps.logOut();
        newUser();
        // After logging out, a new user sees both words as not added, so the added words belong to
        // the user who added them.
        assertEquals("添加 添加", labels(keyWords().findViewById(R.id.Content)));
    }

    @Test
    public void leavingTheLessonReportsItsTimeToTheStudyReport() {
        newUser();
        LessonActivity lesson = lesson();
        // After 75 seconds the clock ends in "14". That ending becomes the 1 minute 14 seconds
        // checked in the report below.
        Host.advance(Duration.ofSeconds(75));
        String clock = text(lesson, R.id.txt_time); // "0 01:14": the icon, then the lesson's own count
        // a slow network: the report gets going only after the device has ended the screen
        TestScheduler network = new TestScheduler();
        // IO work is queued on the TestScheduler until triggerActions. The report is therefore
        // sent only after the lesson has closed.
        RxJavaHooks.setOnIOScheduler(io -> network);
        try {
            lesson.onBackPressed();
            Host.close(lesson);
        } finally {
            // Resetting the hook in finally keeps later IO work off the TestScheduler, even if
            // closing the lesson throws.
            RxJavaHooks.setOnIOScheduler(null);
        }
        // Runs the queued report now that the lesson is gone.
        network.triggerActions();

        StudyReportActivity report = route("4018", REPORT);
        RecyclerView timeline = rows(report, R.id.Content, 1);
        String studied = "1分钟" + Integer.parseInt(clock.substring(clock.length() - 2)) + "秒";
        assertEquals("累计学习" + studied, text(report, R.id.txt_learntime));
        assertEquals("学习 " + studied, text(timeline.getChildAt(0), R.id.tvIntro));
        // Row 1 of the four counts practices. Leaving without submitting adds none.
        assertEquals("0次", text(rows(report, R.id.recyclerView, 4).getChildAt(1), R.id.txt_o));
        timeline.getChildAt(0).performClick();
        Intent opened = Host.peekNext(report);
        // The timeline entry leads back to the study time screen with the STUDY_TIME address.
        assertEquals(SetStudyTimeActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(STUDY_TIME, opened.getStringExtra("url"));
    }

    @Test
    public void submittingNoAnswerOnlyAsksToBegin() {
        newUser();
        lesson().findViewById(R.id.fab).performClick();
        View popup = popup();
        popup.findViewById(R.id.BtnGo).performClick();
        assertEquals("还没开始答题~", toast());
        // An empty submit shows no result panel; it only shows the toast.
        assertEquals(View.GONE, popup.findViewById(R.id.rl_answer).getVisibility());
        // The pause gives any request time to arrive before the report is read.
        Host.settle(300);
        // nothing was sent: the report counts no practice
        StudyReportActivity report = route("4018", REPORT);
        assertEquals("0次", text(rows(report, R.id.recyclerView, 4).getChildAt(1), R.id.txt_o));
    }

    /**
     * Reads only the first two rows, the two that the key word test changes.
     */
    private static String labels(RecyclerView rows) {
        return text(rows.getChildAt(0), R.id.txt_add) + " " + text(rows.getChildAt(1), R.id.txt_add);
    }
}
