/*
 * Builds the settings screen, which pairs a WebView with native rows for login state,
 * push-notification toggles, app version and update, the open-source licence and a full reset.
 * onCreate wires every view and listener, but only when the preloaded data validates, and onResume
 * then fetches the login info and push settings from the network. The push settings returned by
 * the "select" request are kept in mRootData, changed in place by the checkbox handler, and sent
 * back with an "update" request when the user presses back. Login, logout and reset all leave this
 * screen, the last by clearing caches, preferences and cookies before the app restarts.
 */
package my.lorlelin.app.setting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import my.lorlelin.app.BuildConfig;
import my.lorlelin.app.Mobile11stApplication;
import my.lorlelin.app.R;
import my.lorlelin.app.api.PushModule;
import my.lorlelin.app.cache.HFileCacheUtilSingleton;
import my.lorlelin.app.data.PreloadData;
import my.lorlelin.app.ga.GaWrapper;
import my.lorlelin.app.intro.InitActivity;
import my.lorlelin.app.intro.MainActivity;
import my.lorlelin.app.preferences.Defines;
import my.lorlelin.app.search.SearchManager;
import my.lorlelin.app.util.CrashlyticsTraceHelper;
import my.lorlelin.app.util.HPreferences;
import my.lorlelin.app.util.LogHelper;
import my.lorlelin.app.util.VolleyNetUtilSingleton;

import org.json.JSONException;
import org.json.JSONObject;

import skt.tmall.mobile.browser.WebViewSettingManager;
import skt.tmall.mobile.hybrid.activity.HBBaseActivity;
import skt.tmall.mobile.manager.HBComponentManager;
import skt.tmall.mobile.manager.HBConfigManager;
import skt.tmall.mobile.network.UserAgentManager;
import skt.tmall.mobile.push.domain.DataType;
import skt.tmall.mobile.push.domain.LoginInfoData;
import skt.tmall.mobile.push.domain.PushGroupData;
import skt.tmall.mobile.push.domain.PushItemData;
import skt.tmall.mobile.push.domain.PushSettingRootData;
import skt.tmall.mobile.util.AlertUtil;
import skt.tmall.mobile.util.CUtil;

/**
 * Activity that runs the settings screen; most fields are filled only inside the validated branch
 * of onCreate, so the other methods assume that branch ran.
 */
