/*
 * Forwards each connect call unchanged to the HttpConnector it was built with and returns that
 * connector's Observable.
 */
package app.http;

import io.reactivex.Observable;

import okhttp3.Response;

public class ConnectorProxy {
    private final HttpConnector connector;

    ConnectorProxy(HttpConnector connector) {
        this.connector = connector;
    }

    public Observable<Response> connect(String url) {
        return this.connector.connect(url);
    }
}
