/*
 * Robolectric tests drive the app's reservation screens from the home screen: pick a service, fill
 * its form, submit, pay, list the orders, cancel one and rate one. Every test gets a fresh Host
 * from setUp, with the guide marked seen and a user signed in. The tests move through screens by
 * tapping view ids, some matched by their visible text. They then check the next started activity,
 * toast text, view text or rows in the server's state. The helpers at the bottom bundle the shared
 * navigation, and lastOrder reads the newest reserveOrders row, so each check on it depends on the
 * submit just before it having added that row.
 */
package com.quararo.administrator.gysharedwater.reserve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.quararo.administrator.gysharedwater.act.setup.SetUpPayPwdActivity;
import com.quararo.administrator.gysharedwater.act.device.reserve.ReserveChooseDeviceActivity;
import com.quararo.administrator.gysharedwater.act.device.reserve.ReserveFilterActivity;
import com.quararo.administrator.gysharedwater.act.device.reserve.ReserveInstallActivity;
import com.quararo.administrator.gysharedwater.act.device.reserve.ReserveMaintainActivity;
import com.quararo.administrator.gysharedwater.act.device.reserve.ReserveMobileActivity;
import com.quararo.administrator.gysharedwater.act.device.reserve.ReserveReturnActivity;
import com.quararo.administrator.gysharedwater.act.device.reserve.adapter.ShowPictureAdapter;
import com.quararo.administrator.gysharedwater.wxapi.WXPayEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.start.Host;

