/*
 * Builds a request that posts a user's response to a feedback prompt as JSON. Its endpoint,
 * expected response type and body are supplied through ApiBase overrides, and the callback is
 * handed to the base constructor. The body is produced from the stored FeedbackRequestInsertData
 * each time getPostContent runs.
 */
package my.lorlelin.app.feedback.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;

import my.lorlelin.app.api.ApiBase;
import my.lorlelin.app.api.ApiCallback;
import my.lorlelin.app.api.SingleResultJson;
import my.lorlelin.app.data.common.ApiResponse;
import my.lorlelin.app.feedback.data.FeedbackRequestInsertData;
import my.lorlelin.app.preferences.Defines;
import my.lorlelin.app.util.LogHelper;

public class FeedbackRequestInsertApi extends ApiBase<SingleResultJson> {

	private static final String TAG = FeedbackRequestInsertApi.class.getSimpleName();

	private final FeedbackRequestInsertData mFeedbackInsertData;

	public FeedbackRequestInsertApi(final FeedbackRequestInsertData body, ApiCallback<SingleResultJson> cb) {
		super(cb);
		mFeedbackInsertData = body;
	}

	@Override
	public final String getUrl() {
		return Defines.getURL("URL_FEEDBACK_USER_RESPONSE_INSERT");
	}

	@Override
	public final Type getType() {
		// The anonymous TypeToken subclass keeps the generic argument, so the response can be read
		// as ApiResponse wrapping SingleResultJson rather than a raw ApiResponse.
		return new TypeToken<ApiResponse<SingleResultJson>>() {}.getType();
	}

	@Override
	public final byte[] getPostContent() {

		// Only fields marked @Expose are written; every field of FeedbackRequestInsertData carries
		// it, so all seven appear in the body.
		final Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create(); 
		final String content = gson.toJson(mFeedbackInsertData);

		LogHelper.d(TAG, "getPostContent: content= " + content);

		byte[] contentByte;
		try {
			contentByte = content.getBytes("utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			// The JVM requires UTF-8 support, so this fallback to the platform default charset
			// should not normally be reached.
			contentByte = content.getBytes();
		}

		return contentByte;
	}
}
