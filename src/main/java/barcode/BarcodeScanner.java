/*
 * Declares a barcode scanner that takes images as MlImage, InputImage, Bitmap, media Image or a
 * raw ByteBuffer, and answers each one with a Task rather than decoded results. It combines the
 * Detector and OptionalModuleApi contracts.
 */
package barcode;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.Image;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.OptionalModuleApi;

import java.nio.ByteBuffer;

import com.google.android.gms.tasks.Task;

/**
 * Barcode scanner contract. Every process overload returns a Task rather than the decoded barcodes
 * themselves.
 */
public interface BarcodeScanner extends com.google.mlkit.vision.interfaces.Detector, OptionalModuleApi {
    /**
     * Because of the ON_DESTROY annotation, a scanner that is registered as a lifecycle observer
     * is closed when its owner is destroyed.
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void close();

    Task process(com.google.android.odml.image.MlImage image);

    Task process(com.google.mlkit.vision.common.InputImage image);

    @Override
    Feature[] getOptionalFeatures();

    @Override
    int getDetectorType();
    @Override
    Task process(Bitmap bitmap, int rotation);

    @Override
    Task process(Image image, int rotation);

    @Override
    Task process(Image image, int rotation, Matrix matrix);

    @Override
    Task process(ByteBuffer buffer, int width, int height, int rotation, int format);

}
