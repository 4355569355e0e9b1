package detector;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.Image;

import androidx.lifecycle.LifecycleObserver;

import java.io.Closeable;
import java.nio.ByteBuffer;

import r6.j_2;

/**
 * Every process overload takes the frame and its rotation; the ByteBuffer overload also needs the
 * width, height and format.
 */
public interface FrameDetector extends Closeable, LifecycleObserver {

    int getDetectorType();

    j_2 process(Bitmap bitmap, int rotation);

    j_2 process(Image image, int rotation);

    j_2 process(ByteBuffer image, int width, int height, int rotation, int format);

    j_2 process(Image image, int rotation, Matrix matrix);
}
