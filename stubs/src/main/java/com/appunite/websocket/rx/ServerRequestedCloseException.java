// Stand-in for the appunite websocket-rx library (not served): the socket closed by the server.
package com.appunite.websocket.rx;

import java.io.IOException;

public class ServerRequestedCloseException extends IOException {
    private final int code;
    private final String reason;

    public ServerRequestedCloseException(int code, String reason) {
        super("Server requested close: " + code + " " + reason);
        this.code = code;
        this.reason = reason;
    }

    public int code() {
        return code;
    }

    public String reason() {
        return reason;
    }
}
