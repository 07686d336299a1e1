/*
 * Starts the StringBuilder of a data class's toString: create(prefix) holds the class name and its
 * first field's label.
 */
package unnamed;

public final class StringBuilderFactory {

    private StringBuilderFactory() {
    }

    public static StringBuilder create(String prefix) {
        return new StringBuilder(prefix);
    }
}
