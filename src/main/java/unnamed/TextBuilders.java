/*
 * Starts the StringBuilder of a data class's toString: start(prefix) holds the class name and its
 * first field's label.
 */
package unnamed;

public final class TextBuilders {

    private TextBuilders() {
    }

    public static StringBuilder start(String prefix) {
        return new StringBuilder(prefix);
    }
}
