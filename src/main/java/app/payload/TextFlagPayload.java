/*
 * Payload holding a text with two booleans.
 */
package app.payload;

import app.event.MessageBuilder;

public class TextFlagPayload extends MessageBuilder {
    public String text;
    public boolean flag;
    public boolean checked;

    /**
     * Two-argument form for callers that have no checked state; checked always starts false here.
     */
    public TextFlagPayload(String text, boolean flag){
        this.text = text;
        this.flag = flag;
        this.checked = false;
    }

    public TextFlagPayload(String text, boolean flag , boolean checked){
        this.text = text;
        this.flag = flag;
        this.checked = checked;
    }
}
