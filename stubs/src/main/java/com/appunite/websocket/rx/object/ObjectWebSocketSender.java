// Stand-in for the appunite websocket-rx library (not served): sends an object on the socket.
package com.appunite.websocket.rx.object;

public interface ObjectWebSocketSender {
    boolean sendObjectMessage(Object message);
}
