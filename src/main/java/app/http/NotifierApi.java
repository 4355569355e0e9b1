package app.http;

import java.util.Map;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;
import io.reactivex.Single;
import retrofit2.Response;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The mall (m-shop) API: push-notification settings of the device (NotifierTool) and coupon
 * downloads (CouponRepository).
 */
public interface NotifierApi {
    @FormUrlEncoded
    @POST("push/setting")
    Single<Response<Object>> updateNotifier(@FieldMap Map<String, String> params);

    @GET("coupon/download")
    Observable<JSONObject> downloadCoupon(@Query("couponId") String couponId);
}
