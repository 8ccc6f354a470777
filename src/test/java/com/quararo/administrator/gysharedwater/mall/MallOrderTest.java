/*
 * Runs the mall's order flows end to end against a fresh Host for each test: it signs in, opens
 * screens by tapping views found by id name and text, and checks both the screen and the server's
 * state tables. Status numbers in the orders follow what the asserts expect: 0 is unpaid, 1 paid,
 * -1 cancelled, 3 received and 4 reviewed. The private helpers have two jobs. Some find and tap
 * only views that are really in sight, since ViewPager pages beside the current one hold views
 * with the same ids. Others read orders, reviews and the user's account back from the server state
 * after each step.
 */
package com.quararo.administrator.gysharedwater.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.example.administrator.shawbevframe.controls.StarGradeView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quararo.administrator.gysharedwater.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import standin.server.MallEndpoints;
import standin.start.Host;

/** Mall: confirm and pay, my orders (cancel, confirm receipt), order detail and logistics, review with a photo. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp") // a tall phone: every row on screen
public class MallOrderTest {
    /**
     * The phone number the tests sign in with; account() also uses it to look up the same user's
     * balances in the server state.
     */
    private static final String USER = "13800000001";
    private Host host;

    @Before
    public void setUp() throws Exception {
        // Each test starts its own Host, so server tables changed by one test never carry into the
        // next.
        host = Host.start();
    }

    @After
    public void tearDown() {
        // Stops the host started in setUp.
        host.stop();
    }

    /** Cart → confirm order (whole count, default address, totals), another address chosen → submit → pay-password dialog → paid from integral. */
    @Test
    public void confirmOrderAndPay() throws Exception {
        // The guide is marked seen and the user signed in before launch, so the app opens straight
        // onto the main screen.
        host.guideSeen();
        host.signIn(USER);
        host.launch();
        host.tap("txv_features", "积分商城");
        host.openNext();
        host.tap("txv_shopping_cart");
        host.openNext();
        RecyclerView cart = (RecyclerView) host.view("recycler_view");
        // Ticks the first cart row's selector. The cart total 240.00 and the "共2件" on the next
        // screen show that this row holds 2 units at 120 each.
        cart.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imb_left).performClick();
        host.settle();
        // The screen's texts are the failure message, so a wrong total shows what was on screen.
        assertEquals(host.texts().toString(), "240.00", host.text("txv_total_integral"));
        host.tap("txv_exchange");
        host.openNext();
        assertEquals("共2件", host.text("txv_total_commodity_num"));
        assertEquals("240.00", host.text("txv_total_integral"));
        // Expects the default address of user 10001 in the server's address table to be
        // preselected. Only its phone number is compared with the screen.
        JsonObject address = host.server.state().rows("addresses",
                a -> a.get("userId").getAsLong() == 10001 && a.get("defaultAddress").getAsInt() == 1).get(0);
        assertEquals(address.get("consigneePhone").getAsString(), host.text("txv_phone"));
        host.tap("rel_selected_address");
        host.openNext();
        // Picks another consignee from the address list, then goes back to the confirm screen,
        // which must now show that receiver.
        host.tap("txv_receiver", "张建华");
        host.back();
        assertEquals("收货人：张建华", host.text("txv_receiver"));
        host.tap("txv_exchange");
        enterPassword("123456");
        // A correct password opens TipsActivity, and its text confirms the exchange.
        assertEquals("TipsActivity", host.openNext().getClass().getSimpleName());
        assertTrue(host.texts().contains("兑换成功"));
        // The submitted order is the last row of the orders table.
        JsonObject order = newestOrder();
        assertEquals(1, order.get("status").getAsInt());
        assertEquals("张建华", order.getAsJsonObject("consignee").get("name").getAsString());
        // Worked numbers: 1260 integral at the start (the detail test's 1260 - 380 gives this
        // figure) minus the 240 of this order leaves 1020.
        assertEquals(1020, account("integral"), 0);
        assertEquals(268.5, account("cash"), 0);            // the screens show integral only: no cash is taken
        // The ordered line, format 1011, must be gone from the server cart after payment.
        assertTrue(host.server.state().rows("mallCart", l -> l.get("formatId").getAsLong() == 1011).isEmpty());
    }

    /** Me → 待付款 cancels an unpaid order; back, me → 待收货 confirms receipt; the status moves on the server. */
    @Test
    public void myOrdersCancelAndConfirmReceipt() throws Exception {
        // "待付款" opens the orders list on the unpaid orders, where order 5001 sits.
        openOrders("txv_wait_pay");
        assertEquals("我的订单", host.text("txv_head_title"));
        tapShown("txv_order_cancel");
        host.tap("txv_confirm");
        // Cancelling after the confirm dialog sets the order's status to -1. The cancel button
        // must then be out of sight, because the row no longer belongs on this page.
        assertEquals(-1, order(5001).get("status").getAsInt());
        assertNull(shown("txv_order_cancel"));
        // Leaves the orders screen and goes back to the main screen, so the next entry opens a new
        // orders list.
        host.current().onBackPressed();
        host.back();
        host.tap("txv_wait_receipt");
        host.openNext();
        // "待收货" opens the same orders screen on its fourth page, index 3.
        assertEquals(3, ((ViewPager) host.view("view_pager")).getCurrentItem());
        tapShown("txv_confirm_receive");
        host.tap("txv_confirm");
        // Confirming receipt moves order 5002 from shipped to status 3.
        assertEquals(3, order(5002).get("status").getAsInt());
        assertNull(shown("txv_confirm_receive"));
    }

    /** An unpaid order's detail pays (a wrong password is refused), the stand-in ships it, logistics shows the parcel. */
    @Test
    public void orderDetailPayAndLogistics() throws Exception {
        // Opens the unpaid orders; the pay button shown belongs to order 5001.
        openOrders("txv_wait_pay");
        tapShown("txv_pay");
        host.openNext();
        assertTrue(host.texts().contains("等待买家付款"));
        assertEquals("付款", host.text("txv_last_btn"));
        host.tap("txv_last_btn");
        // A wrong password shows the error toast, and the order stays at status 0 with no integral
        // taken.
        enterPassword("111111");
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(0, order(5001).get("status").getAsInt());
        host.tap("txv_last_btn");
        enterPassword("123456");
        assertEquals(1, order(5001).get("status").getAsInt());
        // Paying 5001 takes its 380 integral from the 1260, leaving 880.
        assertEquals(1260 - 380, account("integral"), 0);
        host.openNext();
        // Ships order 5001 straight in the server state, as a merchant would. On return, the
        // detail must show the awaiting-receipt state and the "确认收货" button.
        MallEndpoints.ship(host.server.state(), 5001);
        host.tap("btn_return");
        host.back();
        assertTrue(host.texts().contains("等待买家收货"));
        assertEquals("确认收货", host.text("txv_last_btn"));
        host.tap("txv_logistics");
        host.openNext();
        // Reads the tracking number the server gave the shipment. The logistics screen's delivery
        // line must contain it, and its track must hold the first courier event.
        String transportNo = order(5001).getAsJsonObject("track").get("transportNo").getAsString();
        assertTrue(host.texts().toString(), host.text("txv_commodity_delivery").contains(transportNo));
        assertTrue(host.texts().contains("顺丰速运已收取快件"));
    }

    /** A received order's review (of its first product of two): stars by a tap, text, a photo from the gallery uploaded by 15; the order completes. */
    @Test
    public void reviewWithPhoto() throws Exception {
        // Opens the orders awaiting review; the evaluate button shown belongs to order 5003.
        openOrders("txv_wait_evaluation");
        tapShown("txv_evaluate");
        host.openNext();
        StarGradeView stars = (StarGradeView) host.view("star_grade_view");
        touch(stars, stars.getWidth() / 2f, stars.getHeight() / 2f); // the middle of the centred row: the third star
        ((EditText) host.view("edt_order_evaluate")).setText("滤芯好用，会再买。");
        // The add-image tile, then the album choice in its dialog, make the app ask for storage
        // permission and start a pick intent.
        tapShown("imv_add_img");
        host.tap("btn_album");
        // A copy of the fixture image in the app's cache plays the part of the photo the gallery
        // returns.
        File photo = new File(host.app.getCacheDir(), "gallery.jpg");
        java.nio.file.Files.copy(new File("stubs/server/data/files/review-1.jpg").toPath(), photo.toPath());
        // The review screen is captured before permissions are granted, so the pick result is
        // delivered to that screen.
        Activity screen = host.current();
        host.allowPermissions();
        Intent pick = shadowOf(host.app).getNextStartedActivity();
        // The app must have asked for a picked item with ACTION_PICK. The fixture file's Uri is
        // returned as RESULT_OK.
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Polls up to 100 times, 50 ms apart (about 5 s), until the upload reaches the server's
        // uploads table. The main looper is settled each round so the app can go on with the
        // upload.
        for (int i = 0; i < 100 && host.server.state().table("uploads").size() == 0; i++) {
            Thread.sleep(50);
            host.settle();
        }
        host.settle();
        // The title bar's right button submits the review.
        host.tap("txv_head_right");
        JsonObject review = reviewOf(5003);
        // The tap in the middle of the star row gave 3 stars.
        assertEquals(3, review.get("evaluateScore").getAsInt());
        assertEquals("滤芯好用，会再买。", review.get("evaluateContent").getAsString());
        String src = host.server.state().table("uploads").get(0).getAsJsonObject().get("src").getAsString();
        // The uploaded path must sit under "/mall/evaluate/2" and keep no unfilled "{"
        // placeholder.
        assertTrue(src, src.startsWith("/mall/evaluate/2") && !src.contains("{"));
        // The review stores the image as a URL that ends with the upload's path under "uploads".
        assertTrue(review.get("evaluateImg").getAsJsonArray().get(0).getAsString().endsWith("uploads" + src));
        // Submitting the review moves order 5003 to status 4.
        assertEquals(4, order(5003).get("status").getAsInt());
    }

    /**
     * Signs in, opens the "我的" tab and taps one of its order entries. That opens the orders screen
     * on the page for that entry.
     */
    private void openOrders(String entry) throws Exception {
        host.guideSeen();
        host.signIn(USER);
        host.launch();
        host.tap("txv_navi", "我的");
        host.tap(entry);
        host.openNext();
    }

    /**
     * Taps each digit of the password on the on-screen keypad, then confirms. The keypad keys are
     * found by their texts under txv_pwd.
     */
    private void enterPassword(String password) {
        for (char c : password.toCharArray()) host.tap("txv_pwd", String.valueOf(c));
        host.tap("txv_confirm");
    }

    /**
     * Sends a down and an up at the same point, 50 ms apart, straight to the view, so a view that
     * reads raw touches sees a tap.
     */
    private void touch(View v, float x, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        host.settle();
    }

    /** The first view with this id that shows on the screen (in sight, not on a page beside it). */
    private View shown(String idName) {
        // Resolves the id name at run time through the app's resources. The tests name views by
        // their id strings.
        int id = host.app.getResources().getIdentifier(idName, "id", host.app.getPackageName());
        List<View> windows = host.windows();
        // Walks host.windows() from the last one to the first and stops at the first match, so a
        // view in a later window wins over one in an earlier.
        for (int i = windows.size() - 1; i >= 0; i--) {
            View v = shown(windows.get(i), id);
            if (v != null) return v;
        }
        return null;
    }

    /**
     * Depth-first search that prunes any subtree that is not shown or has no visible area on
     * screen. This skips pager pages off to the side even though their views are laid out.
     * Children are checked in index order, and the first match wins.
     */
    private static View shown(View v, int id) {
        if (!v.isShown() || !v.getGlobalVisibleRect(new Rect())) return null;
        if (v.getId() == id) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = shown(((ViewGroup) v).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Fails with an AssertionError when no view with this id is in sight.
     */
    private void tapShown(String idName) {
        View v = shown(idName);
        if (v == null) throw new AssertionError("no #" + idName + " in sight");
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent(); // where the finger lands
        // Settling after the click lets the app's posted work and requests finish before the next
        // assert.
        v.performClick();
        host.settle();
    }

    /**
     * Reads one order row from the server's mallOrders table by its orderId.
     */
    private JsonObject order(long orderId) {
        return host.server.state().find("mallOrders", "orderId", orderId);
    }

    /**
     * Returns the last row of the orders table, which is the most recently added order, or null
     * when the table is empty.
     */
    private JsonObject newestOrder() {
        JsonObject newest = null;
        for (JsonElement e : host.server.state().table("mallOrders")) newest = e.getAsJsonObject();
        return newest;
    }

    /**
     * Returns the first review of the order; get(0) throws when the order has none.
     */
    private JsonObject reviewOf(long orderId) {
        return host.server.state().rows("mallReviews", r -> r.get("orderId").getAsLong() == orderId).get(0);
    }

    /**
     * Reads a balance field, such as integral or cash, from the signed-in user's account object on
     * the server, as a double.
     */
    private double account(String key) {
        return host.server.state().user(USER).getAsJsonObject("account").get(key).getAsDouble();
    }
}
