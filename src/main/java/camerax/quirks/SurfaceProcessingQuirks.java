package camerax.quirks;

import androidx.camera.core.impl.Quirks;

/**
 * Helpers for {@link SurfaceProcessingQuirk}.
 */
public abstract class SurfaceProcessingQuirks {

    //---------------------------< Quirk >---------------------------

    public static boolean appliesTo(SurfaceProcessingQuirk quirk) {
        // Returns true for any quirk passed in.
        return true;
    }

    //---------------------------< Quirks >---------------------------

    /** Returns true if any quirk in the collection needs surface processing. */
    public static boolean needsSurfaceProcessing(Quirks cameraQuirks) {

        // Returns false when there is no SurfaceProcessingQuirk, or when none asks for surface
        // processing.
        for (SurfaceProcessingQuirk quirk : cameraQuirks.getAll(SurfaceProcessingQuirk.class)) {
            if (quirk.workaroundBySurfaceProcessing()) {
                return true;
            }
        }
        return false;
    }

}
