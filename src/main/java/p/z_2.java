/*
 * Another short name that the code gives Kotlin's checks (Intrinsics); app.bundle.z_2 holds them.
 */
package p;

public class z_2 extends app.bundle.z_2 {
}
