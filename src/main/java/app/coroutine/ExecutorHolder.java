/*
 * The application-wide coroutine scope (kotlinx.coroutines.GlobalScope), for work that outlives
 * the screen that starts it.
 */
package app.coroutine;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.GlobalScope;

public class ExecutorHolder {

    public static final CoroutineScope INSTANCE = GlobalScope.INSTANCE;
}
