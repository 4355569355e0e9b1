/*
 * Parses a mall widget's JSON into a MallDisplayCornerApiResponse, which is returned as the
 * MallProductDataSource. Parsing is deferred until the Single is subscribed.
 */
package parsestrategy

import app.evvara.MallProductSource
import com.alibaba.fastjson.JSONObject
import com.obbeza.presto.deals.bean.mallproducts.MallDisplayCornerApiResponse
import com.obbeza.presto.deals.utils.JsonObjectParser
import deals.mall.MallProductDataSource
import io.reactivex.Single

/**
 * Parses the "deals-display-corners" mall widget response into a MallDisplayCornerApiResponse.
 */
class DealsDisplayCornerParseStrategy : MallProductSource {
    override fun parseApiResponse(response: JSONObject): Single<MallProductDataSource> =
        Single.fromCallable {
            // A null parse result fails the Single with IllegalArgumentException carrying this
            // message, so null is never emitted.
            requireNotNull(JsonObjectParser.parseObject(response, MallDisplayCornerApiResponse::class.java)) {
                "Empty deals-display-corners response"
            }
        }
}
