/*
 * Keeps the list of feedback subjects and sends user feedback through the API. Construction fills
 * the list from a JSON copy in HPreferences or, on first run, from nine built-in subjects that it
 * also stores, then asks the server for a fresh list. A successful reply replaces both the
 * in-memory list and the stored copy. sendEmail stamps member and device details onto the
 * FeedbackData before posting it, and SendEmailApiCallback turns the response into a yes/no
 * result. The static helpers add the feedback row to a screen and open FeedbackActivity.
 */
package my.lorlelin.app.feedback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import my.lorlelin.app.R;
import my.lorlelin.app.api.ApiCallback;
import my.lorlelin.app.api.ApiHelper;
import my.lorlelin.app.data.ServerNoticeJSON;
import my.lorlelin.app.feedback.api.FeedbackSendApi;
import my.lorlelin.app.feedback.api.FeedbackSubjectListApi;
import my.lorlelin.app.feedback.data.FeedbackData;
import my.lorlelin.app.feedback.data.FeedbackSubject;
import my.lorlelin.app.feedback.data.FeedbackSubjectListJson;
import my.lorlelin.app.member.MemberInfo;
import my.lorlelin.app.util.CrashlyticsTraceHelper;
import my.lorlelin.app.util.HPreferences;

import skt.tmall.mobile.push.PushCommonUtil;

public class FeedbackController {
    /**
     * Package-visible so SendEmailApiCallback can log under the same tag.
     */
    final String TAG = FeedbackController.class.getSimpleName();

    private final Context mContext;
    /**
     * Doubles as the lock: the constructor, getSubjectList and the server callback all touch it
     * inside synchronized blocks, because the callback can replace the contents after
     * construction.
     */
    final List<FeedbackSubject> mSubjectList = new ArrayList<>();

    /**
     * Constructor of FeedbackController
     * @param context delivered context
     */
    public FeedbackController(final Context context) {
        mContext = context;

        // Load the cached subject list, or generate and cache the default one
        Log.d(TAG,"loadSubjectList: ");
        if(HPreferences.isContain("STRING_FEEDBACK_SUBJECT_LIST_JSON")) {
            String json = HPreferences.getString("STRING_FEEDBACK_SUBJECT_LIST_JSON", "");
            synchronized (mSubjectList) {
                // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
                // FeedbackSubject objects rather than generic maps.
                Type listType = new TypeToken<List<FeedbackSubject>>() {}.getType();
                List<FeedbackSubject> subjectList = new Gson().fromJson(json, listType);
                Log.d(TAG, "loadSubjectList: from SharedPreference = " + json);
                mSubjectList.clear();
                mSubjectList.addAll(subjectList);
            }
        } else {
            Log.d(TAG, "loadSubjectList: generate default subject");
            synchronized (mSubjectList) {
                mSubjectList.add(new FeedbackSubject(1, "General"));
                mSubjectList.add(new FeedbackSubject(2, "My Account or Sign Up"));
                mSubjectList.add(new FeedbackSubject(3, "Order and Payment"));
                mSubjectList.add(new FeedbackSubject(4, "Shipping"));
                mSubjectList.add(new FeedbackSubject(5, "Cancellation"));
                mSubjectList.add(new FeedbackSubject(6, "Return and Exchange"));
                mSubjectList.add(new FeedbackSubject(7, "Customer Service"));
                mSubjectList.add(new FeedbackSubject(8, "Seller"));
                mSubjectList.add(new FeedbackSubject(9, "Technical Issue"));
            }

            Gson gson = new Gson();
            synchronized (mSubjectList) {
                // Storing the defaults means the next construction takes the cached branch, even
                // if the server never answers.
                HPreferences.setString("STRING_FEEDBACK_SUBJECT_LIST_JSON", gson.toJson(mSubjectList));
            }
        }

        // Runs on every construction, whichever branch filled the list; until a reply arrives,
        // callers see the cached or default subjects.
        updateLatestSubjectList();
    }

    /** The subjects to choose from, in display order (a copy; the server list may replace them). */
    public List<FeedbackSubject> getSubjectList() {
        synchronized (mSubjectList) {
            // Returning a copy lets callers iterate over it while a server reply clears and
            // refills the shared list.
            return new ArrayList<>(mSubjectList);
        }
    }

    /** Sends the feedback to the shop (FeedbackSendApi, POST); the callback hears whether it went. */
    public void sendEmail(FeedbackData feedbackData, FeedbackTaskSendEmail.SendEmailResultCallback callback) {
        // Must run before the request is built, so the posted data already carries the member and
        // device fields.
        updateFeedbackData(mContext, feedbackData);
        ApiHelper.postRequest(new FeedbackSendApi(feedbackData, new SendEmailApiCallback(this, callback)));
    }

