/*
 * Shared helpers for the mine, wallet and shop tests. Sign-in and fresh numbers come from the
 * Login helper, menu screens get their sub rows from JSON, and screens are read by walking the
 * view tree for text while Host polls, with an 8000 ms limit in each waiting helper. buy and
 * rechargePaid chain these helpers into whole order and recharge flows that end on the pay screen.
 */
package com.branovia.m.sat.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.branovia.m.sat.Login;
import com.branovia.m.sat.R;
import com.branovia.m.sat.entity.MineMenuEntity.DataBean.MenusBean.SubBean;
import com.branovia.m.sat.ui.main.activity.BalanceRechargeActivity;
import com.branovia.m.sat.ui.main.activity.OrderCouponActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.util.List;
import java.util.function.Function;

import stubhost.Host;

/** What the mine/wallet/shop tests do again and again: sign in, open a menu, find and tap texts. */
final class Steps {
    /**
     * Base of the pay pages; buy and rechargePaid append their paths to it.
     */
    static final String PAY = "https://v.edu-pay.example";
    /**
     * Course detail URL passed as fromUrl when buy opens the order screen.
     */
    static final String COURSE = "https://api-host.example/api/sat/coursedetail?id=1";

    private Steps() {
    }

    static String freshMobile() {
        return Login.freshMobile();
    }

    /** A new user signs in by SMS code through the app's own requests; its cookie is kept. */
    static void signIn() {
        Login.newUser();
    }

    /** A menu's sub rows as the "mine" menu (satmenus) hands them on. */
    static Serializable subs(String json) {
        // The anonymous TypeToken keeps the element type, so Gson builds SubBean objects rather
        // than maps; Gson makes an ArrayList for a List, which is why the Serializable cast holds.
        List<SubBean> list = new Gson().fromJson(json, new TypeToken<List<SubBean>>() { }.getType());
        return (Serializable) list;
    }

    static Intent menu(Class<? extends Activity> screen, String json) {
        // The extra is keyed by the screen's own simple class name, so each menu screen gets its
        // sub rows under a different key.
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(screen.getSimpleName(), subs(json));
    }

    static void await(Activity a, String text) {
        // The failure message carries the whole screen text, to show what was there instead.
        assertTrue("waiting for " + text + " in " + Host.screen(a), Host.waitFor(() -> Host.screen(a).contains(text), 8000));
    }

    /** Taps the view showing the text (or its clickable parent, e.g. a list row). */
    static void tap(Activity a, String text) {
        View v = find(a.getWindow().getDecorView(), text);
        assertTrue("no " + text + " in " + Host.screen(a), v != null);
        // Climbs to the nearest clickable ancestor, but stops at a direct child of an AdapterView,
        // whose rows react to item clicks instead.
        while (!v.isClickable() && v.getParent() instanceof View && !(v.getParent() instanceof AdapterView)) {
            v = (View) v.getParent();
        }
        // An unclickable list row is clicked through performItemClick with its position and id, as
        // the list itself would on a tap.
        if (!v.isClickable() && v.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            int position = list.getPositionForView(v);
            list.performItemClick(v, position, list.getItemIdAtPosition(position));
        } else {
            // Otherwise the clickable view gets performClick, or the topmost view reached if no
            // ancestor was clickable.
            v.performClick();
        }
        // A short settle lets the work the click posted run before the caller goes on.
        Host.settle(50);
    }

    static View find(View v, String text) {
        // A subtree that is invisible or gone is skipped whole, so only visible text is found.
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Matches a substring, and the first match in depth-first child order wins.
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static void awaitToast(String text) {
        // Compares against the latest toast only and exactly, so an earlier toast with the same
        // text does not count.
        assertTrue("waiting for toast " + text + ", last " + toast(), Host.waitFor(() -> text.equals(toast()), 8000));
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void awaitText(Activity a, int id, String text) {
        assertTrue("waiting for " + text + " in " + Host.screen(a), Host.waitFor(() -> text.equals(text(a, id)), 8000));
    }

    /** The confirm-order screen as a course's buy button opens it, committed: the pay screen. */
    static Activity buy(String product) {
        Activity order = Host.start(new Intent(RuntimeEnvironment.getApplication(), OrderCouponActivity.class)
                .putExtra("url", PAY + "/order/confirm?product=" + product).putExtra("from", "4003")
                .putExtra("fromUrl", COURSE));
        await(order, "确认支付");
        order.findViewById(R.id.orderaty_bt_commit).performClick();
        // Committing starts the pay screen after the server answers, so the helper polls before
        // taking it.
        assertTrue(Host.waitFor(() -> Host.peekNext(order) != null, 8000));
        Activity pay = Host.next(order);
        await(pay, "账户余额");
        return pay;
    }

    /** A recharge through the balance screen, its payment marked paid by the test. */
    static void rechargePaid(String amount) {
        Activity recharge = Host.start(new Intent(RuntimeEnvironment.getApplication(), BalanceRechargeActivity.class)
                .putExtra("url", PAY + "/payment/balance"));
        ((EditText) recharge.findViewById(R.id.mybalanceaty_tv_recharge)).setText(amount);
        recharge.findViewById(R.id.mybalanceaty_layout_payment).performClick();
        Activity pay = Host.next(recharge);
        await(pay, "微信支付");
        // The order number shown on the pay screen is marked paid, and the server must answer
        // succ.
        assertEquals("succ", markPaid(text(pay, R.id.payment_tv_ordernum)));
    }

    /** What only test code may do: mark a payment paid at the server. */
    @SuppressWarnings("unchecked")
    static String markPaid(String orderId) {
        // Reads a Function the stub server stores in the system properties; if nothing is stored
        // under that key, calling apply throws a NullPointerException.
        return ((Function<String, String>) System.getProperties().get("stubserver.shop.markPaid")).apply(orderId);
    }
}
