/*
 * The short name that the code gives Kotlin's DefaultConstructorMarker: the extra parameter type of
 * the constructors that fill in default arguments. Callers only pass null.
 */
package zs;

public final class f_2 {
    private f_2() {
    }
}
