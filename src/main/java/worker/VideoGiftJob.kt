/*
 * The full-screen gift loop of a VideoGiftQueue (the video counterpart of app.gift.GiftQueueJob):
 * while the coroutine is active it takes the next gift from fullscreenQueue, waits for room in
 * displayQueue (one gift at a time), and on the main thread gets it ready, plays it and reports
 * its start. A video gift ends through the queue's player callbacks; a gift without a video ends
 * after the animation length that playGiftVideo reports.
 */
package worker

import com.galviza.gift.widght.VideoGiftQueue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

suspend fun VideoGiftQueue.videoGiftJob() {
    while (currentCoroutineContext().isActive) {
        // Blocks until the next gift is queued; on destroy a blank gift wakes it up.
        val event = fullscreenQueue.take()
        if (!currentCoroutineContext().isActive) {
            break
        }
        displayQueue.put(event)
        currentGift = event
        withContext(Dispatchers.Main) {
            onGiftReady(event)
            playGiftVideo(event) { duration ->
                if (duration > 0 || event.giftInfo?.videoUrl.isNullOrEmpty()) {
                    // message 1 is the queue's MSG_DISPLAY: the gift's end
                    handler.sendMessageDelayed(handler.obtainMessage(1, event), duration)
                }
            }
            onGiftStart(event)
        }
    }
}
