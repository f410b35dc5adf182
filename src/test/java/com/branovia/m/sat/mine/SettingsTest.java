/*
 * Covers the settings menu, phone change, logout, feedback, the live-class menu, notices and two
 * screens started bare. Menu screens are built from a JSON list of sub rows passed as an intent
 * extra through Steps.menu; a row with mark '1' draws its red dot, and a title with '|' shows both
 * parts. Taps on settings rows go through the local tap helper, which checks the class of the
 * screen a row starts and returns its intent, so a test can start that screen itself.
 */
package com.branovia.m.sat.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.branovia.m.sat.R;
import com.branovia.m.sat.constant.mine.AboutAty;
import com.branovia.m.sat.constant.setting.AlterPhoneNumAty;
import com.branovia.m.sat.constant.setting.RecommendAty;
import com.branovia.m.sat.constant.shopping.BindAccountAty;
import com.branovia.m.sat.ui.main.activity.CommonWebActivity;
import com.branovia.m.sat.ui.main.activity.FeedbackActivity;
import com.branovia.m.sat.ui.main.activity.MineBalanceActivity;
import com.branovia.m.sat.ui.main.activity.MineLiveActivity;
import com.branovia.m.sat.ui.main.activity.MineSetActivity;
import com.branovia.m.sat.ui.main.activity.MyMessageAty;
import com.branovia.m.sat.ui.main.activity.PayActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubhost.Host;
import stubserver.State;

