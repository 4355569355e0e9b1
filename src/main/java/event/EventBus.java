package event;

import java.util.concurrent.Executor;

/**
 * An event bus can multiple accept {@link EventHandler} and make them listen to published
 * {@link Event} whose type matches that of the underlying handler.
 */
public interface EventBus {

    /**
     * Subscribes an handler to process a published event in a specified {@link Executor}.
     *
     * @param type the event type to handle.
     * @param executor the executor used to execute the handler.
     * @param handler   The handler to subscribe.
     */
    <T> void subscribe(Class<T> type, Executor executor, EventHandler handler);

    /**
     * Subscribes an handler to process a published event.
     *
     * @param type the event type to handle.
     * @param handler The event handler.
     */
    <T> void subscribe(Class<T> type, EventHandler handler);

    /**
     * Unsubscribes an event handler.
     *
     * @param type the event type to handle.
     * @param handler The event handler.
     */
    <T> void unsubscribe(Class<T> type, EventHandler handler);

}
