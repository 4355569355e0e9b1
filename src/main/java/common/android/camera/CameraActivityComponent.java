package common.android.camera;

/**
 * Entry point that writes the dependencies into a CameraActivity instance.
 */
public interface CameraActivityComponent {
    // DI injection of the activity.
    void injectCameraActivity(CameraActivity activity);
}
