/*
 * Event that carries an enabled flag, final and fixed at construction.
 */
package app.event;

public class EnabledEvent extends MessageBuilder {
    public final boolean enabled;
    public EnabledEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
