package app.http;

import io.reactivex.ObservableTransformer;

/**
 * Keeps the items of a stream that are of one type, as that type (for example the message events
 * of a web socket, dropping its connect and close events).
 */
public final class TypeFilter {

    private TypeFilter() {
    }

    public static <T> ObservableTransformer<Object, T> filterAndMap(Class<T> clazz) {
        return upstream -> upstream.filter(clazz::isInstance).map(clazz::cast);
    }
}
