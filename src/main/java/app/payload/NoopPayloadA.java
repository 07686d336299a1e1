/*
 * Payload with no fields; only its class sets it apart.
 */
package app.payload;

import app.event.MessageBuilder;

public class NoopPayloadA extends MessageBuilder {
    public NoopPayloadA(){

    }
}
