package my.lorlelin.app.fragment;

import static my.lorlelin.app.LegacySupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static skt.tmall.mobile.manager.HybridJobsTest.fetch;
import static skt.tmall.mobile.manager.HybridJobsTest.pageLoads;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import my.lorlelin.app.R;
import my.lorlelin.app.intro.MainActivity;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import skt.tmall.mobile.manager.HBComponentManager;
import stubs.shop.ShopServer;

/** L2 (L2a-L2d): the home tabs with the stand-in shop's data: home products, deals in the order picked, best sellers by sales, promotions. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp") // a tall screen, so that every row of a tab is laid out
public class MainTabsJobsTest {

    private static ShopServer shop;

    @BeforeClass
    public static void upShop() throws Exception {
        shop = startShop();
    }

    @AfterClass
    public static void downShop() {
        stopShop(shop);
    }

    /** The texts of the views with this id inside the root, in list order. */
    private static List<String> column(View root, int id) {
        List<String> out = new ArrayList<>();
        if (root.getVisibility() != View.VISIBLE) return out;
        if (root.getId() == id && root instanceof TextView) out.add(((TextView) root).getText().toString());
        if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(column(((ViewGroup) root).getChildAt(i), id));
        return out;
    }

    @Test
    public void eachTabShowsTheShopsData() throws Exception {
        MainActivity main = launchHome();
        View screen = main.getWindow().getDecorView();
        // L2a: the home tab's product cards
        assertEquals(shop.productNames(), column(main.findViewById(R.id.rvViewContainer), R.id.txtName));

        // L2b: the deals, best selling first
        click(viewWithText(screen, "DEALS"));
        View deals = main.findViewById(R.id.rvDealsTab);
        waitFor("deals listed", () -> column(deals, R.id.txt_name).size() == 3);
        assertEquals("Instant coffee 12 sticks", column(deals, R.id.txt_name).get(0));
        assertEquals("[Instant coffee 12 sticks, Phone 16GB, Photo book 48 pages]", column(deals, R.id.txt_name).toString());

        // L2c: best sellers ranked by the shop's sales, with their sale prices; a product never sold is not ranked
        click(viewWithText(screen, "HOT SELLING"));
        View hot = main.findViewById(R.id.list_hot_selling_page);
        waitFor("best sellers", () -> column(hot, R.id.hot_selling_item_product_name_tv).size() == 2);
        assertEquals("[Instant coffee 12 sticks, Phone 16GB]", column(hot, R.id.hot_selling_item_product_name_tv).toString());
        assertEquals("[1, 2]", column(hot, R.id.hot_selling_item_ranking_tv).toString());
        assertEquals("[RM 18.00, RM 1,709.00]", column(hot, R.id.hot_selling_item_real_cost_tv).toString());

        // L2d: the promotions
        click(viewWithText(screen, "PROMO"));
        View promos = main.findViewById(R.id.recycler_view);
        waitFor("promotions", () -> countWithId(promos, R.id.iv_thumb) == shop.bannerTitles().size());
    }

    /** L2a, L2b: the footers' links open the shop's pages in the hybrid browser: Privacy policy and PC version from the home tab's footer, PC version from the DEALS tab's. */
    @Test
    public void footerLinksOpenTheirPages() throws Exception {
        MainActivity main = launchHome();
        android.support.v7.widget.RecyclerView home = main.findViewById(R.id.rvViewContainer);
        String url = openFromFooter(home, "Privacy policy");
        assertTrue(url, url.startsWith("http://" + shop.host() + "/privacy"));
        assertTrue(fetch(url).contains("<h1>Privacy policy</h1>"));

        // the browser's home button goes back to the tabs; PC version opens the shop's PC site home, not the app's home
        click(main.findViewById(R.id.button_browser_toolbar_home));
        assertPcHome(openFromFooter(home, "PC version"));

        click(main.findViewById(R.id.button_browser_toolbar_home));
        click(viewWithText(main.getWindow().getDecorView(), "DEALS"));
        android.support.v7.widget.RecyclerView deals = main.findViewById(R.id.rvDealsTab);
        waitFor("deals listed", () -> column(deals, R.id.txt_name).size() == 3);
        assertPcHome(openFromFooter(deals, "PC version"));
    }

    /** L2: a web-page coach mark (type 3), tapped away, opens its page in the hybrid browser. */
    @Test
    public void webPageCoachMarkOpensItsPage() throws Exception {
        MainActivity main = launchHome();
        main.showCoachMark(3, "http://" + shop.host() + "/privacy");
        click(((ViewGroup) main.findViewById(R.id.coachMarkLayoutMain)).getChildAt(0));
        String url = pageLoads(poll(() -> HBComponentManager.getInstance().mCurrentBrowser).mWebView);
        assertTrue(url, url.startsWith("http://" + shop.host() + "/privacy"));
    }

    /** Scrolls the tab's list to its footer and taps the link; gives the address the hybrid browser then loads. */
    private static String openFromFooter(android.support.v7.widget.RecyclerView list, String link) throws Exception {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle();
        click(viewWithText(list, link));
        return pageLoads(poll(() -> HBComponentManager.getInstance().mCurrentBrowser).mWebView);
    }

    /** The shop's PC site home: every product of the shop, under its category. */
    private static void assertPcHome(String url) throws Exception {
        assertTrue(url, url.startsWith("http://" + shop.host() + "/pc?"));
        String page = fetch(url);
        assertTrue(page, page.contains("<h1>Shop</h1>") && page.contains(">Electronics</a></h2><ul><li>"));
        for (String name : shop.productNames()) assertTrue(name, page.contains(">" + name + "</a>"));
    }

    private static int countWithId(View root, int id) {
        int n = root.getId() == id && root.getVisibility() == View.VISIBLE ? 1 : 0;
        if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) n += countWithId(((ViewGroup) root).getChildAt(i), id);
        return n;
    }
}
