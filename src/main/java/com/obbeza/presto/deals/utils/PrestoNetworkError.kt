/*
 * Turns a Throwable into a code and message pair. CustomException maps to 0 and
 * NoInternetException to 1. Server, HTTP and socket-close errors keep their own code, and anything
 * else becomes 2 with a generic message.
 */
package com.obbeza.presto.deals.utils

import com.appunite.websocket.rx.ServerRequestedCloseException
import com.obbeza.presto.deals.http.rxhttp.NoInternetException
import com.obbeza.presto.deals.http.rxhttp.ServerException
import retrofit2.HttpException

data class PrestoNetworkError(
    val code: Int,
    val message: String? = null
) {

    companion object {

        @JvmStatic
        fun create(e: Throwable) = when (e) {

            is CustomException -> PrestoNetworkError(0, e.message)
            is NoInternetException -> PrestoNetworkError(1, e.message)

            is ServerException -> PrestoNetworkError(e.errorCode, e.message)

            is HttpException -> PrestoNetworkError(e.code(), e.message())

            is ServerRequestedCloseException -> PrestoNetworkError(e.code(), e.reason())

            else -> PrestoNetworkError(
                2,
                "Network error, please try again later."
            )
        }

        /**
         * Calling PrestoNetworkError(message) builds a CustomException rather than an error
         * object, and create later maps it to code 0.
         */
        @JvmStatic
        operator fun invoke(message: String?) = CustomException(message)
    }

    class CustomException(override val message: String?) : Exception(message)
}
