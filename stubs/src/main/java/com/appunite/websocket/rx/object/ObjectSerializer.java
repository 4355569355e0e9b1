// Stand-in for the appunite websocket-rx library (not served): turns socket texts into objects.
package com.appunite.websocket.rx.object;

public interface ObjectSerializer {
    Object serialize(String message) throws Exception;

    String serializeString(Object message);
}
