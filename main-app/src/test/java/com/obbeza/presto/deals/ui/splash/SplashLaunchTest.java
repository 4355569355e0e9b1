package com.obbeza.presto.deals.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obbeza.presto.deals.ui.nordemex.IntroNordeMexActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.obbeza.presto.deals.AppTestRunner;
import org.robolectric.android.controller.ActivityController;
import stubs.backend.BackendServer;

/** The main app's start: without a stored login, SplashActivity routes to the onboarding pages. */
@RunWith(AppTestRunner.class)
public class SplashLaunchTest {

    private static BackendServer backend;

    /** Before the test's Application is made, so every backend host points at the stand-in. */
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

    @Test
    public void launchWithoutLoginReachesTheOnboardingPages() throws Exception {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = null;
        for (int i = 0; i < 200 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash.get()).getNextStartedActivity();
            if (next == null) Thread.sleep(50);
        }
        assertNotNull("SplashActivity opened no activity", next);
        assertEquals(IntroNordeMexActivity.class.getName(), next.getComponent().getClassName());

        Activity intro = Robolectric.buildActivity(IntroNordeMexActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = new ArrayList<>();
        collectTexts(intro.getWindow().getDecorView(), texts);
        System.out.println("Reached " + intro.getClass().getName() + ", texts on screen: " + texts);
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
