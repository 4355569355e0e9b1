/*
 * Decides whether to ask a signed-in user for an app rating, and sends their answer to a server.
 * start() keeps one shared controller for the current activity and runs
 * checkNeedShowQuestionnaire, which runs several local gates and then sends two queries: one may
 * open QuestionnaireDialog, and the other sets mNeedPromptFeedback. The dialog reports back
 * through onQuestionnaireResult, which posts the answer through the create or update API and may
 * open the Play Store page or a feedback prompt. mId, mUser and mNeedPromptFeedback are written by
 * the query callbacks and read when the answer is handled, so they hold server values only once
 * those queries have returned.
 */
package my.lorlelin.app.apprating;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.VolleyError;

import my.lorlelin.app.api.ApiBase;
import my.lorlelin.app.api.ApiCallback;
import my.lorlelin.app.api.ApiHelper;
import my.lorlelin.app.api.SingleResultJson;
import my.lorlelin.app.apprating.api.AppRatingCreateApi;
import my.lorlelin.app.apprating.api.AppRatingQueryApi;
import my.lorlelin.app.apprating.api.AppRatingUpdateApi;
import my.lorlelin.app.apprating.data.AppRatingData;
import my.lorlelin.app.apprating.data.AppRatingQueryResponseJson;
import my.lorlelin.app.data.ServerNoticeJSON;
import my.lorlelin.app.feedback.FeedbackController;
import my.lorlelin.app.feedback.api.FeedbackRequestInsertApi;
import my.lorlelin.app.feedback.api.FeedbackRequestQueryApi;
import my.lorlelin.app.feedback.data.FeedbackRequestInsertData;
import my.lorlelin.app.feedback.data.FeedbackRequestResult;
import my.lorlelin.app.member.MemberInfo;
import my.lorlelin.app.notifpermission.NPLocalStorage;
import my.lorlelin.app.notifpermission.NotificationPermissionCallbackEvents;
import my.lorlelin.app.util.ApptimizeHelper;
import my.lorlelin.app.util.CrashlyticsTraceHelper;

import skt.tmall.mobile.hybrid.util.HBLayoutUtil;
import skt.tmall.mobile.manager.HBConfigManager;
import skt.tmall.mobile.push.PushCommonUtil;
import skt.tmall.mobile.util.AlertUtil;

public class AppRatingController implements AppRatingControllerListener
{
	/**
	 * Log tag shared by the controller and its static nested callback class.
	 */
	static final String TAG = AppRatingController.class.getSimpleName();

	/**
	 * Integer answer codes that the questionnaire passes to onQuestionnaireResult; any other value
	 * is ignored by its switch.
	 */
	public static final class QuestionnaireResultType
	{
		public final static  int YES = 1 ;

		public final static  int NO = 2 ;

		public final static  int CLOSE = 3 ;

		private static final int[] VALUES = { YES, NO, CLOSE };

		/**
		 * Returns a copy, so a caller that edits the array cannot change VALUES.
		 */
		public static int[] values()
		{
			return VALUES.clone();
		}

		protected QuestionnaireResultType(){}
	}
	/**
	 * Created on the first start() and created again when start() is given a different activity,
	 * so the activity passed in is the one used.
	 */
	private static AppRatingController sInstance = null;
	/**
	 * FragmentActivity context
	 */
	final FragmentActivity mActivity;
	/**
	 * Written only by the feedback query callbacks and read in the NO branch; it stays false on a
	 * new instance until that query answers.
	 */
	public boolean mNeedPromptFeedback = false;
	/**
	 * App Rating DB id  for current user (maybe null if no row)
	 */
	Long mId	= null;
	/**
	 * Member id from MemberInfo, or a fixed test address in debug mode; sent as userId or email in
	 * every later request.
	 */
	public String mUser ;
	/**
	 * When true, failed gates and a non-member user do not stop the check, so the server queries
	 * still run.
	 */
	public boolean mDebugMode = false;

	/**
	 * The activity must be a FragmentActivity; whenever an instance is created, any other type
	 * throws ClassCastException from the cast.
	 */
	public static void start(Activity activity)
	{
		// Reused only for the same activity; a different activity gets a fresh controller, so mId,
		// mUser and mNeedPromptFeedback start over at their defaults.
		if ( sInstance == null || sInstance.mActivity != activity)
			sInstance = new AppRatingController((FragmentActivity)activity);

		// Every call reruns all gates and, if they pass, sends both network queries again.
		sInstance.checkNeedShowQuestionnaire();
	}

