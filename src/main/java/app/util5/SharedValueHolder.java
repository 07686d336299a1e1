/*
 * Holds one process-wide string; ActivityTracker caches the signing-certificate fingerprint in it.
 */
package app.util5;

public class SharedValueHolder {
    public static String sharedValue;
}
