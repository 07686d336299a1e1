/*
 * Another name that the code gives Kotlin's runtime checks (see Checks).
 */
package runtime;

public final class RuntimeChecks extends Checks {

    private RuntimeChecks() {
    }
}
