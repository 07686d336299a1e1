/*
 * Waits 2000 ms, then calls function; cancelling the caller's coroutine during the wait skips the
 * call.
 */
package app.splash

import com.galviza.audiolive.act.SplashActivity
import kotlinx.coroutines.delay

suspend fun SplashActivity.ShowSplashJobCoroutine(function: () -> Unit) {
    delay(2000)
    function()
}
