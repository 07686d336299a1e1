/*
 * Switches read by the push payload decryption: useAlternateKey picks the second built-in key.
 */
package config;

public final class SortFlags {
    public static boolean useAlternateKey;

    private SortFlags() {
    }
}
