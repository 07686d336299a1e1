/*
 * Shows one video's detail page as a single RecyclerView list and fills it in stages. `loadVideo`
 * sends the detail and related-video requests through the shared `PostDetailState`. Its callback
 * builds the header rows, the related-video rows or their placeholders, and then calls
 * `loadComments` to append the comments. `adapterData` is the item list given to the adapter. Rows
 * are told apart by `code`: 0 is the summary header, 1 is the video, 4–6 are loading and load-more
 * rows, and 7 is an `IndexHolder` placeholder whose `position` holds a status value. Subscriptions
 * made in `onViewCreated` are released in `onDetach`.
 */
package com.fentedex.news.video.ui

import action.DispatchAction
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import loadstate.NoContentItemBinder
import loadstate.NoNetworkItemBinder
import loadstate.PlaceholderItemBinder
import com.fentedex.common.BaseApp
import com.fentedex.news.activity.ResponseConsumer
import com.fentedex.news.data.ListVideo
import com.fentedex.news.videodetail.VideoDetailAdapter
import com.fentedex.news.widget.CommentBottomView
import com.galviza.britenex.R
import detail.PostInfoCallback as AllCommentsCallback
import detail.DetailListener
import detail.CommentsCallback as HotCommentsCallback
import detail.PostDetailState
import detail.ListVideoCallback as RelatedVideosCallback
import detail.VideoCallback
import app.device.CommonUtils
import app.dispatch2.CallbackDispatcher
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.CountDownLatch
import kotlinx.android.synthetic.main.more_activity_video_detail_fragment.*
import loading.AdapterBuilderHolder
import loading.LoadManager
import app.model.ArticleSummary
import app.model.CodeDataHolder
import app.model.CommentItem
import app.model.IndexHolder
import app.model.MatchPostState as LoadMoreModel
import app.model.VideoHolder
import app.payload.CommentPayload
import app.payload.MatchPostPayload
import app.payload.TextFlagPayload
import app.payload.TimedFlagPayload
import app.ui.reload.ReloadableView
import app.more.state.LoadingState
import app.util9.EventBus
import app.util9.NetworkUtils

/**
 * Needs its host to implement `OnFragmentInteractionListener` and needs a "VIDEO" argument. Both
 * are checked and will throw if they are absent.
 */
class VideoDetailFragment : Fragment() {

    /**
     * Stays null until the detail response arrives. `loadComments` returns early without sending
     * requests while this value or its `topicId` is null.
     */
    private var video: ListVideo? = null

    /**
     * 评论加载后是否滚动到评论位置
     */
    private var showComments = false

    /**
     * 是否打开底部的评论输入框
     */
    private var openCommentInput = false

    /**
     * Set in `onAttach` to the host context and cleared in `onDetach`, so every call on it uses
     * `?.`.
     */
    private var listener: OnFragmentInteractionListener? = null

    /**
     * Read from the "VIDEO" argument in `onCreate`, before any request uses it.
     */
    private lateinit var videoId: String

    /**
     * Used for scrolling to comments. It is taken from the RecyclerView in `onViewCreated` and
     * taken again whenever a new adapter is attached.
     */
    private var layoutManager: LinearLayoutManager? = null

    /**
     * Replaced with a new instance each time a video loads. It stays null before the first
     * successful load, so the comment callbacks only touch it through `?.`.
     */
    private var adapter: VideoDetailAdapter? = null

    /**
     * Holds the row at position 1 that wraps the current video.
     */
    private var videoModel: VideoHolder? = null

    /**
     * Created in `onCreateView`. It switches between loading, no-network, placeholder and content
     * states, and its view is the fragment's root view.
     */
    var stateView: LoadManager<*>? = null

    /**
     * Row list given to each new `VideoDetailAdapter`. The scroll and placeholder helpers read it
     * by `code`.
     */
    private val adapterData = arrayListOf<CodeDataHolder<Any?>>()

    /**
     * Collects the event-bus subscriptions made in `onViewCreated` so that `onDetach` can dispose
     * them together.
     */
    private val disposables = CompositeDisposable()

    /**
     * 滚动到第一条评论或无评论占位处
     */
    private fun scrollToCommentStart() {
        // Counts rows until it finds the first comment-section marker. For codes [0, 1, 7(-1), 5]
        // it stops at index 3. With no marker it ends at `adapterData.size`.
        var position = 0
        for (data in adapterData) {
            if (data.code == 5) {
                break
            }
            if (data.code == 7 && (data.data as IndexHolder).position == -3) {
                break
            }
            position++
        }
        layoutManager!!.scrollToPositionWithOffset(position, 0)
    }

