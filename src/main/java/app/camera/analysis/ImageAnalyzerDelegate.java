package app.camera.analysis;

import android.graphics.Matrix;
import android.util.Size;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

import w.e0_2;

/**
 * CameraX analyzer that sends every frame to ImageAnalyzer.analyzeImage together with the owner.
 */
public final class ImageAnalyzerDelegate implements ImageAnalysis.Analyzer {
    public final ImageAnalyzer owner;

    public ImageAnalyzerDelegate(ImageAnalyzer owner) {
        this.owner = owner;
    }

    @Override
    public final void analyze(ImageProxy image) {
        ImageAnalyzer.analyzeImage(owner, image);
    }

    @Override
    public Size getDefaultTargetResolution() {
        return e0_2.a(this);
    }

    @Override
    public int getTargetCoordinateSystem() {
        return e0_2.b(this);
    }

    @Override
    public void updateTransform(Matrix matrix) {
        e0_2.c(this, matrix);
    }
}
