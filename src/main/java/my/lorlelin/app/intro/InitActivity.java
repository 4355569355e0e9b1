/*
 * Runs the startup splash screen and decides when the app may move on to MainActivity. onCreate
 * either forwards at once, when preload data is already in memory, or starts three independent
 * threads of work: the preload request followed by the home data request, the Apptimize baseline
 * callback, and the Facebook deferred deep link lookup. Each of these finishes by calling
 * doLastStepBeforeGotoOtherActivity, which only launches MainActivity once all three of mState,
 * mFBState and apptimizeState have reached their final values. Failed requests show a retry dialog
 * that re-runs the failed step, and preload failures first consult a notice endpoint that can end
 * in an exit-only dialog. Push tokens arrive through the static processReceivedGCMTokenPushKey,
 * which hands them to a static handler that calls sendGCMTokenToServer on this activity.
 */
package my.lorlelin.app.intro;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.apptimize.Apptimize;
import com.apptimize.ApptimizeOptions;
import com.apptimize.ApptimizeTest;
import com.crashlytics.android.Crashlytics;
import com.facebook.applinks.AppLinkData;
import com.google.ads.conversiontracking.AdWordsConversionReporter;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Set;

import my.lorlelin.app.R;
import my.lorlelin.app.api.ApiHelper;
import my.lorlelin.app.api.ESRetryPolicy;
import my.lorlelin.app.api.HomeLandingPageApi;
import my.lorlelin.app.api.PushModule;
import my.lorlelin.app.data.HomeData;
import my.lorlelin.app.data.HomeDataJSON;
import my.lorlelin.app.data.PreloadData;
import my.lorlelin.app.ga.GaWrapper;
import my.lorlelin.app.gcm.HGCMRegistrationManager;
import my.lorlelin.app.preferences.Defines;
import my.lorlelin.app.test.TestActivity;
import my.lorlelin.app.test.TestManager;
import my.lorlelin.app.util.AppsFlyerHelper;
import my.lorlelin.app.util.Common;
import my.lorlelin.app.util.CrashlyticsTraceHelper;
import my.lorlelin.app.util.ExitApp;
import my.lorlelin.app.util.HCookieManager;
import my.lorlelin.app.util.HPreferences;
import my.lorlelin.app.util.LogHelper;
import my.lorlelin.app.util.VolleyNetUtilSingleton;

import org.json.JSONException;
import org.json.JSONObject;

import skt.tmall.mobile.manager.PropertiesManager;
import skt.tmall.mobile.util.AlertUtil;
import skt.tmall.mobile.util.CUtil;

public class InitActivity extends FragmentActivity {

	static final String TAG = InitActivity.class.getSimpleName();



	/**
	 * Passed to showRetryDialog, which calls it from the Retry button and also from the Settings
	 * button, so that the step that failed runs again.
	 */
	static interface RetryCallback {
		public void onRetryClicked();
	}

	/**
	 * mState moves from NO_STATE to FINISHED_GET_PRELOAD once validated preload data is stored,
	 * then to FINISHED_GET_HOME_DATA once home data is stored; the gate in
	 * doLastStepBeforeGotoOtherActivity accepts only the last value.
	 */
	static final class PROCESS_STATE {
		public static final int NO_STATE = 1;
		public static final int FINISHED_GET_PRELOAD = 2;
		public static final int FINISHED_GET_HOME_DATA = 3;
	}

	/**
	 * mFBState stays UNKNOWN until the deferred deep link callback answers; it becomes
	 * NO_DEEP_LINK directly on non-first runs or when the lookup throws.
	 */
	static final class FB_DEFERRED_DL_STATE {
		public static final int UNKNOWN = 1;
		public static final int NO_DEEP_LINK = 2;
		public static final int HAS_DEEP_LINK = 3;
	}

	int mState = PROCESS_STATE.NO_STATE;
	int mFBState = FB_DEFERRED_DL_STATE.UNKNOWN;
	/**
	 * apptimizeState flips to GOTMETA only inside the Apptimize baseline callback, which onCreate
	 * registers with a 5000 ms metadata timeout.
	 */
	private static final class APPTIMIZE_STATE {
		public static final int NOMETA = 1;
		public static final int GOTMETA = 2;
	}
	private int apptimizeState = APPTIMIZE_STATE.NOMETA;
	private boolean isFinished = false;

	private HGCMRegistrationManager mHGCMRegistrationManager = null;
	private int mGCMStatus = GCM_STATUS.WAITING_TO_RECEIVE_TOKEN_CALLBACK;

	/**
	 * Static, so the result of the latest Play Services check in onCreate persists for the life of
	 * the process; it is written only in onCreate.
	 */
	public static boolean isGooglePlayServiceExistAndValid = false;

	private static final class GCM_STATUS {
		public static final int WAITING_TO_RECEIVE_TOKEN_CALLBACK = 1;
		public static final int SENDING_TO_SERVER = 2;
		public static final int FINISHED_SEND_TO_SERVER = 3;
	}

	/**
	 * Set in onCreate only when Play Services are valid; while it is null,
	 * processReceivedGCMTokenPushKey drops incoming tokens.
	 */
	private static GCMRegistrationListenerHandler mGCMRegistrationListenerHandler = null;

