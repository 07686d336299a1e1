/*
 * Payload holding one keyword string, set by its only constructor.
 */
package app.payload;

import app.event.MessageBuilder;

public class KeywordPayload extends MessageBuilder {
    public String keyword;

    public KeywordPayload(String keyword){
        this.keyword = keyword;
    }
}
