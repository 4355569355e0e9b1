/*
 * Shows a pop-up ad page in a WebView and decides, from a server response and stored preferences,
 * whether to launch it at all. The static startActivityForResult_if_required fetches the ad list
 * and checks the first entry's id, the last display day, the don't-show flag and the date window
 * from isNowWithinTheseTimes. If all pass, it starts this activity with the link in "ADS_URL".
 * onCreate configures and loads the WebView, and AdsFrontWebViewClient routes every tapped link.
 * http links go through moveDetailPage, which hands the link back to the caller as
 * "ANOTHER_ADS_URL" and sets mIsRedirect, so finish skips the close event.
 */
package my.lorlelin.app.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebSettings.PluginState;
import android.webkit.WebSettings.RenderPriority;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.analytics.ecommerce.Promotion;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import my.lorlelin.app.R;
import my.lorlelin.app.ga.GaWrapper;
import my.lorlelin.app.preferences.Defines;
import my.lorlelin.app.util.AppsFlyerHelper;
import my.lorlelin.app.util.CrashlyticsTraceHelper;
import my.lorlelin.app.util.HPreferences;
import my.lorlelin.app.util.LogHelper;
import my.lorlelin.app.util.VolleyNetUtilSingleton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import skt.tmall.mobile.browser.BaseWebCromeClient;
import skt.tmall.mobile.browser.BaseWebViewClient;
import skt.tmall.mobile.browser.WebViewSettingManager;
import skt.tmall.mobile.hybrid.activity.HBBaseActivity;
import skt.tmall.mobile.hybrid.components.impl.HBBrowser;
import skt.tmall.mobile.hybrid.components.impl.HBBrowserJSBridge;
import skt.tmall.mobile.manager.HBSchemeManager;
import skt.tmall.mobile.network.UserAgentManager;
import skt.tmall.mobile.util.Trace;

/**
 * Advertising
 */
public class AdsFrontActivity extends HBBaseActivity {
	static final String TAG = AdsFrontActivity.class.getSimpleName();

	WebView mWebView;
	ProgressBar mProgressBar;
	/**
	 * Kept as received, so the promotion id stays the untransformed URL even when test mode
	 * rewrites the URL that is actually loaded.
	 */
	private String mUrl;    // orginal url from intent
	/**
	 * Set only by moveDetailPage; finish reads it to send either a promotion click or a close
	 * event, never both.
	 */
	boolean mIsRedirect = false; // to see if we are going to load another ads

	/**
	 * Built once in onCreate and reused by moveDetailPage for the click event.
	 */
	Promotion mPromotion;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// appsflyers deep link
		AppsFlyerHelper.trackDeepLink(this);

		// handle intent
		Intent nIntent = getIntent();
		String aUrl = nIntent.getStringExtra("ADS_URL");

		// Finishing here still runs the overridden finish, which writes a false don't-show flag
		// and sends a close_once event with a null mAdsId.
		if (aUrl == null || aUrl.length() == 0) {
			Trace.e(TAG, "Empty url.");
			finish();
			return;
		}

		mUrl = aUrl;

		setContentView(R.layout.ads_front_activity);
		overridePendingTransition(R.anim.slide_in_bottom, android.R.anim.fade_out);

