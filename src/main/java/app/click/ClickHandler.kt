/*
 * Routes clicks from many unrelated screens through one View.OnClickListener. Each public
 * constructor pairs one target type with a fixed integer kind, and onClick switches on that kind,
 * casts target back to the matching type and runs that screen's action. The primary constructor is
 * private, so kind and target always agree and every cast in onClick matches the stored object.
 * Actions include closing screens, dismissing dialogs, reloading data, opening other activities,
 * starting a permission request and sending analytics reports. The handler keeps no state beyond
 * the pair, and only kind 18 and the last branch read the clicked view itself.
 */
package app.click

import android.text.TextUtils
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.fragment.app.CommentInputDialogFragment
import app.audio.AudioMuteManager
import app.media.MediaErrorHandlers
import app.more.state.LoadingState
import app.media.MediaErrorHandlers as PhotoErrorHandlers
import app.player.PlayerManager
import app.dispatch2.CallbackDispatcher as PermissionResultConsumer
import app.search.history.HistoryUtils
import app.util5.ClickUtils
import app.util9.ServiceLocator
import android.net.Uri
import com.netease.tech.uibus.UIBusService
import com.fentedex.common.BaseApp
import com.fentedex.common.account.AccountHelper
import com.fentedex.common.report.AnalyticsReporter
import com.fentedex.common.report.Report
import com.fentedex.news.activity.FollowExploreActivity
import com.fentedex.news.data.ListArticle
import com.fentedex.news.databinding.MoreItemUserCenterAdBinding
import com.fentedex.news.follow.FollowRecommendListActivity
import com.fentedex.news.microblog.contract.`MicroBlogDetailContract$Model`
import com.fentedex.news.microblog.presenter.MicroBlogDetailPresenter
import com.fentedex.news.microblog.ui.MicroBlogDetailActivity
import com.fentedex.news.britenex.RoomInfoViewHolder
import com.fentedex.news.newsdetail.original.OriginalCommentsAdapter
import com.fentedex.news.newsdetail.original.OriginalCommentsFragment
import com.fentedex.news.newsdetail.push.NewsDetailAdapterKt.LoadMoreViewHolder
import com.fentedex.news.newsdetail.push.PushNewsDetailActivity
import com.fentedex.news.newsdetail.push.PushNewsDetailAdapter
import com.fentedex.news.offline.OfflineActivity
import com.fentedex.news.search.data.SearchAutoComplete
import com.fentedex.news.search.data.SearchResultTextFor
import com.fentedex.news.search.ui.SearchActivity
import com.fentedex.news.search.ui.SearchResultActivity
import com.fentedex.news.specialtopic.SpecialTopicSubListActivity
import com.fentedex.news.tribe.MyTribesActivity
import com.fentedex.news.tribe.TribeIntroDialog
import com.fentedex.news.tribe.TribeRankingActivity
import com.fentedex.news.tribe.adapter.MyTribesHorizontalAdapter
import com.fentedex.news.user.UserNotLoginFragment
import com.fentedex.news.user.badge.NewBadgeDialog
import com.fentedex.news.video.adapter.CommentsGroupViewHolder
import com.fentedex.news.video.data.CommentsGroupData
import com.fentedex.news.video.tablayout.VideoTabLayout
import com.fentedex.news.video.ui.RelatedVideoActivity
import com.fentedex.news.widget.CommentInfoView
import com.fentedex.news.widget.ConfirmDialog
import com.fentedex.news.widget.FollowRecommendPanel
import com.fentedex.news.lorvazo.LorvaZoListFragment
import com.fentedex.news.lorvazo.presenter.LorvaZoListPresenter
import com.cloud.tmc.vuid.ui.view.StatusLayout
import com.news.player.newplayer.BaseView
import com.news.publication.adapter.PostPhotosAdapter
import com.news.publication.adapter.PostPhotosOrVideoAdapter
import com.news.publication.data.Topic
import com.news.publication.ui.BasePostFragment
import com.galviza.britenex.R
import permission.PermissionRequester

/**
 * Click listener shared by many screens; [kind] selects the action that is run on [target].
 */
