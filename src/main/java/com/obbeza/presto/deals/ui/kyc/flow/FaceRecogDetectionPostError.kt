package com.obbeza.presto.deals.ui.kyc.flow

import com.obbeza.presto.deals.utils.ErrorLiveData

internal class FaceRecogDetectionPostError(
  private val receiver: ErrorLiveData
  /**
   * Receives:
   * [Throwable] - handle face recognition detection error.
   */
) : (Throwable) -> Unit {
  /**
   * Every detection error goes unchanged to the receiver's postError.
   */
  override operator fun invoke(error: Throwable) = receiver.postError(error)
}
