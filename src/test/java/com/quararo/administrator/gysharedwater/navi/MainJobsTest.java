/*
 * Checks the main screen: which tabs need a login, the content of each of the four tabs, the
 * entries that start other activities, and the arrears prompt. Each test starts a fresh Host in
 * the Asia/Shanghai zone, restored afterwards, so dates format the same everywhere. Taps are
 * checked through started(), which consumes the next started intent. It reduces that intent to the
 * activity's simple name plus its hosted fragment or a named extra. Values drawn rather than shown
 * as text, such as ring readings and badge counts, are read from private fields by reflection.
 */
package com.quararo.administrator.gysharedwater.navi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.example.administrator.shawbevframe.storage.SessionKeys;
import com.google.gson.JsonObject;
import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.act.account.wallet.frg.BalanceRechargeFragment;
import com.quararo.administrator.gysharedwater.act.navi.adapter.EquipmentAdapter;
import com.quararo.administrator.gysharedwater.act.navi.frg.Navi1Fragment;
import com.quararo.administrator.gysharedwater.act.navi.frg.Navi2Fragment;
import com.quararo.administrator.gysharedwater.act.navi.frg.Navi3Fragment;
import com.quararo.administrator.gysharedwater.act.navi.frg.Navi4Fragment;
import com.quararo.administrator.gysharedwater.wxapi.WXPayEntryActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import q.rorbin.badgeview.QBadgeView;
import standin.start.Host;

/** The main screen: the login gate, the four tabs with what the stand-in server holds, the arrears prompt. */
@RunWith(RobolectricTestRunner.class)
public class MainJobsTest {
    /**
     * Three users from the server data: a plain user, a staff member and an agent, chosen by the
     * role each test needs.
     */
    private static final String USER = "13800000001", STAFF = "13800000002", AGENT = "13800000003";
    private Host host;
    private TimeZone zone;

    @Before
    public void setUp() throws Exception {
        // The default zone is saved before the change and restored in tearDown, so other tests
        // keep their own zone.
        zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai")); // the phone's zone
        host = Host.start();
    }

    @After
    public void tearDown() {
        host.stop();
        // Restores the zone saved in setUp.
        TimeZone.setDefault(zone);
    }

    /** Without a token another tab opens the login screen and the page stays; with one the tab switches. */
    @Test
    public void tabsNeedLogin() throws Exception {
        // Launches logged out: no arrears prompt, and the home refresh still finishes.
        launchMain(null);
        assertFalse(host.texts().contains("前往充值")); // 71 logged out: amount 0, no prompt
        SmartRefreshLayout refresh = page(Navi1Fragment.class).findViewById(R.id.refresh_view);
        pull(refresh, false);                           // the home's refresh logged out asks 66 only, and ends
        assertEquals(RefreshState.None, refresh.getState());
        // Logged out, the "我的" tab starts the login screen and the pager stays on page 0. Signed
        // in, the same tap switches to page 3 and starts nothing.
        host.tap("txv_navi", "我的");
        assertEquals("LoginActivity LoginFragment", started(null));
        assertEquals(0, pager().getCurrentItem());
        host.signIn(USER);
        host.tap("txv_navi", "我的");
        assertEquals(3, pager().getCurrentItem());
        assertNull(shadowOf(host.app).getNextStartedActivity());
    }

