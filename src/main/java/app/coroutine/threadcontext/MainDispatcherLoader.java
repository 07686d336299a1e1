/*
 * The main-thread dispatcher (kotlinx.coroutines.Dispatchers.Main).
 */
package app.coroutine.threadcontext;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public class MainDispatcherLoader {

    public static final MainCoroutineDispatcher dispatcher = Dispatchers.getMain();
}
