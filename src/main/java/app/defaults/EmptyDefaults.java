/*
 * Message object with no fields; both constructors leave it in the same empty state.
 */
package app.defaults;

import app.event.MessageBuilder;

public final class EmptyDefaults extends MessageBuilder {

    public EmptyDefaults() {
    }

    // The arguments are not used.
    public EmptyDefaults(boolean flag, int value) {
    }
}
