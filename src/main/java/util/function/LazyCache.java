/*
 * Caches one lazily computed value, with the supplier run under the lock.
 */
package util.function;

public final class LazyCache {

    private volatile Object value;

    private synchronized Object computeValue(ScreenRequest supplier) {
        if (value == null) {
            value = supplier.invoke();
        }
        return value;
    }

    public Object getOrCompute(ScreenRequest supplier) {
        // A null result is not cached, so the supplier runs again on the next call.
        return value == null ? computeValue(supplier) : value;
    }
}
