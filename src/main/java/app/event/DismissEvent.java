/*
 * Event with no data, so receivers can tell it apart only by its class.
 */
package app.event;

public class DismissEvent extends MessageBuilder{

}
