/*
 * Converts between JSON text, fastjson JSONObject trees and typed objects through one lazily built
 * Moshi instance shared by every companion function. The JSONObject overloads of parseObject and
 * parseList first turn the fastjson tree back into a string with toJSONString, then read it with a
 * Moshi adapter. Reading adapters are wrapped nullSafe, so a JSON null literal yields null instead
 * of a failure.
 */
package com.obbeza.presto.deals.utils

import com.alibaba.fastjson.JSONObject
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException
import java.lang.reflect.ParameterizedType

class JsonObjectParser {

    companion object JsonParser {

        /**
         * Built on first access and then reused; Moshi caches adapters per type, so repeated calls
         * for the same class reuse them.
         */
        val instance: Moshi by lazy { Moshi.Builder().build() }

        @JvmStatic
        @Throws(IOException::class)
        fun <T> parse(jsonString: String, clazz: Class<T>): T? {
            val adapter: JsonAdapter<T> = instance.adapter(clazz)
            return adapter.nullSafe().fromJson(jsonString)
        }

        @JvmStatic
        fun <T> parseList(jsonString: String, clazz: Class<T>): List<T>? {
            // Builds the java.util.List<T> type Moshi needs for a collection adapter, e.g. clazz
            // Foo gives List<Foo>.
            val type: ParameterizedType = Types.newParameterizedType(MutableList::class.java, clazz)
            val adapter: JsonAdapter<List<T>> = instance.adapter(type)
            return adapter.nullSafe().fromJson(jsonString)
        }

        @JvmStatic
        fun <T> parseObject(jsonObject: JSONObject, clazz: Class<T>): T? {
            val adapter: JsonAdapter<T> = instance.adapter(clazz)
            return adapter.nullSafe().fromJson(jsonObject.toJSONString())
        }

        @JvmStatic
        fun <T> toJSON(dst: T?, clazz: Class<T>): String {
            // Unlike the reading functions, this adapter is not wrapped nullSafe.
            return instance.adapter(clazz).toJson(dst)
        }

        @JvmStatic
        fun <T> parseObject(jsonString: String, clazz: Class<T>): T? {
            val adapter: JsonAdapter<T> = instance.adapter(clazz)
            return adapter.nullSafe().fromJson(jsonString)
        }

        @JvmStatic
        fun getIntValue(jsonObject: JSONObject, key: String): Int {
            // fastjson returns 0 here when the key is missing or null.
            return jsonObject.getIntValue(key)
        }

        @JvmStatic
        fun getLongValue(jsonObject: JSONObject, key: String): Long {
            return jsonObject.getLongValue(key)
        }

        @JvmStatic
        fun <T> parseList(jsonObject: JSONObject, key: String, clazz: Class<T>): List<T>? {
            // A missing or null array under the key returns null before any Moshi parsing happens.
            val jsonArray = jsonObject.getJSONArray(key) ?: return null
            val type: ParameterizedType = Types.newParameterizedType(MutableList::class.java, clazz)
            val adapter: JsonAdapter<List<T>> = instance.adapter(type)
            return adapter.nullSafe().fromJson(jsonArray.toJSONString())
        }

        @JvmStatic
        fun <T> parseObject(jsonObject: JSONObject, key: String, clazz: Class<T>): T? {
            val objectJson: JSONObject? = jsonObject.getJSONObject(key)
            // Delegates to the JSONObject overload, so a missing nested object gives null rather
            // than an empty instance.
            return if (objectJson != null) parseObject(objectJson, clazz) else null
        }
    }
}
