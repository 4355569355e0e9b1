package my.lorlelin.app.fragment;

import static my.lorlelin.app.LegacySupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static skt.tmall.mobile.manager.HybridJobsTest.fetch;
import static skt.tmall.mobile.manager.HybridJobsTest.pageLoads;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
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

    /** L2a: the home tab scrolled to its footer; its Privacy policy link opens the shop's privacy page in the hybrid browser. */
    @Test
    public void homeFooterLinkOpensItsPage() throws Exception {
        MainActivity main = launchHome();
        android.support.v7.widget.RecyclerView home = main.findViewById(R.id.rvViewContainer);
        home.scrollToPosition(home.getAdapter().getItemCount() - 1);
        idle();
        click(viewWithText(home, "Privacy policy"));
        WebView web = poll(() -> HBComponentManager.getInstance().mCurrentBrowser).mWebView;
        String url = pageLoads(web);
        assertTrue(url, url.startsWith("http://" + shop.host() + "/privacy"));
        assertTrue(fetch(url).contains("<h1>Privacy policy</h1>"));
    }

    private static int countWithId(View root, int id) {
        int n = root.getId() == id && root.getVisibility() == View.VISIBLE ? 1 : 0;
        if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) n += countWithId(((ViewGroup) root).getChildAt(i), id);
        return n;
    }
}