/** The reservation jobs from the app's start against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ReserveTest {

    /**
     * Set in setUp before each test and stopped in tearDown after it, so server state and recorded
     * calls never carry over from one test to the next.
     */
    private Host host;

    /**
     * Order matters: the guide must be marked seen and the user signed in before any test calls
     * launch, because every flow here starts from a signed-in home screen.
     */
    @Before
    public void setUp() throws Exception {
        host = Host.start();
        host.guideSeen();
        host.signIn("13800000001");
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** Home → 预约服务 opens the menu, whose five entries open the five forms. */
    @Test
    public void menuOpensEachForm() throws Exception {
        // Each pass taps one entry on the same menu screen. getNextStartedActivity consumes the
        // intent from the application's queue, so each read sees only what that tap started. The
        // expected list must keep the same order as the entry ids.
        host.launch();
        host.tap("txv_features", "预约服务");
        host.openNext();
        List<String> opened = new ArrayList<>();
        for (String entry : new String[]{"txv_install", "txv_mobile_machine", "txv_replace_filter", "txv_maintain", "txv_return_a_device"}) {
            host.tap(entry);
            opened.add(shadowOf(host.app).getNextStartedActivity().getComponent().getClassName());
        }
        assertEquals(Arrays.asList(ReserveInstallActivity.class.getName(), ReserveMobileActivity.class.getName(),
                ReserveFilterActivity.class.getName(), ReserveMaintainActivity.class.getName(),
                ReserveReturnActivity.class.getName()), opened);
    }

    /** Home → 预约服务 → 申请安装; the area where the phone is once location is allowed; device, date, contact, area, package, agreement; submit opens the order to pay. */
    @Test
    public void installIsSubmittedAndAwaitsPayment() throws Exception {
        // The last known network location is set before the form opens, so it is already there
        // when permissions are granted and the form looks it up.
        LocationManager places = (LocationManager) host.app.getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLongitude(106.714);
        here.setLatitude(26.568);
        shadowOf(places).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(places).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
        openForm("txv_install");
        // Calls are counted before permissions are allowed, so the next assertion measures only
        // the calls that granting them caused.
        int calls = host.server.calls().size();
        host.allowPermissions();
        assertEquals(1, host.server.calls().size() - calls);   // one 75
        assertEquals("贵州省贵阳市南明区", host.text("txv_area"));
        host.tap("lil_equipment");
        assertTrue(host.openNext() instanceof ReserveChooseDeviceActivity);
        host.tap("txv_device_name", "清泉 QY-RO400 厨下净水器");
        host.back();
        // Confirming straight away accepts whatever date the picker shows by default.
        host.tap("lil_time");
        host.tap("txv_confirm");
        // The package picker is also confirmed with its default, and that choice sets the fee
        // shown next.
        host.tap("linear_money");
        host.tap("txv_confirm");
        assertEquals("¥660.0", host.text("txv_money"));
        fill("edt_name", "张晓明");
        fill("edt_mobile", "13800000001");
        pickArea("lil_area");
        fill("edt_install_address", "宝山北路12号6栋302");
        ((CheckBox) host.view("check_protocol")).setChecked(true);
        host.tap("btn_submit");

        assertTrue(host.openNext() instanceof WXPayEntryActivity);
        // The submit is expected to have added this row: type 0 for install, status 0 for unpaid,
        // cost equal to the chosen package's fee.
        JsonObject order = lastOrder();
        assertEquals(0, order.get("ordersType").getAsInt());
        assertEquals(0, order.get("status").getAsInt());
        assertEquals(660, order.get("cost").getAsDouble(), 0);
        assertTrue(host.texts().contains("待付款"));
    }

    /** Move, filter change and return, each with its device, date and contact, are submitted; the return keeps the device's area. */
    @Test
    public void moveFilterRepairAndReturnAreSubmitted() throws Exception {
        openForm("txv_mobile_machine");
        chooseDeviceDateAndContact();
        // Everything but digits and dots is stripped, so the currency sign and surrounding words
        // don't matter; for example "¥120.00" becomes "120.00".
        assertEquals("120.00", host.text("txv_money").replaceAll("[^0-9.]", ""));
        pickArea("lil_mobile_machine");
        fill("edt_mobile_address", "宝山北路12号6栋302");
        host.tap("btn_submit");
        assertTrue(host.openNext() instanceof WXPayEntryActivity);
        // chooseDeviceDateAndContact confirms the picker's default device, which these forms
        // expect to be the user's device 1001.
        assertOrder(1, 1001, 120, 0);
        assertEquals("宝山北路12号6栋302", lastOrder().get("useAddress").getAsString());

        openForm("txv_replace_filter");
        chooseDeviceDateAndContact();
        // This first tick is thrown away by the two device changes that follow. The filter must be
        // ticked again after the final choice for the form to submit.
        host.view("imv_filter_checked").performClick();
        host.settle();
        chooseDevice("父母家");   // each device chosen starts with no filter ticked
        chooseDevice("厨房净水器");
        host.view("imv_filter_checked").performClick();
        host.settle();
        host.tap("btn_submit");
        assertTrue(host.openNext() instanceof WXPayEntryActivity);
        assertOrder(2, 1001, 80, 0);
        // filterIds holds only the filter ticked after the last device choice.
        assertEquals("11", lastOrder().get("filterIds").getAsString());

        // A return costs nothing, so the submit shows a toast and closes the form instead of
        // opening payment, and the order is stored with status 2.
        openForm("txv_return_a_device");
        chooseDeviceDateAndContact();
        assertEquals("867530000001001", host.text("txv_device_number"));
        assertEquals("贵州省贵阳市云岩区", host.text("txv_area"));
        host.tap("btn_submit");
        assertOrder(4, 1001, 0, 2);
        // The county comes from the chosen device's area shown in txv_area, not from an area
        // picked on the form.
        assertEquals(520103, lastOrder().get("useCounty").getAsLong());
        assertEquals("预约成功", ShadowToast.getTextOfLatestToast());
        assertTrue(host.current().isFinishing());
    }

    /** Repair: its fee (13) and a photo (15); its detail shows the device's address and the photo; the balance pays it. */
    @Test
    public void repairWithPhotoIsPaidByBalance() throws Exception {
        openForm("txv_maintain");
        chooseDeviceDateAndContact();
        assertEquals("60.00", host.text("txv_money").replaceAll("[^0-9.]", ""));
        ((ViewGroup) host.view("recycler_view")).getChildAt(0).performClick();   // the add-photo cell
        host.settle();
        // Storage permission is granted before the album is tapped, so the tap goes straight to
        // the picker.
        shadowOf(host.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        host.tap("btn_album");
        // The picker intent is kept so a result can be sent back to it.
        Intent pick = shadowOf(host.app).getNextStartedActivity();
        // A real 200×150 PNG is written to the cache directory, so the returned Uri points to a
        // file that can actually be read and uploaded.
        Bitmap camera = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        camera.eraseColor(Color.BLUE);
        File photo = new File(host.app.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            camera.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(host.current()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The upload finishes asynchronously. The loop polls up to 40 times with 50 ms sleeps,
        // about two seconds in all, until the uploads table has a row, and settles the main looper
        // each time so callbacks run. The submit must wait for this.
        for (int i = 0; i < 40 && host.server.state().table("uploads").size() == 0; i++) {
            Thread.sleep(50);
            host.settle();
        }
        host.tap("btn_submit");
        assertTrue(host.openNext() instanceof WXPayEntryActivity);
        assertOrder(3, 1001, 60, 0);
        assertEquals("贵州省贵阳市云岩区中华北路88号3单元502", host.text("txv_address"));
        // Item 0 of the detail's picture adapter is a URL string. Fetching it and getting HTTP 200
        // shows the uploaded photo is being served.
        String picture = ((ShowPictureAdapter) ((RecyclerView) host.view("recycler_view")).getAdapter()).getItem(0);
        assertEquals(200, ((HttpURLConnection) new URL(picture).openConnection()).getResponseCode());

        pay("余额支付");
        // split("") turns the password into six one-character strings, and each one taps the
        // keypad key showing that digit.
        for (String digit : "123456".split("")) host.tap("txv_pwd", digit);
        host.tap("txv_confirm");
        host.openNext();
        assertTrue(host.texts().contains("支付成功"));
        assertEquals(2, lastOrder().get("status").getAsInt());
        // Cash is compared against the detail test: 148.5 after paying 120 there and 208.5 after
        // paying 60 here, both from the same starting balance of 268.5.
        assertEquals(208.5, host.server.state().user("13800000001").getAsJsonObject("account").get("cash").getAsDouble(), 0);
    }

    /** The forms' checks: each missing field is named in order, and nothing is sent until all pass. */
    @Test
    public void formsCheckTheirFields() throws Exception {
        // Each step adds one more field and submits again, so each toast proves the fields before
        // it pass and names the first one still missing.
        openForm("txv_install");
        host.tap("btn_submit");
        assertEquals("请选择安装设备", ShadowToast.getTextOfLatestToast());
        // Opening the package picker before a device is chosen is refused with the same message as
        // submitting.
        host.tap("linear_money");
        assertEquals("请选择安装设备", ShadowToast.getTextOfLatestToast());
        host.tap("lil_equipment");
        host.openNext();
        host.tap("txv_device_name", "清泉 QY-RO400 厨下净水器");
        host.back();
        host.tap("btn_submit");
        assertEquals("请选择预约时间", ShadowToast.getTextOfLatestToast());
        host.tap("lil_time");
        host.tap("txv_confirm");
        host.tap("btn_submit");
        assertEquals("联系人不能为空", ShadowToast.getTextOfLatestToast());
        fill("edt_name", "张晓明");
        fill("edt_mobile", "1380000");
        host.tap("btn_submit");
        assertEquals("请输入正确联系号码", ShadowToast.getTextOfLatestToast());
        fill("edt_mobile", "13800000001");
        host.tap("btn_submit");
        assertEquals("请选择区域", ShadowToast.getTextOfLatestToast());
        pickArea("lil_area");
        host.tap("btn_submit");
        assertEquals("请输入详细联系地址", ShadowToast.getTextOfLatestToast());
        fill("edt_install_address", "宝山北路12号6栋302");
        host.tap("btn_submit");
        assertEquals("请阅读并同意《示例净水器租凭协议》", ShadowToast.getTextOfLatestToast());
        ((CheckBox) host.view("check_protocol")).setChecked(true);
        host.tap("btn_submit");
        // The package is checked after the agreement, so it is the last thing the install form
        // reports.
        assertEquals("请选择套餐", ShadowToast.getTextOfLatestToast());

        openForm("txv_replace_filter");
        host.tap("btn_submit");
        assertEquals("请选择安装设备", ShadowToast.getTextOfLatestToast());
        chooseDeviceDateAndContact();
        host.tap("btn_submit");
        // With device, date and contact set, the filter form still stops until a filter is ticked.
        assertEquals("请选择要更换的滤芯", ShadowToast.getTextOfLatestToast());

        // Unlike the other forms, the return form checks the date first and takes its area only
        // from the chosen device.
        openForm("txv_return_a_device");
        host.tap("btn_submit");
        assertEquals("请选择预约时间", ShadowToast.getTextOfLatestToast());
        host.tap("lil_time");                               // no device chosen: no area
        host.tap("txv_confirm");
        fill("edt_name", "张晓明");
        fill("edt_mobile", "13800000001");
        host.tap("btn_submit");
        assertEquals("请选择区域", ShadowToast.getTextOfLatestToast());
        // Every call recorded during this test is checked, so a call with n equal to 14 at any
        // point fails it.
        for (JsonObject call : host.server.calls()) assertTrue(call.get("n").getAsInt() != 14);
    }

    /** Me → 预约记录; the tabs list the user's orders by type; a pending order is cancelled from its row. */
    @Test
    public void recordsListOrdersByTypeAndCancelOne() throws Exception {
        openRecords();
        assertTrue(host.texts().contains("待处理"));
        // Tab 2 is expected to show only this type's orders, so the earlier status text must be
        // gone.
        showTab(2);
        assertTrue(host.texts().containsAll(Arrays.asList("待付款", "缴纳费用", "处理中")));
        assertFalse(host.texts().contains("待处理"));
        host.tap("txv_cancel", "取消预约");
        host.tap("txv_confirm");
        // Cancelling from the row marks order 5104 with status -1 on the server, and its unpaid
        // label disappears from the list.
        assertEquals(-1, host.server.state().find("reserveOrders", "orderId", 5104).get("status").getAsInt());
        assertFalse(host.texts().contains("待付款"));
    }

    /** A pending order's detail shows its fee; Alipay leaves it unpaid, the balance with the pay password pays it. */
    @Test
    public void detailPaysByBalanceWithThePayPassword() throws Exception {
        openMoveOrder();
        assertTrue(host.texts().containsAll(Arrays.asList("待付款", "¥120.00", "立即支付")));
        pay("支付宝支付");
        // Choosing the other pay method and confirming leaves the order's status at 0.
        assertEquals(0, host.server.state().find("reserveOrders", "orderId", 5104).get("status").getAsInt());

        pay("余额支付");
        for (String digit : "123456".split("")) host.tap("txv_pwd", digit);
        host.tap("txv_confirm");
        host.openNext();
        assertTrue(host.texts().contains("支付成功"));
        assertEquals(2, host.server.state().find("reserveOrders", "orderId", 5104).get("status").getAsInt());
        assertEquals(148.5, host.server.state().user("13800000001").getAsJsonObject("account").get("cash").getAsDouble(), 0);
    }

    /** Without a pay password the balance payment asks to set one; once it is set, the move is paid with it. */
    @Test
    public void missingPayPasswordIsSetUpThenPays() throws Exception {
        // The pay password is removed from the user record before anything opens, so the balance
        // payment finds none and offers the set-up screen.
        host.server.state().user("13800000001").remove("payPassword");
        openMoveOrder();
        pay("余额支付");
        assertTrue(host.texts().contains("你还没有设置支付密码,前往设置?"));
        host.tap("txv_confirm");
        assertTrue(host.openNext() instanceof SetUpPayPwdActivity);
        fill("edt_password", "135790");
        fill("edt_again_password", "135790");
        host.tap("txv_verification");
        // The verification code is read from the smsCodes document the server keeps for this
        // number, because the test can't receive a text message.
        fill("edit_verify_code", host.server.state().doc("smsCodes").getAsJsonObject("13800000001").get("code").getAsString());
        host.tap("btn_submit");
        host.back();
        // The digits are those of the new password, which shows the set-up replaced the one
        // removed above.
        for (String digit : "135790".split("")) host.tap("txv_pwd", digit);
        host.tap("txv_confirm");
        host.openNext();
        assertTrue(host.texts().contains("支付成功"));
        assertEquals(2, host.server.state().find("reserveOrders", "orderId", 5104).get("status").getAsInt());
    }

    /** A finished repair is rated from its row (前往评价) with stars and a comment. */
    @Test
    public void finishedServiceIsEvaluated() throws Exception {
        openRecords();
        showTab(4);
        host.tap("txv_click", "前往评价");
        host.openNext();
        View stars = host.view("star_grade_view");
        // A down and an up at x = 1, half the view's height, touch the far left of the stars. The
        // asserted score of 1 shows that touch gives one star.
        stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, stars.getHeight() / 2f, 0));
        stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, stars.getHeight() / 2f, 0));
        fill("edt_evaluate", "师傅很专业");
        // The header's right button submits the rating. The order is then expected to move to
        // status 5 with the score and text stored.
        host.tap("txv_head_right");
        host.openNext();
        assertTrue(host.texts().contains("预约评价成功"));
        JsonObject order = host.server.state().find("reserveOrders", "orderId", 5103);
        assertEquals(5, order.get("status").getAsInt());
        assertEquals(1, order.get("evaluateScore").getAsInt());
        assertEquals("师傅很专业", order.get("evaluateContent").getAsString());
    }

    /**
     * Picks the row in tab 2 by its address text. The tests that call this expect that row to be
     * order 5104.
     */
    private void openMoveOrder() throws Exception {
        openRecords();
        showTab(2);
        host.tap("txv_address", "贵州省贵阳市云岩区宝山北路12号6栋302");
        host.openNext();
    }

    /**
     * Opens the pay choice, picks the method by its label and confirms. What follows depends on
     * the method.
     */
    private void pay(String method) {
        host.tap("btn_pay");
        host.tap("txv_payment_method", method);
        host.tap("txv_confirm");
    }

    /** Taps the records' tab; the pager scrolls as frames are drawn, which Robolectric doesn't do: a second passes, a frame is drawn. */
    private void showTab(int index) {
        // Selecting the tab only starts the pager's scroll. Idling the main looper runs the
        // delayed work, and the explicit computeScroll advances the scroll the way a drawn frame
        // would.
        host.find(TabLayout.class).getTabAt(index).select();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        host.find(ViewPager.class).computeScroll();
        host.settle();
    }

    private void openRecords() throws Exception {
        host.launch();
        host.tap("txv_navi", "我的");
        // The records entry sits inside a scroll view on the Me page, so it is scrolled into place
        // before the tap.
        scrollTo(host.current().getWindow().getDecorView(), "预约记录");
        host.tap("txv_feature", "预约记录");
        host.openNext();
    }

    /** Scrolls the scroll view that holds the text until the text shows, as a person's swipe would. */
    private static boolean scrollTo(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            // y adds up getTop of the matching view and each ancestor up to the scroll view's
            // direct child, giving its offset in the scrolled content. For example, a text at top
            // 40 inside a layout at top 300 gives y = 340.
            int y = 0;
            for (View v = view; v.getParent() instanceof View; v = (View) v.getParent()) {
                y += v.getTop();
                if (v.getParent() instanceof NestedScrollView) {
                    ((NestedScrollView) v.getParent()).scrollTo(0, y);
                    return true;
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (scrollTo(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /**
     * Used where a specific device must be chosen, such as switching devices to reset the ticked
     * filters.
     */
    private void chooseDevice(String name) {
        host.tap("lil_equipment");
        host.tap("txv_device_name", name);
        host.tap("txv_confirm");
    }

    /**
     * Confirms the device and date pickers with their defaults and sets a valid name and 11-digit
     * mobile, the shared minimum for every form but install.
     */
    private void chooseDeviceDateAndContact() {
        host.tap("lil_equipment");
        host.tap("txv_confirm");
        host.tap("lil_time");
        host.tap("txv_confirm");
        fill("edt_name", "张晓明");
        fill("edt_mobile", "13800000001");
    }

    /**
     * Checks the newest order only. Cost is compared with a delta of 0, so the fee must match
     * exactly.
     */
    private void assertOrder(int type, long userDeviceId, double cost, int status) {
        JsonObject order = lastOrder();
        assertEquals(type, order.get("ordersType").getAsInt());
        assertEquals(userDeviceId, order.get("userDeviceId").getAsLong());
        assertEquals(cost, order.get("cost").getAsDouble(), 0);
        assertEquals(status, order.get("status").getAsInt());
    }

    /**
     * Relaunches home every time, so one test can open several forms in turn without going back
     * through earlier screens.
     */
    private void openForm(String entry) throws Exception {
        host.launch();
        host.tap("txv_features", "预约服务");
        host.openNext();
        host.tap(entry);
        host.openNext();
    }

    /**
     * Sets the text directly rather than typing it. Forms see only the final value, which is
     * enough for their submit checks.
     */
    private void fill(String id, String text) {
        ((EditText) host.view(id)).setText(text);
    }

    /** The area picker (AreaActivity over 12): 贵州省 → 贵阳市 → 云岩区. */
    private void pickArea(String entry) throws Exception {
        host.tap(entry);
        host.openNext();
        // Province, city and county must be tapped in this order, because each tap lists the next
        // level. back then returns to the calling form.
        for (String name : new String[]{"贵州省", "贵阳市", "云岩区"}) host.tap("txv_area", name);
        host.back();
    }

    private JsonObject lastOrder() {
        // The always-true filter returns every row. The last is taken as the newest, and an empty
        // table makes get(-1) throw IndexOutOfBoundsException.
        List<JsonObject> orders = host.server.state().rows("reserveOrders", o -> true);
        return orders.get(orders.size() - 1);
    }
}
