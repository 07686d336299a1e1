/*
 * Routes taps from many screens through one click listener. Each constructor stores a fixed
 * integer code plus two objects, `target` and `payload`. `onClick` switches on that code, casts
 * the two objects back to the types that constructor took, and then sends an analytics Report,
 * opens a screen, dialog or link, or changes row state. The only link between a constructor and
 * its branch is the shared code. A constructor's code and the casts in its matching branch must
 * change together, because a mismatch throws ClassCastException at tap time rather than failing to
 * compile.
 */
package com.fentedex.news.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import app.callbacks.AccountInfoData
import breakpoint.BreakPointEntity
import app.download3.DownloadTaskCallback
import app.chat.ChatSender
import app.util8.CommonUtils
import app.core2.AppConfig
import app.callback3.DialogClickListener
import app.country.CountryManager
import app.dispatch.CallbackDispatcher
import app.download2.DownloadUtils
import app.task3.DownloadTaskManager
import app.follow.ui.FollowLabelRouter
import app.core.ActivityTracker
import app.util9.MediaFileUtils
import app.util9.NetworkUtils
import app.util9.ServiceLocator
import app.listening2.ListeningChannel
import app.home.listeners.RepliesLinkObserver
import app.model2.DownloadEntity
import app.util6.ArticleNavigator
import download.DownloadTask
import app.util4.TimeUtils2
import app.util4.ToastUtils
import com.fentedex.common.BaseApp
import com.fentedex.common.data.BaseResponse
import com.fentedex.common.data.FollowLabelData
import com.fentedex.common.report.AnalyticsReporter
import com.fentedex.common.report.Report
import com.fentedex.news.adapter.FollowRecommendListAdapter
import com.fentedex.news.adapter.FootballFollowAdapter
import com.fentedex.news.adapter.FootballTabDiamondAdapter
import com.fentedex.news.adapter.TrendsForYouAdapter
import com.fentedex.news.adapter.UserMessageAdapter
import com.fentedex.news.adapter.VoteOptionAdapter
import com.fentedex.news.adapter.holder.BaseViewHolder
import com.fentedex.news.adapter.holder.FollowRecommendListData
import com.fentedex.news.adapter.holder.FollowRecommendListViewHolder
import com.fentedex.news.adapter.holder.MainMatchViewHolder
import com.fentedex.news.adapter.holder.MatchViewHolder
import com.fentedex.news.adapter.holder.UserCenterViewHolder
import com.fentedex.news.adapter.holder.VideoFeedViewHolder
import com.fentedex.news.chat.ChatActivity
import com.fentedex.news.chat.adapter.ConversationAdapter
import com.fentedex.news.chat.adapter.holder.TextChatViewHolder
import com.fentedex.news.chat.data.ChatMessage
import com.fentedex.news.chat.data.Conversation
import com.fentedex.news.data.ArticleSource
import com.fentedex.news.data.HomeAd
import com.fentedex.news.data.ListArticle
import com.fentedex.news.data.ListVideo
import com.fentedex.news.data.Message
import com.fentedex.news.data.MessageInfo
import com.fentedex.news.data.PostLinkInfo
import com.fentedex.news.data.RelatedTopicsBean
import com.fentedex.news.data.VoteData
import com.fentedex.news.detailmore.ReportDialog
import com.fentedex.news.download.common.CommonViewHolder
import com.fentedex.news.download.common.DownloadTaskAdapter
import com.fentedex.news.follow.FollowRecommendListActivity
import com.fentedex.news.follow.homepage.BaseTopicActivity
import com.fentedex.news.follow.homepage.NewsTopicHomepageActivity
import com.fentedex.news.follow.homepage.VideoAuthorActivity
import com.fentedex.news.football.activity.MatchDetailsActivity
import com.fentedex.news.football.activity.MatchListActivity
import com.fentedex.news.football.data.Match
import com.fentedex.news.football.presenter.LeaguePresenter
import com.fentedex.news.listening.activity.ListenChannelActivity
import com.fentedex.news.listening.activity.PodcastAuthorActivity
import com.fentedex.news.listening.adapter.ListenHomeSubscribedAdapter
import com.fentedex.news.listening.adapter.hodler.ListenChannelViewHolder
import com.fentedex.news.microblog.ui.MicroBlogDetailFragment
import com.fentedex.news.microblog.ui.view.RepostAdapter
import com.fentedex.news.newsdetail.NewsDetailActivity
import com.fentedex.news.newsdetail.original.OriginalRelatedNewsAdapter
import com.fentedex.news.newsdetail.push.NewsDetailAdapterKt
import com.fentedex.news.search.adapter.SearchPeopleAdapter
import com.fentedex.news.search.adapter.SearchTopicsAdapter
import com.fentedex.news.search.data.SearchPeople
import com.fentedex.news.search.data.SearchTopic
import com.fentedex.news.specialtopic.SpecialTopicActivity
import com.fentedex.news.tribe.data.TribeRankInfo
import com.fentedex.news.user.UserInfoActivity
import com.fentedex.news.video.ui.FullScreenVideoActivity
import com.fentedex.news.widget.HeaderImageView
import com.netease.tech.uibus.UIBusService
import com.netease.tech.uibus.UIRouter
import com.galviza.britenex.R
import java.io.File

