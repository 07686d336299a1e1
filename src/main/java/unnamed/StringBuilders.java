/*
 * The builders that the code's toString and path methods start from: create, newBuilder and of each
 * give a StringBuilder that holds the prefix; appendValueWithQuote appends the last value and the
 * closing character and gives the whole text.
 */
package unnamed;

public final class StringBuilders {

    private StringBuilders() {
    }

    public static StringBuilder create(String prefix) {
        return new StringBuilder(prefix);
    }

    public static StringBuilder newBuilder(String prefix) {
        return new StringBuilder(prefix);
    }

    public static StringBuilder of(String prefix) {
        return new StringBuilder(prefix);
    }

    public static String appendValueWithQuote(StringBuilder builder, Object value, char quote) {
        builder.append(value);
        builder.append(quote);
        return builder.toString();
    }
}
