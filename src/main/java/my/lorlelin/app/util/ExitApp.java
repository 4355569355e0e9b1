package my.lorlelin.app.util;

import android.app.Activity;

/** Leaves the app: every activity of the task finishes and the task goes to the back. */
public final class ExitApp {

    private ExitApp() {
    }

    public static void EXIT_APP(Activity activity) {
        if (activity == null) {
            return;
        }
        activity.moveTaskToBack(true);
        activity.finishAffinity();
    }
}
