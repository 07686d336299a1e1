/*
 * The short-named form of MainDispatcherLoader: a holds the main-thread dispatcher.
 */
package app.coroutine.threadcontext;

import kotlinx.coroutines.MainCoroutineDispatcher;

public class n_2 {

    public static final MainCoroutineDispatcher a = MainDispatcherLoader.dispatcher;
}
