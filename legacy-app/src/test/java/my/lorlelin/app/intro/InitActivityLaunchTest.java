package my.lorlelin.app.intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import my.lorlelin.app.data.HomeData;
import my.lorlelin.app.data.PreloadData;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import stubs.shop.ShopServer;

/** The program's start: InitActivity fetches the preload data and the home page from the shop and opens MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class InitActivityLaunchTest {

    private static ShopServer shop;

    /** Before the test's Application is made, so Mobile11stApplication reads legacy.shop.host. */
    @BeforeClass
    public static void startShop() throws Exception {
        shop = new ShopServer(0).start();
        System.setProperty("legacy.shop.host", shop.host());
    }

    @AfterClass
    public static void stopShop() {
        System.clearProperty("legacy.shop.host");
        shop.stop();
    }

    @Test
    public void launchReachesMainActivityWithTheShopsHomeTab() throws Exception {
        ActivityController<InitActivity> init = Robolectric.buildActivity(InitActivity.class).setup();
        Intent next = null;
        boolean pressed = false;
        for (int i = 0; i < 200 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // No Google Play services here: on the first run InitActivity says so and goes on when
            // the user presses the notice's button.
            AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
            if (!pressed && notice != null && notice.isShowing()) {
                System.out.println("InitActivity shows: " + shadowOf(notice).getMessage());
                notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                pressed = true;
                continue;
            }
            next = shadowOf(init.get()).getNextStartedActivity();
            if (next == null) Thread.sleep(50);
        }
        AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("InitActivity opened no activity; shop requests: " + shop.requests() + ", state: " + init.get().mState + "/" + init.get().mFBState
                + (shown != null && shown.isShowing() ? ", dialog: " + shadowOf(shown).getMessage() : ""), next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("HOME", PreloadData.getInstance().pagers.optJSONObject(0).optString("title"));
        assertEquals(shop.productNames().size(), HomeData.getInstance().mHomeDataJSON.response.mdProducts.size());

        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = new ArrayList<>();
        collectTexts(main.getWindow().getDecorView(), texts);
        System.out.println("Reached " + main.getClass().getName() + ", texts on screen: " + texts);
        assertTrue(texts.toString(), texts.contains("HOME"));
        assertTrue(texts.toString(), texts.contains(shop.productNames().get(0)));
    }

    private static void collectTexts(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectTexts(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
