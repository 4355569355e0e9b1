/*
 * Adds progress reporting to a call when its request carries an X-UProgress or X-DProgress header
 * whose value is a registry key. The header is stripped before the request goes on, and the
 * matching listener is taken out of the registry and attached to the request body for uploads or
 * the response body for downloads. Upload is checked first, so a request with both headers only
 * gets upload tracking.
 */
package progress;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class ProgressInterceptor implements Interceptor {
    private final ProgressListenerRegistry registry;

    public ProgressInterceptor(ProgressListenerRegistry progressListenerRegistry) {

        this.registry = progressListenerRegistry;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request source = chain.request();

        // for progressing uploads
        if (source.header("X-UProgress") != null) {
            // The value is the registry key; the header is removed so it is not sent to the
            // server.
            final String id = source.header("X-UProgress");
            return chain.proceed(
                    source.newBuilder()
                            .headers(
                                    source
                                            .headers()
                                            .newBuilder()
                                            .removeAll("X-UProgress")
                                            .build())
                            .method(source.method(),
                                    new ProgressRequestBody(source.body(),
                                            registry.getListener(id)))
                            .build());
        } else if (source.header("X-DProgress") != null) {
            final String id = source.header("X-DProgress");
            Response response = chain.proceed(
                    source.newBuilder()
                            .headers(source.headers()
                                    .newBuilder()
                                    .removeAll("X-DProgress")
                                    .build())
                            .build());
            // The body is swapped after proceeding, so bytes are counted as the caller reads them,
            // not during the network call.
            return response.newBuilder()
                    .body(new ProgressResponseBody(response.body(),
                            registry.getListener(id)))
                    .build();
        }

        return chain.proceed(source);
    }
}
