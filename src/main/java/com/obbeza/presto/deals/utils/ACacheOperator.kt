/*
 * Provides a singleton key-value cache over the "EncryptedCache" SharedPreferences, obtained from
 * the login token provider on first use. Writes go through apply(), so later reads see them
 * immediately while the disk write happens in the background. Each write returns the object, so
 * calls can be chained.
 */
package com.obbeza.presto.deals.utils

import android.content.SharedPreferences
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.obbeza.presto.deals.app.PucApplication

object ACacheOperator {

    private val pref: SharedPreferences by lazy { PucApplication.getInstance().loginTokenProvider.getCachedPref("EncryptedCache") }

    fun put(key: String, data: String): ACacheOperator {
        pref.edit().putString(key, data).apply()
        return this
    }

    fun put(key: String, data: JSONObject): ACacheOperator {
        pref.edit().putString(key, data.toJSONString()).apply()
        return this
    }

    fun put(key: String, value: Long): ACacheOperator {
        pref.edit().putLong(key, value).apply()
        return this
    }

    fun remove(key: String): ACacheOperator {
        pref.edit().remove(key).apply()
        return this
    }

    /**
     * Returns null for a missing key; SharedPreferences throws ClassCastException if the key holds
     * a non-string value.
     */
    fun getAsString(key: String): String? = pref.getString(key, null)

    /**
     * Returns null both for a missing key and for stored text that fails to parse as a JSON
     * object.
     */
    fun getAsJSONObject(key: String) = getAsString(key)?.run {
        try {
            JSON.parseObject(this)
        } catch (e: Exception) {
            null
        }
    }

    fun getAsLong(key: String): Long {
        // Returns -1 for a missing key, so a stored -1 cannot be told apart from no value.
        return pref.getLong(key, -1)
    }

    fun hasValue(key: String): Boolean {
        // Copies the whole preference map to test presence, whatever the stored type.
        return pref.all[key] != null
    }
}
