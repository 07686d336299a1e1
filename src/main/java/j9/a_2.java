/*
 * The short name that the code gives Dagger's Lazy: get() returns the held instance, made once.
 */
package j9;

public interface a_2<T> {
    T get();
}
