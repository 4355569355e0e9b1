package my.lorlelin.app.util;

import com.android.volley.Response;

/**
 * Success listener for postString: passes the body, possibly null, to the callback with success
 * true; a null callback drops it.
 */
final class VolleyNetUtilSingleton$5 implements Response.Listener<String> {
    final VolleyNetUtilSingleton.StringRequestCallback mCB;
    final String sUrl;

    VolleyNetUtilSingleton$5(VolleyNetUtilSingleton.StringRequestCallback stringRequestCallback, String url) {
        this.mCB = stringRequestCallback;
        this.sUrl = url;
    }

    @Override
    public final void onResponse(String response) {
        if (response != null) {
            response.trim().length();
        }
        if (this.mCB != null) {
            this.mCB.onReceived(this.sUrl, true, response, null);
        }
    }
}
