package my.lorlelin.app.gcm;

import static my.lorlelin.app.LegacySupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.iid.InstanceID;

import my.lorlelin.app.intro.InitActivity;
import my.lorlelin.app.intro.MainActivity;
import my.lorlelin.app.util.HPreferences;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.gms.common.ShadowGoogleApiAvailability;
import skt.tmall.mobile.manager.HBComponentManager;
import skt.tmall.mobile.push.PushCommonUtil;
import stubs.shop.ShopServer;

/**
 * L10: on a phone with Play services the start registers the program's push token with the shop; a
 * deal push from the shop, delivered by the push service to the program's listener, is shown, and
 * opening it opens the product's page.
 */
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

    @Test
    @Config(shadows = ShadowGoogleApiAvailability.class)
    public void startWithPlayServicesRegistersThePushTokenWithTheShop() throws Exception {
        // this test's phone has Play services (Robolectric's shadow, set here only; other tests' phones report them missing)
        ShadowGoogleApiAvailability playServices = org.robolectric.shadow.api.Shadow.extract(GoogleApiAvailability.getInstance());
        playServices.setIsGooglePlayServicesAvailable(ConnectionResult.SUCCESS);
        forgetStart();
        ActivityController<InitActivity> init = Robolectric.buildActivity(InitActivity.class).setup();
        start(init);
        Application app = RuntimeEnvironment.getApplication();

        // the system's part: it runs the registration service the start asked for
        Intent registration = poll(() -> {
            Intent i = shadowOf(app).getNextStartedService();
            while (i != null && !HRegistrationIntentService.class.getName().equals(i.getComponent().getClassName())) i = shadowOf(app).getNextStartedService();
            return i;
        });
        Robolectric.buildIntentService(HRegistrationIntentService.class, registration).create().handleIntent();

        String device = PushCommonUtil.getDeviceId(app);
        waitFor("token sent to the shop", () -> shop.pushKey(device) != null
                && HPreferences.getBoolean("BOOLEAN_GCM_TOKEN_PUSH_KEY_IS_SENT_TO_SERVER_SUCCESSFULLY", false));
        // the shop holds this phone's instance-id token
        String token = shop.pushKey(device);
        assertTrue(token, token.startsWith(InstanceID.getInstance(app).getId() + ":"));
        java.lang.ref.Reference.reachabilityFence(init); // the start screen, whose handler took the token (by a weak reference), stays
    }
}
