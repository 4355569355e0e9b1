/*
 * Builds a GET request for the list of feedback subjects. Its URL is the common-parameter form for
 * the subject-list key, built with the stored Context. The reply is read as an ApiResponse holding
 * a FeedbackSubjectListJson.
 */
package my.lorlelin.app.feedback.api;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import my.lorlelin.app.api.ApiBase;
import my.lorlelin.app.api.ApiCallback;
import my.lorlelin.app.data.common.ApiResponse;
import my.lorlelin.app.feedback.data.FeedbackSubjectListJson;
import my.lorlelin.app.preferences.Defines;

public final class FeedbackSubjectListApi extends ApiBase<FeedbackSubjectListJson> {

	private final Context mContext;

	public FeedbackSubjectListApi(Context context, ApiCallback<FeedbackSubjectListJson> cb) {
		super(cb);
		mContext = context;
	}

	@Override
	public final String getUrl() {
		return Defines.getURLWithCommonParameter("URL_FEEDBACK_SUBJECT_LIST", mContext);
	}

	@Override
	public final Type getType() {
		return new TypeToken<ApiResponse<FeedbackSubjectListJson>>() {}.getType();
	}
}
