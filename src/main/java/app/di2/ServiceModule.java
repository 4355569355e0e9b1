/*
 * Builds the objects the graph needs, each on demand: the default time zone, an ObjectBox store, a
 * tuned OkHttpClient, five Retrofit service interfaces, a progress listener registry, and two
 * location clients. The class has no fields, so reuse is decided by the factories and their
 * scoping. Construction has a required order: the registry comes first, then the client, which
 * wraps the registry in a ProgressInterceptor. Each Retrofit service takes that client, and four
 * of them also take the registry for a ProgressConverterFactory.
 */
package app.di2;

import android.app.Application;
import android.os.Build;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.obbeza.presto.deals.ui.o2o.remote.O2OApi;
import com.obbeza.presto.deals.utils.MoshiJsonLibUtil;

import app.objectbox.ObjectBoxModel;

import app.http.CouponApi;
import app.http.GzipRequestInterceptor;
import app.http.HostResolver;
import app.http.NotifierApi;
import app.http.NotifierSyncApi;
import app.http.ServiceApi;

import io.objectbox.BoxStore;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.SettingsClient;

import progress.ProgressConverterFactory;
import progress.ProgressInterceptor;
import progress.ProgressListenerRegistry;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import java.util.Arrays;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import com.google.android.gms.security.ProviderInstaller;

import config.BackendRedirect;

import okhttp3.ConnectionPool;
import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.TlsVersion;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

public class ServiceModule {

    /**
     * Reads the default zone at call time, so the value reflects the device setting when the graph
     * asks for it.
     */
    public TimeZone provideTargetTimeZone() {
        return TimeZone.getDefault();
    }

    public BoxStore provideObjectBox(Application app) {
        // Uses ObjectBox's builder with the application context, and each call opens a new store.
        // ObjectBox rejects a second store on a directory that already has one open, so this
        // should be called once per process.
        return ObjectBoxModel.builder().androidContext(app).build();
    }

    public OkHttpClient provideOkHttpClient(Application app, ProgressListenerRegistry progressListener) {
        // At level NONE the interceptor passes traffic through without logging anything. Raising
        // the level here changes logging for every service built on this client.
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        // Application interceptors run in the order added, each wrapping the next. Logging sees a
        // request first and BackendRedirect sees it last before the network, so reordering changes
        // what each one observes. Host lookups go through HostResolver. Each of the three timeouts
        // is 60 seconds. The pool keeps up to 10 idle connections, each for 60 seconds.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .addInterceptor(new GzipRequestInterceptor())
                .addInterceptor(new ProgressInterceptor(progressListener))
                .addInterceptor(new BackendRedirect())
                .dns(new HostResolver())
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .connectionPool(new ConnectionPool(10, 60L, TimeUnit.SECONDS));

        // True only on API 24 or on API 29 and above. For example, API 26 skips the block and
        // keeps OkHttp's default connection specs, as do all versions below 24.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N || Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Update the security provider, then restrict connections to TLS 1.1 - 1.3
            try {
                // installIfNeeded runs synchronously and can block the thread that first builds
                // this client while Play services updates the provider.
                ProviderInstaller.installIfNeeded(app);
            } catch (GooglePlayServicesRepairableException e) {
                // proceed without updating the security provider
            } catch (GooglePlayServicesNotAvailableException e) {
                // proceed without updating the security provider
            }

            // The spec list replaces OkHttp's defaults. MODERN_TLS cipher suites are limited to
            // TLS 1.1 through 1.3. CLEARTEXT is listed because without it OkHttp rejects plain
            // http URLs on this client.
            builder.connectionSpecs(Arrays.asList(
                    new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                            .tlsVersions(TlsVersion.TLS_1_1, TlsVersion.TLS_1_2, TlsVersion.TLS_1_3)
                            .build(),
                    ConnectionSpec.CLEARTEXT));
        }

        return builder.build();
    }

    public ServiceApi providePucAuthApi(OkHttpClient client, ProgressListenerRegistry progressListener) {
        // Retrofit uses the first converter factory that returns a converter for a type, so the
        // fastjson factory is asked before ProgressConverterFactory. The RxJava 2 adapter lets
        // interface methods return Rx types. The base URL must end with a slash or the builder
        // throws.
        return new Retrofit.Builder()
                .baseUrl("https://api.account-platform.example/v2/")
                .addConverterFactory(Retrofit2ConverterFactory.create())
                .addConverterFactory(new ProgressConverterFactory(progressListener))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build()
                .create(ServiceApi.class);
    }

    public CouponApi provideEvvaRa(OkHttpClient client, ProgressListenerRegistry progressListener) {
        // Built the same way as providePucAuthApi, with another base URL and interface.
        // provideO2OApi uses this same base URL.
        return new Retrofit.Builder()
                .baseUrl("https://api.shop-platform.example/main/v1/")
                .addConverterFactory(Retrofit2ConverterFactory.create())
                .addConverterFactory(new ProgressConverterFactory(progressListener))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build()
                .create(CouponApi.class);
    }

    /**
     * Different host from provideEvvaRa, on the same converter chain.
     */
    public NotifierApi provideMallLegacyApi(OkHttpClient client, ProgressListenerRegistry progressListener) {
        // Endpoint paths in NotifierApi that start with a slash resolve against the host root, not
        // this base path. Relative paths keep the base path.
        return new Retrofit.Builder()
                .baseUrl("https://m-shop.shop-platform.example/api/")
                .addConverterFactory(Retrofit2ConverterFactory.create())
                .addConverterFactory(new ProgressConverterFactory(progressListener))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build()
                .create(NotifierApi.class);
    }

    /**
     * The only service here built without ProgressConverterFactory; its single converter wraps the
     * shared MoshiJsonLibUtil instance.
     */
    public NotifierSyncApi provideNotifierSyncApi(OkHttpClient client, ProgressListenerRegistry progressListener) {
        // Only the JSON mapping differs from the other builders: the shared Moshi instance decides
        // how request and response bodies are read and written.
        return new Retrofit.Builder()
                .baseUrl("https://sync-notifier.shop-platform.example/")
                .addConverterFactory(MoshiConverterFactory.create(MoshiJsonLibUtil.Companion.getInstance()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build()
                .create(NotifierSyncApi.class);
    }

    public O2OApi provideO2OApi(OkHttpClient client, ProgressListenerRegistry progressListener) {
        // Builds a separate Moshi on each call with KotlinJsonAdapterFactory, which maps Kotlin
        // classes by reflection. Moshi is asked before ProgressConverterFactory for every type.
        return new Retrofit.Builder()
                .baseUrl("https://api.shop-platform.example/main/v1/")
                .addConverterFactory(MoshiConverterFactory.create(new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build()))
                .addConverterFactory(new ProgressConverterFactory(progressListener))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build()
                .create(O2OApi.class);
    }

    public ProgressListenerRegistry provideProgressListenerPool() {
        // Each call returns a distinct registry.
        return new ProgressListenerRegistry();
    }

    public FusedLocationProviderClient provideFusedLocationProvider(Application app) {
        // Both location clients are bound to the application context, so they are not tied to any
        // Activity.
        return LocationServices.getFusedLocationProviderClient(app);
    }

    public SettingsClient provideSettingsClient(Application app) {
        return LocationServices.getSettingsClient(app);
    }

}