    /** The home tab shows 66's notice, banner and news, 59's devices, 39's badge; its grid opens the screens. */
    @Test
    public void homeTab() throws Exception {
        // Signs in and launches without launchMain, so the notice dialog is still open for the
        // first check.
        host.guideSeen();
        host.signIn(USER);
        host.launch();
        assertTrue(host.texts().contains(host.server.state().doc("content").get("bulletin").getAsString()));
        // Confirming the notice closes it.
        host.tap("txv_confirm");
        assertFalse(host.texts().contains("公告"));
        assertEquals("积分商城上新：滤芯套装限时兑换", host.text("txv_system_info"));
        ViewPager slides = (ViewPager) host.find(Banner.class).getChildAt(0);
        assertEquals(3, slides.getAdapter().getCount());
        // Clicks the banner page that is in view, the child whose left edge equals the pager's
        // scroll offset. That page must start UrlActivity with a url extra.
        for (int i = 0; i < slides.getChildCount(); i++) {
            if (slides.getChildAt(i).getLeft() == slides.getScrollX()) slides.getChildAt(i).performClick();
        }
        assertEquals("UrlActivity", started("url").split(" ")[0]);
        View home = page(Navi1Fragment.class);
        // The three device cards, in list order, with their names and expiry lines.
        assertEquals(list("厨房净水器", "QY-T600 台式净饮机", "父母家"), texts(home, R.id.txv_equipment_name));
        assertEquals(list("到期时间：2027311", "到期时间：2027731", "到期时间：2027119"), texts(home, R.id.txv_time));
        // The readings the rings draw and the count on the message badge are read from private
        // fields.
        assertEquals(186, field(home.findViewById(R.id.ring_view_before), "tds"));
        assertEquals(12, field(home.findViewById(R.id.ring_view_after), "tds"));
        assertEquals(2, field(badgeOf(home.findViewById(R.id.imv_head_right)), "badgeNumber"));

        // Each pair is a grid label and what started() must return for it. Recharge goes through
        // WXPayEntryActivity hosting BalanceRechargeFragment.
        String[][] grid = {{"我的钱包", "MyWalletActivity"}, {"充值中心", "WXPayEntryActivity BalanceRechargeFragment"},
                {"预约服务", "ReserveApplyActivity"}, {"积分商城", "MallActivity"}};
        for (String[] entry : grid) {
            host.tap("txv_features", entry[0]);
            assertEquals(entry[0], entry[1], started(null));
        }
        // "设备" switches to the devices tab, page 1, instead of starting an activity.
        host.tap("txv_features", "设备");
        assertEquals(1, pager().getCurrentItem());
    }

    /** The devices tab pages 59's list (pull up for more, pull down to start over) and filters by 57's groups. */
    @Test
    public void devicesTab() throws Exception {
        // The agent has enough devices to page.
        launchMain(AGENT);
        host.tap("txv_navi", "设备");
        SmartRefreshLayout refresh = page(Navi2Fragment.class).findViewById(R.id.refresh_view);
        EquipmentAdapter devices = (EquipmentAdapter) ((android.support.v7.widget.RecyclerView)
                page(Navi2Fragment.class).findViewById(R.id.recycler_view)).getAdapter();
        // A first page of 10 devices; loading more adds the remaining 2. A refresh starts over at
        // 10 and ends back in the None state.
        assertEquals(10, devices.getDataSize());
        pull(refresh, true);
        assertEquals(12, devices.getDataSize());
        pull(refresh, false);
        assertEquals(10, devices.getDataSize());
        assertEquals(RefreshState.None, refresh.getState());

        // Opens the filter and picks the "商铺" group. The chosen name shows, and the reloaded list
        // holds only that group's 4 devices.
        tapOn(Navi2Fragment.class, "txv_screen");
        host.tap("txv_filter", "商铺");
        assertEquals("商铺", textOn(Navi2Fragment.class, R.id.txv_type_name));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        host.settle();
        assertEquals(4, devices.getDataSize());
        for (int i = 0; i < 4; i++) assertEquals("商铺", devices.getItem(i).getGroupName());
    }

    /** Empty list: the hint and the prompt whose confirm leads to the install reservation. */
    @Test
    public void devicesTabEmptyLeadsToInstall() throws Exception {
        // The staff member has no devices, so the tab shows the empty hint and its prompt.
        launchMain(STAFF);
        host.tap("txv_navi", "设备");
        assertEquals(View.VISIBLE, page(Navi2Fragment.class).findViewById(R.id.lil_un_data_hint).getVisibility());
        // Confirming the prompt starts the install reservation screen.
        host.tap("tv_confirm");
        assertEquals("ReserveInstallActivity", started(null));
    }

