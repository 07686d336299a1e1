/*
 * Offers one static helper that writes into a StringBuilder the caller owns and returns its text.
 */
package com.fentedex.common.data;

public final class StringBuilders {

    /**
     * Appends the value and the closing character, then returns the built string.
     */
    public static String appendValueWithQuote(StringBuilder sb, String key, char quote) {
        // The cast picks append(Object), so a null key appends the text "null".
        sb.append((Object) key);
        sb.append(quote);
        // Returns the builder's whole contents, including anything the caller had already
        // appended. The builder keeps the new text afterward.
        return sb.toString();
    }
}
