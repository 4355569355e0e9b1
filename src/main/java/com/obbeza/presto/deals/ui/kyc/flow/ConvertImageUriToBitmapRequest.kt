/*
 * Decodes an image URI into a bitmap through Glide, scaled to the model's cropping width and
 * height, and returns null when no URI is given.
 */
package com.obbeza.presto.deals.ui.kyc.flow

import android.graphics.Bitmap
import android.net.Uri
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions

internal suspend fun convertImageUriToBitmapRequest(
  capturedImgUri: Uri?,
  model: VerifyViewModel
): Bitmap? {
  if (capturedImgUri == null) return null
  val dimen: Pair<Int, Int> = model.getCroppingWidthAndHeightPair(capturedImgUri)
  val options = RequestOptions()
    .override(dimen.first, dimen.second)
    .format(DecodeFormat.PREFER_RGB_565)
  return Glide
    .with(model.application)
    .asBitmap()
    .apply(options)
    .load(capturedImgUri)
    .submit()
    .get()
}
