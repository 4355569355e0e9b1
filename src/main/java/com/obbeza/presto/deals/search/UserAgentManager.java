/*
 * Builds the app's User-Agent string once and reuses it for WebViews and URL connections. The
 * string is a default agent followed by the app name and a bracketed group of app id, package
 * version name, store name and screen density. Every public path goes through the private
 * five-argument getUserAgentForApp, which stores its result in mUserAgent; once that is set, later
 * calls return it unchanged, whatever context or default agent is passed. getUserAgent() with no
 * argument returns null until another method has built the string.
 */
package com.obbeza.presto.deals.search;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.net.URLConnection;

public class UserAgentManager {
    @SuppressWarnings("unused")
    public static final String TAG = UserAgentManager.class.getSimpleName();
    public static final String APP_NAME = "CP_11STMY";
    public static final String APP_ID = "01";

    public static final String STORE_NAME_PLAYSTORE = "playstore";
    public static final String STORE_NAME_TSTORE = "tstore";
    /**
     * Mutable, but read only when the string is first built; changing it later does not alter a
     * cached agent.
     */
    public static String STORE_NAME = STORE_NAME_PLAYSTORE;

    private static UserAgentManager instance;
    private String mDefaultUserAgent = null;

    private String mUserAgent = null;

    private UserAgentManager() {
    }

    private String getDefaultUserAgent(Context context) throws IllegalAccessException{
        if(mDefaultUserAgent == null){
            mDefaultUserAgent = getDefaultUserAgentFromNewAPI(context);
        }
        return mDefaultUserAgent;
    }

    /**
     * WebSettings.getDefaultUserAgent exists from API 17; the annotation only tells lint this
     * method targets that level.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private String getDefaultUserAgentFromNewAPI(Context context){
        return WebSettings.getDefaultUserAgent(context);
    }

    public static UserAgentManager getInstance() {
        if (instance == null) {
            instance = new UserAgentManager();
        }
        return instance;
    }

    public void generateUserAgentForApp(Context pContext){
            Log.v(TAG, "Generate User-Agent with new API above Android verion 16.");
            // The default agent is refreshed here, but the private builder keeps an existing
            // mUserAgent, so a second call does not rebuild it.
            mDefaultUserAgent = getDefaultUserAgentFromNewAPI(pContext);
            mUserAgent = getUserAgentForApp(pContext, mDefaultUserAgent, APP_NAME, APP_ID, STORE_NAME);
    }

    public String getUserAgent(){
        return mUserAgent;
    }

    public  String getUserAgentForApp(Context pContext) {
        if (mUserAgent == null && mDefaultUserAgent == null) {
            mDefaultUserAgent = getDefaultUserAgentFromNewAPI(pContext);
        }
        return getUserAgentForApp(pContext, mDefaultUserAgent, APP_NAME, APP_ID, STORE_NAME);
    }

    public void setUserAgentForApp(WebView mWebView) {
        WebSettings mWebSetting = mWebView.getSettings();

        if(mUserAgent == null){
            // Uses this WebView's current agent string as the base instead of the system default.
            mDefaultUserAgent = mWebSetting.getUserAgentString();
            mUserAgent = getUserAgentForApp(mWebView.getContext(), mDefaultUserAgent, APP_NAME, APP_ID, STORE_NAME);
        }
        mWebSetting.setUserAgentString(mUserAgent);
    }

    private String getUserAgentForApp(Context pContext, String pDefaultUserAgent, String pAppName, String pAppId, String pAppStoreName) {
        if (this.mUserAgent == null) {
            // A base that already contains the app name and ends with ')' is taken as already
            // built and kept, so the suffix is not appended twice.
            if (pDefaultUserAgent.contains(pAppName) && pDefaultUserAgent.endsWith(")")) {
                this.mUserAgent = pDefaultUserAgent;
            } else {
                String version = "1.0.0";
                PackageInfo pInfo;
                if (pContext != null) {
                    try {
                        pInfo = pContext.getPackageManager().getPackageInfo(pContext.getPackageName(), 0);
                        // Stays 1.0.0 when the context is null or the package lookup fails.
                        version = pInfo.versionName;
                    } catch (PackageManager.NameNotFoundException e) {
                    }
                }

                // For a base agent B, versionName v and densityDpi 480 this gives "B CP_11STMY
                // (01; v; playstore; 480)"; a null context puts 0 for density.
                this.mUserAgent = String.format("%s %s (%s; %s; %s; %s)",
                        pDefaultUserAgent,
                        pAppName,
                        pAppId,
                        version,
                        pAppStoreName,
                        String.valueOf(pContext != null ? pContext.getResources().getDisplayMetrics().densityDpi : 0)
                );
            }
        }
        return this.mUserAgent;
    }

    public String getUserAgent(Context context) throws IllegalAccessException{
        if(mUserAgent == null){
            mDefaultUserAgent = getDefaultUserAgent(context);
            mUserAgent = getUserAgentForApp(context, mDefaultUserAgent, APP_NAME, APP_ID, STORE_NAME);
        }
        return mUserAgent;
    }

    public void setUserAgentForApp(Context pContext, URLConnection urlConnection) throws IllegalAccessException{
        if(mUserAgent == null){
            mDefaultUserAgent = getDefaultUserAgent(pContext);
            mUserAgent = getUserAgentForApp(pContext, mDefaultUserAgent, APP_NAME, APP_ID, STORE_NAME);
        }
        urlConnection.setRequestProperty("User-Agent", mUserAgent);
    }
}
