/*
 * Ends the StringBuilder of a data class's toString: appendValueWithQuote, build and finish each
 * append the last value and the closing character and give the whole text.
 */
package unnamed;

public final class ToStringHelper {

    private ToStringHelper() {
    }

    public static String appendValueWithQuote(StringBuilder builder, Object value, char end) {
        return StringBuilders.appendValueWithQuote(builder, value, end);
    }

    public static String build(StringBuilder builder, Object value, char end) {
        return StringBuilders.appendValueWithQuote(builder, value, end);
    }

    public static String finish(StringBuilder builder, Object value, char end) {
        return StringBuilders.appendValueWithQuote(builder, value, end);
    }
}
