/*
 * Fetches the deals landing page as a plain string and maps it with Gson to DealsLandingPageJSON,
 * then checkData rejects incomplete responses and strips null or incomplete entries. request calls
 * the listener once from the string callback, passing whatever object it holds at that point. That
 * object is null when the request fails or Gson throws.
 */
package my.lorlelin.app.api;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.ListIterator;

import my.lorlelin.app.data.DealsLandingPageJSON;
import my.lorlelin.app.preferences.Defines;
import my.lorlelin.app.util.CrashlyticsTraceHelper;
import my.lorlelin.app.util.VolleyNetUtilSingleton;

/**
 * 딜 랜딩 페이지 API
 */
public class DealsLandingPageApi {

    public static final String TAG = DealsLandingPageApi.class.getSimpleName();

    public static void request(final Context ctx, final DealsLandingPageApiListener callback) {

        String url = Defines.getShockignDealLandingPage(ctx);

        // With the experiment flag on, the exp_code query parameter is appended to the page URL
        // before the request is sent.
        if (HomeLandingPageApi.isExperimentHomeDealTab.value()) {
            Uri uri = Uri.parse(url);
            Uri.Builder uriBuilder = uri.buildUpon();
            uriBuilder.appendQueryParameter("exp_code", "OSR4802");
            url = uriBuilder.toString();
        }
        VolleyNetUtilSingleton.getString(url, new VolleyNetUtilSingleton.StringRequestCallback() {
            @Override
            public void onReceived(String url, boolean isSuccess, String result, String err) {

                DealsLandingPageJSON dealsLandingPageJSON = null;

                if(isSuccess) {
                    try {
                        Gson gson = new com.google.gson.Gson();
                        dealsLandingPageJSON = gson.fromJson(result, DealsLandingPageJSON.class);
                        // checkData returns the same object cleaned in place, or throws; a throw
                        // from it skips only this assignment.
                        dealsLandingPageJSON = checkData( dealsLandingPageJSON );
                    } catch(Exception e) {
                        CrashlyticsTraceHelper.e(TAG, "getShockignDealLandingPage:Url:%s failed. %s ", url, e.getMessage());
                        CrashlyticsTraceHelper.d(TAG, "response=%s", result);
                        CrashlyticsTraceHelper.logException(e);
                    }
                }else {
                    CrashlyticsTraceHelper.d(TAG, "API call unsuccessful with error " + err);
                }
                callback.onRequestFinished(dealsLandingPageJSON);

            }
        });
    }
    /**
     * Preconditions are checked in order: response and status present, status code 200, and all
     * four lists non-null; the first one that fails throws with a message naming it.
     */
    public static DealsLandingPageJSON checkData(DealsLandingPageJSON mDealsLandingPageJSON) throws Exception {
        if (mDealsLandingPageJSON.response == null) {
            throw new NullPointerException("mDealsLandingPageJSON.response is null");
        }

        if (mDealsLandingPageJSON.status == null) {
            throw new NullPointerException("mDealsLandingPageJSON.status is null");
        }

        if (mDealsLandingPageJSON.status.code != 200) {
            throw new Exception("mDealsLandingPageJSON.status.code not 200");
        }

        if (mDealsLandingPageJSON.response.menus == null) {
            throw new NullPointerException("mDealsLandingPageJSON.menus is null");
        }

        if (mDealsLandingPageJSON.response.shockingDealsBanners == null) {
            throw new NullPointerException("mDealsLandingPageJSON.shockingDealsBanners is null");
        }

        if (mDealsLandingPageJSON.response.sorts == null) {
            throw new NullPointerException("mDealsLandingPageJSON.sorts is null");
        }

        if (mDealsLandingPageJSON.response.shockingDealsMDProducts == null) {
            throw new NullPointerException("mDealsLandingPageJSON.shockingDealsMDProducts is null");
        }

        while(mDealsLandingPageJSON.response.menus.remove(null)) ;
        while(mDealsLandingPageJSON.response.shockingDealsBanners.remove(null)) ;
        while(mDealsLandingPageJSON.response.sorts.remove(null)) ;
        while(mDealsLandingPageJSON.response.shockingDealsMDProducts.remove(null)) ;

        // Each while(remove(null)) loop above drops one null per pass until none remains, because
        // List.remove(Object) removes the first match and returns whether it found one; this loop
        // does the same for every product group's mdProducts.
        for(DealsLandingPageJSON.Response.ShockingDealsMDProduct obj : mDealsLandingPageJSON.response.shockingDealsMDProducts) {
            while(obj.mdProducts.remove(null)) ;
        }

        // An iterator is used so entries can be removed while walking; removing through the list
        // inside a for-each would throw ConcurrentModificationException. Example: sorts [A with a
        // name and a description, B with an empty name] ends as [A].
        ListIterator<DealsLandingPageJSON.Response.Sort> listIterator = mDealsLandingPageJSON.response.sorts.listIterator();

        while(listIterator.hasNext()) {
            DealsLandingPageJSON.Response.Sort obj = listIterator.next();

            if(TextUtils.isEmpty(obj.sortDescription) || TextUtils.isEmpty(obj.sortName) ) {
                listIterator.remove();
            }
        }


        return mDealsLandingPageJSON;

    }







    public interface DealsLandingPageApiListener {
        void onRequestFinished( DealsLandingPageJSON mDealsLandingPageJSON);
    }
}
