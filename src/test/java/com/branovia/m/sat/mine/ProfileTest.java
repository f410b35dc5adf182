/*
 * Exercises the profile screen against the stub server: each test signs in a new user, reaches the
 * profile by the mine page's avatar, changes one field and checks that the server's answer shows
 * on the screen. Screens started for a result are read from Robolectric's record of started
 * intents, created with Host.start, and their results handed back with Host.deliverResult; gallery
 * and crop results are fed in directly with receiveResult.
 */
package com.branovia.m.sat.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ListView;

import com.branovia.m.sat.R;
import com.branovia.m.sat.constant.mine.MyTargetAty;
import com.branovia.m.sat.constant.mine.NickAty;
import com.branovia.m.sat.constant.mine.TargetInfo;
import com.branovia.m.sat.ui.main.activity.MineActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import stubhost.Host;

/** The profile (MineInfoActivity): avatar, gender, nickname, target. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private Activity info;

    @BeforeClass
    public static void server() {
        Host.server();
    }

    /** Reached as the app does: the mine page's avatar, once its menu (with the profile) has loaded. */
    @Before
    public void open() {
        Steps.signIn();
        MineActivity mine = Host.start(MineActivity.class);
        assertTrue(Host.waitFor(() -> Host.screen(mine).contains("设置"), 5000));
        mine.findViewById(R.id.myaty_iv_headimage).performClick();
        // info is the profile activity that every test works on.
        info = Host.next(mine);
    }

    private IntentForResult started() {
        // Peeks without consuming, so the intent stays in Robolectric's record.
        return shadowOf(info).peekNextStartedActivityForResult();
    }

    @Test
    public void avatarFromTheGalleryIsCroppedAndUploaded() {
        Steps.tap(info, "头像");
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.changetheavataraty_bt_chose).performClick();
        // Choosing from the gallery starts a GET_CONTENT pick for a result.
        Intent pick = started().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        Uri photo = Uri.parse("content://media/external/images/media/7");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 400×300 PNG is registered under the content URI, so the screen has a decodable image
        // to open and crop.
        Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(photo,
                new ByteArrayInputStream(png.toByteArray()));
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        // The pick's result makes the screen start a crop activity with the camera crop action.
        Intent crop = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop returns OK with no data intent; the upload then runs and toasts on success.
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK, null);
        Steps.awaitToast("上传头像成功");
    }

    @Test
    public void genderIsSavedAtTheServer() {
        Steps.tap(info, "性别");
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.selectsexpopupwindow_bt_woman).performClick();
        // The label is checked only after the success toast, since it changes once the server has
        // answered.
        Steps.awaitToast("修改成功");
        assertEquals("女", Steps.text(info, R.id.myinfoaty_tv_sexual));
    }

    @Test
    public void nicknameIsPostedToTheServersApi() {
        Steps.tap(info, "昵称");
        // Robolectric records a started activity without creating it, so Host.start creates it
        // from the recorded intent.
        Activity nick = Host.start(started().intent);
        assertTrue(nick instanceof NickAty);
        // The edit field opens prefilled with the current nickname.
        assertEquals(Steps.text(info, R.id.myinfoaty_tv_nick), Steps.text(nick, R.id.nickaty_et_revise));
        ((EditText) nick.findViewById(R.id.nickaty_et_revise)).setText("新昵称");
        nick.findViewById(R.id.generalaty_right).performClick();
        // The right header button posts the nickname, and the screen finishes once the server
        // answers.
        assertTrue(Host.waitFor(nick::isFinishing, 8000));
        Host.deliverResult(info, nick);
        assertEquals("新昵称", Steps.text(info, R.id.myinfoaty_tv_nick));
    }

    @Test
    public void targetChosenFromTheServersListIsSet() {
        Steps.tap(info, "我的目标");
        Activity targets = Host.start(started().intent);
        assertTrue(targets instanceof MyTargetAty);
        Steps.await(targets, "1400分");
        Steps.tap(targets, "1400分");
        targets.findViewById(R.id.generalaty_right).performClick();
        assertTrue(Host.waitFor(targets::isFinishing, 8000));
        Host.deliverResult(info, targets);
        assertEquals("1400分", Steps.text(info, R.id.myinfoaty_tv_target));
        Activity again = Host.start(new Intent(info, MyTargetAty.class));
        ListView list = again.findViewById(R.id.mytargetaty_lv);
        assertTrue(Host.waitFor(() -> list.getAdapter() != null, 8000));
        // A fresh target screen reloads the list from the server; its first entry must be the
        // target just chosen.
        assertEquals("1400分", ((TargetInfo) list.getAdapter().getItem(0)).getContent());
    }
}
