package com.fentedex.news.newsdetail.push

import android.content.ClipData

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.math.MathUtils
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fentedex.common.account.AccountHelper
import com.fentedex.common.report.AnalyticsReporter
import com.fentedex.common.report.Report
import com.fentedex.common.widget.LoadingImage
import com.fentedex.news.activity.ActionClickListener
import com.fentedex.news.comment.CommentView
import com.fentedex.news.data.Comment
import com.fentedex.news.data.ListArticle
import com.fentedex.news.data.MatchPostInfoResponse
import com.fentedex.news.football.activity.ClickListeners
import com.fentedex.news.network.ApiService
import com.fentedex.news.newsdetail.NewsDetailActivity
import com.fentedex.news.newsdetail.ReplyPanel
import com.fentedex.news.offline.FlowLayout
import com.fentedex.news.widget.CircleImageView
import com.fentedex.news.widget.base.NewsDetailShareLikeRegionView
import com.fentedex.news.widget.base.ReadMoreTextView
import com.galviza.britenex.R
import account.PageTracker
import app.newsdetail.ArticleHolder
import app.newsdetail.MatchPostComment
import app.newsdetail.ValueHolder
import app.click.ClickHandler
import app.dispatch.ApiFactory
import app.imageload.ImageLoader as ImageService
import app.util9.ImageLoader
import app.util8.CommonUtils
import app.util9.ServiceLocator
import app.pushdetail.listeners.NewsDetailClickListener
import app.callback3.CallbackDispatcher2
import app.callback3.InflateUtils
import app.callback3.LayoutInflaterUtils
import app.callback3.RelatedTopicsAdapter
import app.callback3.ActionClickListener as ReportClickListener
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NewsDetailAdapterKt protected constructor() : ListAdapter<ValueHolder<*>, NewsDetailAdapterKt.ViewHolder>(NewsDetailDiffCallback()) {

    /**
     * The post whose comments the load-more row pages through.
     */
    var topicId: String? = null

    /**
     * A shared base lets onBindViewHolder bind any row by position without knowing its concrete
     * holder class.
     */
    abstract inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(position: Int)
    }

    /**
     * Row showing the reader's avatar; a tap goes to NewsDetailClickListener with code 0, the same
     * listener class TopicsViewHolder uses with code 1.
     */
    inner class EmptyCommentViewHolder2(itemView: View) : ViewHolder(itemView) {
        override fun bind(position: Int) {

            val account = AccountHelper.getInstance().account
            // Signed-out readers get the default avatar. For signed-in readers, the avatar URL is
            // loaded with the default as both placeholder and error image, but only when an
            // ImageService is registered and the URL is non-empty; otherwise the view is left as
            // it is.
            if (account == null) {
                iconView.setImageResource(R.drawable.ic_avatar_default)
            } else {
                val url = AccountHelper.getInstance().avatarUrl
                val imageLoader = ServiceLocator.getService(ImageService::class.java)
                if (imageLoader != null && !TextUtils.isEmpty(url)) {
                    imageLoader.load(iconView.context, url, iconView, R.drawable.ic_avatar_default, R.drawable.ic_avatar_default)
                }
            }
        }

        val iconView: CircleImageView

        init {
            iconView = itemView.findViewById<CircleImageView>(R.id.avatar_img)!!
            itemView.setOnClickListener(NewsDetailClickListener(this@NewsDetailAdapterKt, 0))
        }
    }

    inner class CommentsViewHolder2(itemView: View) : ViewHolder(itemView) {
        val replyPanel: ReplyPanel
        val titleContainer: View
        val commentsTitle: TextView

        override fun bind(position: Int) {
            val holder = getItem(position)
            "CommentsHolder+bind " + holder
            val comment = holder.value as Comment

            val item = holder.position
            // Only entries flagged isSelected show the section header, and the entry's type picks
            // its title: type 7 shows hot_comments, while a selected type 8 entry shows
            // all_comments.
            if (holder.selected) {
                titleContainer.visibility = View.VISIBLE
                commentsTitle.setText(if (7 == item) R.string.hot_comments else R.string.all_comments)
            } else {
                titleContainer.visibility = View.GONE
            }
        }

        init {
            replyPanel = itemView.findViewById<ReplyPanel>(R.id.reply_panel)!!
            titleContainer = itemView.findViewById<View>(R.id.title_container)!!
            commentsTitle = itemView.findViewById<TextView>(R.id.comments_title)!!
            val commentContainer = itemView.findViewById<CommentView>(R.id.comment_container)!!
        }
    }

    /**
     * Row whose entry value is the article's content id string, which is handed to
     * ReportClickListener for the report button.
     */
    inner class CopyrightViewHolder(itemView: View) : ViewHolder(itemView) {
        override fun bind(position: Int) {
            val copyRight = itemView.findViewById<ReadMoreTextView>(R.id.tv_copyright_declaration)!!
            copyRight.setText(R.string.copyright_declaration)
            val contentId = getItem(position).value as String
            itemView.findViewById<View>(R.id.ll_report)!!.setOnClickListener(ReportClickListener(this, contentId))
        }

    }

    inner class LoadMoreViewHolder(itemView: View) : ViewHolder(itemView) {
        var apiService = ApiFactory.getService(ApiService::class.java)
        var loadMoreText: TextView
        var loadingProgress: LoadingImage
        /**
         * Holds the MatchPostComment from the last bind; updateLoadingState reads it, so bind must
         * run before any call to it.
         */
        var item: MatchPostComment? = null
        override fun bind(position: Int) {
            val holder = getItem(position)
            item = holder.value as MatchPostComment
            updateLoadingState()
        }

        fun updateLoadingState() {
            // Resets to the idle look first so a recycled holder never keeps a stale spinner; the
            // loading case then swaps the text for the spinner.
            loadingProgress.visibility = View.GONE
            loadMoreText.visibility = View.VISIBLE

            if (item!!.loading) {
                loadingProgress.visibility = View.VISIBLE
                loadMoreText.visibility = View.GONE
            } else {

                if (item!!.loaded) {
                    loadMoreText.setText(R.string.no_more_comments_line)
                } else {
                    loadMoreText.setText(R.string.loading_more_comments)
                }
            }
        }

        /**
         * Fetches the page of comments after the cursor in item.content and puts it above this
         * row, as NewsDetailAdapter's load-more row does; an empty page marks the list loaded.
         */
        fun loadMore() {
            val state = item ?: return
            state.loading = true
            updateLoadingState()
            val call = apiService.getAllComments(topicId, null, state.content, "3")
            state.matchPostCall = call
            call.enqueue(object : Callback<MatchPostInfoResponse> {
                override fun onResponse(call: Call<MatchPostInfoResponse>, response: Response<MatchPostInfoResponse>) {
                    state.matchPostCall = null
                    state.loading = false
                    val comments = response.body()?.takeIf { it.result == 100 }?.post?.comments
                    if (comments != null) {
                        val rows = comments.map { comment -> ValueHolder<Comment>().apply { position = 8; value = comment } }
                        state.content = comments.lastOrNull()?.commentId
                        state.loaded = comments.isEmpty()
                        val list = currentList.toMutableList()
                        list.addAll(maxOf(0, list.indexOfFirst { it.value === state }), rows)
                        submitList(list)
                    }
                    updateLoadingState()
                }

                override fun onFailure(call: Call<MatchPostInfoResponse>, t: Throwable) {
                    state.matchPostCall = null
                    state.loading = false
                    updateLoadingState()
                }
            })
        }

        init {
            loadMoreText = itemView.findViewById<TextView>(R.id.load_more)!!
            loadingProgress = itemView.findViewById<LoadingImage>(R.id.loading_progress)!!
            // This label is the idle prompt; bind shows it again whenever the item is neither
            // loading nor loaded.
            loadMoreText.text = loadMoreText.context.getString(R.string.loading_more_comments)
            loadMoreText.setOnClickListener(ClickHandler(this))
        }
    }
    inner class ShareLikeViewHolder(itemView: View) : ViewHolder(itemView) {
        override fun bind(position: Int) {
            val view = itemView as NewsDetailShareLikeRegionView

            // The entry value is an ArticleHolder whose article may be null; in that case, like
            // changes are not reported.
            val holder = getItem(position).value as ArticleHolder
            // A new listener is set on every bind so that it captures this entry's holder rather
            // than one left from a recycled row.
            view.setActionListener(object : NewsDetailShareLikeRegionView.ActionListener {
                override fun onLikeChanged(isLiked: Boolean) {
                    //report
                    if (holder.article != null) {
                        // Like and unlike events are reported with the article's id and sid,
                        // followTopics set to push when PageTracker marks the page as opened from
                        // a push, and progress marking the article as offline or online.
                        AnalyticsReporter.report(Report.Builder()
                                .itemId(holder.article.id)
                                .sourceType("0")
                                .sid(holder.article.sid)
                                .followTopics(if (PageTracker.getInstance().isPush) "push" else null)
                                .action(if (isLiked) "action_like" else "action_unlike")
                                .progress(if (holder.article.isOffline) "Offline" else "Online")
                                .refer("refer_article_detail")
                                .build())
                    }
                }

                override fun onShareClicked() {
                    //no want
                }
            })
            view.setData(holder.article)
        }

        init {
            (itemView as NewsDetailShareLikeRegionView).setActivity(null)
        }
    }
    /**
     * Recommended-article row; bind stores the ListArticle as the row's tag so the click handler
     * can read it back from the clicked view.
     */
    inner class RecommendNewsViewHolder(itemView: View) : ViewHolder(itemView), View.OnClickListener, View.OnLongClickListener {
        override fun onClick(v: View) {
            val item = v.tag as ListArticle

            v.context.startActivity(Intent(v.context, NewsDetailActivity::class.java).putExtra("key_news_id", item.id))
        }

        override fun onLongClick(v: View): Boolean {

            val item = v.tag as String
            // A long press copies the row's tag text.
            CommonUtils.getClipboardManager(v.context)?.setPrimaryClip(ClipData.newPlainText(null, item))
            return true
        }

        override fun bind(position: Int) {
            //first recommend divider line
            if (getItem(position).value is ListArticle) {
                val item = getItem(position).value as ListArticle
                // The divider and header appear only on the first article of a run, when the
                // previous entry is not a ListArticle. Because this reads position - 1, such a row
                // cannot sit at position 0.
                if (getItem(position - 1).value !is ListArticle) {
                    divider.visibility = View.VISIBLE
                    titleContainer.visibility = View.VISIBLE
                } else {
                    titleContainer.visibility = View.GONE
                    divider.visibility = View.GONE
                }
                title.text = item.title
                // The image is hidden only when imgUrls is null. An empty list keeps it visible
                // with the default drawable; otherwise the first URL is loaded with that drawable
                // as placeholder and error image.
                image.visibility = if (item.imgUrls == null) View.GONE else View.VISIBLE
                if (item.imgUrls != null && item.imgUrls.size > 0 && image.visibility == View.VISIBLE) {
                    ImageLoader.loadImageWithPlaceholder(itemView.context, item.imgUrls[0], image, com.tencent.qcloud.tuicore.R.drawable.ic_default, com.tencent.qcloud.tuicore.R.drawable.ic_default)
                } else {
                    image.setImageResource(com.tencent.qcloud.tuicore.R.drawable.ic_default)
                }
                itemView.tag = item
            }
        }

        var divider: View
        var title: TextView
        var image: ImageView
        var titleContainer: View

        init {
            divider = itemView.findViewById<View>(R.id.top_divider_line)!!
            title = itemView.findViewById<TextView>(R.id.recommend_title)!!
            image = itemView.findViewById<ImageView>(R.id.img)!!
            titleContainer = itemView.findViewById<View>(R.id.recommended_title_container)!!
            val recommendTitleName = itemView.findViewById<TextView>(R.id.recommended_title_name)!!
            itemView.setOnClickListener(this)
        }
    }

    inner class TopicsViewHolder(itemView: View) : ViewHolder(itemView) {

        override fun bind(position: Int) {
            val item = getItem(position).value as ListArticle
            // Special coverage takes precedence over the topic list: when it is present, its tips
            // show as "#tips" and the whole row opens it, and the topic list is used only when it
            // is absent.
            if (item.specialCoverageVO != null) {
                mReadMoreFrom.visibility = View.VISIBLE
                mTopicName.visibility = View.VISIBLE
                mTopicName.text = String.format("#%s", item.specialCoverageVO.tips)
                itemView.setOnClickListener(ActionClickListener(this@NewsDetailAdapterKt, item))
            } else if (item.topicVO != null && item.topicVO.topicList != null) {
                val topicList = item.topicVO.topicList
                val count = topicList.size
                // An empty topic list shows nothing, since the flow layout and the more button
                // become visible only when there is at least one topic.
                if (count > 0) {
                    mTopicsFlowLayout.visibility = View.VISIBLE
                    mTopicsMore.visibility = View.VISIBLE

                    // Caps the shown topics at three: clamp(5, 5, 3) returns 3, giving subList(0,
                    // 3), while clamp(2, 2, 3) returns 2 and keeps both topics.
                    val validTopicList = topicList.subList(0, MathUtils.clamp(count, count, 3))

                    val adapter = RelatedTopicsAdapter(validTopicList)
                    mTopicsFlowLayout.setAdapter(adapter)
                    // Item clicks receive the same trimmed list the flow layout shows, so click
                    // positions line up with the displayed topics.
                    mTopicsFlowLayout.setOnItemClickListener(CallbackDispatcher2(this@NewsDetailAdapterKt, validTopicList))
                    mTopicsMore.setOnClickListener(NewsDetailClickListener(this@NewsDetailAdapterKt, 1))
                }
            }
        }

        var mTopicsFlowLayout: FlowLayout
        var mTopicsMore: LinearLayout
        var mReadMoreFrom: TextView
        var mTopicName: TextView

        init {
            mTopicsFlowLayout = itemView.findViewById<FlowLayout>(R.id.topics_flow_layout)!!
            mTopicsMore = itemView.findViewById<LinearLayout>(R.id.topics_more)!!
            mReadMoreFrom = itemView.findViewById<TextView>(R.id.sp_readmorefrom)!!
            mTopicName = itemView.findViewById<TextView>(R.id.sp_topic_name)!!

        }
    }

    /**
     * Row with a fixed label whose click goes to the shared READ_ORIGINAL_SOURCE listener, so it
     * needs nothing from its entry.
     */
    inner class ReadOriginalSourceViewHolder(itemView: View) : ViewHolder(itemView) {
        override fun bind(position: Int) {
            mReadOriginalSource.text = itemView.context.resources.getString(R.string.read_original_source)
            itemView.setOnClickListener(ClickListeners.READ_ORIGINAL_SOURCE)
        }

        val mReadOriginalSource: TextView

        init {
            mReadOriginalSource = itemView.findViewById<TextView>(R.id.view_mode_tv)!!
        }
    }

    /**
     * The entry's position field is its view type, not its index in the list; for example, an
     * entry with position 10 becomes a load-more row wherever it sits.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return item.position
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            2 -> ReadOriginalSourceViewHolder(InflateUtils.inflate(parent, R.layout.more_item_read_original_source_layout, parent, false, "from(parent.context)\n   \u2026ce_layout, parent, false)"))
            3 -> CopyrightViewHolder(LayoutInflaterUtils.inflateView(parent, R.layout.more_layout_copyright_item, parent, false))
            4 -> TopicsViewHolder(InflateUtils.inflate(parent, R.layout.more_details_related_topics, parent, false, "from(parent.context)\n   \u2026ed_topics, parent, false)"))
            // The share and like row is built in code rather than inflated from a layout, and that
            // view itself becomes the holder's itemView.
            5 -> ShareLikeViewHolder(NewsDetailShareLikeRegionView(parent.context, null))
            6 -> RecommendNewsViewHolder(InflateUtils.inflate(parent, R.layout.more_layout_recommend_text, parent, false, "from(parent.context)\n   \u2026mend_text, parent, false)"))
            7, 8 -> CommentsViewHolder2(InflateUtils.inflate(parent, R.layout.more_layout_comment_item, parent, false, "from(parent.context)\n   \u2026ment_item, parent, false)"))
            9 -> EmptyCommentViewHolder2(InflateUtils.inflate(parent, R.layout.more_layout_comment_empty_item, parent, false, "from(parent.context)\n   \u2026mpty_item, parent, false)"))
            10 -> LoadMoreViewHolder(InflateUtils.inflate(parent, R.layout.more_layout_loading_more_item, parent, false, "from(parent.context)\n   \u2026more_item, parent, false)"))
            else -> object : ViewHolder(LayoutInflaterUtils.inflateView(parent, R.layout.more_layout_bottom_empty_item, parent, false)) {
                override fun bind(position: Int) {}
            }
        }
    }

}
