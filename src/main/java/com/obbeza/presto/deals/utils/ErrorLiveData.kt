package com.obbeza.presto.deals.utils

import common.android.arch.resource.InitializedLiveData
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Error LiveData.
 *
 * <b><i>[errorHandler]</i></b> Coroutine Error Handler.
 * <b><i>[createErrorHandler]</i></b> Creates the Coroutine Error Handler.
 * <b><i>[postError]</i></b> Posts an error.
 * @constructor An Error LiveData.
 */
class ErrorLiveData : InitializedLiveData<PrestoNetworkError>() {

    val errorHandler: CoroutineExceptionHandler by lazy { createErrorHandler() }

    /**
     * Adding errorHandler to a coroutine context turns uncaught failures into a posted
     * PrestoNetworkError.
     */
    private fun createErrorHandler(): CoroutineExceptionHandler =

        object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

            override fun handleException(context: CoroutineContext, exception: Throwable) {
                postError(exception)
            }
        }

    fun postError(error: Throwable) {

        // postValue works off the main thread. If several posts come quickly, only the last may be
        // delivered.
        postValue(PrestoNetworkError.create(error))
    }
}
