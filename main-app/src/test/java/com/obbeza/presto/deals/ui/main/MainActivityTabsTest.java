/*
 * Robolectric tests of MainActivity's bottom navigation, run against a BackendServer that is
 * started once for the class and stopped after it. Each test launches the activity through
 * JobSupport and selects menu items by id on the BottomNavigationView. It then drains queued work
 * with JobSupport.idle and uses shown to check which fragment the FragmentManager reports as its
 * primary navigation fragment. Selecting the search item is expected to start
 * SearchRevampActivity, while the home item stays selected and MallFragment stays on screen.
 */
package com.obbeza.presto.deals.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.obbeza.presto.deals.AppTestRunner;
import com.obbeza.presto.deals.JobSupport;
import com.obbeza.presto.deals.search.revamp.activity.SearchRevampActivity;
import com.obbeza.presto.deals.ui.mall.MallFragment;
import com.obbeza.presto.deals.ui.wallet.main.WalletFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

import app.inject.guestcart.GuestCartFragment;
import my.lorlelin.app.R;
import stubs.backend.BackendServer;

/** Job 13: the home shell opens on its five-item bottom bar; home, wallet and cart show their pages, search opens its screen. */
@RunWith(AppTestRunner.class)
public class MainActivityTabsTest {

    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = JobSupport.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        JobSupport.stopBackend(backend);
    }

    /**
     * Returns the primary navigation fragment. It fails the test if none is set, or if that
     * fragment is not added or is hidden, so a page counts as shown only when it is both primary
     * and visible.
     */
    private static Fragment shown(MainActivity activity) {
        Fragment primary = activity.getSupportFragmentManager().getPrimaryNavigationFragment();
        assertNotNull("no tab page is shown", primary);
        assertTrue(primary.isAdded() && !primary.isHidden());
        return primary;
    }

    @Test
    public void opensOnHomeAndEachTabShowsItsPage() throws Exception {
        MainActivity activity = JobSupport.launch(MainActivity.class, new Intent());
        BottomNavigationView nav = activity.findViewById(R.id.bottom_navigation_view_main);
        // The bar must hold exactly five items, and MallFragment must already be shown before any
        // item is selected.
        assertEquals(5, nav.getMenu().size());
        assertTrue(shown(activity) instanceof MallFragment);

        nav.setSelectedItemId(R.id.bottom_navigation_presto_pay);
        // The item selection and its fragment transaction may still be queued, so the looper is
        // drained before the shown page is read.
        JobSupport.idle();
        assertTrue(shown(activity) instanceof WalletFragment);

        nav.setSelectedItemId(R.id.bottom_navigation_cart);
        JobSupport.idle();
        assertTrue(shown(activity) instanceof GuestCartFragment);

        // Selecting home last checks that the first page comes back after the wallet and cart
        // pages replaced it.
        nav.setSelectedItemId(R.id.bottom_navigation_home);
        JobSupport.idle();
        assertTrue(shown(activity) instanceof MallFragment);
    }

    @Test
    public void theSearchItemOpensTheSearchScreenAndKeepsTheTab() throws Exception {
        MainActivity activity = JobSupport.launch(MainActivity.class, new Intent());
        BottomNavigationView nav = activity.findViewById(R.id.bottom_navigation_view_main);
        nav.setSelectedItemId(R.id.bottom_navigation_search);
        JobSupport.idle();
        // started returns the intent the activity fired for SearchRevampActivity, or null if none
        // was fired, which fails this assertion.
        assertNotNull("search screen not opened", JobSupport.started(activity, SearchRevampActivity.class));
        assertEquals(R.id.bottom_navigation_home, nav.getSelectedItemId());
        assertTrue(shown(activity) instanceof MallFragment);
    }
}
