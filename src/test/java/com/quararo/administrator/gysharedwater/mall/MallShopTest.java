/*
 * Runs the shopping side of the mall against a fresh Host for each test: the series pages, search
 * with its local history, a commodity's detail, the format dialog and the cart. Each test signs in
 * and opens the mall through openMall, then taps views by id name and text and checks the screen.
 * Checks also go against the server's cart and commodity data, and against the LitePal search
 * history. The cart test traces the integral total through selection, count changes, deletion and
 * a server-side refresh.
 */
package com.quararo.administrator.gysharedwater.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.gson.JsonObject;
import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.act.mall.adapter.ShoppingCartAdapter;
import com.quararo.administrator.gysharedwater.litepal.SearchRecord;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.start.Host;

/** Mall: mall home, search, results, commodity detail, format and cart, the shopping cart. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp") // a tall phone: every row on screen
public class MallShopTest {
    /**
     * The phone number each test signs in with.
     */
    private static final String USER = "13800000001";
    private Host host;

    @Before
    public void setUp() throws Exception {
        // A fresh host for each test keeps cart and history changes from leaking between tests.
        host = Host.start();
    }

    @After
    public void tearDown() {
        // Stops the host started in setUp.
        host.stop();
    }

    /** Home → 积分商城 shows 22's series; each series' page shows its commodities from 24. */
    @Test
    public void mallHome() throws Exception {
        // Opens the mall, whose first series page is in view.
        openMall();
        assertTrue(host.texts().containsAll(Arrays.asList("滤芯耗材", "饮水配件", "生活用品")));
        assertTrue(host.texts().contains("PP棉滤芯（5微米）"));
        // Tapping the third series' tab moves the pager to index 2. Its commodity list then
        // replaces the first series' filter.
        host.tap("txv_series_name", "生活用品");
        assertEquals(2, ((ViewPager) host.view("view_pager")).getCurrentItem());
        assertTrue(host.texts().contains("便携保温水杯 500ml"));
        assertFalse(host.texts().contains("PP棉滤芯（5微米）"));
    }

    /** A search keeps its text in the history and lists the matching titles; an empty one keeps none; delete clears it. */
    @Test
    public void searchAndResults() throws Exception {
        // Opens the search screen from the mall's search bar.
        openMall();
        host.tap("rel_search");
        host.openNext();
        // A search for "滤芯" opens the results screen. Only titles containing the word are listed,
        // so the RO membrane is left out.
        search("滤芯");
        assertEquals("MallSearchResultActivity", host.current().getClass().getSimpleName());
        List<String> shown = host.texts();
        assertTrue(shown.contains("PP棉滤芯（5微米）") && shown.contains("活性炭滤芯"));
        assertFalse(shown.contains("RO反渗透膜 400G"));
        // Returns from the results to the search screen, whose history now lists the word just
        // searched.
        host.current().onBackPressed();
        host.back();
        assertTrue(host.texts().contains("滤芯"));
        // A blank search is not kept. The history still holds exactly one record afterwards.
        search("   ");
        host.current().onBackPressed();
        host.back();
        // The history is read straight from the local LitePal table of SearchRecord rows.
        assertEquals(1, DataSupport.order("searchText desc").find(SearchRecord.class).size());
        // Deleting the history reports the count removed (1), empties the table and clears the
        // shown list.
        host.tap("imb_delete");
        assertEquals("删除数据1条", ShadowToast.getTextOfLatestToast());
        assertEquals(0, DataSupport.order("searchText desc").find(SearchRecord.class).size());
        assertFalse(host.texts().contains("滤芯"));
    }

    /** A commodity's banner, introduction and reviews; a review photo opens big. */
    @Test
    public void commodityDetail() throws Exception {
        // Opens the detail of the PP cotton filter, whose price is 120.00 integral.
        openDetail("PP棉滤芯（5微米）");
        // The banner's ViewPager is its first child; this commodity has a single banner image.
        assertEquals(1, ((ViewPager) host.find(Banner.class).getChildAt(0)).getAdapter().getCount());
        assertEquals("120.00", host.text("txv_integral"));
        TabLayout tabs = (TabLayout) host.view("tab_layout");
        assertEquals("评价", tabs.getTabAt(1).getText().toString());
        // Selecting the second tab ("评价") loads the commodity's reviews.
        tabs.getTabAt(1).select();
        host.settle();
        List<String> shown = textsOf("txv_evaluate");
        // The server's calls are the failure message, to show which requests were made. The two
        // review texts must appear in this order.
        assertEquals(host.server.calls().toString(), Arrays.asList("发货快，包装完好。", "滤芯很好装，水质明显好了。"), shown);
        ViewGroup photos = (ViewGroup) host.view("lil_img");
        // Clicking the first photo of a review opens it in a PhotoView.
        photos.getChildAt(0).performClick();
        host.settle();
        assertNotNull(host.find(PhotoView.class));
    }

    /** A format picked in the dialog goes into the cart (badge = 27's count); exchange now confirms one unit of it. */
    @Test
    public void formatToCartAndExchange() throws Exception {
        openDetail("PP棉滤芯（5微米）");
        // Opens the format dialog and picks the three-pack.
        host.tap("lil_format");
        host.tap("txv_format", "三支装");
        host.tap("btn_add_cart");
        // Adding to the cart creates a server cart line for format 1012 with one unit. The detail
        // then shows the chosen format.
        JsonObject line = cartLine(1012);
        assertEquals(1, line.get("productNum").getAsInt());
        assertEquals("三支装", host.text("txv_format"));
        // Exchanging now opens the confirm screen for one unit of the chosen format. Its total is
        // 330.00.
        host.tap("txv_exchange");
        host.openNext();
        List<String> shown = host.texts();
        assertTrue(shown.toString(), shown.contains("PP棉滤芯（5微米）") && shown.contains("共1件") && shown.contains("330.00"));
    }

    /** The cart's rules: selection follows the rows after a delete; totals; server-checked counts; settle. */
    @Test
    public void shoppingCart() throws Exception {
        // Opens the cart from the mall, which holds three lines for this user.
        openMall();
        host.tap("txv_shopping_cart");
        host.openNext();
        RecyclerView list = (RecyclerView) host.view("recycler_view");
        ShoppingCartAdapter cart = (ShoppingCartAdapter) list.getAdapter();
        assertEquals(3, cart.getDataSize());
        List<RectF> drawn = new ArrayList<>();
        // A Canvas that records each drawRect call instead of drawing. This lets the list's first
        // item decoration be checked by its rectangles.
        list.getItemDecorationAt(0).onDraw(new Canvas() {
            @Override
            public void drawRect(float left, float top, float right, float bottom, Paint paint) {
                drawn.add(new RectF(left, top, right, bottom));
            }
        }, list, new RecyclerView.State());
        View first = list.getChildAt(0);
        // The decoration's first rectangle spans the first row's width and lies right below it, 20
        // px high.
        assertEquals(new RectF(first.getLeft(), first.getBottom(), first.getRight(), first.getBottom() + 20), drawn.get(0));   // the gap below, not the row
        // Worked numbers: row 0 (format 1011, 2 × 120 = 240) and row 2 (380) are selected, for
        // 620.00. One more unit on row 0 makes the server count 3 and the total 740.00.
        tapInRow(list, 0, R.id.imb_left);
        tapInRow(list, 2, R.id.imb_left);
        assertEquals("620.00", host.text("txv_total_integral"));
        tapInRow(list, 0, R.id.imb_add);
        assertEquals(3, cartLine(1011).get("productNum").getAsInt());
        assertEquals("740.00", host.text("txv_total_integral"));
        // Deleting the unselected middle row (format 2011) removes its server line and leaves two
        // rows. The total stays 740.00, and the former row 2, now row 1, keeps its selection.
        tapInRow(list, 1, R.id.btn_delete);
        assertEquals(2, cart.getDataSize());
        assertEquals(null, cartLine(2011));
        assertEquals("740.00", host.text("txv_total_integral"));
        assertTrue(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.imb_left).isSelected());
        // Drops the stock of format 3012 to 1 in the server's commodity data. Adding a second unit
        // is then refused with "库存不足", and the cart keeps 1.
        for (com.google.gson.JsonElement p : host.server.state().doc("commodities").getAsJsonArray("products")) {
            for (com.google.gson.JsonElement f : p.getAsJsonObject().getAsJsonArray("formats")) {
                if (f.getAsJsonObject().get("formatId").getAsLong() == 3012) f.getAsJsonObject().addProperty("stockNum", 1);
            }
        }
        tapInRow(list, 1, R.id.imb_add);
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        assertEquals(1, cartLine(3012).get("productNum").getAsInt());
        // The confirm screen counts 3 + 1 = 4 units for the two selected lines.
        host.tap("txv_exchange");
        host.openNext();
        assertTrue(host.texts().contains("共4件"));
        host.current().onBackPressed();
        host.back();
        // Unselects row 1 (format 3012), then removes the 1011 line on the server as if it had
        // been ordered elsewhere.
        tapInRow(list, 1, R.id.imb_left);
        host.server.state().table("mallCart").remove(cartLine(1011));
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) host.view("refresh_view")).autoRefresh();
        // Two seconds of main-looper time let the pull-to-refresh run and reload the cart before
        // the checks.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        host.settle();
        assertEquals(1, cart.getDataSize());   // ordered elsewhere: the line left was not chosen here
        assertEquals("0.00", host.text("txv_total_integral"));
        assertFalse(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imb_left).isSelected());
    }

    /**
     * Signs in, launches and opens the mall from the home grid's "积分商城" entry.
     */
    private void openMall() throws Exception {
        host.guideSeen();
        host.signIn(USER);
        host.launch();
        host.tap("txv_features", "积分商城");
        host.openNext();
    }

    /**
     * Opens the mall, then the commodity whose title matches.
     */
    private void openDetail(String title) throws Exception {
        openMall();
        host.tap("txv_commodity_name", title);
        host.openNext();
    }

    /**
     * Types the text into the search field and submits it with the title bar's right button.
     */
    private void search(String text) throws Exception {
        ((EditText) host.view("edt_search")).setText(text);
        host.tap("txv_head_right");
        host.openNext();
    }

    /**
     * Clicks a view inside a cart row by adapter position, then settles. The row's holder must be
     * bound, which the tall screen ensures.
     */
    private void tapInRow(RecyclerView list, int row, int id) {
        View v = list.findViewHolderForAdapterPosition(row).itemView.findViewById(id);
        v.performClick();
        host.settle();
    }

    /** The texts of the shown views with this id name, in drawing order (also those scrolled out of sight). */
    private List<String> textsOf(String idName) {
        // Walks the current activity's decor view and collects matching texts in child order.
        List<String> out = new ArrayList<>();
        collect(host.current().getWindow().getDecorView(), host.app.getResources().getIdentifier(idName, "id", host.app.getPackageName()), out);
        return out;
    }

    /**
     * Skips any subtree that is not shown, but keeps views that are shown and scrolled out of
     * sight. Only TextViews with the id are collected.
     */
    private static void collect(View v, int id, List<String> out) {
        if (!v.isShown()) return;
        if (v.getId() == id && v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, out);
    }

    /**
     * Returns the first server cart line for this format, or null when there is none.
     */
    private JsonObject cartLine(long formatId) {
        for (JsonObject l : host.server.state().rows("mallCart", l -> l.get("formatId").getAsLong() == formatId)) return l;
        return null;
    }
}
