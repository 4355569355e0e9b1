/*
 * Holds the server endpoint table as a lazily created singleton. The constructor fills a
 * name-to-URL map once. getURL looks an entry up and, when a custom server host is set, swaps both
 * service host names for it. preloadURL is a separate field that getURL never rewrites.
 */
package skt.tmall.mobile.manager;

import java.util.HashMap;
import java.util.Map;

public class PropertiesManager {

	private static PropertiesManager instance = null;
	private final String TAG = PropertiesManager.class.getSimpleName();

	public static PropertiesManager getInstance() {
		if (instance == null) {
			instance = new PropertiesManager();
		}
		return instance;
	}

	/**
	 * Override host for getURL; an empty or whitespace-only value leaves URLs unchanged. It
	 * replaces host text verbatim, so a host:port value ends up in the URL as written.
	 */
	public String sCustomeServerIPAddress = "";

	/**
	 * Fixed after construction; its keys are the names callers pass to getURL.
	 */
	private final Map<String, String> urls;
	public final String preloadURL = "http://m.shop.example/api/main/getAppPreloadData.do";

	private PropertiesManager() {
		urls = new HashMap<String, String>();

		urls.put("key", "http://m.shop.example/api/push/key.do");
		urls.put("set", "http://m.shop.example/api/push/set.do");
		urls.put("loginInfo", "http://m.shop.example/api/device/getMemberInfoData.do");
		urls.put("noticeInfo", "http://m.shop.example/api/push/noticeInfo.do");
		urls.put("inAppPop", "http://m.shop.example/api/main/inAppPop.do");
		urls.put("URL_PRIVATE", "http://m.shop.example/api/mypage/getAppMyPage.do");
		urls.put("URL_MENU", "http://m.shop.example/api/main/getAppSideMenu.do");
		urls.put("URL_SEARCH_POPULAR", "http://m.shop.example/api/search/getTopKeyword.do");
		urls.put("URL_NOTICE", "http://noti.shop.example/m/notice.json");

		urls.put("mainHome", "http://m.shop.example/api/main/getAppHomeData.do");
		urls.put("mainDeals", "http://m.shop.example/api/main/getSingleDealsData.do");
		urls.put("mainHotSelling", "http://m.shop.example/api/main/getHotSellingLandingPage");
		urls.put("mainEvent", "http://m.shop.example/api/main/getSinglePromoData.do");

		urls.put("mainDealsBanner", "http://m.shop.example/api/main/getDealsBannerData.do");
		urls.put("recommendKeyword", "http://m.shop.example/api/search/autoComplete.do");
		urls.put("URL_DEALS_LANGING_PAGE", "http://m.shop.example/api/main/getDealsLandingPage");
		urls.put("URL_HOME_LANDING_PAGE", "http://m.shop.example/api/main/getHomeLandingPage");
		urls.put("URL_CATEGORY_LIST", "http://m.shop.example/api/main/getCategoryList");
		urls.put("URL_SEARCH_FILTER_SUMMARY", "http://m.shop.example/api/v2/search/filtersummary");
		urls.put("URL_SEARCH_PRODUCT_LIST", "http://m.shop.example/api/v2/search/productlist");

		urls.put("URL_FEEDBACK_SUBJECT_LIST", "http://m.shop.example/api/v2/feedback/subjectlist");
		urls.put("URL_FEEDBACK_SEND", "http://m.shop.example/api/v2/feedback/send");
		urls.put("URL_FEEDBACK_USER_RESPONSE_INSERT", "http://m.shop.example/api/v2/feedback/request-result/insert");
		urls.put("URL_FEEDBACK_USER_RESPONSE_QUERY", "http://m.shop.example/api/v2/feedback/request-result");

		urls.put("URL_APP_RATING_USER_RESPONSE_UPDATE", "http://m.shop.example/api/v2/apprating/update");
		urls.put("URL_APP_RATING_USER_RESPONSE_CREATE", "http://m.shop.example/api/v2/apprating/create");
		urls.put("URL_APP_RATING_USER_RESPONSE_QUERY", "http://m.shop.example/api/v2/apprating/request-result");
	}

	/**
	 * With no override, an unknown name returns null. With an override such as devhost:8080, both
	 * host names are replaced as plain text, so only the host changes and the path, for example
	 * /api/push/key.do, is kept.
	 */
	public final String getURL(String name) {
		String url = urls.get(name);
		if ((sCustomeServerIPAddress != null) && (sCustomeServerIPAddress.trim().length() > 0)) {
			url = url.replace("noti.shop.example", sCustomeServerIPAddress);
			url = url.replace("m.shop.example", sCustomeServerIPAddress);
		}
		return url;
	}

}
