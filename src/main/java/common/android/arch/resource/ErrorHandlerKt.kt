/*
 * Builds a CoroutineExceptionHandler that sends any uncaught coroutine exception to the receiving
 * ResourceEventLiveData through postError, so failures in a context that holds it are reported
 * there.
 */
package common.android.arch.resource

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

fun <T : Any?> ResourceEventLiveData<T>.errorHandler(): CoroutineExceptionHandler {
    return object : CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler.Key) {
        override fun handleException(ctx: CoroutineContext, ex: Throwable) {
            this@errorHandler.postError(ex)
        }
    }
}
