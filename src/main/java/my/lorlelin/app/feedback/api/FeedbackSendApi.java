/*
 * Builds a request that posts a feedback message as JSON. The endpoint, expected response type and
 * body are supplied through ApiBase overrides, with the callback passed to the base constructor.
 * The body is serialized from the stored FeedbackData on each getPostContent call.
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
import my.lorlelin.app.feedback.data.FeedbackData;
import my.lorlelin.app.preferences.Defines;
import my.lorlelin.app.util.LogHelper;

public class FeedbackSendApi extends ApiBase<SingleResultJson> {

	private static final String TAG = FeedbackSendApi.class.getSimpleName();

	private final FeedbackData mFeedbackData;

	public FeedbackSendApi(final FeedbackData fd, ApiCallback<SingleResultJson> cb) {
		super(cb);
		mFeedbackData = fd;
	}

	@Override
	public final String getUrl() {
		return Defines.getURL("URL_FEEDBACK_SEND");
	}

	@Override
	public final Type getType() {
		// The anonymous TypeToken subclass preserves the generic argument, so the reply is read as
		// ApiResponse of SingleResultJson.
		return new TypeToken<ApiResponse<SingleResultJson>>() {}.getType();
	}

	@Override
	public final byte[] getPostContent() {

		// Only @Expose fields are serialized, which in FeedbackData is all eleven, including the
		// final userType.
		final Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create(); 
		final String content = gson.toJson(mFeedbackData);

		LogHelper.d(TAG, "getPostContent: content= " + content);

		byte[] contentByte;
		try {
			contentByte = content.getBytes("utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			// UTF-8 is a charset every JVM must provide, so this default-charset fallback should
			// not normally run.
			contentByte = content.getBytes();
		}

		return contentByte;
	}
}
