/*
 * Runs downloads and fans status events out to registered listeners. getInstance returns one
 * process-wide instance after storing the Application context. Per-url state lives in companion
 * maps: taskMapLazy holds each url's DownloadRunnable and runnableMapLazy the runnable built for
 * it. startTask builds an interceptor chain and passes it to callbackExecutor, and cancelTask
 * undoes that registration and reports the task to listeners.
 */
package app.task3

import android.app.Application
import android.content.Context
import app.download.ContentLengthInterceptor
import app.download.DownloadFileInterceptor
import app.download.NetworkInterceptor
import app.download.RetryInterceptor
import app.download4.DownloadException
import task.TaskRunnable
import download.DownloadRunnable
import download.DownloadTask
import transfer.ProgressLoop
import transfer.StreamCopier
import transfer.TransferFinalizer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.ThreadPoolExecutor

/**
 * instanceLazy uses the default, so the shared instance gets 5 threads.
 */
class DownloadTaskManager(
    threadPoolSize: Int = 5
) : TaskStatusListener {
    companion object {
        lateinit var appContext: Context

        /**
         * instance
         */
        val instanceLazy = lazy {
            DownloadTaskManager()
        }

        /**
         * Every call overwrites appContext. Any non-Application context throws DownloadException
         * with code 0, even once the instance exists.
         */
        fun getInstance(context: Context): DownloadTaskManager {
            if (context is Application) {
                this.appContext = context
            } else {
                throw DownloadException("appContext must be Application", 0)
            }
            return instanceLazy.value
        }

        val timestamps = ConcurrentHashMap<String, Long>()

        val taskMapLazy = lazy {
            ConcurrentHashMap<String, DownloadRunnable>()
        }

        val runnableMapLazy = lazy {
            ConcurrentHashMap<String, Runnable>()
        }
    }

    val taskDispatcher: TaskCacheAdapter = TaskCacheAdapter()

    /**
     * 线程池
     */
    val threadPool = Executors.newFixedThreadPool(threadPoolSize) as ThreadPoolExecutor

    /**
     * 回调线程池，控制回调顺序
     */
    val callbackExecutor = Executors.newSingleThreadExecutor()

    /**
     * 监听器
     */
    val listeners = CopyOnWriteArrayList<TaskStatusListener>()

    /**
     * 等待状态
     */
    override fun onWaiting(task: DownloadTask) {
        // Listeners run on the caller's thread. The copy-on-write list lets a listener unregister,
        // as detach does, during this loop.
        listeners.forEach { listener ->
            listener.onWaiting(task)
        }
    }

    override fun onStart(task: DownloadTask) {
        listeners.forEach { listener ->
            listener.onStart(task)
        }
    }

    override fun onPause(task: DownloadTask) {
        listeners.forEach { listener ->
            listener.onPause(task)
        }
    }

    override fun onComplete(task: DownloadTask) {
        listeners.forEach { listener ->
            listener.onComplete(task)
        }
    }

    override fun onError(task: DownloadTask) {
        listeners.forEach { listener ->
            listener.onError(task)
        }
    }

    override fun onCancel(task: DownloadTask) {
        listeners.forEach { listener ->
            listener.onCancel(task)
        }
    }

    private fun findState(task: DownloadTask): DownloadRunnable? {
        return if (taskMapLazy.value.containsKey(task.url)) {
            taskMapLazy.value[task.url]
        } else null
    }

    fun getStateByUrl(url: String): DownloadRunnable? {
        val task = getTaskByUrl(url)
        // Returns null when the url has no registered state.
        return findState(task ?: return null)
    }

    fun getTaskByUrl(url: String): DownloadTask? {
        return taskMapLazy.value[url]?.task
    }

    fun cancelTask(url: String) {
        // remove from map
        val chain = getStateByUrl(url)
        // The flag is set on the state object itself, which the chain built from it still holds
        // after the map entry goes.
        chain?.cancelled = true
        taskMapLazy.value.remove(url)

        // remove from queue
        val runnable = runnableMapLazy.value[url]
        // Only a runnable still waiting in the pool queue is removed. A missing url passes null,
        // and nothing is removed.
        threadPool.queue.remove(runnable)

        // onWaiting onError
        chain?.task?.run {
            this@DownloadTaskManager.onWaiting(this)
            this@DownloadTaskManager.onError(this)
        }

        // Going through the single-thread executor orders this after earlier submitted callbacks.
        callbackExecutor.submit(TaskRunnable(this, url))
    }

    fun startTask(task: DownloadTask): Boolean {
        val oldState = findState(task)
        // Returns false while the url has live state. A cancelled state or no state is replaced,
        // so restarting after cancelTask works.
        if (oldState != null && !oldState.cancelled) return false

        taskMapLazy.value.remove(task.url)
        threadPool.queue.remove(runnableMapLazy.value[task.url])

        val state = DownloadRunnable(task)
        taskMapLazy.value[task.url] = state

        // Request interceptors run retry, file, length and network in order. Data interceptors are
        // finalizer, progress loop and copier.
        val chain = DownloadChain(state)
        chain.interceptors.add(RetryInterceptor())
        chain.interceptors.add(DownloadFileInterceptor())
        chain.interceptors.add(ContentLengthInterceptor())
        chain.interceptors.add(NetworkInterceptor())

        chain.dataInterceptors.add(TransferFinalizer())
        chain.dataInterceptors.add(ProgressLoop())
        chain.dataInterceptors.add(StreamCopier())
        val runnable = androidx.constraintlayout.motion.widget.a_2(chain, this)
        // Stored by url, so a later cancelTask or startTask can pull it from the pool queue.
        runnableMapLazy.value[chain.task.task.url] = runnable
        // The work is handed to callbackExecutor rather than the pool, so starts are processed one
        // at a time in call order. A true result only means the state was registered.
        callbackExecutor.submit(
            MultiTaskRunnable(this, chain, runnable)
        )
        return true
    }
}