	public AppRatingController(FragmentActivity activity) {
		mActivity = activity;
	}

	/**
	 * check if need to show app rating questionnaire
	 */
	public final void checkNeedShowQuestionnaire()
	{
		Log.d(TAG, "checkNeedShowQuestionnaire: called");

		// Each gate below always runs and logs, even after an earlier one fails, so the log lists
		// every failing reason and not just the first.
		boolean pass = true;

		//check ff
		if (!ApptimizeHelper.isLove11streetFFEnabled()) {
			//failed
			Log.d(TAG,"checkNeedShowQuestionnaire: Feature Flag is OFF -> failed");
			pass = false;
		}
		else
		{
			Log.d(TAG,"checkNeedShowQuestionnaire: Feature Flag is ON -> passed");
		}

		//check purchase activity
		if (!NotificationPermissionCallbackEvents.purchaseHappened) {
			Log.d(TAG,"checkNeedShowQuestionnaire: no purchased activity -> failed");
			pass = false;
		}
		else
		{
			Log.d(TAG,"checkNeedShowQuestionnaire: purchased activity detected-> passed");
		}

		//check past 24 hour from last view
		long permissionScreenLastShown = NPLocalStorage.getPermissionScreenLastShown(mActivity);
		// Fails unless isPast24Hours accepts the time that NPLocalStorage has stored for the last
		// permission screen.
		if ( ! NotificationPermissionCallbackEvents.isPast24Hours(permissionScreenLastShown) ) {
			Log.d(TAG,"checkNeedShowQuestionnaire: past 24 hour has prompt -> failed");
			pass = false;
		}
		else
		{
			Log.d(TAG,"checkNeedShowQuestionnaire: no popup for last 24hour -> passed");
		}


		//check permission screen is show?
		if (NotificationPermissionCallbackEvents.permissionScreenShowing) {
			Log.d(TAG,"checkNeedShowQuestionnaire: permissionScreen is showing -> failed");
			pass = false;
		}
		else
		{
			Log.d(TAG,"checkNeedShowQuestionnaire: permissionScreen is not showing -> passed");
		}


		//check permission screen already shown
		if (NotificationPermissionCallbackEvents.permissionScreenShown) {
			Log.d(TAG,"checkNeedShowQuestionnaire: permissionScreen shown for current session -> failed");
			pass = false;
		}
		else
		{
			Log.d(TAG,"checkNeedShowQuestionnaire: permissionScreen not shown for current session-> passed");
		}


		// Any single failed gate stops here outside debug mode; in debug mode a flag that is off
		// and no purchase still reach the member check.
		if (!pass && !mDebugMode)
		{
			return;
		}


		String isAuth = MemberInfo.getInstance().isAuthYn;
		// Calling equalsIgnoreCase on the literal means a null isAuthYn counts as not a member
		// instead of throwing.
		if ("Y".equalsIgnoreCase(isAuth)) {
			mUser = MemberInfo.getInstance().memID;
			Log.d(TAG,"is member -> passed");
		}
		else
		{
			if (mDebugMode)
				mUser= "developer@test.example";
			else {
				Log.d(TAG,"not member -> failed");
				return;
			}
		}

		Log.d(TAG,"queryAppRatingRequestStatus: start");
		// On success the response id goes into mId, and the dialog opens with this controller as
		// listener only when needShowAppRating is true; a null response leaves mId as it was.
		AppRatingQueryApi appRatingQuery = new AppRatingQueryApi(mActivity, mUser, new ApiCallback() {
			@Override public void onApiSuccess(String url, Object response)
			{
				AppRatingQueryResponseJson json = (AppRatingQueryResponseJson)response;

				CrashlyticsTraceHelper.d(TAG,"AppRatingQueryApi: onApiSuccess:\n\turl:%s\n\tresponse:%s",  url,json);

				if (json != null)
				{
					mId = json.id;
				}

				Log.i(TAG,"AppRatingQueryApi-onApiSuccess: needShowApiRating=" +(json != null && json.needShowAppRating));

				if (json != null && json.needShowAppRating)
				{
					Log.d(TAG,"AppRatingQueryApi: needShowAppRating=true: -> passed ");

					//show alert dialog
					QuestionnaireDialog.showDialog(mActivity,AppRatingController.this);
				}
				else
				{
					Log.d(TAG,"AppRatingQueryApi: needShowAppRating=false: -> failed ");
				}
			}

			@Override public void onApiFailed(String url, String rawResponse, String errMessage) {
				CrashlyticsTraceHelper.apiFailed(TAG,url,rawResponse,errMessage);

				Log.d(TAG,"AppRatingQuery: apiFailed -> failed ");
			}

			@Override public void onApiServerDown(String url, ServerNoticeJSON serverNoticeJSON) {
				CrashlyticsTraceHelper.apiServerDown(TAG,url,serverNoticeJSON);

				Log.d(TAG,"AppRatingQuery: api server down -> failed ");
			}

			@Override public void onApiVolleyError(String url, VolleyError volleyError) {
				CrashlyticsTraceHelper.apiVolleyError(TAG,url);
				Log.d(TAG,"AppRatingQuery: volley error -> failed ");
			}
		});
		// The feedback query is sent right after this one without waiting, so the dialog may show
		// and be answered before mNeedPromptFeedback is set.
		ApiHelper.request(appRatingQuery);

		Log.d(TAG,"queryFeedbackRequestResult: start");
		FeedbackRequestQueryApi feedbackRequestQuery = new FeedbackRequestQueryApi(mActivity, mUser, new ApiCallback() {
			@Override public void onApiSuccess(String url, Object response)
			{
				FeedbackRequestResult feedbackRequestResult = (FeedbackRequestResult)response;
				// A null response throws here; the exception is logged and mNeedPromptFeedback
				// keeps its previous value.
				try {
					CrashlyticsTraceHelper.d(TAG, "FeedbackRequestQueryApi: onApiSuccess:\n\turl:%s\n\tresponse:%s", url, feedbackRequestResult);
					Log.d(TAG, "saveFeedbackRequestStatus: hasDoFeedbackBefore=" + feedbackRequestResult.hasSubmittedFeedback);

					mNeedPromptFeedback = !feedbackRequestResult.hasSubmittedFeedback;
				}
				catch (Exception e)
				{
					CrashlyticsTraceHelper.e(TAG,"Exception:%s",e.getMessage());
					e.printStackTrace();
					CrashlyticsTraceHelper.logException(e);
				}
			}

			// Each failure path treats the user as never having given feedback, so the prompt is
			// still offered later.
			@Override public void onApiFailed(String url, String rawResponse, String errMessage) {
				CrashlyticsTraceHelper.apiFailed(TAG,url,rawResponse,errMessage);

				boolean hasDoFeedbackBefore = false;
				Log.d(TAG, "saveFeedbackRequestStatus: hasDoFeedbackBefore=" + hasDoFeedbackBefore);

				mNeedPromptFeedback = !hasDoFeedbackBefore;
			}

			@Override public void onApiServerDown(String url, ServerNoticeJSON serverNoticeJSON) {
				CrashlyticsTraceHelper.apiServerDown(TAG,url,serverNoticeJSON);
				boolean hasDoFeedbackBefore = false;
				Log.d(TAG, "saveFeedbackRequestStatus: hasDoFeedbackBefore=" + hasDoFeedbackBefore);
				mNeedPromptFeedback = !hasDoFeedbackBefore;
			}

			@Override public void onApiVolleyError(String url, VolleyError volleyError) {
				CrashlyticsTraceHelper.apiVolleyError(TAG,url);
				boolean hasDoFeedbackBefore = false;
				Log.d(TAG, "saveFeedbackRequestStatus: hasDoFeedbackBefore=" + hasDoFeedbackBefore);
				mNeedPromptFeedback = !hasDoFeedbackBefore;
			}
		});
		ApiHelper.request(feedbackRequestQuery);
	}

