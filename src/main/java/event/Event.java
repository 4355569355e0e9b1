package event;

import static com.google.firebase.components.Preconditions.checkNotNull;

/**
 * A basic event object. This contains a type used to identify the event and a payload.
 */
public class Event {

    private final Class type;
    private final Object payload;

    /**
     * Both type and payload are rejected when null at construction, so the getters never return
     * null.
     */
    public Event(Class<Object> type, Object payload) {
        this.type = checkNotNull(type);
        this.payload = checkNotNull(payload);
    }

    public Object getPayload() {
        return payload;
    }

    public Class<Object> getType() {
        return type;
    }

    @Override
    public String toString() {
        return String.format("Event{type: %s, payload: %s}", type, payload);
    }

}
