package app.http;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.GzipSink;
import okio.Okio;

/**
 * Gzips request bodies and marks them "Content-Encoding: gzip". A request that already names its
 * encoding (for example "Content-Encoding: Identity") or has no body is sent as it is.
 */
public final class GzipRequestInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request originalRequest = chain.request();
        if (originalRequest.body() == null || originalRequest.header("Content-Encoding") != null) {
            return chain.proceed(originalRequest);
        }
        Request compressedRequest = originalRequest.newBuilder()
                .header("Content-Encoding", "gzip")
                .method(originalRequest.method(), gzip(originalRequest.body()))
                .build();
        return chain.proceed(compressedRequest);
    }

    private RequestBody gzip(final RequestBody body) {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() {
                // unknown until compressed
                return -1;
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                // Closing the gzip stream writes its trailer; the sink itself stays open for the
                // caller (ProgressRequestBody flushes it after this returns).
                BufferedSink gzipSink = Okio.buffer(new GzipSink(new ForwardingSink(sink) {
                    @Override
                    public void close() throws IOException {
                        flush();
                    }
                }));
                body.writeTo(gzipSink);
                gzipSink.close();
            }
        };
    }
}
