package properties;

public abstract class IntegerProperty extends Property2 {

    public IntegerProperty(String name) {
        // The double cast is needed because Class<Integer> cannot be cast straight to
        // Class<Object>.
        super((Class<Object>) (Class) Integer.class, name);
    }

    /** Sets an {@code Integer} on the given {@code object} using a boxed Integer as parameter. */
    @Override
    public void set(Object object, Object value) {
        set(object, (Integer) value);
    }

    /** Sets an {@code int} on the given {@code object}. */
    public final void set(Object object, Integer value) {
        // A null value throws NullPointerException; the Object overload throws ClassCastException
        // for a non-Integer.
        setValue(object, value.intValue());
    }

    public abstract void setValue(Object object, int value);
}
