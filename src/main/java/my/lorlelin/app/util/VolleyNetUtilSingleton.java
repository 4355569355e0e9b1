/*
 * Sends HTTP string requests through the Volley request queue held by HVolleyImageCacheSingleton.
 * Each outcome goes to a StringRequestCallback as the url, a success flag, the body and an error
 * text. Both getString overloads build a GET request with makeStringRequest and then add it to
 * that queue. postString splits one string into a target url and a query-style body, turns the
 * body into form fields merged with device fields, and queues a POST. Both kinds of request decode
 * the body as UTF-8, add a User-Agent when none is set, and default to a ten-second timeout with
 * no retries.
 */
package my.lorlelin.app.util;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URLDecoder;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import my.lorlelin.app.Mobile11stApplication;
import my.lorlelin.app.cache.HVolleyImageCacheSingleton;

import skt.tmall.mobile.network.UserAgentManager;
import skt.tmall.mobile.push.PushCommonUtil;

public class VolleyNetUtilSingleton {
    static final String TAG = VolleyNetUtilSingleton.class.getSimpleName();
    /**
     * Receives each request's outcome. On success, success is true and error_msg is null. On
     * failure, response is null and error_msg is "404" for a not-found status or otherwise the
     * error's localized message.
     */
    public interface StringRequestCallback {
        void onReceived(String url, boolean success, String response, String error_msg);
    }

    /**
     * Cancels every pending request on the shared queue, whoever queued it, because the filter
     * below accepts every request.
     */
    public static void cancelAllRequests() {
        LogHelper.d(TAG,"cancelAllRequests()");
        RequestQueue requestQueue = HVolleyImageCacheSingleton.getInstance().mRequestQueue;
        RequestQueue.RequestFilter filter = new RequestQueue.RequestFilter() {
            @Override
            public boolean apply(Request<?> request) {
                LogHelper.d(TAG,"cancelAllRequests.apply(Request<?>)");
                // Returning true without looking at the request is what makes this cancel
                // everything rather than a subset.
                return true;
            }
        };
        // The queue cancels, under its own lock, each request the filter accepts.
        requestQueue.cancelAll(filter);
    }

    //Get
    public static void getString(final String url, final VolleyNetUtilSingleton.StringRequestCallback cb) {
        LogHelper.d(TAG,"getString(url: "+url+", StringRequestCallback)");
        // The request carries the ten-second, zero-retry policy that makeStringRequest sets.
        StringRequest sr =  makeStringRequest(url, cb);
        // Adding to the queue only schedules the request; the callback runs later, after this
        // method has returned.
        HVolleyImageCacheSingleton.getInstance().mRequestQueue.add(sr);
    }

    /**
     * Same as the other getString, except the caller's retry policy replaces the default.
     */
    public static void getString(RetryPolicy retryPolicy, final String url, final VolleyNetUtilSingleton.StringRequestCallback cb){
        LogHelper.d(TAG, "getString(url: " + url + ", StringRequestCallback)");
        StringRequest sr = makeStringRequest(url, cb);
        // This overwrites the default policy that makeStringRequest has already applied to the
        // request.
        sr.setRetryPolicy(retryPolicy);

        HVolleyImageCacheSingleton.getInstance().mRequestQueue.add(sr);
    }