    /**
     * Gathers the loading and load-more rows (codes 4, 5 and 6) so they can be removed before
     * fresh comment rows go in.
     */
    private fun getLoadingItems(): List<CodeDataHolder<Any?>> {
        val loadingItems = arrayListOf<CodeDataHolder<Any?>>()
        for (i in 0 until adapterData.size) {
            val item = adapterData[i]
            if (item.code == 4 || item.code == 5 || item.code == 6) {
                loadingItems.add(item)
            }
        }
        return loadingItems
    }

    /**
     * Sends the hot-comments and all-comments requests for the current topic. Both share one
     * listener, which gets the merged result or a failure. The `PostDetailState` singleton is
     * created on first use and is reset after either outcome.
     */
    fun loadComments() {
        if (PostDetailState.instance == null) {
            PostDetailState.instance = PostDetailState()
        }
        val postState = PostDetailState.instance
        val listener = object : DetailListener<List<CodeDataHolder<Any?>>, List<CodeDataHolder<Any?>>> {
            override fun onCommentsLoaded(
                top: List<CodeDataHolder<Any?>>, all: List<CodeDataHolder<Any?>>
            ) {
                // The callback can arrive after the fragment has left the screen, so it does
                // nothing unless the fragment is still active.
                if (!CommonUtils.isFragmentActive(this@VideoDetailFragment)) {
                    return
                }

                val eventBus = EventBus.Holder.INSTANCE
                videoModel!!
                // Publishes the post's liked flag and comment count on the event bus, so other
                // subscribers can refresh their displays.
                val flagPayload = TextFlagPayload(null, postState.liked)
                eventBus.subject.onNext(flagPayload)
                videoModel!!
                val matchPostPayload = MatchPostPayload(null, postState.commentCount)
                eventBus.subject.onNext(matchPostPayload)

                if (top.size >= 0 && all.isNotEmpty()) {
                    val newList = arrayListOf<CodeDataHolder<Any?>>().apply {
                        addAll(top)
                        addAll(all)
                    }

                    // A full page is taken to mean more comments may exist. For example, with 20
                    // comments a code-6 load-more row is appended, carrying the id of the 20th
                    // comment as the cursor for the next page.
                    if (all.size >= 20) {
                        // 显示更多按钮
                        val holder = CodeDataHolder<Any?>()
                        val loadMore = LoadMoreModel()
                        holder.code = 6
                        holder.data = loadMore
                        loadMore.hasMore = true
                        loadMore.loading = true
                        loadMore.matchId = (all[all.size - 1].data as CommentItem).comment.commentId
                        newList.add(holder)
                    }

                    // Old loading rows are removed first, so they don't stay above the new
                    // comments.
                    val loadingItems = getLoadingItems()
                    val hasPlaceholders = loadingItems.isNotEmpty()
                    if (hasPlaceholders) {
                        adapterData.removeAll(loadingItems)
                    }

                    // -3：无评论占位
                    val lastData = adapterData[adapterData.size - 1].data
                    // An earlier "no comments" placeholder (-3) at the end is dropped before the
                    // real comments are appended.
                    if (lastData is IndexHolder && lastData.position == -3) {
                        adapterData.removeAt(adapterData.size - 1)
                    }

                    adapter?.apply {
                        // Inserting at `itemCount` appends the comments after every row already
                        // shown.
                        items.addAll(itemCount, newList)
                        notifyDataSetChanged()
                    }

                    if (hasPlaceholders) {
                        // The 300 ms delay lets the list lay out the new rows before it scrolls to
                        // the first comment.
                        recyclerView.postDelayed({ scrollToCommentStart() }, 300)
                    }

                    // Honours the "COMMENT" argument only once, then clears the flag so later
                    // reloads don't scroll again.
                    if (showComments) {
                        scrollToComments()
                        showComments = false
                    }
                } else {
                    // 移除上一次的占位符
                    val loadingItems = getLoadingItems()
                    var hasPlaceholders = false
                    if (loadingItems.isNotEmpty()) {
                        adapterData.removeAll(loadingItems)
                        hasPlaceholders = true
                    }

                    val placeholder = IndexHolder()
                    val holder = CodeDataHolder<Any?>().apply {
                        code = 7
                        data = placeholder
                    }
                    val lastItem = adapterData[adapterData.size - 1].data
                    // Stops if a -3 placeholder is already the last row, so repeated empty results
                    // never add a second one. This early return also skips the `reset()` below.
                    if (lastItem is IndexHolder && lastItem.position == -3) {
                        return
                    }
                    // -3 is the value `scrollToCommentStart` and `scrollToComments` stop at when
                    // there are no comments.
                    placeholder.position = -3
                    adapter?.apply {
                        items.add(itemCount, holder)
                        notifyDataSetChanged()
                    }
                    if (hasPlaceholders) {
                        recyclerView.postDelayed({ scrollToCommentStart() }, 300)
                    }
                }
                postState.reset()
            }

            override fun onFailed() {
                if (!CommonUtils.isFragmentActive(this@VideoDetailFragment)) {
                    return
                }

                // -4：评论加载失败
                val placeholder = IndexHolder()
                val holder = CodeDataHolder<Any?>().apply {
                    code = 7
                    data = placeholder
                }
                // -4 marks that the comments failed to load. This row is appended on every failure
                // without checking for an earlier one.
                placeholder.position = -4

                adapter?.apply {
                    val position = itemCount
                    items.add(position, holder)
                    notifyItemInserted(position)
                }
                postState.reset()
            }
        }
        // The listener is built before this check, but nothing is sent when there is no topic id.
        val topicId = video?.topicId ?: return
        val hotCommentsCall = postState.apiService.getHotComments(topicId)
        postState.commentsCall = hotCommentsCall
        hotCommentsCall.enqueue(HotCommentsCallback(postState, listener))
        val allCommentsCall = postState.apiService.getAllComments(topicId, null, null, "3")
        postState.postCall = allCommentsCall
        allCommentsCall.enqueue(AllCommentsCallback(postState, listener))
    }

