package my.lorlelin.app.util;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.net.HttpURLConnection;

/**
 * Error listener for postString: reports failure with a null body, using "404" for a not-found
 * status and the error's localized message otherwise.
 */
final class VolleyNetUtilSingleton$6 implements Response.ErrorListener {
    final VolleyNetUtilSingleton.StringRequestCallback mCB;
    final String sUrl;

    VolleyNetUtilSingleton$6(VolleyNetUtilSingleton.StringRequestCallback stringRequestCallback, String url) {
        this.mCB = stringRequestCallback;
        this.sUrl = url;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        LogHelper.e(VolleyNetUtilSingleton.TAG, "### postStringWithBody(...).onErrorResponse(VolleyError) : " + error.getMessage());
        if (this.mCB != null) {
            // An error without a network response, or with any other status, takes the message
            // branch.
            if (error == null || error.networkResponse == null || error.networkResponse.statusCode != HttpURLConnection.HTTP_NOT_FOUND) {
                this.mCB.onReceived(this.sUrl, false, null, error.getLocalizedMessage());
            } else {
                this.mCB.onReceived(this.sUrl, false, null, "404");
            }
        }
    }
}
