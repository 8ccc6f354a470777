/*
 * Drives the app under Robolectric, signing in by phone, launching the main screen and walking
 * into the profile, settings, address, message, team, share, help and feedback screens. Views are
 * tapped by their id name, and where several share an id, by the text they show. Each test checks
 * two things: what the screens show (texts, toasts, started activities, results) and what the
 * host's server holds afterwards (its state tables and its list of received calls). The private
 * helpers build on each other: signInAndLaunch is the base, openMe adds the me tab scrolled to its
 * bottom, and openFeature and openPersonal open one entry from there. The row helpers search only
 * the children the recycler_view has attached, so a row must be laid out before it can be found.
 */
package com.quararo.administrator.gysharedwater.feature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;

import com.example.administrator.shawbevframe.storage.SessionKeys;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.act.UrlActivity;
import com.quararo.administrator.gysharedwater.act.account.TipsActivity;
import com.quararo.administrator.gysharedwater.act.feature.AddAddressActivity;
import com.quararo.administrator.gysharedwater.act.login.LoginActivity;
import com.quararo.administrator.gysharedwater.act.navi.frg.Navi1Fragment;
import com.quararo.administrator.gysharedwater.act.navi.frg.Navi4Fragment;
import com.quararo.administrator.gysharedwater.act.setup.ModifyPhoneActivity;
import com.quararo.administrator.gysharedwater.act.setup.VerifyPhoneActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import standin.start.Host;

