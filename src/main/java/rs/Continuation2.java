/*
 * Another name that the code gives Kotlin's Continuation (see d_2).
 */
package rs;

public interface Continuation2<T> extends d_2<T> {
}