/** Settings ("setting" menu), feedback, phone, logout; my live classes; messages. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h720dp")
public class SettingsTest {
    /**
     * Base of the web pages the agreement and app-list rows open; tests compare started URLs
     * against it.
     */
    static final String PAGE = "https://v.app.example/apihome/page?name=";
    /**
     * Six rows in the shape the menu extra takes, written single-quoted with unquoted keys, which
     * Gson accepts. Only the bind-phone row has mark '1', and only the agreement and app-list rows
     * carry an api URL.
     */
    static final String SETTINGS = "[{title:'用户协议',mark:'0',method:'webview',type:'agreement',api:'" + PAGE + "agreement'},"
            + "{title:'关于我们',mark:'0',type:'aboutus'},{title:'意见反馈',mark:'0',type:'feedback'},"
            + "{title:'绑定手机|未绑定',mark:'1',type:'bingmobile'},{title:'更换手机号',mark:'0',type:'changemobile'},"
            + "{title:'应用推荐',mark:'0',type:'applist',api:'" + PAGE + "applist'}]";

    @BeforeClass
    public static void server() {
        Host.server();
    }

    private static Activity settings() {
        Steps.signIn();
        Activity set = Host.start(Steps.menu(MineSetActivity.class, SETTINGS));
        // The last row's label shows that the whole list has been laid out.
        Steps.await(set, "应用推荐");
        return set;
    }

    private static Intent tap(Activity a, String row, Class<?> opens) {
        Steps.tap(a, row);
        Intent next = shadowOf(a).getNextStartedActivity();
        // The row must start exactly this class; the returned copy can then be passed to
        // Host.start.
        assertEquals(opens.getName(), next.getComponent().getClassName());
        return new Intent(next);
    }

    private static boolean dot(Activity a, String row) {
        // The parent of the found text is taken as the row, where the red circle view sits.
        View item = (View) Steps.find(a.getWindow().getDecorView(), row).getParent();
        return item.findViewById(R.id.next_tv_red_circle).getVisibility() == View.VISIBLE;
    }

    @Test
    public void settingRowsShowTheirMarksAndOpenTheirScreens() {
        Activity set = settings();
        assertTrue(dot(set, "绑定手机"));
        assertFalse(dot(set, "关于我们"));
        // The part after '|' in the bind-phone title is shown on the row.
        Steps.await(set, "未绑定");
        assertEquals(PAGE + "agreement", tap(set, "用户协议", CommonWebActivity.class).getStringExtra(CommonWebActivity.URLADDR));
        tap(set, "关于我们", AboutAty.class);
        tap(set, "意见反馈", FeedbackActivity.class);
        // The bind screen gets the whole title, '|' included, as its TITLE extra.
        assertEquals("绑定手机|未绑定", tap(set, "绑定手机", BindAccountAty.class).getStringExtra(BindAccountAty.TITLE));
        tap(set, "更换手机号", AlterPhoneNumAty.class);
        Activity apps = Host.start(tap(set, "应用推荐", RecommendAty.class));
        WebView web = apps.findViewById(R.id.wv_forecast);
        // The recommend screen loads the row's api URL into its WebView.
        assertEquals(PAGE + "applist", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void changePhoneBindsTheNewNumberWithItsCode() {
        Activity set = settings();
        Activity change = Host.start(tap(set, "更换手机号", AlterPhoneNumAty.class));
        assertEquals("更换手机号", Steps.text(change, R.id.generalaty_middle));
        String mobile = Steps.freshMobile();
        ((EditText) change.findViewById(R.id.bindaccountaty_layout_et_phone)).setText(mobile);
        change.findViewById(R.id.bindaccountaty_layout_bt_identify).performClick();
        // The stub server records each SMS code by number; the test polls for it and types the
        // code back.
        assertTrue(Host.waitFor(() -> State.smsCodes().containsKey(mobile), 8000));
        ((EditText) change.findViewById(R.id.bindaccountaty_layout_et_identify)).setText(State.smsCodes().get(mobile));
        change.findViewById(R.id.bindaccountaty_layout_bt_bind).performClick();
        assertTrue(Host.waitFor(change::isFinishing, 8000));
        // Binding ends the screen with result code 123 for its caller.
        assertEquals(123, shadowOf(change).getResultCode());
    }

    @Test
    public void logoutClearsTheLoginCookie() {
        Host.phone();
        Activity set = settings();
        Steps.tap(set, "退出登录");
        assertTrue(Host.waitFor(set::isFinishing, 8000));
        // After logout the cookie key reads empty; because the default is also empty, a removed
        // key passes too.
        assertEquals("", RuntimeEnvironment.getApplication().getSharedPreferences("cookie", 0).getString("cookie", ""));
    }

    @Test
    public void feedbackIsRefusedEmptyAndStoredFilled() {
        Host.phone();
        Activity feedback = Host.start(new Intent(RuntimeEnvironment.getApplication(), FeedbackActivity.class));
        View commit = feedback.findViewById(R.id.feedbackaty_bt_commit);
        // The checks run in order, content first and then the contact field, each refused with its
        // own toast.
        commit.performClick();
        assertEquals("内容不能为空", Steps.toast());
        ((EditText) feedback.findViewById(R.id.feedbackaty_et_content)).setText("希望增加更多模考题");
        commit.performClick();
        assertEquals("您的QQ/手机/邮箱不能为空", Steps.toast());
        ((EditText) feedback.findViewById(R.id.feedbackaty_et_qq)).setText("fan@example.com");
        commit.performClick();
        // Only when both fields are filled is the feedback accepted, and the screen finishes after
        // the thanks toast.
        Steps.awaitToast("感谢您的反馈");
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void myLiveClassesShowTheirRows() {
        Activity live = Host.start(Steps.menu(MineLiveActivity.class,
                "[{title:'我的直播课|2节',mark:'1',type:'live'},{title:'直播回放',mark:'0',type:'replay'}]"));
        Steps.await(live, "我的直播课");
        Steps.await(live, "2节");
        assertTrue(dot(live, "我的直播课"));
        assertFalse(dot(live, "直播回放"));
    }

    @Test
    public void noticesShowUnreadOnceThenRead() {
        Steps.signIn();
        Activity messages = Host.start(new Intent(RuntimeEnvironment.getApplication(), MyMessageAty.class));
        Steps.await(messages, "10月SAT考试报名即将截止");
        // The first visit shows the unread marker; on the same user's second visit it is gone, so
        // opening the list marks the notice read.
        assertEquals(View.VISIBLE, row(messages, "欢迎使用SAT学习").findViewById(R.id.myMsg_tv_unread).getVisibility());
        Activity again = Host.start(new Intent(RuntimeEnvironment.getApplication(), MyMessageAty.class));
        Steps.await(again, "欢迎使用SAT学习");
        assertEquals(View.GONE, row(again, "欢迎使用SAT学习").findViewById(R.id.myMsg_tv_unread).getVisibility());
    }

    private static View row(Activity a, String text) {
        // Like dot, this takes the text's parent as the row.
        return (View) Steps.find(a.getWindow().getDecorView(), text).getParent();
    }

    @Test
    public void emptyPayAndBalanceScreensStart() {
        // Started with no extras, neither screen finishes itself.
        assertFalse(Host.start(PayActivity.class).isFinishing());
        assertFalse(Host.start(MineBalanceActivity.class).isFinishing());
    }
}
