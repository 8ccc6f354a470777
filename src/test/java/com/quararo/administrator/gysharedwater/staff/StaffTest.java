/*
 * Drives the staff account's screens through Host under Robolectric, starting every test on the
 * fourth tab after signing in as 13800000002. Each test taps views by id name, sometimes also by
 * text, then checks the next activity, toasts and the rows in host.server.state(). Some tests also
 * change order rows in the middle of a flow, or compare host.server.calls() sizes to show that a
 * submit sent nothing. openOrder goes from the records list to a detail screen. scan hands a
 * generated QR picture to the scanner view, and png writes bitmaps to the cache dir for both the
 * scan and the photo pick.
 */
package com.quararo.administrator.gysharedwater.staff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.quararo.administrator.gysharedwater.act.account.TipsActivity;
import com.quararo.administrator.gysharedwater.act.device.QRCodeScanActivity;
import com.quararo.administrator.gysharedwater.act.staff.StaffBindingDeviceActivity;
import com.quararo.administrator.gysharedwater.act.staff.StaffDeviceReturnActivity;
import com.quararo.administrator.gysharedwater.act.staff.WorkRecordActivity;
import com.quararo.administrator.gysharedwater.act.staff.detail.StaffFilterDetailActivity;
import com.quararo.administrator.gysharedwater.act.staff.detail.StaffInstallDetailActivity;
import com.quararo.administrator.gysharedwater.act.staff.detail.StaffReturnDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

import cn.bingoogolapple.qrcode.zxing.ZXingView;
import standin.start.Host;

