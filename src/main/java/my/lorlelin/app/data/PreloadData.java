/*
 * Holds the app's preloaded configuration as one shared JSON object, reached through
 * getInstance(). setPreloadJson stores the object and replaces its "mainTab" with the web entries
 * of the built-in menu. It then copies "memberInfo" into preferences and MemberInfo, and rebuilds
 * the tabs and pagers arrays from "mainTab". The other methods read those fields, so they return
 * null, empty or fallback results until setPreloadJson has run with a non-null object.
 * validatePreloadData restarts the app when no pager was built.
 */
package my.lorlelin.app.data;

import android.app.Activity;

import com.apptimize.Apptimize;

import my.lorlelin.app.intro.InitActivity;
import my.lorlelin.app.member.MemberInfo;
import my.lorlelin.app.preferences.Defines;
import my.lorlelin.app.util.Common;
import my.lorlelin.app.util.CrashlyticsTraceHelper;
import my.lorlelin.app.util.HPreferences;
import my.lorlelin.app.util.LogHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import skt.tmall.mobile.util.URLUtil;

public class PreloadData {

	private static final String TAG = PreloadData.class.getSimpleName();

	static PreloadData instance = null;

	/**
	 * Creates the instance lazily on first call; every static helper here goes through it, so they
	 * all share the same data, tabs and pagers.
	 */
	public static PreloadData getInstance() {
		if (instance == null) {
			instance = new PreloadData();
		}
		return instance;
	}

	/**
	 * Returns true when at least one pager exists. Otherwise it restarts the app and finishes the
	 * given activity, so a caller that gets false should stop its own setup.
	 */
	public static boolean validatePreloadData(Activity mAct) {
		if (null != getInstance().pagers && getInstance().pagers.length() > 0) {
			LogHelper.d(TAG, "validatePreloadData(Activity) :: valid !!!");
			return true;
		} else {
			LogHelper.e(TAG,
					"**** PreloadData.validatePreloadData(Context) .. PreloadData is invalid, going to restart APP !!!");
			InitActivity.restartApplication(mAct);
			mAct.finish();
			return false;
		}
	}

	public JSONObject data = null;
	public JSONArray tabs;
	public JSONArray pagers;
	public JSONObject memberInfo = null;
	private final int CACHE_TIME = 3 * 60 * 60 * 1000;

