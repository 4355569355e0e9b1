// Stand-in for ML Kit's on-device text recogniser, which Robolectric lacks (its model is native):
// a Robolectric shadow of the recogniser's task (a test names it in @Config(shadows =
// TextScanFeed.class)). The model's load and release do nothing, and a photo's recognition gives
// the text a test put before the lens (show), a com.google.mlkit.vision.text.Text; the
// recogniser's own task then hands it to the success listener the code registers, as on a device.
package stubs.camera;

import org.robolectric.annotation.ClassName;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.google.mlkit.vision.text.internal.TextRecognizerTaskWithResource", isInAndroidSdk = false)
public class TextScanFeed {

    private static volatile Object inView;

    /** What the lens sees from now on: the text the next photo is read as. */
    public static void show(Object text) {
        inView = text;
    }

    @Implementation
    protected void load() {
    }

    @Implementation
    protected void release() {
    }

    /** The task's recognising method (run(MLTaskInput), a bridge, calls it). */
    @Implementation
    protected Object zze(@ClassName("com.google.mlkit.vision.common.InputImage") Object image) {
        return inView;
    }
}
