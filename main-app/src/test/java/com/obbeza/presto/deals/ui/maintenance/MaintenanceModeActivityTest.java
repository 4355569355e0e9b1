package com.obbeza.presto.deals.ui.maintenance;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import com.obbeza.presto.deals.AppTestRunner;
import com.obbeza.presto.deals.JobSupport;
import com.obbeza.presto.deals.ui.splash.SplashActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import stubs.backend.BackendServer;
import stubs.backend.HomeRoutes;
import com.obbeza.presto.deals.ui.main.HomeJobsTest;
import com.obbeza.presto.deals.ui.main.MainActivity;

/** Job M94: the maintenance block screen while the stand-in says the backend is down, and its way out once the check says maintenance is over. */
@RunWith(AppTestRunner.class)
public class MaintenanceModeActivityTest {

    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = JobSupport.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        JobSupport.stopBackend(backend);
    }

    @Test
    public void showsTheBlockScreenAndRestartsTheAppOnceMaintenanceIsOver() throws Exception {
        // The stand-in backend is up, so the check reads PrestoMaintenance as false.
        ActivityController<MaintenanceModeActivity> controller =
                Robolectric.buildActivity(MaintenanceModeActivity.class).setup();
        MaintenanceModeActivity activity = controller.get();
        android.view.ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue("no maintenance picture", content.getChildAt(0) instanceof ImageView);

        Intent restart = JobSupport.started(activity, SplashActivity.class);
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        controller.pause().stop().destroy();
    }

    /** M94: with the backend down the signed-in start is sent to the block screen (its picture); once it is up again, the screen's next check restarts the app. */
    @Test
    public void theStartIsBlockedWhileTheBackendIsDown() throws Exception {
        HomeRoutes.of(backend).setMaintenance(true);
        try {
            HomeJobsTest.signedIn(backend, "123470801");
            ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
            MainActivity main = home.get();
            Intent blocked = JobSupport.started(main, MaintenanceModeActivity.class);
            assertTrue((blocked.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
            JobSupport.waitFor("the home shell stayed", main::isFinishing);
            home.pause().stop().destroy();
            ActivityController<MaintenanceModeActivity> controller = Robolectric.buildActivity(MaintenanceModeActivity.class, blocked).setup();
            MaintenanceModeActivity screen = controller.get();
            JobSupport.idle();
            assertTrue(screen.findViewById(android.R.id.content) instanceof android.view.ViewGroup
                    && ((android.view.ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0) instanceof ImageView);
            for (Intent next = shadowOf(screen).getNextStartedActivity(); next != null; next = shadowOf(screen).getNextStartedActivity()) {
                assertTrue("restarted while down: " + next, next.getComponent() == null || !SplashActivity.class.getName().equals(next.getComponent().getClassName()));
            }

            HomeRoutes.of(backend).setMaintenance(false);
            // the screen checks again each time it comes back (a check still running is not doubled)
            JobSupport.waitFor("not restarted once the backend was up", () -> {
                controller.pause().resume();
                for (Intent next = shadowOf(screen).getNextStartedActivity(); next != null; next = shadowOf(screen).getNextStartedActivity()) {
                    if (next.getComponent() != null && SplashActivity.class.getName().equals(next.getComponent().getClassName())) return true;
                }
                return false;
            });
            controller.pause().stop().destroy();
        } finally {
            HomeRoutes.of(backend).setMaintenance(false);
        }
    }
}
