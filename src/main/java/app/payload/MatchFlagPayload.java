/*
 * Payload pairing a Match with a live flag, both set once by the constructor.
 */
package app.payload;

import com.fentedex.news.football.data.Match;

import app.event.MessageBuilder;

public class MatchFlagPayload extends MessageBuilder {
    public boolean isLive;
    public Match match;

    public MatchFlagPayload(boolean isLive,Match match){
        this.isLive = isLive;
        this.match = match;
    }
}
