/*
 * Parses a mall widget's JSON into a MallRecommendationApiResponse, which is returned as the
 * MallProductDataSource. Nothing is parsed until the Single is subscribed.
 */
package parsestrategy

import app.evvara.MallProductSource
import com.alibaba.fastjson.JSONObject
import com.obbeza.presto.deals.bean.mallproducts.MallRecommendationApiResponse
import com.obbeza.presto.deals.utils.JsonObjectParser
import deals.mall.MallProductDataSource
import io.reactivex.Single

/**
 * Parses the "recommendations-for-you" mall widget response into a MallRecommendationApiResponse.
 */
class RecommendationForYouParseStrategy : MallProductSource {
    override fun parseApiResponse(response: JSONObject): Single<MallProductDataSource> =
        Single.fromCallable {
            // When parsing yields null, requireNotNull throws IllegalArgumentException with this
            // message, and the Single fails instead of emitting null.
            requireNotNull(JsonObjectParser.parseObject(response, MallRecommendationApiResponse::class.java)) {
                "Empty recommendations-for-you response"
            }
        }
}
