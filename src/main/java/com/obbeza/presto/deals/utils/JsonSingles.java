package com.obbeza.presto.deals.utils;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * Turns a one-reply API call into a Single of the reply's data parsed into a class: asSingle
 * parses with fastjson, asMoshiSingle with Moshi. A call that completes without a reply, or
 * with more than one, fails the Single.
 */
public class JsonSingles {

    public static <T> Single<T> asSingle(Observable<JSONObject> call, Class<T> clazz) {
        return call.singleOrError().map(json -> JsonObjectUtils.parseObject(json, clazz));
    }

    public static <T> Single<T> asMoshiSingle(Observable<JSONObject> call, Class<T> clazz) {
        return call.singleOrError().map(json -> MoshiJsonLibUtil.parseObject(json, clazz));
    }
}
