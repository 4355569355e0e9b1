package com.obbeza.presto.deals.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

public class JsonObjectUtils {

    public static String getStringValue(JSONObject jsonObject, String key) {
        return jsonObject.getString(key);
    }

    public static long getLongValue(JSONObject jsonObject, String key) {
        // fastjson's primitive getters return 0 or false for a missing or null key. getStringValue
        // returns null instead.
        return jsonObject.getLongValue(key);
    }

    public static int getIntValue(JSONObject jsonObject, String key) {
        return jsonObject.getIntValue(key);
    }

    public static boolean getBooleanValue(JSONObject jsonObject, String key) {
        return jsonObject.getBooleanValue(key);
    }

    public static double getDoubleValue(JSONObject jsonObject, String key) {
        return jsonObject.getDoubleValue(key);
    }

    public static <T extends Object> T parseObject(String jsonString, Class<T> clazz) {
        return JSON.parseObject(jsonString, clazz);
    }

    public static <T> List<T> parseArray(String jsonArrayString, Class<T> clazz) {
        return JSON.parseArray(jsonArrayString, clazz);
    }

    public static <T> T parseObject(JSONObject jsonObject, Class<T> clazz) {
        // Through the text, so that a Kotlin bean's list fields get their element type (the
        // map-to-bean cast leaves them as JSONObjects).
        return JSON.parseObject(jsonObject.toJSONString(), clazz);
    }

    /**
     * The object under key, parsed with its Moshi adapter (the search models' @Json names and
     * element types); null when the key is absent or null.
     */
    public static <T> T parseObject(JSONObject jsonObject, String key, Class<T> clazz) {
        JSONObject child = jsonObject.getJSONObject(key);
        return child != null ? JsonObjectParser.parseObject(child, clazz) : null;
    }

    /**
     * Returns null, not an empty list, when the key is absent or null. The ResponseJsonParser list
     * helpers return an empty list instead.
     */
    public static <T> List<T> parseArray(JSONObject jsonObject, String key, Class<T> clazz) {
        JSONArray jsonArray = jsonObject.getJSONArray(key);
        if (jsonArray != null) {
            String jsonArrayString = jsonArray.toJSONString();
            return parseArray(jsonArrayString, clazz);
        }
        return null;
    }

    /**
     * The JSON text of a request object, with the keys its class maps it to.
     */
    public static <T> String toJSON(T object, Class<T> clazz) {
        return JSON.toJSONString(clazz.cast(object));
    }

}