    /**
     * Builds a GET StringRequest for url without queuing it; the listeners forward to cb, and when
     * cb is null outcomes are only logged.
     */
    private static StringRequest makeStringRequest(final String url, final StringRequestCallback cb) {
        StringRequest sr =  new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    final String sUrl = url;
                    final StringRequestCallback mCB = cb;
                    @Override
                    public void onResponse(String response) {
                        // A null body counts as length 0, and so does a blank one: "  " trims to 0
                        // and is logged as an error, yet it is still reported as a success.
                        int length = response == null ? 0 : response.trim().length();
                        if(length > 0) {
                            LogHelper.d(TAG, "getString(...).onResponse(String response), response length: "+length);
                        }else {
                            LogHelper.e(TAG, "getString(...).onResponse(String response), response is NULL or empty, url: "+sUrl);
                        }
                        if(mCB!=null)mCB.onReceived(sUrl, true, response, null);
                    }
                },
                new Response.ErrorListener() {
                    final String sUrl = url;
                    final StringRequestCallback mCB = cb;
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        LogHelper.e(TAG, "### getString(...).onErrorResponse(VolleyError) : " + error.toString());
                        if(mCB!=null){
                            // networkResponse is null when no HTTP response arrived, for example
                            // after a timeout, so such failures take the localized-message branch.
                            if (error.networkResponse != null && error.networkResponse.statusCode == HttpURLConnection.HTTP_NOT_FOUND) {
                                mCB.onReceived(sUrl, false, null, "404");
                            } else {
                                // getLocalizedMessage can be null for a VolleyError built without
                                // a message, so callers may get a null error_msg.
                                mCB.onReceived(sUrl, false, null, error.getLocalizedMessage());
                            }
                        }
                    }
                }){
            // Runs once the response arrives and before the listener. It logs the headers as JSON,
            // the not-modified flag and the status code, and then decodes the body.
            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                Log.d(TAG, new Gson().toJson(response.headers));
                Log.d(TAG,response.notModified+" "+response.statusCode);

                // Stays null when the response has no data, and that null is still delivered as a
                // success.
                String dataStr = null;
                String contentEncoding = null;
                try {
                    LogHelper.d(TAG, "getString(..).parseNetworkResponse(NetworkResponse), Content-Encoding: "+contentEncoding);
                    if(response!=null && response.data!=null) {
                            LogHelper.d(TAG,"getString(..).parseNetworkResponse(NetworkResponse), no compression");
                            // The body is always decoded as UTF-8, whatever charset the response
                            // headers name.
                            dataStr = new String(response.data, "UTF-8");
                    }
                } catch (UnsupportedEncodingException e){
                    e.printStackTrace();
                    CrashlyticsTraceHelper.e(TAG, "UnsupportedEncodingExcaption response:%s", response);
                    CrashlyticsTraceHelper.logException(e);
                    // Returning an error response routes the encoding failure to onErrorResponse
                    // instead of onResponse.
                    return Response.error(new VolleyError(e));
                }
                // parseCacheHeaders builds the cache entry, including its freshness, from headers
                // such as Cache-Control and ETag.
                return Response.success(dataStr, HttpHeaderParser.parseCacheHeaders(response));
            }
            // Adds the User-Agent from UserAgentManager only when the inherited headers have none.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = super.getHeaders();

                // Volley's base getHeaders returns an immutable empty map, so it is swapped for a
                // HashMap before anything is put into it.
                if (headers == null
                        || headers.equals(Collections.emptyMap())) {
                    headers = new HashMap<String, String>();
                }

                if (!headers.containsKey("User-Agent")) {
                    headers.put("User-Agent", UserAgentManager.getInstance().mUserAgent);
                }
                else{
                    headers.get("User-Agent");
                }

                return headers;
            }
        };
        // Initial timeout 10 000 ms, 0 retries and backoff multiplier 0, so a request that gets no
        // answer within ten seconds fails after a single attempt.
        sr.setRetryPolicy(new DefaultRetryPolicy((int)TimeUnit.SECONDS.toMillis(10), 0, 0f));
        return sr;

    }

    public static void postString(String urlWithBody, final StringRequestCallback cb){
        //Parse Url
        LogHelper.d(TAG, "postString(url: " + urlWithBody + ", StringRequestCallback)");

        // If there is no '?' or more than one, the length is not 2, so url and body both stay
        // null. "x?" also counts, because split drops the trailing empty part and returns length
        // 1.
        final String[] split = urlWithBody.split("\\?");
        String url = null;
        String body = null;
        if(split.length==2){
            url = split[0];
            body = split[1];
        }

        // These final copies are what the anonymous listeners and the request capture.
        final String url1= url;
        final String body1=body;

        LogHelper.d(TAG, "postStringWithBody(url: " + url1 + ", body: " + body1 + ", StringRequestCallback)");

        // success: the body, possibly null, goes to the callback with success true; a null
        // callback drops it
        Response.Listener<String> listener = new Response.Listener<String>() {
            @Override
            public final void onResponse(String response) {
                if (response != null) {
                    response.trim().length();
                }
                if (cb != null) {
                    cb.onReceived(url1, true, response, null);
                }
            }
        };
        // failure: a null body, with "404" for a not-found status and the error's localized
        // message otherwise
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public final void onErrorResponse(VolleyError error) {
                LogHelper.e(VolleyNetUtilSingleton.TAG, "### postStringWithBody(...).onErrorResponse(VolleyError) : " + error.getMessage());
                if (cb != null) {
                    if (error == null || error.networkResponse == null || error.networkResponse.statusCode != HttpURLConnection.HTTP_NOT_FOUND) {
                        cb.onReceived(url1, false, null, error.getLocalizedMessage());
                    } else {
                        cb.onReceived(url1, false, null, "404");
                    }
                }
            }
        };
        // POST form request: the body string is turned into form fields in getParams
        StringRequest sr = new StringRequest(Request.Method.POST, url1, listener, errorListener) {
            // Decodes the body as UTF-8, as the GET request does. Here an encoding failure is only
            // printed and the result is still a success, with a null body.
            @Override
            protected final Response<String> parseNetworkResponse(NetworkResponse response) {
                String dataStr = null;
                try {
                    if (response != null && response.data != null) {
                        dataStr = new String(response.data, "UTF-8");
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                return Response.success(dataStr, HttpHeaderParser.parseCacheHeaders(response));
            }

            // Volley sends these fields URL-encoded as the POST body. The fixed device and app
            // fields go in first, so a pair from body1 with the same name overwrites them.
            @Override
            protected final Map<String, String> getParams() throws AuthFailureError {
                Context aContext = Mobile11stApplication.getMyAppContext();
                if (aContext != null) {
                    Map<String, String> customParams = new HashMap<>();
                    customParams.put("osName", "Android");
                    customParams.put("osTypCd", "02");
                    customParams.put("osVersion", Build.VERSION.RELEASE);
                    customParams.put("deviceId", PushCommonUtil.getDeviceId(aContext));
                    customParams.put("modelNm", Build.MODEL);
                    customParams.put("deviceNm", Build.MODEL);
                    customParams.put("appId", "01");
                    customParams.put("appVersion", PushCommonUtil.getVersionCode(aContext));
                    // An extra-large screen together with SDK_INT above 8 picks "04", otherwise "02".
                    customParams.put("deviceType",
                             (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO && (aContext.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE)
                                 ? "04"
                                 : "02");
                    if (body1 != null) {
                        // Each '&'-separated element must be exactly name=value. For example,
                        // "a=1&b&c=x=y" keeps a=1 and logs an error for b (length 1) and for c=x=y
                        // (length 3).
                        String[] bodyElements = body1.split("&");
                        int len = bodyElements.length;
                        for (int i = 0; i < len; i++) {
                            String[] param = bodyElements[i].split("=");
                            if (param.length == 2) {
                                try {
                                    // Values are URL-decoded, so %20 or + becomes a space, but
                                    // names are not; if decoding throws, the raw value is kept.
                                    param[1] = URLDecoder.decode(param[1], "UTF-8");
                                } catch (UnsupportedEncodingException uee) {
                                    uee.printStackTrace();
                                }
                                // Name and value are both trimmed after decoding, and a repeated
                                // name keeps its last value.
                                customParams.put(param[0].trim(), param[1].trim());
                            } else {
                                CrashlyticsTraceHelper.e(TAG, "user custom params " + i + ", tags error because tags length: " + param.length);
                            }
                        }
                    }
                    return customParams;
                }
                throw new IllegalStateException("Context is null.");
            }

            // Applies the same User-Agent rule as the GET request.
            @Override
            public final Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = super.getHeaders();
                if (headers == null || headers.equals(Collections.emptyMap())) {
                    headers = new HashMap<>();
                }
                if (!headers.containsKey("User-Agent")) {
                    headers.put("User-Agent", UserAgentManager.getInstance().mUserAgent);
                } else {
                    headers.get("User-Agent");
                }
                return headers;
            }
        };
        // Same ten-second, no-retry policy as makeStringRequest; postString gives callers no way
        // to change it.
        sr.setRetryPolicy(new DefaultRetryPolicy((int)TimeUnit.SECONDS.toMillis(10), 0, 0f));
        HVolleyImageCacheSingleton.getInstance().mRequestQueue.add(sr);
    }
}
