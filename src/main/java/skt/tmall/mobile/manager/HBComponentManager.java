/*
 * Manages the hybrid web browsers shown inside MainActivity: a main browser under key 0 and a sub
 * browser under key -1 in mapBrowser. loadUrl creates the sub browser on first use, hides the
 * current browser's view when a main browser exists, and posts a runnable that attaches the new
 * view to the browser container after 250 ms; later loads reuse that browser. toMain tears the sub
 * browser down again and cancels the pending attach, after which goHome or goPage switch
 * MainActivity's tab. The public activity field must be set before most methods run, since they
 * cast it or look up views through it.
 */
package skt.tmall.mobile.manager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import my.lorlelin.app.R;
import my.lorlelin.app.ads.AdsSearchManager;
import my.lorlelin.app.data.PreloadData;
import my.lorlelin.app.dialog.WebViewCoachDialog;
import my.lorlelin.app.ga.GaWrapper;
import my.lorlelin.app.gnb.GnbTop;
import my.lorlelin.app.intro.MainActivity;
import my.lorlelin.app.preferences.Defines;
import my.lorlelin.app.product.OptionManager;
import my.lorlelin.app.search.HybridSearchManager;
import my.lorlelin.app.test.TestActivity;
import my.lorlelin.app.util.HPreferences;
import my.lorlelin.app.util.LogHelper;

import org.json.JSONArray;

import skt.tmall.mobile.hybrid.components.HBComponent;
import skt.tmall.mobile.hybrid.components.impl.HBBrowser;
import skt.tmall.mobile.util.URLUtil;

@SuppressLint("NewApi")
public final class HBComponentManager {
	private static HBComponentManager instance = null;
	public static boolean isShowing = false;

	public static HBComponentManager getInstance() {
		if (instance == null) {
			LogHelper.e("my11-HBComponentManager", "create instance !!!!!!!!!!!!!");
			instance = new HBComponentManager();
		}
		return instance;
	}

	protected final int TIMEOUT_CONNECT = 8000;
	protected final int TIMEOUT_READ = 8000;
	private final int preloadPhoneResourceID = 0;
	private final int preloadTabletResourceID = 0;

	private int mHomeTabIndex = 0; // 하이브리드 탭을 홈으로 이동한다.

	public Map<String, Object> mapImageUrl = new HashMap<String, Object>();
	/**
	 * Key 0 holds the main browser; key -1 holds the sub browser that loadUrlV6 creates and toMain
	 * removes.
	 */
	public final Map<Integer, HBBrowser> mapBrowser = new HashMap<Integer, HBBrowser>();
	/**
	 * The browser that toMain and loadScript act on; loadUrlV6 points it at a newly created sub
	 * browser.
	 */
	public HBBrowser mCurrentBrowser = null;
	public HBComponent historyBackButton = null;
	public HBComponent historyForwardButton = null;
	public GnbTop gnbTop;

	public boolean isBrowerPaused = false;
	private Handler mHandlerResize = new Handler();

	private View mToggleMenuView = null;

	private final HBComponentManagerListener mListener = null;

	/**
	 * Time of the last goHome, read by goHomeWithOutReload to decide whether a full reload is due.
	 */
	long lastReloadTime = System.currentTimeMillis();
	public Activity activity = null;
	/**
	 * Posted by loadUrlV6 and cancelled by toMain. It shows the sub toolbar and attaches the
	 * current browser's view to the container, so it must not run after the sub browser is torn
	 * down. Exceptions are only logged.
	 */
	private final Runnable subBrowserRunnable = new Runnable() {
		@Override
		public void run() {
			if (mCurrentBrowser == null) {
				LogHelper.e("my11-HBComponentManager", "subBrowserRunnable, mCurrentBrowser == null");
				return;
			}
			try {
				ViewGroup group = (ViewGroup) activity.findViewById(R.id.browser_container);
				(SubToolBarManager.getInstance()).showSubToolBar(activity);
				activity.findViewById(R.id.browser_container).setVisibility(View.VISIBLE);
				group.addView(mCurrentBrowser.getView());
			} catch (Exception e) {
				LogHelper.e("my11-HBComponentManager", "subBrowserRunnable, Exception: " + e.getLocalizedMessage());
			}
		}
	};

	final List<String> mRefreshUrls = Arrays.asList("MW/Favorite/insertFavorite.tmall");

	public interface HBComponentManagerListener {
	}



	private HBComponentManager() {
	}

	/**
	 * Looks up only when the map holds more entries than the number. With only the sub browser
	 * stored, getBrowser(0) looks up key 0 and gets null, while getBrowser(1) returns null without
	 * a lookup.
	 */
	public final HBBrowser getBrowser(final int browserNo) {
		if (mapBrowser.size() > browserNo) {
			return mapBrowser.get(browserNo);
		} else {
			return null;
		}
	}

	public final void viewCoachMark(int value) {
		((MainActivity) activity).showCoachMark(value, null);
	}

