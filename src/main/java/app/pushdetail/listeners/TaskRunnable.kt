/*
 * Bundles many unrelated deferred actions into one Runnable that can be posted to a handler or a
 * view. Each public constructor pairs a target object with a fixed integer code, and run()
 * switches on that code, casts the target back to the class the code expects and performs one
 * short action on it. The actions include UI toggles, remote config and ad SDK setup, history and
 * preference writes, and player view refreshes. (The refreshes of the player library's and
 * Firebase's own internals (and of the performance transport) that once shared this class are done by those served libraries.) The only state is the two immutable fields
 * set at construction. If the code and the target's real class ever disagree, run() throws
 * ClassCastException.
 */
package app.pushdetail.listeners

import android.graphics.Color
import android.net.Uri
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.fragment.app.CommentInputDialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks2.TaskRunner
import app.dispatch.DispatchTask
import app.prefs.StringSetWriter
import app.search2.HotSearchManager
import app.util9.AccountManagerHolder
import app.util9.AppUtilHolder
import app.util9.DensityUtils
import app.util9.PrefsCache
import app.util9.ServiceLocator
import app.core2.RestrictedChannels
import app.config3.FeedManager
import app.report.ReportManager
import ad.mediation.AdSdkManager
import ads.tornetra.TornetraAdapter
import com.fentedex.common.BaseApp
import com.fentedex.common.widget.DecorationRecyclerView
import com.fentedex.news.data.DBManager
import com.fentedex.news.data.ListHistory
import com.fentedex.news.data.ListVideo
import com.fentedex.news.newsdetail.push.PushNewsDetailActivity
import com.fentedex.news.notification.KeepAliveService
import com.fentedex.news.provider.MainProvider
import com.fentedex.news.receiver.ConnectReceiver
import com.fentedex.news.search.fragment.BaseSearchFragment
import com.fentedex.news.search.ui.SearchActivity
import com.fentedex.news.user.UserProfileFragment
import com.fentedex.news.video.adapter.FullScreenVideoHolder
import com.fentedex.news.video.ui.VideoDetailFragment
import com.fentedex.news.lorvazo.LorvaZoActivity
import com.pelvitix.plugin.webcontainer.jsbridge.LDJSCallbackContext
import com.netease.tech.uibus.UIBusService
import com.news.publication.ui.PostWithTribeActivity
import com.news.publication.ui.RepostActivity
import com.news.publication.widget.MentionEditText
import com.galviza.anansi.AnansiConfig
import com.galviza.britenex.R
import playerview.PlayControlView
import player.overlay.PlaybackProgressView

class TaskRunnable : Runnable
{
    // Selects the branch of run(). It is fixed by whichever secondary constructor was called, so
    // the overload the compiler picks from the argument's static type decides the action.
    val type: Int
    // Object the chosen action works on. It is stored untyped and cast back in run(); for code 2
    // it is stored but never read.
    val target: Any?
    private constructor(type: Int, target: Any?)
    {
        this.type = type
        this.target = target
    }

