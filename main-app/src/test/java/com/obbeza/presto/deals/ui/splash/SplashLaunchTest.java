package com.obbeza.presto.deals.ui.splash;

import static com.obbeza.presto.deals.JobSupport.launch;
import static com.obbeza.presto.deals.JobSupport.started;
import static com.obbeza.presto.deals.JobSupport.texts;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

import com.obbeza.presto.deals.AppTestRunner;
import com.obbeza.presto.deals.JobSupport;
import com.obbeza.presto.deals.ShadowDynamicLinks;
import com.obbeza.presto.deals.ui.main.MainActivity;
import com.obbeza.presto.deals.ui.nordemex.IntroNordeMexActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.BackendServer;
import stubs.backend.HomeRoutes;

/** The main app's start: without a stored login, SplashActivity routes to the onboarding pages; an app version the backend no longer takes is asked to update. */
@RunWith(AppTestRunner.class)
public class SplashLaunchTest {

    private static BackendServer backend;

    /** Before the test's Application is made, so every backend host points at the stand-in. */
    @BeforeClass
    public static void startBackend() throws Exception {
        backend = JobSupport.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        JobSupport.stopBackend(backend);
    }

    @Test
    public void launchWithoutLoginReachesTheOnboardingPages() throws Exception {
        Intent next = started(launch(SplashActivity.class, new Intent()), IntroNordeMexActivity.class);
        Activity intro = launch(IntroNordeMexActivity.class, next);
        System.out.println("Reached " + intro.getClass().getName() + ", texts on screen: " + texts(intro));
    }

    /** M1 from a dynamic link that resolves only after the startup data came: the start waits for it and takes the logged-out user to the home shell with the link. */
    @Test
    public void aLateDynamicLinkStillReachesTheHomeShell() throws Exception {
        TaskCompletionSource<PendingDynamicLinkData> lookup = new TaskCompletionSource<>();
        ShadowDynamicLinks.next = lookup;
        SplashActivity splash = launch(SplashActivity.class, new Intent());
        JobSupport.poll(() -> null, 20);
        Uri deal = Uri.parse(backend.url() + "/deals/1");
        lookup.setResult(new PendingDynamicLinkData(deal.toString(), 0, 0L, null) {});
        assertEquals(deal, started(splash, MainActivity.class).getParcelableExtra("deepLink"));
    }

    /** A signed-in start of an app version the backend no longer takes: the home shell asks for the update. */
    @Test
    public void outdatedAppIsAskedToUpdate() throws Exception {
        HomeRoutes.of(backend).setAppVersions("8.8.0");
        JobSupport.signIn(backend, backend.seedUser("60", "123470900", "up@shop.example", "Secret123", "Up"));
        launch(MainActivity.class, started(launch(SplashActivity.class, new Intent()), MainActivity.class));
        JobSupport.waitFor("no update prompt", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("A new version of Presto is available. Please update the app to continue."));
        HomeRoutes.of(backend).setAppVersions("8.7.1");
    }
}
