/*
 * Tests the live room screen once it has been entered from a bought live course. Each test calls
 * enter, which logs in a mobile number of its own, marks live-1 paid, waits on the course page for
 * the enter button, and builds the room from the intent that button starts. The room's controller
 * is kept in a field so that the check-in test can pause and resume the room, and so that the
 * @After method can destroy it. Events from the lecturer's side are pushed through the static
 * methods RtSimpleImpl.publishVote and RtSimpleImpl.endClass, addressed by room number.
 * Server-side records are read from System properties. Popups are found as the latest popup window
 * Robolectric has recorded.
 */
package com.branovia.m.sat.course;

import static com.branovia.m.sat.course.CourseSteps.BASE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.branovia.m.sat.R;
import com.branovia.m.sat.constant.course.broadcast.BroadcastDetailAty;
import com.branovia.m.sat.constant.course.broadcast.DirectseedingAty;
import com.branovia.m.sat.constant.course.broadcast.DirectseedingVoteAty;
import com.gensee.room.RtSimpleImpl;
import com.gensee.vote.VoteAnswer;
import com.gensee.vote.VoteGroup;
import com.gensee.vote.VoteQuestion;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.List;

import stubhost.Host;

/** The live room, entered from a bought live course: chat, hand, vote, tips, check-in, the error report. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomTest {
    /**
     * The room number of paid course 1; it addresses the vote and the end of class, and it
     * prefixes each error report.
     */
    private static final String ROOM = "58001";
    /**
     * The controller is set by enter and stays null if a test fails before the room is built.
     */
    private ActivityController<DirectseedingAty> controller;

    @BeforeClass
    public static void server() {
        Host.server();
    }

    @Before
    public void newProcess() {
        Host.newProcess();
    }

    @After
    public void leave() {
        // A finishing room is not yet destroyed, so the rooms the back-key and class-end tests
        // finish are still torn down here.
        if (controller != null && !controller.get().isDestroyed()) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void roomJoinsDeliversTheUsersOwnMessageBackAndIsLeftByBackTwice() {
        DirectseedingAty room = enter("13707400001");
        String screen = Host.screen(room);
        assertTrue(screen, screen.contains("SAT 数学直播冲刺") && screen.contains("diligent") && screen.contains("勤奋的"));
        ((TextView) room.findViewById(R.id.chat_edittext)).setText("老师好");
        // With text in the box, the send button posts a chat message; with an empty box, it opens
        // the tip popup instead.
        room.findViewById(R.id.chat_shang).performClick();
        // The sent message counts only once it comes back as the last row of the chat list, and
        // that row's name is the sender's mobile number.
        assertTrue(Host.waitFor(() -> "老师好".equals(lastMessage(room, R.id.directseeding_chatadapter_content)), 2000));
        assertEquals("13707400001", lastMessage(room, R.id.directseeding_chatadapter_tv_name));

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        room.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出直播", CourseSteps.toast());
        // The same back key is pressed a second time; only this second press finishes the room.
        room.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(room.isFinishing());
    }

    @Test
    public void handGoesUpAndDownAndAVoteIsAnswered() {
        DirectseedingAty room = enter("13707400002");
        room.findViewById(R.id.flHandUpBackground).performClick();
        assertTrue(Host.waitFor(() -> "举手成功".equals(CourseSteps.toast()), 2000));
        // A second tap on the same view lowers the hand again.
        room.findViewById(R.id.flHandUpBackground).performClick();
        assertTrue(Host.waitFor(() -> "取消举手成功".equals(CourseSteps.toast()), 2000));

        List<VoteAnswer> answers = Arrays.asList(new VoteAnswer("4"), new VoteAnswer("7"), new VoteAnswer("9"));
        // Publishing a vote to the room makes the room start the vote screen;
        // peekNextStartedActivity leaves that intent in the queue so Host.next can still take it.
        RtSimpleImpl.publishVote(ROOM, new VoteGroup(Arrays.asList(new VoteQuestion("哪个是质数？", answers))));
        assertTrue(Host.waitFor(() -> shadowOf(room).peekNextStartedActivity() != null, 2000));
        DirectseedingVoteAty vote = Host.next(room);
        assertEquals("哪个是质数？", ((TextView) vote.findViewById(R.id.tvQuestion)).getText().toString());
        ListView options = vote.findViewById(R.id.lvAnswers);
        // This chooses option index 1, the answer "7".
        options.performItemClick(options.getAdapter().getView(1, null, options), 1, 1);
        Host.deliverResult(room, vote);
        // The chosen flag is checked on the very VoteAnswer object that was published, after the
        // vote screen's result has reached the room.
        assertTrue(answers.get(1).isM_bChoose());
    }

    @Test
    public void tipsArePaidFromTheBalanceAndOneAboveItIsRefused() {
        DirectseedingAty room = enter("13707400003");
        // Tips need the shanginfo data loaded first, so the test waits for it.
        assertTrue(Host.waitFor(() -> room.shanginfo != null, 5000));
        assertEquals("我的贵学币:200", balanceShown(room)); // the shop's coins: 200 for a new user
        tip(room, 1); // a coffee, 30
        assertTrue(Host.waitFor(() -> "请老师喝了一杯咖啡".equals(lastMessage(room, R.id.directseeding_chatadapter_content)), 5000));
        // The balance falls from 200 to 170 after the tip of 30 is paid.
        assertTrue(Host.waitFor(() -> "170".equals(room.shanginfo.getGxb_balance()), 5000));

        assertEquals("我的贵学币:170", balanceShown(room));
        tip(room, 3); // a trophy, 288
        // 288 is more than the 170 left, so this tip is refused.
        assertTrue(Host.waitFor(() -> "贵学币余额不足".equals(CourseSteps.toast()), 5000));
        // This reopens the tip popup; its balance text is not checked here.
        balanceShown(room);
        tip(room, 0); // a flower, 10: the refused trophy took nothing
        // The flower costs 10, and 170 minus 10 gives 160, which shows the refused trophy took
        // nothing.
        assertTrue(Host.waitFor(() -> "160".equals(room.shanginfo.getGxb_balance()), 5000));
    }

    @Test
    public void checkInSharedThenTheDaysCountShows() {
        DirectseedingAty room = enter("13707400004");
        room.findViewById(R.id.directseedingaty_ll_daka).performClick();
        // The check-in view opens a share popup, and the test waits until its share option is
        // present.
        assertTrue(Host.waitFor(() -> popup() != null && popup().getContentView().findViewById(R.id.punch_wechat_moment) != null, 5000));
        popup().getContentView().findViewById(R.id.punch_wechat_moment).performClick();
        controller.pause().resume(); // back from the share screen
        TextView days = room.findViewById(R.id.directseedingaty_bt_clock);
        // Once back, the room shows one day of check-in and a toast for the reward.
        assertTrue(Host.waitFor(() -> "已打卡1天".equals(days.getText().toString()), 5000));
        assertEquals("打卡成功，贵学币+5", CourseSteps.toast());
    }

    @Test
    public void classEndedByTheLecturerSendsTheErrorReportAndCloses() {
        DirectseedingAty room = enter("13707400005");
        RtSimpleImpl.endClass(ROOM);
        // The server appends each error report to this list as the room number, a colon and the
        // message.
        @SuppressWarnings("unchecked")
        List<String> reports = (List<String>) System.getProperties().get("stubserver.course.liveReports");
        assertTrue(Host.waitFor(() -> reports.contains(ROOM + ": 直播课已结束"), 5000));
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        // Confirming the dialog is what closes the room.
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Host.waitFor(room::isFinishing, 2000));
    }

    /** Buys the live course, opens its page and enters the room. */
    private DirectseedingAty enter(String mobile) {
        CourseSteps.login(mobile);
        CourseSteps.paid(mobile, "live-1");
        BroadcastDetailAty live = CourseSteps.open("4007", BASE + "broadcast?id=1");
        TextView enter = live.findViewById(R.id.broadcast_tv_broadcast);
        assertTrue(Host.waitFor(() -> "进入直播间".equals(enter.getText().toString()), 5000));
        enter.performClick();
        // The room is built from the intent the course page started, and the controller is kept in
        // a field for later lifecycle calls.
        controller = Robolectric.buildActivity(DirectseedingAty.class, shadowOf(live).getNextStartedActivity()).setup();
        // The room is usable only after its join toast appears, so enter waits for it.
        assertTrue(Host.waitFor(() -> "加入直播间成功".equals(CourseSteps.toast()), 2000));
        return controller.get();
    }

    private static String lastMessage(DirectseedingAty room, int id) {
        ListView chat = room.findViewById(R.id.directseeding_lv_chat);
        int count = chat.getAdapter().getCount();
        // The last row is made fresh by the adapter rather than read from the laid-out list, and
        // the method returns null when the chat is empty.
        return count == 0 ? null : ((TextView) chat.getAdapter().getView(count - 1, null, chat).findViewById(id)).getText().toString();
    }

    /** Opens the tip popup (the send button with an empty box) and reads the balance on it. */
    private static String balanceShown(DirectseedingAty room) {
        room.findViewById(R.id.chat_shang).performClick();
        return ((TextView) popup().getContentView().findViewById(R.id.shangpopupwindow_tv_gxb_balance)).getText().toString();
    }

    private static void tip(DirectseedingAty room, int item) {
        // The popup is reopened only when it is not showing; it is not showing after, for example,
        // a refused tip.
        if (!popup().isShowing()) {
            balanceShown(room);
        }
        GridView items = popup().getContentView().findViewById(R.id.shangpopupwindow_gv);
        // The grid index is passed as both the position and the id of the click.
        items.performItemClick(items.getAdapter().getView(item, null, items), item, item);
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }
}
