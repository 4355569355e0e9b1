package com.obbeza.presto.deals.ui.kyc.flow

import com.obbeza.presto.deals.utils.ErrorLiveData

internal class FaceRecogComparisonPostError(
  private val receiver: ErrorLiveData
  /**
   * Receives:
   * [Throwable] - handle face recognition comparison error.
   */
) : (Throwable) -> Unit {
  /**
   * Every comparison error goes unchanged to the receiver's postError.
   */
  override operator fun invoke(error: Throwable) = receiver.postError(error)
}
