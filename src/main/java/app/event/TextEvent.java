/*
 * Event with one public text field, which is null until a caller assigns it.
 */
package app.event;

public class TextEvent extends MessageBuilder {
    public String text;
}
