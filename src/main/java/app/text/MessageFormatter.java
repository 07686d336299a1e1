/*
 * A message made of a text and a value, built in a buffer of the given starting capacity.
 */
package app.text;

public final class MessageFormatter {

    private MessageFormatter() {
    }

    public static String format(int capacity, String text, Object value) {
        return new StringBuilder(capacity).append(text).append(value).toString();
    }
}
