/*
 * Parses a mall widget's JSON into a MallMadnessSaleApiResponse, returned as the
 * MallProductDataSource. The work waits until the Single is subscribed.
 */
package parsestrategy

import app.evvara.MallProductSource
import com.alibaba.fastjson.JSONObject
import com.obbeza.presto.deals.bean.mallproducts.MallMadnessSaleApiResponse
import com.obbeza.presto.deals.utils.JsonObjectParser
import deals.mall.MallProductDataSource
import io.reactivex.Single

/**
 * Parses the "madness-hour" mall widget response into a MallMadnessSaleApiResponse.
 */
class MadnessHourParseStrategy : MallProductSource {
    override fun parseApiResponse(response: JSONObject): Single<MallProductDataSource> =
        Single.fromCallable {
            // A null parse result becomes an IllegalArgumentException with this message, failing
            // the Single rather than emitting null.
            requireNotNull(JsonObjectParser.parseObject(response, MallMadnessSaleApiResponse::class.java)) {
                "Empty madness-hour response"
            }
        }
}
