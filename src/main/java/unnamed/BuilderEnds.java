/*
 * Ends the StringBuilder of a data class's toString: finish appends the last value and the closing
 * character and gives the whole text.
 */
package unnamed;

public final class BuilderEnds {

    private BuilderEnds() {
    }

    public static String finish(StringBuilder builder, Object value, char end) {
        return StringBuilders.appendValueWithQuote(builder, value, end);
    }
}
