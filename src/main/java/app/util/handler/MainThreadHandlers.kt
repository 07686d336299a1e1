/*
 * Builds main-thread Handlers, using the asynchronous variant when asked. On API 28 and later it
 * calls the static createAsync factory; earlier it looks up a hidden three-argument constructor
 * and falls back to an ordinary Handler when that constructor is absent. The initializer builds
 * one asynchronous main-looper context on first load and ignores any failure.
 */
package app.util.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.annotation.VisibleForTesting
import kotlinx.coroutines.android.asCoroutineDispatcher
import java.lang.reflect.Constructor

object MainThreadHandlers {
    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // builds the main-thread context once; any failure is swallowed
        runCatching { createHandler(Looper.getMainLooper(), true).asCoroutineDispatcher() }
    }

    @VisibleForTesting
    @JvmStatic
    fun createHandler(looper: Looper, async: Boolean): Handler {
        if (!async) return Handler(looper)
        if (Build.VERSION.SDK_INT >= 28) {
            return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
        }
        val constructor: Constructor<Handler>
        try {
            constructor = Handler::class.java.getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType)
        } catch (ignored: NoSuchMethodException) {
            return Handler(looper)
        }
        // The trailing true is the async flag, and the null callback leaves dispatch to the
        // Handler itself.
        return constructor.newInstance(looper, null, true)
    }
}
