/*
 * Payload holding two strings, stored in the order they are passed in.
 */
package app.payload;

import app.event.MessageBuilder;

public class TextPairPayload extends MessageBuilder {
    public String first;
    public String second;

    public TextPairPayload(String first, String second){
        this.first = first;
        this.second = second;
    }
}
