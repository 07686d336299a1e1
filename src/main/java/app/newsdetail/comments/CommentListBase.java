/*
 * Declares an empty subclass that adds nothing to MessageBuilder.
 */
package app.newsdetail.comments;

import event.MessageBuilder;

public class CommentListBase extends MessageBuilder {
}
