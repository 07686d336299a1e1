/*
 * Immutable holder for a single string value, possibly null.
 */
package crypto2;

public class TextHolder {

    public final String value;

    public TextHolder(String value) {
        this.value = value;
    }
}
