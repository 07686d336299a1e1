/*
 * Extra detail about the message the main thread was handling when an ANR was seen; the reports
 * made so far carry none.
 */
package app.anr;

public class MessageBuilder {
}
