package com.obbeza.presto.deals.ui.maintenance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import com.obbeza.presto.deals.AppTestRunner;
import com.obbeza.presto.deals.ui.splash.SplashActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import stubs.backend.BackendServer;

/** Job 94: the maintenance block screen, and its way out once the check says maintenance is over. */
@RunWith(AppTestRunner.class)
public class MaintenanceModeActivityTest {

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

    @Test
    public void showsTheBlockScreenAndRestartsTheAppOnceMaintenanceIsOver() throws Exception {
        // The remote config stand-in has no template, so the check reads PrestoMaintenance as false.
        ActivityController<MaintenanceModeActivity> controller =
                Robolectric.buildActivity(MaintenanceModeActivity.class).setup();
        MaintenanceModeActivity activity = controller.get();
        android.view.ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue("no maintenance picture", content.getChildAt(0) instanceof ImageView);

        Intent restart = null;
        for (int i = 0; i < 200 && restart == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            restart = shadowOf(activity).getNextStartedActivity();
            if (restart == null) Thread.sleep(20);
        }
        assertNotNull("the app was not restarted", restart);
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        controller.pause().stop().destroy();
    }
}