	/**
	 * The static isShowing flag is set before showing, so while it stays true no further guide
	 * dialog opens. The tutorial screen is also recorded for analytics.
	 */
	private void showWebViewGuideScreen() {
		if (isShowing == false) {
			WebViewCoachDialog myDialog = new WebViewCoachDialog(this.activity);
			isShowing = true;
			GaWrapper.getInstance().addScreen("Tutorial/WebView");
			myDialog.show();
		}
	}


	final public void addHybridImageURL(String url) {
		mapImageUrl.put(url, null);
	}

	public final void goHome() {

		if (activity != null) {
			if (activity instanceof MainActivity) {
				((MainActivity) activity).refreshLogin();
			}
		}

		// The tab switch waits 200 ms on a Handler bound to the calling thread's looper, while the
		// reload time is reset at once.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				goPage(mHomeTabIndex);
			}
		}, 200);
		lastReloadTime = System.currentTimeMillis();
		return;
	}

	/**
	 * Back to the home tab from a screen over the main one (the settings page's home links):
	 * that screen closes and the home tab is shown, reloaded.
	 */
	public final void loadHomeUrl(Activity from) {
		if (from != null && from != activity) {
			from.finish();
		}
		goHome();
	}

	/** Whether the current browser has a page and has finished loading it. */
	public final boolean isPageLoaded() {
		HBBrowser browser = mCurrentBrowser;
		return browser != null && browser.mWebView != null && browser.mWebView.getUrl() != null
				&& browser.mWebView.getProgress() == 100;
	}

	public final void goHomeWithOutReload() {
		// reload when the last reload is older than 30 minutes
		if ((lastReloadTime + 1800000L) < System.currentTimeMillis()) {
			// goHome resets lastReloadTime, so for the next 30 minutes calls here only switch
			// tabs.
			goHome();
		} else {
			goPage(mHomeTabIndex);
		}
	}

	public final void goPage(String key) {
		JSONArray pagers = PreloadData.getInstance().pagers;
		// Switches to the first pager whose key matches. With no match, nothing happens, not even
		// toMain.
		for (int i = 0; i < pagers.length(); i++) {
			if (pagers.optJSONObject(i).optString("key").equals(key)) {
				goPage(i);
				break;
			}
		}
	}

	public final void goPage(int pageIndex) {
		// The sub browser is dismissed first so the tab change happens on the main screen.
		toMain();

		((MainActivity) activity).setTabChange(pageIndex);
		((MainActivity) activity).scrollFragmentUp(pageIndex);
	}

	public final void toMain() {
		HybridSearchManager.getInstance().hideSearchBar();
		ViewGroup container = (ViewGroup) activity.findViewById(R.id.browser_container);
		// Cancels a pending attach, so a sub browser created within the last 250 ms isn't added
		// after teardown.
		container.removeCallbacks(subBrowserRunnable);

		if (mCurrentBrowser != null) {
			// Only the sub browser is dismissed. When the current browser is the main one, or
			// there is none, nothing changes beyond hiding the search bar.
			if (mCurrentBrowser.mBrowserNo == -1) {
				// Without a main browser, the whole browser container is hidden, toolbars,
				// popovers and options are cleared, and the analytics screen falls back to the
				// last app screen.
				if (mapBrowser.get(0) == null) {
					mapBrowser.remove(mCurrentBrowser.mBrowserNo);
					gnbTop.setVisibility(View.VISIBLE);
					SubToolBarManager tbManager = SubToolBarManager.getInstance();
					tbManager.hideSubToolBar(activity);
					SPopoverManager.getInstance().clearPopover();
					(OptionManager.getInstance()).hideOption();
					activity.findViewById(R.id.browser_container).setVisibility(View.GONE);
					GaWrapper ga = GaWrapper.getInstance();
					GaWrapper.GaScreenInfo info = null;
					// Pops screens until the first that isn't a web page and reports it again,
					// dropping the popped web screens. For example, a stack of Home, Web, Web with
					// Web on top pops both Web entries and reports Home. The bound is the size
					// taken before popping, so an all-web stack is emptied without underflow.
					for (int i = 0, size = GaWrapper.mScreenStack.size(); i < size; ++i) {
						info = GaWrapper.mScreenStack.pop();
						if (info.isWebPage == false) {
							ga.addScreen(info.name);
							break;
						}
					}
					HBBrowser old_browser = this.mCurrentBrowser;
					// The current browser is cleared before release, so later calls don't reach
					// the released browser through this field.
					this.mCurrentBrowser = null;
					old_browser.release();
					container.removeView(old_browser.getView());

					(AdsSearchManager.getInstance()).clear();
				} else {
					// With a main browser present, its view is shown again and it becomes the
					// current browser.
					mapBrowser.remove(mCurrentBrowser.mBrowserNo);
					container.removeView(mCurrentBrowser.getView());
					mCurrentBrowser.release();
					mapBrowser.get(0).getView().setVisibility(View.VISIBLE);
					gnbTop.setVisibility(View.VISIBLE);
					(SubToolBarManager.getInstance()).hideSubToolBar(activity);
					this.mCurrentBrowser = mapBrowser.get(0);
					(OptionManager.getInstance()).hideOption();
				}
			}
		}
	}

	public final void loadUrl(Activity activity, String url) {
		LogHelper.d("my11-HBComponentManager", "loadUrl(Activity, url: " + url + ")");
		// The guide dialog appears only while the coach-mark preference is 0 and the app wasn't
		// started from a deep link.
		if ((HPreferences.getInt("INT_SUBWEB_COACH_MARK") == 0) &&
			(HPreferences.getBoolean("BOOLEAN_APP_START_FROM_DEEPLINK", false) == false)) {
			showWebViewGuideScreen();
		}
		loadUrlV6(activity, url);
	}

	/**
	 * Synchronized, so two loads can't interleave creating the sub browser. Exceptions, including
	 * those from a null activity, are logged instead of thrown.
	 */
	private synchronized void loadUrlV6(Activity activity, String url) {
		LogHelper.d("my11-HBComponentManager", "loadUrlV6(Activity, url: "+url+", isHomeRefresh: " + true + ")");
		if(url != null) {
			url = url.trim();
		}
		try {
			// Constant that is only echoed in the log lines.
			final boolean isHomeRefresh = true;
			if (Defines.TEST_MODE) {
				url = Defines.getTestModeURL(url);
			}
			url = URLUtil.addHybridParameters(activity, url);
			final String targetURL = url;

			(OptionManager.getInstance()).disableOption();
			HBBrowser browser = mapBrowser.get(-1);

			// SubWeb isn't created yet.
			if (browser == null) {
				LogHelper.d("my11-HBComponentManager", "loadUrlV6(Activity, url: "+url+", isHomeRefresh: " + isHomeRefresh + ") - case 1");
				LogHelper.d("my11-HBComponentManager", "toSubBrowser(url: "+targetURL+")");
				// When a main browser exists, the current browser's view is hidden and the sub
				// toolbar is shown before the sub browser is built.
				if (mapBrowser.size() > 0 && mapBrowser.get(0) != null) {
					this.mCurrentBrowser.getView().setVisibility(View.GONE);
					(SubToolBarManager.getInstance()).showSubToolBar(this.activity);
				}
				{
					ViewGroup container = (ViewGroup) this.activity.findViewById(R.id.browser_container);

					browser = mapBrowser.get(-1);
					if (browser == null) {
						int newBrowserNo = -1;
						browser = new HBBrowser(this.activity);
						browser.mBrowserNo = newBrowserNo;
						browser.createView(this.activity);
						if(browser.mWebView != null) {
							// The sub browser's WebView gets built-in zoom controls.
							browser.mWebView.getSettings().setBuiltInZoomControls(true);
						}
						browser.addTopButton();
						browser.addOfferingMapButton();
						browser.addZoomButton();
						// Remote debugging applies to all WebViews in the process and is turned on
						// only on KitKat or later with the test switch set.
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && TestActivity.isWebViewUsbDebugOn) {
							WebView.setWebContentsDebuggingEnabled(true);
						}
						LogHelper.d("kklow", "toSubBrowser - mapBrowser put : newBrowserNo=" + newBrowserNo);
						mapBrowser.put(newBrowserNo, browser);
					}

					this.mCurrentBrowser = browser;
					browser.loadUrl(targetURL);
					// The view is attached 250 ms later by subBrowserRunnable, after loading has
					// started; toMain cancels this post.
					container.postDelayed(this.subBrowserRunnable, 250L);
				}
				// SubWeb already exists.
			} else {
				LogHelper.d("my11-HBComponentManager", "loadUrlV6(Activity, url: "+url+", isHomeRefresh: " + isHomeRefresh + ") - case 2");
				// An existing sub browser just loads the new URL; it isn't made current or
				// attached again here.
				browser.loadUrl(targetURL);
			}

		} catch (Exception e) {
			LogHelper.e("my11-HBComponentManager", "Fail to loadUrl: " + url + " activity: " + activity + e.getMessage(), e);
		}
	}

	public final void loadUrl(String url) {
		LogHelper.d("my11-HBComponentManager", "loadUrl(" + url + ")");
		if ((HPreferences.getInt("INT_SUBWEB_COACH_MARK") == 0) &&
			(HPreferences.getBoolean("BOOLEAN_APP_START_FROM_DEEPLINK", false) == false)) {
			showWebViewGuideScreen();
		}
		// Same flow as loadUrl(Activity, String), but using the stored activity.
		loadUrlV6(activity, url);
	}

	public final void loadScript(String script) {
		LogHelper.d("my11-HBComponentManager", "loadScript: " + script);
		if(script == null) {
			LogHelper.e("my11-HBComponentManager", "Fail to load script because of script is null.");
		} else {
			HBBrowser browser = mCurrentBrowser;
			if(browser == null) {
				LogHelper.e("my11-HBComponentManager", "Fail to load script because of browser is null.");
			} else {
				// Every "javascript:" occurrence is removed and the rest is wrapped in try/catch.
				// For example, javascript:foo() becomes javascript:try{foo()}catch(e){}; so script
				// errors stay inside the page.
				script = script.replaceAll("javascript:", "");
				browser.loadScript("javascript:try{"+script+"}catch(e){};");
			}
		}
	}

}
