/*
 * The extra parameter type of the constructors that fill in default arguments (Kotlin's
 * DefaultConstructorMarker, under the code's name); callers only pass null.
 */
package marker;

public final class DefaultsMarker {

    private DefaultsMarker() {
    }
}
