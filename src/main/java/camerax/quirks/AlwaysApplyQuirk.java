package camerax.quirks;

import androidx.camera.core.impl.Quirk;

/**
 * An always enabled quirk.
 */
public class AlwaysApplyQuirk implements Quirk {

    /**
     * Always true, so QuirkRegistry adds this quirk on every device.
     */
    static boolean isAlwaysApplied() {
        return true;
    }
}
