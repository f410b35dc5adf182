/*
 * Robolectric tests of the chat features against a stub host. Each test signs in, usually by SMS
 * with a random number, waits until the chat client carries the expected user id, then taps
 * through real activities and checks their rendered text from Host.screen. Host.waitFor takes a
 * condition and a limit in milliseconds, so a connection or a message that arrives later is waited
 * for rather than assumed. The helpers are called in the order signIn, connectedAs, minePage, then
 * open.
 */
package com.branovia.m.sat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.branovia.m.sat.constant.course.broadcast.BroadcastDetailAty;
import com.branovia.m.sat.constant.im.ConversationActivity;
import com.branovia.m.sat.constant.im.ConversationGroupActivity;
import com.branovia.m.sat.constant.im.CustomizeInputDialog;
import com.branovia.m.sat.entity.MineMenuEntity;
import com.branovia.m.sat.ui.main.activity.LogInActivity;
import com.branovia.m.sat.ui.main.activity.MineActivity;
import com.branovia.m.sat.ui.main.activity.MineSetActivity;
import com.branovia.m.sat.ui.main.activity.MyMessageAty;
import com.branovia.m.sat.ui.main.activity.RecommendActivity;
import com.branovia.m.sat.util.cookie.CookieUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import stubhost.Host;

/**
 * Chat: connecting with the back end's token, the conversation list on the mine page, the
 * system notices, a conversation, its group screen and the admin's custom message.
 */
@RunWith(RobolectricTestRunner.class)
// a phone tall enough to show the mine page's menu grid and its conversations together
@Config(qualifiers = "w360dp-h800dp")
public class ChatTest {
    /**
     * GROUP is the conversation title that must appear on the mine page. STAFF is the account that
     * gets the custom input, which a fresh number does not.
     */
    private static final String GROUP = "SAT备考交流群";
    private static final String STAFF = "13900000100";

    /**
     * The host server is started once for the whole class, while each test begins from
     * Host.newProcess.
     */
    @BeforeClass
    public static void server() {
        Host.server();
    }

    @Before
    public void freshProcess() {
        Host.newProcess();
    }

    @Test
    public void homeConnectsLoggedOutWithTheDevicesToken() {
        // While logged out, the chat id is "guest_" followed by the telephony device id, so the id
        // is set before the home screen starts.
        deviceId("860000000000017");
        Host.start(RecommendActivity.class);
        assertTrue(connectedAs("guest_860000000000017"));
    }

    @Test
    public void loginAndLogoutReconnectThoughTheirScreensCloseAtOnce() {
        deviceId("860000000000025");
        // The login screen is closed at once, yet the connection must still move to the new uid.
        Host.close(signIn(freshMobile()));
        assertTrue(connectedAs(uid()));

        // the settings screen as the mine page's menu opens it
        List<MineMenuEntity.DataBean.MenusBean.SubBean> menu = new Gson().fromJson("[{\"title\":\"关于我们\",\"type\":\"aboutus\",\"mark\":\"0\"}]",
                new TypeToken<ArrayList<MineMenuEntity.DataBean.MenusBean.SubBean>>() { }.getType());
        // The TypeToken yields an ArrayList of the menu entity, and an ArrayList is Serializable,
        // so the cast lets it go into the extra.
        MineSetActivity settings = Host.start(new Intent(RuntimeEnvironment.getApplication(), MineSetActivity.class)
                .putExtra("MineSetActivity", (Serializable) menu));
        settings.findViewById(R.id.tv_quit).performClick();
        // Quit must finish the settings screen within 5 s; once it is closed, the connection falls
        // back to the guest id of the same device.
        assertTrue(Host.waitFor(settings::isFinishing, 5000));
        Host.close(settings);
        assertTrue(connectedAs("guest_860000000000025"));
    }