	/**
	 * Holds the activity only through a WeakReference, so the static field pointing at this
	 * handler does not keep a destroyed activity in memory; a message that arrives after
	 * collection is only logged.
	 */
	private static final class GCMRegistrationListenerHandler extends Handler implements Serializable {

		private final WeakReference<Activity> mWeakReferenceOfParentClass;

		public GCMRegistrationListenerHandler(Activity mParentClass) {
			mWeakReferenceOfParentClass = new WeakReference<Activity>(mParentClass);
		}

		@Override
		public final void handleMessage(Message msg) {
			super.handleMessage(msg);
			LogHelper.d(TAG, "GCMRegistrationListenerHandler.handleMessage(Message)");
			// The cast holds because onCreate constructs this handler with the InitActivity
			// itself.
			InitActivity mParentClass = (InitActivity) mWeakReferenceOfParentClass.get();
			if (mParentClass == null) {
				LogHelper.e(TAG, "WeakReference to parent is NULL ??? why ???");
			} else {
				int messageSenderId = msg.what;
				String tokenPushKey = null;
				// Only messages whose what equals the value set in processReceivedGCMTokenPushKey
				// carry a token; any other message leaves tokenPushKey null and is ignored.
				if (messageSenderId == 1689) {
					if (msg.obj != null) {
						tokenPushKey = ((String) msg.obj).trim();
						LogHelper.d(TAG, "GCM tokenPushKey: "+tokenPushKey);
					}
				}
				if (tokenPushKey != null) {
					mParentClass.sendGCMTokenToServer(tokenPushKey);
				}
			}
		}
	}

	private final boolean isMustCheckStatusCode = true;
	
	/**
	 * Requests the preload JSON and drives the first step. On success with status 200 and a valid
	 * "response" object containing "appMenuLink", it stores the data, marks FINISHED_GET_PRELOAD
	 * and either shows an update dialog or moves on to the home data. A network failure or
	 * unparsable body goes to getNoticeInfo. Structural problems show the retry dialog with codes
	 * 2000, 2001, 2002, 2003 or 2010.
	 */
	void firstStep_GetPreloadData() {
		LogHelper.d(TAG, "firstStep_GetPreloadData()");
		LogHelper.d(TAG, "downloadPreloadData()");

			String preloadURL = Defines.getPreloadURL(InitActivity.this);

			LogHelper.d(TAG, "preloadURL: " + preloadURL);

			// The retry listener only prints the error in debug builds and returns true for every
			// failure; what that value controls is decided inside ESRetryPolicy.
			VolleyNetUtilSingleton.getString(
					new ESRetryPolicy(new ApiHelper.RetryListener() {

						@Override
						public boolean onRetry(VolleyError error) {
							if (LogHelper.IS_DEBUG_LOG) {
								error.printStackTrace();
							}
							return true;
						}
					}),
					preloadURL, new VolleyNetUtilSingleton.StringRequestCallback() {

						// Set only on the accepted path, so once data is accepted any later
						// callback on this request object is ignored, while error paths can still
						// be handled.
						boolean gotData = false;

						@Override
						public void onReceived(String url, boolean success, String response, String error) {
							LogHelper.d(TAG, "onReceived(url: " + url + ", success: " + success
									+ ", String response, String error)");
							if (!gotData) {
								if(success) {
									if ((response != null) && (response.trim().length() > 0)) {
										LogHelper.d(TAG, "response: " + response);
										JSONObject mPreloadJSON = null;
										try {
											mPreloadJSON = new JSONObject(response);
											// A status code other than 200 aborts only when it
											// comes with a non-blank message. For example,
											// {"status":{"code":503,"message":" Busy "}} shows the
											// exit dialog with "Busy", while code 503 without a
											// message falls through to normal parsing.
											if (mPreloadJSON.has("status")) {
												JSONObject status = mPreloadJSON.getJSONObject("status");
												if ((status != null) && status.has("code")) {
													long code = status.optLong("code");
													if (code != 200) {
														String errMessage = null;
														if (status.has("message")) {
															errMessage = status.optString("message");
														}
														if ((errMessage != null) && (errMessage.trim().length() > 0)) {
															String title = getString(R.string.init_activity_alert_title_server_busy);
															String message = errMessage.trim();
															showServerBusyMessageThenExit(title, message, null, null);
															return;
														}
													}
												}
											}
											resetRetryCount();
										} catch (JSONException e) {
											LogHelper.e(TAG, "preloadData string unable to be converted to JSONObject: "
													+ e.getLocalizedMessage());
											getNoticeInfo();
											return;
										}
										// Each structural check has its own code, which
										// showRetryDialog appends to the message, so a screenshot
										// tells which check failed.
										if (!mPreloadJSON.has("response")) {
											LogHelper.e(TAG, "Preload data has no response");
											showRetry_firstStep_GetPreloadData("2000");
										} else {
											mPreloadJSON = mPreloadJSON.optJSONObject("response");
											if (mPreloadJSON == null) {
												LogHelper.e(TAG, "updated mPreloadData is NULL");
												showRetry_firstStep_GetPreloadData("2001");
											} else {
												if (!mPreloadJSON.has("appMenuLink")) {
													LogHelper.e(TAG, "mPreloadData's response does NOT have \"appMenuLink\"");
													showRetry_firstStep_GetPreloadData("2002");
												} else {
													// The JSON must be placed in the singleton before
													// isDataValidate runs, because validation is
													// performed on the stored instance.
													PreloadData.getInstance().setPreloadJson(mPreloadJSON);
													if (!(PreloadData.getInstance().isDataValidate())) {
														LogHelper.e(TAG, "mPreloadData failed to be validated");
                                                        CrashlyticsTraceHelper.logException(new Throwable("Preload Data is not validate"));
														showRetry_firstStep_GetPreloadData("2003");
													} else {
														mState = PROCESS_STATE.FINISHED_GET_PRELOAD;
														gotData = true;

														// Persists the whole raw response string, not only
														// the inner "response" object kept in memory.
														PreloadData.getInstance().saveToSharedPreference(response);

														JSONObject tUpdateInfo = mPreloadJSON
																.optJSONObject("updateInfo");
														// A true result means an update dialog now owns the
														// flow. The minor-update "next" button later calls
														// secondStep_GetHomeData itself, and both buttons of
														// the major-update dialog exit the app.
														if (!(checkUpdate(tUpdateInfo))) {
															secondStep_GetHomeData();
														}
													}
												}
											}
										}
									} else {
										LogHelper.e(TAG, "response is NULL or empty !!");
										showRetry_firstStep_GetPreloadData("2010");
									}
								} else {
									LogHelper.e(TAG, "call getAppPreloadData is failed, so retry !!");
									getNoticeInfo();
								}
							}
						}
					}
			);
		
	}

