// Stand-in for ML Kit's on-device text recogniser, which Robolectric lacks (its model is native):
// hands the identity screen (ui.kyc.flow.VerifyFragment) what the recogniser reads off a photo, a
// com.google.mlkit.vision.text.Text, with the photo's bitmap, through the callback that its
// recogniser's success listener calls (runFaceRecognition), as the recogniser does on a device.
package stubs.camera;

import java.lang.reflect.Method;

public final class TextScanFeed {

    private TextScanFeed() {
    }

    /** The screen's recogniser reports the text read off the photo (call on the main thread). */
    public static void recognized(Object screen, Object bitmap, Object text) {
        try {
            for (Method callback : screen.getClass().getDeclaredMethods()) {
                if (callback.getName().equals("runFaceRecognition") && callback.getParameterCount() == 2) {
                    callback.setAccessible(true);
                    callback.invoke(screen, bitmap, text);
                    return;
                }
            }
            throw new NoSuchMethodException("runFaceRecognition");
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("not a text-recognising screen: " + screen, e);
        }
    }
}
