/*
 * A coroutine's completion states: b marks one that still waits for its children, and a(state)
 * gives the value that a finished state holds.
 */
package it;

public final class p1_2 {
    public static final Object b = new Object();

    private p1_2() {
    }

    public static Object a(Object state) {
        return state;
    }
}
