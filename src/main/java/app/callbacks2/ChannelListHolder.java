/*
 * The owner that a channel list type token is made for; it carries nothing the token reads.
 */
package app.callbacks2;

public class ChannelListHolder {
}
