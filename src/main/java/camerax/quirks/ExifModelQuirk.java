/*
 * Flags a device whose upper-cased Build.MODEL is in a fixed set; QuirkRegistry calls matchesModel
 * to decide whether to add this quirk.
 */
package camerax.quirks;

import android.os.Build;

import androidx.camera.core.impl.Quirk;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Quirk for the device models listed below.
 */
public class ExifModelQuirk implements Quirk {

    private static final Set models;

    static {
        models = new HashSet(Arrays.asList(
                "SM-A520W",
                "MOTOG3"
        ));
    }

    static boolean matchesModel() {
        // Locale.US keeps the upper-casing the same whatever the device locale is.
        String model = Build.MODEL.toUpperCase(Locale.US);
        return models.contains(model);
    }
}
