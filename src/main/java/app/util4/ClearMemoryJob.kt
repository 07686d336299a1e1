/*
 * While RestrictedChannels reports a restricted channel, this waits a minute between passes and
 * clears Glide's memory cache only when a monkey test is detected. The loop ends once the
 * coroutine is inactive or the channel is no longer restricted.
 */
package app.util4

import app.core2.RestrictedChannels
import com.fentedex.common.BaseApp
import com.bumptech.glide.Glide
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun CoroutineScope.clearMemPeriodically() {

    val c = coroutineContext
    if (!c.isActive) {
        return
    }

    if (!RestrictedChannels.isRestricted()) {
        return
    }

    delay(60 * 1000)
    while (true) {

        BaseApp.getAppContext2()?.let { ctx ->
            if (MonkeyUtils.isMonkeyTest()) {
                Glide.get(ctx).clearMemory()
            }
        }

        val c = coroutineContext
        if (c.isActive) {
            if (RestrictedChannels.isRestricted()) {
                delay(60 * 1000)
            } else {
                break
            }
        } else {
            break
        }
    }

}
