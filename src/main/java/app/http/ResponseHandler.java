/*
 * Turns each Retrofit Response from ApiClient's envelope posts into a one-item Observable of the
 * response data, or an error. handleResult flatMaps every upstream Response through parseResponse.
 * parseResponse first checks the server's error headers, reacting to some codes by logging out,
 * resyncing time or opening a full-screen dialog, and then either decrypts the envelope with the
 * request's key or emits the plain data. Any parse, cast or decryption failure becomes a generic
 * network-error ServerException.
 */
package app.http;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.obbeza.presto.deals.app.PucApplication;
import com.obbeza.presto.deals.http.rxhttp.APIRequestType;
import com.obbeza.presto.deals.http.rxhttp.ServerException;
import com.obbeza.presto.deals.ui.fullscreendialog.FullScreenDialogActivity;
import com.obbeza.presto.deals.utils.TrueTimeHelper;
import com.obbeza.presto.deals.utils.Logger;

import crypto.AesCipher;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;

import model.ApiResponse;

import java.io.IOException;
import java.util.Locale;

import retrofit2.Response;

public class ResponseHandler {
    public static void onResponseError(ApiRequest apiRequest, Throwable ex) {
    }

    public static Observable applyResponse(ApiRequest apiRequest, Response response) {
        return parseResponse(apiRequest, response);
    }

    /**
     * Emits the single value and completes at subscription; if onNext throws, the exception is
     * sent as onError instead.
     */
    public static <T> Observable<T> createData(T data) {
        return Observable.create((emitter) -> {
            emitData(data, emitter);
        });
    }

    private static void emitData(Object data, ObservableEmitter emitter) {
        try {
            emitter.onNext(data);
            emitter.onComplete();
        } catch (Exception ex) {
            emitter.onError(ex);
        }

    }


    private static Observable parseResponse(ApiRequest apiRequest, Response response) {
        if (response != null) {
            // The code header is optional; a non-numeric value is logged and treated as 0, e.g.
            // abc leaves errorCode 0, so only X-Http-Error can still flag an error.
            String errorCodeStr = response.headers().get("X-Http-Error-Code");
            int errorCode = 0;

            try {
                if (errorCodeStr != null && !android.text.TextUtils.isEmpty(errorCodeStr)) {
                    errorCode = Integer.parseInt(errorCodeStr);
                }
            } catch (Exception ex) {
                Logger.e("X-Http-Error-Code=" + errorCodeStr);
            }

            String errorHeader = response.headers().get("X-Http-Error");
            if (!TextUtils.isEmpty(errorHeader) || errorCode != 0) {
                Context appContext = PucApplication.getInstance().getApplicationContext();
                // Codes 1006, 1010, 1016 and 1021 log the user out with the header text before
                // failing. 1011 starts a time resync and fails. 9919 and 9921 open the full-screen
                // dialog and fail with code 3 and an empty message. 9917 fails at once with the
                // header as is. Every other code fails below with its own code.
                if (errorCode != 1006 && errorCode != 1010 && errorCode != 1016 && errorCode != 1021) {
                    if (errorCode == 1011) {
                        TrueTimeHelper.initializeAsync();
                    } else {
                        Intent intent;
                        if (errorCode == 9919) {
                            intent = FullScreenDialogActivity.getStartIntent(appContext, 2, 3);
                            // A new task is needed because the activity is started from the
                            // application, not an activity.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            PucApplication.getInstance().startActivity(intent);
                            return Observable.error(new ServerException(3, ""));
                        }

                        if (errorCode == 9921) {
                            intent = FullScreenDialogActivity.getStartIntent(appContext, 2, 2);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            PucApplication.getInstance().startActivity(intent);
                            return Observable.error(new ServerException(3, ""));
                        }

                        if (errorCode == 9917) {
                            return Observable.error(new ServerException(errorCode, errorHeader));
                        }
                    }
                } else {
                    PucApplication.getInstance().logOut(errorHeader);
                }

                // A missing message becomes an empty string, e.g. code 1011 with no X-Http-Error
                // gives ServerException(1011, "").
                return !android.text.TextUtils.isEmpty(errorHeader) ? Observable.error(new ServerException(errorCode, errorHeader)) : Observable.error(new ServerException(errorCode, ""));
            }

            APIRequestType apiRequestType = apiRequest.getType();
            // The data is parsed into ResponseEnvelope, and y is AES-decrypted with the
            // ApiRequest's key and the IV z. This must be the key the request was encrypted with.
            if (APIRequestType.GuestSecuredAPI == apiRequestType || APIRequestType.SecuredAPI == apiRequestType) {
                try {
                    ApiResponse apiResponse = (ApiResponse) response.body();
                    ResponseEnvelope env = JSON.parseObject(apiResponse.getData().toString(), ResponseEnvelope.class);
                    String sessionKey = apiRequest.getKey();
                    String iv = env.getZ();
                    String payload = AesCipher.aesDecryption(env.getY(), sessionKey, iv);
                    ApiResponse encapApiResponse = new ApiResponse();
                    encapApiResponse.setValue(JSON.parseObject(payload));
                    return createData(encapApiResponse.getData());
                } catch (Exception ex) {
                    // falls through to the generic network error
                }
            } else {
                // Guest replies are emitted unchanged; a null body falls through to the network
                // error.
                try {
                    ApiResponse apiResponse = (ApiResponse) response.body();
                    if (apiResponse != null) {
                        return createData(apiResponse.getData());
                    }
                } catch (Exception ex) {
                    // falls through to the generic network error
                }
            }

        }

        // Reached for a null Response, a body that fails to cast, parse or decrypt, or a null
        // guest body.
        return Observable.error(new ServerException("Network error, please try again later."));
    }

    /**
     * Errors from upstream and from parsing both reach onResponseError.
     */
    private static ObservableSource handleResponse(ApiRequest apiRequest, Observable observable) {
        return observable.flatMap((resp) -> {
            return applyResponse(apiRequest, (Response) resp);
        }).doOnError((throwable) -> {
            onResponseError(apiRequest, (Throwable) throwable);
        });
    }

    /**
     * 2xx responses pass through unchanged. Otherwise the error body is read once as text, e.g. a
     * 404 with body not found becomes the IOException message Error 404: not found, and with no
     * error body it becomes Error 404: null.
     */
    public static <T> Single<Response<T>> handleFailureCodes(Response<T> response) {
        if (response.isSuccessful()) {
            return Single.just(response);
        } else {
            String errorBodyString = null;
            if (response.errorBody() != null) {
                try {
                    errorBodyString = response.errorBody().string();
                } catch (IOException e) {
                    errorBodyString = String.valueOf(response.errorBody());
                }
            }

            String httpErrorMessage = String.format(Locale.ENGLISH, "Error %d: %s", response.code(), errorBodyString);
            return Single.error(new IOException(httpErrorMessage));
        }
    }

    /**
     * Each upstream item is cast to a Retrofit Response, so this must be applied to Observables of
     * Response; the captured apiRequest supplies the type and decryption key.
     */
    public static <T> ObservableTransformer handleResult(ApiRequest apiRequest) {
        return (upstream) -> {
            return handleResponse(apiRequest, upstream);
        };
    }
}
