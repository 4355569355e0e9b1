/*
 * Wraps one Volley StringRequest for an ApiBase: the constructor builds the URL and the request,
 * send queues it on a single process-wide queue, and Volley then calls onResponse or
 * onErrorResponse. onResponse parses the body with Gson into the api's Type, validates it and
 * fires the api's success or failure callback. Transport errors that outlast the retry policy go
 * to the api's Volley-error callback.
 */
package my.lorlelin.app.api;

import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

import my.lorlelin.app.Mobile11stApplication;
import my.lorlelin.app.util.CrashlyticsTraceHelper;
import my.lorlelin.app.util.LogHelper;

import skt.tmall.mobile.util.URLUtil;

/**
 * API 요청
 *
 *
 */
public class ApiRequest<T> implements Response.ErrorListener, Response.Listener<String> {

    private static final String TAG = ApiRequest.class.getSimpleName();
    protected StringRequest mStringRequest;
    /**
     * Shared by every ApiRequest and created on the first send from the application context, so it
     * is not tied to any Activity.
     */
    protected static RequestQueue sRequestQueue = null;
    protected ApiBase<T> mApi = null;
    public ApiRequest(final ApiBase<T> callback) {
        this(Request.Method.GET, callback, true);
    }

    /**
     * 생성자
     * @param addHybridParam 하이브리드 정보를 url 에 포함할지 여부
     */
    public ApiRequest(int method, final ApiBase<T> callback, boolean addHybridParam) {
        mApi = callback;
        String url;
        // The one-argument GET constructor passes true here; ApiHelper.postRequest passes false,
        // so its URL is used as is.
        if (addHybridParam) {
            url = URLUtil.addHybridParameters(Mobile11stApplication.getMyAppContext(), mApi.getUrl());

        } else {
            url = mApi.getUrl();
        }

        Log.d(TAG, "ApiRequest url: " + url);
        if (method == Request.Method.POST) {

            // Overrides the body content type and the body so the POST carries the api's
            // getPostContent bytes, which are empty unless the api overrides that method, labelled
            // as UTF-8 JSON.
            mStringRequest = new StringRequest(Request.Method.POST, url, this, this) {
                @Override
                public String getBodyContentType() {
                    return mApi.getPostContentType();
                }

                @Override
                public byte[] getBody() throws AuthFailureError {
                    return mApi.getPostContent();
                }
            };
        } else {
            mStringRequest = new StringRequest(method, url,
                    this, this);
        }
        // Each attempt waits up to 10000 ms and at most two retries follow, so there are up to
        // three attempts in all; every retry logs its error before the next attempt.
        mStringRequest.setRetryPolicy(new ESRetryPolicy(new ApiHelper.RetryListener() {
            @Override
            public boolean onRetry(VolleyError volleyError) {
                CrashlyticsTraceHelper.logException(volleyError);
                return true;
            }
        }));



    }
    
    /**
     * API 요청 보냄
     */
    public final void send() {
        if(sRequestQueue == null) {
            sRequestQueue = Volley.newRequestQueue(Mobile11stApplication.getMyAppContext());
        }
        sRequestQueue.add(mStringRequest);
    }
    
    /*
     * 데이터 파싱
     */
    @Override
    public void onResponse(final String value) {
        // Stored before any check so that every failure callback below can hand the raw text to
        // onApiFailed.
        mApi.mRawResponse = value;
        if (value == null || value.length() == 0) {
            Log.d(TAG, "onResponse: null response -> check server status");
            mApi.checkServerStatus("null response -> check server status");
        } else {
            try {
                final Type type = mApi.getType(); // ApiResponse 파싱에 사용할 타입 정보
                Gson gson = new Gson();
                // Gson fills a new ApiResponse of the api's Type; the returns in both catches keep
                // validate from running on a result that was not parsed.
                mApi.mResponse = gson.fromJson(value, type);

            } catch(JsonSyntaxException je) {
                Log.e(TAG, "JsonSyntaxException:" + je.getMessage());
                mApi.triggerFailedCallback(je.getMessage());
                return;
            }
            catch (Exception e) {
                Log.e(TAG, "Exception:" + e.getMessage());
                mApi.triggerFailedCallback(e.getMessage());
                return;
            }

            if (mApi.validate() == true) {
                mApi.triggerSuccessCallback();
                LogHelper.d(TAG, "Response success");
            } else {
                CrashlyticsTraceHelper.e(TAG, "%s failed:%s", mApi.getUrl(), mApi.mRawResponse);
                mApi.triggerFailedCallback("validation failed");
            }
        }
    }
    
    @Override
    public final void onErrorResponse(final VolleyError error) {
        mApi.triggerApiVolleyError(error);
        LogHelper.e(TAG, "onErrorResponse volley Error: url:" + mApi.getUrl());
        error.printStackTrace();
    }
    
}