    /** The service tab's process links from 68 open UrlActivity, feedback opens FeedbackActivity, the phone shows. */
    @Test
    public void serviceTab() throws Exception {
        launchMain(USER);
        host.tap("txv_navi", "客服");
        // The tab's phone and process links come from the server's "service" document. Each link
        // starts UrlActivity with that URL.
        JsonObject service = host.server.state().doc("service");
        assertEquals(service.get("phone").getAsString(), textOn(Navi3Fragment.class, R.id.txv_phone));
        host.tap("txv_service_feature", "安装服务流程");
        assertEquals("UrlActivity " + service.get("installUrl").getAsString(), started("url"));
        host.tap("txv_service_feature", "移机流程");
        assertEquals("UrlActivity " + service.get("relocationUrl").getAsString(), started("url"));
        host.tap("txv_service_feature", "更换滤芯流程");
        assertEquals("UrlActivity " + service.get("replaceFilterUrl").getAsString(), started("url"));
        host.tap("txv_service_feature", "意见反馈");
        assertEquals("FeedbackActivity", host.openNext().getClass().getSimpleName());
    }

    /** The service tab's pull-to-refresh finishes on 68's reply and on an error. */
    @Test
    public void serviceTabRefreshFinishes() throws Exception {
        launchMain(USER);
        host.tap("txv_navi", "客服");
        SmartRefreshLayout refresh = page(Navi3Fragment.class).findViewById(R.id.refresh_view);
        // The count of server calls before the pull is the index of the first call the refresh
        // makes.
        int calls = host.server.calls().size();
        pull(refresh, false);
        assertEquals(68, host.server.calls().get(calls).get("n").getAsInt());
        assertEquals(RefreshState.None, refresh.getState());
        // With the server stopped, the refresh's request fails, and the layout must still end in
        // the None state.
        host.server.stop(); // the request fails
        pull(refresh, false);
        assertEquals(RefreshState.None, refresh.getState());
    }

    /** The me tab shows 70's user centre and each entry opens its screen; the grid follows role and agentFlag. */
    @Test
    public void meTab() throws Exception {
        // Adds an unpaid order for user 10003 before launch, so the unpaid badge has at least one
        // order to count.
        JsonObject order = new JsonObject();
        order.addProperty("userId", 10003);
        order.addProperty("status", 0);
        host.server.state().table("mallOrders").add(order);
        launchMain(AGENT);
        host.tap("txv_navi", "我的");
        // The agent's name carries both roles, and the balances come from the user centre.
        assertEquals("王海燕(合伙人 | 代理商)", textOn(Navi4Fragment.class, R.id.txv_user_name));
        assertEquals("ID：10003", textOn(Navi4Fragment.class, R.id.txv_user_id));
        assertEquals("8650.80", textOn(Navi4Fragment.class, R.id.txv_account_balance));
        assertEquals("5200.00", textOn(Navi4Fragment.class, R.id.txv_integral));
        assertEquals("480.00", textOn(Navi4Fragment.class, R.id.txv_recall_account));
        // The badge must equal the count of this user's status-0 orders in the server table.
        int waitPay = host.server.state().rows("mallOrders", o -> o.get("userId").getAsLong() == 10003 && o.get("status").getAsInt() == 0).size();
        assertEquals(waitPay, field(badgeOf(page(Navi4Fragment.class).findViewById(R.id.txv_wait_pay)), "badgeNumber"));
        // The service-order row is hidden for a non-staff user.
        assertEquals(View.GONE, page(Navi4Fragment.class).findViewById(R.id.lil_service_order).getVisibility());

        // Each pair is an entry's id name and what started() must return. Order entries add their
        // orderType extra, 0 to 4.
        String[][] entries = {{"imv_head_left", "SetUpActivity"}, {"imv_head_right", "NewsNoticeActivity"},
                {"txv_personal", "PersonalActivity"}, {"txv_wait_pay", "CommodityOrderActivity orderType=1"},
                {"txv_wait_ship", "CommodityOrderActivity orderType=2"}, {"txv_wait_receipt", "CommodityOrderActivity orderType=3"},
                {"txv_wait_evaluation", "CommodityOrderActivity orderType=4"}, {"txv_integral_oder", "CommodityOrderActivity orderType=0"},
                {"lil_account_balance", "MyWalletActivity"}, {"lil_integral", "IntegralAccountActivity"},
                {"lil_recall_account", "RecallAccountActivity"}};
        for (String[] entry : entries) {
            tapOn(Navi4Fragment.class, entry[0]);
            // Entries whose expectation contains "=" ask started() for the orderType extra; the
            // rest ask for nothing.
            assertEquals(entry[0], entry[1], started(entry[1].contains("=") ? "orderType" : null));
        }
        // Scrolls down to bring the feature grid below into view.
        scrollDown();
        String[][] grid = {{"我的钱包", "MyWalletActivity"}, {"预约申请", "ReserveApplyActivity"}, {"预约记录", "ReserveRecordActivity"},
                {"我的地址", "AddressManagerActivity"}, {"关于我们", "AboutUsActivity"}, {"成为合伙人", "ProcuratorActivity"},
                {"分享二维码", "MyQrCodeActivity"}, {"我的团队", "MyTeamActivity"}};
        for (String[] entry : grid) {
            host.tap("txv_feature", entry[0]);
            assertEquals(entry[0], entry[1], started(null));
        }
        // The help centre opens UrlActivity with the service document's common-problem URL. The
        // recycle entry stays hidden for this role.
        host.tap("txv_feature", "帮助中心");
        assertEquals("UrlActivity " + host.server.state().doc("service").get("commonProblemUrl").getAsString(), started("url"));
        assertFalse(host.texts().contains("机器回收"));
    }

