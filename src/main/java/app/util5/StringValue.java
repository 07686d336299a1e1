/*
 * Wraps one string that is fixed at construction and may be null.
 */
package app.util5;

public class StringValue {
    public final String value;

    public StringValue(String value) {
        this.value = value;
    }
}
