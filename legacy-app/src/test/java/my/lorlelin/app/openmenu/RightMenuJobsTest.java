/*
 * Checks the right-hand my-page menu under Robolectric against a local shop server, first for a
 * visitor and then for a member who has signed in, viewed a phone and bought it. Each check taps a
 * menu row and fetches the URL that the current browser's WebView was last told to load, then
 * looks for text in that page. One server is started before all tests, holds the member account,
 * and is stopped after them.
 */
package my.lorlelin.app.openmenu;

import static my.lorlelin.app.LegacySupport.*;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import my.lorlelin.app.R;
import my.lorlelin.app.intro.MainActivity;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import skt.tmall.mobile.manager.HBComponentManager;
import skt.tmall.mobile.push.PushCommonUtil;
import stubs.shop.ShopServer;

/** L7 (right menu): the my-page menu shows the shop's view of this device's member, their points and recently viewed products; its rows open the pages. */
@RunWith(RobolectricTestRunner.class)
public class RightMenuJobsTest {

    /**
     * Static so that the static class-level setup and teardown can reach it, and so every test
     * shares one server.
     */
    private static ShopServer shop;

    @BeforeClass
    public static void upShop() throws Exception {
        shop = startShop();
        // These are the details signIn uses later, and the member menu is recognised by the name
        // "Amy".
        shop.addMember("amy@shop.example", "secret1", "Amy");
    }

    @AfterClass
    public static void downShop() {
        stopShop(shop);
    }

    /**
     * Robolectric's WebView records the URL instead of loading it, so the page body is fetched
     * here and read as UTF-8.
     */
    private static String fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Taps the my-page row with this text, and gives the page the browser was told to load. */
    private static String openRow(MainActivity main, String text) throws Exception {
        // The row may not exist right after the menu opens, so it is polled for.
        click(poll(() -> viewWithText(main.getWindow().getDecorView(), text)));
        // The browser component may appear only after the tap, so it is polled before its last
        // loaded URL is read.
        return fetch(shadowOf(poll(() -> HBComponentManager.getInstance().mCurrentBrowser).mWebView).getLastLoadedUrl());
    }

    @Test
    public void rightMenuShowsTheMemberAndOpensTheirOrders() throws Exception {
        MainActivity main = launchHome();
        // The fourth child of the top bar (index 3) is the button that opens this menu.
        View menuButton = ((ViewGroup) main.findViewById(R.id.gnb_top)).getChildAt(3);

        // a visitor: the menu offers sign-in, and the orders page asks for it
        click(menuButton);
        waitFor("visitor menu", () -> texts(main).contains("My orders"));
        assertTrue(OpenMenuManager.getInstance().isOpenRight());
        // The assertion message holds every shown text, so a failure reports what the menu
        // displayed.
        assertTrue(texts(main).toString(), texts(main).contains(getString(R.string.right_menu_sign_in)) && texts(main).contains(getString(R.string.right_menu_no_recent)));
        assertTrue(openRow(main, "My orders").contains("Please sign in to see your orders."));
        // Tapping a row closes the menu, and the next click on the button must open it again, so
        // the test waits for the close first.
        waitFor("menu closed", () -> !OpenMenuManager.getInstance().isOpenRight());
        click(menuButton);
        assertTrue(openRow(main, getString(R.string.right_menu_sign_in)).contains("<h1>Sign in</h1><form"));

        // signed in, having viewed and bought a phone
        signIn(shop, "amy@shop.example", "secret1");
        // The device id is URL-encoded because it goes into the query string, which ties the order
        // to this device.
        String device = URLEncoder.encode(PushCommonUtil.getDeviceId(main), "UTF-8");
        // Viewing the product first should make it appear under recently viewed.
        fetch("http://" + shop.host() + "/productdetail/6748288");
        fetch("http://" + shop.host() + "/order/checkout?prd=6748288&qty=1&deviceId=" + device);
        click(menuButton);
        waitFor("member menu", () -> texts(main).contains("Amy"));
        assertFalse(texts(main).contains(getString(R.string.right_menu_sign_in)));
        assertTrue(texts(main).toString(), texts(main).contains("17") && texts(main).contains("1709"));
        // The row order is checked as one comma-joined run within the shown texts.
        assertTrue(texts(main).toString(), texts(main).toString().contains(getString(R.string.right_menu_my_shopping) + ", My orders, My cart, Recently viewed"));
        assertTrue(openRow(main, "My orders").contains("<li>Phone 16GB x 1</li>"));
        waitFor("menu closed", () -> !OpenMenuManager.getInstance().isOpenRight());
        click(menuButton);
        click(main.findViewById(R.id.point_area));
        // No poll is needed here, because the browser already exists from the earlier row.
        assertTrue(fetch(shadowOf(HBComponentManager.getInstance().mCurrentBrowser.mWebView).getLastLoadedUrl()).contains("You have 17 points."));
    }
}
