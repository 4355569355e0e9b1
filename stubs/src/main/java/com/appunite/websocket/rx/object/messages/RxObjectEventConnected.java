// Stand-in for the appunite websocket-rx library (not served): the socket is open.
package com.appunite.websocket.rx.object.messages;

import com.appunite.websocket.rx.object.ObjectWebSocketSender;

public class RxObjectEventConnected extends RxObjectEvent {
    private final ObjectWebSocketSender sender;

    public RxObjectEventConnected(ObjectWebSocketSender sender) {
        this.sender = sender;
    }

    public ObjectWebSocketSender sender() {
        return sender;
    }
}
