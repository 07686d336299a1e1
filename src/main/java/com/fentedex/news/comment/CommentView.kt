/*
 * Shows one comment in a list row and handles taps on it. bindComment must run first: it stores
 * the FragmentManager, tag, post id and Comment that later clicks and like requests read, then
 * fills in the reply link, text, time, like count, label, avatar and deleted styling. Taps open a
 * reply detail fragment, a reply input dialog or the replies list. The like container and both
 * like-button callbacks lead to toggleLike, which sends the opposite of the comment's like flag to
 * the server. On result 100 it updates the shared Comment and the count text, and posts events on
 * the EventBus.
 */
package com.fentedex.news.comment

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.CommentInputDialogFragment
import androidx.fragment.app.FragmentManager
import com.fentedex.common.BaseApp
import com.fentedex.common.data.CircleBaseResponse
import com.fentedex.common.report.AnalyticsReporter
import com.fentedex.common.report.Report
import com.fentedex.news.data.ArticleSource
import com.fentedex.news.data.Comment
import com.fentedex.news.databinding.MoreLayoutCommentViewBinding
import com.fentedex.news.fragment.RepliesFragment
import com.fentedex.news.fragment.ReplyCommentFragment
import com.fentedex.news.network.ApiService
import com.fentedex.news.util.ColoredTextBuilder
import com.like.LikeButton
import com.galviza.britenex.R
import compat.drawable.ResourceUtils
import app.util4.DrawableUtils
import app.util4.NumberFormatter
import app.util4.TimeUtils2
import app.util4.ToastUtils
import gf.OnLikeListener
import app.regex.l_2
import app.dispatch.ApiFactory
import app.services.LayoutUtils
import app.util9.EventBus
import app.util9.ImageLoader
import article.ArticleRefreshEvent
import app.payload.CommentPayload
import app.callback3.ActionClickListener
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale

class CommentView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs), View.OnClickListener, OnLikeListener {

    companion object {
        /**
         * LIKE and UNLIKE are the string flags compared against Comment.like and sent as the
         * target state in circleLike.
         */
        private const val LIKE = "1"
        private const val UNLIKE = "0"
    }

    /**
     * Copied from the bound comment's postId and used for like requests, for choosing the
     * analytics event and for the replies list.
     */
    private var postId: String? = null
    private var comment: Comment? = null
    private lateinit var binding: MoreLayoutCommentViewBinding

    private var fragmentManager: FragmentManager? = null
    private var fragmentTag: String? = null
    /**
     * Holds the like request in flight so that a new toggle can cancel it; onResponse then ignores
     * the cancelled call.
     */
    private var likeCall: Call<CircleBaseResponse<*>>? = null

    init {
        // In the layout editor only the layout is inflated; binding and listeners are set up only
        // at runtime, so binding stays uninitialised in edit mode.
        if (!isInEditMode) {
            LayoutInflater.from(context).inflate(R.layout.more_layout_comment_view, this)

            // The layout is inflated into this view, so the binding is bound to this view itself.
            binding = MoreLayoutCommentViewBinding.bind(this)
            setOnClickListener(this)
            binding.apply {
                replyBtn.setOnClickListener(this@CommentView)
                likeContainer.setOnClickListener(this@CommentView)
                // The liked state shows icon_blog_video_like untinted and the unliked state shows
                // icon_blog_video_unlike tinted with feed_action; like callbacks come back to this
                // view.
                likeImg.apply {
                    setLikeDrawable(AppCompatResources.getDrawable(context, R.drawable.icon_blog_video_like))
                    val result: Drawable = DrawableUtils.tintDrawable(
                        context, R.drawable.icon_blog_video_unlike,
                        ResourceUtils.getColor(context, R.color.feed_action)
                    )
                    setUnlikeDrawable(result)
                    setOnLikeListener(this@CommentView)
                }
                replyCount.setOnClickListener(this@CommentView)
            }
        } else {
            View.inflate(context, R.layout.more_layout_comment_view, this)
        }
    }

