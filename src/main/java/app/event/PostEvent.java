/*
 * Event that pairs a Post with an integer status, and toString prints both for logging.
 */
package app.event;

import com.fentedex.common.data.Post;

public class PostEvent extends MessageBuilder {
    /**
     * Starts at -1 until a caller assigns a status.
     */
    public int status = -1;
    public Post post;

    @Override
    public String toString() {
        return "PostEvent{" +
                "status=" + status +
                ", post=" + post +
                '}';
    }
}
