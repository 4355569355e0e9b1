package com.obbeza.presto.deals.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.obbeza.presto.deals.AppTestRunner;
import com.obbeza.presto.deals.search.revamp.activity.SearchRevampActivity;
import com.obbeza.presto.deals.ui.mall.MallFragment;
import com.obbeza.presto.deals.ui.wallet.main.WalletFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import app.inject.guestcart.GuestCartFragment;
import my.lorlelin.app.R;
import stubs.backend.BackendServer;

/** Job 13: the home shell opens on its five-item bottom bar; home, wallet and cart show their pages, search opens its screen. */
@RunWith(AppTestRunner.class)
public class MainActivityTabsTest {

    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new BackendServer(0).start();
        System.setProperty("app.backend.url", backend.url());
    }

    @AfterClass
    public static void stopBackend() {
        System.clearProperty("app.backend.url");
        backend.stop();
    }

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static Fragment shown(MainActivity activity) {
        Fragment primary = activity.getSupportFragmentManager().getPrimaryNavigationFragment();
        assertNotNull("no tab page is shown", primary);
        assertTrue(primary.isAdded() && !primary.isHidden());
        return primary;
    }

    @Test
    public void opensOnHomeAndEachTabShowsItsPage() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        idle();
        BottomNavigationView nav = activity.findViewById(R.id.bottom_navigation_view_main);
        assertEquals(5, nav.getMenu().size());
        assertTrue(shown(activity) instanceof MallFragment);

        nav.setSelectedItemId(R.id.bottom_navigation_presto_pay);
        idle();
        assertTrue(shown(activity) instanceof WalletFragment);

        nav.setSelectedItemId(R.id.bottom_navigation_cart);
        idle();
        assertTrue(shown(activity) instanceof GuestCartFragment);

        nav.setSelectedItemId(R.id.bottom_navigation_home);
        idle();
        assertTrue(shown(activity) instanceof MallFragment);
    }

    @Test
    public void theSearchItemOpensTheSearchScreenAndKeepsTheTab() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        idle();
        BottomNavigationView nav = activity.findViewById(R.id.bottom_navigation_view_main);
        nav.setSelectedItemId(R.id.bottom_navigation_search);
        idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        while (next != null && (next.getComponent() == null
                || !SearchRevampActivity.class.getName().equals(next.getComponent().getClassName()))) {
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull("search screen not opened", next);
        assertEquals(R.id.bottom_navigation_home, nav.getSelectedItemId());
        assertTrue(shown(activity) instanceof MallFragment);
    }
}
