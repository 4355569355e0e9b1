/*
 * Asks the rating-query endpoint about one user and parses the reply as an ApiResponse wrapping
 * AppRatingQueryResponseJson. It overrides no post content; the user is passed in the URL.
 */
package my.lorlelin.app.apprating.api;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import my.lorlelin.app.api.ApiBase;
import my.lorlelin.app.api.ApiCallback;
import my.lorlelin.app.apprating.data.AppRatingQueryResponseJson;
import my.lorlelin.app.data.common.ApiResponse;
import my.lorlelin.app.preferences.Defines;

public class AppRatingQueryApi extends ApiBase<AppRatingQueryResponseJson> {
    private static final String TAG = AppRatingQueryApi.class.getSimpleName();

    private final Context mContext;
    private final String mUser;

    public AppRatingQueryApi(Context context, String user,  ApiCallback<AppRatingQueryResponseJson> callback) {
        super(callback);

        mContext = context;
        mUser = user;
    }

    @Override
    public final String getUrl() {
        // The base URL comes with the common parameters already attached, which is why userId is
        // joined with "&" rather than "?".
        StringBuilder sb = new StringBuilder(Defines.getURLWithCommonParameter("URL_APP_RATING_USER_RESPONSE_QUERY", mContext));
        // The user id is appended as given, so a null user yields the text "userId=null".
        sb.append("&userId=").append(mUser);
        return sb.toString();
    }

    @Override
    public final Type getType() {
        return new TypeToken<ApiResponse<AppRatingQueryResponseJson>>(){}.getType();
    }
}
