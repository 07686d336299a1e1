package com.fentedex.news.newsdetail.push

import android.content.ClipData

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.math.MathUtils
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.click.ClickHandler
import app.callback3.ActionClickListener
import app.callback3.CallbackDispatcher2
import app.callback3.RelatedTopicsAdapter
import app.history.handlers.HistoryClickHandler
import app.imageload.ImageLoader as ImageLoaderService
import app.newsdetail.ArticleHolder
import app.newsdetail.ArticleSettings
import app.newsdetail.ValueHolder
import app.pushdetail.listeners.ArticleClickListener
import app.pushdetail.listeners.MenuClickListener
import app.util4.FormatUtils
import app.util8.CommonUtils
import app.util9.ImageLoader
import app.util9.ServiceLocator
import account.PageTracker
import com.fentedex.common.account.AccountHelper
import com.fentedex.common.report.AnalyticsReporter
import com.fentedex.common.report.Report
import com.fentedex.news.comment.CommentView
import com.fentedex.news.data.Comment
import com.fentedex.news.data.ListArticle
import com.fentedex.news.databinding.MoreNewsViewAllCommentsBinding
import com.fentedex.news.newsdetail.NewsDetailActivity
import com.fentedex.news.newsdetail.ReplyPanel
import com.fentedex.news.newsdetail.view.NewsWebView
import com.fentedex.news.newsdetail.view.TitleAuthorPanel
import com.fentedex.news.offline.FlowLayout
import com.fentedex.news.widget.CircleImageView
import com.fentedex.news.widget.base.NewsDetailShareLikeRegionView
import com.fentedex.news.widget.base.ReadMoreTextView
import com.galviza.britenex.R

