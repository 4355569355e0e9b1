/*
 * Sends analytics events to Firebase Analytics from either a Bundle or a JSON string. JSON input
 * is flattened into a Bundle by parseJsonToBundle and logged as is. Bundle input goes through
 * sanitizeBundle, which truncates strings and lower-cases label and category values in place. Both
 * paths make the Firebase call on the RxJava io scheduler, so callers return before the event is
 * logged.
 */
package com.obbeza.presto.deals.utils.analytics

import android.app.Application
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import util.function.ScreenRequest
import io.reactivex.Completable
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject
import io.reactivex.schedulers.Schedulers

class AnalyticsTool(val application: Application) {
    /**
     * Character cap applied to string values by both parsing and sanitizing; a 150-character value
     * keeps its first 100.
     */
    private val maxStringLength = 100
    /**
     * The Firebase instance is created on first use, not when this class is constructed.
     */
    private val firebaseAnalytics by lazy { FirebaseAnalytics.getInstance(application) }

    /**
     * Keeps only the top-level String, Int, Long and Double values, so booleans, nulls, nested
     * objects and arrays are dropped. Null, empty or malformed JSON gives an empty Bundle instead
     * of an exception.
     */
    private fun parseJsonToBundle(jsonWithMetaData: String?): Bundle {
        if (jsonWithMetaData.isNullOrEmpty()) {
            return Bundle()
        } else {
            val bundle = Bundle()
            return try {
                val jsonObject = JSONObject(jsonWithMetaData)
                jsonObject.keys().forEach { key ->
                    val value = jsonObject[key]
                    when (value) {
                        is String -> bundle.putString(key, value.take(maxStringLength))
                        is Int -> bundle.putInt(key, value)
                        is Long -> bundle.putLong(key, value)
                        is Double -> bundle.putDouble(key, value)
                    }
                }
                bundle
            } catch (e: JSONException) {
                Bundle()
            }
        }
    }

    internal fun getFirebaseAnalytics() = firebaseAnalytics

    // Truncates long strings and lower-cases label/category values, also inside nested bundles.
    internal fun sanitizeBundle(bundle: Bundle): Bundle {
        bundle.keySet().forEach { key ->
            val value = bundle[key]
            when (value) {
                is String -> {
                    var v = value
                    var shouldPutBackIntoBundle = false
                    if (value.length > maxStringLength) {
                        v = value.take(maxStringLength)
                        shouldPutBackIntoBundle = true
                    }

                    // This check runs after truncation, so a 120-character label becomes its first
                    // 100 characters in lower case. Locale.ENGLISH keeps the case mapping
                    // independent of the device locale.
                    if (key == "label" || key == "category") {
                        v = v.toLowerCase(Locale.ENGLISH)
                        shouldPutBackIntoBundle = true
                    }

                    if (shouldPutBackIntoBundle) {
                        bundle.putString(key, v)
                    }
                }

                is Bundle -> sanitizeBundle(value)
                is Array<*> -> {
                    // Only the Bundle elements of an array are sanitized; strings inside arrays
                    // are left untouched.
                    value.forEach { element ->
                        if (element is Bundle) {
                            sanitizeBundle(element)
                        }
                    }
                }
            }
        }

        return bundle
    }

    /**
     * Parsed params are logged without sanitizeBundle, so label and category values keep their
     * original case.
     */
    fun emitBridgedEvent(eventName: String, params: String?) {
        Completable.fromAction {
            logEventSynchronous(eventName, parseJsonToBundle(params))
        }.subscribeOn(Schedulers.io()).subscribe()
    }

    fun logEvent(eventName: String, bundle: Bundle) {
        logEventAsync(eventName) { bundle }
    }

    fun logEventSynchronous(eventName: String, bundle: Bundle)
            = getFirebaseAnalytics().logEvent(eventName, bundle)

    /**
     * The producer runs on the io thread, not on the caller's thread. Its result must be a Bundle,
     * or the cast throws on that thread.
     */
    fun logEventAsync(eventName: String, producer: ScreenRequest) {
        Completable.fromAction {
            getFirebaseAnalytics().logEvent(eventName, sanitizeBundle(producer.invoke() as Bundle))
        }.subscribeOn(Schedulers.io()).subscribe()
    }
}