	/**
	 * CLOSE records "N"; YES records "Y" after going to the store, or "N" if the confirmation is
	 * declined; NO records "N" and may then offer the feedback prompt.
	 */
	@Override public final void onQuestionnaireResult(int resultType)
	{
		switch(resultType )
		{
			case QuestionnaireResultType.CLOSE:
				updateUserRatingResponse(false);
				break;

			case QuestionnaireResultType.YES:
				// With the rate-us flag on, a confirmation dialog comes first; with it off, the
				// store opens and "Y" is recorded at once.
				if ( ApptimizeHelper.isRateUsFFEnabled())
				{
					AlertUtil util = new AlertUtil(mActivity,"App Rating", "Give us positive rating if you love us.");
					util.setPositiveButton("Ok,sure!", new DialogInterface.OnClickListener() {
						@Override public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							doRating();
							// "Y" is recorded even when doRating only shows the missing-store
							// toast.
							updateUserRatingResponse(true);
						}
					});
					util.setNegativeButton("Not now", new DialogInterface.OnClickListener() {
						@Override public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							updateUserRatingResponse(false);
						}
					});
					util.show(mActivity);
				}
				else
				{
					doRating();
					updateUserRatingResponse(true);
				}
				break;

			case QuestionnaireResultType.NO:
				//show feedback option if needed
				updateUserRatingResponse(false);