public class SettingActivity extends HBBaseActivity
{
    static final String TAG = SettingActivity.class.getSimpleName();
    WebView mWebView;
    TextView mTvUserID;
    Button mBtnLogin;
    TextView mTvAutoLogin;
    private ViewGroup mProgressLayout;
    /**
     * Set only when the WebView follows a logout link, so the next login-info response closes this
     * screen and refreshes the main browser.
     */
    boolean logoutProcess = false;
    /**
     * Signals that deleteAllCache has finished, including the asynchronous cookie removal, so the
     * caller can restart the app only after every step is done.
     */
    interface DeleteCacheCallback {
        public void onDeleteCacheComplete();
    };
    /**
     * Latest parsed login-info response; it stays null until getLoginInfo succeeds, and isLogin
     * and the login button treat null as logged out.
     */
    LoginInfoData mLoginInfoData;
    /**
     * Single checkbox view shared by every boolean push item; updateUIPush rebinds its state, tag
     * and listener on each pass.
     */
    private View viewItemCheckbox;
    /**
     * Push settings from the last successful "select" request; the checkbox handler mutates its
     * items, and onBackPressed uploads it.
     */
    PushSettingRootData mRootData = null;
    TextView setting_info_group_row_bottom_phone_number;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // All setup below depends on the preloaded data, so if validation fails the activity stays
        // without a layout and its view fields stay null.
        boolean isDataLoadSuccess = PreloadData.validatePreloadData(SettingActivity.this);
        if(isDataLoadSuccess) {
            LogHelper.d(TAG, "onCreate()");
            setContentView(R.layout.activity_setting);

            // analytics
            GaWrapper.getInstance().addScreen("Settings");

            // Cleared so the login button acts as logged out until getLoginInfo's response
            // arrives.
            mLoginInfoData = null;

            // add webview & webviewclient
            mWebView = (WebView) findViewById(R.id.wv_setting);
            // JavaScript is enabled because onPageFinished calls a page function, and the settings
            // below also turn on DOM storage, a database and file access.
            WebSettings settings = mWebView.getSettings();
            UserAgentManager.getInstance().setUserAgentForApp(mWebView);
            settings.setJavaScriptEnabled(true);
            // Plugin state and render priority are only applied below API 18, the range where
            // these setters take effect.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
                settings.setPluginState(WebSettings.PluginState.ON);
                settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
            }
            settings.setLoadsImagesAutomatically(true);
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
            settings.setAllowFileAccess(true);
            settings.setDomStorageEnabled(true);
            settings.setDatabaseEnabled(true);
            // Below API 19 the WebView database needs an explicit path, here a "database" folder
            // beside the app's files directory.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                String databasePath = mWebView.getContext().getFilesDir().getParentFile().getPath() + "/database";
                settings.setDatabasePath(databasePath);
            }

            WebViewSettingManager.getInstance().removeZoomControls(mWebView);

            mWebView.setWebChromeClient(new WebChromeClient(){

            });
            // The client drives the progress overlay from page start and finish, and it turns
            // custom scheme links into native actions.
            mWebView.setWebViewClient(new WebViewClient(){
                @Override
                public void onPageFinished(WebView view, String url) {
                    LogHelper.d(TAG, "onPageFinished() - url: " + url);
                    changeRunningStatus(false);
                    // Hands the server level and app version name to the loaded page through its
                    // setServerInfo function, quoted as two string arguments.
                    view.loadUrl("javascript:setServerInfo('"+CUtil.getServerLevel(view.getContext())+"','"+BuildConfig.VERSION_NAME+"')");
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    LogHelper.d(TAG, "onPageStarted()");
                    changeRunningStatus(true);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    if(url != null) {
                        LogHelper.d(TAG, "shouldOverrideUrlLoading(), url: " + url);
                        // Each branch matches by substring anywhere in the URL, so these tokens
                        // are tested in this order and the first match wins; the three home tokens
                        // all open the home URL.
                        if(url.contains("open://home")) {
                            HBComponentManager.getInstance().loadHomeUrl(SettingActivity.this);
                            return true;
                        } else if(url.contains("open://application")) {
                            HBComponentManager.getInstance().loadHomeUrl(SettingActivity.this);
                            return true;
                        } else if(url.contains("action://home")) {
                            HBComponentManager.getInstance().loadHomeUrl(SettingActivity.this);
                            return true;
                        } else if(url.contains("action://dismiss")) {
                            LogHelper.d(TAG, "shouldOverrideUrlLoading(), action://dismiss");

                            // On extra-large screens the dismiss link is consumed without closing
                            // the activity; on other screens the caller gets RESULT_OK.
                            if(!isTablet(SettingActivity.this)) {
                                setResult(RESULT_OK);
                                finish();
                            }
                            return true;
                        } else if(url.contains("action://login")) {
                            processLogin();
                            return true;
                        } else if(url.contains("app.shop.example/logout")) {
                            logoutProcess = true;
                            processLogin();
                        }
                    }

                    // URLs that match no token get the default WebViewClient decision.
                    return super.shouldOverrideUrlLoading(view, url);
                }
            });

            mProgressLayout = (ViewGroup) SettingActivity.this.findViewById(R.id.setting_progress_layout);

            TextView title = (TextView)findViewById(R.id.title_text);
            title.setText(R.string.str_id_0208);
            findViewById(R.id.btn_go_back).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });

            mTvUserID = (TextView)findViewById(R.id.setting_info_group_row_login_id);
            mBtnLogin = (Button)findViewById(R.id.setting_info_group_row_login);
            mBtnLogin.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // A logged-in user must confirm before processLogin runs, while a logged-out
                    // user goes straight to the login page.
                    if(mLoginInfoData != null && mLoginInfoData.isLogin) {
                        AlertUtil alert = new AlertUtil(SettingActivity.this, R.string.str_id_0047);
                        alert.setPositiveButton(R.string.str_id_0399, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                LogHelper.d(TAG, "called Logout");
                                processLogin();
                            }
                        });
                        alert.setNegativeButton();
                        alert.show(SettingActivity.this);
                    } else {
                        processLogin();
                    }
                }
            });

            mTvAutoLogin = (TextView)findViewById(R.id.setting_info_group_row_auto_login);

            viewItemCheckbox = findViewById(R.id.viewItemCheckbox);

            // The push, location and message rows all only reload the push settings from the
            // server.
            findViewById(R.id.setting_info_group_cell_push).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    getPushSettingInfo();
                }
            });

            findViewById(R.id.setting_info_group_cell_location).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    getPushSettingInfo();
                }
            });

            setting_info_group_row_bottom_phone_number = (TextView)findViewById(R.id.setting_info_group_row_bottom_phone_number);
            try {
                // The call-centre number is shown only when the preload data carries an "addInfo"
                // object; a missing "callCenterTel" key throws JSONException and leaves the label
                // unchanged.
                if(PreloadData.getInstance().data != null && PreloadData.getInstance().data.optJSONObject("addInfo") != null)
                    setting_info_group_row_bottom_phone_number.setText(PreloadData.getInstance().data
                            .optJSONObject("addInfo").getString("callCenterTel"));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            findViewById(R.id.setting_info_group_cell_message).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    getPushSettingInfo();
                }
            });

            final TextView tvCurrentVersion = (TextView)findViewById(R.id.setting_info_group_row_current_version);
            final Button btnUpdateVersion = (Button)findViewById(R.id.setting_info_group_row_update_version);
            btnUpdateVersion.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The update link comes from the preload "updateInfo" block, and an empty
                    // value falls back to the market details page for this package.
                    String sUrl = CUtil.convertToString(PreloadData.getInstance().data
                            .optJSONObject("updateInfo").optString("androidUpdateUrl"), "");
                    if(sUrl.equals(""))
                        sUrl = "market://details?id=" + mWebView.getContext().getPackageName();

                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(sUrl));
                    startActivity(intent);
                }
            });

            // The update button is shown only when the preloaded minor version, read as a number,
            // is higher than the installed version code.
            int currentVersionCode = HBConfigManager.getInstance().getVersionCode(SettingActivity.this);
            int lastVersionCode = 0;
            try {
                tvCurrentVersion.setText(String.format(getString(R.string.str_id_0218), HBConfigManager.getInstance().getVersionName(SettingActivity.this)));
                String iPhoneAppNameOld = CUtil.convertToString(PreloadData.getInstance().data
                        .optJSONObject("updateInfo").optString("minorVersion"), "");
                // Dots are removed before parsing, so "1.2.3" becomes 123; with an installed
                // version code of 120 the check below shows the update button.
                String iPhoneAppName = iPhoneAppNameOld.replaceAll("[.]", "");
                LogHelper.d(TAG, "preload : " + iPhoneAppName);
                // If parsing or the lookup throws, the catch blocks log it and lastVersionCode
                // stays 0, which keeps the update button hidden for any positive version code.
                lastVersionCode = Integer.parseInt(iPhoneAppName);
            } catch (RuntimeException e) {
                LogHelper.e(TAG, "Fail to set update infomation." + e.toString(), e);
            } catch (Exception e) {
                LogHelper.e(TAG, "Fail to set update infomation." + e.toString(), e);
            }

            LogHelper.d(TAG, "lastVersionCode : " + lastVersionCode + ", currentVersionCode : " + currentVersionCode);
            // The current-version label is visible in both branches; only the update button's
            // visibility depends on the comparison.
            if (lastVersionCode > currentVersionCode) {
                tvCurrentVersion.setVisibility(View.VISIBLE);
                btnUpdateVersion.setVisibility(View.VISIBLE);
            } else {
                tvCurrentVersion.setVisibility(View.VISIBLE);
                btnUpdateVersion.setVisibility(View.GONE);
            }

            // open source license
            TextView open_source_license = (TextView)findViewById(R.id.open_source_license);
            String openSourceLicenseString = getString(R.string.open_source_license);
            // Html.fromHtml(String, int) exists from API 24 only. The legacy mode matches the
            // one-argument form used below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                open_source_license.setText(Html.fromHtml(openSourceLicenseString, Html.FROM_HTML_MODE_LEGACY));
            } else {
                open_source_license.setText(Html.fromHtml(openSourceLicenseString));
            }

            findViewById(R.id.setting_info_group_cell_reset).setVisibility(View.VISIBLE);

            // Reset asks for confirmation, then clears every stored state through deleteAllCache
            // and restarts the app only from its completion callback.
            findViewById(R.id.setting_info_group_cell_reset).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogHelper.d(TAG, "setting reset button is clicked");

                    AlertUtil alert = new AlertUtil(SettingActivity.this, R.string.str_id_0245);
                    alert.setPositiveButton(R.string.str_id_0400, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            LogHelper.d(TAG, "reset confirmation button is clicked");
                            deleteAllCache(new DeleteCacheCallback() {
                                @Override
                                public void onDeleteCacheComplete() {
                                    InitActivity.restartApplication(SettingActivity.this);
                                }
                            });
                        }
                    });
                    alert.setNegativeButton();
                    alert.show(SettingActivity.this);
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // CookieSyncManager is only used below API 21
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // Cookie sync is started in a try block so that a failure is logged and onResume still
            // goes on to load the login and push data.
            try {
                CookieSyncManager.getInstance().startSync();
            } catch (Exception e) {
                CrashlyticsTraceHelper.e(TAG, " (SettingActivity:onResume) Exception for CookieSyncManager operation : %s", e.getMessage());
                CrashlyticsTraceHelper.i(TAG, "Continue proceed to further track any crash happen or not");
            }
        }

        // Both requests run on every resume, so returning from the login page refreshes the login
        // row and the push toggles.
        getLoginInfo();

        getPushSettingInfo();
    }

    /**
     * Requests the stored push settings with the "select" action and, on a parsable response,
     * rebinds the checkbox through updateUIPush.
     */
    public final void getPushSettingInfo() {
        LogHelper.d(TAG, "getPushSettingInfo()");

        // The overlay is shown before the request and hidden in the callback whether the request
        // succeeded or not.
        changeRunningStatus(true);

        PushModule.PushSetApi.request(this, null, "select", null, false, new VolleyNetUtilSingleton.StringRequestCallback() {
            @Override
            public void onReceived(String url, boolean success, String response, String error) {
                LogHelper.d(TAG, "getPushSettingInfo.onReceived(url: " + url + ", success: " + success + ", String response, String error)");

                if (success) {
                    LogHelper.d(TAG, "success response: " + response);
                    PushSettingRootData rootData = null;
                    try {
                        rootData = new PushSettingRootData(new JSONObject(response));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // A response that fails to parse leaves rootData null, so the UI and mRootData
                    // keep their previous values.
                    if (rootData != null) {
                        // update ui
                        updateUIPush(rootData);
                    }
                } else {
                    LogHelper.e(TAG, "error: " + error);
                }
                changeRunningStatus(false);
            }
        });
    }

    /**
     * Returns true only for an extra-large screen layout; for example, a large-layout device fails
     * the mask comparison and yields false.
     */
    public static boolean isTablet(Context context) {
        Configuration config = context.getResources().getConfiguration();
        boolean result = false;
        // API levels 8 and below always report false, because the size is only compared above that
        // level.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
            result = ((config.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE);
        }
        return result;
    }

    @Override
    protected void onPause() {
        super.onPause();

        if(isFinishing()) {
            LogHelper.d(TAG, "onPause(), someone call finish()");
        } else {
            LogHelper.d(TAG, "onPause(), NOT finishing, just go to background");
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        LogHelper.d(TAG, "onStop()");
    }

    /**
     * A child activity that returns RESULT_OK also closes this screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(resultCode == RESULT_OK) {
            LogHelper.d(TAG, "onActivityResult finish");
            finish();
        }
    }

    /**
     * Logged in means a login-info response has arrived and its isLogin flag is set; before that
     * the answer is false.
     */
    public final boolean isLogin() {
        if(mLoginInfoData != null && mLoginInfoData.isLogin) {
            return true;
        }

        return false;
    }

    /**
     * Recursively deletes files below the given directory, keeping the
     * "databases" and "app_webview" folders.
     */
    final void clearApplicationCache(File dirLocation) {
        // A null directory falls back to the application context's cache directory.
        if (dirLocation == null) {
            Context context = Mobile11stApplication.getMyAppContext();
            dirLocation = context.getCacheDir();
        }

        if (dirLocation != null) {
            // Only files are deleted, and directories stay in place; a null listing throws inside
            // the try, where it is caught and logged, and that directory's pass stops.
            File[] children = dirLocation.listFiles();
            try {
                // Folders named "databases" or "app_webview" are skipped at every depth, so their
                // contents survive the reset.
                ArrayList<String> exceptFolderList = new ArrayList<String>();
                exceptFolderList.add("databases");
                exceptFolderList.add("app_webview");

                for (int i = 0; i < children.length; i++) {
                    if (children[i].isDirectory()) {
                        if (!exceptFolderList.contains(children[i].getName())) {
                            // Recursion goes one directory level per call, so the depth of the
                            // tree sets the depth of the stack.
                            clearApplicationCache(children[i]);
                        }
                    } else {
                        LogHelper.d(TAG, "delete file: " + children[i].getAbsolutePath());
                        children[i].delete();
                    }
                }
            } catch (Exception e) {
                LogHelper.e(TAG, "Fail to clearApplicationCache()" + e.getMessage(), e);
            }
        }
    }

    /**
     * Sends the current push settings with the "update" action and closes the screen at once,
     * without waiting for the reply.
     */
    @Override
    public void onBackPressed(){
        LogHelper.d(TAG, "onBackPressed()");

        // mRootData may still be null here if no "select" response has been parsed yet.
        PushModule.PushSetApi.request(this, null, "update", mRootData, true, new VolleyNetUtilSingleton.StringRequestCallback() {
            @Override
            public void onReceived(String url, boolean success, String response, String error) {
                LogHelper.d(TAG, "onReceived(url: " + url + ", success: " + success  + ", response, error");
                if(success) {
                    LogHelper.d(TAG, "response: " + response);
                    try {
                        JSONObject jsonData = new JSONObject(response);
                        String rt = jsonData.optString("rt");
                        // The reply is parsed only to read its "rt" field, and a value of "0"
                        // calls finish.
                        if(rt.equals("0")){
                            finish();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    LogHelper.e(TAG, "error: " + error);
                }
            }
        });
        finish();
    }

    /**
     * Shows or hides the progress overlay; it relies on mProgressLayout, which is set only in the
     * validated branch of onCreate.
     */
    public final void changeRunningStatus(boolean isOnProgress) {
        if( isOnProgress ) {
            mProgressLayout.setVisibility(View.VISIBLE);
        } else {
            mProgressLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the login URL from the preload data, filling in the return address, then closes this
     * screen; when no URL is configured it only shows a toast.
     */
    public final void processLogin() {
        String loginUrl = PreloadData.getInstance().getUrl("loginUrl");
        LogHelper.d(TAG, "loginUrl : " + loginUrl);
        if(loginUrl != null) {
            // The "{{returnURL}}" placeholder is replaced by the UTF-8 URL-encoded home URL, so a
            // slash in "a/b" is written as "a%2Fb" in the result.
            if(loginUrl.contains("{{returnURL}}")) {
                try {
                    String sEncoded = URLEncoder.encode(PreloadData.getInstance().getHomeUrl(), "UTF-8");
                    loginUrl = loginUrl.replaceAll("\\{\\{returnURL\\}\\}", sEncoded);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            // The URL is loaded through the component manager before this activity finishes.
            HBComponentManager.getInstance().loadUrl(SettingActivity.this, loginUrl);

			// finish this
			new Handler().postDelayed(new Runnable() {
				// The close runs 100 ms later through a Handler created on the calling thread's
				// looper, not right away.
				@Override
				public void run() {
					SettingActivity.this.finish();
				}
			}, 100);
        } else {
            Toast.makeText(SettingActivity.this, R.string.str_id_0429, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Clears the file cache, preferences, recent searches, files in the app data directory,
     * singleton state and cookies, and only then calls the callback.
     */
    final void deleteAllCache(final DeleteCacheCallback callback) {
        LogHelper.d(TAG, "deleteAllCache()");

        HFileCacheUtilSingleton.getInstance().deleteAllCacheFile();

        // delete preferences
        HPreferences.clear();
        SearchManager.getInstance().removeAllRecentSearch(SettingActivity.this, false);

        // delete cache
        File cache = SettingActivity.this.getCacheDir();
        // Clearing starts at the parent of the cache directory, the app's data directory, so files
        // outside the cache are removed too, apart from the excluded folders; a null cache
        // directory passes null, and that falls back to the cache directory.
        File appDir = null;
        if (cache != null) {
            appDir = new File(cache.getParent());
        } else {
            appDir = cache;
        }
        clearApplicationCache(appDir);

        // reset singleton instances
        MainActivity.clearSingletonClasses();

        // From API 21 cookie removal is asynchronous and completion comes from its callback; older
        // versions remove cookies synchronously and wait a fixed 500 ms before calling back.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().removeAllCookies(new ValueCallback<Boolean>() {
                @Override
                public void onReceiveValue(Boolean value) {
                    callback.onDeleteCacheComplete();
                }
            });
        } else {
            CookieManager.getInstance().removeAllCookie();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    callback.onDeleteCacheComplete();
                }
            }, 500);
        }
    }

    /**
     * Fetches login info, rebuilds the login row and auto-login label from it, and finishes this
     * screen if a logout link started the request.
     */
    final void getLoginInfo() {
        LogHelper.d(TAG, "getLoginInfo()");
        // The button is hidden while the request is pending and shown again in the callback on
        // success or failure, so it cannot be pressed with stale login data.
        mBtnLogin.setVisibility(View.INVISIBLE);
        String requestURL = Defines.getURL("loginInfo");
        VolleyNetUtilSingleton.getString(requestURL,
                new VolleyNetUtilSingleton.StringRequestCallback() {
                    @Override
                    public void onReceived(String url, boolean success, String response, String error) {
                        LogHelper.d(TAG, "getLoginInfo.onReceived(url: " + url + ", success: " + success + ", String response, String error)");
                        if (success) {
                            LogHelper.d(TAG, "success response: " + response);
                            JSONObject jo = null;
                            try {
                                jo = new JSONObject(response);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            // A response that fails to parse leaves jo null, and that null is
                            // still passed to LoginInfoData.
                            mLoginInfoData = new LoginInfoData(jo);
                            if(mLoginInfoData.isLogin) {
                                String userNickname = CUtil.convertToString(mLoginInfoData.userId, "");
                                mTvUserID.setText(userNickname);

                                CrashlyticsTraceHelper.setKey("Member_Id", userNickname);
                                // set UI status - login/logout status
                                mBtnLogin.setText(R.string.str_id_0089);
                                mBtnLogin.setTextColor(ContextCompat.getColor(SettingActivity.this, R.color.tmall_orange));
                                mBtnLogin.setBackgroundResource(R.drawable.shape_btn_login_on);

                                if(mLoginInfoData.isAutoLogin) {
                                    mTvAutoLogin.setText(R.string.str_id_0091);
                                    mTvAutoLogin.setTextColor(0xFFE51837);
                                } else {
                                    mTvAutoLogin.setText(R.string.str_id_0090);
                                    mTvAutoLogin.setTextColor(0xFF333333);
                                }
                            } else {
                                mTvUserID.setText("");
                                mBtnLogin.setText(R.string.str_id_0082);
                                mBtnLogin.setTextColor(ContextCompat.getColor(SettingActivity.this, R.color.gray6));
                                mBtnLogin.setBackgroundResource(R.drawable.shape_btn_login_off);

                                mTvAutoLogin.setText(R.string.str_id_0090);
                                mTvAutoLogin.setTextColor(0xFF333333);
                            }

                            // After a logout link the screen closes and, when a main activity
                            // instance exists, its browser is refreshed so it shows the new login
                            // state.
                            if(logoutProcess) {
                                finish();
                                if(MainActivity.instance != null) {
                                    MainActivity.instance.refreshCurrentBrowser();
                                }
                            }
                        } else {
                            LogHelper.e(TAG, "error: " + error);
                        }

                        mBtnLogin.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Every finish call also removes the analytics screen that onCreate added, whatever path
     * closes the activity.
     */
    @Override
    public void finish(){
        super.finish();
        // analytics
        GaWrapper.getInstance().removeScreen();
    }
    /**
     * Binds each boolean push item to the shared checkbox, setting its state, tag and click
     * handler; with several boolean items, the last one processed is the one left bound.
     */
    public final void updateUIPush(PushSettingRootData rootData) {
        if(rootData != null) {
            // Storing the data here is what lets the click handler and onBackPressed work on the
            // same object.
            mRootData = rootData;
            List<PushGroupData> list = rootData.groups;

            if(list != null) {
                for(PushGroupData data : list) {
                    if(data != null) {
                        List<PushItemData> itemDatas = data.items;

                        if(itemDatas != null) {
                            for(PushItemData dd : itemDatas) {
                                if(dd != null) {
                                    // Only items whose data type is bool are bound, and the rest
                                    // are ignored.
                                    if(DataType.bool.equals(dd.dataType)) {
                                        final boolean bValue = (Boolean) dd.value;
                                        LogHelper.d(TAG, "setItemView(PushItemData), bValue: " + bValue);
                                        viewItemCheckbox.setSelected(bValue);

                                        viewItemCheckbox.setTag(dd);
                                        viewItemCheckbox.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(final View v) {
                                                PushItemData data = null;
                                                Object obj = v.getTag();
                                                // The clicked item is read back from the view tag,
                                                // so the handler acts on whichever item was bound
                                                // last.
                                                if(obj != null && obj instanceof PushItemData) {
                                                    data = (PushItemData)obj;
                                                }

                                                if(data != null) {
                                                    // Items that need login can only be toggled by a
                                                    // user who is logged in with auto-login on; anyone
                                                    // else is sent to the login page.
                                                    if(Boolean.valueOf(data.needLogin)) {
                                                        boolean bLogin = false;
                                                        if (isLogin()) {
                                                            bLogin = (mLoginInfoData != null && mLoginInfoData.isAutoLogin);
                                                        }

                                                        if (bLogin) {
                                                            // Turning a selected item off needs confirmation
                                                            // first, while turning it on flips the view and the
                                                            // item value at once.
                                                            if (v.isSelected()) {
                                                                final View targetView = v;
                                                                final PushItemData targetItemData = data;

                                                                AlertUtil alert = new AlertUtil(SettingActivity.this, R.string.str_id_0139);
                                                                alert.setPositiveButton(R.string.str_id_0400, new DialogInterface.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(DialogInterface dialog, int which) {
                                                                        dialog.dismiss();
                                                                        // The confirmed toggle changes both the view and the
                                                                        // item value, then rebinds so the checkbox matches
                                                                        // mRootData.
                                                                        targetView.setSelected(!targetView.isSelected());
                                                                        targetItemData.value = targetView.isSelected();
                                                                        // update ui
                                                                        updateUIPush(mRootData);
                                                                    }
                                                                });
                                                                alert.setNegativeButton(R.string.str_id_0375, new DialogInterface.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(DialogInterface dialog, int which) {
                                                                        dialog.dismiss();
                                                                    }
                                                                });
                                                                alert.show(SettingActivity.this);
                                                            } else {
                                                                v.setSelected(!v.isSelected());
                                                                data.value = v.isSelected();
                                                            }
                                                        } else {
                                                            processLogin();
                                                        }
                                                    } else {
                                                        // For items without a login requirement the value is
                                                        // flipped from the current view state, and the
                                                        // rebind then sets the checkbox from that value.
                                                        data.value = !v.isSelected();
                                                        // update ui
                                                        updateUIPush(mRootData);
                                                    }
                                                }
                                            }
                                        });
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
