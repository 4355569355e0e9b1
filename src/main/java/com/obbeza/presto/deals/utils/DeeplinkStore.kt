/*
 * Holds optional string values by key in memory only; clearing removes the entry and returns its
 * last value, and access is not synchronized.
 */
package com.obbeza.presto.deals.utils

class DeeplinkStore {
    private val deeplinkData = HashMap<String, String?>()

    fun clearDeeplinkData(key: String): String? {
        return deeplinkData.remove(key)
    }

    fun getDeeplinkData(key: String): String? {
        return deeplinkData[key]
    }

    fun saveDeeplinkData(key: String, value: String?) {
        deeplinkData[key] = value
    }
}
