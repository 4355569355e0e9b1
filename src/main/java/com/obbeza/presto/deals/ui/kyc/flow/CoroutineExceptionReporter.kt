/*
 * Sends uncaught coroutine exceptions to the view model's general exception live data, so adding
 * it to a coroutine context lets observers see the failures.
 */
package com.obbeza.presto.deals.ui.kyc.flow

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CoroutineExceptionReporter(
  key: CoroutineExceptionHandler.Key,
  private val model: VerifyViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
  override fun handleException(
    context: CoroutineContext,
    exception: Throwable
  ) = model.events.generalExceptionLive.postValue(exception)
}
