/*
 * Kotlin's checks under another name that the code imports; the same as Preconditions2.
 */
package app.bundle;

public class RuntimeChecks extends Preconditions2 {
}