    /** By role: staff get the recycle entry and the service-order row, which open their screens. */
    @Test
    public void meTabForStaff() throws Exception {
        // The staff member's name shows the service role.
        launchMain(STAFF);
        host.tap("txv_navi", "我的");
        assertEquals("李建国(服务人员)", textOn(Navi4Fragment.class, R.id.txv_user_name));
        // The service-order entry and the pending row both start WorkRecordActivity.
        tapOn(Navi4Fragment.class, "txv_service_oder");
        assertEquals("WorkRecordActivity", started(null));
        tapOn(Navi4Fragment.class, "rel_pending");
        assertEquals("WorkRecordActivity", started(null));
        scrollDown();
        // Staff see the recycle entry but not the team entry.
        host.tap("txv_feature", "机器回收");
        assertEquals("StaffDeviceReturnActivity", started(null));
        assertFalse(host.texts().contains("我的团队"));
    }

    /** Arrears above 0 open the prompt; its confirm opens the recharge fragment. */
    @Test
    public void arrearsPromptLeadsToRecharge() throws Exception {
        // Puts 12.5 of arrears on the user's account before launch, so the prompt shows that
        // amount.
        host.server.state().user(USER).getAsJsonObject("account").addProperty("arrears", 12.5);
        host.guideSeen();
        host.signIn(USER);
        host.launch();
        assertTrue(host.texts().contains("您已欠费12.5元"));
        // Taps the prompt's confirm by its text. The home notice's confirm has the same id.
        host.tap("txv_confirm", "前往充值"); // the home tab's notice shows too
        FragmentActivity recharge = (FragmentActivity) host.openNext();
        assertEquals(WXPayEntryActivity.class, recharge.getClass());
        // The recharge screen must host BalanceRechargeFragment as its first fragment.
        assertTrue(recharge.getSupportFragmentManager().getFragments().get(0) instanceof BalanceRechargeFragment);
    }

    /** From the start to the main screen, signed in as the phone's user (none: logged out), the notice closed. */
    private void launchMain(String phone) throws Exception {
        // With a null phone, nothing is signed in.
        host.guideSeen();
        if (phone != null) host.signIn(phone);
        host.launch();
        // Closes the home notice only when it is shown.
        if (host.texts().contains("公告")) host.tap("txv_confirm");
    }

    private ViewPager pager() {
        // The main screen's tab pager.
        return host.current().findViewById(R.id.view_pager);
    }

