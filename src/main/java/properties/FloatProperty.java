package properties;

public abstract class FloatProperty extends Property2 {

    public FloatProperty(String name) {
        // The double cast is needed because Class<Float> cannot be cast straight to Class<Object>.
        super((Class<Object>) (Class) Float.class, name);
    }

    /** Sets a {@code Float} on the given {@code object} using a boxed Float as parameter. */
    @Override
    public void set(Object object, Object value) {
        set(object, (Float) value);
    }

    /** Sets a {@code float} on the given {@code object}. */
    public final void set(Object object, Float value) {
        // A null value is unboxed here and throws NullPointerException.
        setValue(object, value);
    }

    public abstract void setValue(Object object, float value);
}
