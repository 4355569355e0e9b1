/*
 * Times one session and logs each event. sSessionStart holds the start time, with 0 meaning no
 * session open; startSession opens one only when none is open, and unregisterApsalarReceiver logs
 * the length and resets it to 0. The e-commerce variant turns the action into an event named after
 * it, with the screen and product count as values.
 */
package my.lorlelin.app.util;

import android.app.Activity;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import my.lorlelin.app.ga.ECommerceJSON;

/**
 * Apsalar sessions and events. The Apsalar SDK is not part of this build: the session is timed
 * here and each event is logged and kept for this run.
 */
public final class ApsalarHelper {

    private static final String TAG = "ApsalarHelper";
    private static final List<String> sEvents = new ArrayList<>();
    private static long sSessionStart;

    private ApsalarHelper() {
    }

    public static synchronized void startSession(Activity activity) {
        // A second call while a session is open keeps the first start time.
        if (sSessionStart == 0) {
            sSessionStart = System.currentTimeMillis();
            LogHelper.d(TAG, "session started by " + activity.getClass().getSimpleName());
        }
    }

    /** Ends the session that startSession began. */
    public static synchronized void unregisterApsalarReceiver() {
        if (sSessionStart != 0) {
            LogHelper.d(TAG, "session ended after " + (System.currentTimeMillis() - sSessionStart) + " ms");
            sSessionStart = 0;
        }
    }

    public static synchronized void trackEvent(String eventName, JSONObject values) {
        sEvents.add(eventName);
        LogHelper.d(TAG, "event " + eventName + " " + values);
    }

    public static void trackEvent(ECommerceJSON eCommerceJSON) {
        if (eCommerceJSON != null && eCommerceJSON.productAction != null) {
            JSONObject values = new JSONObject();
            try {
                values.put("screen", eCommerceJSON.screen);
                values.put("products", eCommerceJSON.products != null ? eCommerceJSON.products.size() : 0);
            } catch (org.json.JSONException e) {
                LogHelper.e(TAG, e.getMessage());
            }
            // The action "purchase", for example, gives the event "ecommerce_purchase".
            trackEvent("ecommerce_" + eCommerceJSON.productAction.action, values);
        }
    }
}
