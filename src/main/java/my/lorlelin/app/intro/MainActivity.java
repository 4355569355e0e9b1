/*
 * Hosts the main screen: a pager of up to five home tabs built from the preloaded page list, with
 * a tab strip, a network-status bar, back-key handling and results from child activities. Every
 * way of being opened flows through here: onCreate, onStart and onNewIntent pass the intent to
 * checkCallerIntent (push messages, VIEW deep links, a stored install referrer, a stored deferred
 * link) and to checkBranchLinkExist (Branch links). Both routes end in processDeepLinkUri or a
 * direct loadUrl on the shared HBComponentManager, which this activity resets and then registers
 * itself with in initUI. Shared singletons are cleared once, through the isCleanedUp flag, when
 * the activity finishes.
 */
package my.lorlelin.app.intro;

import android.Manifest;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import bolts.AppLinks;

import com.astuetz.PagerSlidingTabStrip;
import com.crashlytics.android.Crashlytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.viven.imagezoom.ImageZoomHelper;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

import java.io.File;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map.Entry;

import my.lorlelin.app.Mobile11stApplication;
import my.lorlelin.app.R;
import my.lorlelin.app.activity.AdsFrontActivity;
import my.lorlelin.app.activity.WorkThroughActivity;
import my.lorlelin.app.adapter.HDynamicLayoutAdapter;
import my.lorlelin.app.adapter.MainPagerAdapter;
import my.lorlelin.app.api.PushModule;
import my.lorlelin.app.browser.FileUploadBrowserHelper;
import my.lorlelin.app.data.HomeData;
import my.lorlelin.app.data.PreloadData;
import my.lorlelin.app.data.SearchInput;
import my.lorlelin.app.fragment.MainDealsViewFragment;
import my.lorlelin.app.fragment.MainEventViewFragment;
import my.lorlelin.app.fragment.MainHomeViewFragment;
import my.lorlelin.app.fragment.MainHotSellingViewFragment;
import my.lorlelin.app.fragment.MainTestViewFragment;
import my.lorlelin.app.fragment.MainViewFragmentInterface;
import my.lorlelin.app.ga.GaWrapper;
import my.lorlelin.app.gcm.DeleteGCMTaskIntentService;
import my.lorlelin.app.global.util.FlexScreen;
import my.lorlelin.app.gnb.GnbTop;
import my.lorlelin.app.notifpermission.NotificationPermissionCallbackEvents;
import my.lorlelin.app.openmenu.OpenMenuManager;
import my.lorlelin.app.preferences.Defines;
import my.lorlelin.app.product.OptionManager;
import my.lorlelin.app.search.HybridSearchManager;
import my.lorlelin.app.search.SearchFilterActivity;
import my.lorlelin.app.search.SearchManager;
import my.lorlelin.app.search.SearchResultHelper;
import my.lorlelin.app.search.SearchType;
import my.lorlelin.app.util.AppsFlyerHelper;
import my.lorlelin.app.util.ApsalarHelper;
import my.lorlelin.app.util.CrashlyticsTraceHelper;
import my.lorlelin.app.util.ExitApp;
import my.lorlelin.app.util.HCookieManager;
import my.lorlelin.app.util.HPreferences;
import my.lorlelin.app.util.LogHelper;
import my.lorlelin.app.util.VolleyNetUtilSingleton;
import my.lorlelin.app.util.WebViewVersionChecker;
import my.lorlelin.app.view.CoachMarkView;
import my.lorlelin.app.view.NotificationBarView;

import org.json.JSONArray;
import org.json.JSONObject;

import skt.tmall.mobile.hybrid.activity.HBBaseActivity;
import skt.tmall.mobile.hybrid.components.impl.HBBrowser;
import skt.tmall.mobile.manager.HBComponentManager;
import skt.tmall.mobile.manager.HBSchemeManager;
import skt.tmall.mobile.manager.SPopoverManager;
import skt.tmall.mobile.popupbrowser.SPopupBrowser;
import skt.tmall.mobile.popupbrowser.SPopupBrowserManager;
import skt.tmall.mobile.push.domain.PushContentsData;

/**
 * Acts as the live host for HBComponentManager, which initUI points at this instance, and is
 * reachable statically through the instance field.
 */
public class MainActivity extends HBBaseActivity {
	static final String TAG = MainActivity.class.getSimpleName();
	/**
	 * Current coach-mark overlay; showCoachMark removes the old overlay's child views before
	 * building a new one, so only one is held at a time.
	 */
	private CoachMarkView coachMarkView;

	/**
	 * Assigned in onCreate once the preload data has validated, giving static code access to the
	 * running activity.
	 */
	public static MainActivity instance = null;

	/**
	 * Lets clearSingletonClasses run its work once per activity life: onPause and onDestroy both
	 * call it when finishing, and onCreate sets it back to false.
	 */
	private static boolean isCleanedUp = false;

	/**
	 * Built in onCreate after initUI; touch events reach it only while isTestPhone is 1.
	 */
	ImageZoomHelper imageZoomHelper;
	/**
	 * Read again from preferences on every onResume, so a changed value takes effect the next time
	 * the activity resumes.
	 */
	int isTestPhone;

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Only the value 1 turns on zoom handling; any other value takes the plain dispatch path.
		if (isTestPhone == 1) {
			// pinch-to-zoom consumes the event, otherwise pass it on
			return imageZoomHelper.onDispatchTouchEvent(ev) || super.dispatchTouchEvent(ev);
		}

