/*
 * Records attribution events in two static lists kept in step: the name and its values sit at the
 * same index. Every event goes through the synchronized trackEvent, which copies the values before
 * storing them. init adds af_app_open once a process; the other trackers build a value map for one
 * kind of event, and sendAppsFlyerEventFromGA turns a GA e-commerce action and its products into
 * ids, quantity, price and, for a purchase, revenue and order id. Only the names are handed out,
 * through getTrackedEventNames.
 */
package my.lorlelin.app.util;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import my.lorlelin.app.ga.ECommerceJSON;
import my.lorlelin.app.ga.ProductData;

/**
 * Attribution events (install, deep link, login, e-commerce). The AppsFlyer SDK is not part of this
 * build: each event is logged and kept, in order, for the attribution report of this run.
 */
public final class AppsFlyerHelper {

    private static final String TAG = "AppsFlyerHelper";
    /**
     * Index i here matches index i of sEventValues.
     */
    private static final List<String> sEventNames = new ArrayList<>();
    private static final List<Map<String, Object>> sEventValues = new ArrayList<>();
    private static boolean sInitialised;

    private AppsFlyerHelper() {
    }

    public static synchronized void init(Context context) {
        // The flag makes later init calls add nothing.
        if (!sInitialised) {
            sInitialised = true;
            trackEvent(context, "af_app_open", new HashMap<String, Object>());
        }
    }

    public static synchronized void trackEvent(Context context, String eventName, Map<String, Object> eventValue) {
        // A null or empty name records nothing in either list.
        if (eventName == null || eventName.length() == 0) {
            return;
        }
        // Copying keeps the caller's later changes out of the stored values; a null map becomes an
        // empty one.
        Map<String, Object> values = eventValue != null ? new HashMap<>(eventValue) : new HashMap<String, Object>();
        sEventNames.add(eventName);
        sEventValues.add(values);
        LogHelper.d(TAG, "event " + eventName + " " + values);
    }

    /** The events tracked so far, oldest first. */
    public static synchronized List<String> getTrackedEventNames() {
        // A copy, so callers cannot change the record.
        return new ArrayList<>(sEventNames);
    }

    /** An activity opened from a link records that link. */
    public static void trackDeepLink(Activity activity) {
        // An activity with no intent or no data URI records nothing.
        Uri data = activity.getIntent() != null ? activity.getIntent().getData() : null;
        if (data != null) {
            HashMap<String, Object> values = new HashMap<>();
            values.put("af_deeplink", data.toString());
            trackEvent(activity, "af_deeplink", values);
        }
    }

    public static void trackLogin(Context context) {
        trackEvent(context, "af_login", new HashMap<String, Object>());
    }

    public static void trackOpenFromPushNotification(Context context) {
        trackEvent(context, "af_opened_from_push_notification", new HashMap<String, Object>());
    }

    public static void trackEventProductImpressonns(Context context, String[] productNumbers) {
        HashMap<String, Object> values = new HashMap<>();
        values.put("af_content_id", Arrays.asList(productNumbers));
        trackEvent(context, "af_list_view", values);
    }

    /** Maps a GA e-commerce action of the web page to the attribution event of the same meaning. */
    public static void sendAppsFlyerEventFromGA(Context context, ECommerceJSON eCommerceJSON) {
        if (eCommerceJSON == null || eCommerceJSON.productAction == null) {
            return;
        }
        String action = eCommerceJSON.productAction.action;
        String eventName;
        if ("purchase".equals(action)) {
            eventName = "af_purchase";
        } else if ("add".equals(action)) {
            eventName = "af_add_to_cart";
        } else if ("detail".equals(action)) {
            eventName = "af_content_view";
        } else if ("checkout".equals(action)) {
            eventName = "af_initiated_checkout";
        } else {
            // Any other action, or a null one, records nothing.
            return;
        }
        HashMap<String, Object> values = new HashMap<>();
        ArrayList<String> ids = new ArrayList<>();
        double price = 0;
        int quantity = 0;
        if (eCommerceJSON.products != null) {
            for (ProductData product : eCommerceJSON.products) {
                ids.add(product.Id);
                // A product without quantity counts once; e.g. price 10 with quantity 3 and price
                // 5 with none give af_quantity 4 and af_price 35.
                int q = product.quantity != null ? product.quantity : 1;
                quantity += q;
                // A product without price still counts toward quantity and its id is kept.
                if (product.price != null) {
                    price += product.price * q;
                }
            }
        }
        values.put("af_content_id", ids);
        values.put("af_quantity", quantity);
        values.put("af_price", price);
        values.put("af_currency", "MYR");
        if ("purchase".equals(action)) {
            // The transaction revenue when given, else the summed product price.
            values.put("af_revenue", eCommerceJSON.productAction.trans_revenue != null ? eCommerceJSON.productAction.trans_revenue : price);
            values.put("af_order_id", eCommerceJSON.productAction.trans_id);
        }
        trackEvent(context, eventName, values);
    }
}
