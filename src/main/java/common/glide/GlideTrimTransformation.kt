package common.glide

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * A bitmap transformation which trims fully transparent (zero) pixels
 * from the boundaries of an image.
 */
class GlideTrimTransformation : BitmapTransformation() {

    /**
     * Returns true if [other] is a [GlideTrimTransformation] instance.
     */
    override fun equals(other: Any?): Boolean = other is GlideTrimTransformation

    /**
     * Returns a constant hash code, as all [GlideTrimTransformation] instances are equal.
     */
    override fun hashCode(): Int = -2067415067

    /**
     * Updates the disk cache key with the id of this [GlideTrimTransformation].
     *
     * @param[messageDigest] MessageDigest object used by Glide to update the cache key.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The bytes are the same for every instance, matching equals and hashCode, so all
        // instances share one cache key.
        messageDigest.update(idBytes)
    }

    /**
     * Called to trim the image and return the newly cropped [Bitmap].
     *
     * @param[pool] bitmap pool, not used.
     * @param[toTransform] [Bitmap] to be transformed.
     * @param[outWidth] output Width, not used.
     * @param[outHeight] output Height, not used.
     * @return [Bitmap] transformed bitmap.
     */
    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {

        val width = toTransform.width
        val height = toTransform.height
        // This holds one ARGB int per pixel, so a 1000x1000 image needs 4,000,000 bytes.
        val viewPort = IntArray(width * height)

        // Read all pixels of the image.
        toTransform.getPixels(viewPort, 0, width, 0, 0, width, height)

        // These cover the whole image. If every pixel is 0, no loop changes them and the crop is
        // full size.
        var left = 0
        var top = 0
        var right = width
        var bottom = height

        // Set the left boundary.
        leftLoop@ for (w in 0 until width) {
            for (h in 0 until height) {
                // Pixels are stored row-major with a stride of width. Only an all-zero int counts
                // as empty, so transparent pixels with nonzero RGB are kept.
                if (viewPort[h * width + w] != 0) {
                    left = w
                    break@leftLoop
                }
            }
        }

        // Set the top boundary.
        topLoop@ for (h in 0 until height) {
            // Columns before left are already known to be empty, so the scan starts at left.
            for (w in left until width) {
                if (viewPort[h * width + w] != 0) {
                    top = h
                    break@topLoop
                }
            }
        }

        // Set the right boundary (exclusive).
        rightLoop@ for (w in width - 1 downTo left) {
            for (h in height - 1 downTo top) {
                if (viewPort[h * width + w] != 0) {
                    // Exclusive bound: if the last filled column is 7, right becomes 8.
                    right = w + 1
                    break@rightLoop
                }
            }
        }

        // Set the bottom boundary (exclusive).
        bottomLoop@ for (h in height - 1 downTo top) {
            for (w in width - 1 downTo left) {
                if (viewPort[h * width + w] != 0) {
                    bottom = h + 1
                    break@bottomLoop
                }
            }
        }

        // Example: 10x10 with content in columns 2..7 and rows 3..5 gives left 2, top 3, right 8,
        // bottom 6, a 6x3 crop. The pool is not used.
        val outputBitmap = Bitmap.createBitmap(
            toTransform, left, top, right - left, bottom - top
        )
        return outputBitmap
    }

    companion object {
        private val idBytes =
            "common.android.glide.GlideTrimTransformation".toByteArray(Charsets.UTF_8)
    }
}
