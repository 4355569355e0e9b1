package skt.tmall.mobile.manager;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebBackForwardList;
import android.webkit.WebView;
import android.widget.Toast;

import java.io.UnsupportedEncodingException;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import my.lorlelin.app.R;
import my.lorlelin.app.ads.AdsSearchManager;
import my.lorlelin.app.data.PreloadData;
import my.lorlelin.app.ga.GaWrapper;
import my.lorlelin.app.intro.MainActivity;
import my.lorlelin.app.member.MemberInfo;
import my.lorlelin.app.photoreview.PhotoReviewActivity;
import my.lorlelin.app.photoreview.PhotoReviewJson;
import my.lorlelin.app.product.OptionManager;
import my.lorlelin.app.search.RecentSearchVO;
import my.lorlelin.app.search.SearchManager;
import my.lorlelin.app.search.SearchType;
import my.lorlelin.app.setting.SettingActivity;
import my.lorlelin.app.util.AppsFlyerHelper;
import my.lorlelin.app.util.ApsalarHelper;
import my.lorlelin.app.util.CrashlyticsTraceHelper;
import my.lorlelin.app.util.LogHelper;
import my.lorlelin.app.util.SocialShareHelper;

import org.json.JSONObject;

import skt.tmall.mobile.hybrid.components.impl.HBBrowser;
import skt.tmall.mobile.hybrid.components.impl.HBPopover;
import skt.tmall.mobile.photoreview.PhotoReviewDataManager;
import skt.tmall.mobile.popupbrowser.SPopupBrowser;
import skt.tmall.mobile.popupbrowser.SPopupBrowserManager;
import skt.tmall.mobile.util.Trace;
import skt.tmall.mobile.util.URLUtil;

public final class HBSchemeManager {
	
	/**
	 * Compiled once in the constructor and reused for every call to openHybridScheme.
	 */
	public Pattern pattern = null;
	
	private static HBSchemeManager instance = null;
	
	private HBSchemeManager() {
		pattern = Pattern.compile("([a-zA-Z]+)://([^/]+)/(.+)$"); // ex> app://popup/
	}

	/**
	 * Created on the first call; every later call returns that same instance.
	 */
	public static HBSchemeManager getInstance() {
		if (instance == null) {
			instance = new HBSchemeManager();
		}
		return instance;
	}
	
	

	HBPopover popover = null;
	
