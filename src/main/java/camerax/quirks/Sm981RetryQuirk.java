package camerax.quirks;

import android.os.Build;
import android.util.Pair;

import androidx.camera.core.impl.Quirk;

import java.util.Collections;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * A quirk for the listed devices, which need one retry.
 */
public class Sm981RetryQuirk implements Quirk {

    /**
     * Holds (brand, model) pairs in upper case, because matchesDevice() uppercases both before
     * comparing.
     */
    private static final Set devices;

    static {
        devices = new HashSet(Collections.singletonList(Pair.create("SAMSUNG", "SM-G981U1")));
    }

    /** Returns {@code true} if the current device matches a device in the devices list. */
    static boolean matchesDevice() {
        // Locale.US keeps the uppercase result independent of the device's default locale.
        String brand = Build.BRAND.toUpperCase(Locale.US);
        String model = Build.MODEL.toUpperCase(Locale.US);
        // Pair equality needs both brand and model to match.
        return devices.contains(Pair.create(brand, model));
    }

    /** Returns 1 retry. */
    public int getRetryCount() {
        return 1;
    }
}