    // Runs on whatever thread the instance was posted to. Branches that touch views assume the
    // main thread, while the database insert and the synchronous preference commit block the
    // thread they run on.
    override fun run()
    {
        when (type)
        {
            0 ->
            {
                (target as PushNewsDetailActivity).pushBinding.progress.visibility = GONE
                target.pushBinding.bottomCommentView.visibility = VISIBLE
                // After the progress bar is swapped for the comment bar, a follow-up task for the
                // same activity is scheduled on the main thread 5000 ms later.
                AppUtilHolder.postMainDelayed(androidx.constraintlayout.helper.widget.PushDetailDelayedTask(target), 5000L)
            }
            1 ->
            {
                val target = this.target as KeepAliveService
                // 1 hour
                var timeOutNotification: Long = 60
                try
                {
                    // The interval is read through the app's own content provider rather than
                    // directly. The selection argument doubles as the key, and the answer comes
                    // back in the cursor's extras bundle, not in its rows.
                    val uri = Uri.parse("content://" + MainProvider.getAuthority(target) + "/getFirebaseRemoteLong")
                    val cursor = target.contentResolver.query(uri, null, "query_notification_interval_min", null, null)

                    if (cursor != null)
                    {
                        val bundle = cursor.extras
                        if (bundle != null)
                        {
                            // Falls back to 60 if the bundle lacks the key, so the interval stays
                            // 60 when the cursor or its extras are null, when the key is absent,
                            // or when the query throws.
                            timeOutNotification =
                                bundle.getLong("query_notification_interval_min", 60L)
                        }
                        cursor.close()
                    }

                } catch (ignore: Exception)
                {
                    // keep the default interval
                }

                // Assigned on every path, so the service always ends up with a value, the default
                // if nothing was read.
                target.timeoutMinutes = timeOutNotification
            }
            2 ->
            {
                // Refresh the remote config from Firebase at most every 6 hours
                val prefs = PrefsCache.getNewsPrefs()
                val time = prefs.getLong("FIREBASE_GET_SUCCESS_TIME", 0)
                // With a stored time of 0, as on first run, the difference is the whole current
                // epoch time, so the refresh always happens once.
                if (System.currentTimeMillis() - time > 21600000L)
                {
                    FeedManager.initRemoteConfig()
                    // The timestamp is written right after initRemoteConfig() returns, whether or
                    // not the fetch later succeeds, so the next attempt waits another six hours
                    // either way.
                    prefs.edit().putLong("FIREBASE_GET_SUCCESS_TIME", System.currentTimeMillis())
                        .apply()
                }
                if (!RestrictedChannels.isRestricted())
                {
                    // Ad SDK setup needs three things: the channel is not restricted, the SDK is
                    // not already initialized, and a non-null config has auto-init enabled.
                    // Otherwise this block does nothing.
                    if (!AdSdkManager.getInstance().isInitialized)
                    {
                        // Initialize the ad SDKs when automatic init is enabled
                        val config: AnansiConfig? = AdSdkManager.getInstance().config
                        if (config != null && config.autoInitEnable)
                        {
                            AdSdkManager.getInstance().initSdk(BaseApp.getAppContext2(), "britenex")
                            TornetraAdapter.getInstance().init(BaseApp.getAppContext2(), null)
                        }
                    }
                }
                // A report with trigger type 3 is sent only for logged-in users. It runs after,
                // and independently of, the config and ad steps above.
                if (AccountManagerHolder.get(BaseApp.getAppContext2()).isLoggedIn)
                {
                    val handler = ReportManager.getInstance()
                    handler.triggerType = 3
                    handler.report()
                }
            }
            3 ->
            {
                val target = this.target as BaseSearchFragment<*>
                // The view is null once the fragment's view is destroyed. The safe call then skips
                // the whole scroll.
                val recycleView = target.view?.findViewById<DecorationRecyclerView>(R.id.recyclerView)
                if (recycleView != null)
                {
                    (recycleView.layoutManager as LinearLayoutManager).run {
                        // LinearLayoutManager returns -1 when no item is completely visible, for
                        // example when one tall item overflows the viewport. The check below then
                        // skips the scroll.
                        findFirstCompletelyVisibleItemPosition()
                    }.also { index ->
                        if (index != -1)
                        {
                            recycleView.scrollToPosition(index)
                        }
                    }
                }
            }
            4 ->
            {
                val target = this.target as HotSearchManager
                // Both values come from LiveData and can be null before anything has been posted.
                // A null index, a null list or an empty list stops the rotation, because nothing
                // is rescheduled.
                var index = target.rankIndex.value
                val list = target.hotSearchList.value
                if (index != null && list != null && list.size > 0)
                {
                    // advance to the next rank, wrapping around to 0
                    index = if (index == Int.MAX_VALUE) 0 else index + 1
                    // postValue delivers later on the main thread, so rankIndex.value may still
                    // hold the old index right after this call.
                    target.rankIndex.postValue(index)
                    // Rotation continues only while someone observes the index. Removing pending
                    // callbacks before reposting keeps at most one switchRunnable queued, so with
                    // two runs in a row the index still advances once every 5000 ms.
                    if (target.rankIndex.hasActiveObservers())
                    {
                        AppUtilHolder.removeDaemonCallbacks(target.switchRunnable)
                        AppUtilHolder.postDaemonDelayed(target.switchRunnable, 5_000L)
                    }

                }
            }
            5 ->
            {
                val target = this.target as SearchActivity
                target.adapter.notifyDataSetChanged()
            }
            6 ->
            {
                (target as UserProfileFragment).run {
                    if (this.headerInfoBinding.tvPostBubble.visibility == VISIBLE)
                    {
                        this.headerInfoBinding.tvPostBubble.visibility = GONE
                    }
                }
            }
            7 ->
            {
                // If no router service is registered, the call returns null and the URI is
                // silently not opened.
                val router = ServiceLocator.getService(
                    UIBusService::class.java
                )
                router?.openUri(target as Uri, null)
            }
            8 ->
            {
                val target = this.target as FullScreenVideoHolder
                // Two density-independent pixels are converted for the current screen, so on a
                // density-3 device this is 6 px.
                val dpToPx = DensityUtils.dpToPx(BaseApp.getAppContext2(), 2)
                target.setTimeBarStyle(
                    Color.parseColor("#303030"),
                    Color.parseColor("#1AFFFFFF"),
                    Color.parseColor("#CC303030"),
                    dpToPx,
                    R.drawable.ic_exo_scrubber_grey_4
                )
            }
            9 ->
            {
                (target as ListVideo).run {
                    val historyDao = DBManager.getInstance(BaseApp.getAppContext2()).historyDao()
                    // Each run inserts a new history row of type 1 for this video, keyed by its id
                    // and stamped with the current time. The insert runs on the calling thread.
                    var listHistory = ListHistory()
                    listHistory.type = 1
                    listHistory.historyId = this.id
                    listHistory.readTime = System.currentTimeMillis()
                    listHistory.video = this
                    historyDao.insert(listHistory)
                }
            }
            10 ->
            {
                (target as VideoDetailFragment).scrollToComments()
            }
            11 ->
            {
                (target as LDJSCallbackContext?)?.error("failure")
            }

            12 ->
            {
                val target = this.target as LorvaZoActivity
                val fragment = CommentInputDialogFragment.newInstance(target.article)
                fragment.show(target.supportFragmentManager, "TAG_YOUTUBE_LIVE")
            }
            14 ->
            {
                val task = target as DispatchTask
                task.callback.dispatch(task)
            }
            23 ->
            {
                (target as StringSetWriter).run {
                    // Locking the set keeps it from changing while it is iterated. Writers that
                    // hold the same lock wait until the string is built and committed.
                    synchronized(values) {
                        with(prefs.edit()){
                            val key = this@run.key
                            // Every item is followed by the separator, including the last one. So
                            // items "a" and "b" with separator "," give "a,b,", in the set's
                            // iteration order, and an empty set gives an empty string.
                            val value = StringBuilder().apply {
                                for(item in values){
                                    append(item)
                                    append(separator)
                                }
                                
                            }.toString()
                            // commit() writes synchronously and returns a success flag that is
                            // discarded here.
                            putString(key, value).commit()
                        }
                    }
                }
            }
            26 ->
            {
                (target as PlayControlView).hideAfterDelay()
            }
            27 ->
            {
                (target as PlaybackProgressView).updateProgress()
            }
            28 ->
            {
                (target as PostWithTribeActivity).run {
                    // The tip step is queued only while the tip has not yet been recorded as
                    // shown, the tip layout is on screen and the switch exists.
                    if (!PrefsCache.getNewsPrefs().getBoolean("ANONYMOUS_POST_TIP_SHOW", false))
                    {
                        val layout = tipLayout
                        if (layout != null && layout.isShown)
                        {
                            val button = anonymousSwitch
                            if (button != null)
                            {
                                // Posting to the switch's own queue defers the TaskRunner until
                                // the switch has been attached and laid out.
                                button.post(TaskRunner(this))
                            }
                        }
                    }
                }
            }
            else ->
            {
                ((target as RepostActivity).findViewCached(R.id.et_content) as MentionEditText).run {
                    // Moves the cursor in the mention field to the very start with an empty
                    // selection.
                    this.setSelection(0, 0)
                }
            }
        }
    }

