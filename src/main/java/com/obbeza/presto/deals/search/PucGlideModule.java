package com.obbeza.presto.deals.search;

import imageloader.AppCache;

public class PucGlideModule extends AppCache{
	@Override
	public boolean isManifestParsingEnabled() {
		// Returning false stops the loader from also reading modules declared in the manifest.
		return false;
	}
}
