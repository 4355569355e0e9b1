/*
 * Declares a closeable, lifecycle-observing detector that reports its type and accepts frames as a
 * Bitmap, media Image or raw ByteBuffer with size and format, each with a rotation, returning an
 * asynchronous Task.
 */
package detector;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.Image;

import androidx.lifecycle.LifecycleObserver;

import java.io.Closeable;
import java.nio.ByteBuffer;

import com.google.android.gms.tasks.Task;

public interface FrameDetector extends Closeable, LifecycleObserver {

    int getDetectorType();

    Task process(Bitmap bitmap, int rotation);

    Task process(Image image, int rotation);

    Task process(ByteBuffer image, int width, int height, int rotation, int format);

    Task process(Image image, int rotation, Matrix matrix);
}
