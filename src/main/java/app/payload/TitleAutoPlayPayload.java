/*
 * Payload holding a title and an auto-play flag.
 */
package app.payload;

import app.event.MessageBuilder;

public class TitleAutoPlayPayload extends MessageBuilder {
    public String title;
    public boolean autoPlay;

    /**
     * The flag comes first and the title second, unlike the field order.
     */
    public TitleAutoPlayPayload(boolean autoPlay, String title){
        this.autoPlay = autoPlay;
        this.title = title;
    }
}
