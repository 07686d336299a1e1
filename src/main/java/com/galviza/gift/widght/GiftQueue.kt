/*
 * Merges incoming gift events on a single worker thread, so that repeats of the same gift add up
 * instead of queueing separately. enqueue posts a copy of each event to the handler and starts
 * giftQueueJob on the first call. handleMessage looks for an equal event in the display queue,
 * then in pendingGift, then in the cache queue, then, for queue type 1002, among recently shown
 * gifts, and adds the new count to the first match it finds. Events in the display queue are
 * removed by a delayed MSG_DISPLAY message and, for queue type 1002, move into recentGifts, and listener receives a
 * snapshot of the display queue whenever it changes. On ON_DESTROY, the worker thread stops and
 * the job is cancelled.
 */
package com.galviza.gift.widght

import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.bridge.GiftEvent
import app.gift.GiftQueueJob
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.PriorityBlockingQueue

class GiftQueue(
    val queueType: Int,
    val lifecycleOwner: LifecycleOwner,
    capacity: Int,
    val listener: (List<GiftEvent>) -> Unit
) : Handler.Callback {

    /**
     * Events waiting to be shown, ordered by GiftEvent's own ordering.
     */
    var cacheQueue: PriorityBlockingQueue<GiftEvent>
    /**
     * Bounded to capacity; listener always receives snapshots of this queue.
     */
    var displayQueue: ArrayBlockingQueue<GiftEvent>
    val workerThread: HandlerThread

    val handler: Handler
    /**
     * Only touched on the handler thread; entries leave it when a later equal event matches
     * them or once they are 2000 ms old.
     */
    val recentGifts = ArrayList<GiftEvent>()

    var pendingGift: GiftEvent? = null
    var job: Job? = null

    init {
        cacheQueue = PriorityBlockingQueue()
        displayQueue = ArrayBlockingQueue(capacity)

        workerThread = HandlerThread("gift")
        workerThread.start()

        lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_DESTROY -> {
                    workerThread.quitSafely()
                    job?.cancel()
                    // Puts a default GiftEvent into the cache queue after the job is cancelled.
                    cacheQueue.put(GiftEvent())
                    displayQueue.clear()
                }
                else -> Unit
            }
        })

        handler = Handler(workerThread.looper, this)
    }

    /**
     * A null type empties the cache; otherwise only events with that type are removed, through the
     * iterator.
     */
    fun removeFromCache(integer: Int?) {
        if (integer == null) {
            cacheQueue.clear()
        } else {
            cacheQueue.iterator().run {
                while (hasNext()) {
                    val next = next()
                    if (next.type == integer) {
                        remove()
                    }
                }
            }
        }
    }

    fun enqueue(event: GiftEvent) {
        // The copy means later count merges change the queue's own object, not the caller's event.
        handler.sendMessage(handler.obtainMessage(MSG_QUEUE, event.copy()))
        // The job starts lazily on the first enqueue and is never restarted afterwards.
        if (job == null) {
            job = lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                GiftQueueJob(this@GiftQueue)(this)
            }
        }
    }

    override fun handleMessage(msg: Message): Boolean {
        val data = msg.obj as GiftEvent
        when (msg.what) {
            MSG_DISPLAY -> {
                // Fires when a displayed gift's timer runs out; removeTime lets a later duplicate
                // know how recently the gift left.
                displayQueue.remove(data)
                data.removeTime = System.currentTimeMillis()
                if (queueType == 1002) {
                    recentGifts.removeAll { item -> data.removeTime - item.removeTime >= 2000L }
                    recentGifts.add(data)
                }
                listener.invoke(displayQueue.toTypedArray().toList())
            }
            MSG_QUEUE -> {
                val displayQueueArray = displayQueue.toTypedArray()
                val target = displayQueueArray.find { item -> item == data }
                if (target != null) {
                    // Cancels the pending removal so the merged gift gets a fresh 4000 ms; for
                    // example, counts 3 and 2 display as 5.
                    handler.removeMessages(MSG_DISPLAY, target)
                    val number = target.number + data.number
                    // The listener gets a copy carrying the new number, and the target itself is
                    // updated after the callback.
                    listener.invoke(displayQueueArray.map { item ->
                        if (item == target) item.copy(number = number) else item
                    })
                    target.number = number
                    handler.sendMessageDelayed(handler.obtainMessage(MSG_DISPLAY, target), 4000L)
                    return true
                }
                val aime = pendingGift
                if (aime != null && aime == data) {
                    aime.number += data.number
                    return true
                }
                val cacheQueueArray = cacheQueue.toTypedArray()
                val cache = cacheQueueArray.find { item -> item == data }
                if (cache != null) {
                    cache.number += data.number
                    return true
                }
                // The recent-gift check applies only to this queue type.
                if (queueType == 1002) {
                    val recentGift = recentGifts.find { item -> item == data }
                    if (recentGift != null) {
                        recentGifts.remove(recentGift)

                        // A gift that left the display only moments ago is merged and requeued first
                        val interval = System.currentTimeMillis() - recentGift.removeTime
                        // After 2000 ms or more, the old entry is dropped and the new event is
                        // cached as a separate gift.
                        if (interval < 2000L) {
                            recentGift.number += data.number
                            recentGift.priority = 9999
                            cacheQueue.put(recentGift)
                            return true
                        }
                    }
                }
                // No equal event was found anywhere, so the event is queued as new.
                cacheQueue.put(data)
            }
        }
        return true
    }

    companion object {
        private const val MSG_QUEUE = 0x02
        private const val MSG_DISPLAY = 0x01
    }
}
