/*
 * Holds one String reference in a public final field that is set once by the constructor.
 */
package app.util;

public final class StringWrapper {

    public final String value;

    public StringWrapper(String value) {
        this.value = value;
    }
}
