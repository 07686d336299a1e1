/*
 * A callback type that MultiTypeCallback is declared with; nothing in the app calls through it.
 */
package app.event2;

public interface e_2 {
}
