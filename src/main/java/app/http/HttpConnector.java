/*
 * Performs a plain GET for a URL with the shared OkHttpClient and returns the response wrapped in
 * an Observable.
 */
package app.http;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.obbeza.presto.deals.app.PucApplication;
import com.obbeza.presto.deals.http.rxhttp.NoInternetException;

import io.reactivex.Observable;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpConnector {
    private OkHttpClient httpClient;

    HttpConnector(OkHttpClient client) {
        this.httpClient = client;
    }

    /**
     * The call executes synchronously on the calling thread when connect is invoked, not on
     * subscription. The Observable only replays that single Response or the IOException, and the
     * caller owns the Response and its body.
     */
    public Observable<Response> connect(String url) {
        if (!this.isNetworkAvailable()) {
            return Observable.error(new NoInternetException());
        } else {
            Request request = new Request.Builder().url(url).build();

            try {
                return Observable.just(this.httpClient.newCall(request).execute());
            } catch (IOException e) {
                return Observable.error(e);
            }
        }
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) PucApplication.getInstance().getBaseContext().getSystemService("connectivity");
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
}
