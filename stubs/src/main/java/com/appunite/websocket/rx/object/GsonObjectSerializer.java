// Stand-in for the appunite websocket-rx library (not served): a Gson ObjectSerializer.
package com.appunite.websocket.rx.object;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class GsonObjectSerializer implements ObjectSerializer {
    private final Gson gson;
    private final Type type;

    public GsonObjectSerializer(Gson gson, Type type) {
        this.gson = gson;
        this.type = type;
    }

    @Override
    public Object serialize(String message) {
        return gson.fromJson(message, type);
    }

    @Override
    public String serializeString(Object message) {
        return gson.toJson(message);
    }
}