/** Profile, settings, address, message, team, share and web-page jobs, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {
    /**
     * USER's server record has userId 10001, as the address and phone checks read it. AGENT's has
     * 10003, the id the share link and the team members point to.
     */
    private static final String USER = "13800000001", AGENT = "13800000003";
    /**
     * A new one is made before each test; every helper reads the screens and the server state
     * through it.
     */
    private Host host;

    @Before
    public void setUp() throws Exception {
        host = Host.start();
    }

    @After
    public void tearDown() {
        // JUnit runs this after a failed test too, so the host is stopped either way.
        host.stop();
    }

    /** 我的地址 lists 44's addresses; set default and delete (45) change the server and the rows. */
    @Test
    public void manageAddresses() throws Exception {
        openFeature(USER, "我的地址");
        assertTrue(host.texts().containsAll(java.util.Arrays.asList("张晓明", "张建华", "贵州省贵阳市观山湖区林城西路101号")));
        // Making the second receiver default moves the flag on the server: address 2 becomes 1 and
        // address 1 becomes 0.
        tapInRow("张建华", "txv_default");
        assertEquals(1, address(2).get("defaultAddress").getAsInt());
        assertEquals(0, address(1).get("defaultAddress").getAsInt());
        // The delete is confirmed through txv_confirm before the server row and the shown row are
        // checked.
        tapInRow("张晓明", "txv_delete");
        host.tap("txv_confirm");
        assertNull(address(1));
        assertFalse(host.texts().contains("张晓明"));
    }

    /** An address added with the area picker (12, level by level) is saved by 47 and listed; editing keeps its id. */
    @Test
    public void addAndEditAddress() throws Exception {
        openFeature(USER, "我的地址");
        host.tap("btn_add_address");
        host.openNext();
        enter("edt_name", "刘芳");
        enter("edt_phone", "13912345678");
        // Three levels: province, city, county. The form shows the three names joined with no
        // separator.
        pickArea("贵州省", "遵义市", "汇川区");
        assertEquals("贵州省遵义市汇川区", host.text("txv_area"));
        enter("edt_address", "上海路9号");
        // Saving leads to TipsActivity rather than straight back to the list.
        host.tap("txv_head_right");
        assertEquals(TipsActivity.class, host.openNext().getClass());
        // The new row is found by its receiver. The edit check further down reads the address
        // field through this same object, not through a fresh lookup.
        JsonObject added = host.server.state().rows("addresses", a -> a.get("consigneeName").getAsString().equals("刘芳")).get(0);
        assertEquals(520303, added.get("addressCounty").getAsLong());
        assertEquals("贵州省遵义市汇川区", added.get("ppcName").getAsString());
        // TipsActivity is finished first, then back returns to the address list, which now holds
        // three rows.
        host.current().finish();
        host.back();
        RecyclerView list = (RecyclerView) host.view("recycler_view");
        assertEquals(3, list.getAdapter().getItemCount());
        // The new row is last (position 2). Scrolling attaches it, so its text shows up in
        // host.texts() and tapInRow can find it.
        list.scrollToPosition(2);
        host.settle();
        assertTrue(host.texts().contains("贵州省遵义市汇川区上海路9号"));

        tapInRow("刘芳", "txv_edit");
        host.openNext();
        assertEquals("上海路9号", host.text("edt_address"));
        enter("edt_address", "上海路10号");
        host.tap("txv_head_right");
        assertEquals("上海路10号", added.get("address").getAsString());
        // Still three addresses for this user. An edit that inserted a row instead of updating one
        // would make four.
        assertEquals(3, host.server.state().rows("addresses", a -> a.get("userId").getAsLong() == 10001).size());
    }

    /** The address form's checks, in order: receiver, phone, area, detail; nothing is sent until all pass. */
    @Test
    public void addressFormChecks() throws Exception {
        openFeature(USER, "我的地址");
        host.tap("btn_add_address");
        assertTrue(host.openNext() instanceof AddAddressActivity);
        // Baseline, so only the calls made from here on are counted.
        int calls = host.server.calls().size();
        // Each step optionally fills one field, taps save, then expects one toast. The first step
        // fills nothing, so an empty receiver is refused. A 7-digit phone gets the same message as
        // an empty one. A full 11-digit phone moves the failure on to the area.
        String[][] steps = {{null, null, "收货人不能为空"}, {"edt_name", "刘芳", "请输入正确联系号码"},
                {"edt_phone", "1391234", "请输入正确联系号码"}, {"edt_phone", "13912345678", "请选择区域"}};
        for (String[] step : steps) {
            if (step[0] != null) enter(step[0], step[1]);
            host.tap("txv_head_right");
            assertEquals(step[2], ShadowToast.getTextOfLatestToast());
        }
        // After this only the detail address is left empty.
        pickArea("北京市", "北京城区", "朝阳区");
        host.tap("txv_head_right");
        assertEquals("详细地址不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(calls + 3, host.server.calls().size());   // only the area picker's three levels (12)
    }

    /** The order confirmation picks an address (actionType 1) and shows the one returned. */
    @Test
    public void pickAddressForOrder() throws Exception {
        signInAndLaunch(USER);
        // The route to an order confirmation: mall, a product, the 三支装 format, add to cart, then
        // exchange.
        host.tap("txv_features", "积分商城");
        host.openNext();
        host.tap("txv_commodity_name", "PP棉滤芯（5微米）");
        host.openNext();
        host.tap("lil_format");
        host.tap("txv_format", "三支装");
        host.tap("btn_add_cart");
        host.tap("txv_exchange");
        host.openNext();
        // Before any choice is made, the confirmation shows the default address's receiver.
        assertEquals("收货人：张晓明", host.text("txv_receiver"));
        // The address list opens in picking mode, titled 选择收货地址.
        host.tap("rel_selected_address");
        host.openNext();
        assertEquals("选择收货地址", host.text("txv_head_left_title"));
        host.tap("txv_receiver", "张建华");
        // Back on the confirmation, the picked receiver replaces the default one.
        host.back();
        assertEquals("收货人：张建华", host.text("txv_receiver"));
    }

    /** Notices (40) from the home tab; 消息管理 deletes the checked ones (41) and the button forgets the count. */
    @Test
    public void messagesNoticeAndDelete() throws Exception {
        signInAndLaunch(USER);
        // imv_head_right may resolve to a wrapper. The loop walks down through first children
        // until it reaches a clickable view, casting each level to ViewGroup.
        View bell = page(Navi1Fragment.class).findViewById(R.id.imv_head_right);
        while (!bell.isClickable()) bell = ((android.view.ViewGroup) bell).getChildAt(0); // the badge's box
        // Clicked directly, because the view found by the walk is not one host.tap looks up by id.
        bell.performClick();
        host.settle();
        host.openNext();
        assertTrue(host.texts().containsAll(java.util.Arrays.asList("欢迎使用共享净水", "安装完成", "滤芯更换提醒")));
        // The notice list's right header button opens message management.
        host.tap("txv_head_right");
        host.openNext();
        tapInRow("安装完成", "imv_check");
        tapInRow("滤芯更换提醒", "imv_check");
        // The button's label carries the number of checked rows: two checks give 删除(2).
        assertEquals("删除(2)", host.text("btn_delete"));
        host.tap("btn_delete");
        // Deleted messages stay on the server with status -1 instead of being removed.
        assertEquals(-1, host.server.state().find("messages", "messageId", 2).get("status").getAsInt());
        assertEquals(-1, host.server.state().find("messages", "messageId", 3).get("status").getAsInt());
        // After the delete the count is cleared and the deleted rows leave the list.
        assertEquals("删除", host.text("btn_delete"));
        assertFalse(host.texts().contains("安装完成"));
        tapInRow("欢迎使用共享净水", "imv_check");
        assertEquals("删除(1)", host.text("btn_delete"));
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) host.view("refresh_view")).autoRefresh();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        host.settle();
        // The one row checked before the refresh no longer counts once the list reloads.
        assertEquals("删除", host.text("btn_delete"));
    }

    /** The home tab's notice line opens the announcements (67), newest first. */
    @Test
    public void systemAnnouncements() throws Exception {
        signInAndLaunch(USER);
        host.tap("txv_system_info");
        host.openNext();
        assertEquals("公告", host.text("txv_head_left_title"));
        List<String> shown = host.texts();
        // Newest first is checked by position in the shown texts: the later announcement comes
        // before the earlier one.
        assertTrue(shown.indexOf("积分商城上新：滤芯套装限时兑换") < shown.indexOf("共享净水服务覆盖贵阳市三区"));
        assertTrue(shown.contains("建议每周使用一次强力冲洗功能。"));
    }

    /** Settings show the version and cache, clear it, open about us; logout stops sending the old token. */
    @Test
    public void settingsAndLogout() throws Exception {
        openMe(USER);
        // imv_head_left on the me tab opens settings.
        host.tap("imv_head_left");
        host.openNext();
        // Kept so the about-us page can be checked for the same version string.
        String version = host.text("txv_version");
        assertFalse(version.isEmpty());
        assertFalse(host.text("txv_cache").isEmpty());
        host.tap("lil_clear_cache");
        assertEquals("清理完成", ShadowToast.getTextOfLatestToast());
        host.tap("txv_about_us");
        host.openNext();
        assertEquals("关于我们", host.text("txv_head_title"));
        assertEquals(version, host.text("txv_version"));
        host.current().finish();
        host.back();
        // The pay password row is only checked for the activity it starts. The next started intent
        // is read without opening the screen.
        host.tap("txv_pay_password");
        // The regex drops everything up to the last dot, so a short class name with or without its
        // package both reduce to the plain class name.
        assertEquals("SetUpPayPwdActivity", shadowOf(host.app).getNextStartedActivity().getComponent().getShortClassName()
                .replaceAll(".*\\.", ""));

        host.tap("btn_out_account");
        assertTrue(host.openNext() instanceof LoginActivity);
        enter("edt_phone", USER);
        // Asking for an SMS code on the login screen sends a call. Its empty token field shows the
        // old session's token is no longer attached.
        host.tap("txv_verification");
        // calls() is in arrival order, so the last entry is the SMS request just made.
        JsonObject last = host.server.calls().get(host.server.calls().size() - 1);
        assertEquals(4, last.get("n").getAsInt());
        assertEquals("", last.get("token").getAsString());
    }

    /** The profile (42); the avatar from the album is uploaded (15) and set (43 op 0); the nickname is changed (op 1). */
    @Test
    public void profileAvatarAndNickname() throws Exception {
        openPersonal(USER);
        assertEquals("张晓明", host.text("txv_nick_name"));
        // The phone is masked in the middle: 13800000001 shows as 138****0001.
        assertEquals("138****0001", host.text("txv_phone"));
        assertEquals("已绑定", host.text("txv_band_wechat"));
        assertEquals("未绑定", host.text("txv_band_alipay"));

        // Storage and camera permissions are granted up front, for the picker opened from the
        // avatar row.
        shadowOf(host.app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
        host.tap("lil_user_img");
        host.tap("btn_album");
        // The picker intent the app started is answered with RESULT_OK and the file URI of a
        // generated PNG.
        Intent pick = shadowOf(host.app).getNextStartedActivity();
        shadowOf(host.current()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
        // Up to 60 rounds of 50 ms (about three seconds), settling each time, until the server's
        // avatar is set. If it never is, the loop ends and the check below fails with the value in
        // its message.
        for (int i = 0; i < 60 && user(USER).get("avatar").getAsString().isEmpty(); i++) {
            Thread.sleep(50);
            host.settle();
        }
        String avatar = user(USER).get("avatar").getAsString();
        assertTrue(avatar, avatar.contains("/avatar/"));
        assertEquals(TipsActivity.class, host.openNext().getClass());
        host.current().finish();
        host.back();

        host.tap("lil_nick_name");
        host.openNext();
        assertEquals("张晓明", host.text("edt_user_nickname"));
        // An empty nickname is refused before anything is sent.
        enter("edt_user_nickname", "");
        host.tap("btn_submit");
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        enter("edt_user_nickname", "小明");
        host.tap("btn_submit");
        assertEquals(TipsActivity.class, host.openNext().getClass());
        assertEquals("小明", user(USER).get("nickName").getAsString());
        host.current().finish();
        host.back();
        assertEquals("小明", host.text("txv_nick_name"));
    }

    /** Verify the phone (3, 1002), then change it (3, 1003; 43 op 2). */
    @Test
    public void verifyAndChangePhone() throws Exception {
        openPersonal(USER);
        host.tap("lil_phone");
        assertTrue(host.openNext() instanceof VerifyPhoneActivity);
        assertEquals("138****0001", host.text("txv_phone"));
        // Counted so the second tap can be shown to send nothing.
        int calls = host.server.calls().size();
        host.tap("txv_verification");
        host.tap("txv_verification");   // while the countdown runs: no second SMS
        assertEquals(calls + 1, host.server.calls().size());
        // The code is read from what the server recorded for this phone, as the user would read
        // the SMS.
        enter("edit_verify_code", smsCode(USER));
        host.tap("btn_submit");
        assertTrue(host.openNext() instanceof ModifyPhoneActivity);
        enter("edt_phone", "13911112222");
        host.tap("txv_verification");
        enter("edit_verify_code", smsCode("13911112222"));
        host.tap("btn_submit");
        assertEquals("手机号已修改", ShadowToast.getTextOfLatestToast());
        // A successful change finishes the change screen.
        assertTrue(host.current().isFinishing());
        assertEquals("13911112222", host.server.state().find("users", "userId", 10001).get("phone").getAsString());
    }

    /** Slips: the phone screen opened before the profile loaded shows no phone; a failed 43 takes its progress down. */
    @Test
    public void phoneScreensOnFailure() throws Exception {
        signInAndLaunch(USER);
        // The screen gets its phone through a bundle under SessionKeys.getKeyName(0). An empty
        // phone is shown as empty text.
        Bundle early = new Bundle();
        early.putString("phone", "");
        host.open(new Intent(host.app, VerifyPhoneActivity.class).putExtra(SessionKeys.getKeyName(0), early));
        assertEquals("", host.text("txv_phone"));

        // Puts USER's entry into smsVerified by hand, because the change screen is then opened
        // directly without the verify step.
        host.server.state().doc("smsVerified").addProperty(USER, "1002");
        host.open(new Intent(host.app, ModifyPhoneActivity.class));
        // AGENT's number belongs to another user, so the server refuses the change.
        enter("edt_phone", AGENT);                         // someone else's number: 43 fails
        host.tap("txv_verification");
        enter("edit_verify_code", smsCode(AGENT));
        host.tap("btn_submit");
        assertEquals("该手机号已被使用", ShadowToast.getTextOfLatestToast());
        // A single window means the progress dialog was taken down. The screen itself stays open.
        assertEquals(1, host.windows().size());
        assertFalse(host.current().isFinishing());
    }

    /** The pay password from settings, with the SMS code (1004), saved by 43 op 6. */
    @Test
    public void setPayPassword() throws Exception {
        // The second signed-in user, whose masked phone shows below.
        openMe("13800000002");
        host.tap("imv_head_left");
        host.openNext();
        host.tap("txv_pay_password");
        host.openNext();
        assertEquals("138****0002", host.text("txv_phone"));
        // no keyboard shows: the form keeps its place
        assertEquals(0, ((android.view.ViewGroup.MarginLayoutParams) host.view("scroll_view").getLayoutParams()).bottomMargin);
        enter("edt_password", "246810");
        // A mismatch is caught before any SMS is requested.
        enter("edt_again_password", "246811");
        host.tap("btn_submit");
        assertEquals("前后密码不一致", ShadowToast.getTextOfLatestToast());
        enter("edt_again_password", "246810");
        int calls = host.server.calls().size();
        host.tap("txv_verification");
        host.tap("txv_verification");   // while the countdown runs: no second SMS
        assertEquals(calls + 1, host.server.calls().size());
        enter("edit_verify_code", smsCode("13800000002"));
        host.tap("btn_submit");
        assertEquals(TipsActivity.class, host.openNext().getClass());
        // The server row holds the password exactly as entered.
        assertEquals("246810", user("13800000002").get("payPassword").getAsString());
    }

    /** Opened for a result (isForResult) from a payment screen, it hands the result back. */
    @Test
    public void payPasswordForResult() throws Exception {
        signInAndLaunch("13800000002");
        // The flag rides in the bundle under SessionKeys.getKeyName(0), the same key the phone
        // screens use.
        Bundle bundle = new Bundle();
        bundle.putBoolean("isForResult", true);
        host.open(new Intent(host.app, com.quararo.administrator.gysharedwater.act.setup.SetUpPayPwdActivity.class)
                .putExtra(SessionKeys.getKeyName(0), bundle));
        enter("edt_password", "135790");
        enter("edt_again_password", "135790");
        host.tap("txv_verification");
        enter("edit_verify_code", smsCode("13800000002"));
        host.tap("btn_submit");
        // With the flag set, the screen finishes itself with RESULT_OK and returns the flag in its
        // result intent.
        assertTrue(host.current().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(host.current()).getResultCode());
        assertTrue(shadowOf(host.current()).getResultIntent().getBooleanExtra("isForResult", false));
        assertEquals("135790", user("13800000002").get("payPassword").getAsString());
    }

    /** The recommender ID (43 op 3) from the profile's row, while it is the default one. */
    @Test
    public void setRecommender() throws Exception {
        openPersonal(USER);
        host.tap("lil_recommender");
        host.openNext();
        // An empty recommender id is refused before anything is sent.
        enter("edt_recommend_id", "");
        host.tap("btn_submit");
        assertEquals("请输入用户ID", ShadowToast.getTextOfLatestToast());
        enter("edt_recommend_id", "10003");
        host.tap("btn_submit");
        assertEquals(TipsActivity.class, host.openNext().getClass());
        // 10003 is AGENT's userId, stored as the user's sourceUserId.
        assertEquals(10003, user(USER).get("sourceUserId").getAsLong());
        host.current().finish();
        host.back();
        // Returning to the profile shows the new recommender id.
        assertEquals("10003", host.text("txv_recommender"));
    }

    /** My QR code encodes 69's share link; copy puts the link on the clipboard. */
    @Test
    public void myQrCode() throws Exception {
        openFeature(AGENT, "分享二维码");
        // The expected link is the server's registerUrl with AGENT's userId (10003) appended.
        String link = host.server.state().doc("share").get("registerUrl").getAsString() + "10003";
        Bitmap qr = ((BitmapDrawable) ((ImageView) host.view("imv_qr_code")).getDrawable()).getBitmap();
        // ZXing's RGBLuminanceSource takes ARGB ints, so the bitmap's pixels are copied out row by
        // row. decode throws if no QR code is found, which fails the test.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        assertEquals(link, new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText());
        host.tap("txv_copy_src");
        assertEquals("链接复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clip = (ClipboardManager) host.app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link is the clipboard's first item.
        assertEquals(link, clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** My team shows 38's count and pages its members (10 a page). */
    @Test
    public void myTeam() throws Exception {
        // Adds 11 members referred by AGENT (10003), with distinct ids 20000 to 20010, phones and
        // register times.
        for (int i = 0; i < 11; i++) {
            JsonObject u = new JsonObject();
            u.addProperty("userId", 20000 + i);
            u.addProperty("phone", "1370000" + (1000 + i));
            u.addProperty("nickName", "组员" + i);
            u.addProperty("sourceUserId", 10003);
            u.addProperty("registerTime", 1700000000000L + i);
            host.server.state().table("users").add(u);
        }
        openFeature(AGENT, "我的团队");
        // 12 is the 11 added here plus one member the server state already has.
        assertEquals("12", host.text("txv_team_count"));
        RecyclerView list = (RecyclerView) host.view("recycler_view");
        // The first page holds 10 members, plus one row for the count, making 11.
        assertEquals(11, list.getAdapter().getItemCount());           // the count row and the first 10
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) host.view("refresh_view")).autoLoadMore();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        host.settle();
        assertEquals(13, list.getAdapter().getItemCount());
    }

    /** The help centre link (70) opens in UrlActivity; an empty link is refused with "链接错误". */
    @Test
    public void webPages() throws Exception {
        // Read before the screen asks for it, to compare with what the WebView loads.
        String url = host.server.state().doc("service").get("commonProblemUrl").getAsString();
        openMe(USER);
        host.tap("txv_feature", "帮助中心");
        Activity page = host.openNext();
        assertTrue(page instanceof UrlActivity);
        // The shadow WebView records the last URL passed to loadUrl.
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        page.finish();
        // The link is blanked on the server, so the next fetch returns an empty link.
        host.server.state().doc("service").addProperty("commonProblemUrl", "");
        host.back();                                       // the me tab asks 70 again
        // Scrolled to the bottom again as openMe does, so the help entry can be tapped.
        page(Navi4Fragment.class).findViewById(R.id.scroll_view).scrollTo(0, 100000);
        host.settle();
        host.tap("txv_feature", "帮助中心");
        assertEquals("链接错误", ShadowToast.getTextOfLatestToast());
        // Refused without starting any activity.
        assertNull(shadowOf(host.app).getNextStartedActivity());
    }

    /** Feedback from the service tab is sent with msgParams (6); an empty one is refused. */
    @Test
    public void feedback() throws Exception {
        signInAndLaunch(USER);
        host.tap("txv_navi", "客服");
        host.tap("txv_service_feature", "意见反馈");
        host.openNext();
        int calls = host.server.calls().size();
        // An empty submission is refused, and the call count shows nothing reached the server.
        host.tap("btn_submit");
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertEquals(calls, host.server.calls().size());
        enter("edt_feedback", "希望增加夜间客服");
        host.tap("btn_submit");
        assertEquals("反馈已提交", ShadowToast.getTextOfLatestToast());
        assertTrue(host.current().isFinishing());
        // The first row in the feedback table is the one just sent, stored with the sender's
        // userId (10001).
        JsonObject sent = host.server.state().table("feedback").get(0).getAsJsonObject();
        assertEquals("希望增加夜间客服", sent.get("msg").getAsString());
        assertEquals(10001, sent.get("userId").getAsLong());
    }

    /**
     * Marks the guide seen and signs in before launching. Then it closes the announcement dialog
     * if its text is on screen.
     */
    private void signInAndLaunch(String phone) throws Exception {
        host.guideSeen();
        host.signIn(phone);
        host.launch();
        if (host.texts().contains("公告")) host.tap("txv_confirm");
    }

    private void openMe(String phone) throws Exception {
        signInAndLaunch(phone);
        host.tap("txv_navi", "我的");
        // 100000 is past any page height; ScrollView clamps scrollTo, so this lands at the bottom.
        page(Navi4Fragment.class).findViewById(R.id.scroll_view).scrollTo(0, 100000);
        host.settle();
    }

    /** The me tab's feature grid entry, opened. */
    private void openFeature(String phone, String feature) throws Exception {
        openMe(phone);
        host.tap("txv_feature", feature);
        host.openNext();
    }

    /** The main screen's page of this fragment class. */
    private View page(Class<?> type) {
        // Searches the current activity's support fragments and returns the first instance's view.
        // It throws an AssertionError when none matches, or a ClassCastException when the current
        // activity is not a FragmentActivity.
        for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) host.current()).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError(type + " isn't shown");
    }

    private void openPersonal(String phone) throws Exception {
        openMe(phone);
        host.tap("txv_personal");
        host.openNext();
    }

    /** The area picker's rows tapped level by level, then its result back on the form. */
    private void pickArea(String... names) throws Exception {
        host.tap("lil_area");
        host.openNext();
        // Each level's row is tapped by its name, in the order given.
        for (String name : names) host.tap("txv_area", name);
        // Back returns to the form with the chosen area filled in.
        host.back();
    }

    /** Taps the view idName in the list row that shows this text. */
    private void tapInRow(String text, String idName) {
        RecyclerView list = (RecyclerView) host.view("recycler_view");
        // Only attached rows are searched, so a row scrolled off screen is reported as missing.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (!rowShows(row, text)) continue;
            // The id name is resolved through getIdentifier in the app's package. findViewById
            // returns null if the matched row lacks that view.
            row.findViewById(host.app.getResources().getIdentifier(idName, "id", host.app.getPackageName())).performClick();
            host.settle();
            return;
        }
        throw new AssertionError("no row shows " + text);
    }

    private static boolean rowShows(View v, String text) {
        // contentEquals compares the text as characters, so spanned text matches too.
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) return true;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                if (rowShows(((android.view.ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /**
     * Sets the text directly without a keyboard; the field's text watchers still run.
     */
    private void enter(String idName, String text) {
        ((EditText) host.view(idName)).setText(text);
    }

    private String smsCode(String phone) {
        // The latest code the server recorded for this phone. There is no entry until an SMS has
        // been requested for it.
        return host.server.state().doc("smsCodes").getAsJsonObject(phone).get("code").getAsString();
    }

    private JsonObject user(String phone) {
        // Looks up the userId by phone, then reads the users row by that id. A phone with no user
        // gives -1.
        return host.server.state().find("users", "userId", host.server.state().user(phone) != null
                ? host.server.state().user(phone).get("userId").getAsLong() : -1);
    }

    private JsonObject address(long id) {
        return host.server.state().find("addresses", "addressId", id);
    }

    private File picture() throws Exception {
        // A 200x150 solid green PNG written to the cache dir. PNG is lossless, so the quality
        // value 100 has no effect. try-with-resources closes the stream before the file is
        // returned.
        Bitmap bitmap = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        File file = new File(host.app.getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
