/*
 * The web screen's main-thread poster under the names it calls: AppUtilHolder's main handler.
 */
package util

import android.os.Handler
import app.util9.AppUtilHolder

object ThreadPool {
    @JvmStatic
    val handler: Handler
        get() = AppUtilHolder.getInstance().value as Handler

    @JvmStatic
    fun post(task: Runnable): Boolean = AppUtilHolder.postMain(task)
}
