/*
 * Message that carries one integer progress value, stored as given with no range check.
 */
package app.listening2;

import app.event.MessageBuilder;

public class ProgressHolder extends MessageBuilder {

    public ProgressHolder(int progress) {
        this.progress = progress;
    }

    public int progress;
}
