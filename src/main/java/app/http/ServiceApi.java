/*
 * Declares the backend's Retrofit POST endpoints, each taking an absolute @Url instead of a fixed
 * path. The X-UProgress header carries an upload listener and X-DProgress a download listener. The
 * streaming variant returns the raw body so a large PDF is not buffered whole.
 */
package app.http;

import annotations.DownloadProgress;
import annotations.UploadProgress;

import com.alibaba.fastjson.JSONObject;
import model.ApiResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import progress.ProgressListener;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * The backend's POST calls as ApiClient makes them: the full URL, the device id and (secured calls)
 * the session token as headers, and a progress listener that ProgressConverterFactory registers.
 */
public interface ServiceApi {
    /**
     * Unsecured call: only the device id is sent, with no x-request-id.
     */
    @POST
    Observable<Response<ApiResponse>> post(@Header("x-device-id") String xDeviceId, @Url String url,
            @Body RequestBody body, @UploadProgress @Header("X-UProgress") ProgressListener listener);

    /**
     * Secured call: the session key is sent in x-request-id alongside the device id.
     */
    @POST
    Observable<Response<ApiResponse>> post(@Header("x-request-id") String sessionKey,
            @Header("x-device-id") String xDeviceId, @Url String url, @Body RequestBody body,
            @UploadProgress @Header("X-UProgress") ProgressListener listener);

    @POST
    @Streaming
    Observable<ResponseBody> postPDF(@Header("x-request-id") String sessionKey,
            @Header("x-device-id") String xDeviceId, @Url String url, @Body RequestBody body,
            @DownloadProgress @Header("X-DProgress") ProgressListener listener);

    /**
     * Sends a JSON object body with neither device id nor session header and returns the raw
     * response body.
     */
    @POST
    Observable<ResponseBody> post3DS(@Url String url, @Body JSONObject body,
            @UploadProgress @Header("X-UProgress") ProgressListener listener);
}
