package event;

/**
 * A handler that can be used by {@link EventBus} to process various {@link Event}s.
 */
public interface EventHandler {

    /**
     * Processes an incoming event.
     *
     * @param event event to be processed.
     */
    void handle(Event event);

}
