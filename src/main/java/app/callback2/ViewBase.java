/*
 * Empty subclass of MessageBuilder that adds no members.
 */
package app.callback2;

import app.event.MessageBuilder;

public class ViewBase extends MessageBuilder {
}
