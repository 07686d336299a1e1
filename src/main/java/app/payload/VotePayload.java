/*
 * Payload wrapping a single VoteData, passed in through the only constructor.
 */
package app.payload;

import com.fentedex.news.data.VoteData;

import app.event.MessageBuilder;

public class VotePayload extends MessageBuilder {
    public VoteData voteData;

    public VotePayload(VoteData voteData){
        this.voteData = voteData;
    }
}
