/*
 * Declares an empty subclass that adds nothing to MessageBuilder.
 */
package app.newsdetail.comments;

import app.event.MessageBuilder;

public class CommentListBase extends MessageBuilder {
}