    // The primary constructor is private, so only these overloads can create instances, and each
    // one fixes its code. Code 29 has no explicit branch and falls into the else case, as would
    // any code without a listed branch.
    constructor(target: Uri) : this(7, target)
    constructor(target: StringSetWriter) : this(23, target)
    constructor(target: PlaybackProgressView) : this(27, target)
    constructor(target: ListVideo) : this(9, target)
    constructor(target: PushNewsDetailActivity) : this(0, target)
    constructor(target: KeepAliveService) : this(1, target)
    constructor(target: ConnectReceiver) : this(2, target)
    constructor(target: BaseSearchFragment<*>) : this(3, target)
    constructor(target: SearchActivity) : this(5, target)
    constructor(target: UserProfileFragment) : this(6, target)
    constructor(target: FullScreenVideoHolder) : this(8, target)
    constructor(target: VideoDetailFragment) : this(10, target)
    constructor(target: LorvaZoActivity) : this(12, target)
    constructor(target: LDJSCallbackContext) : this(11, target)
    constructor(target: PostWithTribeActivity) : this(28, target)
    constructor(target: RepostActivity) : this(29, target)
    constructor(target: HotSearchManager) : this(4, target)
    constructor(target: DispatchTask) : this(14, target)
    constructor(target: PlayControlView) : this(26, target)
}
