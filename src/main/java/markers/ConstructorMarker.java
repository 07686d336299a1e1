/*
 * The extra parameter type of the constructors that fill in default arguments (Kotlin's
 * DefaultConstructorMarker, under the code's name); callers only pass null.
 */
package markers;

public final class ConstructorMarker {

    private ConstructorMarker() {
    }
}
