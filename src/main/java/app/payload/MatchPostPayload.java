/*
 * Payload for one post, set up with its id and list position.
 */
package app.payload;

import com.fentedex.news.data.MatchPostInfoResponse;

import app.event.MessageBuilder;

public class MatchPostPayload extends MessageBuilder {
    public String postId;
    public MatchPostInfoResponse matchPost;
    /**
     * matchPost is not set by the constructor, so it stays null until a caller assigns it.
     */
    public int position;

    public MatchPostPayload(String postId, int position){
        this.postId = postId;
        this.position = position;
    }
}
