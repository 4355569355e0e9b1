package com.obbeza.presto.deals.ui.maintenance;

import static org.junit.Assert.assertTrue;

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

/** Job 94: the maintenance block screen, and its way out once the check says maintenance is over. */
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
        // The remote config stand-in has no template, so the check reads PrestoMaintenance as false.
        ActivityController<MaintenanceModeActivity> controller =
                Robolectric.buildActivity(MaintenanceModeActivity.class).setup();
        MaintenanceModeActivity activity = controller.get();
        android.view.ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue("no maintenance picture", content.getChildAt(0) instanceof ImageView);

        Intent restart = JobSupport.started(activity, SplashActivity.class);
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        controller.pause().stop().destroy();
    }
}
