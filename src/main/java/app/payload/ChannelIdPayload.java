/*
 * Payload holding one channel id string, set by its only constructor.
 */
package app.payload;

import app.event.MessageBuilder;

public class ChannelIdPayload extends MessageBuilder {
    public String channelId;

    public ChannelIdPayload(String channelId){
        this.channelId = channelId;
    }
}
