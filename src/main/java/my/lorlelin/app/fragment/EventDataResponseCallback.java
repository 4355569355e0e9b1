/*
 * Handles the reply to one event-page request made by MainEventViewFragment.getEventData. It
 * parses the body with Gson and normalizes it through MainEventViewFragment.checkData. It writes
 * the result straight into the fragment's package-private fields (mEventDataJSON, isEndOfData,
 * mIsPromotionShowed). Depending on the page number and the item count, it replaces or appends the
 * adapter's promotion list, or switches the adapter to the NoEvent or FailedLoad state. The
 * fragment's progress indicators are cleared at the end of handling.
 */
package my.lorlelin.app.fragment;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.analytics.ecommerce.Promotion;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import my.lorlelin.app.adapter.EventTabAdapter;
import my.lorlelin.app.data.EventDataJSON;
import my.lorlelin.app.ga.GaWrapper;
import my.lorlelin.app.util.LogHelper;
import my.lorlelin.app.util.VolleyNetUtilSingleton;

final class EventDataResponseCallback implements VolleyNetUtilSingleton.StringRequestCallback {
    /**
     * Held strongly and mutated directly, so a reply updates whichever fragment instance issued
     * the request.
     */
    final MainEventViewFragment fragment;

    EventDataResponseCallback(MainEventViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceived(String url, boolean success, String res, String errMsg) {
        LogHelper.d(MainEventViewFragment.TAG, "onReceived(url: " + url + ", success: " + success + ", String response, String error)");
        // Becomes false on transport failure, an empty body, or an exception from parsing or
        // checkData.
        boolean success_response = true;
        if (success && res != null && res.length() > 0) {
            LogHelper.d(MainEventViewFragment.TAG, "response: " + res);
            // Cleared first so that an exception inside fromJson leaves null here rather than the
            // previous page's data.
            fragment.mEventDataJSON = null;
            try {
                fragment.mEventDataJSON = new Gson().fromJson(res, EventDataJSON.class);
                // checkData throws for a null object or null response, which routes those into the
                // failure branch. It also turns a null list into an empty one and strips null
                // entries, so the size and loops below can rely on the list.
                fragment.mEventDataJSON = MainEventViewFragment.checkData(fragment.mEventDataJSON);
            } catch (Exception e) {
                String message = "EventDataJSON, error JSON, length: " + res.trim().length();
                LogHelper.e(MainEventViewFragment.TAG, message);
                Crashlytics.log(message);
                success_response = false;
            }
        } else {
            success_response = false;
        }
        if (success_response) {
            int totalArticles = ((fragment.mEventDataJSON != null && fragment.mEventDataJSON.response != null && fragment.mEventDataJSON.response.promotionList != null) ?
                    fragment.mEventDataJSON.response.promotionList.size() : 0);
            // A page shorter than 10 items is treated as the last one. For example, 7 items or 0
            // items both mark the end of data.
            if (totalArticles < 10) {
                fragment.isEndOfData = true;
            }
            LogHelper.d(MainEventViewFragment.TAG, "getTheNextEventData(..), total eventListJson: " + totalArticles);

            if (totalArticles > 0) {

                // Even if request match with pageNum = 1, you should check request.pageNum to make sure
                if (fragment.mEventTabAdapter == null) {
                    Crashlytics.logException(new RuntimeException("mEventTabAdapter is null!!"));
                    fragment.clearProgressAnimation();
                    return;
                }
                // Uses the pageNum echoed back in the response. Page 1 or below replaces the list;
                // any later page is appended to it.
                if (fragment.mEventDataJSON.request.pageNum <= 1) {
                    fragment.mEventTabAdapter.setPromotionList(fragment.mEventDataJSON.response.promotionList);
                    fragment.mEventTabAdapter.changeState(EventTabAdapter.State.HasEvent);

                    // GA impressions are sent only while the tab is visible. Otherwise the flag is
                    // reset so setGAPromotion sends them once the tab is shown.
                    if (fragment.mIsMenuVisible) {
                        List<Promotion> GAPromotionList = new ArrayList<Promotion>();
                        for(EventDataJSON.ResponseJSON.PromotionListJSON item : fragment.mEventDataJSON.response.promotionList ){
                            GAPromotionList.add(item.promotion);
                        }
                        GaWrapper.getInstance().sendEC_InternalPromotion(GAPromotionList);
                        fragment.mIsPromotionShowed = true;
                    } else {
                        fragment.mIsPromotionShowed = false;
                    }

                } else {
                    fragment.mEventTabAdapter.addPromotionList(fragment.mEventDataJSON.response.promotionList);
                    fragment.mEventTabAdapter.changeState(EventTabAdapter.State.HasEvent);
                }

            } else {
                LogHelper.d(MainEventViewFragment.TAG, "decideWhatToDisplay(0) - trace 1");
                // Decided from the request URL's suffix. An empty first page shows NoEvent, while
                // an empty later page leaves the current list and state as they are.
                if (url.endsWith("pageNum=1")) {
                    fragment.mEventTabAdapter.changeState(EventTabAdapter.State.NoEvent);
                }
            }
        } else {
            // Covers network failure, an empty body and a body that cannot be parsed.
            GaWrapper.getInstance().sendEvent("Main/Event", "UX", "Retry", null);
            // Any failure records a retry event and lets the adapter show its failed-load state.
            fragment.mEventTabAdapter.changeState(EventTabAdapter.State.FailedLoad);
        }
        // Hides the loading image and stops and re-enables the pull-to-refresh control.
        fragment.clearProgressAnimation();
    } // end of onReceived(...)
}
