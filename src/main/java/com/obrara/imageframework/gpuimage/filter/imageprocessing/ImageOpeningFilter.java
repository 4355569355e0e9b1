/*
 * Chains an erosion filter into a dilation filter of the same radius inside one filter group.
 * Input enters at the erosion stage, its output feeds the dilation stage, and the group's result
 * is the dilation output. init uses radius 1.
 */
package com.obrara.imageframework.gpuimage.filter.imageprocessing;

import android.content.Context;

import com.obrara.imageframework.gpuimage.ArtFilterInfo;
import com.obrara.imageframework.gpuimage.ProgressInfo;
import com.obrara.imageframework.gpuimage.filter.ImageFilterGroup;

import java.util.ArrayList;

public final class ImageOpeningFilter extends ImageFilterGroup {
	@Override
	public final ArtFilterInfo getFilterInfo() {
		ArrayList<ProgressInfo> progressInfo = new ArrayList<ProgressInfo>();
		progressInfo.add(new ProgressInfo(5.0f, 1.0f, 3.0f, 1.0f, "Radius"));
		return new ArtFilterInfo("A/F7", progressInfo);
	}
	
	@Override
	public final void init(Context context) {
        this.initWithRadius(context, 1);
	}
	
    public final void initWithRadius(Context context, int radius) {
        // The group's own init runs first, before any child filter is built or added.
        super.init(context);
        
        ImageErosionFilter selectedFilter = new ImageErosionFilter();
        selectedFilter.initWithRadius(context, radius);
        this.addFilter(selectedFilter);

        ImageDilationFilter secondFilter = new ImageDilationFilter();
        secondFilter.initWithRadius(context, radius);
        this.addFilter(secondFilter);

        // Routes the erosion output into the dilation stage.
        selectedFilter.addTarget(secondFilter);

        // Replaces any earlier list, so only the erosion filter receives the group's input.
        this.initialFilters = new ArrayList<>();
        this.initialFilters.add(selectedFilter);

        // Marks the dilation stage as the filter whose output leaves the group.
        this.terminalFilter = secondFilter;
    }
}
