/*
 * Turns the step-three photo URI into a bitmap, wrapped in a Maybe.
 */
package com.obbeza.presto.deals.ui.kyc.flow

import android.graphics.Bitmap
import common.android.arch.Maybe

internal suspend fun accountKycDisposableFetch(model: VerifyViewModel): Maybe<Bitmap> =
  model.convertImageUriToBitmap(model.photoUriStep3).let {
    Maybe.create(it)
  }
