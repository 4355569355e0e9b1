// Stand-in for the appunite websocket-rx library (not served): a text the serializer rejected.
package com.appunite.websocket.rx.object.messages;

public class RxObjectEventWrongMessageFormat extends RxObjectEvent {
    private final String message;
    private final Throwable exception;

    public RxObjectEventWrongMessageFormat(String message, Throwable exception) {
        this.message = message;
        this.exception = exception;
    }

    public String message() {
        return message;
    }

    public Throwable exception() {
        return exception;
    }
}
