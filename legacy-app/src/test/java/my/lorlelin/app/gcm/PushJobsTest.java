package my.lorlelin.app.gcm;

import static my.lorlelin.app.LegacySupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import my.lorlelin.app.intro.InitActivity;
import my.lorlelin.app.intro.MainActivity;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import skt.tmall.mobile.manager.HBComponentManager;
import stubs.shop.ShopServer;

/** L10: a deal push from the shop, delivered by the push service to the program's listener, is shown, and opening it opens the product's page. */
@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {

    private static ShopServer shop;

    @BeforeClass
    public static void upShop() throws Exception {
        shop = startShop();
    }

    @AfterClass
    public static void downShop() {
        stopShop(shop);
    }

    /** The push service's part: it hands the message (its id and type) to the program's GcmListenerService. */
    private static void deliver(String msgId) {
        Intent message = new Intent().putExtra("from", "shop").putExtra("msgID", msgId).putExtra("msgType", "1");
        Robolectric.buildService(HGCMListenerService.class, message).create().startCommand(0, 1);
    }

    @Test
    public void dealPushIsShownAndOpensItsProduct() throws Exception {
        launchHome();
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);

        // a harmless mistake: a message the shop does not know shows nothing
        deliver("M404");
        idle();
        assertEquals(0, shadowOf(notifications).getAllNotifications().size());

        String id = shop.sendDealPush("Flash deal", 5041829);
        deliver(id);
        waitFor("notification shown", () -> shadowOf(notifications).getAllNotifications().size() == 1);
        assertEquals(1, shop.pushFetches(id));
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);

        // opening it starts the program on the push's page
        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals("push", open.getStringExtra("start_option"));
        forgetStart();
        Intent next = start(Robolectric.buildActivity(InitActivity.class, open).setup());
        launch(MainActivity.class, next);
        WebView web = poll(() -> HBComponentManager.getInstance().mCurrentBrowser).mWebView;
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith("http://" + shop.host() + "/productdetail/5041829"));
    }
}
