package barcode;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.Image;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.g_2;

import java.nio.ByteBuffer;

import r6.j_2;

/**
 * Barcode scanner contract. Every process overload returns a j_2 rather than the decoded barcodes
 * themselves.
 */
public interface BarcodeScanner extends va.a_2, g_2 {
    /**
     * Bound to ON_DESTROY, so a lifecycle owner observing this scanner closes it when destroyed.
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void close();

    j_2 process(p7.a_2 image);

    j_2 process(ta.a_2 image);

    @Override
    Feature[] getOptionalFeatures();

    @Override
    int getDetectorType();
    @Override
    j_2 process(Bitmap bitmap, int rotation);

    @Override
    j_2 process(Image image, int rotation);

    @Override
    j_2 process(Image image, int rotation, Matrix matrix);

    @Override
    j_2 process(ByteBuffer buffer, int width, int height, int rotation, int format);

}
