package common;

import java.util.function.Supplier;

/**
 * A value computed by its supplier on the first get() and kept from then on.
 */
public final class Lazy {
    private Supplier<?> supplier;
    private Object value;

    public Lazy(Supplier<?> supplier) {
        this.supplier = supplier;
    }

    public synchronized Object get() {
        if (supplier != null) {
            value = supplier.get();
            supplier = null;
        }
        return value;
    }
}
