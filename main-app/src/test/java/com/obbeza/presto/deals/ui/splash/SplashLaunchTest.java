package com.obbeza.presto.deals.ui.splash;

import static com.obbeza.presto.deals.JobSupport.launch;
import static com.obbeza.presto.deals.JobSupport.started;
import static com.obbeza.presto.deals.JobSupport.texts;

import android.app.Activity;
import android.content.Intent;

import com.obbeza.presto.deals.AppTestRunner;
import com.obbeza.presto.deals.JobSupport;
import com.obbeza.presto.deals.ui.nordemex.IntroNordeMexActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

import stubs.backend.BackendServer;

/** The main app's start: without a stored login, SplashActivity routes to the onboarding pages. */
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
}
