/*
 * Event whose constructor takes a boolean, and which has no fields of its own.
 */
package app.event;

public class VisibilityEvent extends MessageBuilder {
    public VisibilityEvent(boolean visible) {
    }
}
