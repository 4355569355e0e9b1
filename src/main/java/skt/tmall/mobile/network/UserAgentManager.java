/*
 * Holds one shared, lazily created instance that caches the WebView's default user agent and an
 * app user agent derived from it. The app agent is built once, by setUserAgentForApp from a
 * WebView or by callers such as MultipartUtil through getUserAgentForApp, and later calls return
 * the cached string.
 */
package skt.tmall.mobile.network;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;
import android.webkit.WebSettings;
import android.webkit.WebView;

import skt.tmall.mobile.util.Trace;

public class UserAgentManager {
	public static final String TAG = UserAgentManager.class.getSimpleName();
	public static String STORE_NAME = "playstore";
	private static UserAgentManager instance = null;
	
	/**
	 * Public cache fields; callers test mUserAgent for null to decide whether the agent still has
	 * to be built.
	 */
	public String mDefaultUserAgent = null;
	public String mUserAgent = null;
	
	private UserAgentManager() {
	};

	/**
	 * UserAgentManager 가져오기
	 * 
	 * @return UserAgentManager singleton object
	 */
	public static UserAgentManager getInstance() {
		if (instance == null) {
			instance = new UserAgentManager();
		}
		return instance;
	}
	
	/**
	 * The first call reads the WebView's own agent as the default; every call then applies the
	 * cached app agent to that WebView.
	 */
	public final void setUserAgentForApp(WebView webView)
    {
        WebSettings webSettings = webView.getSettings();
        
        if (mUserAgent == null) {
            mDefaultUserAgent = webSettings.getUserAgentString();
            mUserAgent = this.getUserAgentForApp(webView.getContext(), mDefaultUserAgent, "CP_11STMY", "01", STORE_NAME);
        }
        
        webSettings.setUserAgentString(mUserAgent);
    }
	
	/**
	 * Does nothing once mUserAgent is set, whatever the arguments. A default that already contains
	 * appName and ends with ")" is kept, so it is not suffixed twice; otherwise "Mozilla/5.0 ...
	 * Safari/537.36" with appName "App", id "01", version "2.3.1", "playstore" and 480 dpi becomes
	 * "Mozilla/5.0 ... Safari/537.36 App (01; 2.3.1; playstore; 480)".
	 */
	public final String getUserAgentForApp(Context context, String defautUserAgent, String appName, String appId, String storeName) {
		if (mUserAgent == null) {
			// 기존에 appName이 있으면 패스
			if (defautUserAgent.contains(appName) && defautUserAgent.endsWith(")")) {
				mUserAgent = defautUserAgent;
			} else {
				// Without a context, or if the package is not found, the version stays "1.0.0";
				// without a context, dpi stays 0.
				String vername = "1.0.0";
				if (context != null) {
					try {
						vername = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
					} catch (PackageManager.NameNotFoundException e) {
						Trace.e(TAG, "Fail to getVersionName.", e);
					}
				}
				int dpi = 0;
				if(context != null) {
					DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
					dpi = displayMetrics.densityDpi;
				}
				mUserAgent = String.format("%s %s (%s; %s; %s; %s)", defautUserAgent, appName, appId, vername, storeName, String.valueOf(dpi));
			}
		}
		return mUserAgent;
	}
	
	@TargetApi(17)
	public static String getDefaultUserAgentFromNewAPI(Context context) {
		return WebSettings.getDefaultUserAgent(context);
	}
}