		Button mCloseBtn = (Button) findViewById(R.id.adsQuestionBtn);
		mCloseBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});

		final TextView mDontShowAgainBtn = (TextView) findViewById(R.id.adsDontShowAgainBtn);
		mDontShowAgainBtn.setClickable(true);
		mDontShowAgainBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// This toggle is the only writer of the field that finish stores in preferences;
				// the icon mirrors the new value.
				mbDontShowAgainChecked = !mbDontShowAgainChecked;
				if (mbDontShowAgainChecked)
					mDontShowAgainBtn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ads_dontshow_on, 0, 0, 0);
				else
					mDontShowAgainBtn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ads_dontshow_off, 0, 0, 0);
			}
		});

		mProgressBar = (ProgressBar) findViewById(R.id.adsFrontProgressBar);
		mProgressBar.setVisibility(View.GONE);
		mWebView = (WebView) findViewById(R.id.adsFrontView);

		// With includeDiskFiles false, only the in-memory cache is cleared, not the on-disk cache
		// files.
		mWebView.clearCache(false);
		
		// 웹뷰 설정 관련
		WebViewSettingManager.getInstance();
		WebView wv = mWebView;
		// The bridge is added for every ad here and removed again just before loading when the URL
		// is not a shop URL.
		wv.addJavascriptInterface(new HBBrowserJSBridge(wv.getContext(), wv), "hybrid");
		WebSettings wset = wv.getSettings();

		UserAgentManager.getInstance().setUserAgentForApp(wv);
		// JavaScript 허용
		wset.setJavaScriptEnabled(true);
		// WebView HTML 폼 필드 검색에 항목을 저장 및 편집 할 때 포커스 설정 개선
		wset.setNeedInitialFocus(false);
		// geolocation 사용
		wset.setGeolocationEnabled(true);

		wset.setPluginState(PluginState.ON);
		wset.setSupportMultipleWindows(false);
		// window.open -> does not work
		wset.setJavaScriptCanOpenWindowsAutomatically(false);
		// For image.
		wset.setLoadsImagesAutomatically(true);

		wset.setRenderPriority(RenderPriority.HIGH);
		// embedded zoom controls. zoom 가능한지 여부
		wset.setSupportZoom(true);
		// 페이지 fit to screen
		wset.setLoadWithOverviewMode(true);
		// 광고페이지 이미지 reside 이슈
		wset.setUseWideViewPort(true);

		// 외부 파일 접근 가능
		wset.setAllowFileAccess(true);

		// DOM storage 사용
		wset.setDomStorageEnabled(true);

		// 디비 경로 설정
		wset.setDatabaseEnabled(true);
		wset.setDatabasePath(WebViewSettingManager.getDatabasePath(wv));

		// Scroll bar 설정
		wv.setHorizontalScrollBarEnabled(true);
		wv.setVerticalScrollBarEnabled(true);
		wv.setHorizontalScrollbarOverlay(true);
		wv.setVerticalScrollbarOverlay(true);

		// remove zoom controls
		WebViewSettingManager.removeZoomControls(wv);

		// this model gets no cache
		if (Build.MODEL.toUpperCase(Locale.KOREA).contains("SHW-M110"))
			wset.setCacheMode(WebSettings.LOAD_NO_CACHE);
		else {
			// setup cache
			wset.setAppCacheEnabled(true);
			wset.setAppCachePath(WebViewSettingManager.getAppCachePath(wv));
			// create cache with 8MB
			wset.setAppCacheMaxSize(1024 * 1024 * 8);
			wset.setCacheMode(WebSettings.LOAD_DEFAULT);
		}

		// The progress bar starts hidden above and is handed to the chrome client.
		mWebView.setWebChromeClient(new BaseWebCromeClient(mWebView, mProgressBar));
		mWebView.setWebViewClient(new AdsFrontWebViewClient(this));

		mPromotion = new Promotion();
		// The stored id is written by the launcher before this activity starts; "(unknown)" only
		// appears if the preference is absent.
		final String AdsId = HPreferences.getString("STRING_LAST_ADS_ID", "(unknown)");
		mAdsId = AdsId;
		mPromotion.setId(mUrl);
		mPromotion.setCreative(AdsId);
		mPromotion.setName("PopOutAds");
		mPromotion.setPosition("0");

		ArrayList<Promotion> list = new ArrayList<Promotion>();
		list.add(mPromotion);

		GaWrapper.getInstance().sendEC_InternalPromotion(list);

		// Only the local aUrl is rewritten, so mUrl and the promotion keep the URL from the
		// intent.
		if (Defines.TEST_MODE)
			aUrl = Defines.getTestModeURL(aUrl);

		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
			mWebView.clearCache(false);

		// the bridge stays only for an ad on the shop's own host (its links never load here)
		if (!HBBrowser.isShopUrl(aUrl))
			mWebView.removeJavascriptInterface("hybrid");
		mWebView.loadUrl(aUrl);
	}

	@Override
	public void onBackPressed() {
		// Back steps through web history first and closes the pop-up only when there is none.
		if (mWebView.canGoBack()) {
			mWebView.goBack();
		} else
			super.onBackPressed();
	}

	/**
	 * Starts false on each launch, so closing without tapping the toggle stores false.
	 */
	boolean mbDontShowAgainChecked;
	
	@Override
	public void finish() {
		// The flag is saved on every finish, including redirects, before the close event is
		// chosen.
		super.finish();

		LogHelper.d(TAG, "[ADS] finish: Don't Show Again Checked = " + mbDontShowAgainChecked);
		HPreferences.setBoolean("BOOLEAN_LAST_ADS_DONT_SHOW_FLAG", mbDontShowAgainChecked);

		// GA 인터널 트랙킹 보냄
		if (!mIsRedirect) {
			if (mbDontShowAgainChecked)
                GaWrapper.getInstance().sendEvent("PopOutAds", "App_Advertisement", "close_permanent");
			else
                GaWrapper.getInstance().sendEvent("PopOutAds", "App_Advertisement", "close_once", mAdsId);
		}

		// Exit animation reverses the slide-in set in onCreate.
		overridePendingTransition(android.R.anim.fade_in, R.anim.slide_out_bottom);
	}

	final class AdsFrontWebViewClient extends BaseWebViewClient {

		public AdsFrontWebViewClient(Activity activity) {
			super(activity);
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			boolean result = true;
			final Context context = view.getContext();

			if (url.startsWith("http")) {
				if (canVideoPlay(url)) {
					startVideoPlayer(context, url);

				} else {
					// 광고 -> 상품 상세
					moveDetailPage(url);
				}
			} else if (url.startsWith("app")) {
				HBSchemeManager.getInstance().openHybridScheme(view, url, AdsFrontActivity.this);
				AdsFrontActivity.this.finish();
			} else if (url.startsWith("javascript")) {
				result = super.shouldOverrideUrlLoading(view, url);
			} else if (url.startsWith("tel:")) {
				telephone(context, url);
			} else {
				try {
					// 처리할 수 없는 URL로 실행시 오류가 발생되므로 try로 감쌈.
					context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
				} catch (ActivityNotFoundException e) {
					Trace.e("11st-BaseWebViewClient", "Fail to start activity. uri: " + url, e);
				}
			}

			return result;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// to sync web view cookie
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
			try {
				CookieSyncManager.getInstance().startSync();
			} catch (Exception e) {
				CrashlyticsTraceHelper.e(TAG, " (AdsFrontActivity:onResult) Exception for CookieSyncManager operation : %s", e.getMessage());
				CrashlyticsTraceHelper.i(TAG, "Continue proceed to further track any crash happen or not");
			}
		}
	}
	@Override
	protected void onPause() {
		super.onPause();
		// to sync web view cookie
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
			try {
				CookieSyncManager.getInstance().stopSync();
			} catch (Exception e) {
				CrashlyticsTraceHelper.e(TAG, " (AdsFrontActivity:onPause) Exception for CookieSyncManager operation : %s", e.getMessage());
				CrashlyticsTraceHelper.i(TAG, "Continue proceed to further track any crash happen or not");
			}
		}
	}
	
	/////// Activity initiator ///////////////////////
	String mAdsId;

	/**
	 * Returns at once when BOOLEAN_FIRST_TIME_RUN has never been stored, deferring the pop-up on a
	 * first run. Otherwise the request is asynchronous, and act is used later in the callback to
	 * start the pop-up, so it must still be usable when the response arrives.
	 */
	static public void startActivityForResult_if_required(final Activity act) {

		LogHelper.d(TAG, "startActivityForResult_if_required()");

		// first time flag check
		if (HPreferences.isContain("BOOLEAN_FIRST_TIME_RUN") == false) {
            CrashlyticsTraceHelper.d(TAG, "now showing pop up because this is first time run. it will be shown after notification screen");
			return;
		}
		
		// 광고 요청 api 호출 및 in-app Advertising - 접속 시 출력
		final String url = Defines.getURL("inAppPop");
		LogHelper.d(TAG, "advertising url: " + url);
		
		VolleyNetUtilSingleton.getString(url, new VolleyNetUtilSingleton.StringRequestCallback() {
			@Override
			public void onReceived(String url, boolean success, String response, String error) {
                LogHelper.d(TAG, "onReceived(url: " + url + ", success: " + success + ", String response, String error)");
				if (success) {
					if (response != null && response.trim().length() > 0) { // success with content
						LogHelper.d(TAG, "success response: " + response);
						
						try {
							JSONObject body = new JSONObject(response.trim());
							JSONObject responseJSON = body.optJSONObject("response");

							if (responseJSON == null)
								return;

							JSONArray listJSON = responseJSON.optJSONArray("inAppPopList");
							if (listJSON != null && listJSON.length() > 0) {
								// Only the first ad in the list is considered.
								JSONObject adsJSON = (JSONObject) listJSON.get(0);

								String startDate = adsJSON.optString("startDate");
								String endDate = adsJSON.optString("endDate");
								String linkUrl = adsJSON.optString("linkUrl");
                                String adsId   = adsJSON.optString("id");

								LogHelper.d(TAG, "startDate: " + startDate + ", endDate: " + endDate + ", linkUrl: " + linkUrl);
								
								if (adsId != null) {
									// A new id resets the don't-show flag, stores the id and skips
									// the once-a-day check, so a new ad can show on the same day
									// as the last one. The same id is shown at most once per
									// calendar day.
									if (!adsId.equalsIgnoreCase(HPreferences.getString("STRING_LAST_ADS_ID", ""))) {
										LogHelper.d(TAG, String.format("[ADS] cur Advertsing id = %s, sharePreference Id=%s => reset advertising id", adsId, HPreferences.getString("STRING_LAST_ADS_ID", "")));
										HPreferences.setBoolean("BOOLEAN_LAST_ADS_DONT_SHOW_FLAG", false);

										HPreferences.setString("STRING_LAST_ADS_ID", adsId);
									} else {
										// 오늘 광고가 display 됬는지 체크
										String lastAdvertisingDisplayDate = HPreferences.getString("STRING_LAST_ADVERTISING_DISPLAY_DATE", null);
										
										if (lastAdvertisingDisplayDate != null && lastAdvertisingDisplayDate.trim().length() > 0) {
											// 오늘 날짜 구하기
											final String pattern = "yyyyMMdd";
											SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.US);
											Calendar cal = Calendar.getInstance();
											// Today's date in the same yyyyMMdd form that is
											// stored after a successful launch, so the two compare
											// as plain strings.
											String today = sdf.format(cal.getTime());
											if (today != null) {
												if (today.equalsIgnoreCase(lastAdvertisingDisplayDate)) {
													LogHelper.d(TAG, "*** today " + today + " already display advertising, so do NOT display it again");
													return;
												} else {
													LogHelper.d(TAG, "the last advertising open date is " + lastAdvertisingDisplayDate + ", today date is " + today + " it is different, so continue to call API");
												}
											} else
												LogHelper.e(TAG, "unable to get today date, system error ???");
										} else { // no lastAdvertisingDisplayDate well, just continue to call API
											LogHelper.d(TAG, "there is no last advertising open date, so continue to call API");
										}
									}
								}

								// Read after the possible reset above, so a new ad id always
								// clears an earlier don't-show choice.
								boolean doNotShowAgain = HPreferences.getBoolean("BOOLEAN_LAST_ADS_DONT_SHOW_FLAG", false);
								LogHelper.d(TAG, "[ADS] DoNotShowAgain Flag = " + doNotShowAgain);

								// An empty link shows nothing, even when the date window and flags
								// allow it.
								if (linkUrl != null && linkUrl.trim().length() > 0) {
									boolean isAdvertiesingDisplayTime = isNowWithinTheseTimes(startDate, endDate);

									if (isAdvertiesingDisplayTime && !doNotShowAgain) {
										LogHelper.d(TAG, "now is within ads display time, so display ads");

										// launch advertising activity
										Intent mIntent = new Intent(act, AdsFrontActivity.class);
										mIntent.putExtra("ADS_URL", linkUrl);
										// The caller's result handler receives "ANOTHER_ADS_URL"
										// when the user taps through to a page.
										act.startActivityForResult(mIntent, 16281);

                                        // GA
                                        GaWrapper.getInstance().addScreen("PopOutAds");

										// 오늘 날짜 저장하기, 오픈 성공했을 때 저장
										final String pattern = "yyyyMMdd";
										SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.US);
										Calendar cal = Calendar.getInstance();
										// The day is stored only after a launch, so a skipped or
										// failed check leaves the once-a-day gate open.
										String today = sdf.format(cal.getTime());
										if (today != null)
											HPreferences.setString("STRING_LAST_ADVERTISING_DISPLAY_DATE", today);
									} else {
										LogHelper.d(TAG, "now is BEFORE or AFTER ads display time, so do NOT display ads");
									}
								}
							}
						} catch (JSONException je) {
							je.printStackTrace();
							LogHelper.e(TAG, "JSONException: " + je.getLocalizedMessage());
						}
					} else {              // success but no response content
						LogHelper.d(TAG, "success but no response content, so ignore it");
					}

				} else { // failed..
					LogHelper.d(TAG, "failed error: " + error);
				}
			}
		});
	}
	
	/**
	 * Both bounds are inclusive and parsed as local time in "yyyyMMdd HH:mm:ss" form. If either
	 * string fails to parse, the result is false and the ad is not shown.
	 */
	static private boolean isNowWithinTheseTimes(String ads_startDate, String ads_endDate) {
		LogHelper.d(TAG, "isNowWithinTheseTimes(" + ads_startDate + ", " + ads_endDate + ")");

		Calendar cal = Calendar.getInstance();

		// Read before the calendar is reused for parsing, which would overwrite it.
		long currentTime = cal.getTimeInMillis();

		try {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd HH:mm:ss", Locale.US);

			cal.setTime(sdf.parse(ads_startDate));
			long startTime = cal.getTimeInMillis();

			cal.setTime(sdf.parse(ads_endDate));
			long endTime = cal.getTimeInMillis();

			LogHelper.d(TAG, "current: " + currentTime + ", start: " + startTime + ", end: " + endTime);

			if (currentTime >= startTime && currentTime <= endTime)
				return true;

		} catch (ParseException e) {
			e.printStackTrace();
			LogHelper.e(TAG, "ParseException: " + e.getLocalizedMessage());
		}

		return false;
    }

	/**
	 * The result is set only for a non-blank link, trimmed. mIsRedirect must be true before finish
	 * runs, so that finish sends no close event.
	 */
	void moveDetailPage(String linkUrl) {
		LogHelper.d(TAG, "moveDetailPage(" + linkUrl + ")");
		if (linkUrl != null && linkUrl.trim().length() > 0) {
			Intent data = new Intent();
			data.putExtra("ANOTHER_ADS_URL", linkUrl.trim());
			setResult(RESULT_OK, data);
		}

		mIsRedirect = true;

		GaWrapper.getInstance().sendEC_PromotionClick("PopOutAds", "App_Advertisement", mAdsId, mPromotion);

		finish();
	}
}
