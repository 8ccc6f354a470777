/*
 * Drives the app through Host from launch to the devices tab's add action, editing the server's
 * state beforehand and reading it afterwards. The first test seeds eleven paid install orders and
 * pages through them. It then scans a QR image from a temp file into the binding page and checks
 * the device row and order status the server ends with. The second test opens the install
 * reservation and checks the rent package price. addDevice and qr are the shared steps.
 */
package com.quararo.administrator.gysharedwater.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.quararo.administrator.gysharedwater.act.account.TipsActivity;
import com.quararo.administrator.gysharedwater.act.device.QRCodeScanActivity;
import com.quararo.administrator.gysharedwater.act.device.SelectOrderNoActivity;
import com.quararo.administrator.gysharedwater.act.device.reserve.ReserveChooseDeviceActivity;
import com.quararo.administrator.gysharedwater.act.device.reserve.ReserveInstallActivity;
import com.quararo.administrator.gysharedwater.act.staff.StaffBindingDeviceActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;
import cn.bingoogolapple.qrcode.zxing.ZXingView;
import standin.start.Host;

/** Adding a device from the devices tab: the user's paid install orders, the QR scan and the bind, and the rent package of a new install. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DeviceAddTest {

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
    public void paidInstallOrdersPageOnAndARowBindsTheScannedDevice() throws Exception {
        // the user's own eleven paid (status 2) install orders, no staff assigned: one more than a page
        host.signIn("13800000001");
        JsonObject paid = host.server.state().find("reserveOrders", "orderId", 5101);
        // Copies of order 5101 get ids 6001 to 6011 and order numbers built from them; for
        // example, 6011 gives YY20261206011, the row tapped below.
        for (int i = 1; i <= 11; i++) {
            JsonObject o = paid.deepCopy();
            o.remove("personnelId");
            o.addProperty("orderId", 6000 + i);
            o.addProperty("orderNum", "YY2026120" + (6000 + i));
            o.addProperty("status", 2);
            o.addProperty("createTime", 1765000000000L + i);
            host.server.state().table("reserveOrders").add(o);
        }
        addDevice();
        assertEquals(SelectOrderNoActivity.class, host.current().getClass());
        RecyclerView rows = host.find(RecyclerView.class);
        // Ten rows on the first page leave the eleventh for the load-more call.
        assertEquals(10, rows.getAdapter().getItemCount());
        ((OnLoadMoreListener) host.current()).onLoadMore(host.find(SmartRefreshLayout.class));
        host.settle();
        assertEquals(11, rows.getAdapter().getItemCount());

        host.tap("txv_device_number", "订单号：YY20261206011");
        assertEquals(StaffBindingDeviceActivity.class, host.openNext().getClass());
        assertEquals("YY20261206011", host.text("txv_order_no"));      // 55 answers the order's own user
        // Camera permission is granted up front so tapping rel_scan opens the scanner directly.
        shadowOf(host.app).grantPermissions(Manifest.permission.CAMERA);
        host.tap("rel_scan");
        assertEquals(QRCodeScanActivity.class, host.openNext().getClass());
        ZXingView camera = host.find(ZXingView.class);
        // A URL is not accepted as a device number, so the scanner stays open.
        camera.decodeQRCode(qr("https://example.com/not-an-imei"));
        host.settle();
        assertFalse(host.current().isFinishing());
        // A 15-digit value is accepted; back then returns to the binding page, which shows it in
        // edt_device_number.
        camera.decodeQRCode(qr("867530000009999"));
        host.back();
        assertEquals(StaffBindingDeviceActivity.class, host.current().getClass());
        EditText imei = host.current().findViewById(host.app.getResources().getIdentifier("edt_device_number", "id", host.app.getPackageName()));
        assertEquals("867530000009999", imei.getText().toString());
        // Picks the usage scene 家庭 and confirms it before submitting.
        host.tap("lil_user_scenes");
        host.tap("txv_scenes_name", "家庭");
        host.tap("txv_confirm");
        host.tap("btn_submit");

        assertEquals(TipsActivity.class, host.openNext().getClass());
        assertTrue(host.texts().contains("设备绑定成功"));
        // The bound device belongs to user 10001, and order 6011 moves from status 2 to 4.
        JsonObject device = host.server.state().rows("devices", d -> "867530000009999".equals(d.get("imei").getAsString())).get(0);
        assertEquals(10001, device.get("userId").getAsLong());
        assertEquals(4, host.server.state().find("reserveOrders", "orderId", 6011).get("status").getAsInt());
    }

    @Test
    public void withNoPaidOrderTheInstallReservationOpensWithItsRentPackage() throws Exception {
        host.signIn("13800000001");
        addDevice();
        // With only the seeded orders, the add action leads on to the install reservation page.
        assertEquals(ReserveInstallActivity.class, host.openNext().getClass());
        host.tap("lil_equipment");
        assertEquals(ReserveChooseDeviceActivity.class, host.openNext().getClass());
        host.tap("txv_device_name", "清泉 QY-RO400 厨下净水器");
        host.back();
        assertEquals("清泉 QY-RO400 厨下净水器", host.text("txv_equipment"));
        host.tap("linear_money");
        assertTrue(host.texts().containsAll(java.util.Arrays.asList("12个月套餐", "24个月套餐", "押金: ¥300.0")));
        host.tap("txv_device_name", "24个月套餐");
        host.tap("txv_confirm");
        assertEquals("¥980.0", host.text("txv_money"));
    }

    /** From the start: the devices tab's "添加设备". */
    private void addDevice() throws Exception {
        host.launch();
        // A dialog with txv_msg may show on launch; it is dismissed only when present, so the tab
        // bar can be tapped.
        if (host.view("txv_msg") != null) host.tap("txv_confirm");
        host.tap("txv_navi", "设备");
        host.tap("txv_head_right", "添加设备");
        host.openNext();
    }

    /** A picture of a QR code holding the text, as the camera would see it. */
    private String qr(String text) throws Exception {
        Bitmap bitmap = QRCodeEncoder.syncEncodeQRCode(text, 400, Color.BLACK, null);
        // Written to a temp PNG because decodeQRCode takes a picture's file path, which is what
        // this method returns.
        File file = File.createTempFile("qrcode", ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument is ignored and the decoded text matches
            // exactly.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }
}