	/**
	 * Handle scheme
	 * @return true if the scheme was handled
	 */
	public final boolean openHybridScheme(View sender, String scheme, Activity activity) {
		// Stays false for a null or empty scheme, a null activity, a non-matching string or a
		// protocol other than "app". It becomes true as soon as the protocol is "app".
		boolean handled = false;
		try {
			// Checked before matching because pattern.matcher would throw on a null scheme.
			if (scheme == null || scheme.length() == 0) {
				Trace.e("HBSchemeManager", "Invalid scheme: " + scheme);
				return handled;
			}

			if (activity == null) {
				Trace.e("HBSchemeManager", "Invalid activity: (null) ");
				return handled;
			}
			
			Matcher matcher = pattern.matcher(scheme);
			if (matcher.find()) {

				String protocol 	=matcher.group(1); // protocol name 
				String hostname 	= matcher.group(2); // host name 
				String path 	= matcher.group(3); // action path 

				// Only the "app" protocol is acted on; any other protocol falls through and
				// returns false.
				if( "app".equals(protocol) && hostname != null ) {
					
					// Set before the branch runs, so an unknown path under a known host still
					// returns true. So does an exception thrown inside a branch, because the outer
					// catch returns handled as it stands.
					handled = true;
					if ( hostname.startsWith("recent") ) {
						if ( path.startsWith("add")) {
							// The whole path is decoded first, and then every "add/" is removed,
							// including any inside the keyword itself. "add/%EA%B0%80" yields the
							// keyword "가".
							String tmp = URLDecoder.decode(path, "utf-8");
							String searchword = tmp.replaceAll("add/", "");
							tmp = null;
							RecentSearchVO recentSearch = new RecentSearchVO();
							recentSearch.searchType = SearchType.TEXT;
							recentSearch.searchDate = new Date();
							recentSearch.keyword = searchword;
							SearchManager.getInstance().addRecentSearch(activity.getApplicationContext(), recentSearch);
						}
					}
					else if( hostname.startsWith("gopage") ) {
						HBComponentManager.getInstance().goPage(path);
					}
					else if ( hostname.startsWith("move")) {
						if (path.equals("home")) {
							HBComponentManager .getInstance().goHome();
						} else if ( path.equals("homeOnly")) {
							HBComponentManager.getInstance().goHomeWithOutReload();
						}
					}
					else if ( hostname.startsWith("popover")) { // hostname 값으로 어떤 수행 할것인지 구분.
						// Works as a toggle: while a popover is open, the call only closes it and
						// ignores the path.
						if (SPopoverManager.getInstance().isOpen()) {
							// 열려 있는 팝오버를 닫음.
							SPopoverManager.getInstance().clearPopover();
						} 
						else if (path != null) { // 경로가 없으면 NPE 발생
							try {
								JSONObject popoverJson = null;
								// A path that starts with "{" is read as inline JSON; any other
								// path is treated as a name and looked up through
								// getStaticJsonData. The path is not URL-decoded here.
								if (path.startsWith("{")) {
									popoverJson = new JSONObject(path);
								} 
								else { 
									popoverJson = SPopoverManager.getInstance().getStaticJsonData( activity, path);
								}
								if (popoverJson != null) {
									SPopoverManager.getInstance().open(activity, sender, popoverJson);
								}
							} 
							catch (Exception e) {
								Trace.e("HBSchemeManager", "Fail to popover. " + e.getMessage(), e);
							}
						}
					} 
					else if( hostname.startsWith("checklogin") ) {
						// Decoded before parsing; a path that doesn't start with "{" once decoded
						// is ignored.
						String tmp = URLDecoder.decode(path, "utf-8");
						if (tmp.startsWith("{")) {
							JSONObject memberjson = new JSONObject(tmp);
							PreloadData.getInstance().setMemberInfo(memberjson);
							// Reaches the main screen through its static instance field so the
							// login state it shows is refreshed.
							MainActivity.instance.refreshLogin();
						}
					} 
					else {
						// if other action when popover open, close popover.
						SPopoverManager.getInstance().clearPopover();
						
						if( hostname.startsWith("redirect") ) {
							if (SPopupBrowserManager.getInstance().isShowing()) {
								// The path is loaded as given, without URL-decoding, into
								// whichever browser is in front.
								SPopupBrowserManager.getInstance().getBrowser().loadUrl(path);
							}else {
								HBComponentManager.getInstance().loadUrl(activity, path);
							}
						} 
						else if( hostname.startsWith("history") ) {
							// Accepts only back, forward, reload and refresh; the "browser" host
							// below passes any path through, which also reaches top, external and
							// repair.
							if ("back".equals(path)) {
								browserAction(path, activity);
							} else if ("forward".equals(path)) {
								browserAction(path, activity);
							} else if("reload".equals(path) || "refresh".equals(path)) {
								browserAction(path, activity);
							}
						} 
						else if( hostname.startsWith("browser") ) {
							browserAction(path, activity );
						} 
						else if( hostname.startsWith("code") ) {
							if (path != null && activity != null) {
								if (path.startsWith("voice")) {
									PackageManager pm = activity.getPackageManager();
									// Speech input is started only if some installed activity can
									// handle the speech-recognition intent. Otherwise a toast is
									// shown.
									List<ResolveInfo> activities = pm.queryIntentActivities(new Intent("android.speech.action.RECOGNIZE_SPEECH"), 0);
									boolean isIntent = activities.size() != 0;

									if (isIntent == true) {
										Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
										intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
										intent.putExtra("android.speech.extra.PROMPT", "검색어를 말하세요.");
										// The recognized text comes back through the activity's
										// onActivityResult with request code 2001.
										activity.startActivityForResult(intent, 2001);										
									} else {
										Toast.makeText( activity, "[Google 음성검색] 어플을 마켓에서 설치하셔야 합니다.", Toast.LENGTH_SHORT).show();
									}
								}									
							} else {
								Trace.e( "HBSchemeManager", "Invaild argument action:" + path + " activity:" + activity);
							}
						} 
						else if( hostname.startsWith("user") ) {
							if ("setup".equals(path) || "preference".equals(path)) {
								Intent intent = new Intent(activity,SettingActivity.class);
								intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
								activity.startActivity(intent);
							} 
							else if ("appLogin".equals(path)) {
								Log.d("HBSchemeManager","user: action_user_app_login");
								// The calling activity is closed first. Then the current browser
								// reloads, or, when there is none, the home page is loaded.
								activity.finish();
								HBBrowser browser = HBComponentManager.getInstance().mCurrentBrowser;
								if (browser != null) {
									browser.reload();
								} else {
									HBComponentManager.getInstance().goHome();
								}
							} 
							else if ("appLogout".equals(path)) {
								HBBrowser browser = HBComponentManager.getInstance().mCurrentBrowser;
								Log.d("HBSchemeManager","user: action_user_app_logout");
								// Member data is cleared before the reload, so the reloaded page
								// sees the logged-out state.
								MemberInfo.getInstance().reset();
								if (browser != null) {
									browser.reload();
								}
							}
						} 
						else if( hostname.equals("photoReview") ) {
							try {
								String tmp = URLDecoder.decode(path, "UTF-8");
								// Called before parsing, so it runs even when parsing fails and
								// only the toast is shown.
								PhotoReviewDataManager.getInstance().savePrevURL();
								if (!PhotoReviewJson.getInstance().parseJson(tmp)) {
									Toast.makeText(activity, R.string.photo_review_toast, Toast.LENGTH_SHORT).show();
								} else {
									Intent intent = new Intent(activity, PhotoReviewActivity.class);
									intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
									activity.startActivity(intent);
									Trace.v("HBSchemeManager", tmp);
								}
							} 
							catch (Exception e) {
								Trace.e("HBSchemeManager","Fail to photoReview. " + e.getMessage(), e);
							}
						} 
						else if( hostname.startsWith("product") ) {
							try {
								if (path.startsWith("option")) {
									// substring(7) skips "option/". For example,
									// "option/%7B%22enable%22%3A%22true%22%7D" decodes to
									// {"enable":"true"}, which enables the option. A missing or
									// empty "enable" changes nothing, and any value other than
									// "true" (case-insensitive) disables it.
									String target = URLDecoder.decode( path.substring(7), "UTF-8");
									final JSONObject jsonobj = new JSONObject(target);
									final String enable = jsonobj.optString("enable");									
									if (enable.length() > 0) {
										if (Boolean.valueOf(enable)) {
											OptionManager.getInstance().enableOption();
										} else {
											OptionManager.getInstance().disableOption();
										}
									}
								}
							} 
							catch (Exception e) {
								Trace.e("HBSchemeManager", "Fail to product. " + e.getMessage(), e);
							}
						} 
						else if( hostname.startsWith("ads") ) {
							try {
								if (path.startsWith("popup")) {
									String target = URLDecoder.decode(path.substring(6), "UTF-8");
								} 
								else if(path.startsWith("searchKeywords")) { // 광고확장
									/**
									 * 여러 번 인코딩된 데이터가 넘어옴.
									 * 따라서, decoding 3회에 걸쳐 디코딩해야함.
									 */
									
									String target = URLDecoder.decode(path.substring(15), "UTF-8");
									target = URLDecoder.decode(target, "UTF-8");									
									target = URLDecoder.decode(target, "UTF-8");									
									AdsSearchManager asm = AdsSearchManager.getInstance();
									asm.showSearchKeywords(activity, target);
								} 
								else if(path.startsWith("searchText")) { // 광고확장
									// substring(11) skips "searchText/". This text is decoded only
									// once.
									String target = path.substring(11);
									target = URLDecoder.decode(target, "UTF-8");
									AdsSearchManager asm = AdsSearchManager.getInstance();
									asm.showSearchText(activity, target);
								}
							} 
							catch (RuntimeException re) {
								Trace.e("HBSchemeManager", "Fail to ads. " + re.getMessage(), re);
							}
							catch (Exception e) {
								Trace.e("HBSchemeManager", "Fail to ads. " + e.getMessage(), e);
							}
						} 
						else if( hostname.startsWith("capture") ) {
							if ("edit".equals(path)) {
								// The only step in this branch: a toast appears when the page has
								// not finished loading.
								if (!HBComponentManager.getInstance().isPageLoaded()) {
									Toast.makeText(activity, R.string.alert_notloaded,Toast.LENGTH_SHORT).show();
								}
							}
						} 
						else if( hostname.startsWith("share") ) {
							HBComponentManager hmm = HBComponentManager.getInstance();
							String url = "";
							String title = "";
							
							// The shared URL and title come from the current browser's WebView.
							// With no WebView nothing happens, but the call still returns true.
							WebView wv = null;
							if (hmm.mCurrentBrowser != null)
								wv = hmm.mCurrentBrowser.mWebView;
							
							if (wv != null) {
								try {
									url = wv.getUrl();
									title = wv.getTitle();
									
									if (url == null || url.length() == 0) {
										Toast.makeText(activity, R.string.toast_empty_url,	Toast.LENGTH_SHORT).show();
									} else {
										// Hybrid parameters are removed so the shared link is the
										// plain page address.
										url = URLUtil.removeHybridParameters(url);
										Intent intent = new Intent(Intent.ACTION_SEND);
										intent.setType("text/plain");
										intent.putExtra(Intent.EXTRA_SUBJECT, title);
										intent.putExtra(Intent.EXTRA_TEXT, url);
										
										LogHelper.d("HBSchemeManager","opening intent " + intent.toUri(Intent.URI_INTENT_SCHEME));
										activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.chooser_share)));										
									}
								}
								catch (Exception e) {
									Trace.e("HBSchemeManager", e);
								}								
							}
						}
						else if (hostname.startsWith("intentshare")){
							Intent shareIntent = null;
							try {
								// The path is parsed as an intent: URI; a syntax error is logged,
								// and the scheme is then treated as done with no action.
								shareIntent = Intent.parseUri(path , Intent.URI_INTENT_SCHEME);
							} catch (URISyntaxException e) {
								CrashlyticsTraceHelper.logException(e);
							}
							if ( shareIntent != null){
								// Clearing the component and the selector, and the URI-grant flags
								// below, means the parsed intent is resolved only by its action
								// and data, and it grants no URI permissions.
								shareIntent.setComponent(null);
								shareIntent.setSelector(null);
								shareIntent.setFlags(shareIntent.getFlags()
										& ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
										| Intent.FLAG_GRANT_WRITE_URI_PERMISSION
										| Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
										| Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
								// The chooser is started only if some activity resolves the
								// intent, which avoids ActivityNotFoundException.
								if ( shareIntent.resolveActivity(activity.getPackageManager()) != null ) {
									activity.startActivity(Intent.createChooser(shareIntent, activity.getString(R.string.chooser_share)));
								}
							}
						}
						else if (hostname.startsWith("elevenstshare")){
							SocialShareHelper socialHelper = new SocialShareHelper(path, activity);
						}
						else if( hostname.startsWith("popupBrowser") ) {
							popupBrowser(path, activity);
						}
						else if( hostname.startsWith("viewlayer")) {
							// Same as "popupBrowser/open/<path>".
							popupBrowser("open/".concat(path), activity);
						}
						else if(hostname.equals("ga")) { // ga 스키마
							Log.d("HBSchemeManager", "ga: command detected");
							if (path.startsWith("ecommerce")) {
								// substring(10) skips "ecommerce/"; the rest is passed on without
								// URL-decoding.
								String jsonString = path.substring(10);
								GaWrapper.getInstance().sendEC_FromWeb(jsonString);
							}
						} else if(hostname.equals("appsflyer")) { // appsflyer 스키마
							if(path.startsWith("event")) {
								// The limit of 3 keeps slashes inside the JSON in the last part.
								// "event/purchase/{\"a\":1}" splits into "event", "purchase" and
								// the JSON.
								String parsningData[] = path.split("/", 3);
								if ( parsningData.length >= 3 ) {
									String eventName = parsningData[1];
									String eventJsonData = parsningData[2];
									// The JSON is copied key by key into a map for AppsFlyer,
									// while Apsalar receives the JSONObject itself.
									HashMap<String, Object> eventValue = new HashMap<String, Object>();
									JSONObject rootObject = new JSONObject(eventJsonData);
									Iterator<String> keys =  rootObject.keys();
									while (keys.hasNext()){
										String key = keys.next();
										Object value = rootObject.get(key);
										eventValue.put(key, value);
									}
									ApsalarHelper.trackEvent(eventName, rootObject);
									AppsFlyerHelper.trackEvent(activity, eventName, eventValue);
								}else {
									CrashlyticsTraceHelper.d("HBSchemeManager", "appsflyer action has less than two parameters. " + path);
								}
							}
						} 
						else { // else 했을 때에는 모든 함수의 비교가 끝났을 때
							// The only place handled goes back to false: an "app" scheme whose
							// host matched no branch.
							handled = false;
						}
					}
				}
			}
		} 
		catch (Exception e) {
			// Any exception, including a malformed percent-escape in a decode, ends here. The
			// method then returns handled as it was when the exception was thrown.
			Trace.e("HBSchemeManager", e);
		}
		return handled;
	}
	
	/**
	 * action 값에 따라 팝업 브라우저 또는 현재 브라우저를 제어
	 * @param action
	 * @param activity
	 */
	private static void browserAction(String action, Activity activity) {
		// The popup browser takes priority while it is showing; otherwise the current hybrid
		// browser is used, and with neither nothing happens.
		HBBrowser browser = null;
		if (SPopupBrowserManager.getInstance().isShowing()) {
			SPopupBrowser mSPopupBrowser = SPopupBrowserManager.getInstance().getBrowser();
			if ("back".equals(action)) {
				// Back and forward in the popup are guarded by canGoBack and canGoForward, so they
				// do nothing at either end of the history.
				if(mSPopupBrowser.mWebView != null && mSPopupBrowser.mWebView.canGoBack()) {
					mSPopupBrowser.mWebView.goBack();
				}
			} else if ("forward".equals(action)) {
				if (mSPopupBrowser.mWebView != null && mSPopupBrowser.mWebView.canGoForward()) {
					mSPopupBrowser.mWebView.goForward();
				}
			} else if ("top".equals(action)) {
				if(mSPopupBrowser.mWebView != null) {
					mSPopupBrowser.mWebView.scrollTo(0, 0);
				}
			} else if ("reload".equals(action)) { 
				mSPopupBrowser.reload();
			} else if ("refresh".equals(action)) {
				mSPopupBrowser.reload();
			} else if("external".startsWith(action)) {
				browserExternal(activity, mSPopupBrowser.getCurrentUrl());
			} else if("repair".equals(action)) {
				// If the page shown is the fail.html error page, the entry second from the end of
				// the history is loaded. With entries [A, B, fail.html], size 3 gives index 1,
				// which is B. A short history that makes this lookup throw is caught and logged.
				// For any other page, repair is a plain reload.
				if (mSPopupBrowser.getWebView().getUrl().contains("fail.html")) {
					try {
						WebBackForwardList webBackForwardList = mSPopupBrowser.getWebView().copyBackForwardList();
						int step = webBackForwardList.getSize() - 2;
						String lastUrl = webBackForwardList.getItemAtIndex(step).getUrl();
						mSPopupBrowser.loadUrl(lastUrl);
					} catch (Exception e) {
						Trace.e("HBSchemeManager", e);
					}
				} else {
					mSPopupBrowser.reload();
				}
			}
		} else {
			browser = HBComponentManager.getInstance().mCurrentBrowser;
			if (browser != null) {
				if ("back".equals(action)) {
					// In the main browser, back is left to HBBrowser.goBack, while forward is
					// checked here first.
					browser.goBack();
				} else if ("forward".equals(action)) {
					if (browser.mWebView != null && browser.mWebView .canGoForward()) {
						browser.mWebView.goForward();
					}
				} else if ("top".equals(action)) {
					browser.scrollToTop(); 
				} else if ("reload".equals(action)) { 
					browser.reload();
				} else if ("refresh".equals(action)) {
					browser.reload();
				} else if("external".startsWith(action)) {
					String url = HBComponentManager.getInstance().mCurrentBrowser.currentUrl;
					browserExternal(activity, url);
				} else if("repair".equals(action)) {
					// Same repair rule as for the popup, applied to the main browser's WebView.
					if (browser.mWebView.getUrl().contains("fail.html")) {
						try {
							WebBackForwardList webBackForwardList = browser.mWebView.copyBackForwardList();
							int step = webBackForwardList.getSize() - 2;
							String lastUrl = webBackForwardList.getItemAtIndex(step).getUrl();
							browser.loadUrl(lastUrl);
						} catch (Exception e) {
							Trace.e("HBSchemeManager", e);
						}
					} else {
						browser.reload();
					}
				}
			}
		}
	}

	/**
	 * url을 외부 브라우저로 열기.
	 * @param activity
	 * @param url
	 */
	private static void browserExternal(Activity activity,String url) {
		// An empty or null URL shows a toast instead of starting a view intent with no data.
		if (url == null || url.length() == 0) {
			Toast.makeText(activity, R.string.toast_no_uri, Toast.LENGTH_SHORT).show();
			return;
		} 

		// Hybrid parameters are removed before the page is handed to an outside app.
		url = URLUtil.removeHybridParameters(url);
		try {
			Uri 	uri 	= Uri.parse(url);
			Intent 	intent 	= new Intent(Intent.ACTION_VIEW, uri);
			activity.startActivity(intent);
		} 
		catch (RuntimeException re) {
			Trace.e("HBSchemeManager","Fail to handle browser external", re);
		}
	}
	
	/**
	 * 하이브리드 팝업 브라우저 controll
	 * @param path 
	 * @param activity 
	 */
	public static void popupBrowser(String path, Activity activity) {
		String decodedUrl = "";

		// A null or empty path returns at once and leaves the popup as it is.
		if (path == null || path.length() == 0) {
			return;
		}
		try {
			// The whole path, including an action prefix such as "open/", is decoded and passed to
			// the manager. If the charset is rejected, decodedUrl stays "" and open is still
			// called.
			decodedUrl = URLDecoder.decode(path, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			Trace.e("HBSchemeManager","Fail to popupBrowser because of charactrer encoding.", e);
		}

		// The popup is placed in the activity's viewlayer container. The manager's activity field
		// is set before open so that it works with the caller's activity.
		ViewGroup vg = ((ViewGroup)activity.findViewById(R.id.viewlayer));
		SPopupBrowserManager sPopupBrowserManager = SPopupBrowserManager.getInstance();
		sPopupBrowserManager.activity = activity;
		sPopupBrowserManager.open(vg, decodedUrl);
	}
	
}
