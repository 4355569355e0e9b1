/*
 * Glide app module that turns off reading Glide modules from the manifest.
 */
package com.obbeza.presto.deals.search;

import com.bumptech.glide.module.AppGlideModule;

public class PucGlideModule extends AppGlideModule {
	@Override
	public boolean isManifestParsingEnabled() {
		return false;
	}
}
