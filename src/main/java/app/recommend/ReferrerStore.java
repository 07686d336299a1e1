/*
 * Keeps one referrer string in a public static field that any caller may read or overwrite.
 */
package app.recommend;

public final class ReferrerStore {
    public static String referrer;
}
