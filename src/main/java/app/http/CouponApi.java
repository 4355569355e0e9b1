package app.http;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Url;

/**
 * The shop platform's GET API (search, dynamic pages) that CouponRepository reads. A relative URL
 * resolves against the shop-platform base; an absolute one (search hosts) is used as it is.
 */
public interface CouponApi {
    @GET
    Observable<JSONObject> get(@Url String url);

    /** A read that carries the mall's access token (none when null), as SearchApi.dynamic passes it. */
    @GET
    Observable<JSONObject> get(@Header("Authorization") String accessToken, @Url String url);
}