    /**
     * Stores the arguments for later clicks and like requests and renders every field of the
     * comment; a null comment leaves the view and its stored state as they were.
     */
    fun bindComment(
        fragmentManager: FragmentManager,
        comment: Comment?,
        tag: String?,
        showAll: Boolean
    ) {
        if (comment == null) {
            return
        }

        postId = comment.postId
        fragmentTag = tag
        this.fragmentManager = fragmentManager
        this.comment = comment

        with(comment) {
            // More than two replies always show the link, while one or two show it only when
            // showAll is false. For example, replyCnt 2 with showAll true hides it, and with
            // showAll false it shows the plural view_replies_prefix text with the formatted count.
            if (replyCnt > 2 || (replyCnt > 0 && !showAll)) {
                binding.replyCount.text = resources.getQuantityString(R.plurals.view_replies_prefix, replyCnt, NumberFormatter.formatCount(replyCnt))
                binding.replyCount.visibility = VISIBLE
            } else {
                binding.replyCount.visibility = GONE
            }

            val builder = ColoredTextBuilder()
            // A reply addressed to someone gets the to_nickname_prefix text before the body.
            if (!TextUtils.isEmpty(comment.toNickName)) {
                builder.append(BaseApp.getInstance().getString(R.string.to_nickname_prefix, comment.toNickName))
            }
            // In right-to-left layouts the Unicode right-to-left embedding character goes before
            // the body so that it renders in that direction; otherwise nothing visible is added.
            builder.append(if (LayoutUtils.isRtl()) "\u202B" else "")
            builder.append(text)
            binding.userComment.text = builder
            binding.userName.text = replyerNickName
            binding.commentTime.text = TimeUtils2.formatTimeSince(createTimestamp)

            // Only non-empty, all-digit counts are rewritten: 0 becomes the like string and 1000
            // or more becomes thousands with one decimal, e.g. 1250 gives 1.25, rounded half-up to
            // "1.3k". Counts from 1 to 999, non-digit text and null are shown as given.
            binding.likeCnt.let {
                var count = likeCount
                if (!TextUtils.isEmpty(count) && TextUtils.isDigitsOnly(count)) {
                    val num = count?.toInt() ?: 0
                    when {
                        num == 0 -> {
                            count = BaseApp.getInstance().getString(R.string.like)
                        }

                        num >= 1000 -> {
                            count = String.format(
                                Locale.US,
                                "%.1fk",
                                BigDecimal.valueOf(num.toLong())
                                    .divide(BigDecimal.valueOf(1000L), 1, RoundingMode.HALF_UP)
                            )
                        }
                    }
                }

                it.text = count
            }
            // The button shows as liked only when the flag equals LIKE exactly; any other value
            // shows as unliked.
            binding.likeImg.setLiked(LIKE == like)

            // Hot takes precedence over author, and a comment that is neither hides the label.
            if (isHotComment) {
                binding.label.apply {
                    visibility = VISIBLE
                    setBackgroundResource(R.drawable.comment_hot)
                    text = context.getString(R.string.hot)
                    setTextColor(resources.getColor(R.color.white))
                }
            } else if (isAuthor) {
                binding.label.apply {
                    visibility = VISIBLE
                    setBackgroundResource(R.drawable.comment_author)
                    text = context.getString(R.string.author)
                    setTextColor(resources.getColor(R.color.comment_author))
                }
            } else {
                binding.label.visibility = GONE
            }

            // avatar
            val context = context
            binding.avatar.let {
                // Reads the field that bindComment set above, so it is the same object as the
                // receiver.
                val comment = this@CommentView.comment
                if (comment != null) {

                    // The avatar receives the commenter's VIP flag, role and decoration through an
                    // ArticleSource; taps on it go to an ActionClickListener built from the
                    // comment.
                    val mediaSource = ArticleSource().apply {
                        isVip = comment.isVip
                        role = comment.vipRole
                        decoration = comment.decoration
                    }
                    it.setPublisher(mediaSource)
                    ImageLoader.loadImageWithPlaceholder(
                        context,
                        comment.replyerAvatarUrl,
                        it,
                        R.drawable.ic_avatar_default,
                        R.drawable.ic_avatar_default
                    )
                    it.setOnClickListener(ActionClickListener(comment, context))
                }
            }

            val viewBinding = binding
            // A comment with isDelete 1 is dimmed, shown as unliked and disabled, along with its
            // reply and like buttons. Any other value restores full opacity, re-enables everything
            // and reapplies the stored like flag, which matters when this view was last bound to a
            // deleted comment.
            if (isDelete == 1) {
                viewBinding.userComment.alpha = 0.8f
                val color = Color.parseColor("#dcdee5")
                viewBinding.replyBtn.setTextColor(color)
                viewBinding.likeCnt.setTextColor(color)

                this@CommentView.isEnabled = false
                viewBinding.replyBtn.isEnabled = false
                viewBinding.likeImg.isEnabled = false
                viewBinding.likeImg.setLiked(false)

                val result: Drawable = DrawableUtils.tintDrawable(
                    context, R.drawable.icon_blog_video_unlike,
                    ResourceUtils.getColor(context, R.color.feed_action)
                )
                viewBinding.likeImg.setUnlikeDrawable(result)
            } else {
                val result: Drawable = DrawableUtils.tintDrawable(
                    context, R.drawable.icon_blog_video_unlike,
                    ResourceUtils.getColor(context, R.color.feed_action)
                )
                viewBinding.likeImg.setUnlikeDrawable(result)

                viewBinding.userComment.alpha = 1f

                val color: Int = Color.parseColor("#8f96a7")
                viewBinding.replyBtn.setTextColor(color)
                viewBinding.likeCnt.setTextColor(color)

                this@CommentView.isEnabled = true
                viewBinding.replyBtn.isEnabled = true
                viewBinding.likeImg.isEnabled = true
                viewBinding.likeImg.setLiked(LIKE == like)
            }
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            // Adds ReplyCommentFragment, with the comment under key_comment, using the stored tag;
            // commitAllowingStateLoss lets the commit go through even after state has been saved.
            R.id.comment_container -> {
                val comment = this.comment ?: return

                val fragment = ReplyCommentFragment()
                val bundle = Bundle()
                bundle.putParcelable("key_comment", comment)
                fragment.arguments = bundle
                val transaction = fragmentManager!!.beginTransaction()
                transaction.add(fragment, fragmentTag)
                transaction.commitAllowingStateLoss()
            }

            // Forwards to the like button, so a tap anywhere in the container acts like tapping
            // the icon itself.
            R.id.like_container  -> {
                binding.likeImg.performClick()
            }

            R.id.reply_btn -> {
                val comment = this.comment ?: return

                // The reply targets referId when it is set and the comment's own id otherwise; the
                // comment id is also passed on its own.
                CommentInputDialogFragment.newInstance(
                    comment.postId,
                    comment.referId ?: comment.commentId,
                    comment.replyerNickName,
                    comment.postUserId,
                    comment.commentId
                )
                    .show(fragmentManager!!, fragmentTag)
            }

            R.id.reply_count -> {
                val commment = this.comment ?: return

                // Opens the replies list for this comment with its reply count and commenter name,
                // then reports a view_cmt_reply action keyed by the comment id.
                RepliesFragment.newInstance(
                    0,
                    postId,
                    commment.commentId,
                    commment.replyCnt,
                    false,
                    commment.replyerNickName
                ).show(fragmentManager!!, null)

                AnalyticsReporter.report(
                    Report.Builder()
                        .itemId(commment.commentId)
                        .action("view_cmt_reply")
                        .build()
                )
            }
        }

    }

