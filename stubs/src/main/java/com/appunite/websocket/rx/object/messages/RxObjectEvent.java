// Stand-in for the appunite websocket-rx library (not served): an event of an object socket.
package com.appunite.websocket.rx.object.messages;

public abstract class RxObjectEvent {
}
