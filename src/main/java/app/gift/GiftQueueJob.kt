/*
 * Moves gifts from the GiftQueue's cache queue into its display queue until the scope is
 * cancelled. Each gift schedules handler message 1 after its duration and reports the display
 * queue contents to the progress listener.
 */
package app.gift

import app.bridge.GiftEvent
import com.galviza.gift.widght.GiftQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class GiftQueueJob(private val queue: GiftQueue) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // Cancellation is only noticed between gifts, because take() blocks.
        while (scope.isActive) {
            // Blocks until the next gift is queued.
            val event = queue.cacheQueue.take()
            queue.pendingGift = event
            queue.displayQueue.put(event)
            queue.pendingGift = null
            val handler = queue.handler
            handler.sendMessageDelayed(handler.obtainMessage(1, event), event.animationDuration)
            queue.listener.invoke(queue.displayQueue.toTypedArray<GiftEvent>().asList())
        }
    }
}