    /**
     * Method to update the latest subject list content
     */
    private void updateLatestSubjectList() {
        Log.d(TAG, "updateLatestSubjectList: called");
        final FeedbackSubjectListApi api = new FeedbackSubjectListApi(mContext,
                new ApiCallback<FeedbackSubjectListJson>() {
                    @Override
                    public void onApiSuccess(String status, FeedbackSubjectListJson json) {
                        Log.d(TAG, "updateLatestSubjectList: onApiSuccess called");
                        synchronized (mSubjectList) {
                            mSubjectList.clear();
                            // The server list replaces the in-memory list and the stored JSON, so
                            // the next construction starts from the latest list.
                            mSubjectList.addAll(json.feedbackSubjects);
                            // The order comes from FeedbackSubjectCompare, not from the server's
                            // order, and this sorted order is what gets stored.
                            Collections.sort(mSubjectList, new FeedbackSubject.FeedbackSubjectCompare());
                            HPreferences.setString("STRING_FEEDBACK_SUBJECT_LIST_JSON", new Gson().toJson(mSubjectList));
                        }
                    }

                    @Override
                    public void onApiFailed(String urlWithParam, String rawResponse, String errMessage) {
                        // Failures are only logged; the list keeps whatever the constructor
                        // loaded.
                        CrashlyticsTraceHelper.w(TAG, "onApiFailed detected, url:%s, rawResponse:%s, errMsg:%s",
                                urlWithParam, rawResponse, errMessage);
                    }

                    @Override
                    public void onApiServerDown(String urlWithParam, ServerNoticeJSON serverNotice) {
                        CrashlyticsTraceHelper.i(TAG, "onApiServerDown detected, ServerNotice:%s", serverNotice);
                    }

                    @Override
                    public void onApiVolleyError(String urlWithParam, VolleyError error) {
                        CrashlyticsTraceHelper.i(TAG, "onApiVolleyError detected, url:%s", urlWithParam);
                    }
                });

        ApiHelper.request(api);
    }

    /**
     * Method to attach feedback view to parameter view.
     * @param context deliver context
     * @param fragmentView Fragment view
     * @param callback callback
     * @param id Text shown in the feedback view.
     */
    public static void attachView(final Context context, final ViewGroup fragmentView,
                                  final View.OnClickListener callback, String id) {
        try {
            LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflating with a null parent ignores the layout's root layout parameters; the row is
            // then appended as the last child of fragmentView.
            ViewGroup feedbackView = (ViewGroup)inflater.inflate(R.layout.feedback_view, null);

            TextView feedbackTextView = (TextView)feedbackView.findViewById(R.id.feedback_view_text);
            feedbackTextView.setText(id);
            feedbackTextView.setOnClickListener(callback);

            fragmentView.addView(feedbackView);
        } catch (Exception e) {
            // Any exception, such as a missing view id, is logged instead of thrown, so a failure
            // only leaves the row out.
            CrashlyticsTraceHelper.logException(e);
        }
    }

    /**
     * Method to open feedback activity.
     * @param activity The activity to start FeedbackActivity.
     */
    public static void startActivity(Activity activity) {
        // A null activity is ignored without any log.
        if(activity != null) {
            try {
                // Signed-in members get form type 1, everyone else 0
                String userStatus = MemberInfo.getInstance().isAuthYn;
                // Calling equalsIgnoreCase on the literal treats a null status as not signed in:
                // "y" gives 1, while null or "N" gives 0.
                int formType = "Y".equalsIgnoreCase(userStatus)?1:0;
                Intent feedbackIntent = new Intent(activity, FeedbackActivity.class);
                feedbackIntent.putExtra("FORM_TYPE", formType);
                activity.startActivity(feedbackIntent);
            } catch (Exception e) {
                CrashlyticsTraceHelper.logException(e);
            }
        }
    }

    /**
     * Method to collect other information apart from user/visitor input; these information will send together.
     */
    public static void updateFeedbackData(Context context, FeedbackData feedbackData) {
        // For userType 1, the member's ID and name overwrite the email and user fields; other user
        // types keep what was entered.
        if(feedbackData.userType == 1) {
            MemberInfo memberInfo = MemberInfo.getInstance();
            feedbackData.email = memberInfo.memID;
            feedbackData.user = memberInfo.name;
        }
        // The device fields are always overwritten, whatever the form held.
        feedbackData.deviceType = "Android";
        feedbackData.osVersion = Build.VERSION.RELEASE;
        feedbackData.deviceName = Build.MANUFACTURER;
        feedbackData.deviceModel = Build.MODEL;
        feedbackData.appVCA = PushCommonUtil.getVersionName(context);
        feedbackData.deviceId = PushCommonUtil.getDeviceId(context);
    }
}
