/*
 * Drives the wallet screen under Robolectric. Each test signs in, starts MyBalanceActivity on the
 * four-row menu built from WALLET, and waits for the last row's title before doing anything else.
 * A test then either taps a row or starts an order screen directly. Host.next returns the activity
 * that the previous screen started, so every Host.next call must come after the click that starts
 * that screen. Some tests first create state with Steps.rechargePaid and Steps.buy. Later
 * assertions about the balance left and the order status depend on that state.
 */
package com.branovia.m.sat.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.branovia.m.sat.R;
import com.branovia.m.sat.constant.shopping.MyCreditAty;
import com.branovia.m.sat.ui.main.activity.CourseDetailActivity;
import com.branovia.m.sat.ui.main.activity.MyBalanceActivity;
import com.branovia.m.sat.ui.main.activity.MyOrderActivity;
import com.branovia.m.sat.ui.main.activity.OrderCouponActivity;
import com.branovia.m.sat.ui.main.activity.ReNewOrdCoupActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubhost.Host;

/** The wallet ("mybalance" menu): balance and recharge, coupons, orders, coins; paying. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h720dp")
public class WalletTest {
    /**
     * Each row has the title that open() taps and an api address for that row's screen. Three of
     * the four addresses sit under Steps.PAY; the coin row's address is fixed.
     */
    static final String WALLET = "[{title:'我的余额',mark:'0',type:'balance',api:'" + Steps.PAY + "/payment/balance'},"
            + "{title:'我的优惠券',mark:'0',type:'mycoupon',api:'" + Steps.PAY + "/coupon/mine'},"
            + "{title:'我的订单',mark:'0',type:'myorder',api:'" + Steps.PAY + "/order/list'},"
            + "{title:'我的贵学币',mark:'0',type:'mycredit',api:'https://v.app.example/apishop/mycredit'}]";
    /**
     * The menu screen is started afresh before every test. open() and the two order tests that
     * build their own intent both start from it.
     */
    private Activity wallet;

    /**
     * Runs once for the whole class, so whatever Host.server sets up is shared by every test
     * below.
     */
    @BeforeClass
    public static void server() {
        Host.server();
    }

    @Before
    public void signIn() {
        Steps.signIn();
        // The user signs in before the menu starts, so the menu and the screens it opens load as
        // that user.
        wallet = Host.start(Steps.menu(MyBalanceActivity.class, WALLET));
        // The coin title is the last of the four rows, so once it shows, every row can be tapped.
        Steps.await(wallet, "我的贵学币");
    }

    /**
     * Taps a row by its visible title and returns the activity that the tap started.
     */
    private Activity open(String row) {
        Steps.tap(wallet, row);
        return Host.next(wallet);
    }

    @Test
    public void balanceOpensRechargeAndItsUnpaidPayment() {
        Activity recharge = open("我的余额");
        Steps.awaitText(recharge, R.id.mybalanceaty_tv_money, "0.00");
        ((EditText) recharge.findViewById(R.id.mybalanceaty_tv_recharge)).setText("300");
        // The amount must be typed before this click, because the pay screen it starts asks for
        // exactly that sum.
        recharge.findViewById(R.id.mybalanceaty_layout_payment).performClick();
        Activity pay = Host.next(recharge);
        Steps.await(pay, "需再支付: 300.00");
        assertEquals("充值", Steps.text(pay, R.id.generalaty_middle));
        Steps.await(pay, "网银支付");
        // Restarting the balance screen from its own intent still shows 0.00, which checks that
        // opening a payment without paying it adds nothing to the balance.
        Steps.awaitText(Host.start(recharge.getIntent()), R.id.mybalanceaty_tv_money, "0.00");
    }

    @Test
    public void myCouponsAreTheUsersCoupons() {
        Activity coupons = open("我的优惠券");
        // These are the same two coupons that couponChangesThePriceOnlyWhenItsConditionHolds picks
        // from.
        Steps.await(coupons, "满300元可用");
        Steps.await(coupons, "无门槛");
    }

    @Test
    public void waitingOrderPaysFromTheListAndReturnsToIt() {
        // The 200 recharge gives the balance that the pay screen then offers, and buying
        // ondemand-1 leaves one unpaid order in the list.
        Steps.rechargePaid("200");
        Steps.buy("ondemand-1");
        Activity orders = open("我的订单");
        Steps.await(orders, "待支付");
        Steps.tap(orders, "去支付");
        Activity pay = Host.next(orders);
        Steps.await(pay, "本订单使用账户余额支付");
        pay.findViewById(R.id.paymentorder_bt_payment).performClick();
        Steps.awaitToast("支付成功");
        // After a successful balance payment, the next screen is the order list again, now showing
        // the order as paid.
        Activity back = Host.next(pay);
        assertTrue(back instanceof MyOrderActivity);
        Steps.await(back, "已支付");
    }

    @Test
    public void myCoinsShowTasksRecordsAndHelp() {
        Activity coins = open("我的贵学币");
        // Unlike the other rows, the coin row's screen is MyCreditAty, which loads from the fixed
        // address in WALLET.
        assertTrue(coins instanceof MyCreditAty);
        Steps.await(coins, "上传头像");
        Steps.await(coins, "贵学币可在商城兑换礼品"); // the coin total's header
        Steps.await(coins, "+200");
        Steps.await(coins, "新用户奖励");
        Steps.await(coins, "首次绑定手机号送20贵学币");
    }

    @Test
    public void confirmOrderOptionsAndCommitOpenThePayScreen() {
        // The order screen starts without the menu. The "from" and "fromUrl" extras are set here
        // so that a later check can show they reach the pay screen unchanged.
        Activity order = Host.start(new Intent(wallet, OrderCouponActivity.class)
                .putExtra("url", Steps.PAY + "/order/confirm?product=course-1").putExtra("from", "4003")
                .putExtra("fromUrl", Steps.COURSE));
        Steps.await(order, "确认支付298.00元");
        // Picking the other option raises the total from 298.00 to 498.00 before the order is
        // committed.
        Steps.tap(order, "全年课程");
        Steps.await(order, "确认支付498.00元");
        order.findViewById(R.id.orderaty_bt_commit).performClick();
        // The commit does not start the pay screen within the click itself, so this polls for up
        // to 8000 ms.
        assertTrue(Host.waitFor(() -> Host.peekNext(order) != null, 8000));
        Intent payIntent = Host.peekNext(order);
        assertEquals("4003", payIntent.getStringExtra("from"));
        assertEquals(Steps.COURSE, payIntent.getStringExtra("fromUrl"));
        Activity pay = Host.next(order);
        Steps.await(pay, "需再支付: 498.00");
        Steps.await(pay, "微信支付");
    }

    @Test
    public void couponChangesThePriceOnlyWhenItsConditionHolds() {
        // This intent has no "from" or "fromUrl"; the coupon path does not need them.
        Activity order = Host.start(new Intent(wallet, OrderCouponActivity.class)
                .putExtra("url", Steps.PAY + "/order/confirm?product=course-1"));
        Steps.await(order, "确认支付298.00元");
        chooseCoupon(order, "满300元可用");
        // The coupon needs a total of 300, but the order is 298, so the price stays and the prompt
        // to choose a coupon comes back.
        Steps.await(order, "确认支付298.00元");
        Steps.await(order, "选择优惠券");
        chooseCoupon(order, "无门槛");
        // The coupon has no threshold, so 298 - 20 gives 278.00, and the discount line names the
        // coupon.
        Steps.await(order, "确认支付278.00元");
        Steps.await(order, "新人立减20元");
    }

    /**
     * The coupon row starts the chooser for a result, which Robolectric records but does not run.
     * Its intent is therefore taken from the shadow and started through Host. The coupon is
     * awaited before the tap so that its row exists. deliverResult then hands the chooser's result
     * back to the order screen.
     */
    private static void chooseCoupon(Activity order, String coupon) {
        order.findViewById(R.id.orderaty_rl_chosecoupon).performClick();
        Activity chooser = Host.start(shadowOf(order).peekNextStartedActivityForResult().intent);
        assertTrue(chooser instanceof ReNewOrdCoupActivity);
        Steps.await(chooser, coupon);
        Steps.tap(chooser, coupon);
        Host.deliverResult(order, chooser);
    }

    @Test
    public void balancePayTakesTheBalanceWhenItCoversElseIsRefused() {
        Steps.rechargePaid("300");
        // Two unpaid orders for course-1 at 298 each, made against a balance of 300.
        Activity first = Steps.buy("course-1");
        Activity second = Steps.buy("course-1");
        Steps.await(second, "账户余额: 300.00");
        // Paying the first order uses 298 of the 300 and leaves 2.00. That is too little for the
        // second order, so it is refused.
        first.findViewById(R.id.paymentorder_bt_payment).performClick();
        Steps.awaitToast("支付成功");
        // A paid course order leads on to that course's detail screen.
        Activity course = Host.next(first);
        assertTrue(course instanceof CourseDetailActivity);
        // the paid order made the course the user's: the study panel instead of the buy panel
        assertTrue(Host.waitFor(() -> course.findViewById(R.id.rl_go).getVisibility() == View.VISIBLE, 5000));
        second.findViewById(R.id.paymentorder_bt_payment).performClick();
        Steps.awaitToast("余额不足, 请先充值");
        Steps.awaitText(open("我的余额"), R.id.mybalanceaty_tv_money, "2.00");
    }

    @Test
    public void weChatAlipayAndWebLeaveTheOrderUnpaid() {
        Activity pay = Steps.buy("live-1");
        Steps.await(pay, "需再支付: 299.00");
        Steps.tap(pay, "微信支付");
        Steps.awaitToast("点击了微信支付");
        Steps.tap(pay, "支付宝支付");
        Steps.awaitToast("支付失败");
        Steps.tap(pay, "网银支付");
        Steps.awaitToast("点击了银行支付");
        // None of the three methods closes the pay screen.
        assertFalse(pay.isFinishing());
        Activity orders = open("我的订单");
        // The live-1 order stays unpaid after all three taps.
        Steps.await(orders, "待支付");
    }
}
