/*
 * Turns a mall-products API response into a ProductListData of UI products, asynchronously.
 * Implementers supply only the parsing step. The default builder chains that step, reads the
 * product listing from the parsed result, maps each entry to a UI product, and falls back to an
 * empty list when the listing is null or empty. The whole chain subscribes on the computation
 * scheduler.
 */
package com.obbeza.presto.deals.ui.mall.endlessitem.parsestrategy

import android.content.Context

import com.alibaba.fastjson.JSONObject
import com.obbeza.presto.deals.bean.ProductListData

import io.reactivex.Single

import mallparse.ParsedMallProducts

import io.reactivex.schedulers.Schedulers

/**
 * Strategy to parse mall product API response.
 */
interface MallProductsParseStrategy {
    /**
     * Returns a Single with the UI mall products parsed from the API response,
     * built on the computation scheduler.
     */
    fun buildUIMallProductList(mallProductsApiResponse: JSONObject, context: Context): Single<ProductListData> {
        return parseApiResponse(mallProductsApiResponse)
            .flatMap { parsedObject ->
                parsedObject.getProductDataListing(this@MallProductsParseStrategy)
                    ?.takeIf { it.isNotEmpty() }?.let {
                        val mallProducts = parsedObject.getProductDataListing(this@MallProductsParseStrategy).orEmpty()
                        // Mapping is deferred into fromCallable, so it runs at subscription time
                        // on the computation scheduler set below, not while flatMap is being set
                        // up.
                        Single.fromCallable {
                            mallProducts.map { productData ->
                                parsedObject.parseUIProduct(productData, context)
                            }.let {
                                ProductListData(it)
                            }
                        }
                    } ?: Single.just(ProductListData(emptyList()))
            }
            .subscribeOn(Schedulers.computation())
    }

    /**
     * Implementers provide this parse step, and the default builder above consumes its result.
     */
    fun parseApiResponse(mallProductsApiResponse: JSONObject): Single<ParsedMallProducts>

}
