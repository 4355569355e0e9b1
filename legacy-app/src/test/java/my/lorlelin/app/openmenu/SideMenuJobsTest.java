/*
 * Checks the left side menu under Robolectric against a local shop server that is started once for
 * the class and stopped after it. One test opens the menu and reads its categories with product
 * counts, services and feedback row, then follows a sub-category, a service and the "All" link.
 * Each time it fetches the URL the WebView was last told to load and checks that page's HTML. The
 * other test taps the page beside the open menu and expects the menu to close.
 */
package my.lorlelin.app.openmenu;

import static my.lorlelin.app.LegacySupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import my.lorlelin.app.R;
import my.lorlelin.app.intro.MainActivity;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import skt.tmall.mobile.manager.HBComponentManager;
import stubs.shop.ShopServer;

/** L7: the left side menu with the shop's categories (and their product counts), services and feedback row; a category opens its page. */
@RunWith(RobolectricTestRunner.class)
public class SideMenuJobsTest {

    /**
     * Static so the class-level setup and teardown reach it; both tests share this one server.
     */
    private static ShopServer shop;

    @BeforeClass
    public static void upShop() throws Exception {
        shop = startShop();
    }

    @AfterClass
    public static void downShop() {
        stopShop(shop);
    }

    @Test
    public void leftMenuListsTheShopsCategoriesAndOpensOne() throws Exception {
        MainActivity main = launchHome();
        assertFalse("the side menu is closed at the start", OpenMenuManager.getInstance().isOpenLeft());
        // The first child of the top bar (index 0) is the button that opens the left menu.
        click(((ViewGroup) main.findViewById(R.id.gnb_top)).getChildAt(0));
        waitFor("categories", () -> texts(main).contains("Electronics (1)"));
        assertTrue(OpenMenuManager.getInstance().isOpenLeft());
        assertTrue(texts(main).toString(), texts(main).containsAll(java.util.Arrays.asList("Groceries (1)", "Books (1)", "Deals", "Promotions", "Send us your feedback")));

        // a category unfolds its sub-category, which opens the category's page
        click((View) viewWithText(main.getWindow().getDecorView(), "Electronics (1)").getParent().getParent());
        // The sub-category row only appears after its category unfolds, so it is polled for.
        View sub = poll(() -> viewWithText(main.getWindow().getDecorView(), "Phones"));
        click((View) sub.getParent());
        // The same WebView is used again by the later steps, which read its last loaded URL
        // directly.
        WebView web = poll(() -> HBComponentManager.getInstance().mCurrentBrowser).mWebView;
        String url = shadowOf(web).getLastLoadedUrl();
        // The check uses startsWith, so a query string after the category path still passes.
        assertTrue(url, url.startsWith("http://" + shop.host() + "/category/1"));
        String page;
        try (InputStream in = new URL(url).openStream()) { page = new String(in.readAllBytes(), StandardCharsets.UTF_8); }
        assertTrue(page, page.contains("<li>Phone 16GB</li>"));
        // The menu must close before the button is clicked again, or that click would meet a menu
        // that is still open.
        waitFor("menu closed", () -> !OpenMenuManager.getInstance().isOpenLeft());

        // a service opens its page on the shop
        click(((ViewGroup) main.findViewById(R.id.gnb_top)).getChildAt(0));
        // The tappable row is the parent of the text view that holds "Promotions".
        click((View) poll(() -> viewWithText(main.getWindow().getDecorView(), "Promotions")).getParent());
        try (InputStream in = new URL(shadowOf(web).getLastLoadedUrl()).openStream()) { page = new String(in.readAllBytes(), StandardCharsets.UTF_8); }
        assertTrue(page, page.contains("<h1>Weekend sale</h1><ul><li><a href="));

        // the categories' "All ›" opens the page of all the shop's categories, each linking its page
        click(((ViewGroup) main.findViewById(R.id.gnb_top)).getChildAt(0));
        // The header row is the title text's parent, and its txtHeaderMore child is the "All ›"
        // link.
        View header = (View) poll(() -> viewWithText(main.getWindow().getDecorView(), getString(R.string.openmenu_leftmenu_category_title))).getParent();
        click(header.findViewById(R.id.txtHeaderMore));
        try (InputStream in = new URL(shadowOf(web).getLastLoadedUrl()).openStream()) { page = new String(in.readAllBytes(), StandardCharsets.UTF_8); }
        assertTrue(page, page.contains("<h1>All categories</h1>") && page.contains("<a href=\"http://" + shop.host() + "/category/2\">Groceries (1)</a>"));
    }

    /** L7: a tap on the page beside the open menu closes the menu. */
    @Test
    public void tapBesideTheOpenMenuClosesIt() throws Exception {
        MainActivity main = launchHome();
        click(((ViewGroup) main.findViewById(R.id.gnb_top)).getChildAt(0));
        waitFor("categories", () -> texts(main).contains("Electronics (1)"));
        View page = OpenMenuManager.getInstance().motherView;
        // The tap point is 4 px in from the page's right edge, at half its height.
        float x = page.getWidth() - 4, y = page.getHeight() / 2f;
        // This makes sure the tap lands outside the menu panel and not on it.
        assertTrue(x > OpenMenuManager.getInstance().menuViewLeft.getRight());
        // Both events share one down time, so they form a single gesture, with the up event 50 ms
        // later.
        long t = SystemClock.uptimeMillis();
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Lets queued main-thread work run before the menu state is read.
        idle();
        assertFalse(OpenMenuManager.getInstance().isOpenLeft());
    }
}
