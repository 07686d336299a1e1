/*
 * Event with a public payload object field and a public tag string.
 */
package app.event;

public class PayloadEvent extends MessageBuilder {
    public Object payload = null;
    public String tag;

    public PayloadEvent(Object payload, String tag) {
        this.payload = payload;
        this.tag = tag;
    }
}
