/*
 * Asks the server whether it is up and reports unknown, down or alive to a ServerStatusCallback.
 * The constructor creates ServerStatusApiInternal with this object as its ApiCallback, and wraps
 * it in a ServerStatusApiRequest. checkServerStatus sends that request, and ServerStatusApiRequest
 * parses the body. ApiBase's trigger methods then route to onApiSuccess or one of the failure
 * methods here. The body is a bare ServerNoticeJSON, so the request wraps it in an ApiResponse
 * itself. Every callback path calls mCallback, which checkServerStatus must set first.
 */
package my.lorlelin.app.api;

import android.util.Log;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import my.lorlelin.app.data.ServerNoticeJSON;
import my.lorlelin.app.data.common.ApiResponse;
import my.lorlelin.app.preferences.Defines;
import my.lorlelin.app.util.CrashlyticsTraceHelper;
import my.lorlelin.app.util.LogHelper;

public class ServerStatusApi implements ApiCallback<ServerNoticeJSON> {
    private static final String TAG = ServerStatusApi.class.getSimpleName();

    /**
     * Set by each checkServerStatus call, so only the latest caller hears about later responses.
     */
    private ServerStatusCallback mCallback;
    protected ServerNoticeJSON mResponse;
    protected ServerStatusApiRequest mApiRequest;
    protected ServerStatusApiInternal mApiInternal;

    public ServerStatusApi() {
        super();
        mApiInternal = new ServerStatusApiInternal(this);
        mApiRequest = new ServerStatusApiRequest(mApiInternal);
    }

    @Override
    public void onApiSuccess(String url, ServerNoticeJSON response) {

        ServerNoticeJSON serverNoticeJSON = response;

        try {
            if (serverNoticeJSON == null) {
                CrashlyticsTraceHelper.e(TAG, "response is null");
                mCallback.onServerStatusResponse(ServerStatusCallback.EServerSatus.unknown, null);
            }
            else
            {
                // A status of "Y", trimmed and in any case, means alive. For example, " y " is
                // alive, "N" is down, and a blank value is unknown with a null notice.
                if (serverNoticeJSON.serverStatus == null || serverNoticeJSON.serverStatus.trim().length() == 0)
                {
                    CrashlyticsTraceHelper.e(TAG, "serverStatus field is null/empty");
                    mCallback.onServerStatusResponse(ServerStatusCallback.EServerSatus.unknown, null);
                } else if (serverNoticeJSON.serverStatus.trim().equalsIgnoreCase("Y")) {
                    mCallback.onServerStatusResponse(ServerStatusCallback.EServerSatus.alive, serverNoticeJSON);
                } else {
                    mCallback.onServerStatusResponse(ServerStatusCallback.EServerSatus.down, serverNoticeJSON);
                }
            }
        }
        catch(Exception ex) {
            // An exception thrown by the callback itself also lands here, so the callback can be
            // called a second time, now with unknown.
            CrashlyticsTraceHelper.logException(ex);
            mCallback.onServerStatusResponse(ServerStatusCallback.EServerSatus.unknown, null);
        }
    }

    public void checkServerStatus(ServerStatusCallback callback) {

        mCallback = callback;
        if(mApiRequest != null ) {
            mApiRequest.send();
        }
    }



    public static class ServerStatusApiRequest extends ApiRequest<ServerNoticeJSON> {

        private final String TAG = ServerStatusApiRequest.class.getSimpleName();
        ServerNoticeJSON mServerNoticeJson;
        ServerStatusApiInternal mServerStatusApiInternal;

        public ServerStatusApiRequest(ApiBase<ServerNoticeJSON> api){
            super(Request.Method.GET, api, false);
            // The cast requires a ServerStatusApiInternal; any other ApiBase makes construction
            // throw ClassCastException.
            mServerStatusApiInternal = (ServerStatusApiInternal) api;
        }

        @Override
        public void onResponse(String response) {
            // The raw body is kept before parsing, so it exists even when parsing fails.
            mApi.mRawResponse = response;
            try {
                Type type = mApi.getType();
                Gson gson = new Gson();
                // Parses straight into ServerNoticeJSON using the internal type, then wraps it in
                // a new ApiResponse for ApiBase code that expects the wrapper.
                mServerNoticeJson = gson.fromJson(response, type);
                mApi.mResponse = new ApiResponse<ServerNoticeJSON>();
                mApi.mResponse.response = mServerNoticeJson;
            }
            catch (JsonSyntaxException parseError){
                Log.e(TAG, "JsonSyntaxException:" + parseError.getMessage());
                // Each failure returns at once, so the success trigger below cannot also fire.
                mApi.triggerFailedCallback(parseError.getMessage());
                return;
            }
            catch (Exception e){
                Log.e(TAG, "Exception:" + e.getMessage());
                mApi.triggerFailedCallback(e.getMessage());
                return;
            }
            // Reached only after the body parsed and was wrapped without an exception.
            mApi.triggerSuccessCallback();
            LogHelper.d(TAG, "Response success");
        }
    }




    @Override
    public void onApiFailed(String url, String rawResponse, String errMessage) {
        // Every failure kind maps to unknown with no notice data.
        mCallback.onServerStatusResponse(ServerStatusCallback.EServerSatus.unknown, null);
    }

    @Override
    public void onApiServerDown(String url, ServerNoticeJSON noticeInfo) {
        Log.wtf(TAG, "Coding problem ! ServerStatus api cannot trigger onApiServerDown event");
        // mResponse is passed along here, while the other unknown paths pass null.
        mCallback.onServerStatusResponse(ServerStatusCallback.EServerSatus.unknown, mResponse);
    }

    @Override
    public void onApiVolleyError(String url, VolleyError volleyError) {
        mCallback.onServerStatusResponse(ServerStatusCallback.EServerSatus.unknown, null);
    }

    //------------------------------------------------------------------------------------//
    //----------   API  Data
    //------------------------------------------------------------------------------------//
    public final static class ServerStatusApiInternal extends ApiBase<ServerNoticeJSON> {
        ServerStatusApiInternal(ApiCallback<ServerNoticeJSON> callback) {
            super(callback);
        }
        @Override
        public String getUrl() {
            String url_key = "URL_NOTICE";
            // The status endpoint URL is looked up under the "URL_NOTICE" key.
            return Defines.getURL(url_key);
        }

        @Override
        public Type getType() {
            // A TypeToken of a non-generic class gives just ServerNoticeJSON, with no ApiResponse
            // wrapper around it.
            Type type = new TypeToken<ServerNoticeJSON>(){}.getType();
            return type;
        }

        @Override
        public boolean validate() {
            // No content checks here; onApiSuccess does its own null and status checks on the
            // parsed notice.
            return true;
        }
    }

    public interface ServerStatusCallback {
        enum EServerSatus { unknown, down, alive }
        void onServerStatusResponse(EServerSatus serverStatus, ServerNoticeJSON response);
    }
}
