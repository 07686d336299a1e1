/*
 * The result type of a callback that gives back nothing (Kotlin's Unit in the code's own name, as
 * its invoke declares it): INSTANCE is the one value.
 */
package result;

public final class EmptyResult {
    public static final EmptyResult INSTANCE = new EmptyResult();

    private EmptyResult() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
