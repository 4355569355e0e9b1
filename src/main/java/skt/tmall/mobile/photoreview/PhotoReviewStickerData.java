/*
 * Holds one sticker's thumbnail bitmap, file path and selection flag; the two-argument constructor
 * leaves it unselected.
 */
package skt.tmall.mobile.photoreview;

import android.graphics.Bitmap;

public final class PhotoReviewStickerData {
    public Bitmap mBmpThumbnail = null;
    public String mPath = "";
    public boolean mStateSelected = false;

    public PhotoReviewStickerData() {
    }

    public PhotoReviewStickerData(Bitmap bmp, String path) {
        this.mBmpThumbnail = bmp;
        this.mPath = path;
        this.mStateSelected = false;
    }
}
