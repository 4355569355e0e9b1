/*
 * Turns any network-layer Throwable into a CommonNetworkError that holds a numeric code and a
 * message. Known exception types are checked in order, and anything else falls back to a fixed
 * code and text.
 */
package com.obbeza.presto.deals.utils;

import com.appunite.websocket.rx.ServerRequestedCloseException;
import com.obbeza.presto.deals.bean.exception.CommonNetworkError;
import com.obbeza.presto.deals.http.rxhttp.NoInternetException;
import com.obbeza.presto.deals.http.rxhttp.ServerException;

import retrofit2.HttpException;

public final class NetworkErrorParser {

    public static final  NetworkErrorParser INSTANCE;

    private NetworkErrorParser() {
    }

    /**
     * A null argument matches no instanceof test and yields the fallback error with code 2.
     */
    public static final CommonNetworkError parseNetworkErrorThrowable(Throwable e) {
        if (e instanceof NoInternetException) {
            // Code 1 marks missing connectivity, and the exception's own message is kept.
            return new CommonNetworkError(1,  ((NoInternetException) e).getMessage());
        }
        else if (e instanceof ServerException) {
            ServerException serverException = (ServerException) e;
            return new CommonNetworkError(serverException.getErrorCode(), serverException.getMessage());
        }
        else if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            // The code is the HTTP status, for example 404 when the resource was not found.
            return new CommonNetworkError(httpException.code(), httpException.getMessage());
        }
        else if (e instanceof ServerRequestedCloseException) {
            ServerRequestedCloseException closeException = (ServerRequestedCloseException) e;
            // Takes the WebSocket close code and the reason text the server sent when it closed
            // the connection.
            return new CommonNetworkError(closeException.code(), closeException.reason());
        }
        return new CommonNetworkError(2,  "Network error, please try again later.");

    }

    static {
        NetworkErrorParser instance = new NetworkErrorParser();
        INSTANCE = instance;
    }
}
