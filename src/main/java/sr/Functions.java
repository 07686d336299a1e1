/*
 * Another name that the code gives RxJava's Functions, with the same short names as a_2.
 */
package sr;

public final class Functions extends a_2 {
    private Functions() {
    }
}
