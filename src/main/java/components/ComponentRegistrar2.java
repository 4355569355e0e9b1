package components;

/**
 * discoverComponents returns nothing, so implementations must keep or register what they find
 * themselves.
 */
public interface ComponentRegistrar2 {

    /**
     * Discovers the components to be registered.
     */
    void discoverComponents();
}
