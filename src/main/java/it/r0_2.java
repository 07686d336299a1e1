/*
 * kotlinx.coroutines' Dispatchers under a short name: a is the object itself, b the default
 * dispatcher, c the one for blocking work.
 */
package it;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class r0_2 {
    public static final r0_2 a = new r0_2();
    public static final CoroutineDispatcher b = Dispatchers.getDefault();
    public static final CoroutineDispatcher c = Dispatchers.getIO();

    private r0_2() {
    }
}
