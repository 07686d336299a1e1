/*
 * Shows a floating ball that tracks a queue of downloads. The queue is shared companion state:
 * taskUrlList orders the urls, and index 0 is the one on display, while taskMap holds each url's
 * DownloadTask. Events from progressCallback (one task) and taskCallback (the manager-wide
 * listener) are each posted through AppUtilHolder.postMain as small runnables that are handed this
 * manager. refreshFloatView reads the queue head to pick an icon, register for progress, set the
 * badge and load a thumbnail. activityRef and floatView are lateinit, so they must be assigned
 * before refreshFloatView or detach runs.
 */
package app.download.floatball

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentActivity
import app.download2.DownloadUtils
import task.TaskRunnable
import app.task3.DownloadTaskListener
import app.task3.DownloadTaskManager
import app.task3.TaskStatusListener
import app.util9.AppUtilHolder
import app.util9.ContextUtils
import com.fentedex.common.BaseApp
import com.fentedex.news.data.ListArticle
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.galviza.britenex.R
import download.DownloadTask
import floatview.FloatBallView
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class FloatBallManager {
    companion object {
        @JvmField
        var instance: FloatBallManager? = null

        /**
         * Keyed by url. refreshFloatView dereferences the entry for taskUrlList[0] with !!, so
         * every listed url needs an entry here first.
         */
        @JvmField
        val taskMap = ConcurrentHashMap<String, DownloadTask>()

        /**
         * A copy-on-write list, so removeTask can run while other code iterates the list without a
         * ConcurrentModificationException.
         */
        @JvmField
        val taskUrlList = CopyOnWriteArrayList<String>()
    }

    /**
     * The progress listener this manager registers on the task on display; the main-thread tasks
     * that detach it name it by this type.
     */
    interface DownloadTaskCallback : DownloadTaskListener

    /**
     * One reused instance. refreshFloatView calls run directly rather than posting it, right after
     * it drops the head url.
     */
    @JvmField
    val retryRunnable = UiUpdateRunnable(this, 0)

    lateinit var activityRef: FragmentActivity

    /**
     * Ensures progressCallback is registered only once per run of refreshFloatView calls. It is
     * cleared whenever exactly one url is queued, which forces that task to register again.
     */
    @JvmField
    var downloading: Boolean = false

    var layoutParams: FrameLayout.LayoutParams? = null

    lateinit var floatView: FloatBallView

    /**
     * Listens to one task. Every event builds a fresh runnable. onFileName also schedules a
     * TaskRunnable 800 ms later, and empty callbacks ignore their events.
     */
    @JvmField
    val progressCallback: DownloadTaskCallback = object : DownloadTaskCallback {
        override fun onFileName(name: String) {
            AppUtilHolder.postMain(UiUpdateRunnable(this@FloatBallManager, 1))
            AppUtilHolder.postMainDelayed(TaskRunnable(this@FloatBallManager, this), 800)
        }

        override fun onSpeed(speed: Long) {
        }

        override fun onProgress(currentProgress: Long, totalSize: Long, timeCostMills: Long) {
            AppUtilHolder.postMain(ProgressUpdateRunnable(this@FloatBallManager, totalSize, currentProgress))
        }

        override fun onFinish() {
        }

        override fun onStop() {
            AppUtilHolder.postMain(UiUpdateRunnable(this@FloatBallManager, 2))
        }

        override fun onError(e: java.lang.Exception?) {
            AppUtilHolder.postMain(BallStateRunnable(this@FloatBallManager, 1))
        }

        override fun onDestroy() {
        }

        override fun onStart() {
        }
    }

    fun getActivity(): FragmentActivity {
        return activityRef
    }

    /**
     * Any exception, including a failed cast when the content view is not a FrameLayout, is
     * printed and yields null.
     */
    fun findContentFrame(activity: Activity): FrameLayout? {
        try {
            return activity.window.decorView.findViewById<View>(android.R.id.content) as FrameLayout
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * The parent check lets detach run on a view that is already removed. Unregistering goes
     * through getInstance, which throws unless BaseApp.getAppContext() is an Application.
     */
    fun detach() {
        if (floatView.parent != null) {
            ((floatView.parent) as ViewGroup).removeView((floatView))
        }
        DownloadTaskManager.getInstance(BaseApp.getAppContext()).listeners.remove(taskCallback)
    }

    fun refreshFloatView() {
        // With an empty queue the ball is hidden rather than removed, so a later refresh can show
        // it again.
        if (taskUrlList.size == 0) {
            floatView.setBallVisibility(View.INVISIBLE)
            return
        }
        floatView.setBallVisibility(View.VISIBLE)
        val task = taskMap.get(taskUrlList[0])!!
        val currentTask = DownloadTaskManager.getInstance(BaseApp.getAppContext()).getTaskByUrl(taskUrlList[0])
        if (currentTask == null) {
            // If the manager has no task for the head url, any cached value other than "5" shows
            // the error icon. "5" drops the url and runs retryRunnable.
            if (DownloadUtils.getCachedValue(taskUrlList[0]) != "5") {
                floatView.binding.ivStatus.setImageResource(R.drawable.ic_download_float_error)
            } else {
                removeTask(taskUrlList[0])
                retryRunnable.run()
            }
        } else {
            floatView.binding.progressView.setProgress(0)
            // If one url remains, the flag is reset so the listener is registered on it. With more
            // urls queued, an earlier registration is kept.
            if (taskUrlList.size== 1) {
                downloading = false
            }
            if (!downloading) {
                downloading = true
                currentTask.callbacks.addIfAbsent(progressCallback)
                floatView.setBallVisibility(View.VISIBLE)
            }
            floatView.binding.ivStatus.setImageResource(R.drawable.ic_download_float_retry)

            updateBadgeCount()
            // Takes the first microblogVOS thumbnail of the ListArticle stored under "KEY_MODEL".
            // The result is "" when the extra is missing, is not a ListArticle, or has an empty
            // list, and "" skips the image load below.
            val currentList = ((task.extras.get("KEY_MODEL") as? ListArticle)?.let { if ((it.microblogVOS?.size ?: 0) > 0) { ((task.extras.get("KEY_MODEL") as? ListArticle)?.microblogVOS?.get(0)?.thumbnail  ?: "")} else {""}} ?: "")
            val activity = getActivity()
            val avatar: AppCompatImageView = floatView.binding.avatar
            if (ContextUtils.isValid(activity) && !TextUtils.isEmpty(currentList)) {
                // Glide circle-crops the image and caches both the source and the transformed
                // result on disk (DiskCacheStrategy.ALL).
                val options = RequestOptions().transform(*arrayOf<Transformation<Bitmap>>(CircleCrop()))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                Glide.with(activity as Context).load(currentList).apply(options).into(avatar)
            }
        }
    }

    /**
     * Removing an absent url is a no-op for both collections.
     */
    fun removeTask(taskUrl: String) {
        taskMap.remove(taskUrl)
        taskUrlList.remove(taskUrl)
    }

    fun updateBadgeCount() {
        // makes sure the manager's app context is set
        DownloadTaskManager.getInstance(BaseApp.getAppContext())
        // Counts every runnable the download manager holds, not just taskUrlList. Counts above 9
        // are capped: 12 shows "9+", while 3 shows "3".
        val size = DownloadTaskManager.taskMapLazy.value.size
        floatView.binding.badge.text = if (size > 9) "9+" else "$size"
    }

    /**
     * A manager-wide listener that detach unregisters. onComplete and onCancel pass (task,
     * manager) and (manager, task) respectively, so they reach different TaskQueueRunnable
     * constructors.
     */
    val taskCallback: TaskStatusListener = object :TaskStatusListener {
        override fun onWaiting(task: DownloadTask) {
            AppUtilHolder.postMain(TaskRunnable(task, this@FloatBallManager))
        }

        override fun onStart(task: DownloadTask) {
        }

        override fun onPause(task: DownloadTask) {
            AppUtilHolder.postMain(BallStateRunnable(this@FloatBallManager, 0))
        }

        override fun onComplete(task: DownloadTask) {
            AppUtilHolder.postMain(TaskQueueRunnable(task, this@FloatBallManager))
        }

        override fun onError(task: DownloadTask) {
        }

        override fun onCancel(task: DownloadTask) {
            AppUtilHolder.postMain(TaskQueueRunnable(this@FloatBallManager, task))
        }

    }
}