	/**
	 * Does nothing while data is null, so it only adds to an object already set by setPreloadJson.
	 */
	public final void setPreloadData(String key, JSONArray value) {
		if (data != null) {
			try {
				data.put(key, value);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	private final String menuJson = "{ \"mainTab\":["
			+ " { \"key\":\"HOME\", \"type\":\"web\", \"title\":\"HOME\", \"url\":\"\", \"ac\":\"Home_tab\" },"
			+ " { \"key\":\"DEAL\", \"type\":\"web\", \"title\":\"DEALS\", \"url\":\"\", \"ac\":\"Deals_tab\" },"
			+ " { \"key\":\"HOTSELLING\", \"type\":\"web\", \"title\":\"HOT SELLING\", \"url\":\"\", \"ac\":\"Hot selling_tab\" },"
			+ " { \"key\":\"EVENT\", \"type\":\"web\", \"title\":\"PROMO\", \"url\":\"\", \"ac\":\"Event_tab\" } ] }";

	/**
	 * Replaces "mainTab" on the given object itself and keeps that same object as data. If the
	 * built-in menu fails to parse, it returns early: data is already set, but member info, tabs
	 * and pagers are left as they were.
	 */
	public final void setPreloadJson(JSONObject json) {
		this.data = json;
		if (json != null) {
			JSONObject mainMenuJson = null;
			try {
				mainMenuJson = new JSONObject(menuJson);
			} catch (JSONException e1) {
				e1.printStackTrace();
				CrashlyticsTraceHelper.logException(e1);
				return;
			}
			JSONArray arr = mainMenuJson.optJSONArray("mainTab");
			JSONArray newMainTab = new JSONArray();
			// Keeps only entries whose type is "web". All four built-in entries are web, so the
			// resulting tab list holds HOME, DEALS, HOT SELLING and PROMO in that order.
			for (int i = 0; i < arr.length(); i++) {
				JSONObject tab = arr.optJSONObject(i);
				String type = tab.optString("type");
				if ("web".equals(type)) {
					newMainTab.put(tab);
				}
			}
			try {
				json.put("mainTab", newMainTab);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			setMemberInfo(json.optJSONObject("memberInfo"));
		}

		// A null object clears the derived fields so they cannot describe an earlier preload.
		if (json == null) {
			tabs = null;
			pagers = null;
			memberInfo = null;
		} else {
			constructTabAndPager();
		}
	}

	/**
	 * Returns null when data or "appMenuLink" is missing, because the exception is caught. Returns
	 * an empty string when only "homeUrl" is missing.
	 */
	public final String getHomeUrl() {
		String url = null;
		try {
			url = data.optJSONObject("appMenuLink").optString("homeUrl");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return url;
	}

	/**
	 * Stores the member info, the auto-login status and copies the values into MemberInfo.
	 */
	public final void setMemberInfo(JSONObject memberinfo) {
		this.memberInfo = memberinfo;
		try {
			if (memberinfo != null) {

				// Auto-login is stored as 1 only when the value is exactly "Y"; any other value,
				// or a missing key, stores 0.
				int autoLoginStatus = memberInfo.optString("isAutoLoginYn").equals("Y") ? 1 : 0;
				HPreferences.setInt("INT_AUTOLOGIN_STATUS", autoLoginStatus);
				CrashlyticsTraceHelper.d(TAG, "setMemberInfo: isAutoLoginYn:" + autoLoginStatus);

				final String memID = memberinfo.optString("memID");

				if (memID != null) {
					LogHelper.d(TAG, "memID is not null. " + memID);

					// The targeting id is set only when Common.md5 returns non-null for the id.
					if (Common.md5(memID) != null) {
						Apptimize.setPilotTargetingId(memID);
					}
				}
			} else {
				HPreferences.setInt("INT_AUTOLOGIN_STATUS", 0);
			}

			MemberInfo info = MemberInfo.getInstance();

			if (memberinfo != null) {

				try {
					// A missing "isMinorYn" is logged and skipped, so the remaining fields are
					// still copied. A failure on any later key stops the copy there, and fields
					// already assigned keep their new values.
					try {
						info.isMinorYn = memberinfo.getString("isMinorYn");
					} catch (org.json.JSONException e) {
						LogHelper.e(MemberInfo.TAG, "JSON exception :" + e.getMessage());
					}
					info.memID = memberinfo.getString("memID");
					info.name = memberinfo.getString("name");
					info.isAuthYn = memberinfo.getString("isAuthYn");
					info.isAutoLoginYn = memberinfo.getString("isAutoLoginYn");

					info.userId = memberinfo.getInt("userId");
					info.userType = memberinfo.getString("userType");
				} catch (Exception e) {
					CrashlyticsTraceHelper.logException(e);
				}

			}
		} catch (Exception e) {
			CrashlyticsTraceHelper.e(TAG, "setMemberInfo: " + e.getMessage());
		}

	}

	/**
	 * Checks whether the url, without hybrid parameters, is one of the home urls.
	 * 
	 * @param url
	 * @return true for a home url
	 */
	public final boolean isHomeUrl(String url) {
		boolean isMyUrl = false;
		if (url != null && !"".equals(url.trim())) {
			try {
				url = URLUtil.removeHybridParameters(url);

				String[] urls = getHomeUrls();
				for (int i = 0; i < urls.length; i++) {
					if (urls[i] != null && url.equals(urls[i])) {
						return true;
					}
				}
			} catch (Exception e) {
				CrashlyticsTraceHelper.logException(e);
			}
		}

		return isMyUrl;
	}

	/**
	 * Reads "ProcessURL"."MainURL" when present. If data is null or that key is absent, it builds
	 * four fallback URLs instead.
	 */
	private String[] getHomeUrls() {
		String[] urls = null;
		if (data != null) {
			try {
				JSONObject appconfig = data.getJSONObject("ProcessURL");
				if (appconfig != null) {
					JSONArray arr = appconfig.getJSONArray("MainURL");
					if (arr != null) {
						urls = new String[arr.length()];
						for (int i = 0; i < arr.length(); i++) {
							urls[i] = arr.getString(i);
						}
					}
				}
			} catch (org.json.JSONException e) {
				e.printStackTrace();
			}
		}
		if (urls == null) {
			// fallback when the preload data has no MainURL list
			urls = new String[4];
			String org = "http://" + Defines.getDomain();
			String url1 = null;

			String homeUrl = getHomeUrl();
			if (homeUrl != null && homeUrl.equals(org)) {
				url1 = getHomeUrl() + "/";
			} else if (homeUrl != null && homeUrl.equals(org + "/")) {
				url1 = org;
			} else {
				url1 = org;
			}

			urls[0] = homeUrl;
			urls[1] = url1;
			urls[2] = "http://m.shop.example/main/showMain.do";
			urls[3] = "http://m.shop.example/html/main.html";
		}

		return urls;
	}

	/**
	 * Urls of the desktop site are handled as exceptions.
	 */
	public static boolean isExceptionalUrl(String url) {
		// Matches only the desktop host prefix over http or https. Null or blank input gives
		// false.
		if (url != null && !"".equals(url.trim())) {
			if (url.startsWith("http://www.shop.example") || url.startsWith("https://www.shop.example")) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Builds the tab list (web, multiple, hidden) and the pager list (web, hidden and the web children of
	 * multiple) from the main tab data.
	 */
	private void constructTabAndPager() {
		LogHelper.d(TAG, "constructTabAndPager()");
		JSONArray pageinfo = getPageInfoArray();

		int aLength = 0;
		if (pageinfo != null) {
			aLength = pageinfo.length();
		}
		tabs = new JSONArray();

		// A tab with any other type, or with no type, is left out of both lists.
		for (int i = 0; i < aLength; i++) {
			String type = pageinfo.optJSONObject(i).optString("type");
			if ("web".equals(type) || "multiple".equals(type) || "hidden".equals(type)) {
				tabs.put(pageinfo.optJSONObject(i));
			}
		}

		pagers = new JSONArray();
		for (int i = 0; i < aLength; i++) {
			JSONObject o = (JSONObject) pageinfo.opt(i);
			String type = o.optString("type");
			if ("web".equals(type)) {
				pagers.put(o);
			} else if ("hidden".equals(type)) {
				pagers.put(o);
			} else if ("multiple".equals(type)) {
				// Only web children of a multiple entry become pagers, so one multiple tab can add
				// several pages.
				JSONArray childarray = o.optJSONArray("child");
				for (int k = 0; k < childarray.length(); k++) {
					JSONObject childjson = (JSONObject) childarray.opt(k);
					String childtype = childjson.optString("type");
					if ("web".equals(childtype)) {
						pagers.put(childjson);
					}
				}
			}
		}

	}

	private JSONArray getPageInfoArray() {
		return data == null ? null : data.optJSONArray("mainTab");
	}

	/**
	 * Maps a view pager position to the position of the matching web tab.
	 * 
	 * @param viewPagerPosition
	 * @return tab position
	 */
	public static int getTabPositionFromViewPagerPosision(int viewPagerPosition) {

		int tabCount = 0;
		int viewTabPosition = 0;
		JSONArray mainPreload = PreloadData.getInstance().getPageInfoArray();
		JSONArray pagers = PreloadData.getInstance().pagers;

		viewPagerPosition %= pagers.length();

		if (mainPreload != null) {
			for (int i = 0; i < mainPreload.length(); i++) {
				final String currentType = mainPreload.optJSONObject(i).optString("type");
				if ("web".equals(currentType)) {
					tabCount++;
					viewTabPosition++;
				}

				if (tabCount > viewPagerPosition) {
					return (viewTabPosition - 1);
				}
			}
		} else {
			return viewTabPosition;
		}
		return viewTabPosition;
	}

	/**
	 * Valid when the first main tab is a web tab with a title.
	 */
	public final boolean isDataValidate() {
		boolean validate = false;
		try {

			if (data != null && getPageInfoArray() != null) {
				String title = "";
				JSONArray arr = PreloadData.getInstance().getPageInfoArray();
				// The loop breaks only when the entry at index 0 is web. So the title is read only
				// from the first entry, and a web tab further down leaves the title empty.
				for (int i = 0; i < arr.length(); i++) {
					JSONObject tab = arr.optJSONObject(i);
					String type = tab.optString("type");

					LogHelper.d("isDataValidate", "type : " + type);
					if ("web".equals(type)) {
						if (i == 0) {
							title = tab.optString("title");
							break;
						}
					}
				}

				LogHelper.d("isDataValidate", "title : " + title);

				// An empty title, including a missing one, gives false.
				if (!"".equals(title)) {
					return true;
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
			validate = false;
		}
		return validate;
	}

	/**
	 * url 하나 받아오기.<br>
	 * 
	 * @param targetKey
	 * @return String
	 */
	public final String getUrl(String targetKey) {

		String url = null;

		if (data != null) {
			JSONObject appconfig = data.optJSONObject("appMenuLink");

			if (appconfig != null) {
				// default product detail url when the key is missing
				if (targetKey.equals("product") && !appconfig.has("product")) {
					url = "http://" + Defines.getDomain() + "/productdetail/" + "{{prdNo}}";
				} else {
					url = appconfig.optString(targetKey);
				}
			}
		}

		return url;
	}

	/**
	 * Stores the raw response together with the current time in milliseconds, so a later read can
	 * tell how old the cached copy is.
	 */
	public static void saveToSharedPreference(String response) {
		LogHelper.i("PRELOAD_CACHE", "save PreloadData into SharedPreference");
		HPreferences.setString("STRING_KEY_PRELOAD_DATA", response);
		HPreferences.setLong("KEY_PRELOADDATA_UPDATE", System.currentTimeMillis());
	}
}