    @Test
    public void aTokenTheServerNeverIssuedIsRefused() {
        // A one-element array lets the callback set a flag that the waiting lambda reads, since
        // captured locals must be effectively final.
        boolean[] refused = {false};
        RongIM.connect("0123456789abcdef0123456789abcdef", new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
                refused[0] = true;
            }

            @Override
            public void onSuccess(String s) {
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
            }
        });
        // A made-up token of 32 hex digits must reach onTokenIncorrect and leave no current user
        // id.
        assertTrue(Host.waitFor(() -> refused[0], 5000));
        assertNull(RongIMClient.getInstance().getCurrentUserId());
    }

    @Test
    public void minePageListsTheConversationsAndOpensOneWithItsTitle() {
        String mobile = freshMobile();
        signIn(mobile);
        assertTrue(connectedAs(uid()));
        MineActivity mine = minePage();
        String screen = Host.screen(mine);
        // The support row, the system row with its latest notice and an unread count of 2 must all
        // show; passing screen as the message prints the whole screen when the check fails.
        assertTrue(screen, screen.contains("在线客服") && screen.contains("系统消息\n  考试提醒") && screen.contains("  2\n"));

        ConversationActivity conversation = open(mine, GROUP);
        // The title bar of the conversation shows the name of the row that was tapped.
        assertEquals(GROUP, ((TextView) conversation.findViewById(R.id.generalaty_middle)).getText().toString());
        first(conversation.getWindow().getDecorView(), EditText.class).setText("大家好");
        Host.tap(conversation, "发送");

        // the group now has a message here: its row is the kit's, named by the group info provider
        MineActivity again = Host.start(MineActivity.class);
        // A new mine page must list the group with the sent text under it.
        assertTrue(Host.waitFor(() -> Host.screen(again).contains(GROUP + "\n  大家好"), 5000));
    }

    @Test
    public void systemRowOpensTheServersNoticesAndClearsItsCount() {
        signIn(freshMobile());
        assertTrue(connectedAs(uid()));
        MineActivity mine = minePage();
        Host.tap(mine, "系统消息");
        MyMessageAty notices = Host.next(mine);
        assertTrue(Host.waitFor(() -> Host.screen(notices).contains("10月SAT考试报名即将截止, 请尽快报名"), 5000));
        assertTrue(Host.screen(notices).contains("欢迎使用SAT学习, 每天坚持学习30分钟"));
        // The pause lets the mine page, still open behind the notices, update; its count of 2 must
        // then be gone.
        Host.settle(100);
        assertFalse(Host.screen(mine).contains("  2\n"));
        // the server has marked them read
        assertFalse(Host.screen(minePage()).contains("  2\n"));
    }

    @Test
    public void groupButtonShowsTheMembersAndKeepsDoNotDisturb() {
        String mobile = freshMobile();
        signIn(mobile);
        assertTrue(connectedAs(uid()));
        ConversationActivity conversation = open(minePage(), GROUP);
        conversation.findViewById(R.id.generalaty_right).performClick();
        ConversationGroupActivity group = Host.next(conversation);
        // The member list arrives later; it must include the new user's number and the admin row.
        assertTrue(Host.waitFor(() -> Host.screen(group).contains(mobile), 5000));
        assertTrue(Host.screen(group).contains("SAT老师\n  管理员"));

        Switch msgOff = (Switch) group.findViewById(R.id.msgOff);
        assertFalse(msgOff.isChecked());
        // Do-not-disturb starts off; after it is switched on, a reopened group screen must show it
        // on.
        msgOff.performClick();
        conversation.findViewById(R.id.generalaty_right).performClick();
        assertTrue(((Switch) Host.next(conversation).findViewById(R.id.msgOff)).isChecked());
    }

    @Test
    public void adminSendsACustomMessageThatOpensItsProductType() {
        String member = freshMobile();
        signIn(member);
        assertTrue(connectedAs(uid()));
        minePage(); // its conversation list makes the user a member of the group, still unopened
        // Signing in as STAFF replaces the member's session before the admin opens the group.
        signIn(STAFF);
        assertTrue(connectedAs(uid()));
        ConversationActivity conversation = open(minePage(), GROUP);
        // The plus opens the extension panel, where this account finds the custom entry.
        Host.tap(conversation, "+");
        Host.tap(conversation, "自定义");
        CustomizeInputDialog dialog = Host.next(conversation);
        ((EditText) dialog.findViewById(R.id.edit)).setText("{\"view_type\":\"normal\",\"title\":\"SAT阅读直播课\","
                + "\"content\":\"周六晚八点开讲\",\"url\":\"https://api-host.example/api/sat/broadcast?id=1\",\"product_type\":\"4007\"}");
        dialog.findViewById(R.id.btn).performClick();
        // The dialog's result is handed back to the conversation screen, which then shows the
        // message as a card with its title and content.
        Host.deliverResult(conversation, dialog);
        assertTrue(Host.waitFor(() -> Host.screen(conversation).contains("SAT阅读直播课\n  周六晚八点开讲"), 5000));

        Host.tap(conversation, "SAT阅读直播课");
        // peekNext gives the intent the tap started without opening it: for this product_type it
        // must target the broadcast detail screen and carry the message's url.
        Intent route = Host.peekNext(conversation);
        assertEquals(BroadcastDetailAty.class.getName(), route.getComponent().getClassName());
        assertEquals("https://api-host.example/api/sat/broadcast?id=1", route.getStringExtra("url"));

        signIn(member); // the member opens the group for the first time: the admin's message is there
        assertTrue(connectedAs(uid()));
        ConversationActivity received = open(minePage(), GROUP);
        assertTrue(Host.waitFor(() -> Host.screen(received).contains("SAT阅读直播课\n  周六晚八点开讲"), 5000));
    }

    @Test
    public void onlyAnAdminIsOfferedTheCustomInput() {
        signIn(freshMobile());
        assertTrue(connectedAs(uid()));
        ConversationActivity conversation = open(minePage(), GROUP);
        Host.tap(conversation, "+");
        String screen = Host.screen(conversation);
        // Every user is offered images, while a fresh number must not get the custom entry.
        assertTrue(screen, screen.contains("图片") && !screen.contains("自定义"));
    }

    /** Signs in by SMS on the login screen (a new number registers); it closes itself. */
    private static LogInActivity signIn(String mobile) {
        LogInActivity login = Host.start(LogInActivity.class);
        Login.bySms(login, mobile);
        return login;
    }

    private static void deviceId(String id) {
        Context app = RuntimeEnvironment.getApplication();
        // The shadow makes getDeviceId return this value, and the guest chat id is built from it.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(id);
    }

    private static String uid() {
        // The signed-in user's id is read from the app's cookie store; the chat connection must
        // carry the same id.
        return new CookieUtil(RuntimeEnvironment.getApplication()).getId();
    }

    private static boolean connectedAs(String uid) {
        // The app's connected flag and the client's current user id must agree within 5 s, so a
        // connection left over from another user fails.
        return Host.waitFor(() -> App.RongCloudISConnected && uid.equals(RongIMClient.getInstance().getCurrentUserId()), 5000);
    }

    /** The mine page (the home header opens it), once its conversation list has loaded. */
    private static MineActivity minePage() {
        MineActivity mine = Host.start(MineActivity.class);
        assertTrue(Host.waitFor(() -> Host.screen(mine).contains(GROUP), 5000));
        return mine;
    }

    private static ConversationActivity open(Activity list, String row) {
        // Tapping the row starts the next activity, and Host.next returns it typed as the caller's
        // variable.
        Host.tap(list, row);
        return Host.next(list);
    }

    /**
     * Searches depth-first, children in order, and returns the view itself when it matches; gives
     * null when no view of the type exists.
     */
    private static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String freshMobile() {
        // Eight random digits after 137 give an 11-digit number that ConstUtil.isMobile accepts:
        // nextInt giving 42 yields 13700000042. Two tests may get the same number, though that is
        // unlikely.
        return "137" + String.format("%08d", new Random().nextInt(100000000));
    }
}
