package event;

/**
 * A publisher that can be used to deliver various events to a target subscriber.
 */
public interface EventPublisher {

    /**
     * Publishes an event.
     *
     * @param event event to publish.
     */
    void publish(Event event);

}
