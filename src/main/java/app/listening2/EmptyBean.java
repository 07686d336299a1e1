/*
 * Message subclass that adds no fields or behaviour to MessageBuilder.
 */
package app.listening2;

import app.event.MessageBuilder;

public class EmptyBean extends MessageBuilder {
}
