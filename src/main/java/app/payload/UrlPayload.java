/*
 * Payload holding one URL string, set by its only constructor.
 */
package app.payload;

import app.event.MessageBuilder;

public class UrlPayload extends MessageBuilder {
    public String url;

    public UrlPayload(String url){
        this.url = url;
    }
}
