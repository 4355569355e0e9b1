/*
 * Builds one shared Quirks set from QuirkRegistry when the class is initialized, then answers
 * lookups by quirk class from that set.
 */
package camerax.quirks;

import androidx.camera.core.impl.Quirk;
import androidx.camera.core.impl.Quirks;

public abstract class CameraQuirks {

    private static final Quirks quirks = new Quirks(
            QuirkRegistry.createQuirks()
    );

    public static <T extends Quirk> T get(Class<T> quirkClass) {
        return quirks.get(quirkClass);
    }

    public static Quirks getAll() {
        return quirks;
    }
}
