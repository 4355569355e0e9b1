package my.lorlelin.app.intro;

import static my.lorlelin.app.LegacySupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import my.lorlelin.app.LegacySupport;
import my.lorlelin.app.R;
import my.lorlelin.app.data.HomeData;
import my.lorlelin.app.data.PreloadData;
import my.lorlelin.app.preferences.Defines;
import my.lorlelin.app.test.TestActivity;
import my.lorlelin.app.util.HPreferences;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;
import skt.tmall.mobile.manager.HBComponentManager;
import stubs.shop.ShopServer;

/** L1: the program's start (InitActivity: preload data, home page, then MainActivity), its version gate and maintenance notice; L19: developer mode from its retry dialog. */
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
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // drawn as on a phone
    public void launchReachesMainActivityWithTheShopsHomeTab() throws Exception {
        MainActivity main = launchHome();
        // MainActivity drops its window's background: its own views paint the whole screen, the header's corner too
        View screen = main.getWindow().getDecorView();
        Bitmap drawn = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(drawn));
        assertEquals(0xFF, Color.alpha(drawn.getPixel(0, 0)));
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
        // resumed without running the looper: the start is still loading when back is pressed (setup()
        // runs the looper, which on a slow machine lets the replies take the start on to the home)
        ActivityController<InitActivity> init = Robolectric.buildActivity(InitActivity.class).create().start().resume();
        init.get().onBackPressed();
        assertEquals(getString(R.string.init_activity_alert_double_press), ShadowToast.getTextOfLatestToast());
        assertFalse(init.get().isFinishing());
    }

    /**
     * L19: developer mode's "Open a page", reached from the start's retry dialog before any main
     * screen ran, opens the typed page through a new start: the home comes up showing it.
     */
    @Test
    public void developerModeOpensATypedPage() throws Exception {
        String page = "http://" + shop.host() + "/productdetail/5041829";
        try {
            forgetStart();
            HBComponentManager.getInstance().activity = null; // a cold start's process: no main screen has run
            HPreferences.setInt("INT_IS_TEST_PHONE", 1);
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
            shop.setMaintenance("", "", null, null);
            ActivityController<InitActivity> init = Robolectric.buildActivity(InitActivity.class).setup();
            dialogMessage();
            press(DialogInterface.BUTTON_NEUTRAL);
            TestActivity dev = launch(TestActivity.class, started(init.get(), TestActivity.class));
            // its menu (user agent, browser, cache, page HTML) is on its action bar; with no page yet, Print HTML prints nothing
            assertTrue(dev.getActionBar().isShowing());
            shadowOf(dev).clickMenuItem(3);

            click(dev.findViewById(R.id.btn_url));
            Dialog open = ShadowDialog.getLatestDialog();
            ((EditText) open.findViewById(R.id.et_editor)).setText(page + " ");
            click(open.findViewById(R.id.btnConfirm));
            assertTrue(dev.isFinishing());

            shop.setMaintenance(null, null, null, null);
            forgetStart();
            launch(MainActivity.class, start(Robolectric.buildActivity(InitActivity.class, started(dev, InitActivity.class)).setup()));
            String url = shadowOf(HBComponentManager.getInstance().mCurrentBrowser.mWebView).getLastLoadedUrl();
            assertTrue(url, url.startsWith(page + "?"));
        } finally {
            HPreferences.clear();
        }
    }

    /**
     * L19: on a phone marked as a test phone, the start's retry dialog (the shop down without a
     * notice) opens developer mode, which shows the shop address in use; its domain dialog's
     * "Other address" takes another shop's address, and Accept restarts the program in a new
     * process, whose start takes that domain up: its deals come from the other shop.
     */
    @Test
    @Config(qualifiers = "w360dp-h4000dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as drawn
    public void developerModePointsTheProgramAtAnotherShop() throws Exception {
        ShopServer staging = new ShopServer(0).start();
        staging.addProduct(new ShopServer.Product(7730001, "Staging sample", 100, 20, 5, 1));
        try {
            forgetStart();
            HPreferences.setInt("INT_IS_TEST_PHONE", 1);
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
            shop.setMaintenance("", "", null, null);
            ActivityController<InitActivity> init = Robolectric.buildActivity(InitActivity.class).setup();
            assertEquals(getString(R.string.server_busy_please_try_again) + " (2021)", dialogMessage());
            // L1: the retry dialog's title shows whole on the phone's width
            TextView title = (TextView) viewWithText(dialog().getWindow().getDecorView(), getString(R.string.init_activity_alert_title_fail));
            assertEquals(0, title.getLayout().getEllipsisCount(title.getLineCount() - 1));
            press(DialogInterface.BUTTON_NEUTRAL);
            TestActivity dev = launch(TestActivity.class, started(init.get(), TestActivity.class));
            assertTrue(texts(dev).toString(), texts(dev).contains("http://" + shop.host()));
            assertFalse(dev.isFinishing());

            click(dev.findViewById(R.id.btn_domain));
            Dialog domains = ShadowDialog.getLatestDialog();
            click(viewWithText(domains.getWindow().getDecorView(), getString(R.string.dev_mode_domain_other)));
            ((EditText) shadowOf(poll(LegacySupport::dialog)).getView()).setText(staging.host());
            press(DialogInterface.BUTTON_POSITIVE);
            click(domains.findViewById(R.id.positiveButton));
            assertTrue(dev.isFinishing());
            assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
            PendingIntent relaunch = shadowOf((AlarmManager) dev.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm().operation;
            assertEquals(MainActivity.class.getName(), shadowOf(relaunch).getSavedIntent().getComponent().getClassName());

            // the new process: the program's statics as a process starts with them, its Application started
            Defines.setDomain("m.shop.example");
            Defines.TEST_MODE = false;
            RuntimeEnvironment.getApplication().onCreate();
            shop.setMaintenance(null, null, null, null);
            MainActivity main = launchHome();
            click(viewWithText(main.getWindow().getDecorView(), "DEALS"));
            waitForText(main, "Staging sample");
        } finally {
            staging.stop();
            HPreferences.clear();
            Defines.TEST_MODE = false;
        }
    }
}