	/**
	 * Requests the home landing data only when HomeData holds none. When data is already cached,
	 * nothing runs here and doLastStepBeforeGotoOtherActivity is not called from this path.
	 */
	void secondStep_GetHomeData() {
		LogHelper.d(TAG, "secondStep_GetHomeData()");
		HomeData data = HomeData.getInstance();
		if (data.mHomeDataJSON == null) {
			
					HomeLandingPageApi.request(InitActivity.this, new ApiHelper.ApiListener() {
						
						// Guards against handling a second non-null result after home data was
						// accepted; a null result shows retry code 2020 and leaves the flag false.
						boolean gotData = false;
						
						@Override
						public void onRequestFinished(Object data) {
							HomeDataJSON updatedHomeData = (HomeDataJSON) data;
							if(!gotData){
								if (updatedHomeData == null) {
									LogHelper.e(TAG, "call getAppHomeData is failed, so retry !!");
									showRetry_secondStep_GetHomeData("2020");
								} else {
									HomeData.getInstance().setHomeDataFromAPIResponse(updatedHomeData);
									mState = PROCESS_STATE.FINISHED_GET_HOME_DATA;
									gotData = true;
									doLastStepBeforeGotoOtherActivity();
								}
							}
						}
					}, new ApiHelper.RetryListener() {
						
						@Override
						public boolean onRetry(VolleyError error) {
							if (LogHelper.IS_DEBUG_LOG) {
								error.printStackTrace();
							}
							return true;
						}
					});
			
		}
	}

	int retryCount = 0;

	/**
	 * Latest retry dialog. showRetryDialog cancels a still-visible one before building a new one,
	 * and onResume uses it to trigger a retry automatically.
	 */
	AlertDialog retryDialog = null;

	void showRetry_firstStep_GetPreloadData(String errorCode) {
		LogHelper.d(TAG, "showRetry_firstStep_GetPreloadData()");
		showRetryDialog(errorCode, new RetryCallback() {

			@Override
			public void onRetryClicked() {
				LogHelper.d(TAG, "retry to get Preload data button is clicked");
				firstStep_GetPreloadData();
			}
		});
	}

	void showRetry_secondStep_GetHomeData(String errorCode) {
		LogHelper.d(TAG, "showRetry_secondStep_GetHomeData()");
		showRetryDialog(errorCode, new RetryCallback() {

			@Override
			public void onRetryClicked() {
				LogHelper.d(TAG, "retry to get Home data button is clicked");
				secondStep_GetHomeData();
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();

		// When the activity returns to the foreground with the retry dialog still visible, for
		// example after the user opened Settings, the Retry button is clicked in code so the
		// failed step runs again without user input.
		if (retryDialog != null) {
			if (retryDialog.isShowing()) {
				Button btn = retryDialog.getButton(AlertDialog.BUTTON_POSITIVE);
				btn.performClick();
			}
		}

	}

	@Override
	protected void onPause() {
		super.onPause();

		// isFinishing separates a real finish() from the activity only moving to the background.
		if (this.isFinishing()) {
			isFinished = true;
			LogHelper.d(TAG, "onPause(), someone call finish()");
		} else {
			LogHelper.d(TAG, "onPause(), NOT finishing, just go to background");
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		isFinished = true;
	}

	/**
	 * Builds the failure dialog from the current connectivity. When connected, the message is the
	 * server-busy string plus the code, for example " (2001)" for code "2001". When offline, the
	 * code is omitted and a Settings button is added.
	 */
	final void showRetryDialog(String errorCode, final RetryCallback retryCallback) {

		boolean isConnected = Common.isConnected(this);

		if (retryDialog != null) {
			if (retryDialog.isShowing()) {
				retryDialog.cancel();
			}
		}

		String title = isConnected ? getString(R.string.init_activity_alert_title_fail)
				: getString(R.string.init_activity_alert_title_no_network);
		String message;
		
		
		if (isConnected) {
			message = getString(R.string.server_busy_please_try_again);
			if (!TextUtils.isEmpty(errorCode)) {
				message += " (" + errorCode + ")";
			}
		} else {
			message = getString(R.string.message_check_internet_connection);
		}

		AlertUtil alert = new AlertUtil(InitActivity.this, title, message);
		alert.setPositiveButton(R.string.common_button_retry, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				retryCallback.onRetryClicked();
			}
		});

		if (!isConnected) {

			alert.setNegativeButton("Settings", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface arg0, int arg1) {

					// The retry callback runs immediately after launching Settings, without
					// waiting for a result from the settings screen.
					startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 0);
					retryCallback.onRetryClicked();
				}
			});

		}
		
