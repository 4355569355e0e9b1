package app.http;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;

/**
 * The shop-platform reads behind SearchApi: search and dynamic pages through CouponApi, coupon
 * downloads through the mall API.
 */
public class CouponRepository {
    private final CouponApi couponApi;
    private final NotifierApi mallApi;

    CouponRepository(CouponApi couponApi, NotifierApi mallApi) {
        this.couponApi = couponApi;
        this.mallApi = mallApi;
    }

    public Observable<JSONObject> downloadCoupon(String couponId) {
        return mallApi.downloadCoupon(couponId);
    }

    /**
     * path is relative to the shop-platform base, for example "v3/search?keyword=shoes".
     */
    public Observable<JSONObject> dynamic(String path) {
        return couponApi.get(path);
    }

    /** Callers pass the mall's access token first, then the widget's absolute URL. */
    public Observable<JSONObject> dynamic(String accessToken, String url) {
        return couponApi.get(accessToken, url);
    }

    /**
     * url is absolute (search hosts come from the search-info reply).
     */
    public Observable<JSONObject> search(String url) {
        return couponApi.get(url);
    }
}