				if (ApptimizeHelper.isWriteFeedbackFFEnabled())
				{
					Log.d(TAG,"QuestionnaireResult: prompt for provide feedback");

					// Still false if the feedback query has not answered yet, in which case no
					// prompt appears.
					if (mNeedPromptFeedback) {
							AlertUtil util = new AlertUtil(mActivity, "Feedback", "Would you mind giving us some feedback?");
						util.setPositiveButton("Ok, sure!", new DialogInterface.OnClickListener() {
							@Override public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								// The feedback screen is started before the record is built, so an
								// exception in the try only skips the insert request.
								FeedbackController.startActivity(mActivity);
								try {
									// Records that the user agreed to give feedback; the fields
									// match the decline branch except userResponse.
									FeedbackRequestInsertData rotat = new FeedbackRequestInsertData();
									rotat.triggerPoint = "NextPurchase";
									rotat.userType = 1;
									rotat.email = mUser;
									rotat.appVCA = String.valueOf(HBConfigManager.getInstance().getVersionCode(mActivity));
									rotat.deviceType = HBLayoutUtil.isTablet(mActivity) ? "androidTablet" : "android";
									rotat.deviceId = PushCommonUtil.getDeviceId(mActivity);
									rotat.userResponse = "Y";

									FeedbackRequestInsertApi feedbackRequestInsertApi = new FeedbackRequestInsertApi(rotat, new ApiCallback() {
										@Override public void onApiSuccess(String url, Object response)
										{
											SingleResultJson reply = (SingleResultJson)response;
											CrashlyticsTraceHelper.i(TAG,"FeedbackRequestInsertApi-onApiSuccess: %s\n\tResponse: result=%s",url,reply.result);
										}

										@Override public void onApiFailed(final String url, final String rawResponse, final String errMessage) {
											CrashlyticsTraceHelper.apiFailed(TAG,url,rawResponse,errMessage);
										}

										@Override public void onApiServerDown(String url, ServerNoticeJSON serverNoticeJSON) {
											CrashlyticsTraceHelper.apiServerDown(TAG,url,serverNoticeJSON);
										}

										@Override public void onApiVolleyError(String url, VolleyError volleyError) {
											CrashlyticsTraceHelper.apiVolleyError(TAG,url);
										}
									});

									ApiHelper.postRequest(feedbackRequestInsertApi);
								}
								catch (Exception e)
								{
									CrashlyticsTraceHelper.logException(e);
								}
							}
						});
						// Declining still posts a record, with userResponse "N".
						util.setNegativeButton("No, thanks", new DialogInterface.OnClickListener() {
							@Override public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();

								try {
									FeedbackRequestInsertData rotat = new FeedbackRequestInsertData();
									rotat.triggerPoint = "NextPurchase";
									rotat.userType = 1;
									rotat.email = mUser;
									rotat.appVCA = String.valueOf(HBConfigManager.getInstance().getVersionCode(mActivity));
									rotat.deviceType = HBLayoutUtil.isTablet(mActivity) ? "androidTablet" : "android";
									rotat.deviceId = PushCommonUtil.getDeviceId(mActivity);
									rotat.userResponse = "N";

									FeedbackRequestInsertApi feedbackRequestInsertApi = new FeedbackRequestInsertApi(rotat, new ApiCallback() {
										@Override public void onApiSuccess(String url, Object response)
										{
											SingleResultJson reply = (SingleResultJson)response;
											CrashlyticsTraceHelper.i(TAG,"FeedbackRequestInsertApi-onApiSuccess: %s\n\tResponse: result=%s",url,reply.result);

										}

										@Override public void onApiFailed(final String url, final String rawResponse, final String errMessage) {
											CrashlyticsTraceHelper.apiFailed(TAG,url,rawResponse,errMessage);
										}

										@Override public void onApiServerDown(String url, ServerNoticeJSON serverNoticeJSON) {
											CrashlyticsTraceHelper.apiServerDown(TAG,url,serverNoticeJSON);
										}

										@Override public void onApiVolleyError(String url, VolleyError volleyError) {
											CrashlyticsTraceHelper.apiVolleyError(TAG,url);
										}
									});

									ApiHelper.postRequest(feedbackRequestInsertApi);
								}
								catch (Exception e)
								{
									CrashlyticsTraceHelper.logException(e);
								}
							}
						});
						util.show(mActivity);
					}
				}
				else
				{
					Log.d(TAG,"QuestionnaireResult: write_feedback_feature_flag is off -> do nothing");
				}

				break;
		}
	}

	/**
	 * update user response to app rating api
	 */
	final void updateUserRatingResponse(final boolean isUserResponseYes)
	{
		Log.d(TAG,"updateUserRatingResponse: isUserResponseYes:" + isUserResponseYes);
		try
		{
			// mId is null when the query gave no row or has not answered; it is passed to the
			// constructor and also set on the id field.
			AppRatingData data = new AppRatingData(mId);

			HBConfigManager configManager = HBConfigManager.getInstance();
			data.id = mId;
			data.appVCA = String.valueOf(configManager.getVersionCode(mActivity));
			data.deviceType = HBLayoutUtil.isTablet(mActivity)?"androidTablet":"android";
			data.userId= mUser;
			data.userResponse = isUserResponseYes ? "Y" : "N";

			ApiBase<SingleResultJson> api;
			// For a null mId a new row is created; otherwise the row is updated, e.g. a query that
			// returned id 42 leads to an update of row 42.
			if ( mId== null)
				api= new AppRatingCreateApi(data,new UpdateUserRatingApiCallback());
			else
				api = new AppRatingUpdateApi(data,new UpdateUserRatingApiCallback());
			// An exception while building the data or the request is logged, and nothing is sent.
			ApiHelper.postRequest(api);
		}
		catch (Exception e) {
			CrashlyticsTraceHelper.logException(e);
		}
	}

	/** Api Callback **/
	private static final class UpdateUserRatingApiCallback implements ApiCallback
	{
		@Override public void onApiSuccess(String s, Object o)
		{
			SingleResultJson resultJson = (SingleResultJson)o;
			if (resultJson != null)
				CrashlyticsTraceHelper.i(TAG,"UpdateUserRatingApiCallback.onApiSuccess: %s\n\tresponse.result=%s", s,resultJson.result);
			else
			 	CrashlyticsTraceHelper.w(TAG, "UpdateUserRatingApiCallback.onApiSuccess but null response: \n\t");
		}

		@Override public void onApiFailed(final String url, final String rawResponse, final String errMessage) {
			CrashlyticsTraceHelper.apiFailed(TAG,url,rawResponse,errMessage);
		}

		@Override public void onApiServerDown(String url, ServerNoticeJSON serverNoticeJSON) {
			CrashlyticsTraceHelper.apiServerDown(TAG,url,serverNoticeJSON);
		}

		@Override public void onApiVolleyError(String url, VolleyError volleyError) {
			Log.d(TAG,"onApiVolleyError: check");
			CrashlyticsTraceHelper.apiVolleyError(TAG,url);
		}
	}

	/**
	 * Looks up the Play Store package by name; NameNotFoundException means it is not installed.
	 */
	private boolean isPlayStoreInstalled()
	{
		boolean r = false;
		try
		{
			mActivity.getPackageManager().getPackageInfo("com.android.vending", 0);
			Log.d(TAG,"isPlayStoreInstalled: true");
			r =true;
		}
		catch (PackageManager.NameNotFoundException e)
		{
			Log.d(TAG,"isPlayStoreInstalled: false");
			r = false;
		}
		return r;
	}

	final void doRating()
	{
		Log.d(TAG,"doRating: start");

		//check whether has play store or not
		if (!isPlayStoreInstalled())
		{
			Toast.makeText(mActivity,"PlayStore is not install",Toast.LENGTH_LONG).show();
		}
		else
		{
			Log.d(TAG,"doRating: has play store");
			// A market URI for this app's own package, so the store opens on this app's page.
			Uri uri = Uri.parse("market://details?id="+mActivity.getPackageName());

			Log.d(TAG,"doRating: " + uri.toString());

			Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
			// If no activity can handle the URI, the exception is caught and nothing is shown to
			// the user.
			try {
				mActivity.startActivity(myAppLinkToMarket);
			} catch (ActivityNotFoundException e) {
			}
		}
	}
}
