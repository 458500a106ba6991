// Stands in for Firebase components' Event (renamed events.ComponentEvent): what a handler is given.
package events;

public final class ComponentEvent {
}
