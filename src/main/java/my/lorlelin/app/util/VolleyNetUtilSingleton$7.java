package my.lorlelin.app.util;

import android.content.Context;
import android.os.Build;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import my.lorlelin.app.Mobile11stApplication;

import skt.tmall.mobile.network.UserAgentManager;
import skt.tmall.mobile.push.PushCommonUtil;

/**
 * POST form request; the body string from postString is turned into form fields in getParams.
 */
final class VolleyNetUtilSingleton$7 extends StringRequest {
    final String body;

    VolleyNetUtilSingleton$7(String url, Response.Listener listener, Response.ErrorListener errorListener, String body) {
        // 1 is Request.Method.POST.
        super(1, url, listener, errorListener);
        this.body = body;
    }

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
            // screenLayout & 15 is the screen-size mask and 4 the extra-large size; together with
            // SDK_INT above 8, that picks "04", otherwise "02".
            customParams.put("deviceType",
                     (Build.VERSION.SDK_INT > 8 && (aContext.getResources().getConfiguration().screenLayout & 15) == 4)
                         ? "04"
                         : "02");
            if (this.body != null) {
                // For example, "a=1&b=x%20y" gives a="1" and b="x y". Pieces without exactly one
                // value are skipped and logged: "flag", "k=v=w", and "k=", because split drops the
                // trailing empty string.
                String[] bodyElements = this.body.split("&");
                int len = bodyElements.length;
                for (int i = 0; i < len; i++) {
                    String[] param = bodyElements[i].split("=");
                    if (param.length == 2) {
                        try {
                            // If decoding fails, the raw value is kept.
                            param[1] = URLDecoder.decode(param[1], "UTF-8");
                        } catch (UnsupportedEncodingException uee) {
                            uee.printStackTrace();
                        }
                        customParams.put(param[0].trim(), param[1].trim());
                    } else {
                        CrashlyticsTraceHelper.e(VolleyNetUtilSingleton.TAG, "user custom params " + i + ", tags error because tags length: " + param.length);
                    }
                }
            }
            return customParams;
        }
        // Without an application context, no form body can be built.
        throw new IllegalStateException("Context is null.");
    }

    @Override
    public final Map<String, String> getHeaders() throws AuthFailureError {
        // Same User-Agent rule as the GET request.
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
}
