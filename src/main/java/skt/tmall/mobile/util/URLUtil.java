/*
 * Adds and strips a fixed set of eight app and device query parameters on URLs, and reduces a URL
 * to host and path. addHybridParameters collects the values and passes them to addParameters,
 * which puts them before any fragment and skips keys already in the query. removeHybridParameters
 * drops those same eight keys by name and keeps every other parameter and the fragment. getPath
 * keeps only the planDisplayNumber parameter.
 */
package skt.tmall.mobile.util;

import android.content.Context;
import android.net.Uri;
import android.net.UrlQuerySanitizer;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import my.lorlelin.app.util.CrashlyticsTraceHelper;
import my.lorlelin.app.util.HScreenUtil;

import skt.tmall.mobile.hybrid.util.HBLayoutUtil;
import skt.tmall.mobile.manager.HBConfigManager;
import skt.tmall.mobile.push.PushCommonUtil;

public class URLUtil {

	private static final String TAG = URLUtil.class.getSimpleName();
	
	/**
	 * @param URL		: Original based URL
	 * @param parmaters : Key, Value query parameters to append. Keys already in the URL's query are skipped.
	 * @return dstURL	: URL with the parameters added before the fragment (#...), if any.
	 */
	private static String addParameters(String URL, Map<String, String> parmaters) {
		
		// URL 에 Parsing된 QueryParameter리스트.
		Set<String> queryParameterNames = null;
		try {
			// If parsing fails, the names stay null and every key is appended.
			queryParameterNames = Uri.parse(URL).getQueryParameterNames();
		} catch (Exception e) {
			CrashlyticsTraceHelper.e(TAG, "Exception for parse url:%s",URL);
			CrashlyticsTraceHelper.logException(e);
		}
		
		String dstURL;
		String paramPath = "";
		int idx_of_H = URL.indexOf('#');
		// Only a '?' before the '#' counts, so a '?' inside the fragment does not start a query.
		int idx_of_Q = (idx_of_H == -1 ? URL : URL.substring(0, idx_of_H)).indexOf('?');
		char s = idx_of_Q == -1 ? '?' : '&';
		
		String[] keyArr = parmaters.keySet().toArray(new String[parmaters.size()]);
		for(int i=0; i<keyArr.length; i++) {
			
			final String key = keyArr[i];
			if(queryParameterNames==null || !queryParameterNames.contains(key)) {
				final String value = parmaters.get(key);
				// The first map key is skipped only when the query already holds it; that means
				// the URL has a '?' and s is already '&'. Keys and values are joined as given,
				// without encoding.
				if(i == 0) {
					paramPath += (s + key + "=" + value);
				} else {
					paramPath += ("&" + key + "=" + value);
				}			
			}			
		}
		
		if(idx_of_H == -1) {
			dstURL = URL + paramPath;
		} else {
			dstURL = URL.substring(0, idx_of_H) + paramPath + URL.substring(idx_of_H);
		}
		
		return dstURL;
	}
	
	public static String addHybridParameters(Context pContext,  String URL) {
		HBConfigManager HBCM = HBConfigManager.getInstance();
		
		int appVCA = HBCM.getVersionCode(pContext);
		String deviceId = PushCommonUtil.getDeviceId(pContext);
		
		// LinkedHashMap keeps insertion order, so the parameters are appended in the order written
		// here.
		Map<String, String> pMap = new LinkedHashMap<String, String>();					
		pMap.put("appId",		"01");
		pMap.put("appType", 	"appmw");
		pMap.put("appVCA", 		String.valueOf(appVCA));
		pMap.put("deviceId", 	deviceId);
		pMap.put("tStoreYN", 	"N");
		pMap.put("deviceType",  HBLayoutUtil.isTablet(pContext) ? "androidTablet" : "android");
		pMap.put("appWidth", 	String.valueOf(HScreenUtil.getScreenWidth(pContext)));
		pMap.put("apiVersion",	"1.4");
		String dst = addParameters(URL, pMap);		
				
		return dst;
	}

	public static String removeHybridParameters(String URL) {
		int idx_of_H = URL.indexOf('#');
		int idx_of_Q = (idx_of_H == -1 ? URL : URL.substring(0, idx_of_H)).indexOf('?');
		if (idx_of_Q == -1) {
			return URL;
		}
		String substring = "";
		String removedQueryParameters = "";
		String query;
		// The fragment, including '#', is set aside and added back after the kept parameters.
		if (idx_of_H != -1) {
			substring = URL.substring(idx_of_H);
			query = URL.substring(idx_of_Q + 1, idx_of_H);
		} else {
			query = URL.substring(idx_of_Q + 1);
		}

		String[] paramKeyVals = query.split("&");
		int keepCount = 0;
		for(int i = 0; i < paramKeyVals.length; i++) {
			final String keyVal = paramKeyVals[i];
			// The limit of 2 splits only at the first '=', and an entry with no '=' is treated as
			// a key by itself.
			final String key = keyVal.split("=", 2)[0];
			if (key.equals("appId")
					|| key.equals("appType")
					|| key.equals("appVCA")
					|| key.equals("deviceId")
					|| key.equals("tStoreYN")
					|| key.equals("deviceType")
					|| key.equals("appWidth")
					|| key.equals("apiVersion")) {
				continue;
			}

			if (keepCount > 0) {
				removedQueryParameters = removedQueryParameters + "&";
			}
			removedQueryParameters = removedQueryParameters + keyVal;
			keepCount++;
		}

		return removedQueryParameters.length() > 0 || substring.length() > 0 ? URL.substring(0, idx_of_Q) + "?" + removedQueryParameters + substring
				: URL.substring(0, idx_of_Q);
	}
	
	public static String getPath(String urlString){
		try {
			// Constructing the URL rejects malformed input; that failure, like any other, returns
			// an empty string.
			URL url = new URL(urlString);
			UrlQuerySanitizer sanitizer = new UrlQuerySanitizer(urlString);
			String val = sanitizer.getValue("planDisplayNumber");
			if (val != null) {
				return "" + String.format("%s%s?planDisplayNumber=%s", url.getHost(), url.getPath(), val);
			} else {
				return "" + String.format("%s%s", url.getHost(), url.getPath());
			}
		} catch (MalformedURLException e) {
			return "";
		} catch (Exception e) {
			return "";
		}
	}
}
