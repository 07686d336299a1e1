/*
 * The short name that the code gives a provider of one value (javax.inject's Provider, as the
 * dependency containers use it): get() returns the value.
 */
package os;

public interface a_2<T> {
    T get();
}
