/*
 * Every test signs in, launches the app and opens one device's detail page through openDetail. It
 * then acts on the screen and checks both the views and the server's state. The areas covered are
 * readings and polling, power and flush commands, fault tips and scene changes, lease renewal by
 * balance and by a third-party payment, renaming, the contact phone and the service provider. poll
 * advances the main looper by one poll interval. calls counts the server's recorded requests for
 * one endpoint number. device reads a device row so a test can change it or check what a command
 * did.
 */
package com.quararo.administrator.gysharedwater.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.quararo.administrator.gysharedwater.act.account.TipsActivity;
import com.quararo.administrator.gysharedwater.act.device.DeviceModifyAliasActivity;
import com.quararo.administrator.gysharedwater.act.device.DeviceModifyPhoneActivity;
import com.quararo.administrator.gysharedwater.act.device.DeviceProviderActivity;
import com.quararo.administrator.gysharedwater.bean.resp.BaseResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.server.DeviceEndpoints;
import standin.server.StandInServer;
import standin.start.Host;

/** The device jobs from the app's start: devices tab → a device's detail and what it opens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DeviceJobsTest {

    private Host host;

    @Before
    public void setUp() throws Exception {
        host = Host.start();
        host.guideSeen();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void detailShowsTheDeviceAndKeepsPollingThroughAFailedPoll() throws Exception {
        openDetail("13800000001", 0);
        assertEquals("厨房净水器", host.text("txv_device_name"));
        assertEquals("867530000001001", host.text("txv_device_number"));
        assertEquals("贵州省贵阳市云岩区中华北路88号3单元502", host.text("txv_contacts_address"));
        assertEquals("186", host.text("txv_tds_before"));
        assertEquals("12", host.text("txv_tds_after"));
        assertEquals("正常", host.text("txv_device_status"));
        assertTrue(host.texts().containsAll(java.util.Arrays.asList("PP棉", "RO反渗透膜", "后置活性炭")));
        // the purifier's reading changes: the next poll shows it
        device(1001).addProperty("tdsRear", 20);
        poll();
        assertEquals("20", host.text("txv_tds_after"));
        // a failed poll does not end the polling
        host.server.on(77, BaseResp.class, c -> {
            throw new StandInServer.Fail(500, "timeout");
        });
        int before = calls(77);
        poll();
        poll();
        // Two polls after the failure still reach the server, so a failed poll has not stopped the
        // timer.
        assertEquals(before + 2, calls(77));
    }

    @Test
    public void commandsChangeThePurifiersState() throws Exception {
        openDetail("13800000001", 0);
        host.tap("imv_device_feature");
        assertEquals("关机", host.text("txv_start"));
        host.tap("txv_start");
        assertEquals("关机指令已发送", ShadowToast.getTextOfLatestToast());
        // The command changes the server row at once; the status text changes only after the next
        // poll.
        assertEquals(4, device(1001).get("deviceStatus").getAsInt());
        poll();
        assertEquals("已关机", host.text("txv_device_status"));
        host.tap("imv_device_feature");
        // While deviceStatus is 4, txv_strong_punch only shows a toast.
        host.tap("txv_strong_punch");
        assertEquals("设备已关机，无法强冲", ShadowToast.getTextOfLatestToast());
        host.tap("imv_device_feature");
        assertEquals("开机", host.text("txv_start"));
        host.tap("txv_start");
        assertEquals(1, device(1001).get("deviceStatus").getAsInt());
        // an offline device gets no command
        openDetail("13800000001", 1);
        // Endpoint 78's count is taken before the tap and must not grow, which shows the refusal
        // happens in the app.
        int sent = calls(78);
        host.tap("imv_device_feature");
        host.tap("txv_strong_synchronous");
        assertEquals("当前设备处于离线状态", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, calls(78));
    }

    @Test
    public void faultTipsAndSceneChange() throws Exception {
        // Row 2, device 1003, is in a fault state; tapping its status opens the fault tips.
        openDetail("13800000001", 2);
        assertEquals("设备异常", host.text("txv_device_status"));
        host.tap("txv_device_status");
        assertTrue(host.texts().contains("制水缓慢或不出水"));
        host.tap("lil_user_scenes");
        host.tap("txv_scenes_name", "学校");
        host.tap("txv_confirm");
        assertEquals(TipsActivity.class, host.openNext().getClass());
        assertTrue(host.texts().contains("设备信息已修改"));
        assertEquals(4, device(1003).get("groupId").getAsInt());
    }

    @Test
    public void renewByBalanceMovesTheLeaseAndThirdPartyLeavesItUnpaid() throws Exception {
        openDetail("13800000001", 0);
        // The lease end before renewal is the base for the range check below.
        long end = device(1001).get("expireDate").getAsLong();
        host.tap("txv_head_right");
        assertTrue(host.texts().containsAll(java.util.Arrays.asList("3个月", "6个月", "12个月")));
        host.tap("txv_duration", "6个月");
        assertTrue(host.text("txv_sell_price").contains("188"));
        host.tap("btn_alipay");
        // Splitting 123456 into single characters taps the keypad keys 1 through 6 in turn.
        for (String key : "123456".split("")) host.tap("txv_pwd", key);
        host.tap("txv_confirm");
        assertEquals(TipsActivity.class, host.openNext().getClass());
        assertTrue(host.texts().contains("设备租期延长成功"));
        // The balance drops by the six-month price: 268.5 - 188 = 80.5.
        assertEquals(268.5 - 188, host.server.state().user("13800000001").getAsJsonObject("account").get("cash").getAsDouble(), 0.001);
        long renewed = device(1001).get("expireDate").getAsLong();
        // Six months is taken as more than 180 and less than 186 days past the old end, about
        // 15.55e9 to 16.07e9 ms, to allow for months of different lengths.
        assertTrue(renewed > end + 180L * 24 * 3600 * 1000 && renewed < end + 186L * 24 * 3600 * 1000);
        // by Alipay: its stand-in answers unpaid, and the lease stays until the order is paid
        host.current().finish();
        host.back();
        host.tap("txv_head_right");
        host.tap("txv_pay_method");
        host.tap("txv_payment_method", "支付宝支付");
        host.tap("txv_confirm");
        host.tap("btn_alipay");
        host.settle();
        assertEquals(renewed, device(1001).get("expireDate").getAsLong());
        JsonObject order = host.server.state().rows("renewOrders", o -> o.get("status").getAsInt() == 0).get(0);
        // renewPaid marks the status-0 order paid on the server, which then extends the lease.
        DeviceEndpoints.renewPaid(host.server.state(), order.get("orderNo").getAsString());
        assertTrue(device(1001).get("expireDate").getAsLong() > renewed);
    }

    @Test
    public void renewOfTheCommercialModelListsItsOwnOptions() throws Exception {
        openDetail("13800000003", 2); // device 3003, model 3
        host.tap("txv_head_right");
        RecyclerView options = (RecyclerView) host.view("recycler_view");
        assertEquals(2, options.getAdapter().getItemCount());
        host.tap("txv_duration", "12个月");
        assertTrue(host.text("txv_sell_price").contains("1088"));
    }

    @Test
    public void renameAndContactPhoneWithTheirChecks() throws Exception {
        openDetail("13800000001", 0);
        host.tap("lil_device_name");
        assertEquals(DeviceModifyAliasActivity.class, host.openNext().getClass());
        // Eleven characters, one over the limit the toast states.
        type("edit_device_alias", "一二三四五六七八九十一");
        host.tap("btn_save");
        assertEquals("请输入1-10个字符的设备别名", ShadowToast.getTextOfLatestToast());
        type("edit_device_alias", "客厅");
        host.tap("btn_save");
        assertEquals(TipsActivity.class, host.openNext().getClass());
        assertEquals("客厅", device(1001).get("aliasName").getAsString());

        openDetail("13800000001", 0);
        host.tap("lil_phone_number");
        assertEquals(DeviceModifyPhoneActivity.class, host.openNext().getClass());
        assertEquals("设备联系方式", host.text("txv_head_title"));
        // Five digits are rejected; an 11-digit number is accepted and stored as the device's
        // phone.
        type("edit_phone", "12345");
        host.tap("btn_save");
        assertEquals("请输入正确号码", ShadowToast.getTextOfLatestToast());
        type("edit_phone", "13912345678");
        host.tap("btn_save");
        assertEquals(TipsActivity.class, host.openNext().getClass());
        assertEquals("13912345678", device(1001).get("phone").getAsString());
    }

    @Test
    public void serviceProvider() throws Exception {
        openDetail("13800000001", 0);
        host.tap("lil_service_business");
        assertEquals(DeviceProviderActivity.class, host.openNext().getClass());
        assertEquals("贵阳云岩清泉净水服务部", host.text("txv_company_name"));
        assertEquals("贵阳市云岩区中华北路120号", host.text("txv_contacts_address"));
        assertEquals("0851-86652345", host.text("txv_contact_number"));
    }

    /** Signs in, starts the app, and opens the detail of the devices tab's row n. */
    private Activity openDetail(String phone, int n) throws Exception {
        host.signIn(phone);
        host.launch();
        if (host.view("txv_msg") != null) host.tap("txv_confirm");
        host.tap("txv_navi", "设备");
        // Detail buttons are found by resource name and collected from the whole window in layout
        // order, so details.get(n) is row n while enough rows are on screen.
        int id = host.app.getResources().getIdentifier("txv_detail", "id", host.app.getPackageName());
        List<View> details = new ArrayList<>();
        collect(host.current().getWindow().getDecorView(), id, details);
        // With fewer visible rows than n+1, the test walks up from the first detail to its
        // RecyclerView and scrolls the list to row n.
        if (details.size() <= n) { // a person scrolls the list down to the row
            View list = details.get(0);
            while (!(list instanceof RecyclerView)) list = (View) list.getParent();
            ((RecyclerView) list).scrollToPosition(n);
            // 100 ms of looper time lets the list lay out the newly shown rows before they are
            // collected again.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            details.clear();
            collect(host.current().getWindow().getDecorView(), id, details);
            // Scrolling down to a row brings it in at the bottom, so the last visible detail is
            // taken as row n.
            n = details.size() - 1;
        }
        details.get(n).performClick();
        host.settle();
        return host.openNext();
    }

    private static void collect(View v, int id, List<View> out) {
        // A view that is hidden or has no part on screen is skipped with all its children, so only
        // rows a person could tap are counted.
        if (!v.isShown() || !v.getGlobalVisibleRect(new android.graphics.Rect())) return;
        if (v.getId() == id) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, out);
        }
    }

    private void type(String idName, String text) {
        ((EditText) host.view(idName)).setText(text);
    }

    /** Lets the poll interval (refreshSecond 5) pass. */
    private void poll() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        host.settle();
    }

    private int calls(int n) {
        int count = 0;
        // Counts the server's recorded calls whose n field equals the endpoint number.
        for (JsonObject call : host.server.calls()) if (call.get("n").getAsInt() == n) count++;
        return count;
    }

    private JsonObject device(long id) {
        // Returns the live row from the server state, so a change made to it is what the server
        // answers next.
        return host.server.state().find("devices", "userDeviceId", id);
    }
}
