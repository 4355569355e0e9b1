/*
 * Wraps an initialized live data as a function that posts every verification status it is called
 * with.
 */
package com.obbeza.presto.deals.ui.kyc.flow

import com.obbeza.presto.deals.bean.VerificationStatusBean
import common.android.arch.resource.InitializedLiveData

internal class AccountKycPostStatus(
  private val receiver: InitializedLiveData<VerificationStatusBean>
  /**
   * Receives:
   * [VerificationStatusBean] - result to post.
   */
) : (VerificationStatusBean) -> Unit {
  override operator fun invoke(status: VerificationStatusBean) = receiver.postValue(status)
}
