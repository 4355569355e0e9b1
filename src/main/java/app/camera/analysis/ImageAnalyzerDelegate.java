/*
 * Bridges CameraX's ImageAnalysis.Analyzer to ImageAnalyzer by handing each frame, together with
 * the owner, to the static ImageAnalyzer.analyzeImage. The other three overrides only call the
 * interface's default methods, so the target resolution, the coordinate system and the transform
 * updates behave as if they were not overridden.
 */
package app.camera.analysis;

import android.graphics.Matrix;
import android.util.Size;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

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
        return ImageAnalysis.Analyzer.super.getDefaultTargetResolution();
    }

    @Override
    public int getTargetCoordinateSystem() {
        return ImageAnalysis.Analyzer.super.getTargetCoordinateSystem();
    }

    @Override
    public void updateTransform(Matrix matrix) {
        ImageAnalysis.Analyzer.super.updateTransform(matrix);
    }
}
