package my.lorlelin.app.notifpermission;

import static my.lorlelin.app.LegacySupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;

import com.apptimize.Apptimize;
import my.lorlelin.app.R;
import my.lorlelin.app.activity.WorkThroughActivity;
import my.lorlelin.app.intro.MainActivity;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import skt.tmall.mobile.push.PushCommonUtil;
import stubs.shop.ShopServer;

/** L11: with the app's notifications off, the launch after the first run prompts to allow them; the answer goes to the shop's push setting, and the prompt comes once. */
@RunWith(RobolectricTestRunner.class)
public class NotificationPromptJobsTest {

    private static ShopServer shop;

    @BeforeClass
    public static void upShop() throws Exception {
        shop = startShop();
    }

    @AfterClass
    public static void downShop() {
        stopShop(shop);
    }

    @After
    public void flagsOff() {
        Apptimize.reset();
    }

    private static Fragment prompt(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentByTag("PURCHASE_EVENT");
    }

    @Test
    public void launchPromptsOnceAndTellsTheShop() throws Exception {
        Apptimize.setFeatureFlag("push_notification_feature_flag", true);
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(nm).setNotificationsEnabled(false);
        String device = PushCommonUtil.getDeviceId(RuntimeEnvironment.getApplication());

        // the first run shows the walk-through, not the prompt
        MainActivity first = launchHome();
        assertNull(prompt(first));
        Robolectric.buildActivity(WorkThroughActivity.class, started(first, WorkThroughActivity.class)).setup().get().onBackPressed();

        // the next launch prompts
        MainActivity main = launchHome();
        Fragment shown = poll(() -> prompt(main));
        View view = shown.getView();
        assertTrue(texts(view).toString(), texts(view).contains(getString(R.string.np48hrs_title)) && texts(view).contains("Not now"));

        // "Not now": the shop turns this device's deals notifications off
        click(viewWithText(view, "Not now"));
        waitFor("the shop has the answer", () -> Boolean.FALSE.equals(shop.pushOn(device)));
        waitFor("prompt closed", () -> prompt(main) == null);

        // shown once: the launch after asks no more
        MainActivity again = launchHome();
        idle();
        assertNull(prompt(again));
        assertEquals(Boolean.FALSE, shop.pushOn(device));
    }
}
