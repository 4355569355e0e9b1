/*
 * Wraps an initialized live data as a function that posts every face match result passed to it.
 */
package com.obbeza.presto.deals.ui.kyc.flow

import com.obbeza.presto.deals.bean.FaceMatchResult
import common.android.arch.resource.InitializedLiveData

internal class FaceRecogComparisonPostResult(
  private val receiver: InitializedLiveData<FaceMatchResult>
  /**
   * Receives:
   * [FaceMatchResult] - result to post.
   */
) : (FaceMatchResult) -> Unit {
  override operator fun invoke(result: FaceMatchResult) = receiver.postValue(result)
}