    /**
     * Sends the video-detail and related-videos requests. Their shared listener receives the
     * video, the related rows and any error codes together, then rebuilds the list and starts
     * loading comments.
     */
    private fun loadVideo() {
        if (PostDetailState.instance == null) {
            PostDetailState.instance = PostDetailState()
        }
        val postState = PostDetailState.instance
        val detailListener = object : DetailListener<ListVideo?, List<CodeDataHolder<Any?>>?> {
            override fun onVideosLoaded(
                video: ListVideo?, videoItems: List<CodeDataHolder<Any?>>?, errorCodes: List<Int>?
            ) {
                if (!CommonUtils.isFragmentActive(this@VideoDetailFragment)) {
                    return
                }

                // The network check comes before the null check. Offline, the no-network view is
                // shown even if a video arrived. Online, a null video shows the placeholder view.
                if (!NetworkUtils.isNetworkConnected(
                        BaseApp.getAppContext()
                    )
                ) {
                    stateView!!.view.show(NoNetworkItemBinder::class.java)
                    return
                } else if (video == null) {
                    stateView!!.view.show(PlaceholderItemBinder::class.java)
                    return
                } else {
                    stateView!!.showContent()
                }
                this@VideoDetailFragment.video = video

                // Tells the host to reset its scroll behaviour to 0 and passes it the new video.
                listener?.onScrollReset(0)
                listener?.onVideoChanged(video)

                // 打开底部输入框
                if (openCommentInput) {
                    if (activity is VideoDetailActivity) {
                        val detailActivity = activity as VideoDetailActivity
                        val commentBottomView =
                            detailActivity.findViewCached(R.id.comment_bottom) as CommentBottomView?
                        commentBottomView?.showCommentDialog()
                    }
                    openCommentInput = false
                }

                adapter = VideoDetailAdapter(activity, adapterData, video)
                recyclerView?.let {
                    it.adapter = this@VideoDetailFragment.adapter
                    // Item animations are switched off. The layout manager is taken again here to
                    // match the newly attached adapter.
                    it.itemAnimator = null
                    layoutManager = it.layoutManager as LinearLayoutManager
                }
                // 内容为视频时，设置 topicId
                if (video.videoUrl != null) {
                    adapter?.postId = video.topicId
                }

                // Positions 0 and 1 are always the summary header and the video row. Everything
                // after them is inserted from index 2.
                val headerItems = ArrayList<CodeDataHolder<Any?>>(2)
                headerItems.apply {
                    add(CodeDataHolder<Any?>().apply {
                        code = 0
                        data = ArticleSummary().apply {
                            articleId = video.title
                            video.publisher?.let {
                                source = it
                                isTop = it.isFollow
                                summary = it.logo
                                title = it.name
                                coverUrl = it.authorId
                            }
                            timestamp = video.postTime
                        }
                    })
                    add(CodeDataHolder<Any?>().apply {
                        code = 1
                        videoModel = VideoHolder().also {
                            it.video = video
                            this.data = it
                        }
                    })
                }
                adapter?.items?.addAll(0, headerItems)
                var hasRecommend = false
                // Only error codes -7 and -8 become placeholder rows. Each one is inserted at
                // index 2, so if both are present, the one handled last sits first.
                errorCodes?.forEach { errorCode ->
                    if (errorCode == -8 || errorCode == -7) {
                        val placeholder = CodeDataHolder<Any?>().apply {
                            code = 7
                            data = IndexHolder().also {
                                it.position = errorCode
                            }
                        }
                        adapter?.apply {
                            items.add(2, placeholder)
                        }
                        adapter?.apply {
                            notifyItemInserted(2)
                        }
                        hasRecommend = true
                    }
                }
                // Related videos are shown only when neither error placeholder was added. If there
                // are none, a -1 placeholder takes their place.
                if (!hasRecommend) {
                    videoItems?.let {
                        if (!it.isEmpty()) {
                            adapter?.items?.addAll(2, it)
                            adapter?.notifyItemRangeInserted(2, it.size)
                            hasRecommend = true
                        }
                    }

                    if (!hasRecommend) {
                        val placeholder = CodeDataHolder<Any?>().apply {
                            code = 7
                            data = IndexHolder().also {
                                it.position = -1
                            }
                        }
                        adapter?.apply {
                            items.add(2, placeholder)
                        }
                        adapter?.apply {
                            notifyItemInserted(2)
                        }
                    }
                }

                // Clears the shared state that the two video callbacks filled. A fresh latch with
                // a count of two replaces the old one, and the cached video, items and error codes
                // are emptied before the comments are requested.
                postState.videoLatch = null
                postState.videoLatch = CountDownLatch(2)
                postState.video = null
                postState.videoItems.clear()
                postState.errorCodes.clear()

                loadComments()
            }
        }

        val videoCall = postState.apiService.getVideoDetail(videoId)
        postState.singleVideoCall = videoCall
        videoCall.enqueue(VideoCallback(postState, detailListener))
        val relatedVideosCall = postState.apiService.getRelatedVideos(videoId)
        postState.videoCall = relatedVideosCall
        relatedVideosCall.enqueue(RelatedVideosCallback(postState, detailListener))
    }

