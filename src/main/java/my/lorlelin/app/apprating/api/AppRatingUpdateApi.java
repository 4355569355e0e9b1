/*
 * Sends one AppRatingData record to the rating-update endpoint as a JSON POST body and reads back
 * an ApiResponse wrapping a SingleResultJson. It builds its body the same way the create request
 * does; only the endpoint key differs.
 */
package my.lorlelin.app.apprating.api;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;

import my.lorlelin.app.api.ApiBase;
import my.lorlelin.app.api.ApiCallback;
import my.lorlelin.app.api.SingleResultJson;
import my.lorlelin.app.apprating.data.AppRatingData;
import my.lorlelin.app.data.common.ApiResponse;
import my.lorlelin.app.preferences.Defines;
import my.lorlelin.app.util.LogHelper;

public class AppRatingUpdateApi extends ApiBase<SingleResultJson> {
    private static final String TAG = AppRatingUpdateApi.class.getSimpleName();

    private final AppRatingData mAppRatingData;

    public AppRatingUpdateApi(AppRatingData appRatingData, ApiCallback<SingleResultJson> callback) {
        super(callback);

        mAppRatingData = appRatingData;
    }

    @Override
    public final String getUrl() {
        return Defines.getURL("URL_APP_RATING_USER_RESPONSE_UPDATE");
    }

    @Override
    public final Type getType() {
        // The anonymous TypeToken subclass keeps the full generic type, which a plain class
        // literal would lose to erasure.
        return new TypeToken<ApiResponse<SingleResultJson>>(){}.getType();
    }

    @Override
    public final byte[] getPostContent() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Only fields marked @Expose are serialized, so a field without the annotation is never
        // sent.
        gsonBuilder.excludeFieldsWithoutExposeAnnotation();
        String content = gsonBuilder.create().toJson(mAppRatingData);

        LogHelper.d(TAG, "getPostContent: content= "+ content);

        byte [] body;
        try {
            // Java guarantees UTF-8 support, so the catch is not expected to run; its fallback
            // would use the platform default charset.
            body = content.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            body = content.getBytes();
        }

        return body;
    }
}
