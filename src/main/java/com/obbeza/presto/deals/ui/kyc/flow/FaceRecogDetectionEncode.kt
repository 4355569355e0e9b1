/*
 * Encodes a bitmap, which may be null, to a Base64 string through the model.
 */
package com.obbeza.presto.deals.ui.kyc.flow

import android.graphics.Bitmap

internal suspend fun faceRecogDetectionEncode(
  model: VerifyViewModel,
  bitmap: Bitmap?
): String = model.encodeBitmapToBase64(bitmap)
