/*
 * Wraps an initialized live data as a function that posts every detection result it receives, so
 * it can serve as a result callback.
 */
package com.obbeza.presto.deals.ui.kyc.flow

import com.obbeza.presto.deals.bean.S3DetectionResult
import common.android.arch.resource.InitializedLiveData

internal class FaceRecogDetectionPostResult(
  private val receiver: InitializedLiveData<S3DetectionResult>
  /**
   * Receives:
   * [S3DetectionResult] - result to post.
   */
) : (S3DetectionResult) -> Unit {
  override operator fun invoke(result: S3DetectionResult) = receiver.postValue(result)
}
