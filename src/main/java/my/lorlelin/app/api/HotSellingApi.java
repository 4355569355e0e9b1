/*
 * Requests one page of hot-selling items for a category and delivers the result to an ApiListener.
 * The page number and category become query parameters. The response is parsed with Gson and
 * normalised in place by checkData. A parse or validation exception is logged to Crashlytics and
 * turns into a null result. The listener is called exactly once per response, with the model or
 * null.
 */
package my.lorlelin.app.api;

import android.content.Context;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import my.lorlelin.app.data.HotSellingJSON;
import my.lorlelin.app.preferences.Defines;
import my.lorlelin.app.util.LogHelper;
import my.lorlelin.app.util.VolleyNetUtilSingleton;

public class HotSellingApi {
	public static final String TAG = HotSellingApi.class.getSimpleName();

	//------------------------------------------------------------------------------------//
	//----------  API caller helper (setup request)
	//------------------------------------------------------------------------------------//
	public static void request(final Context context, final int category, int pageNum,final ApiHelper.ApiListener<HotSellingJSON> apiListenner) {
		String url = Defines.getHotSellingURL(context);
		// request
		Map<String, String> paramap = new HashMap<>();
		// Both values travel as query parameters added by ApiHelper.buildUrl. For example, pageNum
		// 2 and category 5 add pageNum=2 and cateGb=5.
		paramap.put("pageNum", String.valueOf(pageNum));
		paramap.put("cateGb",String.valueOf(category));
		url = ApiHelper.buildUrl(url, paramap);
		LogHelper.d(TAG, "requestHotSellingData(searchType: " + category + ", pageIndex: " + pageNum + "), url: " + url);
		VolleyNetUtilSingleton.getString(url, new VolleyNetUtilSingleton.StringRequestCallback() {
			@Override
			public void onReceived(String url, boolean isSuccessful, String response, String sRetMsg) {
				LogHelper.d(TAG, "onReceive(url: " +url+ ", success: " +isSuccessful+ ", String response, String error)");
				HotSellingJSON model = null;
				// There is no null check on the body here. Gson returns null for null input, and
				// checkData then throws, so a null body still ends as a null model.
				if (isSuccessful) {
					LogHelper.d(TAG, "response: " + response);
					try {
						//------------------------------------------------------------------------------------//
						//  Parse Response to HotSelling Object
						//------------------------------------------------------------------------------------//
						model = (new Gson()).fromJson(response, HotSellingJSON.class);
						model = checkData(model);
					}
					catch (Exception e) {
						Crashlytics.logException(e);
					}
				}
				// Called on success and failure alike, so the listener must handle null.
				apiListenner.onRequestFinished(model);
			}
		});
	}

	/**
	 * Throws on a missing root or response object. Otherwise it guarantees a non-null
	 * hotSellingList without null entries.
	 */
	public static HotSellingJSON checkData(HotSellingJSON hs) throws Exception {

		if (hs == null) {
			throw new NullPointerException("hot selling json is null");
		}
		if (hs.response == null) {
			throw new NullPointerException("hot selling json response is null");
		}

		//------------------------------------------------------//
		//  Layer 2: null check list
		//------------------------------------------------------//
		if (hs.response.hotSellingList == null) {
			hs.response.hotSellingList = new ArrayList<>();
		}

		//------------------------------------------------------//
		//  Layer 3: remove null items from the list
		//------------------------------------------------------//
		while (hs.response.hotSellingList.remove(null));

		// remove(null) drops one null per call, so the loop above runs until the list contains
		// none. The same instance comes back, now changed in place.
		return hs;
	}
}
