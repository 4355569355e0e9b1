package my.lorlelin.app.setting;

import static my.lorlelin.app.LegacySupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import my.lorlelin.app.R;
import my.lorlelin.app.intro.MainActivity;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import skt.tmall.mobile.manager.HBComponentManager;
import stubs.shop.ShopServer;

/** L9: settings, opened from a shop page's popover (My page): the notification switch from the shop's setting for this device, turned off and saved to the shop on leaving. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    private static ShopServer shop;

    @BeforeClass
    public static void upShop() throws Exception {
        shop = startShop();
    }

    @AfterClass
    public static void downShop() {
        stopShop(shop);
    }

    /**
     * Polls until the popover's My page title appears, then clicks its parent row. The intent the
     * home started is used to launch the settings screen.
     */
    private static SettingActivity open(MainActivity main) throws Exception {
        click(main.findViewById(R.id.button_browser_toolbar_main));
        click((View) poll(() -> viewWithText(main.getWindow().getDecorView(), getString(R.string.spopover_item_title_mypage))).getParent());
        Intent opened = started(main, SettingActivity.class);
        return launch(SettingActivity.class, opened);
    }

    @Test
    public void notificationSwitchIsSavedToTheShop() throws Exception {
        MainActivity main = launchHome();
        View card = viewWithText(main.getWindow().getDecorView(), "Phone 16GB");
        click(((ViewGroup) card.getParent()).findViewById(R.id.ivShockingImg));
        // Waits until the product page's browser exists before the toolbar is used.
        poll(() -> HBComponentManager.getInstance().mCurrentBrowser);

        SettingActivity settings = open(main);
        assertTrue(texts(settings).contains(getString(R.string.str_id_0208)));
        View notifications = settings.findViewById(R.id.viewItemCheckbox);
        // A non-null tag is taken as the sign the shop's value has been applied; reading the
        // selection earlier would see the default.
        waitFor("the shop's setting", () -> notifications.getTag() != null);
        assertTrue("on until turned off", notifications.isSelected());

        click(notifications);
        assertFalse(notifications.isSelected());
        settings.onBackPressed();
        // Only one device should be registered, with push off, and this is checked after Back,
        // since leaving is what saves.
        waitFor("saved on the shop", () -> shop.pushDevices().size() == 1 && Boolean.FALSE.equals(shop.pushOn(shop.pushDevices().iterator().next())));
        waitFor("settings closed", settings::isFinishing);

        // Reopening reads the setting again, so an unselected switch shows the saved value.
        SettingActivity again = open(main);
        View switchAgain = again.findViewById(R.id.viewItemCheckbox);
        waitFor("the shop's setting", () -> switchAgain.getTag() != null);
        assertFalse(switchAgain.isSelected());
    }
}
