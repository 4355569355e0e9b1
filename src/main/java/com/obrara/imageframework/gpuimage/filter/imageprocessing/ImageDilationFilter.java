/*
 * Dilation filter built on the two-pass texture-sampling base. initWithRadius maps a radius to a
 * pair of shader resource names and hands the same pair to both passes. getFilterInfo reports a
 * single "Radius" setting, and init starts with radius 1.
 */
package com.obrara.imageframework.gpuimage.filter.imageprocessing;

import android.content.Context;

import com.obrara.imageframework.gpuimage.ArtFilterInfo;
import com.obrara.imageframework.gpuimage.ProgressInfo;
import com.obrara.imageframework.gpuimage.filter.ImageTwoPassTextureSamplingFilter;

import java.util.ArrayList;

public final class ImageDilationFilter extends ImageTwoPassTextureSamplingFilter {
	@Override
	public final ArtFilterInfo getFilterInfo() {
		ArrayList<ProgressInfo> progressInfo = new ArrayList<ProgressInfo>();
		progressInfo.add(new ProgressInfo(5.0f, 1.0f, 3.0f, 1.0f, "Radius"));
		return new ArtFilterInfo("Dilation", progressInfo);
	}

	@Override
	public final void init(Context context) {
		this.initWithRadius(context, 1);
	}
	
	public final void initWithRadius(Context context, int radius) {
		String vertexShader, fragmentShader;
		
        // Radius 0 and 1 share the radius-one shaders, and 2 to 5 each get their own pair. Any
        // other value, negative or above 5, falls back to the radius-four pair, so radius 7 loads
        // dilation_radius_four_vertex and dilation_radius_four_fragment.
        switch (radius) {
            case 0:
            case 1:
            	vertexShader = "dilation_radius_one_vertex";
            	fragmentShader = "dilation_radius_one_fragment";
                break;
            case 2:
            	vertexShader = "dilation_radius_two_vertex";
            	fragmentShader = "dilation_radius_two_fragment";
                break;
            case 3:
            	vertexShader = "dilation_radius_three_vertex";
            	fragmentShader = "dilation_radius_three_fragment";
                break;
            case 4:
            	vertexShader = "dilation_radius_four_vertex";
            	fragmentShader = "dilation_radius_four_fragment";
                break;
            case 5:
            	vertexShader = "dilation_radius_five_vertex";
            	fragmentShader = "dilation_radius_five_fragment";
                break;
            default:
            	vertexShader = "dilation_radius_four_vertex";
            	fragmentShader = "dilation_radius_four_fragment";
                break;
        }

        // The same vertex and fragment names are passed for the first and the second stage, so
        // both passes run identical shaders.
        super.initWithFirstStageVertexShaderFromResource(context, vertexShader, fragmentShader, vertexShader, fragmentShader);
	}
}