class PushNewsDetailAdapter(
    val activity: PushNewsDetailActivity,
    val article: ListArticle,
    val webMode: Boolean
) :
    ListAdapter<ValueHolder<*>, RecyclerView.ViewHolder>(object :
        DiffUtil.ItemCallback<ValueHolder<*>>() {
        /**
         * Only rows of type 1 on both sides count as the same item, so every other row is removed
         * and re-inserted on each submitList; for old types [0,1,5] and new [0,1,5,6], only the
         * web row is matched.
         */
        override fun areItemsTheSame(oldItem: ValueHolder<*>, newItem: ValueHolder<*>): Boolean {
            // only the web content item (type 1) is kept as the same item
            if (oldItem.position == newItem.position && oldItem.position == 1) {
                return true
            }
            return false
        }

        /**
         * Always false, so the matched web row still gets a change and is rebound on every
         * submission; WebViewHolder.bind avoids a reload when the settings have not changed.
         */
        override fun areContentsTheSame(oldItem: ValueHolder<*>, newItem: ValueHolder<*>): Boolean {
            return false
        }
    }) {
    // Set by the host to receive the web row's "view full" tap; while null, that tap does nothing.
    var clickListener: ClickListener? = null
    // The view type comes from the row's own position field, not from its adapter index;
    // onCreateViewHolder switches on this value.
    override fun getItemViewType(position: Int): Int {
        return getItem(position).position
    }

    // Used when there are no payloads; every holder built by onCreateViewHolder extends the inner
    // ViewHolder, so the cast holds for all types.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(position)
    }

    // 111 is the view-all-comments row, 200 the loading footer and 0 to 9 the article body rows; 7
    // and 8 share one layout, and CommentsHolder uses the type to pick its heading; any other type
    // gets an empty bottom row whose bind does nothing.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            111 -> ViewAllCommentsHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.more_news_view_all_comments, parent, false)
            )
            200 -> LoadingViewHolder2(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.more_news_loading, parent, false)
            )
            0 -> TitleViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.more_news_title, parent, false)
            )
            1 -> WebViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.more_news_detail_web, parent, false)
            )
            2 -> ReadOriginalHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.more_item_read_original_source_layout, parent, false)
            )
            3 -> CopyrightHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.more_layout_copyright_item, parent, false)
            )
            4 -> TopicsHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.more_details_related_topics, parent, false)
            )
            5 -> ShareLikeHolder(NewsDetailShareLikeRegionView(parent.context, null))
            6 -> RecommendNewsViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.more_layout_recommend_text, parent, false)
            )
            7, 8 -> CommentsHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.more_layout_comment_item, parent, false)
            )
            9 -> AvatarHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.more_layout_comment_empty_item, parent, false)
            )
            else -> object : ViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.more_layout_bottom_empty_item, parent, false)
            ) {
                override fun bind(position: Int) {}
            }
        }
    }

    // Empty payloads fall through to super, which calls the two-argument onBindViewHolder;
    // non-empty payloads go to bindPayload, which most holders leave as a no-op.
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val holder2 = holder as ViewHolder
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder2, position, payloads)
        } else {
            holder2.bindPayload(position, payloads)
        }
    }

    interface ClickListener {
        fun onMoreClick()
    }

    // Base for every row; bind receives the adapter index and reads its own data through getItem.
    abstract inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(position: Int)
        open fun bindPayload(position: Int, payloads: List<Any>) {}
    }

    inner class TitleViewHolder(itemView: View) : ViewHolder(itemView) {
        override fun bind(position: Int) {
            // Safe cast: if the value is not a ListArticle, the panel keeps whatever it showed
            // before.
            val brief = getItem(position).value as? ListArticle
            if (brief != null) {
                (itemView as TitleAuthorPanel).bind(activity, brief, true)
            }
        }

        /**
         * Partial update that only re-applies the font size, without rebinding the article.
         */
        override fun bindPayload(position: Int, payloads: List<Any>) {
            (itemView as TitleAuthorPanel).applyFontSize()
        }
    }

    inner class WebViewHolder(itemView: View) :
        ViewHolder(itemView), View.OnClickListener {
        val webView: NewsWebView = itemView.findViewById<NewsWebView>(R.id.news_details_web_view)!!
        val viewFull: View = itemView.findViewById<View>(R.id.view_full)!!

        override fun bind(position: Int) {
            val newsSettings = getItem(position).value as? ArticleSettings
            // Installs the bridge and loads content only when the settings differ from what the
            // WebView already holds, so the forced rebinds from areContentsTheSame do not restart
            // the page.
            if (webView.newsData != newsSettings) {
                webView.installBridge(activity)
                webView.loadContent(newsSettings, false)
            }
            newsSettings?.let {
                // Any mode other than 1 lets the WebView wrap its content and hides "view full";
                // mode 1 keeps the current height and shows the control; null settings leave both
                // unchanged.
                if (newsSettings.mode != 1) {
                    val params = webView.layoutParams
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    webView.layoutParams = params
                    viewFull.visibility = View.GONE
                } else {
                    viewFull.visibility = View.VISIBLE
                }
            }
            // Set on every bind; the tap is passed to clickListener.onMoreClick.
            viewFull.setOnClickListener(this)
        }

        /**
         * Payload update reloads the current page without reinstalling the bridge or reloading the
         * settings.
         */
        override fun bindPayload(position: Int, payloads: List<Any>) {
            webView.reload()
        }

        override fun onClick(v: View) {
            clickListener?.onMoreClick()
        }
    }

    inner class ViewAllCommentsHolder(
        itemView: View
    ) : ViewHolder(itemView), View.OnClickListener {
        val binding: MoreNewsViewAllCommentsBinding = MoreNewsViewAllCommentsBinding.bind(itemView)

        override fun onClick(v: View) {
        }

        override fun bind(position: Int) {
            val listArticle = getItem(position).value as? ListArticle
            listArticle?.let {
                // The count is formatted by FormatUtils.formatIntK; if the value is not a
                // ListArticle, the count and click listener keep their earlier values.
                binding.tvCommentNum.text =
                    FormatUtils.formatIntK(listArticle.commentNum)
                binding.root.setOnClickListener(ArticleClickListener(listArticle, this@PushNewsDetailAdapter))
            }
        }
    }


    inner class ReadOriginalHolder(itemView: View) :
        ViewHolder(itemView) {
        val modeText: TextView = itemView.findViewById<TextView>(R.id.view_mode_tv)!!
        override fun bind(position: Int) {
            // The label depends on the adapter-wide webMode flag, not on the row's data.
            modeText.text =
                itemView.context.resources.getString(
                    if (webMode) R.string.view_in_web_mode else R.string.read_original_source
                )
            // Every bind attaches the same shared MenuClickListener instance.
            itemView.setOnClickListener(MenuClickListener.pushEvent)
        }
    }

    inner class CopyrightHolder(itemView: View) : ViewHolder(itemView) {
        override fun bind(position: Int) {
            val textView: ReadMoreTextView =
                itemView.findViewById<ReadMoreTextView>(R.id.tv_copyright_declaration)!!
            textView.setText(R.string.copyright_declaration)
            // Unchecked cast: a type 3 row must carry a String, or a ClassCastException is thrown;
            // the string is passed, with this holder, to the report button's listener.
            val copyright = getItem(position).value as String
            itemView.findViewById<View>(R.id.ll_report)!!
                .setOnClickListener(ActionClickListener(this, copyright))
        }
    }

    inner class ShareLikeHolder(shareLikeRegionView: View) : ViewHolder(shareLikeRegionView) {
        /**
         * Runs once when the holder is created, so the activity is set before any bind.
         */
        init {
            (itemView as NewsDetailShareLikeRegionView).setActivity(activity)
        }

        override fun bind(position: Int) {
            val shareLikeRegionView = itemView as NewsDetailShareLikeRegionView
            val articleHolder = getItem(position).value as ArticleHolder
            // Replaced on every bind so the callback captures this row's ArticleHolder; share taps
            // are ignored here.
            shareLikeRegionView.setActionListener(object :
                NewsDetailShareLikeRegionView.ActionListener {
                override fun onShareClicked() {
                }

                override fun onLikeChanged(liked: Boolean) {
                    val article = articleHolder.article
                    if (article != null) {
                        // Sends a like or unlike report; progress carries Offline/Online, and
                        // followTopics is "push" only when PageTracker reports a push session,
                        // otherwise null.
                        AnalyticsReporter.report(Report.Builder()
                            .itemId(article.getId())
                            .sourceType("0")
                            .sid(article.sid)
                            .action(if (liked) "action_like" else "action_unlike")
                            .progress(if (article.isOffline) "Offline" else "Online")
                            .followTopics(if (PageTracker.getInstance().isPush) "push" else null)
                            .refer("refer_article_detail")
                            .build())
                    }
                }
            })
            // The data is set after the listener, so the view already has the current callback
            // when it receives the article.
            shareLikeRegionView.setData(articleHolder.article)
        }
    }

    inner class RecommendNewsViewHolder(itemView: View) : ViewHolder(itemView), View.OnClickListener,
        View.OnLongClickListener {
        var topDivider: View
        var recommendTitle: TextView
        var imageView: ImageView
        var titleContainer: View
        var recommendTitleName: TextView
        /**
         * Reads the ListArticle that bind stored as the row tag, opens NewsDetailActivity with its
         * id and sets this activity's result to canceled. It then logs a click event and sends a
         * report whose progress and actionParam carry the recommendation index; for index 2,
         * actionParam is "webmode_2".
         */
        override fun onClick(v: View) {
            val data1 = v.tag as ListArticle
            val intent = Intent(activity, NewsDetailActivity::class.java)
            intent.putExtra("key_news_id", data1.id)
            activity.startActivity(intent)
            activity.setResult(Activity.RESULT_CANCELED)
            AnalyticsReporter.logEvent3(
                "news_clicked",
                "channel",
                "recommend"
            )
            AnalyticsReporter.report(
                Report.Builder()
                    .refer("recommond")
                    .sourceType("0")
                    .action("10")
                    .itemId(data1.id)
                    .progress(data1.indexOfRecommend.toString())
                    .sid(data1.sid)
                    .bottom(if (data1.isOffline) "Offline" else "Online")
                    .actionParam("webmode_" + data1.indexOfRecommend)
                    .build()
            )
        }

        override fun onLongClick(v: View): Boolean {
            val s = (v.tag as? ListArticle)?.title ?: return false
            // A long press copies the title of the row's tagged article.
            CommonUtils.getClipboardManager(activity)?.setPrimaryClip(ClipData.newPlainText(null, s))
            return true
        }

        override fun bind(position: Int) {
            val data = getItem(position).value
            // Rows of this type that do not hold a ListArticle keep their earlier content.
            if (data !is ListArticle) {
                return
            }
            // The section header and divider show only on the first article in a run. For rows
            // [ReadOriginal, A, B], A shows the header and B hides it. This read expects a row to
            // exist before the current one.
            val itemNewsPre: ValueHolder<*> =
                getItem(position - 1)
            if (itemNewsPre.value is ListArticle) {
                titleContainer.visibility = View.GONE
                topDivider.visibility = View.GONE
            } else {
                topDivider.visibility = View.VISIBLE
                titleContainer.visibility = View.VISIBLE
                // The heading text comes from the first article's isRelated flag: related stories
                // if true, recommended read otherwise.
                recommendTitleName.text = activity.getString(
                    if (data.isRelated) R.string.related_stories else R.string.recommended_read
                )
            }
            recommendTitle.text = data.title
            // A null imgUrls hides the image. A non-null but empty list keeps the image visible
            // with the default drawable.
            imageView.visibility = if (data.imgUrls == null) View.GONE else View.VISIBLE
            val imgUrls = data.imgUrls
            if (imgUrls != null && imgUrls.size > 0 && imageView.visibility == View.VISIBLE) {
                ImageLoader.loadImageWithPlaceholder(
                    itemView.context, imgUrls[0], imageView,
                    com.tencent.qcloud.tuicore.R.drawable.ic_default,
                    com.tencent.qcloud.tuicore.R.drawable.ic_default
                )
            } else {
                imageView.setImageResource(com.tencent.qcloud.tuicore.R.drawable.ic_default)
            }
            // The stored tag is what onClick reads back to learn which article was tapped.
            this.itemView.setTag(data)
        }

        /**
         * Runs after the property declarations and assigns the view fields, which are declared
         * without initializers, then makes the whole row clickable and long-clickable.
         */
        init {
            topDivider = itemView.findViewById<View>(R.id.top_divider_line)!!
            recommendTitle = itemView.findViewById<TextView>(R.id.recommend_title)!!
            imageView = itemView.findViewById<ImageView>(R.id.img)!!
            titleContainer = itemView.findViewById<View>(R.id.recommended_title_container)!!
            recommendTitleName = itemView.findViewById<TextView>(R.id.recommended_title_name)!!
            itemView.setOnClickListener(this)
            itemView.setOnLongClickListener(this)
        }
    }

    inner class CommentsHolder(itemView: View) :
        ViewHolder(itemView) {

        val replyPanel: ReplyPanel = itemView.findViewById<ReplyPanel>(R.id.reply_panel)!!
        val titleContainer: View = itemView.findViewById<View>(R.id.title_container)!!
        val commentsTitle: TextView = itemView.findViewById<TextView>(R.id.comments_title)!!
        val commentView: CommentView = itemView.findViewById<CommentView>(R.id.comment_container)!!

        override fun bind(position: Int) {
            val itemNews = getItem(position)
            "CommentsHolder+bind $itemNews"

            // Rows of type 7 or 8 must carry a Comment; any other value throws a
            // ClassCastException.
            val comment = itemNews.value as Comment
            val viewType = itemNews.position
            // The selected flag marks the first comment of a section, which shows the heading:
            // type 7 gets hot comments, any other type gets all comments.
            if (itemNews.selected) {
                titleContainer.visibility = View.VISIBLE
                commentsTitle.setText(if (7 == viewType) R.string.hot_comments else R.string.all_comments)
            } else {
                titleContainer.visibility = View.GONE
            }
            commentView.bindComment(
                activity.supportFragmentManager,
                comment,
                "news_detail",
                true
            )
            val replies = comment.replies
            // The reply panel is shown and filled only when the comment has at least one reply.
            if (replies == null || replies.isEmpty()) {
                replyPanel.visibility = View.GONE
            } else {
                replyPanel.visibility = View.VISIBLE
                replyPanel.show(activity.supportFragmentManager, comment)
            }
        }

    }
    inner class AvatarHolder(itemView: View) :
        ViewHolder(itemView) {
        val avatarView: CircleImageView =
            itemView.findViewById<CircleImageView>(R.id.avatar_img)!!

        init {
            // The click handler is created once per holder and is linked to this adapter.
            itemView.setOnClickListener(HistoryClickHandler(this@PushNewsDetailAdapter))
        }

        override fun bind(position: Int) {
            // Without an account the default avatar is shown. With an account, the URL is loaded
            // only if an ImageLoaderService is registered and the URL is non-empty; otherwise the
            // view keeps its earlier image.
            if (AccountHelper.getInstance().account == null) {
                avatarView.setImageResource(R.drawable.ic_avatar_default)
            } else {
                val avatarUrl: String? = AccountHelper.getInstance().getAvatarUrl()
                val iLoader = ServiceLocator.getService(ImageLoaderService::class.java)
                if (iLoader != null && !TextUtils.isEmpty(avatarUrl)) {
                    iLoader.load(
                        avatarView.context,
                        avatarUrl,
                        avatarView,
                        R.drawable.ic_avatar_default,
                        R.drawable.ic_avatar_default
                    )
                }
            }
        }
    }

    // The nullable itemView is forced to non-null, so a null view throws at construction.
    inner class LoadingViewHolder2(itemView: View?) : ViewHolder(itemView!!) {
        val textView: TextView = itemView!!.findViewById<TextView>(R.id.tv)!!
        override fun bind(position: Int) {
            textView.setText(activity.getString(R.string.Pull_up_for_more_excitement))
        }

        override fun bindPayload(position: Int, payloads: List<Any>) {
            // The first payload is used as the footer text; a non-String payload sets null text.
            textView.setText(payloads[0] as? String)
        }
    }

    inner class TopicsHolder(itemView: View) :
        ViewHolder(itemView) {
        var flowLayout: FlowLayout = itemView.findViewById<FlowLayout>(R.id.topics_flow_layout)!!
        var topicsMore: LinearLayout = itemView.findViewById<LinearLayout>(R.id.topics_more)!!
        var readMoreFrom: TextView = itemView.findViewById<TextView>(R.id.sp_readmorefrom)!!
        var topicName: TextView = itemView.findViewById<TextView>(R.id.sp_topic_name)!!

        override fun bind(position: Int) {
            val brief = getItem(position).value as ListArticle
            // Special coverage takes priority over the topic list, which is then ignored; the tips
            // are shown with a "#" prefix.
            if (brief.specialCoverageVO != null) {
                readMoreFrom.visibility = View.VISIBLE
                topicName.visibility = View.VISIBLE
                topicName.text = String.format("#%s", brief.specialCoverageVO.tips)
                itemView.setOnClickListener(ArticleClickListener(this@PushNewsDetailAdapter, brief))
            } else {
                val topicBean = brief.topicVO
                // The flow layout and "more" link become visible only when topicVO has a non-empty
                // topic list.
                if (topicBean != null && topicBean.topicList != null) {
                    val size = brief.topicVO.topicList.size
                    if (size > 0) {
                        flowLayout.visibility = View.VISIBLE
                        topicsMore.visibility = View.VISIBLE
                        val topics = brief.topicVO.topicList.subList(
                            0, MathUtils.clamp(
                                size, size,
                                3
                            )
                        )
                        // The flow layout's adapter and item-click dispatcher are built from the
                        // same sublist, so click positions match the topics shown.
                        val adapter: RelatedTopicsAdapter = RelatedTopicsAdapter(topics)
                        flowLayout.setAdapter(adapter)
                        flowLayout.setOnItemClickListener(
                            CallbackDispatcher2(
                                this@PushNewsDetailAdapter,
                                topics
                            )
                        )
                        // The "more" link hands its taps to a ClickHandler built with this
                        // adapter.
                        topicsMore.setOnClickListener(ClickHandler(this@PushNewsDetailAdapter))
                    }
                }
            }
        }
    }

}
