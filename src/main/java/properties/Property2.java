package properties;

/**
 * A named, typed property of an object.
 */
public abstract class Property2 {
    private final String name;
    /**
     * Stored raw; getType hands it back as Class<Object> whatever the actual value type is.
     */
    private final Class type;

    public Property2(Class<Object> type, String name) {
        this.name = name;
        this.type = type;
    }

    /**
     * Creates a new property.
     *
     * @param name the name of the property
     */
    public static <T, V> Property2 of(
            Class<T> ownerType,
            Class<V> valueType,
            String name) {
        // The raw casts drop the generic link between ownerType, valueType and the returned
        // property.
        return new ReflectiveProperty((Class) ownerType, (Class) valueType, name);
    }

    /**
     * Get the value of this property on the given object.
     */
    public abstract Object get(Object object);

    /**
     * Returns the name of this property.
     */
    public String getName() {
        return name;
    }

    public Class<Object> getType() {
        return type;
    }

    /**
     * Tells if the property can be written with {@link #set(Object, Object)}.
     */
    public boolean isReadOnly() {
        // Subclasses that override set decide whether to report read-only here.
        return false;
    }

    /**
     * Sets the value on the given object.
     * @throws UnsupportedOperationException if the property is read-only
     */
    public void set(Object object, Object value) {
        // Default for every property; subclasses that allow writes override this.
        throw new UnsupportedOperationException("Property " + getName() + " is read-only");
    }

}
