/*
 * Kotlin's equality check under another name that the code imports.
 */
package app.bundle;

public class ValueChecks extends Intrinsics {
}
