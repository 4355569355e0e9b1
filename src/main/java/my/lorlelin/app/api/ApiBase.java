/*
 * Base for one JSON API call: subclasses supply the URL and the Gson Type, and ApiRequest sends
 * the request, stores the raw text in mRawResponse and the parsed ApiResponse in mResponse, then
 * calls validate. The result reaches the caller's ApiCallback through a trigger method. An empty
 * body instead goes through checkServerStatus and onServerStatusResponse. Each outcome path
 * records its ECallback code in mLastCallback and, for a blocking call, wakes a thread waiting on
 * mWaitLock.
 */
package my.lorlelin.app.api;

import android.util.Log;

import com.android.volley.VolleyError;

import java.lang.reflect.Type;

import my.lorlelin.app.data.ServerNoticeJSON;
import my.lorlelin.app.data.common.ApiResponse;
import my.lorlelin.app.util.CrashlyticsTraceHelper;

/**
 * API 기반
 *
 *
 */
public abstract class ApiBase<T> implements ServerStatusApi.ServerStatusCallback {
    private static final String TAG = ApiBase.class.getSimpleName();
    protected ServerStatusApi mServerStatusApi = null;
    /**
     * Holds the message given to checkServerStatus until the status reply arrives; it is reported
     * only when the server does not turn out to be down.
     */
    private String mLastErrorMsg; // used in onServerStatusResponse callback
    protected int mLastCallback = ApiCallback.ECallback.unknown;
    final ApiCallback<T> mCallback;
    public ApiRequest<T> mRequest;
    /**
     * Monitor that notifyObserver signals only while mIsBlockingCall is set; ApiHelper.request
     * clears that flag, so calls sent that way never notify it.
     */
    public final Object mWaitLock = new Object();

    /*
     * used if api is blocking
     */
    boolean mIsBlockingCall;
    public String mRawResponse;
    public ApiResponse<T> mResponse;

    public ApiBase(ApiCallback<T> callback) {
        mCallback = callback;
    }

    public abstract String getUrl();

    /**
     * POST 요청의 Content-Type
     *
     * @return Content-Type 문자열
     */
    public static String getPostContentType() {
        return "application/json; charset=utf-8";
    }

    /**
     * POST 방식의 요청시 params 가 있을 경우 override 하세요
     * 인자값 설정
     * @return 인자값
     */
    public byte[] getPostContent() {
        return new byte[0];
    }

    /**
     * Json 파싱에 필요한 Type
     * @return 파싱하려는 JSON 객체로 사용할 ApiResponse 의 Type
     */
    public abstract Type getType();


    /**
     * Response 를 검증.
     *
     * @return boolean result
     */
    public boolean validate() {
        // Checks run in order, and the first failure reports through triggerFailedCallback before
        // false is returned; if mResponse itself is null, reading mResponse.response throws, and
        // the catch reports "Exception:" plus the message instead.
        boolean ok = false;
        try {
            if (mResponse.response == null) {
                triggerFailedCallback("response is null");
            }
            else if (mResponse.status == null) {
                triggerFailedCallback("status is null");
            }
            else if (mResponse.status.code != 200) {
                triggerFailedCallback("status code != 200");
            } else {
                ok = true;
            }
        } catch(Exception e) {
            CrashlyticsTraceHelper.logException(e);
            triggerFailedCallback("Exception:" + e.getMessage());
        }
        return ok;
    }

    /**
     * 이 api 용 ApiRequest 생성
     */
    public final ApiRequest<T> generateApiRequest() {
        return new ApiRequest<T>(this);
    }

    private void notifyObserver() {
        if (mIsBlockingCall) {
            // notify waiting threads
            synchronized (mWaitLock) {
                // notify, not notifyAll, so only one waiting thread is woken.
                mWaitLock.notify();
            }
        }
    }

    public final void triggerSuccessCallback()  {
        mCallback.onApiSuccess(getUrl(), mResponse.response);
        // The callback runs before mLastCallback is updated, so code inside the callback still
        // sees the previous code.
        mLastCallback = ApiCallback.ECallback.success;
        notifyObserver();
    }

    public final void triggerFailedCallback(String errMessage)  {
        mCallback.onApiFailed(getUrl(), mRawResponse, errMessage);
        mLastCallback = ApiCallback.ECallback.failed;
        notifyObserver();
    }

    public final void triggerApiVolleyError(VolleyError ve)  {
        mCallback.onApiVolleyError(getUrl(), ve);
        mLastCallback = ApiCallback.ECallback.volleyerror;
        notifyObserver();
    }


    public final void checkServerStatus(String errorMsg) {
        if (mServerStatusApi == null) {
            Log.d(TAG, "checkServerStatus: mServerStatusApi is null -> create new api");
            mServerStatusApi = new ServerStatusApi();
        }
        mLastErrorMsg = errorMsg;
        // The status API answers later through onServerStatusResponse on this object; calling
        // again before that answer overwrites mLastErrorMsg.
        mServerStatusApi.checkServerStatus(this);
    }

    @Override
    public final void onServerStatusResponse(ServerStatusApi.ServerStatusCallback.EServerSatus status, ServerNoticeJSON serverNoticeJSON) {
        Log.d(TAG, "onServerStatusResponse: " + status);
        switch (status) {
            // Unknown and alive both mean the server is not confirmed down, so the original error
            // is reported as an ordinary failure.
            case unknown:
            case alive:
                triggerFailedCallback(mLastErrorMsg);
                break;
            case down:
                mCallback.onApiServerDown(getUrl(), serverNoticeJSON);
                mLastCallback = ApiCallback.ECallback.serverdown;
                notifyObserver();
                break;
        }

    }

}
