/*
 * Joins args, offset and cursor into one string whose builder starts with capacity an; join(8,
 * "a", 3, "b") returns "a3b".
 */
package app.services;

public final class StringUtils {

    public static String join(int an, String args, int offset, String cursor) {
        StringBuilder sb = new StringBuilder(an);
        sb.append(args).append(offset).append(cursor);
        return sb.toString();
    }
}
