/*
 * Wraps one lazily built default Moshi instance with @JvmStatic parse and serialize helpers, plus
 * two fastjson accessors. Each call looks up the adapter for the given class. fastjson JSONObjects
 * are first rendered to a string, then read by Moshi. nullSafe adapters turn a JSON literal null
 * into a null result instead of a failure.
 */
package com.obbeza.presto.deals.utils

import com.alibaba.fastjson.JSONObject
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException
import java.lang.reflect.ParameterizedType

class MoshiJsonLibUtil {

    companion object {

        val instance: Moshi by lazy {
            Moshi.Builder().build()
        }

        @JvmStatic
        fun getIntValue(jsonObject: JSONObject, key: String): Int {
            // fastjson returns 0 when the key is missing or null.
            return jsonObject.getIntValue(key)
        }

        @JvmStatic
        fun getLongValue(jsonObject: JSONObject, key: String): Long {
            return jsonObject.getLongValue(key)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun <T> parse(jsonStr: String, type: Class<T>): T? {
            val jsonAdapter = instance.adapter(type)
            // Malformed text surfaces as the declared IOException.
            return jsonAdapter.nullSafe()?.fromJson(jsonStr)
        }

        @JvmStatic
        fun <T> parseList(jsonStr: String, type: Class<T>): List<T>? {
            // Builds the List<type> type so Moshi picks its collection adapter; "[{…},{…}]" with
            // Foo::class.java yields a two-element List<Foo>.
            val parameterizedType: ParameterizedType = Types.newParameterizedType(List::class.java, type)
            val jsonAdapter: JsonAdapter<List<T>> = instance.adapter(parameterizedType)
            return jsonAdapter.nullSafe().fromJson(jsonStr)
        }

        @JvmStatic
        fun <T> parseObject(jsonObject: JSONObject, type: Class<T>): T? {
            val jsonAdapter = instance.adapter(type)
            return jsonAdapter.nullSafe().fromJson(jsonObject.toJSONString())
        }

        @JvmStatic
        fun <T> parseObject(jsonObject: JSONObject, key: String, type: Class<T>): T? {
            // A missing key or a null value returns null without parsing.
            return jsonObject.getJSONObject(key)?.let { keyJsonObject ->
                parseObject(keyJsonObject, type)
            }
        }

        @JvmStatic
        fun <T> parseObject(jsonObjStr: String, type: Class<T>): T? {
            val jsonAdapter = instance.adapter(type)
            return jsonAdapter.nullSafe().fromJson(jsonObjStr)
        }

        @JvmStatic
        fun <T> toJSON(`object`: T, type: Class<T>): String {
            val jsonAdapter = instance.adapter(type)
            // Uses the adapter for the declared class, not the object's runtime class, so
            // subclass-only fields are not written.
            return jsonAdapter.toJson(`object`)
        }

    }

}
