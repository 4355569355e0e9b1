/*
 * Decodes the photo URI picked for the current step into a bitmap, wrapped in a Maybe.
 */
package com.obbeza.presto.deals.ui.kyc.flow

import android.graphics.Bitmap
import common.android.arch.Maybe

internal suspend fun faceRecogComparisonDisposableFetch(model: VerifyViewModel): Maybe<Bitmap> =
  model.convertImageUriToBitmap(model.photoUriBasedOnStep).let {
    Maybe.create(it)
  }
