/*
 * The dispatcher that blocking background work (preferences, files) is launched on.
 */
package app.coroutine;

import kotlinx.coroutines.Dispatchers;

public class CoroutineDispatchers {

    public static final TaskDispatcher background = new TaskDispatcher(Dispatchers.getIO());
}
