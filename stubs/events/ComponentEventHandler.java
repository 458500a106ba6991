// Stands in for Firebase components' EventHandler (renamed events.ComponentEventHandler).
package events;

public interface ComponentEventHandler {
    void onEvent(ComponentEvent event);
}