    /**
     * 滚动到评论位置
     */
    fun scrollToComments() {
        // Works like `scrollToCommentStart` but also stops at code 4. For codes [0, 1, 4, 5] it
        // scrolls to index 2. It does nothing if `layoutManager` is null.
        var position = 0
        for (data in adapterData) {
            when (data.code) {
                5, 4 -> break
                7 -> {
                    if ((data.data as IndexHolder).position == -3) {
                        break
                    }
                }
            }
            position++
        }
        layoutManager?.scrollToPositionWithOffset(position, 0)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to a host that lacks the interface throws at once, so `listener` is only ever
        // the host or null.
        if (context is OnFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing arguments bundle or a missing "VIDEO" key throws here. A missing flag reads as
        // false.
        videoId = arguments?.getString("VIDEO")!!
        showComments = arguments?.getBoolean("COMMENT", false)!!
        openCommentInput = arguments?.getBoolean("OPEN_COMMENT_INPUT", false)!!
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.more_activity_video_detail_fragment, container, false)

        // `LoadingState` is the default binder, so the loading view shows until the first response
        // decides which state to display.
        val builder = AdapterBuilderHolder.AdapterBuilder()
        /**
         * 添加各种各样的binder
         * [LoadingState] 加载动画
         * [NoContentItemBinder] 没有数据
         * [PlaceholderItemBinder] 占位符
         * [NoNetworkItemBinder] 没有网络
         */
        builder.binders.add(LoadingState())
        builder.binders.add(NoContentItemBinder(0, R.string.no_related_content, 0))
        builder.binders.add(PlaceholderItemBinder())
        builder.binders.add(NoNetworkItemBinder())
        builder.defaultBinder = LoadingState::class.java

        stateView = builder.build().bind(view, object : ReloadableView.ReloadListener {
            //重新加载
            override fun onReload(view: View?) {
                // Reload shows the loading view and then repeats the whole video-and-comments
                // load.
                stateView?.view?.show(LoadingState::class.java)
                loadVideo()
            }
        })
        // The state view's root is returned in place of the inflated layout, so the state views
        // wrap the list.
        return stateView!!.view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        listener = null

        // Releases the fragment's subscriptions and then the adapter's own subscriptions.
        EventBus.disposeQuietly(disposables)
        adapter?.let { EventBus.disposeQuietly(it.disposables) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recyclerView?.let {
            layoutManager = it.layoutManager as LinearLayoutManager
        }

        // The first load starts before the event-bus subscriptions are made below.
        loadVideo()

        System.currentTimeMillis()

        val eventBus = EventBus.Holder.INSTANCE
        // Timed-flag events go to `DispatchAction`, and any error is passed to the video error
        // logger. Comment events go to `CallbackDispatcher`.
        val flag = eventBus
            .observe(TimedFlagPayload::class.java)
            .subscribe(DispatchAction(this), ResponseConsumer.LOG_VIDEO_ERROR)

        val disposable = eventBus
            .observe(CommentPayload::class.java)
            .subscribe(CallbackDispatcher(this))

        disposables.addAll(flag, disposable)
    }

    /**
     * `onVideoChanged` is called with each loaded video, just after `onScrollReset(0)`.
     */
    interface OnFragmentInteractionListener {
        fun onVideoChanged(video: ListVideo)
        fun onScrollReset(behavior: Int)
    }
}