/**
 * Each instance is built for one view binding, and its fields are set only in a constructor. The
 * listener therefore keeps the view holder, activity, fragment or adapter it was given reachable
 * for as long as the view holds the listener.
 */
class ActionClickListener : View.OnClickListener {

    /**
     * Chooses the branch in `onClick`. Codes 0 to 28 have their own cases. Every other value falls
     * to the `else` branch, including 29 set by the TribeRankInfo constructor.
     */
    val listenerId: Int
    /**
     * `target` holds the first constructor argument and `payload` the second. Both are typed as
     * Any? so one class can carry any pair. Null only occurs through the constructors with
     * nullable parameters (codes 4, 12, 13 and 15).
     */
    val target: Any?
    val payload: Any?

    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View) {
        // Copied into locals so that every branch casts the same pair.
        val target2 = this.target
        val payload2 = this.payload
        when (listenerId) {
            // Closes the pop-up first, then reports the close with the ad's id as itemId.
            0 -> {
                (target2 as HomePopActivity).finish()
                val report = Report.Builder()
                    .action("button_click")
                    .refer("in_app_pop_up_close")
                    .itemId((payload2 as HomeAd).id)
                    .build()
                AnalyticsReporter.report(report)
            }
            // Reports the close tap with the label's name, id and recommendType, using the
            // adapter's refer. It then shows a ReportDialog for that label.
            1 -> {
                val viewHolder = target2 as FollowRecommendListAdapter.RecommendViewHolder
                val data = payload2 as FollowLabelData
                AnalyticsReporter.report(
                    Report.Builder().title(data.name).itemId(data.id).sourceType("2")
                        .action("button_close").refer(viewHolder.adapter.refer)
                        .actionParam(data.recommendType.toString())
                        .build()
                )
                val id = data.id
                val bundle = Bundle()
                val dialog = ReportDialog()
                // The dialog reads the label id from its arguments under "followId".
                // CallbackDispatcher wraps the row's holder so the dialog's result can reach
                // that row.
                bundle.putString("followId", id)
                dialog.arguments = bundle
                dialog.listener = CallbackDispatcher(viewHolder)
                // The dialog is shown only when the tracked current activity is a
                // FragmentActivity. Otherwise nothing appears, but the close report has already
                // been sent.
                val activity = ActivityTracker.getInstance().getCurrentActivity()
                if (activity is FragmentActivity) {
                    dialog.show(activity.supportFragmentManager, "")
                }
            }
            // Codes 2 and 3 open the same match list and log the same event. They differ only in
            // the report call: code 2 uses `reportExposure` with a null first argument, while code 3
            // builds a Report with the same values.
            2 -> {
                val viewHolder = target2 as FootballFollowAdapter.FootballFollowViewHolder2
                MatchListActivity.start(viewHolder.activity)
                // The `payload` string that the constructor named `url` is passed alongside the
                // "ff_new_" event name.
                AnalyticsReporter.logEvent3("ff_new_", payload2 as String)
                AnalyticsReporter.reportExposure(null, "3", "first_match_icon", "refer_first_accent")
            }
            3 -> {
                val viewHolder = target2 as FootballTabDiamondAdapter.FootballDiamondViewHolder
                MatchListActivity.start(viewHolder.activity)
                AnalyticsReporter.logEvent3("ff_new_", payload2 as String)
                AnalyticsReporter.report(
                    Report.Builder().sourceType("3").action("first_match_icon")
                        .refer("refer_first_accent").build()
                )
            }
            // A null label makes `let` skip the call, so the tap does nothing and sends no report.
            4 -> {
                val viewHolder = target2 as TrendsForYouAdapter.ViewHolder
                (payload2 as FollowLabelData?)?.let {
                    FollowLabelRouter.open(
                        viewHolder.itemView.context,
                        it,
                        "trending"
                    )
                }
            }
            // Opens the message's avatar redirect URL with the `payload` Bundle. If ServiceLocator
            // returns no router, the tap is ignored.
            5 -> {
                val uiBusService: UIRouter? = ServiceLocator.getService(UIBusService::class.java)
                uiBusService?.openUri(
                    (target2 as MessageInfo).avatarRedirectUrl,
                    payload2 as Bundle
                )
            }
            // The message comes from the tapped view's tag, not from the constructor. The row's
            // view must have a Message set as its tag when bound, or the cast fails. The held view
            // holder is only used to send the click report.
            6 -> {
                val adapter = target2 as UserMessageAdapter
                val viewHolder = payload2 as UserMessageAdapter.UserMessageViewHolder
                val message = view.tag as Message
                // A message counts as "direct" only when both the popup title and the popup
                // content are empty. Either one being set shows the confirmation dialog instead.
                if (TextUtils.isEmpty(message.detail.info.popupTitle)
                    && TextUtils.isEmpty(message.detail.info.popupContent)
                ) {
                    val uiBusService: UIRouter? = ServiceLocator.getService(UIBusService::class.java)
                    uiBusService?.openUri(message.detail.info.directUrl, null)
                    // The click report is sent here only on the direct path. On the dialog
                    // path the message and holder go to DialogClickListener, and the negative
                    // button has no listener, so it just dismisses.
                    viewHolder.reportClick(message)
                } else {
                    AlertDialog.Builder(adapter.activity).setCancelable(true)
                        .setTitle(message.detail.info.popupTitle)
                        .setMessage(message.detail.info.popupContent)
                        .setPositiveButton(
                            message.detail.info.popupRight,
                            DialogClickListener(message, viewHolder)
                        )
                        .setNegativeButton(message.detail.info.popupLeft, null).show()
                }
            }
            // Forwards the chosen option to the adapter's listener. When that listener is null the
            // tap is ignored.
            7 -> {
                (target2 as VoteOptionAdapter.OptionViewHolder).adapter.listener?.onOptionSelected(
                    payload2 as VoteData.OptionsBean
                )
            }
            // Tells the holder about the topic tap before launching the topic homepage with the
            // holder's own refer source.
            8 -> {
                val viewHolder = target2 as BaseViewHolder<*>
                val topic = payload2 as RelatedTopicsBean
                viewHolder.onTopicClick(topic.topicId)
                NewsTopicHomepageActivity.Launcher.start(
                    viewHolder.activity,
                    topic.topicId,
                    viewHolder.getRefer()
                )
            }
            // Decides where "more" leads from the holder's currently bound data, cast to
            // ListArticle?. With no article or an empty shortLink it opens the recommend list for
            // the payload's followId. Otherwise it routes the shortLink through the UI bus router.
            // The report is sent on both paths.
            9 -> {
                val viewHolder = target2 as FollowRecommendListViewHolder
                val data = payload2 as FollowRecommendListData
                val article = viewHolder.item
                if (article == null || TextUtils.isEmpty(article.shortLink)) {
                    FollowRecommendListActivity.start(viewHolder.itemView.context, data.followId)
                } else {
                    val uiBusService: UIRouter? =
                        ServiceLocator.getService(UIBusService::class.java)
                    uiBusService?.openUri(article.shortLink, null)
                }
                // The refer is the holder's source with "_recommended" appended; for example,
                // "home" becomes "home_recommended". The itemId is null when there is no article.
                val builder = Report.Builder().action("more_btn_click")
                builder.refer(viewHolder.getRefer() + "_recommended")
                builder.itemId(if (article != null) article.shortLink else null)
                AnalyticsReporter.report(builder.build())
            }
            // Codes 10 and 11 behave the same except for the report's channelId. The main-match
            // holder sends null, while MatchViewHolder sends its own channelId. The whole Match
            // object travels to MatchDetailsActivity as the "MATCH" extra.
            10 -> {
                val viewHolder = target2 as MainMatchViewHolder
                val data = payload2 as Match
                val report = Report.Builder()
                    .channelId(null)
                    .itemId(data.matchId)
                    .action("match_click")
                    .refer(viewHolder.getRefer())
                    .sourceType("3").build()
                AnalyticsReporter.report(report)
                val context = viewHolder.context
                // Starts from the holder's context. The report has already been sent by this
                // point, so a failed start does not withhold it.
                context.startActivity(
                    Intent(
                        context,
                        MatchDetailsActivity::class.java
                    ).putExtra("MATCH", data)
                )
            }
            11 -> {
                val viewHolder = target2 as MatchViewHolder
                val data = payload2 as Match
                val report = Report.Builder().channelId(viewHolder.channelId).itemId(data.matchId)
                    .action("match_click").refer(viewHolder.referSource)
                    .sourceType("3").build()
                AnalyticsReporter.report(report)
                val context = viewHolder.context
                context.startActivity(
                    Intent(
                        context,
                        MatchDetailsActivity::class.java
                    ).putExtra("MATCH", data)
                )
            }
            // Here `target` is the router itself. When it is null nothing happens at all,
            // including the report.
            12 -> {
                val uiBusService = target2 as UIBusService?
                val viewHolder = payload2 as UserCenterViewHolder
                if (uiBusService != null) {
                    // Both the uid and the self/others channel come from the holder's data cast to
                    // AccountInfoData.
                    val userId = viewHolder.item!!.userId
                    AnalyticsReporter.report(
                        Report.Builder()
                            .channelId(if (viewHolder.item!!.isMe) "self" else "others")
                            .action("button_click")
                            .refer("me_page_badge").build()
                    )
                    // Builds the badge page address by appending query parameters. For example,
                    // language "en", country "NG" and uid "42" give BADGES_URL +
                    // "?lang=en&country=NG&uid=42".
                    uiBusService.openUri(
                        Uri.parse(AppConfig.BADGES_URL + "?lang=" + CountryManager.getLanguage3() + "&country=" + CountryManager.getStoredCountry() + "&uid=" + userId),
                        null
                    )
                }
            }
            // The argument order is reversed compared with most cases: the source is `target` and
            // the holder is `payload`. A null source ignores the tap.
            13 -> {
                val viewHolder = payload2 as VideoFeedViewHolder
                val source = target2 as ArticleSource?
                if (source != null) {
                    VideoAuthorActivity.start(viewHolder.activity, source.authorId)
                }
            }
            // Reports the video tap first, then navigates. Articles with a special coverage id
            // open the special topic page; all others open through ArticleNavigator. When the
            // holder's `tryOpenDeepLink` opens the link, only the report is sent.
            14 -> {
                val viewHolder = target2 as VideoFeedViewHolder
                val data = payload2 as ListVideo
                val report = Report.Builder().channelId(viewHolder.channelId).itemId(data.id)
                // The article comes from the holder's bound data. The ListVideo `payload` supplies
                // only the report's itemId.
                val article = viewHolder.article
                AnalyticsReporter.report(
                    report.top(article!!.shortLink).sourceType("1")
                        .refer(viewHolder.getRefer()).action("10")
                        .followTopics(viewHolder.getTopicId(article)).build()
                )
                if (!viewHolder.tryOpenDeepLink(article)) {
                    if (article != null && article.specialCoverageVO != null) {
                        // Inside a SpecialTopicActivity the special topic page is not launched
                        // again. Control falls through to ArticleNavigator, which opens the
                        // article normally.
                        if (!TextUtils.isEmpty(article.specialCoverageVO.id) && viewHolder.activity !is SpecialTopicActivity) {
                            SpecialTopicActivity.Launcher.launchWithArticle(
                                viewHolder.activity,
                                article.specialCoverageVO.id,
                                article,
                                viewHolder.getRefer()
                            )
                            // Returning here ends `onClick`, so ArticleNavigator is not also
                            // called for the same tap.
                            return
                        }
                    }
                    ArticleNavigator.open(
                        viewHolder.activity,
                        article,
                        viewHolder.getRefer()
                    )
                }
            }
            // A null conversation ignores the tap. When the conversation's last message carries a
            // user object, the chat opens with that user. Otherwise it opens by conversation id.
            // In both cases the refer is "msg_strangers" when the holder shows strangers and
            // "chat_list" otherwise.
            15 -> {
                val viewHolder = target2 as ConversationAdapter.ConversationViewHolder
                val data = payload2 as Conversation?
                if (data != null) {
                    var refer: String
                    if (data.message != null && data.message?.conversationUser != null) {
                        refer = "msg_strangers"
                        if (!viewHolder.showStranger) {
                            refer = "chat_list"
                        }
                        ChatActivity.start(
                            viewHolder.itemView.context,
                            data.message?.conversationUser,
                            refer
                        )
                    } else {
                        refer = "msg_strangers"
                        if (!viewHolder.showStranger) {
                            refer = "chat_list"
                        }
                        ChatActivity.startWithUserId(
                            viewHolder.itemView.context,
                            data.conversationId,
                            refer
                        )
                    }
                    // Clears the unread count on the conversation object and hides this row's red
                    // dot directly, without notifying the adapter. The row updates at once, and
                    // the cleared count stays on the data object for later binds.
                    data.unreadCount = 0
                    viewHolder.redPoint.visibility = View.GONE
                }
            }
            // Resend of a chat message. Taps that `TimeUtils2.isDoubleClick` flags are dropped.
            // Before queuing, the status is set to 1 and the row refreshed, so the row changes
            // before ChatSender takes the message.
            16 -> {
                val viewHolder = target2 as TextChatViewHolder
                val data = payload2 as ChatMessage
                if (!TimeUtils2.isDoubleClick()) {
                    data.status = 1
                    viewHolder.updateStatus(data)
                    ChatSender.enqueueSend(data)
                }
            }
            // Download row tap, with three paths chosen by the cached download value for this url.
            // An active download is cancelled. A completed one plays all completed tasks full
            // screen. Otherwise a download is started if the network is up. The adapter is
            // notified after the chain on every path except the early return for a missing file.
            17 -> {
                (target2 as DownloadEntity).apply {
                    val viewHolder = payload2 as CommonViewHolder

                    // Only feeds the report's actionParam. For a null state or a status outside
                    // 1..6 it asks DownloadTaskManager. A known task that is not cancelled reports
                    // "waiting". A cancelled task, or no task at all (null compared with false),
                    // reports "pause".
                    val status = when (breakPoint?.status) {
                        1, 2 -> "waiting"
                        3 -> "downloading"
                        4 -> "pause"
                        5 -> "failed"
                        6 -> "complete"
                        else -> if (DownloadTaskManager.getInstance(BaseApp.getAppContext())
                                .getStateByUrl(url)?.cancelled == false
                        ) {
                            "waiting"
                        } else "pause"
                    }

                    AnalyticsReporter.report(
                        Report.Builder()
                            .action("download_video_clk")
                            .actionParam(status)
                            .build()
                    )

                    // The path below is chosen from this cached value, not from state.status. Each
                    // path therefore writes the status it leaves behind.
                    val cachedValue = DownloadUtils.getCachedValue(url)
                    if (DownloadUtils.isStatusActive(cachedValue)) {
                        // After cancelling, the status is set to 4, which the mapping above
                        // reports as "pause". The adapter is notified here and again after the
                        // chain.
                        viewHolder.downloadManager.cancelTask(url)
                        breakPoint?.status = 4
                        (viewHolder.adapter as DownloadTaskAdapter).notifyTaskChanged(
                            this,
                            CommonUtils.newArrayListOf<Any>(19)
                        )
                    } else if (DownloadUtils.isStatusComplete(cachedValue)) {
                        (viewHolder.adapter as? DownloadTaskAdapter)?.let { adapter ->
                            val tasks = adapter.tasks
                            // Uses a safe cast. Playback is skipped silently when the adapter is
                            // not a DownloadTaskAdapter or its task list is null.
                            if (tasks != null) {
                                val path = breakPoint?.path
                                var islogin: Boolean
                                // `File(path!!)` throws for a null path, and the catch turns that
                                // into false. A null path and a missing file both lead to the
                                // file_deleted toast and a return that skips the final notify.
                                try {
                                    islogin = File(path!!).exists()
                                } catch (e: Exception) {
                                    e.toString()
                                    islogin = false
                                }
                                if (!islogin) {
                                    ToastUtils.showToast(
                                        viewHolder.context.resources.getString(
                                            R.string.file_deleted
                                        )
                                    )
                                    return
                                }
                                // Opens full-screen playback starting at the tapped article's id,
                                // over a list built from every task whose state status is 6. The
                                // mapping above reports that status as "complete".
                                FullScreenVideoActivity.start(
                                    viewHolder.context,
                                    article.id,
                                    ArrayList<ListArticle>().apply {
                                        // The article objects taken from the tasks are changed as
                                        // the list is built. For a task with a non-empty path, the
                                        // first microblog entry's originUrl becomes that local
                                        // path and isOffline is set to true.
                                        for (task in tasks) {
                                            val state = task.breakPoint
                                            if (state != null && state.status == 6) {
                                                val model = task.article
                                                if (state != null && !TextUtils.isEmpty(state.path)) {
                                                    // The size check lets articles without microblog
                                                    // entries still join the list, just without the path
                                                    // swap.
                                                    if (model.microblogVOS.size > 0) {
                                                        model.microblogVOS[0].originUrl =
                                                            state.path
                                                    }
                                                    model.isOffline = true
                                                }
                                                add(model)
                                            }
                                        }
                                    },
                                    "download_immersion",
                                    false,
                                    false,
                                    false
                                )
                            }
                        }
                    } else {
                        // With no connection only a toast is shown and no task starts, but the
                        // adapter is still notified after the chain.
                        if (!NetworkUtils.isNetworkConnected(viewHolder.context)) {
                            ToastUtils.showToast(
                                viewHolder.context.resources.getString(
                                    R.string.download_net_check
                                )
                            )
                        } else {
                            // When there is no state yet, a new BreakPointEntity for this url is
                            // created with an empty file name, status 1 and the current time. It
                            // is stored back on the entity, so later taps and the status mapping
                            // see it.
                            var currentState: BreakPointEntity? = breakPoint
                            if (currentState == null) {
                                currentState = BreakPointEntity(
                                    url,
                                    "",
                                    1,
                                    0L,
                                    1L,
                                    System.currentTimeMillis(),
                                    "",
                                    64
                                )
                                breakPoint = currentState
                            }
                            // The callback receives both the holder and the entity, so download
                            // progress can be applied to this row.
                            val callback = DownloadTaskCallback(viewHolder, this)
                            val manager = viewHolder.downloadManager
                            val link = url
                            // The destination is a file URI that MediaFileUtils derives from
                            // the url.
                            val downloadUri = MediaFileUtils.getDownloadUri(
                                BaseApp.getAppContext(),
                                url
                            )
                            val builder = DownloadTask.Builder(link, downloadUri)
                            val fileName = breakPoint?.fileName
                            // The task tag is the state's file name, or "" when that is null. For
                            // a state just created above it is always "".
                            builder.tag = fileName ?: ""
                            builder.callbacks.add(callback)
                            // The article model travels with the task under "KEY_MODEL".
                            builder.putExtra("KEY_MODEL", this.article)
                            // The status becomes 1 only when the manager accepts the task. If
                            // `startTask` returns false, the state keeps its previous status.
                            if (manager.startTask(
                                    DownloadTask(
                                        builder
                                    )
                                )
                            ) {
                                breakPoint?.status = 1
                            }
                        }
                    }
                    (viewHolder.adapter as DownloadTaskAdapter).notifyTaskChanged(
                        this,
                        CommonUtils.newArrayListOf<Any>(19)
                    )
                }
            }
            // An empty url ignores the tap. The activity's presenter is cast to LeaguePresenter,
            // so this code fits only topic pages built with that presenter. The report is sent
            // only when a follow label is loaded.
            18 -> {
                val url = target2 as String
                val baseTopicActivity = payload2 as BaseTopicActivity
                if (!TextUtils.isEmpty(url)) {
                    val report: FollowLabelData? =
                        (baseTopicActivity.mPresenter as LeaguePresenter).followLabel
                    if (report != null) {
                        AnalyticsReporter.report(
                            Report.Builder().itemId(report.id).action("button_click")
                                .actionParam(report.followType)
                                .refer("editor_mainpage_banner").sourceType(
                                "2"
                            ).build()
                        )
                    }
                    // Opens the url with ACTION_VIEW. ActivityNotFoundException is caught so that
                    // a link with no handling app does nothing.
                    try {
                        baseTopicActivity.startActivity(
                            Intent(
                                Intent.ACTION_VIEW, Uri.parse(
                                    url
                                )
                            )
                        )
                    } catch (e: ActivityNotFoundException) {
                        // no app can open the link
                    }
                }
            }
            // The response's data is cast to PostLinkInfo twice: once for the report's actionParam
            // and once for the URI to open. The report is sent before routing.
            19 -> {
                val observer = target2 as RepliesLinkObserver
                val parse = payload2 as BaseResponse<*>
                val builder = Report.Builder().action("button_click")
                    .itemId(observer.fragment.commentId).actionParam((parse.data as PostLinkInfo).link)
                    .refer("reply_detail")
                AnalyticsReporter.report(builder.build())
                val uiBusService22: UIRouter? = ServiceLocator.getService(UIBusService::class.java)
                uiBusService22?.openUri((parse.data as PostLinkInfo).link, null)
            }
            // Opens the podcast author page for the label id, then reports with refer
            // "listen_sub".
            20 -> {
                val viewHolder = target2 as ListenHomeSubscribedAdapter.SubscribedLabelViewHolder
                val data = payload2 as FollowLabelData
                PodcastAuthorActivity.launch(
                    viewHolder.adapter.activity,
                    data.id
                )

                val report = Report.Builder().itemId(data.id)
                    .sourceType("5")
                    .action("10")
                    .refer("listen_sub").build()
                AnalyticsReporter.report(
                    report
                )
            }
            // The channel's name and display name are passed as the two extras that
            // ListenChannelActivity is started with. The report reuses the name as channelId and
            // the display name as title.
            21 -> {
                val viewHolder = target2 as ListenChannelViewHolder
                val data = payload2 as ListeningChannel

                viewHolder.activity.startActivity(
                    Intent(
                        viewHolder.activity,
                        ListenChannelActivity::class.java
                    )
                        .putExtra(
                            "EXTRA_KEY_LISTEN_CHANNEL_NAME",
                            data.name
                        ).putExtra(
                            "EXTRA_KEY_LISTEN_CHANNEL_DISPLAY_NAME",
                            data.displayName
                        )
                )


                val report = Report.Builder()
                    .channelId(data.name)
                    .title(data.displayName)
                    .action("button_click")
                    .refer("listen_news")
                    .build()
                AnalyticsReporter.report(report)


            }
            // Opens the special topic for the article's coverage id with no article and refer
            // "microblog_detail". The article must carry a specialCoverageVO.
            22 -> {
                val detailFragment = target2 as MicroBlogDetailFragment
                val data = payload2 as ListArticle
                SpecialTopicActivity.Launcher.launchWithArticle(
                    detailFragment.activity,
                    data.specialCoverageVO.id, null,
                    "microblog_detail"
                )
            }
            // Only the exact string "1" counts as anonymous and blocks the profile. Any other
            // value, null included, opens the publisher's page.
            23 -> {
                val listArticle = target2 as ListArticle
                val adapter = payload2 as RepostAdapter
                if ("1" != listArticle.isAnonymous) {
                    UserInfoActivity.start(
                        adapter.activity,
                        listArticle.publisher.authorId,
                        "repost_list"
                    )
                }
            }
            // Any exception in this block is caught and printed, including a missing audioVO or no
            // app for the intent. The report below is therefore sent whether or not anything
            // opened.
            24 -> {
                val detailActivity = target2 as NewsDetailActivity
                val data = payload2 as ListArticle
                try {
                    val audioUrl = data.audioVO.audioUrl;
                    if (!TextUtils.isEmpty(audioUrl)) {
                        // `replace` swaps every ".opus" occurrence. For example, "a/b.opus"
                        // becomes "a/b.mp3", and a url without ".opus" is left unchanged.
                        val listeningUrl = audioUrl.replace(".opus", ".mp3");
                        val intent = Intent(Intent.ACTION_VIEW);
                        // The intent pairs the audio URI with the "text/html" type, so the
                        // resolved app depends on handlers for that type.
                        intent.setDataAndType(
                            Uri.parse(listeningUrl),
                            "text/html"
                        );
                        detailActivity.startActivity(intent);
                    }

                } catch (e: Exception) {
                    e.printStackTrace();
                }
                val report = Report.Builder().action("button_click")
                    .refer("listen_detail_download").build()
                AnalyticsReporter.report(report)
            }
            // Opens NewsDetailActivity by article id from the adapter's context. The report tags
            // the article "Offline" or "Online" from isOffline and records its recommend index
            // twice. For example, index 3 gives progress "3" and actionParam "webmode_3".
            25 -> {

                val holder = target2 as OriginalRelatedNewsAdapter.NewsViewHolder
                val data = payload2 as ListArticle
                val intent = Intent(holder.adapter.context, NewsDetailActivity::class.java);
                intent.putExtra("key_news_id", data.id)
                holder.adapter.context.startActivity(intent)
                val report = Report.Builder()
                    .action("10")
                    .sourceType("0")
                    .itemId(data.id)
                    .title(data.title)
                    .refer("recommend")
                    .sid(data.sid)
                    .bottom(if (data.isOffline) "Offline" else "Online")
                    .progress(data.indexOfRecommend.toString())
                    .actionParam("webmode_" + data.indexOfRecommend).build()
                AnalyticsReporter.report(
                    report
                )
            }

            // Opens the special topic for the article's coverage id with refer "article_detail".
            // Null is passed as the launcher's first argument.
            26 ->
            {
                val detailActivity = target2 as NewsDetailAdapterKt
                val data = payload2 as ListArticle
                SpecialTopicActivity.Launcher.launchWithArticle(
                    null,
                    data.specialCoverageVO.id, null,
                    "article_detail"
                )

            }
            // Codes 27 and 28 hand the holder's currently bound item to the callback lambda stored
            // as `payload`. When the holder has no item, nothing is invoked. The lambda cast
            // cannot be checked at run time because of type erasure, which is why `onClick`
            // suppresses unchecked warnings.
            27 -> {
                val viewHolder = target2 as SearchPeopleAdapter.ViewHolder
                viewHolder.people?.let {
                    (payload2 as (SearchPeople) -> Unit).invoke(it)
                }

            }
            28 -> {
                val viewHolder = target2 as SearchTopicsAdapter.ViewHolder
                val data = payload2 as (SearchTopic) -> Unit
                viewHolder.topic?.let {data.invoke(it)  }

            }
            else -> {
                // Builds a minimal FollowLabelData carrying only the rank entry's id and
                // followType, then routes it with refer "tribe_fame". This branch also catches any
                // code without a case of its own.
                val rankInfo = target2 as TribeRankInfo
                val imageView = payload2 as HeaderImageView
                val followLabelData = FollowLabelData()
                followLabelData.id = rankInfo.id
                followLabelData.followType = rankInfo.followType
                FollowLabelRouter.open(
                    imageView.context,
                    followLabelData, "tribe_fame"
                )

            }

        }
    }

    /**
     * Each constructor fixes one code and one argument order. The first argument becomes `target`
     * and the second becomes `payload`, matching the casts in that code's branch.
     */
    constructor(viewHolder: HomePopActivity, homeAd: HomeAd) {
        listenerId = 0
        target = viewHolder
        payload = homeAd
    }

    constructor(
        viewHolder: FollowRecommendListAdapter.RecommendViewHolder,
        followLabelData: FollowLabelData
    ) {
        listenerId = 1
        target = viewHolder
        payload = followLabelData
    }

    constructor(
        viewHolder: FootballFollowAdapter.FootballFollowViewHolder2,
        url: String
    ) {
        listenerId = 2
        target = viewHolder
        payload = url
    }

    constructor(
        viewHolder: FootballTabDiamondAdapter.FootballDiamondViewHolder,
        url: String
    ) {
        listenerId = 3
        target = viewHolder
        payload = url
    }

    constructor(viewHolder: TrendsForYouAdapter.ViewHolder, link: FollowLabelData?) {
        listenerId = 4
        target = viewHolder
        payload = link
    }

    /**
     * The Bundle is passed as the router's second argument when the avatar URL is opened.
     */
    constructor(
        messageInfo: MessageInfo,
        bundle: Bundle
    ) {
        listenerId = 5
        target = messageInfo
        payload = bundle
    }

    /**
     * The message itself is not stored here; the branch reads it from the tapped view's tag.
     */
    constructor(
        adapter: UserMessageAdapter,
        viewHolder: UserMessageAdapter.UserMessageViewHolder
    ) {
        listenerId = 6
        target = adapter
        payload = viewHolder
    }

    constructor(
        viewHolder: VoteOptionAdapter.OptionViewHolder,
        optionsBean: VoteData.OptionsBean
    ) {
        listenerId = 7
        target = viewHolder
        payload = optionsBean
    }

    constructor(
        baseViewHolder: BaseViewHolder<*>,
        relatedTopicsBean: RelatedTopicsBean
    ) {
        listenerId = 8
        target = baseViewHolder
        payload = relatedTopicsBean
    }

    constructor(
        viewHolder: FollowRecommendListViewHolder,
        data: FollowRecommendListData
    ) {
        listenerId = 9
        target = viewHolder
        payload = data
    }

    constructor(
        viewHolder: MainMatchViewHolder,
        data: Match
    ) {
        listenerId = 10
        target = viewHolder
        payload = data
    }

    constructor(
        viewHolder: MatchViewHolder,
        data: Match
    ) {
        listenerId = 11
        target = viewHolder
        payload = data
    }

    /**
     * The router may be null, in which case the tap does nothing.
     */
    constructor(
        uiBusService: UIBusService?,
        data: UserCenterViewHolder
    ) {
        listenerId = 12
        target = uiBusService
        payload = data
    }

    constructor(
        articleSource: ArticleSource?,
        viewHolder: VideoFeedViewHolder
    ) {
        listenerId = 13
        target = articleSource
        payload = viewHolder
    }

    constructor(
        viewHolder: VideoFeedViewHolder,
        data: ListVideo
    ) {
        listenerId = 14
        target = viewHolder
        payload = data
    }

    constructor(
        conversationViewHolder: ConversationAdapter.ConversationViewHolder,
        data: Conversation?
    ) {
        listenerId = 15
        target = conversationViewHolder
        payload = data
    }

    constructor(
        viewHolder: TextChatViewHolder,
        data: ChatMessage
    ) {
        listenerId = 16
        target = viewHolder
        payload = data
    }

    /**
     * The entity is `target`, so the code-17 branch runs inside `apply` on it and reads and writes
     * its state and url directly.
     */
    constructor(
        downloadEntity: DownloadEntity,
        viewHolder: CommonViewHolder
    ) {
        listenerId = 17
        target = downloadEntity
        payload = viewHolder
    }

    constructor(
        url: String,
        baseTopicActivity: BaseTopicActivity
    ) {
        listenerId = 18
        target = url
        payload = baseTopicActivity
    }

    /**
     * Stored as BaseResponse<PostLinkInfo?>, but read back in the branch as BaseResponse<*> with
     * its data cast to PostLinkInfo.
     */
    constructor(
        linkObserver: RepliesLinkObserver,
        parse: BaseResponse<PostLinkInfo?>
    ) {
        listenerId = 19
        target = linkObserver
        payload = parse
    }

    constructor(
        viewHolder: ListenHomeSubscribedAdapter.SubscribedLabelViewHolder,
        data: FollowLabelData
    ) {
        listenerId = 20
        target = viewHolder
        payload = data
    }

    constructor(
        viewHolder: ListenChannelViewHolder,
        data: ListeningChannel
    ) {
        listenerId = 21
        target = viewHolder
        payload = data
    }

    constructor(
        detailFragment: MicroBlogDetailFragment,
        data: ListArticle
    ) {
        listenerId = 22
        target = detailFragment
        payload = data
    }

    constructor(
        listArticle: ListArticle,
        adapter: RepostAdapter
    ) {
        listenerId = 23
        target = listArticle
        payload = adapter
    }

    constructor(
        detailActivity: NewsDetailActivity,
        data: ListArticle
    ) {
        listenerId = 24
        target = detailActivity
        payload = data
    }

    constructor(
        holder: OriginalRelatedNewsAdapter.NewsViewHolder,
        data: ListArticle
    ) {
        listenerId = 25
        target = holder
        payload = data
    }

    constructor(
        detailActivity: NewsDetailAdapterKt,
        data: ListArticle
    ) {
        listenerId = 26
        target = detailActivity
        payload = data
    }

    /**
     * `payload` holds the caller's callback, which runs only when the holder has a person bound at
     * tap time.
     */
    constructor(viewHolder: SearchPeopleAdapter.ViewHolder, data: (SearchPeople)->Unit) {
        listenerId = 27
        target = viewHolder
        payload = data
    }

    constructor(viewHolder: SearchTopicsAdapter.ViewHolder, data: (SearchTopic)->Unit) {
        listenerId = 28
        target = viewHolder
        payload = data
    }

    /**
     * Uses code 29, which has no case of its own, so these taps are handled by the `else` branch.
     */
    constructor(rankInfo: TribeRankInfo, imageView: HeaderImageView) {
        listenerId = 29
        target = rankInfo
        payload = imageView
    }



}
