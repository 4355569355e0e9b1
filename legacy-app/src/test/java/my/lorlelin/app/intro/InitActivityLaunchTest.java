package my.lorlelin.app.intro;

import static my.lorlelin.app.LegacySupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import my.lorlelin.app.R;
import my.lorlelin.app.data.HomeData;
import my.lorlelin.app.data.PreloadData;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import stubs.shop.ShopServer;

/** L1: the program's start (InitActivity: preload data, home page, then MainActivity), its version gate and maintenance notice. */
@RunWith(RobolectricTestRunner.class)
public class InitActivityLaunchTest {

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
    public void shopBackUp() {
        shop.setMaintenance(null, null, null, null);
        shop.setRelease("1", "1");
    }

    /** L1: the start reaches MainActivity, whose home tab shows the shop's tabs and products. */
    @Test
    public void launchReachesMainActivityWithTheShopsHomeTab() throws Exception {
        MainActivity main = launchHome();
        assertEquals("HOME", PreloadData.getInstance().pagers.optJSONObject(0).optString("title"));
        assertEquals(shop.productNames().size(), HomeData.getInstance().mHomeDataJSON.response.mdProducts.size());
        System.out.println("Reached " + main.getClass().getName() + ", texts on screen: " + texts(main));
        assertTrue(texts(main).toString(), texts(main).contains("HOME"));
        assertTrue(texts(main).toString(), texts(main).contains(shop.productNames().get(0)));
    }

    /** L1: a newer major release on the shop blocks the start; Update opens the store and leaves. */
    @Test
    public void newerMajorReleaseAsksForTheUpdate() throws Exception {
        forgetStart();
        shop.setRelease("2", "2");
        ActivityController<InitActivity> init = Robolectric.buildActivity(InitActivity.class).setup();
        assertEquals(getString(R.string.init_activity_alert_update_major_version), dialogMessage());
        press(DialogInterface.BUTTON_POSITIVE);
        Intent store = shadowOf(init.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=my.lorlelin.app&v=2", store.getDataString());
        assertTrue(init.get().isFinishing());
    }

    /** L1: a newer minor release is offered; Next goes on to the home. */
    @Test
    public void newerMinorReleaseIsOfferedAndSkipped() throws Exception {
        forgetStart();
        shop.setRelease("1", "1.1");
        ActivityController<InitActivity> init = Robolectric.buildActivity(InitActivity.class).setup();
        assertEquals(getString(R.string.init_activity_alert_update_major_version), dialogMessage());
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(MainActivity.class.getName(), start(init).getComponent().getClassName());
    }

    /** L1: while the shop is down its notice shows with its times, and Exit leaves. */
    @Test
    public void maintenanceNoticeShowsAndExits() throws Exception {
        forgetStart();
        shop.setMaintenance("Scheduled maintenance", "The shop is being upgraded.", "02:00", "-06:00");
        ActivityController<InitActivity> init = Robolectric.buildActivity(InitActivity.class).setup();
        assertEquals("The shop is being upgraded.\n\n02:00-06:00", dialogMessage());
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("Scheduled maintenance"));
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(init.get().isFinishing());
    }

    /** L1 (a harmless mistake): one press of back on the start says to press again, and stays. */
    @Test
    public void oneBackPressOnlyWarns() throws Exception {
        forgetStart();
        ActivityController<InitActivity> init = Robolectric.buildActivity(InitActivity.class).setup();
        init.get().onBackPressed();
        assertEquals(getString(R.string.init_activity_alert_double_press), ShadowToast.getTextOfLatestToast());
        assertFalse(init.get().isFinishing());
    }
}
