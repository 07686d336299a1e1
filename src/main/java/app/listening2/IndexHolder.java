/*
 * Message that carries a single integer index, stored as given with no bounds check.
 */
package app.listening2;

import app.event.MessageBuilder;

public class IndexHolder extends MessageBuilder {

    public IndexHolder(int index) {
        this.index = index;
    }

    public int index;
}
