/*
 * Payload with no fields; both constructors build the same empty object.
 */
package app.payload;

import app.event.MessageBuilder;

public class DefaultPayload extends MessageBuilder {
    public DefaultPayload(){

    }

    public DefaultPayload(boolean foldEnable){
    }
}
