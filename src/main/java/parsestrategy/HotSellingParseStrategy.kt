/*
 * Parses a mall widget's JSON into a MallHotSellingApiResponse, returned as the
 * MallProductDataSource. Nothing is parsed until the Single is subscribed.
 */
package parsestrategy

import app.evvara.MallProductSource
import com.alibaba.fastjson.JSONObject
import com.obbeza.presto.deals.bean.mallproducts.MallHotSellingApiResponse
import com.obbeza.presto.deals.utils.JsonObjectParser
import deals.mall.MallProductDataSource
import io.reactivex.Single

/**
 * Parses the "hot-selling" mall widget response into a MallHotSellingApiResponse.
 */
class HotSellingParseStrategy : MallProductSource {
    override fun parseApiResponse(response: JSONObject): Single<MallProductDataSource> =
        Single.fromCallable {
            // When the parser gives null, the Single fails with IllegalArgumentException and this
            // message instead of emitting.
            requireNotNull(JsonObjectParser.parseObject(response, MallHotSellingApiResponse::class.java)) {
                "Empty hot-selling response"
            }
        }
}
