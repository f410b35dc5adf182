/*
 * Checks the coin shop against the stub server: before each test a new user signs in, the shop
 * opens and an item title appears, and item() taps a title through to its detail screen. One test
 * exchanges a plain item and finds it among the notices and the exchange records; the others
 * exchange a sized item, whose exchange needs a delivery form in a popup. The h720dp qualifier
 * gives a tall screen, so the list lays out more rows for Steps.find to reach.
 */
package com.branovia.m.sat.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.branovia.m.sat.R;
import com.branovia.m.sat.constant.shopping.CargoDetailAty;
import com.branovia.m.sat.constant.shopping.ExchangeRecordAty;
import com.branovia.m.sat.ui.main.activity.MineShopActivity;
import com.branovia.m.sat.ui.main.activity.MyMessageAty;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubhost.Host;

/** The coin shop (menu "shop", code "2"): items, exchanges, exchange records. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h720dp")
public class CoinShopTest {
    private Activity shop;

    @BeforeClass
    public static void server() {
        Host.server();
    }

    @Before
    public void open() {
        Steps.signIn();
        shop = Host.start(MineShopActivity.class);
        // Waits for an item title, so the list has loaded before any test taps.
        Steps.await(shop, "定制T恤");
    }

    private Activity item(String title) {
        Steps.tap(shop, title);
        Activity item = Host.next(shop);
        assertTrue(item instanceof CargoDetailAty);
        // The stock label marks the item detail as loaded.
        Steps.await(item, "库存");
        return item;
    }

    @Test
    public void exchangeTakesCoinsAndShowsInTheRecords() {
        Activity item = item("SAT高频词卡片");
        Steps.await(item, "库存 ");
        Steps.tap(item, "立即兑换");
        Steps.awaitToast("兑换成功");
        // the notices the chat list's system row opens hold the user's own
        Steps.await(Host.start(new Intent(shop, MyMessageAty.class).putExtra(MyMessageAty.URL, "http://v.study.example/apihome/mynotice")),
                "您已成功兑换SAT高频词卡片");
        Steps.tap(shop, "兑换记录");
        // The records screen starts after a server answer, so the test polls for a started
        // activity before taking it.
        assertTrue(Host.waitFor(() -> Host.peekNext(shop) != null, 8000));
        Activity records = Host.next(shop);
        assertTrue(records instanceof ExchangeRecordAty);
        Steps.await(records, "SAT高频词卡片");
        // The records screen's coin balance reads 150, and the record itself shows -50 for this
        // exchange.
        assertEquals("150", Steps.text(records, R.id.exchangeTvCoin));
        Steps.await(records, "-50");
    }

    @Test
    public void exchangeSentToAnAddressNeedsTheAddressForm() {
        Activity item = item("定制T恤");
        Steps.tap(item, "M");
        Steps.tap(item, "立即兑换");
        // The address form is a popup window, found as the application's latest popup.
        View form = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Confirming with empty fields is refused with a toast, and the form stays for input.
        form.findViewById(R.id.btConfirm).performClick();
        Steps.awaitToast("请填写完整的收货信息");
        ((EditText) form.findViewById(R.id.etName)).setText("李华");
        ((EditText) form.findViewById(R.id.etPhone)).setText(Steps.freshMobile());
        ((EditText) form.findViewById(R.id.etAddress)).setText("北京市海淀区中关村大街1号");
        form.findViewById(R.id.btConfirm).performClick();
        Steps.awaitToast("兑换成功");
        // After the exchange, the detail shows the insufficient-coins label with 50 in it.
        Steps.await(item, "贵学币不足 (50)");
    }

    @Test
    public void sizeDrawnAsChosenIsTheOneExchanged() {
        Activity item = item("定制T恤");
        Steps.tap(item, "立即兑换"); // no size tapped: the first one is drawn as chosen
        View form = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) form.findViewById(R.id.etName)).setText("李华");
        ((EditText) form.findViewById(R.id.etPhone)).setText(Steps.freshMobile());
        ((EditText) form.findViewById(R.id.etAddress)).setText("北京市海淀区中关村大街1号");
        // Only the form is filled, yet the exchange must still succeed with the size drawn as
        // chosen.
        form.findViewById(R.id.btConfirm).performClick();
        Steps.awaitToast("兑换成功");
    }
}
