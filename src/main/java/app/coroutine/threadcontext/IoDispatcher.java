/*
 * The dispatcher for blocking I/O (kotlinx.coroutines.Dispatchers.IO).
 */
package app.coroutine.threadcontext;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public class IoDispatcher {

    public static final CoroutineDispatcher INSTANCE = Dispatchers.getIO();
}
