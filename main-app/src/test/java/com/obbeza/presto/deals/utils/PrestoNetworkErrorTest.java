/*
 * Checks how PrestoNetworkError.create turns failures into codes: a ServerException keeps its own
 * code and message, a missing connection gives 1, an HTTP error gives its status, and any other
 * exception falls back to 2.
 */
package com.obbeza.presto.deals.utils;

import static org.junit.Assert.assertEquals;

import com.obbeza.presto.deals.http.rxhttp.NoInternetException;
import com.obbeza.presto.deals.http.rxhttp.ServerException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;

import retrofit2.HttpException;
import retrofit2.Response;

public class PrestoNetworkErrorTest {

    @Test
    public void failuresBecomeTheCodesTheScreensShow() {
        PrestoNetworkError badSession = PrestoNetworkError.create(new ServerException(1006, "Session expired, please log in again."));
        assertEquals(1006, badSession.getCode());
        assertEquals("Session expired, please log in again.", badSession.getMessage());

        assertEquals(1, PrestoNetworkError.create(new NoInternetException()).getCode());

        // Response.error needs a body; the empty JSON only fills that slot, and the status 500 is
        // what must come through as the code.
        Response<Object> serverError = Response.error(500, ResponseBody.create(MediaType.parse("application/json"), "{}"));
        assertEquals(500, PrestoNetworkError.create(new HttpException(serverError)).getCode());

        assertEquals(2, PrestoNetworkError.create(new IllegalStateException("boom")).getCode());
    }
}
