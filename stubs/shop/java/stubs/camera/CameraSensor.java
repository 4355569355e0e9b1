/*
 * STAND-IN: the phone's camera sensor for the legacy program's tests (a device Robolectric lacks).
 * Robolectric's ShadowCamera keeps an autofocus callback unanswered and hands the picture
 * callbacks an empty JPEG; this shadow (a test names it in @Config(shadows = CameraSensor.class))
 * focuses at once, as a device's lens does, and hands the program's JPEG callback the picture a
 * test put in front of the lens with CameraSensor.view(jpeg).
 */
package stubs.camera;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

@Implements(Camera.class)
public class CameraSensor extends ShadowCamera {

    private static byte[] scene = new byte[0];
    private static int shots;

    @RealObject private Camera camera;

    /** What the lens sees from now on: the JPEG the next shot gives. */
    public static void view(byte[] jpeg) { scene = jpeg; }

    /** How many pictures were taken. */
    public static int shots() { return shots; }

    @Implementation
    @Override
    protected void autoFocus(Camera.AutoFocusCallback callback) {
        super.autoFocus(callback);
        new Handler(Looper.getMainLooper()).post(() -> callback.onAutoFocus(true, camera));
    }

    @Implementation
    @Override
    protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
        shots++;
        if (shutter != null) shutter.onShutter();
        if (raw != null) raw.onPictureTaken(null, camera);
        if (jpeg != null) jpeg.onPictureTaken(scene.clone(), camera);
    }
}