		// Only when the stored INT_IS_TEST_PHONE value equals 1 is an extra button added that
		// opens the test activity and finishes this one.
		boolean isTest = HPreferences.getInt("INT_IS_TEST_PHONE") == 1;
		if ( isTest ) {
			DialogInterface.OnClickListener o = new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					TestManager.getInstance();
					TestManager.startTestActivity(InitActivity.this);
					InitActivity.this.finish();
					
				}
			};
			
			alert.mBuilder.setNeutralButton("goto dev_mode;",o);
		}
		retryDialog = alert.show(InitActivity.this);
	}

	int resetRetryCount() {
		retryCount = 0;
		return retryCount;
	}

	/**
	 * Starts at 0, so the first back press always passes the 2000 ms check and only shows the
	 * toast.
	 */
	private long lLastTimeOnBackPressed = 0;

	/**
	 * Fallback after preload failures. It fetches the notice document from the URL_NOTICE
	 * property. When that document announces a server status of "N" with a non-blank title and
	 * contents, it shows the exit-only dialog; otherwise it shows the preload retry dialog.
	 */
	void getNoticeInfo() {
		LogHelper.d(TAG, "getNoticeInfo()");
		PropertiesManager pro = PropertiesManager.getInstance();
		String noticeUrl = pro.getURL("URL_NOTICE");

		boolean isNoticeUrlValidate = false;
		if (noticeUrl != null) {
			if (noticeUrl.trim().length() > 0) {
				isNoticeUrlValidate = true;
			}
		}

		if (isNoticeUrlValidate) {
			LogHelper.d(TAG, "noticeUrl: " + noticeUrl);

				VolleyNetUtilSingleton.getString(noticeUrl, new VolleyNetUtilSingleton.StringRequestCallback() {

					@Override
					public void onReceived(String url, boolean success, String response, String error) {

						LogHelper.d(TAG, "onReceived(url: " + url + ", success: " + success
								+ ", String response, String error)");
						if (success) {
							LogHelper.d(TAG, "success response: " + response);
							JSONObject mNoticeJSON = null;
							try {
								mNoticeJSON = new JSONObject(response);
								if (mNoticeJSON.has("serverStatus")) {
									String serverStatus = mNoticeJSON.getString("serverStatus");
									LogHelper.d(TAG, "notice info, serverStatus: " + serverStatus);

									// The comparison trims and ignores case, so " n " also counts;
									// any other status value skips the notice and ends at retry
									// code 2021.
									if ((serverStatus != null) && serverStatus.trim().equalsIgnoreCase("N")) {
										String startDt = null;
										String endDt = null;
										final String title = mNoticeJSON.optString("title");
										final String message = mNoticeJSON.optString("contents");
										startDt = mNoticeJSON.optString("startDt");
										endDt = mNoticeJSON.optString("endDt");

										LogHelper.d(TAG, "notice info, " + "title: " + title
												+ ", content: " + message
												+ ", startDt: " + startDt
												+ ", endDt: " + endDt);

										boolean isMessageValidate = false;
										if ((title != null) && (message != null)) {
											if ((title.trim().length() > 0) && (message.trim().length() > 0)) {
												isMessageValidate = true;
											}
										}

										if (isMessageValidate) {
											showServerBusyMessageThenExit(title.trim(), message.trim(),
													startDt, endDt);
											return;
										} else {
											LogHelper
													.e(TAG,
															"can NOT show server notice message because either TITLE or MESSAGE is null/empty");
										}
									}
								}
							} catch (JSONException e) {
								LogHelper.e(TAG, "notice info data is unable to be converted to JSONObject: "
										+ e.getLocalizedMessage());
							}
							// Also reached after a JSONException and whenever the notice has no
							// usable title or contents, so every successful response that does not
							// lead to the exit dialog offers a preload retry.
							showRetry_firstStep_GetPreloadData("2021");
						} else {
							LogHelper.e(TAG, "error response: " + error);
							showRetry_firstStep_GetPreloadData("2022");
						}
					}
				});
		}
	}

	/**
	 * Shows a non-cancelable dialog whose only button exits the app. The two dates are appended
	 * only when both are non-null and differ, and they are joined with no separator: "A" and "B"
	 * give msg + "\n\nAB". When both come from optString on missing keys, they are both "" and are
	 * omitted. Carriage returns are removed afterwards.
	 */
	void showServerBusyMessageThenExit(String title, String msg, String startDt, String endDt) {
		LogHelper.d(TAG, "showServerBusyMessageThenExit(" + title + ", " + msg + ", " + startDt + ", " + endDt
				+ ")");

		String customMessage = msg;
		if (startDt != null && endDt != null) {
			if (!startDt.equalsIgnoreCase(endDt)) {

				customMessage = msg + "\n\n" + startDt + endDt;
			}
		}
		if (customMessage != null) {
			customMessage = customMessage.replace("\r", "");
		}
		LogHelper.d(TAG, "customMessage: " + customMessage);
		AlertUtil alert = new AlertUtil(InitActivity.this, title, customMessage);
		alert.setPositiveButton(R.string.init_activity_alert_button_exit, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				LogHelper.d(TAG, "exit button is clicked on server busy dialog");
				ExitApp.EXIT_APP(InitActivity.this);
			}
		});
		alert.setCancelable(false);
		alert.show(InitActivity.this);
	}

	/**
	 * Gate called from home data success, the Apptimize baseline, the deep link callback and
	 * directly in onCreate. Each call re-checks all three states, so whichever condition is met
	 * last launches MainActivity and finishes this activity, in whatever order they arrive.
	 */
	final void doLastStepBeforeGotoOtherActivity() {
		LogHelper.d(TAG, "doLastStepBeforeGotoOtherActivity()");
		if (mState != PROCESS_STATE.FINISHED_GET_HOME_DATA) {
			LogHelper.d(TAG, "mState != PROCESS_STATE.FINISHED_GET_HOME_DATA");
		} else if (mFBState == FB_DEFERRED_DL_STATE.UNKNOWN) {
			LogHelper.d(TAG, "Still waiting for facebook deferred deep link state");
		} else if (apptimizeState == APPTIMIZE_STATE.NOMETA) {
			LogHelper.d(TAG, "Still waiting for apptimize");
		} else {
			LogHelper.d(TAG, "gotoMainActivity()");
			MainActivity.startActivity(this, getIntent());
			finish();
		}
	}

	@Override
	public void onBackPressed() {
		LogHelper.d(TAG, "onBackPressed() .. overridden");
		// A second press within 2000 ms cancels pending requests and exits. For example, a press
		// at 10000 ms shows the toast, a press at 11500 ms exits, and a press at 12500 ms would
		// only show the toast again.
		if (System.currentTimeMillis() - lLastTimeOnBackPressed > 2000) {
			Toast.makeText(this, R.string.init_activity_alert_double_press, Toast.LENGTH_SHORT).show();
			lLastTimeOnBackPressed = System.currentTimeMillis();
		} else {
			VolleyNetUtilSingleton.cancelAllRequests();
			ExitApp.EXIT_APP(this);
		}
	}

	/**
	 * Compares the server versions with this package's versionCode after removing every dot. For
	 * example, majorVersion "1.2.3" becomes 123, and a versionCode of 120 triggers the forced
	 * dialog. The minor check runs only when no major dialog was shown, and it shows its dialog at
	 * most once per calendar day. A non-numeric version throws, is caught and returns false unless
	 * a dialog was already built, so startup continues to the home data.
	 */
	final boolean checkUpdate(JSONObject updateObj) {
		boolean isNeedUpdate = false;

		if (updateObj == null) {
			LogHelper.e(TAG, "checkUpdate(JSONObject versionInfo), versionInfo == null");
		} else {
			try {
				String majorVer = "";
				String minorVer = "";
				majorVer = CUtil.convertToString(updateObj.optString("majorVersion"), "");
				majorVer = majorVer.replaceAll("[.]", "");
				minorVer = CUtil.convertToString(updateObj.optString("minorVersion"), "");
				minorVer = minorVer.replaceAll("[.]", "");

				int thisVersion = getPackageManager().getPackageInfo(this.getPackageName(), 0).versionCode;

				LogHelper.d(TAG, "checkUpdate(JSONObject), majorVer: " + majorVer + ", thisVersion: "
						+ thisVersion);
				LogHelper.d(TAG, "checkUpdate(JSONObject), minorVer: " + minorVer + ", thisVersion: "
						+ thisVersion);

				if (!(TextUtils.isEmpty(majorVer))) {
					int server_version = Integer.parseInt(majorVer);

					if (thisVersion < server_version) {

						new AlertDialog.Builder(InitActivity.this)
								.setIcon(R.drawable.ic_launcher)
								.setMessage(R.string.init_activity_alert_update_major_version)
								.setCancelable(false)
								.setPositiveButton(R.string.common_button_update,
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialog, int which) {
												dialog.dismiss();
												goPlayStore();
												ExitApp.EXIT_APP(InitActivity.this);
											}
										}).setNegativeButton(R.string.common_button_exit, new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										ExitApp.EXIT_APP(InitActivity.this);
									}
								}).show();

						// A true result tells firstStep_GetPreloadData not to request home data,
						// because the dialog buttons decide what happens next.
						isNeedUpdate = true;
					}
				}

				if (!isNeedUpdate) {
					if (!(TextUtils.isEmpty(minorVer))) {
						boolean doCheck = false;

						int server_version = -1;
						server_version = Integer.parseInt(minorVer);

						Calendar cal = Calendar.getInstance();
						// Locale.US keeps the yyyyMMdd digits stable, so the comparison with the
						// stored date string does not depend on the device locale.
						SimpleDateFormat curDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
						String curDateString = curDateFormat.format(cal.getTime());

						if (thisVersion < server_version) {
							String lastDateOfShowMinorUpdate = HPreferences.getString(
									"STRING_LAST_DATE_SHOW_MINOR_UPDATE", null);
							if (lastDateOfShowMinorUpdate != null) {
								if (!(curDateString.equals(lastDateOfShowMinorUpdate))) {
									doCheck = true;
								}
							} else {
								doCheck = true;
							}
						}

						if (doCheck) {

							AlertDialog.Builder builder = new AlertDialog.Builder(InitActivity.this);
							builder.setIcon(R.drawable.ic_launcher);
							builder.setMessage(getResources().getString(
									R.string.init_activity_alert_update_major_version));
							builder.setCancelable(false);
							builder.setPositiveButton(R.string.common_button_update,
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {
											dialog.dismiss();
											goPlayStore();
											ExitApp.EXIT_APP(InitActivity.this);
										}
									}).setNegativeButton(R.string.common_button_next,
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {
											dialog.dismiss();
											secondStep_GetHomeData();
										}
									});

							// The date is stored before the dialog is shown, so the reminder stays
							// hidden for the rest of the day whichever button is pressed.
							HPreferences.setString(
									"STRING_LAST_DATE_SHOW_MINOR_UPDATE", curDateString);
							builder.show();

							isNeedUpdate = true;
						}
					}
				}
			} catch (Exception e) {
				LogHelper.e(TAG, "Exception: " + e.getLocalizedMessage());
			}
		}

		return isNeedUpdate;
	}

	/**
	 * Opens the update page. It uses updateInfo.androidUpdateUrl when that value is non-empty, and
	 * otherwise falls back to the market details URL built from this package name.
	 */
	void goPlayStore() {
		Intent intent = new Intent(Intent.ACTION_VIEW);

		String marketUrl = CUtil.convertToString(PreloadData.getInstance().data.optJSONObject("updateInfo")
				.optString("androidUpdateUrl"), "");

		if (marketUrl.equals("")) {
			marketUrl = "market://details?id=" + this.getPackageName();
		}

		intent.setData(Uri.parse(marketUrl));
		LogHelper.d(TAG, "goPlayStore(), marketUrl: " + marketUrl);
		startActivity(intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	
		// Requests the push settings only when the notification-permission preference is absent
		// but a first-time-run marker exists; the response is only logged.
		if (!HPreferences.isContain("BOOLEAN_NOTIFICATION_PERMISSION")) {
			if (HPreferences.isContain("BOOLEAN_FIRST_TIME_RUN")) {
				PushModule.PushSetApi.request(this, null, "select", null, false,
						new VolleyNetUtilSingleton.StringRequestCallback() {

							@Override
							public void onReceived(String url, boolean success, String response, String error) {
								LogHelper.d(TAG, "getPushSettingInfo.onReceived(url: " + url + ", success: "
										+ success + ", String response, String error)");
							}
						});
			}
		}
		
        // Copies the launch intent's extras into a JSON object for the Crashlytics trace. The
        // catch keeps a failure while copying an extra from stopping startup.
        try {
            Intent mIntent = getIntent();
            if (mIntent == null) {
                CrashlyticsTraceHelper.d(TAG, "Intent is null");
            } else {
                if (mIntent != null) {
                    CrashlyticsTraceHelper.d(TAG, mIntent.toString());
                    Bundle mBundle = mIntent.getExtras();
                    if (mBundle == null) {
                        CrashlyticsTraceHelper.d(TAG, "Intent Extra: null");
                    } else {
                        Set<String> keys = mBundle.keySet();
                        if (keys != null) {
                            if (keys.size() > 0) {
                                JSONObject mJSONObject = new JSONObject();
                                for (String key : keys) {
                                    mJSONObject.put(key, mBundle.get(key));
                                }
                                CrashlyticsTraceHelper.d(TAG, "Intent Extra: " + mJSONObject.toString());
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            CrashlyticsTraceHelper.e("BranchCrash", "Exception : " + e.getMessage());
            CrashlyticsTraceHelper.logException(e);
        }

		Apptimize.setup(this, "YOUR_APPTIMIZE_APP_KEY");

		// The baseline block is the only place apptimizeState changes, so the gate waits for this
		// callback; the options bound the metadata wait at 5000 ms.
		Apptimize.runTest("testOne", new ApptimizeTest() {
			public void baseline() {
				CrashlyticsTraceHelper.d(TAG, "apptimize test received");
				// Code that will be run if control is selected
				// (will run on any device, even if it can't connect to
				// Apptimize)

				InitActivity.this.apptimizeState = APPTIMIZE_STATE.GOTMETA;
				InitActivity.this.doLastStepBeforeGotoOtherActivity();
			}
		}, new ApptimizeOptions().setUpdateMetadataTimeout(5000));

		AppsFlyerHelper.init(this);

		AdWordsConversionReporter.reportWithConversionId(getApplicationContext(), "YOUR_ADWORDS_CONVERSION_ID",
				"YOUR_ADWORDS_CONVERSION_LABEL", "0.00");

		boolean isIntroPlayable = true;

		// Preload data already in memory means startup has run before in this process, so it
		// forwards straight to MainActivity and skips the splash, network and deep link work
		// below.
		if (PreloadData.getInstance().data != null) {

			LogHelper.d(TAG, "onCreate(), preload JSON already existed, it means already running !!!");
			
			MainActivity.startActivity(this, getIntent());
			
			finish();
			isIntroPlayable = false;
		}

		if (isIntroPlayable) {

			LogHelper.d(TAG, "onCreate(Bundle)");

			setContentView(R.layout.layout_init);

			final ImageView iv = (ImageView) findViewById(R.id.intro_progress_frame);
			iv.setBackgroundResource(R.drawable.progress_dialog_frame);
			final AnimationDrawable frameAnimation = (AnimationDrawable) iv.getBackground();
			if (frameAnimation != null) {
				frameAnimation.start();
			}

			GaWrapper.getInstance().replace_ScreenName("SplashScreen");

			LogHelper.d(TAG, "initGCM()");

			{
				int resultCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
						InitActivity.this);
				LogHelper.d(TAG, "*** checkPlayServices(), resultCode: " + resultCode);

				boolean isValidGooglePlayService = false;
				// Only SUCCESS counts as valid; the missing, disabled and update-required codes
				// and every other code all leave push registration off.
				switch (resultCode) {
				case ConnectionResult.SUCCESS: {
					isValidGooglePlayService = true;
					LogHelper.d(TAG, "Google Play Service is exist and active properly");
					break;
				}
				case ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED:
				case ConnectionResult.SERVICE_DISABLED:
				case ConnectionResult.SERVICE_MISSING: {
					LogHelper.e(TAG,
							"Google Play Service is either MISSING or VERSION UPDATE REQUIRED or DISABLED .. so this device can NOT receive push notification");
					break;
				}
				default: {
					LogHelper.e(TAG, "other UNHANDLED problem");
					break;
				}
				}

				if (isValidGooglePlayService) {
					InitActivity.isGooglePlayServiceExistAndValid = true;

					HCookieManager.getInstance().extendAppCookieExpiredDate(InitActivity.this);

					// The handler is created before registration starts, so a token that arrives
					// through processReceivedGCMTokenPushKey has somewhere to go.
					mGCMRegistrationListenerHandler = new GCMRegistrationListenerHandler(InitActivity.this);
					mHGCMRegistrationManager = new HGCMRegistrationManager();
					mHGCMRegistrationManager.doRegistration(InitActivity.this);

					firstStep_GetPreloadData();
				} else { // GOOGLE PLAY SERVICE IS MISSING or NOT ACTIVE

					InitActivity.isGooglePlayServiceExistAndValid = false;
					// The Play Services warning is shown once per install because the preference
					// is written right after it is shown. The first time, preloading starts only
					// after OK is tapped; on later launches it starts at once.
					if (!(HPreferences
							.isContain("BOOLEAN_DISPLAY_ALERT_ABOUT_GOOGLE_PLAY_SERVICE_IS_MISSING_OR_INVALID"))) {
						AlertUtil mAlertUtil = new AlertUtil(InitActivity.this,
								R.string.google_play_service_faqs_alert_message);
						mAlertUtil.setPositiveButton(R.string.alert_ok,
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										firstStep_GetPreloadData();
									}
								});
						mAlertUtil.show(this);
						HPreferences
								.setBoolean(
										"BOOLEAN_DISPLAY_ALERT_ABOUT_GOOGLE_PLAY_SERVICE_IS_MISSING_OR_INVALID",
										true);
					} else {
						firstStep_GetPreloadData();
					}
				}
			}

			// reset
			HPreferences.setBoolean("BOOLEAN_APP_START_FROM_DEEPLINK", false);
			try {
				// The deferred link is looked up only while the first-time-run marker is absent.
				// The callback sets mFBState and then re-checks the gate on the UI thread, because
				// the gate starts activities and touches dialogs.
				if (!HPreferences.isContain("BOOLEAN_FIRST_TIME_RUN")) {
					AppLinkData.fetchDeferredAppLinkData(this, new AppLinkData.CompletionHandler() {
						@Override
						public void onDeferredAppLinkDataFetched(AppLinkData appLinkData) {
							if (appLinkData != null) {

								Uri targetUri = appLinkData.getTargetUri();
								String ref = appLinkData.getRef();

								if (targetUri != null) {
									// FB deep link
									mFBState = FB_DEFERRED_DL_STATE.HAS_DEEP_LINK;

									HPreferences.setBoolean(
											"BOOLEAN_APP_START_FROM_DEEPLINK", true);
									HPreferences.setString("STRING_FB_DEFERRED_DEEP_LINK",
											targetUri.toString());
									LogHelper.d(TAG, "[FB_DEEPLINK], has Deferred DeepLink = "
											+ targetUri.toString());
									GaWrapper.getInstance().send("FB_APPLINKDATA", targetUri.toString(),
											ref != null ? ref : "null");
								} else {
									// not fb deep link , we will pass it
									mFBState = FB_DEFERRED_DL_STATE.NO_DEEP_LINK;
								}
							} else {
								// not fb deep link , we will pass it
								mFBState = FB_DEFERRED_DL_STATE.NO_DEEP_LINK;

								LogHelper.d("AppLinkData", "appLinkData is null");
								LogHelper.d(TAG, "[FB_DEEPLINK], No deferred deep link");
							}

							// RUN ON UI THREAD !!
							runOnUiThread(new Runnable() {

								@Override
								public void run() {
									doLastStepBeforeGotoOtherActivity();

								}
							});

						}
					});
				} else {
					// not first run , skip checking
					mFBState = FB_DEFERRED_DL_STATE.NO_DEEP_LINK;
					LogHelper.d(TAG, "[FB_DEEPLINK], not first run -> igonore check");
				}
				// Covers the path where mFBState was set synchronously above; on the callback path
				// mFBState is still UNKNOWN here, so this call only logs.
				doLastStepBeforeGotoOtherActivity();

			} catch (Exception e) {
				Crashlytics.logException(e);
				// The gate is not re-checked here; the remaining home data or Apptimize arrivals
				// re-check it with the state now final.
				mFBState = FB_DEFERRED_DL_STATE.NO_DEEP_LINK;
				LogHelper.d(TAG, "[FB_DEEPLINK], exception -> no deep link");
			}

			// clear session cookies and extend the app cookie expiry date
			HCookieManager.getInstance().clearSessionCookie();
			HCookieManager.getInstance().extendAppCookieExpiredDate(this);
			
			TestActivity.initWebViewDebug();
		} // end of if(isIntroPlayable)
	}

	/**
	 * Static entry point for a new push token. It posts the token to the static handler, so
	 * sendGCMTokenToServer runs on the thread that created the handler, which is the thread
	 * running onCreate. A null token, or no handler yet, drops it.
	 */
	public static void processReceivedGCMTokenPushKey(String tokenPushKey) {
		LogHelper.d(TAG, "processReceivedGCMTokenPushKey(" + tokenPushKey + ")");

		// SENDING TOKEN TO PUSH SERVER
		if (mGCMRegistrationListenerHandler != null) {
			if (tokenPushKey != null) {
				Message m = new Message();
				m.what = 1689;
				m.obj = tokenPushKey;
				mGCMRegistrationListenerHandler.sendMessage(m);
			}
		}
	}

	/**
	 * Re-entry guard: a token arriving while an update request is pending is ignored rather than
	 * queued.
	 */
	boolean isInSendGCMTokenToServer_function = false;

	void sendGCMTokenToServer(String tokenPushKey) {
		if (isInSendGCMTokenToServer_function) {
			LogHelper.e(TAG, "sendGCMTokenToServer(" + tokenPushKey
					+ "), currently inside this function, waiting for API return, so ignore this call");
		} else {
			HGCMRegistrationManager.setRegistrationReceived(true);

			LogHelper.d(TAG, "sendGCMTokenToServer(" + tokenPushKey + ")");
			isInSendGCMTokenToServer_function = true;
			// The callback clears the guard through finishSendGCMTokenToServer on both success and
			// failure, and records the result in preferences, so the next token can be sent either
			// way.
			PushModule.PushKeyApi.request(this, "update", tokenPushKey,
					new VolleyNetUtilSingleton.StringRequestCallback() {

						@Override
						public void onReceived(String url, boolean success, String response, String error) {
							LogHelper.d(TAG, "sendGCMTokenToServer.postString().onReceived(url: " + url
									+ ", success: " + success + ", String response, String error)");

							if (success) {
								LogHelper.d(TAG, "sendGCMTokenToServer, response: " + response + ")");
								HPreferences.setBoolean(
										"BOOLEAN_GCM_TOKEN_PUSH_KEY_IS_SENT_TO_SERVER_SUCCESSFULLY",
										true);
							} else {
								LogHelper.e(TAG, "NOT success, error: " + error + ")");
								HPreferences
										.setBoolean(
												"BOOLEAN_GCM_TOKEN_PUSH_KEY_IS_SENT_TO_SERVER_SUCCESSFULLY",
												false);
							}

							finishSendGCMTokenToServer();
						}
					});

		}
	}

	boolean finishSendGCMTokenToServer() {
		isInSendGCMTokenToServer_function = false;
		return isInSendGCMTokenToServer_function;
	}

	private int totalFailedSendGCMRegistrationTokenToServer = 0;

	/**
	 * Starts this activity in a new, cleared task and then ends the process. Because the process
	 * exits, static singletons such as PreloadData start empty, so the new onCreate runs the full
	 * startup instead of forwarding straight to MainActivity.
	 */
	public static void restartApplication(Context context) {
		LogHelper.d(TAG, "restartApplication(Context)");

		Intent mIntent = new Intent(context, InitActivity.class);
		mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK
				| Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);

		context.startActivity(mIntent);
		System.exit(0);
	}

}
