/*
 * Payload with no constructor, so tag, enabled and timestamp start as null, false and 0.
 */
package app.payload;

import app.event.MessageBuilder;

public class TimedFlagPayload extends MessageBuilder {
    public String tag;
    public boolean enabled;
    public long timestamp;
}
