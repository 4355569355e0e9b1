/*
 * Parses a mall widget's JSON into a MallMadnessSaleApiResponse, returned as the
 * MallProductDataSource. The parse runs only once the Single is subscribed.
 */
package parsestrategy

import app.evvara.MallProductSource
import com.alibaba.fastjson.JSONObject
import com.obbeza.presto.deals.bean.mallproducts.MallMadnessSaleApiResponse
import com.obbeza.presto.deals.utils.JsonObjectParser
import deals.mall.MallProductDataSource
import io.reactivex.Single

/**
 * Parses the "madness-sale" mall widget response into a MallMadnessSaleApiResponse.
 */
class MadnessSaleParseStrategy : MallProductSource {
    override fun parseApiResponse(response: JSONObject): Single<MallProductDataSource> =
        Single.fromCallable {
            // If the parser returns null, the Single fails with IllegalArgumentException and this
            // message; null is never emitted.
            requireNotNull(JsonObjectParser.parseObject(response, MallMadnessSaleApiResponse::class.java)) {
                "Empty madness-sale response"
            }
        }
}
