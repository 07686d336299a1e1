/*
 * Event with a public payload object field and a public tag string.
 */
package app.event;

public class PayloadEvent extends MessageBuilder {
    public Object payload = null;
    public String tag;
    // the payload argument is not stored
    public PayloadEvent(Object payload, String tag) {
        this.tag = tag;
    }
}
