/*
 * Payload with no fields and an empty constructor.
 */
package app.payload;

import app.event.MessageBuilder;

public class NoopPayloadC extends MessageBuilder {
    public NoopPayloadC(){

    }
}
