/*
 * Hands out an instance of T on request (the injection provider of the event transport).
 */
package app.player2;

public interface InstanceProvider<T> {
    T get();
}
