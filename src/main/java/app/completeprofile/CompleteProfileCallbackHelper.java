/*
 * Provides a static failure hook that receives a profile callback and a setup type but takes no
 * action on either.
 */
package app.completeprofile;

import com.obbeza.presto.deals.ui.completeprofile.type.CompleteProfileSetupType;

public abstract class CompleteProfileCallbackHelper {
    public static void dispatchFailure(CompleteProfileLauncher.CompleteProfileCallback callback, CompleteProfileSetupType setupType) {
        // Intentionally does nothing.
    }
}
