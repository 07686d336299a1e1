/*
 * Payload wrapping a single Comment, passed in through the only constructor.
 */
package app.payload;

import com.fentedex.news.data.Comment;

import app.event.MessageBuilder;

public class CommentPayload extends MessageBuilder {
    public Comment comment;

    public CommentPayload(Comment comment){
        this.comment = comment;
    }
}
