/*
 * Empty subclass of MessageBuilder that adds no fields or behaviour of its own.
 */
package ad.base;

import app.event.MessageBuilder;

public class LegacyAdLoader extends MessageBuilder {
}
