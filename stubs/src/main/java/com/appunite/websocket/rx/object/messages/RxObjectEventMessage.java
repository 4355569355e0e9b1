// Stand-in for the appunite websocket-rx library (not served): one message, as an object.
package com.appunite.websocket.rx.object.messages;

import rx.Observable;

public class RxObjectEventMessage extends RxObjectEvent {
    private final Object message;

    public RxObjectEventMessage(Object message) {
        this.message = message;
    }

    @SuppressWarnings("unchecked")
    public <T> T message() {
        return (T) message;
    }

    /**
     * Keeps the messages whose object is a T, as T.
     */
    public static <T> Observable.Transformer<RxObjectEventMessage, T> filterAndMap(Class<T> clazz) {
        return upstream -> upstream.filter(event -> clazz.isInstance(event.message))
                .map(event -> clazz.cast(event.message));
    }
}
