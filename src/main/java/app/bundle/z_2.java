/*
 * The short-named form of app.bundle.Intrinsics (Kotlin's checks) that many files import.
 */
package app.bundle;

public class z_2 extends Intrinsics {
}
