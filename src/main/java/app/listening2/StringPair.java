/*
 * Message that carries a key and a value, both stored exactly as passed, nulls included.
 */
package app.listening2;

import app.event.MessageBuilder;

public class StringPair extends MessageBuilder {

    public StringPair(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String key;
    public String value;
}
