/*
 * Parses a mall widget's JSON into a MallNewArrivalsApiResponse, returned as the
 * MallProductDataSource. The parse is deferred until the Single is subscribed.
 */
package parsestrategy

import app.evvara.MallProductSource
import com.alibaba.fastjson.JSONObject
import com.obbeza.presto.deals.bean.mallproducts.MallNewArrivalsApiResponse
import com.obbeza.presto.deals.utils.JsonObjectParser
import deals.mall.MallProductDataSource
import io.reactivex.Single

/**
 * Parses the "new-arrivals" mall widget response into a MallNewArrivalsApiResponse.
 */
class NewArrivalsParseStrategy : MallProductSource {
    override fun parseApiResponse(response: JSONObject): Single<MallProductDataSource> =
        Single.fromCallable {
            // A null parse result fails the Single with IllegalArgumentException carrying this
            // message, so subscribers never receive null.
            requireNotNull(JsonObjectParser.parseObject(response, MallNewArrivalsApiResponse::class.java)) {
                "Empty new-arrivals response"
            }
        }
}
