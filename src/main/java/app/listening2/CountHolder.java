/*
 * Message that carries a single integer count, stored as given with no range check.
 */
package app.listening2;

import app.event.MessageBuilder;

public class CountHolder extends MessageBuilder {

    public CountHolder(int count) {
        this.count = count;
    }

    public int count;
}
