/*
 * Payload with no fields, built through a single empty constructor.
 */
package app.payload;

import app.event.MessageBuilder;

public class NoopPayloadB extends MessageBuilder {
    public NoopPayloadB(){

    }
}
