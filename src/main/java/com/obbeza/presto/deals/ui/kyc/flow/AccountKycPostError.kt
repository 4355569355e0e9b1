/*
 * Wraps an ErrorLiveData as a function, so account errors can be passed along as a callback.
 */
package com.obbeza.presto.deals.ui.kyc.flow

import com.obbeza.presto.deals.utils.ErrorLiveData

internal class AccountKycPostError(
  private val receiver: ErrorLiveData
  /**
   * Receives:
   * [Throwable] - handle account kyc error.
   */
) : (Throwable) -> Unit {
  override operator fun invoke(error: Throwable) = receiver.postError(error)
}
