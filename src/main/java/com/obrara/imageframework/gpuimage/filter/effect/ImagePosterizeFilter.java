/*
 * Posterizing filter: init builds the program from the posterize_fragment shader resource, caches
 * the location of its colorLevels uniform and sets that uniform to 10. setColorLevels relies on
 * that cached location, so it needs init to have run first.
 */
package com.obrara.imageframework.gpuimage.filter.effect;

import android.content.Context;
import android.opengl.GLES20;

import com.obrara.imageframework.gpuimage.ArtFilterInfo;
import com.obrara.imageframework.gpuimage.ProgressInfo;
import com.obrara.imageframework.gpuimage.filter.ImageFilter;

import java.util.ArrayList;

public final class ImagePosterizeFilter extends ImageFilter {
	/**
	 * Uniform location cached by init and reused by every setColorLevels call.
	 */
	int colorLevelsLocation;
	
	@Override
	public final ArtFilterInfo getFilterInfo() {
		ArrayList<ProgressInfo> progressInfo = new ArrayList<ProgressInfo>();
		progressInfo.add(new ProgressInfo(11.0f, 1.0f, 9.0f, 1.0f, "Posterize"));
		return new ArtFilterInfo("A/F4", progressInfo);
	}
	
	@Override
	public final void init(Context context) {
        super.initWithFragmentShaderFromResource(context, "posterize_fragment");

        // Must come after the shader load, since the lookup reads program.
        colorLevelsLocation = GLES20.glGetUniformLocation(program, "colorLevels");
        setColorLevels(10);
	}
	
    public final void setColorLevels(int levels) {
    	// The int count is widened to a float for the uniform, so 10 becomes 10.0f.
    	this.setFloat(levels, colorLevelsLocation, program);
    }
}
