package com.obrara.imageframework.util;

import android.graphics.Bitmap;
import android.util.SparseArray;

/** Stand-in: the filtered thumbnails by filter index, kept until cleared. */
public class FilteredThumbnailCache {
    private static FilteredThumbnailCache sInstance;
    private final SparseArray<Bitmap> mThumbnails = new SparseArray<Bitmap>();

    public static synchronized FilteredThumbnailCache getInstance() {
        if (sInstance == null) {
            sInstance = new FilteredThumbnailCache();
        }
        return sInstance;
    }

    public synchronized Bitmap get(int index) {
        return mThumbnails.get(index);
    }

    public synchronized void put(int index, Bitmap thumbnail) {
        mThumbnails.put(index, thumbnail);
    }

    public synchronized void clear() {
        mThumbnails.clear();
    }
}
