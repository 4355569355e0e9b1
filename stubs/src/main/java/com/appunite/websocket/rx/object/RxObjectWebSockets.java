// Stand-in for the appunite websocket-rx library (not served): socket events with the texts
// turned into objects by an ObjectSerializer.
package com.appunite.websocket.rx.object;

import com.appunite.websocket.rx.RxWebSockets;
import com.appunite.websocket.rx.object.messages.RxObjectEvent;
import com.appunite.websocket.rx.object.messages.RxObjectEventConnected;
import com.appunite.websocket.rx.object.messages.RxObjectEventMessage;
import com.appunite.websocket.rx.object.messages.RxObjectEventWrongMessageFormat;

import rx.Observable;

public class RxObjectWebSockets {
    private final RxWebSockets webSockets;
    private final ObjectSerializer serializer;

    public RxObjectWebSockets(RxWebSockets webSockets, ObjectSerializer serializer) {
        this.webSockets = webSockets;
        this.serializer = serializer;
    }

    public Observable<RxObjectEvent> webSocketObservable() {
        return webSockets.webSocketObservable().map(event -> {
            if (event.connected != null) {
                return new RxObjectEventConnected(text -> event.connected.send(serializer.serializeString(text)));
            }
            try {
                return (RxObjectEvent) new RxObjectEventMessage(serializer.serialize(event.message));
            } catch (Exception e) {
                return new RxObjectEventWrongMessageFormat(event.message, e);
            }
        });
    }
}
