// Stands in for Firebase components' Event (renamed events.ComponentEvent): a typed payload.
package events;

public final class ComponentEvent<T> {
    public final Class<T> type;
    public final T payload;

    public ComponentEvent(Class<T> type, T payload) {
        this.type = type;
        this.payload = payload;
    }
}
