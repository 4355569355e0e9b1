/*
 * RGB erosion filter on the two-pass texture-sampling base. initWithRadius picks a vertex and
 * fragment shader pair by radius and applies it to both passes, and init uses radius 1. Its vertex
 * shaders are the dilation ones, shared with the dilation filters; only the rgb_erosion fragment
 * shaders set it apart.
 */
package com.obrara.imageframework.gpuimage.filter.imageprocessing;

import android.content.Context;

import com.obrara.imageframework.gpuimage.ArtFilterInfo;
import com.obrara.imageframework.gpuimage.ProgressInfo;
import com.obrara.imageframework.gpuimage.filter.ImageTwoPassTextureSamplingFilter;

import java.util.ArrayList;

public final class ImageRGBErosionFilter extends ImageTwoPassTextureSamplingFilter {
    @Override
    public final ArtFilterInfo getFilterInfo() {
        ArrayList<ProgressInfo> progressInfo = new ArrayList<ProgressInfo>();
        progressInfo.add(new ProgressInfo(5.0f, 1.0f, 3.0f, 1.0f, "Radius"));
        return new ArtFilterInfo("RGB erosion", progressInfo);
    }

    @Override
    public final void init(Context context) {
        this.initWithRadius(context, 1);
    }

    public final void initWithRadius(Context context, int radius) {
        String vertexShader, fragmentShader;

        // Radius 0 and 1 both select radius one, and 2 to 5 select their matching pair. Any other
        // value falls back to radius four, so radius 6 loads dilation_radius_four_vertex with
        // rgb_erosion_radius_four_fragment.
        switch (radius) {
            case 0:
            case 1:
                vertexShader = "dilation_radius_one_vertex";
                fragmentShader = "rgb_erosion_radius_one_fragment";
                break;
            case 2:
                vertexShader = "dilation_radius_two_vertex";
                fragmentShader = "rgb_erosion_radius_two_fragment";
                break;
            case 3:
                vertexShader = "dilation_radius_three_vertex";
                fragmentShader = "rgb_erosion_radius_three_fragment";
                break;
            case 4:
                vertexShader = "dilation_radius_four_vertex";
                fragmentShader = "rgb_erosion_radius_four_fragment";
                break;
            case 5:
                vertexShader = "dilation_radius_five_vertex";
                fragmentShader = "rgb_erosion_radius_five_fragment";
                break;
            default:
                vertexShader = "dilation_radius_four_vertex";
                fragmentShader = "rgb_erosion_radius_four_fragment";
                break;
        }

        // The first and second stage get identical shader names, so both passes use the same pair.
        super.initWithFirstStageVertexShaderFromResource(context, vertexShader, fragmentShader, vertexShader, fragmentShader);
    }
}
