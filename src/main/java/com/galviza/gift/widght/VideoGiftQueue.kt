/*
 * Runs full-screen gift videos one at a time. enqueue posts each event to a worker HandlerThread,
 * which puts it into fullscreenQueue, and the first call starts videoGiftJob. displayQueue holds
 * at most one event. When the player reports it has finished, or playerErrorListener reports a
 * failure, the handler receives currentGift as MSG_DISPLAY, calls onGiftEnd and removes that gift
 * from displayQueue. On ON_DESTROY, the worker thread stops, the job is cancelled and displayQueue
 * is cleared.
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
import view.scale.ScaleType
import app.callback.LoadCallback
import app.callback.ResultListener
import app.bridge.GiftEvent
import worker.videoGiftJob
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.PriorityBlockingQueue

class VideoGiftQueue(
    val lifecycleOwner: LifecycleOwner,
    val onGiftReady: (GiftEvent) -> Unit,
    val playGiftVideo: (GiftEvent, (Long) -> Unit) -> Unit,
    val onGiftStart: (GiftEvent) -> Unit,
    val onGiftEnd: (GiftEvent) -> Unit
) : Handler.Callback {

    val displayQueue: ArrayBlockingQueue<GiftEvent>
    val fullscreenQueue: PriorityBlockingQueue<GiftEvent>
    val workerThread: HandlerThread

    val handler: Handler
    var currentGift: GiftEvent? = null
    var job: Job? = null

    init {
        // A capacity of 1 allows only one gift at a time in the display queue.
        displayQueue = ArrayBlockingQueue(1)
        fullscreenQueue = PriorityBlockingQueue()

        workerThread = HandlerThread("VideoGiftQueue")
        workerThread.start()

        lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_DESTROY -> {
                    workerThread.quitSafely()
                    job?.cancel()
                    // Puts a default GiftEvent into the queue after the job is cancelled.
                    fullscreenQueue.put(GiftEvent())
                    displayQueue.clear()
                }
                else -> Unit
            }
        })

        handler = Handler(workerThread.looper, this)
    }

    /**
     * A null type empties the queue; otherwise only events with that type are removed.
     */
    fun removeFromFullscreen(integer: Int?) {
        if (integer == null) {
            fullscreenQueue.clear()
        } else {
            fullscreenQueue.iterator().run {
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
        // Unlike GiftQueue, the event is queued as is, without a copy and without merging repeats.
        handler.sendMessage(handler.obtainMessage(MSG_QUEUE, event))
        if (job == null) {
            job = lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                videoGiftJob()
            }
        }
    }

    override fun handleMessage(msg: Message): Boolean {
        val data = msg.obj as GiftEvent
        when (msg.what) {
            MSG_DISPLAY -> {
                // onGiftEnd runs before the gift leaves displayQueue.
                onGiftEnd.invoke(data)
                displayQueue.remove(data)
            }
            MSG_QUEUE -> {
                fullscreenQueue.put(data)
            }
        }
        return true
    }

    val playerCallback = object : LoadCallback {
        override fun onDataLoaded(width: Int, height: Int, scaleType: ScaleType) {
            scaleType.toString()
        }

        override fun onStart2() {
        }

        override fun onFinish() {
            // Ends whichever gift is in currentGift when playback finishes.
            handler.sendMessage(handler.obtainMessage(MSG_DISPLAY, currentGift))
        }
    }

    val playerErrorListener = object : ResultListener {
        override fun onResult(
            isSuccess: Boolean,
            playType: String,
            code: Int,
            subCode: Int,
            errorInfo: String
        ) {
            // Only a failed result ends the gift here; on success, the end is left to onFinish.
            if (!isSuccess) {
                handler.sendMessage(handler.obtainMessage(MSG_DISPLAY, currentGift))
            }
        }
    }

    companion object {
        private const val MSG_QUEUE = 0x02
        private const val MSG_DISPLAY = 0x01
    }
}
