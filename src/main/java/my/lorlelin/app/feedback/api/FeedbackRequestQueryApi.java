/*
 * Builds a GET request asking whether a user has already submitted feedback. The query is the
 * common-parameter URL plus a user type and the user's email, and the reply is read as an
 * ApiResponse holding a FeedbackRequestResult.
 */
package my.lorlelin.app.feedback.api;

import android.content.Context;
import android.net.Uri;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import my.lorlelin.app.api.ApiBase;
import my.lorlelin.app.api.ApiCallback;
import my.lorlelin.app.data.common.ApiResponse;
import my.lorlelin.app.feedback.data.FeedbackRequestResult;
import my.lorlelin.app.preferences.Defines;

public final class FeedbackRequestQueryApi extends ApiBase<FeedbackRequestResult> {

	private final Context mContext;
	private final String mUser;
	private final int mUserType;

	public FeedbackRequestQueryApi(Context context, String user, ApiCallback<FeedbackRequestResult> cb) {
		super(cb);
		mContext = context;
		// The user type is fixed at 1 for every instance; callers cannot set it.
		mUserType = 1;
		mUser = user;
	}

	@Override
	public final String getUrl() {

		final StringBuilder sb = new StringBuilder(Defines.getURLWithCommonParameter("URL_FEEDBACK_USER_RESPONSE_QUERY", mContext));
		// Parameters are joined with '&', so they extend whatever query the common-parameter URL
		// already carries.
		sb.append("&userType=").append(mUserType);
		// Uri.encode percent-escapes characters such as '@' (to %40) and '+' (to %2B), so the
		// address cannot split or alter the query.
		sb.append("&email=").append(Uri.encode(mUser));

		return sb.toString();
	}

	@Override
	public final Type getType() {
		return new TypeToken<ApiResponse<FeedbackRequestResult>>() {}.getType();
	}
}
