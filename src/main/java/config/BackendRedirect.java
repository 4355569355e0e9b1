package config;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The one setting that points the app's servers elsewhere: when the system property
 * "app.backend.url" is set (for example http://127.0.0.1:8089), every request of the shared
 * OkHttp client (all base URLs the code names, and the payment web socket) goes to that scheme,
 * host and port instead, with its path and query kept and the host it was meant for in the
 * "X-Original-Host" header; the reply's request keeps the code's URL. Unset, the code's own URLs are used unchanged.
 */
public final class BackendRedirect implements Interceptor {
    public static final String PROPERTY = "app.backend.url";

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        String backend = System.getProperty(PROPERTY);
        HttpUrl target = backend == null || backend.isEmpty() ? null : HttpUrl.parse(backend);
        if (target == null) {
            return chain.proceed(request);
        }
        HttpUrl url = request.url().newBuilder()
                .scheme(target.scheme())
                .host(target.host())
                .port(target.port())
                .build();
        Response response = chain.proceed(request.newBuilder()
                .url(url)
                .header("X-Original-Host", request.url().host())
                .build());
        // the reply names the URL the code asked for (as on a device), unless it was redirected away
        return url.equals(response.request().url()) ? response.newBuilder().request(request).build() : response;
    }
}
