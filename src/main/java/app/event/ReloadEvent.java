/*
 * Event with no fields, so receivers can tell it apart only by its class.
 */
package app.event;

public class ReloadEvent extends MessageBuilder {
}