class ClickHandler private constructor(
    val kind: Int,
    val target: Any,
) : View.OnClickListener {
    /**
     * Kind numbers do not follow declaration order: this binding takes 23, ConfirmDialog 21 and
     * FollowRecommendPanel 22. A new target needs an unused number and a matching branch in
     * onClick.
     */
    constructor(target: MoreItemUserCenterAdBinding) : this(23, target)

    constructor(target: MicroBlogDetailActivity) : this(0, target)

    constructor(target: RoomInfoViewHolder) : this(1, target)

    constructor(target: OriginalCommentsAdapter.TitleViewHolder) : this(2, target)

    constructor(target: OriginalCommentsFragment) : this(3, target)

    constructor(target: LoadMoreViewHolder) : this(4, target)

    constructor(target: PushNewsDetailActivity) : this(5, target)

    constructor(target: PushNewsDetailAdapter) : this(6, target)

    constructor(target: OfflineActivity) : this(7, target)

    constructor(target: SearchResultTextFor) : this(8, target)

    constructor(target: SearchActivity) : this(9, target)

    constructor(target: SpecialTopicSubListActivity) : this(10, target)

    constructor(target: MyTribesActivity) : this(11, target)

    constructor(target: TribeIntroDialog) : this(12, target)

    constructor(target: TribeRankingActivity) : this(13, target)

    constructor(target: MyTribesHorizontalAdapter.MyViewHolder) : this(14, target)

    constructor(target: UserNotLoginFragment) : this(15, target)

    constructor(target: NewBadgeDialog) : this(16, target)

    constructor(target: CommentsGroupViewHolder) : this(17, target)

    constructor(target: VideoTabLayout) : this(18, target)

    constructor(target: RelatedVideoActivity) : this(19, target)

    constructor(target: CommentInfoView) : this(20, target)

    constructor(target: FollowRecommendPanel) : this(22, target)

    constructor(target: ConfirmDialog) : this(21, target)

    constructor(target: LorvaZoListFragment) : this(24, target)

    constructor(target: StatusLayout) : this(25, target)

    constructor(target: BaseView) : this(26, target)

    constructor(target: PostPhotosAdapter) : this(27, target)

    constructor(target: PostPhotosOrVideoAdapter) : this(28, target)

    /**
     * Kind 29 has no branch of its own and is served by the else branch of onClick.
     */
    constructor(target: BasePostFragment) : this(29, target)

    /**
     * Each branch recovers target with an unchecked cast. This is sound because exactly one
     * constructor assigns each kind.
     */
    override fun onClick(view: View) {
        when (this.kind) {
            0 -> {
                val activity = target as MicroBlogDetailActivity
                // Reloads the detail only when a blog id is present. An empty or null id makes the
                // click a no-op, and no loading state is shown.
                if (!TextUtils.isEmpty(activity.articleId)) {
                    activity.loadingView.showLoading(null)
                    val presenter: MicroBlogDetailPresenter = activity.mPresenter
                    val blogId = activity.articleId
                    // The reload reuses the id and the push flag that the activity already
                    // holds. The presenter's detail observer receives the result, and the 1 and
                    // null are passed as they stand.
                    val fromPush = activity.fromPush
                    (presenter.model as `MicroBlogDetailContract$Model`).fetchStaticContent(blogId)
                        .subscribe(presenter.createObserver(blogId, fromPush, 1, null))
                }
            }
            1 -> {
                val holder = target as RoomInfoViewHolder
                // Navigation needs both a short link and a navigator. The report below is still
                // sent on every click, even when no navigation happens.
                if (!TextUtils.isEmpty(holder.item.shortLink) && holder.uiBusService != null) {
                    // A link ending in ?id=5 becomes ?id=5&from=foryou, while a link with no query
                    // string gets ?from=foryou appended.
                    val shortLink = holder.item.shortLink
                    // Append the source parameter to the existing query string, or start one
                    val uri = if (shortLink.contains("?"))
                        holder.item.shortLink + "&from=foryou"
                    else
                        holder.item.shortLink + "?from=foryou"
                    holder.uiBusService.openUri(uri, null)
                }
                // The report carries the holder's source as action param, the short link as
                // progress and the article id as item id.
                AnalyticsReporter.report(
                    Report.Builder().action("button_click").actionParam(holder.channelId)
                        .refer("room").progress(holder.item.shortLink)
                        .itemId(holder.item.id)
                        .build()
                )
            }
            2 -> {
                // Finishes the activity that hosts the adapter. If the adapter has no activity,
                // the click does nothing.
                val activity = (target as OriginalCommentsAdapter.TitleViewHolder).adapter.activity
                activity?.finish()
            }
            3 -> {
                val fragment = target as OriginalCommentsFragment
                // Opens the comment input dialog for the fragment's article in its child fragment
                // manager, under the fragment's own dialog tag.
                CommentInputDialogFragment.newInstance(fragment.article)
                    .show(fragment.childFragmentManager, fragment.tag)
            }
            4 -> {
                val holder = target as LoadMoreViewHolder
                val state = holder.item
                // Loads the next page only when a footer state exists and more data is left and
                // not loading. A click on an end-of-list footer does nothing.
                if (state != null && !state.loaded && !state.loading) {
                    holder.loadMore()
                }
            }
            5 -> {
                (target as PushNewsDetailActivity).viewModel.loadArticle()
            }
            6 -> {
                // Uses the adapter's context to start the follow explore screen.
                FollowExploreActivity.start((target as PushNewsDetailAdapter).activity)
            }
            7 -> {
                (target as OfflineActivity).onBackPressed()
            }
            8 -> {
                val data = target as SearchResultTextFor
                // The report is sent first. Then the result screen opens with the clicked name,
                // and the name is saved to search history wrapped in a SearchAutoComplete.
                AnalyticsReporter.report(Report.Builder().action("button_click").refer("see_result").build())
                val context = view.context
                SearchResultActivity.Companion.start(context, data.name)
                HistoryUtils.addTextHistory(SearchAutoComplete(data.name))
            }
            9 -> {
                // ActivityCompat.finishAfterTransition lets a return transition run before the
                // search screen closes where the platform supports it, and otherwise simply
                // finishes.
                ActivityCompat.finishAfterTransition(target as SearchActivity)
            }
            10 -> {
                (target as SpecialTopicSubListActivity).finish()
            }
            11 -> {
                (target as MyTribesActivity).onBackPressed()
            }
            12 -> {
                (target as TribeIntroDialog).dismiss()
            }
            13 -> {
                val activity = target as TribeRankingActivity
                ServiceLocator.getService(UIBusService::class.java)?.openUri(
                    Uri.parse(String.format("morebuzz://%s?rankType=%s", "tribe_ranking", activity.rankType)), null
                )
            }
            14 -> {
                val holder = target as MyTribesHorizontalAdapter.MyViewHolder
                // Opens the tribes list for the signed-in account's user id, using the item view's
                // context.
                MyTribesActivity.start(holder.itemView.context, AccountHelper.getInstance().userId)
            }
            15 -> {
                val fragment = target as UserNotLoginFragment
                // Starts login from the fragment's host activity, passing the remaining arguments
                // as they stand.
                AccountHelper.getInstance().startLogin(fragment.activity, null, "Me", true)
            }
            16 -> {
                (target as NewBadgeDialog).dismiss()
            }
            17 -> {
                val holder = target as CommentsGroupViewHolder
                // Nothing happens until the holder has bound data. The dialog tag follows the
                // circle's content type: 1 gives TAG_VIDEO, and any other value gives TAG_ARTICLE.
                val data = holder.item as CommentsGroupData?
                if (data != null) {
                    CommentInputDialogFragment.newInstance(data.circle)
                        .show(
                            holder.activity.supportFragmentManager,
                            if (data.circle.contentType == 1) "TAG_VIDEO" else "TAG_ARTICLE"
                        )
                }
            }
            18 -> {
                val tabLayout = target as VideoTabLayout
                // The clicked view's index among the tab container's children is the tab position.
                // A view outside the container yields -1 and is ignored.
                val indexOfChild = tabLayout.tabContainer.indexOfChild(view)
                if (indexOfChild != -1) {
                    // Tapping another tab jumps to its page without smooth scrolling and reports a
                    // selection. Tapping the shown tab, such as tab 2 while page 2 is current,
                    // only reports a reselection.
                    if (tabLayout.currentPosition != indexOfChild) {
                        tabLayout.tabSelectListener?.onTabSelected(indexOfChild)
                    } else {
                        tabLayout.tabSelectListener?.onTabReselected(indexOfChild)
                    }
                }
            }
            19 -> {
                (target as RelatedVideoActivity).onBackPressed()
            }
            20 -> {
                val infoView = target as CommentInfoView
                val listener = infoView.commentClickListener
                // Without a comment listener the whole click is dropped, including the report.
                // With a listener, the report is sent only when the article has a hot comment.
                if (listener != null) {
                    listener.onClick(view)
                    val article = infoView.article
                    if (article != null && article.hotComment != null) {
                        AnalyticsReporter.report(
                            Report.Builder().channelId(infoView.channelId)
                                .itemId(article.hotComment.commentId).action("hot_cmt_text_click")
                                .actionParam(article.id)
                                .refer(infoView.sourcePage).build()
                        )
                    }
                }
            }
            21 -> {
                val dialog = target as ConfirmDialog
                val listener = dialog.listener
                // The cancel button: when no listener is set, the dialog stays open. Otherwise
                // the cancel callback runs first, and the dialog is dismissed afterwards.
                if (listener != null) {
                    listener.onCancel()
                    dialog.dismiss()
                }
            }
            22 -> {
                val panel = target as FollowRecommendPanel
                val followInfo = panel.data
                // Without follow info, the click neither opens the recommendation list nor sends
                // the report.
                if (followInfo != null) {
                    FollowRecommendListActivity.start(panel.context, followInfo.followId)
                    AnalyticsReporter.report(Report.Builder().action("more_btn_click").refer(panel.refer).build())
                }
            }
            // Setting GONE hides the ad container and also frees its space in the layout.
            23 -> {
                (target as MoreItemUserCenterAdBinding).adContainer.visibility = View.GONE
            }
            24 -> {
                val fragment = target as LorvaZoListFragment
                // Taps that ClickUtils.isFastDoubleClick(view) flags are ignored, so one burst of taps
                // does not clear and reload the list twice.
                if (!ClickUtils.isFastDoubleClick(view)) {
                    val presenter: LorvaZoListPresenter = fragment.mPresenter
                    // Resets paging before the new request by emptying the cached list and setting
                    // the page token back to "first".
                    presenter.articles.clear()
                    presenter.lastId = "first"
                    val adapter = presenter.adapter
                    // The player is released only when an adapter exists, together with redrawing
                    // the now-empty list.
                    if (adapter != null) {
                        adapter.notifyDataSetChanged()
                        PlayerManager.getInstance(BaseApp.getContext()).stop()
                    }
                    // Toggle between ascending and descending order
                    val sortType = fragment.sortOrder
                    // Sort type flips from 0 to 1 and from 1 to 0, with the icon updated to match.
                    // Any other value is left as it is, but the reload below still runs.
                    if (sortType == 0) {
                        fragment.sortOrder = 1
                        fragment.sortButton.setImageResource(R.drawable.ic_sort_asc)
                    } else if (sortType == 1) {
                        fragment.sortOrder = 0
                        fragment.sortButton.setImageResource(R.drawable.ic_sort_desc)
                    }
                    val loadManager = fragment.fragmentController
                    // Shows the loading state only when a load manager has been set up.
                    if (loadManager != null) {
                        loadManager.layout.showState(LoadingState::class.java)
                    }
                    // Clearing the no-more-data flag and resetting the refresh layout lets paging
                    // start over before loadData fetches the first page in the new order.
                    fragment.refreshLayout.setNoMoreData(false)
                    fragment.refreshLayout.closeHeaderOrFooter()
                    fragment.loadData()
                }
            }
            25 -> {
                val statusLayout = target as StatusLayout
                // Asks the reload listener to reload. With no listener set, the click does nothing.
                statusLayout.reloadListener?.onReload()
            }
            26 -> {
                // Toggles the mute state through AudioMuteManager; the view's detail flag picks
                // the saved slot it is written to.
                AudioMuteManager.toggleMute((target as BaseView).detail)
            }
            27 -> {
                val adapter = target as PostPhotosAdapter
                // The write-storage permission string goes through PermissionRequester built on the adapter's
                // activity. Values from the resulting stream go to a PermissionResultConsumer for
                // this adapter, and errors go to the photo error handler.
                PermissionRequester(adapter.activity).request("android.permission.WRITE_EXTERNAL_STORAGE")
                    .subscribe(PermissionResultConsumer(adapter), PhotoErrorHandlers.ON_ERROR)
            }
            28 -> {
                val adapter = target as PostPhotosOrVideoAdapter
                // Same flow as the photo adapter, except that errors go to the media error
                // handler.
                PermissionRequester(adapter.activity).request("android.permission.WRITE_EXTERNAL_STORAGE")
                    .subscribe(PermissionResultConsumer(adapter), MediaErrorHandlers.ON_ERROR)
            }
            else -> {
                // Reached by kind 29, which the BasePostFragment constructor assigns.
                val fragment = target as BasePostFragment
                // Only a view tagged with a Topic has an effect. The choice is reported and the
                // topic is inserted into the post, while any other tag changes nothing.
                if (view.tag != null && view.tag is Topic) {
                    val topic = view.tag as Topic
                    AnalyticsReporter.report(Report.Builder().action("select_hashtag").itemId(topic.id).build())
                    fragment.insertMention(topic)
                } else {
                    "tvHashTag tag err: " + view.tag
                }
            }
        }
    }
}