/** The staff user's jobs, from the me tab: work records, order details and their actions, binding a device, recovery. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1400dp")   // a tall screen: every row of the lists in view
public class StaffTest {

    /**
     * Created in setUp and stopped in tearDown, so no screen or server state carries over from one
     * test to the next.
     */
    private Host host;

    @Before
    public void setUp() throws Exception {
        host = Host.start();
        // The guide is marked seen before launch; without it the start screen would open the guide
        // rather than the main screen, as StartTest shows.
        host.guideSeen();
        host.signIn("13800000002");
        host.launch();
        TabLayout tabs = (TabLayout) host.view("tab_layout");
        // Index 3 is zero-based, so this is the fourth tab; settle lets the switch finish before
        // any test looks for views on it.
        tabs.getTabAt(3).select();
        host.settle();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** 已完成 and 待处理 open the work records on the tab of the handled orders and of those to handle; a row opens its detail. */
    @Test
    public void workRecords() throws Exception {
        host.tap("rel_completed");
        host.openNext();
        List<String> done = host.texts();
        // Passing done.toString() as the message prints every text on screen when one of the three
        // states is missing.
        assertTrue(done.toString(), done.containsAll(Arrays.asList("待确认", "待评价", "订单完成")));
        assertFalse(done.contains("待处理"));
        // Leaves the records and returns to the tab, where rel_pending can then be found for the
        // second half.
        host.tap("imv_head_left");
        host.back();

        host.tap("rel_pending");
        assertTrue(host.openNext() instanceof WorkRecordActivity);
        List<String> texts = host.texts();
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("安装", "移机", "更换滤芯", "维修", "待处理", "处理中")));
        assertFalse(texts.contains("订单完成"));
        assertNull(host.view("txv_click"));     // its labels are blank in the code, so it stays hidden

        // The text argument picks the row whose service type reads 更换滤芯, not simply the first row.
        host.tap("txv_service_type", "更换滤芯");
        assertTrue(host.openNext() instanceof StaffFilterDetailActivity);
        assertEquals("待处理", host.text("txv_state"));
        assertTrue(host.text("txv_contacts_address").contains("中华北路88号3单元502"));
        assertEquals("厨房净水器", host.text("txv_device_name"));
        assertTrue(host.texts().containsAll(Arrays.asList("PP棉", "前置活性炭")));
    }

    /** An order's detail completes it (56): the tips screen shows the server's message, the order awaits the user. */
    @Test
    public void completeOrder() throws Exception {
        openOrder("维修");
        host.tap("btn_deal_with");
        assertTrue(host.openNext() instanceof TipsActivity);
        assertTrue(host.texts().contains("工单已处理，等待用户确认"));
        // The repair order opened above is row 5004 in the server state; after completion its
        // status must read 22.
        assertEquals(22, order(5004).get("status").getAsInt());
    }

    /** A completion the server refuses (the order was handled meanwhile) shows its message and takes the progress away. */
    @Test
    public void refusedCompletion() throws Exception {
        host.tap("txv_service_oder");
        host.openNext();
        String[] types = {"移机", "更换滤芯", "维修"};
        // type runs 1 to 3 and indexes types with type - 1, so ordersType 1 goes with 移机, 2 with
        // 更换滤芯 and 3 with 维修; 安装 is left out.
        for (int type = 1; type <= 3; type++) {
            host.tap("txv_service_type", types[type - 1]);
            Activity detail = host.openNext();
            // The lambda below can only capture an effectively final local, and the loop variable
            // is not one.
            int ordersType = type;
            // Only after the detail has loaded, each order of this type whose status is in the 20s
            // (status / 10 == 2, so 20 to 29) is set to 22. The server then sees it as already
            // handled when the button is pressed.
            host.server.state().rows("reserveOrders", o -> o.get("ordersType").getAsInt() == ordersType
                    && o.get("status").getAsInt() / 10 == 2).forEach(o -> o.addProperty("status", 22));
            host.tap("btn_deal_with");
            assertEquals("该工单不是待处理状态", ShadowToast.getTextOfLatestToast());
            // The progress fragment is looked up by the detail activity's class name as its tag;
            // null means the refusal removed it, and the type name is the failure message.
            assertNull(types[type - 1], ((FragmentActivity) detail).getSupportFragmentManager().findFragmentByTag(detail.getClass().getName()));
            // A refusal must keep the user on the detail screen instead of moving on to the tips
            // screen.
            assertEquals(detail, host.current());
            host.tap("imv_head_left");
            host.back();
        }
    }

    /** An install order: its detail leads to the bind form, prefilled by 55; the QR scan gives the IMEI; 56 creates the device. */
    @Test
    public void bindDevice() throws Exception {
        assertTrue(openOrder("安装") instanceof StaffInstallDetailActivity);
        host.tap("btn_deal_with");
        assertTrue(host.openNext() instanceof StaffBindingDeviceActivity);
        assertEquals("YY202612150001", host.text("txv_order_no"));
        assertEquals("13800000001", host.text("edt_mobile"));
        assertEquals("贵州省贵阳市南明区", host.text("txv_area"));
        assertEquals("花果园R1区2栋1203", host.text("edt_install_address"));

        // The first submit, with nothing scanned, shows that the scan is checked before the scene
        // is.
        host.tap("btn_submit");
        assertEquals("请扫描设备二维码", ShadowToast.getTextOfLatestToast());
        // rel_scan is this form's scan button; recoverDevice passes imv_head_right to the same
        // helper.
        scan("867530000009001", "rel_scan");
        assertEquals("867530000009001", host.text("edt_device_number"));
        host.tap("btn_submit");
        assertEquals("请选择使用场景", ShadowToast.getTextOfLatestToast());
        host.tap("lil_user_scenes");
        host.tap("txv_scenes_name", "办公室");
        host.tap("txv_confirm");
        assertEquals("办公室", host.text("txv_user_scenes"));
        host.tap("lil_area");
        host.openNext();
        // The area picker is walked province, city, county in that order; back closes it and the
        // form shows the joined names.
        host.tap("txv_area", "贵州省");
        host.tap("txv_area", "贵阳市");
        host.tap("txv_area", "观山湖区");
        host.back();
        assertEquals("贵州省贵阳市观山湖区", host.text("txv_area"));
        ((EditText) host.view("edt_mobile")).setText("1380000");
        // A seven-digit number fails the phone check with a toast.
        host.tap("btn_submit");
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) host.view("edt_mobile")).setText("13900000009");
        // Counting calls first lets the next assertion look at exactly the first call this submit
        // makes, at index calls.
        int calls = host.server.calls().size();
        host.tap("btn_submit");

        assertEquals(56, host.server.calls().get(calls).get("n").getAsInt());
        assertTrue(host.openNext() instanceof TipsActivity);
        assertEquals(22, order(5001).get("status").getAsInt());
        // The device row is found through the userDeviceId now stored on order 5001, which ties
        // the new device to the order.
        JsonObject device = host.server.state().find("devices", "userDeviceId", order(5001).get("userDeviceId").getAsLong());
        assertEquals("867530000009001", device.get("imei").getAsString());
        assertEquals(10001, device.get("userId").getAsLong());
        assertEquals(2, device.get("groupId").getAsLong());
        // The phone stored is the edited 13900000009, not the prefilled 13800000001, so the submit
        // sends the field's current text.
        assertEquals("13900000009", device.get("phone").getAsString());
        assertEquals(520115, device.get("installCounty").getAsLong());
    }

    /** 机器回收: the scanned device's details (74), a photo (15), the deduction's checks, then the return order (14). */
    @Test
    public void recoverDevice() throws Exception {
        host.tap("txv_feature", "机器回收");
        assertTrue(host.openNext() instanceof StaffDeviceReturnActivity);
        // The scanned IMEI must match a server device, whose model then fills txv_device_model.
        scan("867530000001003", "imv_head_right");
        assertEquals("867530000001003", host.text("edt_device_number"));
        assertEquals("QY-RO400 厨下净水器", host.text("txv_device_model"));

        ((ViewGroup) host.view("recycler_view")).getChildAt(0).performClick();   // the add-photo cell
        host.settle();
        // Granted before btn_album is tapped, so that the next started activity checked below is
        // the pick intent.
        shadowOf(host.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        host.tap("btn_album");
        Intent pick = shadowOf(host.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A plain 200x150 blue bitmap serves as the photo; only its arrival as a file matters.
        Bitmap camera = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        camera.eraseColor(Color.BLUE);
        File photo = png(camera, "photo.png");
        // The pick result is delivered to the current activity as RESULT_OK with a file Uri, the
        // way a gallery answers.
        shadowOf(host.current()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Polls at most 40 times, 50 ms apart (about 2 s), until a call whose n is 15 appears. The
        // sleep lets work outside the main looper move on between settles. The loop ends quietly
        // if the call never comes; the remarkImg check at the end then fails.
        for (int i = 0; i < 40 && host.server.calls().stream().noneMatch(c -> c.get("n").getAsInt() == 15); i++) {
            Thread.sleep(50);
            host.settle();
        }

        // Taken after the upload, so the count below covers only what the two rejected submits
        // send.
        int calls = host.server.calls().size();
        ((EditText) host.view("edt_deduction_amount")).setText("301");
        host.tap("btn_submit");
        ((EditText) host.view("edt_deduction_amount")).setText("50");
        host.tap("btn_submit");
        assertEquals(calls, host.server.calls().size());      // over the deposit (300), then no reason: nothing sent
        ((EditText) host.view("edt_deduction_msg")).setText("外壳破损");
        host.tap("btn_submit");

        // With a reason given, the submit goes through and opens the return order's detail.
        assertTrue(host.openNext() instanceof StaffReturnDetailActivity);
        assertEquals("待确认", host.text("txv_state"));
        assertEquals("李建国", host.text("txv_return_staff"));
        // No submit button is found on the detail, so the new return order offers no further
        // action to the staff.
        assertNull(host.view("btn_submit"));
        assertTrue(host.view("recycler_view").isShown());     // the photo
        // The return order is taken as the first row with ordersType 4; its fields echo the
        // scanned device 1003, the deduction of 50 and the one uploaded photo.
        JsonObject order = host.server.state().rows("reserveOrders", o -> o.get("ordersType").getAsInt() == 4).get(0);
        assertEquals(10001, order.get("userId").getAsLong());
        assertEquals(1003, order.get("userDeviceId").getAsLong());
        assertEquals(50, order.get("deductionFee").getAsDouble(), 0);
        assertEquals(1, order.getAsJsonArray("remarkImg").size());
    }

    /**
     * Looks the row up again on every call, so the values read reflect every call the app has made
     * by then.
     */
    private JsonObject order(long orderId) {
        return host.server.state().find("reserveOrders", "orderId", orderId);
    }

    /** Opens the work records (服务订单) and the detail of the order of this type. */
    private Activity openOrder(String type) throws Exception {
        host.tap("txv_service_oder");
        host.openNext();
        host.tap("txv_service_type", type);
        // Returns the detail activity so that callers can check its type.
        return host.openNext();
    }

    /** The device's part of a QR scan: the camera allowed when asked, one scanner, and a picture of the code before it. */
    private void scan(String text, String scanButton) throws Exception {
        host.tap(scanButton);
        // The scan screen asks for the camera; granting it lets the scanner view open its camera,
        // and without that decodeQRCode ignores every picture.
        host.allowPermissions();
        assertTrue(host.openNext() instanceof QRCodeScanActivity);
        // Nothing else may be queued after the scan screen, so exactly one scanner was started.
        assertNull(shadowOf(host.app).getNextStartedActivity());
        // ZXing encodes the text into a 300x300 bit matrix; each true module becomes a black pixel
        // and each false one white, which gives a picture the scanner can decode from a file.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) bitmap.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
        }
        // decodeQRCode acts only while the camera is open and spotting; the code it finds goes to
        // the delegate set by the scan screen.
        host.find(ZXingView.class).decodeQRCode(png(bitmap, "qr.png").getPath());
        host.back();
    }

    private File png(Bitmap bitmap, String name) throws Exception {
        // Writes into the app's cache dir under the given name, so a later call with the same name
        // overwrites the earlier file.
        File file = new File(host.app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless and ignores the quality argument of 100; try-with-resources closes
            // the stream before the path is returned and used.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
