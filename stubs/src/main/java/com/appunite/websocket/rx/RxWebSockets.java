// Stand-in for the appunite websocket-rx library (not served): an OkHttp web socket as an
// RxJava 1 Observable of its events (connected, text message, disconnected).
package com.appunite.websocket.rx;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import rx.Emitter;
import rx.Observable;

public class RxWebSockets {
    /** One socket event: exactly one of its fields is set. */
    public static final class Event {
        public final WebSocket connected;
        public final String message;
        public final Throwable error;

        Event(WebSocket connected, String message, Throwable error) {
            this.connected = connected;
            this.message = message;
            this.error = error;
        }
    }

    private final OkHttpClient client;
    private final Request request;

    public RxWebSockets(OkHttpClient client, Request request) {
        this.client = client;
        this.request = request;
    }

    /**
     * Opens the socket on subscription and closes it on unsubscription. A close or failure ends the
     * stream with an error (a server close as ServerRequestedCloseException).
     */
    public Observable<Event> webSocketObservable() {
        return Observable.create(emitter -> {
            WebSocket socket = client.newWebSocket(request, new WebSocketListener() {
                @Override
                public void onOpen(WebSocket webSocket, Response response) {
                    emitter.onNext(new Event(webSocket, null, null));
                }

                @Override
                public void onMessage(WebSocket webSocket, String text) {
                    emitter.onNext(new Event(null, text, null));
                }

                @Override
                public void onClosing(WebSocket webSocket, int code, String reason) {
                    webSocket.close(code, reason);
                    emitter.onError(new ServerRequestedCloseException(code, reason));
                }

                @Override
                public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                    emitter.onError(t);
                }
            });
            emitter.setCancellation(() -> socket.close(1000, "unsubscribed"));
        }, Emitter.BackpressureMode.BUFFER);
    }
}