    /** The view of the main screen's page of this class. */
    private View page(Class<? extends Fragment> type) {
        // Returns the first fragment of this type in the current activity's fragment manager.
        // Throws AssertionError when none is attached.
        for (Fragment f : ((FragmentActivity) host.current()).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError(type + " not shown");
    }

    /** The activity the app started last (its simple name, then the fragment it hosts or the extra named), consumed. */
    private String started(String extra) {
        // Consumes the intent, so each call checks a new start. Throws AssertionError when nothing
        // was started.
        Intent next = shadowOf(host.app).getNextStartedActivity();
        if (next == null) throw new AssertionError("no activity started");
        String name = next.getComponent().getClassName();
        StringBuilder s = new StringBuilder(name.substring(name.lastIndexOf('.') + 1));
        // The hosted fragment's class name is read from the extra keyed by
        // SessionKeys.getKeyName(1), and the arguments bundle from getKeyName(0). Only simple
        // names are kept.
        String fragment = next.getStringExtra(SessionKeys.getKeyName(1));
        if (fragment != null) s.append(' ').append(fragment.substring(fragment.lastIndexOf('.') + 1));
        Bundle args = next.getBundleExtra(SessionKeys.getKeyName(0));
        // With "url", only the value is appended; any other extra appends "name=value". Example:
        // "CommodityOrderActivity orderType=1". A missing key in the bundle appends "null".
        if (extra != null && args != null) s.append(' ').append(extra.equals("url") ? "" : extra + "=").append(args.get(extra));
        return s.toString();
    }

    /** A person pulls the list down to refresh (or up for more) and lets go. */
    private void pull(SmartRefreshLayout layout, boolean more) {
        // Starts the load-more or refresh animation, then runs two rounds of 2 s main-looper time
        // plus settling, so the request and the finish both run.
        if (more) layout.autoLoadMore();
        else layout.autoRefresh();
        for (int i = 0; i < 2; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            host.settle();
        }
    }

    private void scrollDown() {
        // A very large offset, to reach the bottom of the page.
        page(Navi4Fragment.class).findViewById(R.id.scroll_view).scrollTo(0, 100000);
        host.settle();
    }

    private void tapOn(Class<? extends Fragment> pageType, String idName) {
        // Resolves the id name at run time and finds it on the given page.
        View v = page(pageType).findViewById(host.app.getResources().getIdentifier(idName, "id", host.app.getPackageName()));
        while (!v.isClickable()) v = ((ViewGroup) v).getChildAt(0); // a badge's box: the finger reaches the view in it
        v.performClick();
        host.settle();
    }

    private String textOn(Class<? extends Fragment> pageType, int id) {
        // Casts without a check, so the id must name a TextView on that page.
        return ((TextView) page(pageType).findViewById(id)).getText().toString();
    }

    /**
     * Collects matching texts in pre-order, from the root through each child in index order. Every
     * view with the id must be a TextView.
     */
    private static List<String> texts(View root, int id) {
        List<String> out = new ArrayList<>();
        if (root.getId() == id) out.add(((TextView) root).getText().toString());
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(texts(((ViewGroup) root).getChildAt(i), id));
        }
        return out;
    }

    /**
     * Fixed-size list for comparing with collected texts.
     */
    private static List<String> list(String... items) {
        return java.util.Arrays.asList(items);
    }

    /** The badge drawn over a view: QBadgeView puts the view and itself in a box (which takes the view's id in a RelativeLayout). */
    private static QBadgeView badgeOf(View target) {
        // A FrameLayout target is taken as the box itself; otherwise its parent is the box. The
        // badge is the box's second child.
        ViewGroup box = target instanceof FrameLayout ? (ViewGroup) target : (ViewGroup) target.getParent();
        return (QBadgeView) box.getChildAt(1);
    }

    /** What a view draws, read from its field (ring values and badge numbers are drawn, not texts). */
    private static Object field(Object o, String name) throws Exception {
        // Finds only fields declared on the object's own class, not inherited ones. Access checks
        // are turned off to read private fields.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }
}
