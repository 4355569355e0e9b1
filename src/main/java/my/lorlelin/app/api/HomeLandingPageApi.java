/*
 * Loads the home landing page data and hands it to an ApiListener as a cleaned HomeDataJSON, or as
 * null. request builds the URL and adds an experiment code when the flag is on. It parses the body
 * with Gson, then runs the result through checkData. checkData throws when the root or response
 * object is missing. request catches that, and any parse failure, logs it and delivers null.
 * Otherwise checkData replaces missing lists with empty ones and strips null entries, so consumers
 * can iterate without their own null checks.
 */
package my.lorlelin.app.api;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.apptimize.ApptimizeVar;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.ListIterator;

import my.lorlelin.app.data.HomeDataJSON;
import my.lorlelin.app.preferences.Defines;
import my.lorlelin.app.util.CrashlyticsTraceHelper;
import my.lorlelin.app.util.LogHelper;
import my.lorlelin.app.util.VolleyNetUtilSingleton;

public class HomeLandingPageApi {
    public static final String TAG = HomeLandingPageApi.class.getSimpleName();

    /**
     * The experiment flag defaults to false and is read on every request, so without an assigned
     * variant the URL goes out unchanged.
     */
    public static ApptimizeVar<Boolean> isExperimentHomeDealTab = ApptimizeVar.createBoolean("OSR4802ShockingDeals", false);

    //------------------------------------------------------------------------------------//
    //----------  API caller helper (setup request)
    //------------------------------------------------------------------------------------//

    public static void request(final Context context, final ApiHelper.ApiListener<HomeDataJSON> apiListener,final ApiHelper.RetryListener retryListener) {
        CrashlyticsTraceHelper.d(TAG, "request()");

        String url = Defines.getHomeLandingPageURL(context);

        // appendQueryParameter keeps any existing query and encodes the value: ".../home" becomes
        // ".../home?exp_code=OSR4802", and ".../home?a=1" becomes ".../home?a=1&exp_code=OSR4802".
        if(isExperimentHomeDealTab.value()){
            Uri uri = Uri.parse(url);
            uri = uri.buildUpon().appendQueryParameter("exp_code", "OSR4802").build();
            url = uri.toString();
        }

        VolleyNetUtilSingleton.getString(new ESRetryPolicy(retryListener), url, new VolleyNetUtilSingleton.StringRequestCallback() {
            @Override
            public void onReceived(String url, boolean isSuccessful, String dataReceive, String sRetMsg) {
                HomeDataJSON hm = null;
                // A successful call with a null body is treated like a failure, and hm stays null.
                if (isSuccessful && dataReceive!=null) {
                    LogHelper.d(TAG, "response : " + dataReceive);
                    try {

                        //------------------------------------------------------------------------------------//
                        //  Parse Response to HomeDataJSON Object
                        //------------------------------------------------------------------------------------//

                        hm = (new Gson()).fromJson(dataReceive, HomeDataJSON.class);
                        // If checkData throws here, the exception skips the assignment and hm
                        // keeps the Gson result. Gson yields null only for an empty body, so a
                        // body without a response object still reaches the listener non-null.
                        hm = checkData(hm);

                    }
                    catch (Exception e) {
                        CrashlyticsTraceHelper.logException(e);
                    }
                }
                // Reached on every path, including failure, so the listener must accept a null
                // argument.
                apiListener.onRequestFinished(hm);
            }
        });
    }

    /**
     * Works in place and returns the same instance. Its two NullPointerExceptions mark the fatal
     * cases, which request logs and handles as a parse failure.
     */
    public static HomeDataJSON checkData(HomeDataJSON data) throws Exception {
        //------------------------------------------------------//
        //  Layer 1: null check (at Main object level)
        //------------------------------------------------------//
        if (data == null) {
            throw new NullPointerException("home data is null");
        }

        if (data.response == null) {
            throw new NullPointerException("home data response is null");
        }

        final HomeDataJSON.ResponseJSON dataR = data.response;

        //------------------------------------------------------//
        //  Layer 2: null check list
        //------------------------------------------------------//
        if (dataR.serviceBanners == null) {
            // An absent list becomes empty rather than null, so the removal steps below and all
            // later readers can call list methods without guarding.
            dataR.serviceBanners = new ArrayList<>();
        }
        if (dataR.mdProducts == null) {
            dataR.mdProducts = new ArrayList<>();
        }
        if (dataR.mobilePickBanners == null) {
            dataR.mobilePickBanners = new ArrayList<>();
        }
        if (dataR.happyZoneBanners == null) {
            dataR.happyZoneBanners = new ArrayList<>();
        }
        if (dataR.billboardBanners == null) {
            dataR.billboardBanners = new ArrayList<>();
        }
        if (dataR.hotMetaName == null) {
            dataR.hotMetaName = new ArrayList<>();
        }

        //------------------------------------------------------//
        //  Layer 3: remove null items from each main list
        //------------------------------------------------------//
        // mdProducts
        while (dataR.mdProducts.remove(null)) ;
        // billboardBanners
        while (dataR.billboardBanners.remove(null)) ;
        // hotMetaName
        while (dataR.hotMetaName.remove(null)) ;
        // mobilePickBanners
        while (dataR.mobilePickBanners.remove(null)) ;

        // serviceBanners: drop null items and items without text
        while (dataR.serviceBanners.remove(null)) ;
        // List.remove(null) deletes only the first null and returns true, so each empty-bodied
        // loop above repeats until no null is left. Service banners also need a ListIterator,
        // because itr.remove() is the way to delete while iterating without a
        // ConcurrentModificationException.
        ListIterator<HomeDataJSON.ResponseJSON.BannerService> itr = dataR.serviceBanners.listIterator();
        while (itr.hasNext()) {
            // TextUtils.isEmpty is true for both null and "", so a banner whose text is either one
            // is dropped.
            if (TextUtils.isEmpty(itr.next().text)) {
                itr.remove();
            }
        }

        return data;
    }
}