    /**
     * Both like-button callbacks do the same thing, because toggleLike takes the direction from
     * the stored flag, not from which callback fired.
     */
    override fun liked(likeButton: LikeButton) {
        toggleLike()
    }

    override fun unLiked(likeButton: LikeButton) {
        toggleLike()
    }

    /**
     * Sends the opposite of the comment's current like flag to the server. Taps that
     * TimeUtils2.isDoubleClick catches are dropped, and nothing happens before a comment is bound.
     */
    fun toggleLike() {
        if (TimeUtils2.isDoubleClick()) {
            return
        }

        val comment = this.comment ?: return

        // 判断现在处于的状态
        val like = LIKE == comment.like
        // The analytics event is logged only when the comment is currently liked and has a
        // non-empty id; the event id depends on l_2.x applied to the post id.
        if (like && !TextUtils.isEmpty(comment.commentId)) {
            val eventId =
                if (l_2.x(postId.orEmpty(), "NEWS", false, 2))
                    "act_positive_news" else "act_positive_video"
            AnalyticsReporter.logEvent3(eventId, "id", "like")
        }

        // Cancelling the previous request before replacing it means only the latest toggle can
        // update the view.
        likeCall?.cancel()
        likeCall = ApiFactory.getService(ApiService::class.java)
            .circleLike(postId, comment.commentId, if (like) UNLIKE else LIKE)

        likeCall?.enqueue(object : Callback<CircleBaseResponse<*>> {
            override fun onResponse(
                call: Call<CircleBaseResponse<*>>,
                response: Response<CircleBaseResponse<*>>
            ) {
                val context = context
                // Responses that arrive after the activity starts finishing, or after the call was
                // cancelled, are ignored.
                if (context is Activity && context.isFinishing) {
                    return
                }
                if (call.isCanceled) {
                    return
                }
                if (response.isSuccessful && response.body() != null) {
                    when (response.body()?.result) {
                        // Result 100 applies the toggle locally: a liked comment loses one like
                        // without going below zero, and an unliked one gains one. For example, 5
                        // liked gives 4 and UNLIKE, 0 liked stays 0, and 5 unliked gives 6 and
                        // LIKE. The new values are written into the shared Comment before the UI
                        // and the events use it.
                        100 -> {
                            val isBound = this@CommentView.comment === comment
                            // true when the comment was liked before this request, so the count goes down
                            val shouldPlus = like

                            // 更新数量
                            val likeCount: Int = comment.likeCount?.toIntOrNull() ?: 0
                            val newLikeCount: Int = if (shouldPlus) {
                                if (likeCount > 0) likeCount - 1 else 0
                            } else {
                                likeCount + 1
                            }

                            // 更新Like
                            val newLikeStatus = if (shouldPlus) UNLIKE else LIKE

                            comment.likeCount = newLikeCount.toString()
                            comment.like = newLikeStatus

                            // update ui
                            if (isBound) binding.likeImg.setLiked(!shouldPlus)
                            // Unlike in bindComment, the count here is always formatted: 0 shows
                            // the like string, 1 to 999 show the number, and 1000 or more show
                            // thousands with one decimal, such as 1049 giving "1.0k".
                            val content = when {
                                newLikeCount == 0 -> BaseApp.getInstance().getString(R.string.like)
                                newLikeCount < 1000 -> newLikeCount.toString()
                                else     -> String.format(
                                    Locale.US,
                                    "%.1fk",
                                    BigDecimal.valueOf(newLikeCount.toLong())
                                        .divide(BigDecimal.valueOf(1000L), 1, RoundingMode.HALF_UP)
                                )
                            }
                            if (isBound) binding.likeCnt.text = content

                            // Two events carry the same updated Comment on the EventBus subject:
                            // an ArticleRefreshEvent, then a CommentPayload.
                            val eventBus = EventBus.Holder.INSTANCE
                            val event = ArticleRefreshEvent(comment)
                            eventBus.subject.onNext(
                                event
                            )

                            val commentPayload = CommentPayload(comment)
                            eventBus.subject.onNext(
                                commentPayload
                            )
                        }

                        // Result 426 shows the server's resultDesc, or post_deleted when that is
                        // empty, and sets the button back to its state before the tap; any other
                        // result code changes nothing.
                        426 -> {
                            if (!TextUtils.isEmpty(response.body()?.resultDesc)) {
                                ToastUtils.showToast(response.body()?.resultDesc)
                            } else {
                                ToastUtils.showToast(BaseApp.getInstance().getString(R.string.post_deleted))
                            }
                            binding.likeImg.setLiked(like)
                        }
                    }
                }
            }

            override fun onFailure(call: Call<CircleBaseResponse<*>>, t: Throwable) {
                if (!call.isCanceled && this@CommentView.comment === comment) {
                    binding.likeImg.setLiked(like)
                }
            }
        })
    }

}
