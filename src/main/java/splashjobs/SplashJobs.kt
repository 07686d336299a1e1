/*
 * The live splash's cached-page jobs under the names the splash callback calls: show the cached
 * opening page (its image, timer and tap; the emitter completes when it closes), and refresh the
 * cached page from the server.
 */
package splashjobs

import app.splash.SplashActiveContinuation
import app.splash.SplashInitCoroutine
import com.galviza.audiolive.act.SplashActivity
import io.reactivex.ObservableEmitter
import splash.SplashData

suspend fun showCachedSplash(activity: SplashActivity, splash: SplashData, emitter: ObservableEmitter<*>) {
    @Suppress("UNCHECKED_CAST")
    SplashActiveContinuation(activity, splash, emitter as ObservableEmitter<Boolean>, null).invokeSuspend(Unit)
}

suspend fun updateSplash(cachedSplash: String?, activity: SplashActivity) {
    activity.SplashInitCoroutine(cachedSplash ?: "")
}
