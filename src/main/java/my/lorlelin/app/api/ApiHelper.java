package my.lorlelin.app.api;

import android.content.Context;
import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import java.util.Map;

import my.lorlelin.app.preferences.Defines;
import my.lorlelin.app.setting.SettingActivity;

import skt.tmall.mobile.push.PushCommonUtil;

/**
 * API Helper
 */
public class ApiHelper {

    private static String TAG = ApiHelper.class.getSimpleName();
    
    public interface ApiListener<T> {
        public void onRequestFinished(final T value);
    }
    
    public interface RetryListener {
        public boolean onRetry(VolleyError volleyError);
    }
    
    /**
     * defines로부터 API url을 리턴
     * @param key Defines에 있는 key
     * @return 해당 url 값 리턴
     */
    public static String getApiUrl(final String key) {
        return Defines.getURL(key);
    }

    /**
     * 원하는 key, value 값으로 쿼리 파라매터 만들기
     * null 값은 제외한다.
     * @param url 앞부분 url
     * @param param 쿼리스트링 파라매터들
     * @return url이 만들어진다.
     */
    public static String buildUrl(final String url, final Map<String, String> param) {
        Uri.Builder uriBuilder = Uri.parse(url).buildUpon();
        // Entries with a null key or a null value are skipped. Existing query parameters in url
        // are kept, and new ones follow the map's iteration order.
        for (final String key : param.keySet()) {
            final String value = param.get(key);
            if (key != null && value != null) {
                uriBuilder.appendQueryParameter(key, value);
            }
        }
        return uriBuilder.build().toString();
    }
    
    /**
     * APP API URI에 쿼리파라매터 추가하기 - 기본값 추가
     * @return 사용 가능한 쿼리 파라매터 값을 리턴한다.
     */
    public static Map<String, String> getDefaultParameter(Map<String, String> param, final Context ctx) {

        // The map passed in is filled in place and returned. Any existing entries under these keys
        // are overwritten.
        param.put("osName", "Android");
        param.put("osTypCd", "02");
        param.put("osVersion", android.os.Build.VERSION.RELEASE);
        param.put("deviceId", PushCommonUtil.getDeviceId(ctx));
        // The result is the manufacturer and the product joined by an underscore. For example,
        // "acme" and "x1" give "acme_x1".
        param.put("modelNm", android.os.Build.MANUFACTURER + "_" + android.os.Build.PRODUCT);
        param.put("deviceNm", android.os.Build.MODEL);
        param.put("appId", "01");
        param.put("appVersion", PushCommonUtil.getVersionCode(ctx));
        // A tablet sends "04" and anything else sends "02".
        param.put("deviceType", SettingActivity.isTablet(ctx) ? DEVICE_TYPE_T : DEVICE_TYPE_M);


        return param;

    }
    public final static String DEVICE_TYPE_M = "02";
    public final static String DEVICE_TYPE_T = "04";

    /**
     * POST 메서드 호출
     * @param api ApiBase 클랙스 또는 ApiBase를 상속받은 클랙스의 객체
     * @param <T> 일종의 Gson ( = ApiResponse<T> ) 에 대응시킬 T 값(JSON)이라 생각하면 된다.
     */
    public static <T> void postRequest(final ApiBase<T> api) {
        // POST requests leave out the hybrid parameters, while GET through request(api) adds them.
        ApiHelper.request(api, new ApiRequest<T>(Request.Method.POST, api, false));
    }
    
    /**
     * GET 메소드 호출
     * @param api ApiBase 클랙스 또는 ApiBase를 상속받은 클랙스의 객체
     * @param <T> 일종의 Gson ( = ApiResponse<T> ) 에 대응시킬 T 값(JSON)이라 생각하면 된다.
     */
    public static <T> void request(final ApiBase<T> api) {
        ApiHelper.request(api, new ApiRequest<T>(api));
    }
    /**
     * api 호출
     * @param callback 요청할 api 객체
     * @param request Reqeust 객체들
     * @return 항상 null
     * @note 사용하는면 서버에서 내려오는 JSON이 파싱이 가능한 객체에 따라,
     *       Type 변수를 맞게 정의 해주어야한다.
     */
    public static <T> ApiBase<T> request(final ApiBase<T> callback,
                                         final ApiRequest<T> request) {
        // The request is attached to the api before sending. mIsBlockingCall is cleared, so the
        // callbacks never notify mWaitLock on this path.
        callback.mRequest = request;
        callback.mIsBlockingCall = false;
        callback.mRequest.send();
        return null;
    }

}
