package app.evvara

import android.content.Context
import com.alibaba.fastjson.JSONObject
import com.obbeza.presto.deals.bean.ProductListBean
import deals.mall.MallProductDataSource
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single

interface MallProductSource {
    /**
     * Each implementation turns the raw response into the data source whose listing is mapped
     * below.
     */
    fun parseApiResponse(response: JSONObject): Single<MallProductDataSource>

    /**
     * Parses the API response and maps every listed product to a UI product,
     * or yields an empty list when nothing is listed.
     */
    fun buildUIMallProductList(mallProductsApiResponse: JSONObject, context: Context): Single<ProductListBean> =
        parseApiResponse(mallProductsApiResponse)
            .flatMap { parsedObject ->
                if (!parsedObject.getProductDataListing(this).isNullOrEmpty()) {
                    val mallProducts = parsedObject.getProductDataListing(this)
                    Single.fromCallable {
                        // Products keep their listing order and each is converted with the same
                        // parsedObject and context.
                        ProductListBean(mallProducts.map { parsedObject.parseUIProduct(it, context) })
                    }
                } else {
                    // A null listing gets the same empty result as an empty one.
                    Single.just(ProductListBean(emptyList()))
                }
            }
            .subscribeOn(Schedulers.computation())
}
