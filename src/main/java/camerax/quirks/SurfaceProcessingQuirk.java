package camerax.quirks;

import androidx.camera.core.impl.Quirk;

/**
 * A quirk that may be worked around by surface processing.
 */
public interface SurfaceProcessingQuirk extends Quirk {

    /**
     * True when this quirk can be worked around by surface processing.
     */
    boolean workaroundBySurfaceProcessing();

}
