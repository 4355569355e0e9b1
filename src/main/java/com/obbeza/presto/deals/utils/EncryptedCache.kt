/*
 * Wraps one SharedPreferences file with typed getters and chainable put and remove calls. The file
 * is named EncryptedCache and is opened through the application's loginTokenProvider on first use.
 * Writes use apply, so they return before the data reaches disk.
 */
package com.obbeza.presto.deals.utils

import android.content.SharedPreferences
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.obbeza.presto.deals.app.PucApplication

object EncryptedCache {

    private val prefs: SharedPreferences by lazy {

        openPrefs()
    }

    @JvmName("openedPrefs")
    private fun getPrefs() = prefs

    private fun openPrefs() = PucApplication.getInstance().loginTokenProvider.getCachedPref("EncryptedCache")

    /**
     * Returns null both when the key is missing and when its text is not valid JSON.
     */
    fun getAsJSONObject(key: String) = getAsString(key)?.let {

        try {

            JSON.parseObject(it)

        } catch (e: Exception) {

            null
        }
    }

    /**
     * A missing key reads as -1, so a stored -1 cannot be told apart from no value.
     */
    fun getAsLong(key: String) = getPrefs().getLong(key, -1)

    fun getAsString(key: String) = getPrefs().getString(key, null)

    fun hasValue(key: String) = getPrefs().all[key] != null

    fun put(key: String, data: String): EncryptedCache {

        getPrefs().edit().putString(key, data).apply()

        return this
    }

    fun remove(key: String): EncryptedCache {

        getPrefs().edit().remove(key).apply()

        return this
    }

    fun put(key: String, l: Long): EncryptedCache {

        getPrefs().edit().putLong(key, l).apply()

        return this
    }

    fun put(key: String, data: JSONObject): EncryptedCache {

        getPrefs().edit().putString(key, data.toJSONString()).apply()

        return this
    }
}
