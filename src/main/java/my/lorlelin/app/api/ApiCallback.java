package my.lorlelin.app.api;

import com.android.volley.VolleyError;

import my.lorlelin.app.data.ServerNoticeJSON;

/**
 * API 콜백
 *
 *
 */
public interface ApiCallback<T> {

    /**
     * 요청/결과 성공
     * @param url 요청 URL
     * @param apiResponse 결과 데이터
     */
    public void onApiSuccess(final String url, final T apiResponse);

    /**
     * 요청 / 결과 에러
     * @param url 요청 URL
     * @param rawResponse 결과 텍스트
     * @param errMessage 요청 / 결과 에러 메시지
     */
    public void onApiFailed(final String url, String rawResponse, final String errMessage);

    /**
     * 서버 에러 메세지 노출
     * @param url 요청 URL
     * @param serverNoticeJSON 서버 메시지
     */
    public void onApiServerDown(final String url, final ServerNoticeJSON serverNoticeJSON);

    /**
     * 서버 접속 자체의 오류
     * @param url 요청 URL
     * @param ve VolleyError
     */
    public void onApiVolleyError(final String url, final VolleyError ve);


    public final static class ECallback {
        /**
         * These integer codes are stored in ApiBase.mLastCallback. unknown is the initial value
         * before any callback has fired.
         */
        public final static int unknown = 1, success = 2, failed = 3, serverdown = 4, volleyerror = 5;
        protected ECallback() {};
    }
}