		return super.dispatchTouchEvent(ev);
	}

	/**
	 * Runs the intent checks in a fixed order (assistant search, push message, VIEW deep link,
	 * stored install referrer, stored deferred link) and returns true as soon as one of them loads
	 * a page. When none does, it asks AdsFrontActivity for its popup and returns false; the
	 * callers in this file ignore the result.
	 */
	private boolean checkCallerIntent(Intent mIntent) {
		if (mIntent == null) {
			LogHelper.d(TAG, "checkCallerIntent(Intent), intent == null");
			return false;
		}
		LogHelper.d(TAG, "checkCallerIntent(Intent)");
		LogHelper.d(TAG, "mIntent: " + mIntent.toString());

		try {
			// The search runs but nothing returns here, so the same intent still goes through
			// every check below; its action is non-empty and not VIEW, so further down it is only
			// logged.
			if("com.google.android.gms.actions.SEARCH_ACTION".equals(mIntent.getAction())) {
				String keyword = mIntent.getStringExtra("query");
				SearchManager.getInstance().searchKeyword(this, SearchType.TEXT, keyword);
				GaWrapper.getInstance().sendEvent("Main", "Google Now", "Search", keyword);
			}

			// Push intents carry start_option "push" plus a PushContentsData extra; any other
			// start_option, or a missing or wrongly typed extra, falls through to the action
			// checks.
			String startOption = mIntent.getStringExtra("start_option");
			if (startOption != null) {
				LogHelper.d(TAG, "there is a startOption: " + startOption);

				if (startOption.equalsIgnoreCase("push")) {

					Bundle b = mIntent.getExtras();
					if (b != null) {
						Object obj = b.get("pushMessageData");
						if ((obj != null) && (obj instanceof PushContentsData)) {
							PushContentsData pushContentsData = (PushContentsData) obj;

							// Hands the message number to DeleteGCMTaskIntentService before the
							// target page loads.
							this.startService(DeleteGCMTaskIntentService.getIntent(this, pushContentsData.pushMsgNo));

							String targetUrl = pushContentsData.detailUrl;
							LogHelper.d(TAG, "targetUrl: " + targetUrl);

							// The three utm parameters are appended after any existing query, so a
							// detail URL with query id=5 ends up with id=5, then utm_source,
							// utm_campaign set to the message number, and
							// utm_medium=push_notification. This copy only feeds the campaign
							// screen view; the page itself loads from the unchanged targetUrl.
							String campaignUrl =	Uri.parse(targetUrl).buildUpon()
                                                        .appendQueryParameter("utm_source", "11street_app")
                                                        .appendQueryParameter("utm_campaign", pushContentsData.pushMsgNo)
                                                        .appendQueryParameter("utm_medium", "push_notification")
													.toString();
                            GaWrapper.getInstance().getTracker().send(new HitBuilders.ScreenViewBuilder().setCampaignParamsFromUrl(campaignUrl).build());
                            Log.d("CAMPAIGN", campaignUrl);

							HBComponentManager.getInstance().loadUrl(this, targetUrl);

							try
							{
								// A missing message number is still reported, under the label
								// "(not set)", and is also logged as a non-fatal exception.
								String pushTargetLabel = pushContentsData.pushMsgNo;
								if (pushTargetLabel == null) {
									pushTargetLabel = "(not set)";
									CrashlyticsTraceHelper.e(TAG, "Failed to get Push message no");
									CrashlyticsTraceHelper.logException(new RuntimeException("Push_Notification clicked event tracking failed"));
								}
								GaWrapper.getInstance().send("PUSH_NOTIFICATION_ANDROID", "clicked", pushTargetLabel);
							}
							catch(Exception ex){
								CrashlyticsTraceHelper.e(TAG, "Exception:" + ex.getMessage());
								CrashlyticsTraceHelper.logException(ex);
							}

							//appsFlyer tracking..
							AppsFlyerHelper.trackOpenFromPushNotification(getApplicationContext());

							// Returning here skips the deferred-link check and the ads popup for
							// push opens.
							return true;
						}
					}
				}
			}

			String action = mIntent.getAction();
			if((action != null) && (action.trim().length() > 0)) {
				if (action.equalsIgnoreCase(Intent.ACTION_VIEW)) {
					//Facebook App Link support
					Uri targetUrl = AppLinks.getTargetUrlFromInboundIntent(this, getIntent());
					if (targetUrl != null) {
						LogHelper.d(TAG, "DEEP LINK from Facebook, App Link Target URL: " + targetUrl.toString());
						boolean ok = processDeepLinkUri(targetUrl);
						if (ok) {
							return true;	//have done
						}
					}
					else {
						// Only reached when AppLinks finds no target; if processDeepLinkUri
						// rejects the URI, control falls through to the deferred-link and ads
						// checks.
						Uri data = mIntent.getData();   //handle any other scheme
						if (data != null) {
							LogHelper.d(TAG, "DEEP LINK from generic: " + data.toString());
							boolean ok = processDeepLinkUri(data);
							if (ok) {
								return true;	//have done
							}
						}
					}
				} else {
					// Any other non-empty action, including the assistant search action handled
					// above, is only logged.
					LogHelper.e(TAG, "UNHANDLE (TODO) action is received: " + action);
				}
			} else {
				LogHelper.d(TAG, "mIntent.getAction() == null");

				// The key is deleted before the value is decoded, so a bad value is not tried
				// again on the next start. URL-decoding turns the stored %2F and %3A escapes back
				// into / and : before the page is loaded.
				if ( HPreferences.isContain("STRING_INSTALL_REFERRER_LOADURL_VALUE") ) {
					String rawUrl = HPreferences.getString("STRING_INSTALL_REFERRER_LOADURL_VALUE", null);
					//clean the stored installReferrer value: its page opens once
					HPreferences.deleteKey("STRING_INSTALL_REFERRER_LOADURL_VALUE");
					if (rawUrl != null && rawUrl.trim().length() > 0) {
						String loadurl = null;
						try {
							loadurl = URLDecoder.decode(rawUrl.trim(), "UTF-8");
						} catch (Exception e) {
							LogHelper.e(TAG, "unable to decode url, error: " + e.getLocalizedMessage());
						}
						if (loadurl != null && loadurl.trim().length() > 0) {
							LogHelper.d(TAG, "INSTALL_REFERRER loadUrl: " + loadurl);
							GaWrapper.getInstance().send("INSTALL_REFERRER",
							                             "DEEP_LINK_ANDROID",
							                             loadurl);
							HBComponentManager.getInstance().loadUrl(this, loadurl);
							return true;	//have done
						}
					}
				}
			}

			//facebook Mobile App Install Ads via Deferred App Link
			LogHelper.d(TAG, "[FB_DEEPLINK], checking app start from deeplink?");
			// This flag is also read in onCreate and initUI, where it suppresses the walkthrough
			// and the coach mark for deep-link starts.
			boolean bAppStartFromDeeplink = HPreferences.getBoolean("BOOLEAN_APP_START_FROM_DEEPLINK", false);
			if (bAppStartFromDeeplink == true) {
				LogHelper.d(TAG, "[FB_DEEPLINK], found facebook Deferred Deeplink !");
				if (HPreferences.isContain("STRING_FB_DEFERRED_DEEP_LINK")) {
					String deepLinkURL = HPreferences.getString("STRING_FB_DEFERRED_DEEP_LINK","");
					HPreferences.deleteKey("STRING_FB_DEFERRED_DEEP_LINK");
					if(deepLinkURL.length()>0){
						Uri deepLinkUri = Uri.parse(deepLinkURL);
						LogHelper.d(TAG, "[FB_DEEPLINK], process DeepLink:"+deepLinkUri.toString() +".path ="+ deepLinkURL);
						// Returns true whatever processDeepLinkUri reports, because the stored
						// link has already been consumed.
						processDeepLinkUri(deepLinkUri);
						return true;	//have done

					}else{
						LogHelper.d(TAG, "[FB_DEEPLINK], not found, checkAdvertising");
						AdsFrontActivity.startActivityForResult_if_required(this);  //popup Ads, (if have any Ads to show
					}
				} else{
					LogHelper.d(TAG, "[FB_DEEPLINK], not found, checkAdvertising");
					AdsFrontActivity.startActivityForResult_if_required(this);  //popup Ads, (if have any Ads to show
				}
			} else{
				LogHelper.d(TAG, "[FB_DEEPLINK], not found");
			}

			// Along with the calls in the else branches above, every path that gets past the
			// deferred-link block requests the ads screen exactly once.
			if (bAppStartFromDeeplink == false) {
				AdsFrontActivity.startActivityForResult_if_required(this);  //popup Ads, (if have any Ads to show
			}
		} catch (Exception ex) {
			// Any exception in the checks above is logged, and the method falls back to a normal
			// start.
			CrashlyticsTraceHelper.logException(ex);
		}

		return false;	//normal start
	}

	/**
	 * Turns a deep-link URI into a page URL and loads it, returning true only when a URL was
	 * loaded. http and https links load as given. elevenstmy links carry a command: loadurl, whose
	 * remainder is URL-decoded, or opentab, which switches tabs but loads nothing and so returns
	 * false. Unknown schemes and commands are only logged.
	 */
	private boolean processDeepLinkUri(Uri deepLink) {
		if (deepLink == null) {
			LogHelper.e(TAG, "processDeepLinkUri(Uri), data Uri is null");
			return false;
		}

		String deepLinkUrl = deepLink.toString();
		LogHelper.d(TAG, "processDeepLinkUri(Uri). Uri: " + deepLinkUrl);

		String gotoUrl = null;		//"gotoUrl" to load on webview of app
		String scheme = deepLink.getScheme();

		LogHelper.d(TAG, "scheme: " + scheme +  ", dataUri: " + deepLinkUrl);
		if (scheme != null) {
			// startsWith also matches https, so both standard schemes load unchanged.
			if (scheme.startsWith( "http") ) {
				CrashlyticsTraceHelper.d(TAG, "FOUND normal standard scheme");
				//NO need of any parsing of data
				gotoUrl = deepLinkUrl;
			} else if (scheme.startsWith( "elevenstmy") ) {
				CrashlyticsTraceHelper.d(TAG, "FOUND custom scheme: " + "elevenstmy");

				String strRemaining = deepLinkUrl.substring( (scheme + "://").length() );

				//get command, if have, find till "/"
				String command = strRemaining;
				int commandIndex = strRemaining.indexOf("/");
				if (commandIndex >= 0) {
					command = strRemaining.substring(0,commandIndex);
				}

				CrashlyticsTraceHelper.d(TAG, "command: " + command);
				if (command != null) {
					if ( command.equalsIgnoreCase("loadurl") ) {
						String loadurl = null;
						String loadurldata = "elevenstmy://" + command + "/";
						if (deepLinkUrl.length() > loadurldata.length()) {
							loadurl = deepLinkUrl.substring(loadurldata.length());

							try {
								loadurl = URLDecoder.decode(loadurl, "utf-8");
							} catch (Exception e) {
								LogHelper.e(TAG, "unable to decode url, error: " + e.getLocalizedMessage());
							}
						}
						else {
							if (Defines.getDomain().contains("http:")) {
								loadurl = Defines.getDomain();
							}
							else {
								loadurl = "http://" + Defines.getDomain();
							}
							CrashlyticsTraceHelper.w(TAG, "improper scheme command for loadUrl: %s => using main landing page", scheme);
						}

						gotoUrl = loadurl;
						LogHelper.d(TAG, "FOUND command \"loadurl\": " + gotoUrl);
					} else if ( command.equalsIgnoreCase("opentab") ) {
						String data = deepLinkUrl.substring(("elevenstmy" + "://" + command + "/").length());
						int tab = -1;
						try {
							tab = Integer.parseInt(data);
							LogHelper.d(TAG, "FOUND command \"opentab\": " + tab);

							if (tab >= 0) {
								LogHelper.d(TAG, "going to open tab number: " + tab);
								final int tabFinal = tab;
								findViewById(android.R.id.content).post(new Runnable() {
									@Override
									public void run() {
										HBComponentManager.getInstance().goPage(tabFinal);
									}
								});
							}
							else {
								LogHelper.e(TAG, "INVALID tab number: " + tab);
							}
						} catch (Exception e) {
							LogHelper.d(TAG, "FOUND command \"opentab\": " + data + ", BUT parse error: " + e.getLocalizedMessage());
						}
					} else {
						LogHelper.e(TAG, "UNHANDLED COMMAND \"" + command + "\" ... do NOT know what to do .. IGNORE IT !!!");
					}
				} else {
					LogHelper.e(TAG, "COMMAND is null ... do NOT know what to do .. IGNORE IT !!!");
				}
			} else {
				LogHelper.e(TAG, "UNHANDLED SCHEME: " + scheme + " ... do NOT know what to do .. IGNORE IT !!!");
			}
		} else {
			LogHelper.e(TAG, "SCHEME is NULL, do NOT know what to do .. IGNORE IT !!!");
		}

		// Empty or whitespace-only URLs are rejected here, so a loadurl link that decodes to
		// blanks returns false.
		if (gotoUrl != null && gotoUrl.trim().length() > 0) {
			LogHelper.d(TAG, "gotoUrl: " + gotoUrl);

			GaWrapper.getInstance().send("DEEP_LINK_ANDROID", scheme, gotoUrl);
			try {
				String STR_REFERRER = "referrer";
				// When the page URL has a referrer parameter, the next analytics hit takes its
				// campaign values from the URL. Each missing utm key is logged as its own
				// non-fatal exception: a decoded referrer holding utm_source and utm_medium but no
				// utm_campaign logs one.
				String referrer = Uri.parse(gotoUrl).getQueryParameter(STR_REFERRER);
				if (referrer != null) {
					referrer = URLDecoder.decode(referrer, "UTF-8");
					Tracker googleAnalyticsTracker = GaWrapper.getInstance().getTracker();
					googleAnalyticsTracker.setCampaignParamsOnNextHit(Uri.parse(gotoUrl));

					CrashlyticsTraceHelper.d("GaCampaign", gotoUrl);

					if (!referrer.contains("utm_source"))
						CrashlyticsTraceHelper.logException(new RuntimeException("utm_source is missing"));
					if (!referrer.contains("utm_medium"))
						CrashlyticsTraceHelper.logException(new RuntimeException("utm_medium is missing"));
					if (!referrer.contains("utm_campaign"))
						CrashlyticsTraceHelper.logException(new RuntimeException("utm_campaign is missing"));
				}
			} catch (Exception e) {
				CrashlyticsTraceHelper.d("GaCampaign", gotoUrl);
				CrashlyticsTraceHelper.logException(e);
			}
			// The page loads even when the referrer handling above threw.
			HBComponentManager.getInstance().loadUrl(this, gotoUrl);
			return true;
		} else {
			CrashlyticsTraceHelper.e(TAG, "INVALID gotoUrl: " + gotoUrl);
		}

		return false;
	}

	/**
	 * Built by initUI; scrollFragmentUp, refreshLogin and the pager listener all index into it by
	 * tab position.
	 */
	public MainPagerAdapter mainPagerAdapter = null;
	public PagerSlidingTabStrip tabs = null;
	private ViewPager pager;

	/**
	 * The tag is the tab index string set in setOnTabClickListener. The wrapper there calls this
	 * before pager.setCurrentItem, so currentTab still holds the previously shown tab: clicking
	 * tab 2 while on tab 2 scrolls it up, while clicking tab 3 only changes the page, and
	 * onPageSelected then sets currentTab to 3.
	 */
	public void scrollToTopIfCurrentTabClicked(View v) {
		if (v.getTag() != null) {
			if (v.getTag() instanceof String) {
				String sCurrentSelected = (String) v.getTag();
				int newKey = Integer.parseInt(sCurrentSelected);
				if (newKey == currentTab) {
					scrollFragmentUp(newKey);
				}
			}
		}
	}

	/**
	 * The cast requires every fragment the adapter returns to implement MainViewFragmentInterface;
	 * otherwise it throws.
	 */
	public final void scrollFragmentUp(int index) {
		MainViewFragmentInterface parentFragment = (MainViewFragmentInterface) mainPagerAdapter.getItem(index);
		parentFragment.scrollToTop(true);
	}

	/**
	 * Shared by every queued mainPagerInitTask, so the limit counts total runs across retries;
	 * being instance fields, each new activity starts again at 0.
	 */
	int mainPager_retryCnt = 0;
	int mainPager_maxCnt = 3;

	/**
	 * Polls until the pager has as many child views as the adapter has items, then refreshes the
	 * adapter, scrolls the strip to its first tab and selects tab 0.
	 */
	private final class mainPagerInitTask implements Runnable {
		@Override
		public void run() {
			mainPager_retryCnt++;

			if (pager.getChildCount() != mainPagerAdapter.mItemCount) {
				LogHelper.w(TAG, String.format("kklow - size of pager and adapter not match! retry(%d):  pager=%d , adapter=%d",mainPager_retryCnt,pager.getChildCount(),mainPagerAdapter.mItemCount));

				// Each run first increments the counter: runs 1 and 2 reschedule after 20 ms, and
				// run 3 stops. If the sizes still differ after the third run, the pager is left as
				// it is and tab 0 is never clicked.
				if (mainPager_retryCnt < mainPager_maxCnt) {
					new Handler().postDelayed(new mainPagerInitTask(), 20);
				}
			}
			else {
				LogHelper.w(TAG, String.format("kklow - size of pager and adapter is match"));
				// The tab strip shows the pages in the pager's order, so the offset stays 0 (a shift
				// would show the next tab's page under the first tab).
				mainPagerAdapter.notifyDataSetChanged();

				// scroll the tab strip back to the first tab
				if (tabStrip().getChildCount() != 0) {
					// The strip is scrolled to the left edge of the first tab only if it is not
					// already there.
					int newScrollX = tabStrip().getChildAt(0).getLeft() + 0;
					if (newScrollX != tabs.getScrollX()) {
						tabs.scrollTo(newScrollX, 0);
					}
				}
				// Goes through a posted performClick on tab 0, so it takes the same listener path
				// as a user tap on the first tab.
				setTabChange(0);
			}
		}
	}

	@SuppressWarnings("deprecation")
	private void initUI() {
		LogHelper.d(TAG, "initUI()");

		setContentView(R.layout.act_main);
		HybridSearchManager.getInstance().initSearchBar(this, (RelativeLayout) findViewById(R.id.searchBarLayout));
		getWindow().setBackgroundDrawable(null);
		HBComponentManager.getInstance().gnbTop = (GnbTop) findViewById(R.id.gnb_top);
		OptionManager.createInstance(this);

		//release browser objects left from before
		HBComponentManager componentManager = HBComponentManager.getInstance();
		LogHelper.d("my11-HBComponentManager", "releaseComponents");
		componentManager.mapBrowser.clear();
		if (componentManager.mapImageUrl != null) {
			componentManager.mapImageUrl.clear();
		}
		componentManager.mapBrowser.clear();
		componentManager.mapImageUrl = new HashMap<>();
		componentManager.activity = null;
		componentManager.mCurrentBrowser = null;
		componentManager.historyBackButton = null;
		componentManager.historyForwardButton = null;
		componentManager.isBrowerPaused = false;
		HBComponentManager.getInstance().activity = this;

		// An empty page list is only logged; the loop then builds no fragments and the adapter
		// starts empty.
		final int realCount = PreloadData.getInstance().pagers.length();
		pager = (ViewPager) findViewById(R.id.pager);

		if (realCount == 0) {
			CrashlyticsTraceHelper.e(TAG, "Intro loadInitialURLV6 - total page count is 0");
		}

		if (pager.getVisibility() != View.VISIBLE) {
			pager.setVisibility(View.VISIBLE);
		}

		JSONArray pagers = PreloadData.getInstance().pagers;
		JSONObject pagerItemJson = (JSONObject) pagers.opt(0); // set to each fragment's own item in the loop
		ArrayList<Fragment> fragments = new ArrayList<>();

		// Position decides the fragment type: 0 home, 1 deals, 2 hot selling, 3 event, 4 test. A
		// list with more than five entries throws and aborts initUI.
		for (int count = 0; count < realCount; count++)
		{
			pagerItemJson = (JSONObject) pagers.opt(count);
			Fragment fragment;
			switch (count) {
				case 0:
					fragment = MainHomeViewFragment.newInstance(pagerItemJson.optString("key"), count, pagerItemJson.optString("url")) ;
					break;
				case 1: {
					String pager_nodeName = pagerItemJson.optString("key");
					String url = pagerItemJson.optString("url");
					fragment = MainDealsViewFragment.newInstance();
					break;
				}
				case 2:
					fragment = MainHotSellingViewFragment.newInstance(pagerItemJson.optString("key"), count, pagerItemJson.optString("url")) ;
					break;
				case 3:
					fragment = MainEventViewFragment.newInstance(pagerItemJson.optString("key"), count, pagerItemJson.optString("url")) ;
					break;
				case 4:
					fragment = MainTestViewFragment.newInstance("test") ;
					break;
				default:
					throw new RuntimeException("Pager is out of range");
			}
			fragments.add(fragment);
		}

		mainPagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), fragments);
		pager.setAdapter(mainPagerAdapter);

		// Keeps up to three pages on each side of the current one alive, so switching nearby tabs
		// does not rebuild their fragments.
		pager.setOffscreenPageLimit(3);
		pager.setCurrentItem(0, false);
		pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageSelected(int arg0) {
				final int actPos = arg0; // the strip shows the pages in the pager's order
				final MainViewFragmentInterface fragment = (MainViewFragmentInterface) mainPagerAdapter.getItem(actPos);
				fragment.onFragmentSelected();
				currentTab = actPos;
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});

		// setOnTabClickListener tags and wires the views currently in the strip, so it has to
		// follow setViewPager.
		tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);
		tabs.setViewPager(pager);
		setOnTabClickListener(new View.OnClickListener() {

			// this custom onClick triggered if current tab is same as clicked tab
			@Override
			public void onClick(View v) {
				scrollToTopIfCurrentTabClicked(v);
			}
		});

		// The first size check is delayed 20 ms so the pager has a chance to lay out its pages.
		new Handler().postDelayed(new mainPagerInitTask(), 20);

		// The coach mark is shown only while the stored visit counter reads 0 and the start did
		// not come from a deep link.
		int coachmarkVisitCounter = HPreferences.getInt("INT_COACH_MARK");
		boolean bAppStartFromDeeplink = HPreferences.getBoolean("BOOLEAN_APP_START_FROM_DEEPLINK", false);

		if (coachmarkVisitCounter == 0 && !bAppStartFromDeeplink) {
			GaWrapper.getInstance().replace_ScreenName("Main/Home");
			showCoachMark(0, null);
		}
	}

	/**
	 * Updated only by onPageSelected; scrollToTopIfCurrentTabClicked compares clicks against it.
	 */
	private int currentTab = 0;

	/** The row of tab views inside the tab strip (its only child). */
	private LinearLayout tabStrip() {
		return (LinearLayout) tabs.getChildAt(0);
	}

	/**
	 * Each tab is tagged with its index; a click on a tab selects its page, and the listener is
	 * told of every click (it scrolls the page up when the tab was already the current one).
	 */
	private void setOnTabClickListener(final View.OnClickListener listener) {
		// Wraps each tab: the caller's listener runs first, then the pager moves to that tab,
		// which gives the scroll-to-top check the old currentTab.
		LinearLayout strip = tabStrip();
		for (int i = 0; i < strip.getChildCount(); i++) {
			final int position = i;
			View tab = strip.getChildAt(i);
			tab.setTag(String.valueOf(i));
			tab.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					listener.onClick(v);
					pager.setCurrentItem(position);
				}
			});
		}
	}
	/**
	 * Holds the column count computed in refreshNumberOfColumn; it stays 2 until that method runs.
	 */
	private int numberOfRow = 2;

	/**
	 * Reloads whichever browser the shared manager holds as current, and does nothing when there
	 * is none.
	 */
	public static void refreshCurrentBrowser() {
		final HBComponentManager manager = HBComponentManager.getInstance();

		if (manager != null) {
			final HBBrowser browser = manager.mCurrentBrowser;

			if (browser != null) {
				browser.reload();
			}
		}
	}


	/**
	 * Type and url go straight to CoachMarkView, which is attached to the coachMarkLayoutMain
	 * container.
	 */
	public final void showCoachMark(int type, String url) {
		LogHelper.d(TAG, "showCoachMark(int type: " + type + ", String url: " + url + ")");

		if (coachMarkView != null) {
			coachMarkView.removeAllViews();
			coachMarkView = null;
		}

		coachMarkView = new CoachMarkView((ViewGroup) this.findViewById(R.id.coachMarkLayoutMain), type, url);
	}

	/**
	 * The click is posted so it runs after pending layout; a position with no tab view gives a
	 * null child and nothing happens.
	 */
	public final void setTabChange(final int pos) {
		Log.d("settabchange", String.valueOf(pos));

		if (tabs != null) {
			tabs.post(new Runnable() {
				@Override
				public void run() {
					if (tabStrip() != null) {
						View tabView = tabStrip().getChildAt(pos);
						if (tabView != null) {
							tabView.performClick();
						}
					}
				}
			});
		}
	}

	/**
	 * Starts a Branch session for the intent's data. When the callback reports a clicked Branch
	 * link, it stores the link's token as a cookie and opens its gotourl through
	 * processDeepLinkUri. Errors are logged, and exceptions thrown while setting up are sent to
	 * the crash log.
	 */
	private void checkBranchLinkExist(Intent intent) {
		try
		{
			if(intent.getData() !=null) {
				CrashlyticsTraceHelper.d("BranchConfigTest", "got data");
				LogHelper.d("BranchConfigTest", intent.getData().toString());

				if(intent.getExtras()!=null)
					CrashlyticsTraceHelper.d("BranchConfigTest", intent.getExtras().toString());
			}

			Branch branch = Branch.getInstance(getApplicationContext());

			Branch.BranchReferralInitListener branchReferralInitListener = new Branch.BranchReferralInitListener() {
				@Override
				public void onInitFinished(JSONObject referringParams, BranchError error) {
					// Only acts on a reported click; if referringParams exists but the click flag
					// is missing or false, nothing happens.
					if (error == null && referringParams != null && referringParams.has("+clicked_branch_link")
							&& referringParams.optBoolean("+clicked_branch_link")) {
						CrashlyticsTraceHelper.d("BranchConfigTest", referringParams.toString());
						final String COOKIE_DOMAIN = ".11street.my";

						//set cookie!
						String existingCookie = CookieManager.getInstance().getCookie(COOKIE_DOMAIN);
						String token_key = referringParams.optString("token_key");
						if (token_key != null) {
							String token_value = referringParams.optString("token_value");
							// only set cookie if the token is not in the existing cookies
							if (token_value != null && (existingCookie == null || !existingCookie.contains(token_key))) {
								Calendar cal = Calendar.getInstance();
								cal.add(Calendar.MONTH, 3);
								HCookieManager.getInstance().setCookie(token_key, token_value, cal.getTimeInMillis());
							}
						}

						//goUrl
						String gotourl = referringParams.optString("gotourl");
						if (gotourl != null) {
							try {
								Uri deepLinkUri = Uri.parse(gotourl);
                                GaWrapper.getInstance().getTracker().send(new HitBuilders.ScreenViewBuilder().setCampaignParamsFromUrl(gotourl).build());
								processDeepLinkUri(deepLinkUri);
							} catch (Exception e) {
								CrashlyticsTraceHelper.logException(e);
							}
						}

						LogHelper.d("BranchConfigTest", "deep link data: " + referringParams.toString());
					} else if (error != null) {
						LogHelper.d("BranchConfigTest", error.toString());
					}
				}
			};
			// the session reads (and strips) the link's parameters from the intent's data
			branch.initSession(branchReferralInitListener, intent.getData(), this);
		}
		catch(Exception ex)
		{
			CrashlyticsTraceHelper.e(TAG, "checkBranchLinkExist: Exception:%s", ex);
			CrashlyticsTraceHelper.logException(ex);
		}
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before any content view is set, and initUI sets it
		// later in this method.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			this.getWindow().requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS);
		}

		if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
		}
		super.onCreate(null); // saved state is deliberately not restored
        // Without valid preload data, onCreate stops here, so no UI, receiver or zoom helper is
        // set up.
        if (! PreloadData.validatePreloadData(MainActivity.this)) { return; }
		LogHelper.d(TAG, "onCreate()");

		isCleanedUp = false; //reset the flag

		HBComponentManager componentManager = HBComponentManager.getInstance();
		LogHelper.d("kklow", "releaseBrowser called");
		// Each browser is released before the map is cleared, so none is dropped while still
		// holding its resources.
		for (Entry<Integer, HBBrowser> x : componentManager.mapBrowser.entrySet()) {
			HBBrowser b = x.getValue();
			if (b != null) {
				LogHelper.d("kklow", "releaseBrowser key=" + x.getKey());
				b.release();
			}
		}
		componentManager.mapBrowser.clear();

		// Releases popup browser state and drops the menu view references held by the singletons,
		// since they belong to an earlier activity's views.
		SPopupBrowserManager.getInstance().destroy();
		OpenMenuManager openMenuManager = OpenMenuManager.getInstance();
		openMenuManager.motherView = null;
		openMenuManager.menuViewLeft = null;
		openMenuManager.menuViewRight = null;
		openMenuManager.menuRightContent = null;

		// Runs before any page loads, so login cookies are pruned before the first request.
		syncLoginCookiesReset(this);
		instance = this;

		FlexScreen.init(this);

		LogHelper.d(TAG, "FlexScreen.getInstance().getScreenWidth() : " + FlexScreen.getInstance().screenWidth);
		// Below a FlexScreen width of 320, the activity hands the site to an external browser and
		// finishes instead of building the UI.
		if (FlexScreen.getInstance().screenWidth < 320) { // screen too small: open the site in a browser instead
			Uri uriGoURL = Uri.parse("http://" + Defines.getDomain());
			Intent intentWebBrowser = new Intent(Intent.ACTION_VIEW, uriGoURL);
			startActivity(intentWebBrowser);
			finish();
		} else {

			new NotificationPermissionCallbackEvents(this);

			// The walkthrough is skipped for deep-link starts; otherwise it runs only while the
			// first-run key is absent, and later starts fire the launch event instead.
			if (HPreferences.getBoolean("BOOLEAN_APP_START_FROM_DEEPLINK", false) == false) {
				if (HPreferences.isContain("BOOLEAN_FIRST_TIME_RUN") == false) {
					WorkThroughActivity.launchActivity(this);
				} else {
					NotificationPermissionCallbackEvents.appLaunchEvent();
				}
			}

			initUI(); // call first before other operations on UI

			// Needs the pager that initUI has just created.
			refreshNumberOfColumn();

			checkCallerIntent(getIntent());

			checkBranchLinkExist(getIntent());

			// Registers the receiver now; the onResume that follows finds it set and does not
			// register it a second time.
			listenNetworkChanges();

			imageZoomHelper = new ImageZoomHelper(this);

			//Check webview version
			try
			{
				// The dialog cannot be cancelled. Okay opens the store page to update WebView and
				// exits the app; Not now only records the choice.
				boolean currentWebViewIsHuawei = WebViewVersionChecker.currentWebViewHasCTProblem();

				if (currentWebViewIsHuawei) {
					AlertDialog.Builder builder = new AlertDialog.Builder(this);
					builder.setMessage("Your WebView provider is currently out of date. We recommend that you update to the latest version before continuing.")
							.setCancelable(false)
							.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
								public void onClick(final DialogInterface dialog, final int id) {
									try {
										WebViewVersionChecker.invokePlayStoreToUpdateWebView(MainActivity.this);
										GaWrapper.getInstance().send("CT_ISSUE", "UPDATE_DIALOG", "OKAY");
										ExitApp.EXIT_APP(MainActivity.this);
									} catch (Exception e) {
										CrashlyticsTraceHelper.logException(e);
									}
								}
							})
							.setNegativeButton("Not now", new DialogInterface.OnClickListener() {
								public void onClick(final DialogInterface dialog, final int id) {
									try {
										GaWrapper.getInstance().send("CT_ISSUE", "UPDATE_DIALOG", "NOT_NOW");
									} catch (Exception e) {
										CrashlyticsTraceHelper.logException(e);
									}
								}
							});
					AlertDialog alert = builder.create();
					alert.show();
				}
			}
			catch(Exception ex)
			{
				CrashlyticsTraceHelper.logException(ex);
			}
		}
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();

		CrashlyticsTraceHelper.i(TAG, "onDestroy");

		if (this.isFinishing()) {
			clearSingletonClasses();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		LogHelper.d(TAG, "onResume()");
		CrashlyticsTraceHelper.i(TAG, "onResume");
		try {
			if (Branch.isAutoDeepLinkLaunch(this)) {
				CrashlyticsTraceHelper.d("BranchConfigTest", Branch.getInstance().getLatestReferringParams().toString());
			} else {
				CrashlyticsTraceHelper.d("BranchConfigTest", "Not deep link launch");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// onPause removes the receiver and sets it to null, so this registers a fresh one and
		// shows the current network state at once.
		listenNetworkChanges();

		//apsalar tracking..
		ApsalarHelper.startSession(this);

		isTestPhone = HPreferences.getInt("INT_IS_TEST_PHONE");
	}

	@Override
	protected void onPause() {
		super.onPause();

		CrashlyticsTraceHelper.i(TAG, "onPause");

		if (this.isFinishing()) {
			LogHelper.d(TAG, "onPause(), isFinishing : true");
			clearSingletonClasses();
			ExitApp.EXIT_APP(this);
		} else {
			LogHelper.d(TAG, "onPause(), isFinishing : false");
		}

		try {
			if (networkChangeReceiver != null) {
				unregisterReceiver(networkChangeReceiver);
				networkChangeReceiver = null;
			}
		} catch (Exception e) {
			CrashlyticsTraceHelper.logException(e);
		}

		ApsalarHelper.unregisterApsalarReceiver();
	}

	@Override
	protected void onStart() {
		super.onStart();
		LogHelper.d(TAG, "onStart()");
		CrashlyticsTraceHelper.i(TAG, "onStart");

		//appsFlyer tracking..
		AppsFlyerHelper.trackDeepLink(this);

		//branch link
		checkBranchLinkExist(getIntent());
	}

	@Override
	protected void onStop() {
		super.onStop();
		LogHelper.d(TAG, "onStop()");
		CrashlyticsTraceHelper.i(TAG, "onStop");
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);   //otherwise, getIntent() returns the old intent

		LogHelper.d(TAG, "**** onNewIntent(Intent)");

		if (intent == null) {
			throw new RuntimeException("onNewIntent(Intent), but parameter Intent is NULL ??? why ??");
		} else {
			checkCallerIntent(intent);
			checkBranchLinkExist(intent);
		}
	}

	/**
	 * Works on a copy, so the caller's intent is never changed. setFlags replaces any flags the
	 * copy had, so a NEW_TASK flag set by the caller is lost. SINGLE_TOP plus CLEAR_TOP make an
	 * existing MainActivity receive onNewIntent instead of a second instance being created.
	 */
	public static void startActivity(Context ctx, Intent intent) {
		LogHelper.d(TAG, "startActivity(Context, Intent)");

		if (intent == null) {
			intent = new Intent();
		} else {
			intent = new Intent(intent);
		}

		intent.setFlags(0
				| Intent.FLAG_ACTIVITY_SINGLE_TOP       //NOTE: use this to receive onNewIntent(Intent)
				| Intent.FLAG_ACTIVITY_CLEAR_TOP        //NOTE: to close other Activity on this App's task
				| Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
				| Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
		);

		intent.setClass(ctx, MainActivity.class);

		ctx.startActivity(intent);
	}

	/**
	 * Empties the preload and home data and cancels queued network requests; later calls do
	 * nothing until onCreate resets the flag.
	 */
	public static void clearSingletonClasses() {
		if (isCleanedUp) {
			LogHelper.d(TAG, "clearSingletonClasses(), already cleaned up before");
		} else {
			LogHelper.d(TAG, "clearSingletonClasses()");

			PreloadData.getInstance().setPreloadJson(null);
			HomeData.getInstance().setHomeDataFromAPIResponse(null);

			VolleyNetUtilSingleton.cancelAllRequests();

			isCleanedUp = true;
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		LogHelper.d(TAG, "onConfigurationChanged(Configuration)");
	}

	/**
	 * to refresh the number of column, by current device orientation (portrait or landscape)
	 *
	 * @return the number of columns
	 */
	private int refreshNumberOfColumn() {

		// Any orientation other than landscape, including undefined, counts as portrait.
		boolean bIsPortrait = getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
		LogHelper.d(TAG, "refreshNumberOfColumn(), orientation is portrait: " + bIsPortrait);

		double screenWidth = 0.0;
		if (bIsPortrait) {
			if (Mobile11stApplication.screenSizeInInches[0] > Mobile11stApplication.screenSizeInInches[1]) {
				// calculate using height
				screenWidth = Mobile11stApplication.screenSizeInInches[1];
			} else {
				// calculate using width
				screenWidth = Mobile11stApplication.screenSizeInInches[0];
			}
		} else //landscape
		{
			if (Mobile11stApplication.screenSizeInInches[0] > Mobile11stApplication.screenSizeInInches[1]) {
				// calculate using width
				screenWidth = Mobile11stApplication.screenSizeInInches[0];
			} else {
				// calculate using height
				screenWidth = Mobile11stApplication.screenSizeInInches[1];
			}
		}

		LogHelper.d(TAG, "refreshNumberOfColumn(), screen width (in inches) in current orientation: " + screenWidth);

		// The shorter side is used in portrait and the longer in landscape, and the result is
		// truncated: a 2.6 by 4.6 inch screen gives 2.6 / 1.2 = 2.16, so 2 columns in portrait,
		// and 4.6 / 1.2 = 3.83, so 3 in landscape.
		numberOfRow = (int) (screenWidth / 1.2);

		if (HPreferences.isContain("BOOLEAN_ALREADY_SEND_NUMBER_OF_COLUMN_TO_GA") == false) {
			@SuppressWarnings("unused")
					String dimensionString = new StringBuilder()
					.append(android.os.Build.BRAND)
					.append("_")
					.append(android.os.Build.MODEL)
					.append("_")
					.append(Mobile11stApplication.screenSizeInInches[0])
					.append("_")
					.append(Mobile11stApplication.screenSizeInInches[1])
					.toString();

			//set preference being already send
			HPreferences.setBoolean("BOOLEAN_ALREADY_SEND_NUMBER_OF_COLUMN_TO_GA", true);
		}

		LogHelper.d(TAG, "refreshNumberOfColumn(), numberOfRow: " + numberOfRow);

		// notify datachanged
		int iTotalAdapter = 0;
		// Fragments that are not hot-selling or test fragments are left unchanged.
		if (pager.getAdapter() != null) {
			iTotalAdapter = pager.getAdapter().getCount();
		}

		for (int i = 0; i < iTotalAdapter; i++) {
			Fragment baseCategoryFragment = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i);
			if (baseCategoryFragment instanceof MainDealsViewFragment) {
				// deals tab keeps its own layout
			} else if (baseCategoryFragment instanceof MainHotSellingViewFragment) {
				((MainHotSellingViewFragment) baseCategoryFragment).setNumberOfColumn(numberOfRow);
			} else if (baseCategoryFragment instanceof MainTestViewFragment) {
				MainTestViewFragment testFragment = (MainTestViewFragment) baseCategoryFragment;
				int numberOfColumn = numberOfRow;
				// The requested count is stored before the null check, so it is kept even when the
				// grid has not been built yet.
				testFragment.iRequestedNumberOfColumn = numberOfColumn;
				if (testFragment.gvContent == null) {
					LogHelper.e(MainTestViewFragment.TAG, "setNumberOfColumn(numberOfColumn: " + numberOfColumn + "), actualListView is NULL");
				} else {
					LogHelper.d(MainTestViewFragment.TAG, "setNumberOfColumn(numberOfColumn: " + numberOfColumn + ")");
					// Clamped to the range 2 to 6: 1 becomes 2, 7 becomes 6 and 3 is kept. Layouts
					// other than small-size style always get one column.
					if (numberOfColumn < 2) {
						LogHelper.e(MainTestViewFragment.TAG, "numberOfColumn is LESS THAN 2 .. so set default 2 !!!");
						numberOfColumn = 2;
					}
					if (numberOfColumn > 6) {
						LogHelper.e(MainTestViewFragment.TAG, "numberOfColumn is MORE THAN 6 .. so set to 6 !!!");
						numberOfColumn = 6;
					}
					if (testFragment.mAdapter.mType == HDynamicLayoutAdapter.LayoutType.SMALL_SIZE_STYLE) {
						testFragment.gvContent.setNumColumns(numberOfColumn);
					} else {
						testFragment.gvContent.setNumColumns(1);
					}
					testFragment.gvContent.requestLayout();
					testFragment.gvContent.invalidate();
				}
			}
		}

		return numberOfRow;
	}

	private long lLastTimeOnBackPressed = 0;

	@Override
	public void onBackPressed() {
		try {
			LogHelper.d(TAG, "onBackPressed " + this.toString());

			if (OpenMenuManager.getInstance().isOpenLeft()) {
				OpenMenuManager.getInstance().hideLeftMenu();
			} else if (OpenMenuManager.getInstance().isOpenRight()) {
				OpenMenuManager.getInstance().hideRightMenu();
			} else if (SPopoverManager.getInstance().isOpen()) {
				SPopoverManager.getInstance().clearPopover();
			} else if (SPopupBrowserManager.getInstance().isShowing()) {
				SPopupBrowserManager popupBrowserManager = SPopupBrowserManager.getInstance();
				if (popupBrowserManager.getBrowser() != null) {
					SPopupBrowser popupBrowser = popupBrowserManager.getBrowser();
					if (popupBrowser.mWebView != null && popupBrowser.mWebView.canGoBack()) {
						popupBrowser.mWebView.goBack();
					} else {
						SPopupBrowserManager.getInstance().hideBrowser(null);
					}
				}
			} else {
				HBBrowser currentBrowser = HBComponentManager.getInstance().mCurrentBrowser;
				if (currentBrowser == null) {
					// no browser on screen: back key exits the app
					checkFinish();
				} else if (currentBrowser.mBrowserNo >= 0) {
					checkFinish();
				} else {
					boolean isOpenedOptionMenu = OptionManager.getInstance().layoutDropdown.getVisibility() == View.VISIBLE;
					if (isOpenedOptionMenu) {
						OptionManager.getInstance().closeDropdown();
					} else {
						currentBrowser.goBack();
					}

					// The analytics screen is removed whether the dropdown was closed or the
					// browser went back.
					GaWrapper.getInstance().removeScreen();
				}
			}
		}
		catch (Exception ex) {
			LogHelper.e(TAG, ex.getLocalizedMessage());
		}
	}

	/**
	 * The first press shows a toast and records the time; a second press within 2000 ms finishes
	 * the activity. Presses 1500 ms apart exit, while presses 2500 ms apart show the toast again.
	 */
	private void checkFinish() {
		LogHelper.d(TAG, "checkFinish()");
		long lCurrentTime = System.currentTimeMillis();

		if (lCurrentTime - lLastTimeOnBackPressed > 2000) {
			Toast.makeText(this, R.string.back_key_push_quit_app, Toast.LENGTH_SHORT).show();
			lLastTimeOnBackPressed = lCurrentTime;
		} else {
			finish();
		}
	}

	/**
	 * Reads the cookies for the configured domain's host and blanks some of them on the cookie
	 * domain: when the stored auto-login status is 0, the four TMALL_AUTH, TMALL_KEY_VALUE,
	 * TMALL_STATIC and XSITE names, otherwise only XSITE. With auto-login off, a cookie string
	 * "A=1; TMALL_AUTH=x" leaves A and sets TMALL_AUTH to an empty value.
	 */
	private static void syncLoginCookiesReset(Context context) {
		try {
			CookieManager cookieManager = CookieManager.getInstance();
            if(cookieManager ==null)
                return;

			// Syncing first makes the cookie store current before it is read; before Lollipop this
			// needs CookieSyncManager, later versions use flush.
			if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
				@SuppressWarnings("deprecation")
				CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(context);
				cookieSyncManager.sync();
			}
			else{
				cookieManager.flush();
			}

			LogHelper.d(TAG, "syncLoginCookiesReset");

			URL url = new URL("http://" + Defines.getDomain());
			String domain = url.getHost();
			String cookieString = cookieManager.getCookie(domain);
			// With no cookies for the host there is nothing to reset, and no final sync is done.
			if (TextUtils.isEmpty(cookieString)) {
				return;
			}
			cookieManager.setAcceptCookie(true);

			String[] cookieStrings = cookieString.split(";");

			int len = cookieStrings.length;

			for (int i = 0; i < len; i++) {
				cookieStrings[i] = cookieStrings[i].trim();
			}

			for (int i = 0; i < len; i++) {
				if (TextUtils.isEmpty(cookieStrings[i])) {
					continue;
				}

				// Only the part before the first "=" is compared, so values containing "=" do not
				// matter; entries with no "=" are skipped.
				if (cookieStrings[i].contains("=")) {
					String[] tokens = cookieStrings[i].split("=");

					if (HPreferences.getInt("INT_AUTOLOGIN_STATUS") == 0) {
						if (tokens[0].equals("TMALL_AUTH") || tokens[0].equals("TMALL_KEY_VALUE") || tokens[0].equals("TMALL_STATIC") || tokens[0].equals("XSITE"))
							cookieManager.setCookie(".11street.my", tokens[0] + "=;");
						}
					else{
						if (tokens[0].equals("XSITE"))
							cookieManager.setCookie(".11street.my", tokens[0] + "=;");
						}
				}
			}


			// Flushed again so the blanked values are persisted.
			if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
				@SuppressWarnings("deprecation")
				CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(context);
				cookieSyncManager.sync();
			}
			else{
				cookieManager.flush();
			}
		} catch (IllegalStateException e) {
			LogHelper.e(TAG, "Fail to save cookie." + e.getMessage(), e);
		} catch (Exception e) {
			LogHelper.e(TAG, "Fail to set cookie." + e.getMessage(), e);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == SearchManager.REQUEST_SEARCH) {
			SearchResultHelper.onSearchActivityResult(this, resultCode, data);

			// After a search, the current browser reloads only if it is showing a search-result
			// page.
			if(HBComponentManager.getInstance().mCurrentBrowser!=null) {
				String activeUrl=HBComponentManager.getInstance().mCurrentBrowser.currentUrl;
				if(activeUrl!=null && activeUrl.contains("searchresult.html"))
					HBComponentManager.getInstance().mCurrentBrowser.reload();
			}
		} else if (requestCode == 16281) {
			if (resultCode == RESULT_OK) {
				String anotherAdsUrl = null;
				if (data != null) {
					anotherAdsUrl = data.getStringExtra("ANOTHER_ADS_URL");
				}
				LogHelper.d(TAG, "return from AdsFrontActivity with a new link to open: " + anotherAdsUrl);
				if (anotherAdsUrl != null) {
					HBComponentManager.getInstance().loadUrl(this, anotherAdsUrl);
				} else {
					GaWrapper.getInstance().removeScreen();
				}
			} else { // canceled
				GaWrapper.getInstance().removeScreen();
			}
		} else if (requestCode == FileUploadBrowserHelper.REQUEST_FILE_CHOOSER) {
			// file chooser result for the current browser
			HBBrowser hbBrowser = HBComponentManager.getInstance().mCurrentBrowser;
			if(hbBrowser!=null && hbBrowser.mFileUploadBrowserHelper!=null)
			{
				FileUploadBrowserHelper uploadHelper = hbBrowser.mFileUploadBrowserHelper;
				Uri[] results = null;
				Uri result = null;
				if (resultCode == RESULT_OK) {
					// No data with RESULT_OK means the picture came from the camera, at the path
					// the helper saved when it launched the chooser.
					if (data == null) {
						// picture taken with the camera
						if (FileUploadBrowserHelper.sCameraPhotoPath != null) {
							CrashlyticsTraceHelper.d("UploadFileDebug", "from camera : dataString is %s", FileUploadBrowserHelper.sCameraPhotoPath);
							result = Uri.parse(FileUploadBrowserHelper.sCameraPhotoPath);
							results = new Uri[]{result};
						}
					} else {
						String dataString = data.getDataString();
						CrashlyticsTraceHelper.d("UploadFileDebug", "from file : dataString is %s", dataString);
						if (dataString != null) {
							try {
								// On Lollipop and later, the array-form callback gets the
								// platform's parsed result directly, and the method returns after
								// clearing it.
								if (!FileUploadBrowserHelper.sIsSingleUri && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
									Uri[] parsedResults = WebChromeClient.FileChooserParams.parseResult(resultCode, data);
									FileUploadBrowserHelper.sFilePathCallback.onReceiveValue(parsedResults);
									FileUploadBrowserHelper.sFilePathCallback = null;
									return;
								}
								result = Uri.parse(dataString);
								// A content URI is looked up through its _data column to get a
								// file path, and when a row is found it becomes a file URI.
								if (result.getScheme().equalsIgnoreCase("content")) {
									// resolve the content uri to a file path
									Cursor cursor = uploadHelper.mActivity.getContentResolver().query(Uri.parse(dataString), new String[]{"_data"}, null, null, null);
									if (cursor != null) {
										try {
											if (cursor.moveToFirst()) {
												if (cursor.getString(0) == null) {
													CrashlyticsTraceHelper.d("UploadFileDebug", "Convert to fileScheme raw is %s", result);
												}
												Uri pathUri = Uri.parse(cursor.getString(0));
												result = Uri.fromFile(new File(pathUri.getPath()));
												CrashlyticsTraceHelper.d("UploadFileDebug", "Convert to fileScheme raw is %s", result);
											}
										} finally {
											cursor.close();
										}
									}
								}
								// Any result still not in file form is rebuilt from its path: a
								// content URI with no row and path /a/b.jpg becomes file:/a/b.jpg.
								if (!result.getScheme().equalsIgnoreCase("file")) {
									result = Uri.parse("file:" + result.getPath());
								}
								results = new Uri[]{result};
								CrashlyticsTraceHelper.d("UploadFileDebug", "from file 3: result is %s", result);
							} catch (Exception e) {
								CrashlyticsTraceHelper.e(FileUploadBrowserHelper.TAG, "Exception : %s", e.getMessage());
								Crashlytics.logException(e);
								// On any conversion error the callback still receives null, so the
								// page is told the choice ended.
								result = null;
								results = null;
							}
						}
					}
				}
				if (FileUploadBrowserHelper.sFilePathCallback != null) {
					if (result != null) {
						CrashlyticsTraceHelper.d("UploadFileDebug", "send callback with result  %s", Arrays.toString(results));
					}
					if (FileUploadBrowserHelper.sIsSingleUri) {
						FileUploadBrowserHelper.sFilePathCallback.onReceiveValue(result);
					} else {
						FileUploadBrowserHelper.sFilePathCallback.onReceiveValue(results);
					}
				}
				FileUploadBrowserHelper.sFilePathCallback = null;
			}
		} else if(requestCode == 122)
		{
			if (resultCode == RESULT_OK && data != null && data.hasExtra("EXTRA_LINK")) {
				String link = data.getStringExtra("EXTRA_LINK");
				if (link != null) {
					HBComponentManager.getInstance().loadUrl(link);
				}
			}
		} else if (requestCode == 83) {
			if (resultCode == RESULT_OK) {

				String searchresultReturnType = data.getStringExtra("EXTRA_SEARCH_RESULT_RETURN_TYPE");
				if ("TYPE_GOFORWARD".equals(searchresultReturnType)) {

					HBSchemeManager.getInstance().openHybridScheme(findViewById(android.R.id.content),"app://history/forward",this);

				}else if ("TYPE_GOBACK_PAGE".equals(searchresultReturnType)) {

					this.onBackPressed(); // go back from SRFragment

				} else if ("TYPE_GOBACK".equals(searchresultReturnType)) {

					CrashlyticsTraceHelper.d(TAG, "Go back from SearchResultActivity");
					HBBrowser browser = HBComponentManager.getInstance().mCurrentBrowser;
					boolean goBackSucceeded = false;
					if (browser != null) {
						WebView webview = browser.mWebView;
						if(webview!=null) {
							// go back to the last page with a different keyword
							WebBackForwardList backForwardList = webview.copyBackForwardList();
							int pos = backForwardList.getCurrentIndex();
							String currentURL = backForwardList.getItemAtIndex(pos).getUrl();
							SearchInput currentSearchInput = SearchResultHelper.makeSearchAttributeFromUrl(currentURL);
							for (int i = pos; i >= 0; i--) {
								String backForwardURL = backForwardList.getItemAtIndex(i).getUrl();

								SearchInput backForwardSearchInput = SearchResultHelper.makeSearchAttributeFromUrl(backForwardURL);


									if (!currentSearchInput.mKeyword.equals(backForwardSearchInput.mKeyword)) {
										webview.goBackOrForward((i - pos));
										goBackSucceeded = true;
										break;
									}

							}

							if(goBackSucceeded==false)
							{
								HBComponentManager.getInstance().toMain();
							}

						}
						else
						{
							onBackPressed();
						}
					} else {
							onBackPressed();
					}

				}else if ("TYPE_SEARCHAGAIN".equals(searchresultReturnType)) {

					CrashlyticsTraceHelper.d(TAG, "Search again from SearchResultActivity");

					//Search Again: open the search mode to input a new search keyword
					SearchInput searchAttirbutes = SearchResultHelper.getSearchAttributesFromIntent(data);

					// The attributes are only checked for presence; search mode opens without
					// them.
					if (searchAttirbutes != null) {
						SearchManager.getInstance();
						SearchManager.startSearchMode(this);
					}

				} else if ("TYPE_URL".equals(searchresultReturnType) ) {

					String url = data.getStringExtra("EXTRA_URL");
					HBComponentManager.getInstance().loadUrl(url);

				}
				else if("TYPE_NEWSEARCH".equals(searchresultReturnType))
				{
					SearchInput searchAttributes = SearchResultHelper.getSearchAttributesFromIntent(data);
					if(searchAttributes!=null)
					{
						HBComponentManager.getInstance().loadUrl(SearchResultHelper.createSearchUrlFromSearchAttributes(searchAttributes));
					}

				}
				else if ("TYPE_FILTER".equals(searchresultReturnType)) {

					//use SearchFilterActivity to filter the result
					Intent filterActivityIntent = new Intent(this, SearchFilterActivity.class);

					//store search attributes
					SearchInput searchAttributes = SearchResultHelper.getSearchAttributesFromIntent(data);
					SearchResultHelper.putSearchAttributesIntoIntent(filterActivityIntent, searchAttributes);

					//pass the search result
					SearchResultHelper.putSearchResultIntoIntent(filterActivityIntent, SearchResultHelper.getSearchResultFromIntent(data));

					// The result comes back through the request code 44 branch, which loads the
					// filtered search URL.
					startActivityForResult(filterActivityIntent, 44);
				} else  if( "TYPE_GOHOME".equals(searchresultReturnType) )
				{
					HBComponentManager.getInstance().goHomeWithOutReload();
				}
			}
		} else if (requestCode == 44) {

			if (resultCode == RESULT_OK) {

				//load a new search URL into currentWebView
				SearchInput searchAttributes = SearchResultHelper.getSearchAttributesFromIntent(data);

				if (searchAttributes != null) {
					HBComponentManager.getInstance().loadUrl(SearchResultHelper.createSearchUrlFromSearchAttributes(searchAttributes));
				}
			}
		}
	}

	/**
	 * Reloads each tab fragment, then sends the stored push token to the push key API with
	 * "update", so the server ties it to the current login; the reply is only logged.
	 */
	public final void refreshLogin() {
		for (int i = 0; i < mainPagerAdapter.mItemCount; i++) {
			Fragment frag = mainPagerAdapter.getItem(i);
			if (frag instanceof MainViewFragmentInterface) {
				((MainViewFragmentInterface) frag).reload();
			}
		}

		PushModule.PushKeyApi.request(this, "update", HPreferences.getString("STRING_GCM_TOKEN_PUSH_KEY_VALUE", null),
				new VolleyNetUtilSingleton.StringRequestCallback() {
					@Override
					public void onReceived(String url, boolean success, String response, String error) {
						LogHelper.d(TAG, "updatePushKeyForCurrentLoginUser.onReceived(url: " + url + ", success: " + success + ", String response, String error)");
						if (success) {
							LogHelper.d(TAG, "updatePushKeyForCurrentLoginUser, success response: " + response);
						} else {
							LogHelper.d(TAG, "updatePushKeyForCurrentLoginUser, error response: " + error);
						}
					}
				});
	}

	/**
	 * Registers at most one connectivity receiver at a time and applies the current state at once,
	 * without waiting for the first broadcast.
	 */
	private void listenNetworkChanges() {
		if (networkChangeReceiver == null) {
				networkChangeReceiver = new BroadcastReceiver() {
					@Override
					public void onReceive(Context context, Intent intent) {
						processNetworkChange();
					}
				};
				IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
				registerReceiver(networkChangeReceiver, intentFilter);

				processNetworkChange();
		}
	}

	/**
	 * Shows the notification bar while there is no connected or connecting network, and hides it
	 * otherwise; its Okay button hides it by hand.
	 */
	public final void processNetworkChange() {
		CrashlyticsTraceHelper.d(TAG, "onreceive network change");
		boolean hasInternet = false;
		ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = connMgr.getActiveNetworkInfo();
		hasInternet = activeNetwork != null && activeNetwork.isConnectedOrConnecting();

		CrashlyticsTraceHelper.d(TAG, "onreceive network change " + hasInternet);

		if (!hasInternet) {
			final View.OnClickListener onClickOkay = new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					((NotificationBarView) findViewById(R.id.notificationBarView)).hide();
				}
			};

			NotificationBarView nb = (NotificationBarView) findViewById(R.id.notificationBarView);
			nb.txtNotif.setText("No internet connection.");
			nb.btnOkay.setOnClickListener(onClickOkay);

			// fade the notification bar in
			nb.shown = true;
			nb.setAlpha(0.0f);
			nb.setVisibility(View.VISIBLE);
			ViewCompat.animate(nb).alpha(1.0f).start();
		} else {
			((NotificationBarView) findViewById(R.id.notificationBarView)).hide();
		}
	}

	/**
	 * Set by listenNetworkChanges and set back to null in onPause after unregistering; null means
	 * not registered.
	 */
	BroadcastReceiver networkChangeReceiver = null;

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (requestCode == 32) {

			boolean granted = false;

			// Counts as granted only when the first permission is fine location and its first
			// result is granted.
			if (permissions.length > 0 && permissions[0].equals(Manifest.permission.ACCESS_FINE_LOCATION) && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
				granted = true;

			HBBrowser b = HBComponentManager.getInstance().mCurrentBrowser;

			// Acts only when the browser holds a pending origin and callback. A grant shows the
			// browser's own dialog for them; a refusal denies the origin without having the choice
			// kept.
			if (b.geoLocationOrigin != null && b.geoLocationCallback != null) {
				if (granted) {
					b.showInternalDialog(b.geoLocationOrigin, b.geoLocationCallback);
				} else {
					b.geoLocationCallback.invoke(b.geoLocationOrigin, false, false);
				}
				GaWrapper.getInstance().sendEvent("WebPage", "Permission", granted ? "Allow" : "Disallow", "LocationPermission");
			}
		} else if (requestCode == 83) {
			final Intent i = new Intent();
			i.setAction("STORAGE PERMISSION");
			LocalBroadcastManager.getInstance(this).sendBroadcast(i);
		}


	}
}
