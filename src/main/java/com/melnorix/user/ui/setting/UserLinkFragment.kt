/*
 * Shows one paged list of users for a page type chosen by the "pageType" argument, such as
 * visitors, followers, friends, blocked users, room online users or search results. onCreate
 * builds the list before any view exists: it attaches the paging adapter with a load-state footer,
 * feeds it from UserLinkViewModel.posts and keeps the swipe-refresh spinner in step with refresh
 * loading. onCreate also subscribes to follow and block events. onViewCreated adds dark-mode
 * observers and sets up the empty, loading and error states with a tip for each page type.
 * onResume sends a page-show report each time the page returns to the foreground.
 */
package com.melnorix.user.ui.setting

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewbinding.ViewBindings
import com.fentedex.news.activity.ReportBuilderHelper
import com.fentedex.news.activity.ReportSender
import com.fentedex.news.activity.DispatchObserver
import com.alibaba.android.arouter.facade.annotation.Route
import com.kingja.loadsir.core.LoadSir
import com.melnorix.user.databinding.FragmentBlockedBinding
import com.galviza.audiolive.common.base.MultiLogFragment
import com.galviza.audiolive.common.data.BlockedUserInfo
import com.galviza.audiolive.common.user.viewholder.SearchViewModel
import com.galviza.audiolive.common.viewmodel.RoomMemberViewModel
import com.galviza.audiolive.common.viewmodel.LantaRenCommonViewModel
import com.galviza.framework.base.FwApp
import com.galviza.britenex.R
import com.galviza.ui_component.decoration.PowerfulStickyDecoration
import com.galviza.ui_component.paging3.ui.PostsLoadStateAdapter
import app.dispatch6.ConsumerDispatcher
import event.BalanceEvent
import functions.RxFunctions
import kotlinx.coroutines.flow.collectLatest
import app.loadstate.DarkEmptyCallback
import app.loadstate.DarkErrorCallback
import app.loadstate.EmptyCallback
import app.loadstate.ErrorCallback
import app.loadstate.LoadingCallback
import refresh.TokenCompleteListener
import router.Router
import app.util5.MainThreadTransformer
import app.util5.RxBus
import stickyheader.GroupHeaderListener
import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax
import event.BlockChangeEvent
import events.FollowEvent
import app.userlink.UserLinkObserver
import app.userlink.UserLinkUpdateConsumer
import app.userlink.UserLinkAdapterSetup
import app.userlink.UserLinkInitAdapter
import app.util6.AppUtils

@Route(path = "/user/UserLinkFragment")
class UserLinkFragment : MultiLogFragment() {

    companion object {

        /**
         * Always opens in light mode and passes no roomId, so a fragment made here reads roomId as
         * "".
         */
        @JvmStatic
        fun newInstance(userId: String, pageType: String?): Fragment {
            return Router.getInstance().build("/user/UserLinkFragment")
                .withString("pageMode", "modeLight")
                .withString("userId", userId)
                .withString("pageType", pageType).navigation() as Fragment
        }
    }

    /**
     * Both resolve to "" when the key is missing, its value is null, or the fragment has no
     * arguments.
     */
    private val userId: String by lazy { arguments?.getString("userId", "") ?: "" }
    private val roomId: String by lazy { arguments?.getString("roomId", "") ?: "" }

    /**
     * The factory reads pageType, userId and roomId the first time the view model is touched, so
     * the arguments must be set by then.
     */
    val userLinkViewModel: UserLinkViewModel by viewModels {
        UserLinkViewModel.Factory(pageType, userId, roomId, this)
    }
    /**
     * Scoped to the parent fragment, so this fragment must be nested; requireParentFragment throws
     * on first access otherwise.
     */
    val roomMemberViewModel: RoomMemberViewModel by viewModels({ requireParentFragment() })
    private val searchViewModel: SearchViewModel by viewModels({ requireParentFragment() })
    /**
     * Activity-scoped, so every fragment in the same activity gets one shared instance; the
     * adapter receives it as well.
     */
    private val lantaRenViewModel: LantaRenCommonViewModel by viewModels({ requireActivity() })

    var isFirstLoad = true

    /**
     * True while the search page has no keyword; its empty list then shows as a blank page, not
     * as "no results".
     */
    var keywordEmpty = false

    /**
     * Null only when there are no arguments; then no page-type branch below matches.
     */
    val pageType by lazy { arguments?.getString("pageType", "typeVisitors") }

    /**
     * Passed to the adapter with !! in onCreate, so a fragment without arguments fails there.
     */
    val pageMode by lazy { arguments?.getString("pageMode", "modeLight") }

    /**
     * Inflated once with no parent and kept for the fragment's whole life, so onCreate can use it
     * before onCreateView returns its root.
     */
    val binding: FragmentBlockedBinding by lazy {
        FragmentBlockedBinding.inflate(LayoutInflater.from(requireContext()))
    }
    val adapter: UserLinkListAdapter by lazy { UserLinkListAdapter(lantaRenViewModel, null) }

    /**
     * Built while the fragment is constructed; the listener reads adapter only when headers are
     * drawn, which is after onCreate has attached it.
     */
    private val stickyDecoration: PowerfulStickyDecoration = run {
        val powerfulStickyDecoration: PowerfulStickyDecoration = PowerfulStickyDecoration.Builder.init(object : GroupHeaderListener {
            override fun getGroupName(position: Int): String {
                // peek reads a loaded item without starting a page load; the index check and the
                // safe cast turn an out-of-range position or a placeholder into null, which gives
                // "".
                val data = if (position < adapter.itemCount) adapter.peek(position) as? BlockedUserInfo else null
                val userType = data?.userType
                // For example, a row whose userType is 3 groups under the online-members title,
                // and a null or unknown type gets an empty group name.
                when (userType) {
                    0    -> return FwApp.appContext.resources.getString(R.string.g_room_owner)
                    1    -> return FwApp.appContext.resources.getString(R.string.g_admin)
                    2, 3 -> return FwApp.appContext.resources.getString(R.string.g_online_members)
                }
                return ""
            }

            override fun getGroupView(position: Int): View? {
                // A new header view is inflated for every call and never attached to a parent
                // here.
                val headerView = LayoutInflater.from(context)
                    .inflate(R.layout.item_user_type_header, null, false)
                val tvTitle = ViewBindings.findChildViewById<TextView>(headerView, R.id.tv_title)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + headerView.resources.getResourceName(R.id.tv_title)
                    )
                tvTitle.text = getGroupName(position)
                return headerView
            }
        }).build()
        // The 40 dp are converted to pixels for the current screen density.
        powerfulStickyDecoration.headerHeight = AppUtils.dipToPx(40)
        powerfulStickyDecoration
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.list.layoutManager = LinearLayoutManager(context)
        // Group headers are used only on the room online-users page.
        if ("typeOnlineUsers" == pageType) {
            binding.list.addItemDecoration(stickyDecoration)
        }
        (binding.list.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        adapter.setMode(pageMode!!)
        // The list receives the combined adapter that withLoadStateFooter returns, so a loading or
        // retry row follows the user items.
        binding.list.adapter = adapter.withLoadStateFooter(PostsLoadStateAdapter(adapter))

        // Follow changes elsewhere in the app reach this page through the shared RxBus; the
        // subscription is registered through addDisposable.
        addDisposable(RxBus.SingletonHolder.INSTANCE.observeEvents(FollowEvent::class.java)
            .compose(MainThreadTransformer.INSTANCE)
            .subscribe(ConsumerDispatcher(this),
            RxFunctions.ON_ERROR_MISSING,
            RxFunctions.EMPTY_ACTION,
            RequestMax.INSTANCE))

        /**
         * 同步拉黑状态
         */
        addDisposable(RxBus.SingletonHolder.INSTANCE.observeEvents(BlockChangeEvent::class.java).compose(MainThreadTransformer.INSTANCE).subscribe(UserLinkUpdateConsumer(this, 1), RxFunctions.ON_ERROR_MISSING, RxFunctions.EMPTY_ACTION, RequestMax.INSTANCE))
        binding.swipeRefresh.setOnRefreshListener(TokenCompleteListener(this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Returns the root made in onCreate, so a recreated view reuses the same list and adapter.
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onReload(view: View) {
        // Restarts paging from the first page instead of appending to the current one.
        adapter.refresh()
    }

    override fun onResume() {
        super.onResume()
        // One report per page type, sent on every resume; the block and search pages send nothing.
        when (pageType) {
            "typeVisitors"    -> {
                ReportSender.sendReportWithExtras(
                    ReportBuilderHelper.createReport("profile_visitor_page_show", "", "", "", ""), "", "", "", "")
            }
            "typeFollowers"   -> {
                ReportSender.sendReportWithExtras(
                    ReportBuilderHelper.createReport("profile_follower_page_show", "", "", "", ""), "", "", "", "")
            }
            "typeFollowing"   -> {
                ReportSender.sendReportWithExtras(
                    ReportBuilderHelper.createReport("profile_following_page_show", "", "", "", ""), "", "", "", "")
            }
            "typeFriends"     -> {
                ReportSender.sendReportWithExtras(
                    ReportBuilderHelper.createReport("profile_friends_page_show", "", "", "", ""), "", "", "", "")
            }
            "typeOnlineUsers" -> {
                // Only the room pages add the inherited room and club ids to the report.
                ReportSender.sendReportWithExtras(
                    ReportBuilderHelper.createReport("room_online_user_show", cachedValueD, cachedValueE, "", ""), "", "", "", "")
            }
            "typeMember"      -> {
                ReportSender.sendReportWithExtras(
                    ReportBuilderHelper.createReport("room_member_show", cachedValueD, cachedValueE, "", ""), "", "", "", "")
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dark-mode extras observe with viewLifecycleOwner, so those observers stop when the
        // view is destroyed.
        if ("modeDark" == pageMode) {
            binding.root.setBackgroundColor(Color.parseColor("#1E1E1E"))
            addDisposable(RxBus.SingletonHolder.INSTANCE.observeEvents(BalanceEvent::class.java).subscribe(UserLinkUpdateConsumer(this, 0), RxFunctions.ON_ERROR_MISSING, RxFunctions.EMPTY_ACTION, RequestMax.INSTANCE))
            userLinkViewModel.onlineMemberCount.observe(
                viewLifecycleOwner,
                DispatchObserver(this)
            )
            userLinkViewModel.onlineCount.observe(viewLifecycleOwner, UserLinkObserver(this, 0))
        }
        // Makes sure the view model is created before the load state is set up
        userLinkViewModel
        // The search page builds its own LoadSir set, including the dark empty and error states,
        // instead of using the shared registration below.
        if ("typeSearch" == pageType) {
            val registerBuilder = LoadSir.beginBuilder()
                .addCallback(EmptyCallback())
                .addCallback(LoadingCallback())
                .addCallback(ErrorCallback())
                .addCallback(DarkEmptyCallback())
                .addCallback(DarkErrorCallback())

            var registry = registerBuilder.build()
            val registerLoadService = registry.register<Any>(binding.list)
            setLoadService(registerLoadService)
            EmptyCallback.setTips(
                getLoadService(),
                FwApp.appContext.resources.getString(R.string.search_no_results) ?: ""
            )
            // Search results change only when the keyword changes, so pull-to-refresh is turned
            // off.
            binding.swipeRefresh.isEnabled = false
            searchViewModel.keyword.observe(viewLifecycleOwner, UserLinkObserver(this, 1))
        } else {
            // The online-users and member pages fall through the when below and keep the default
            // empty tip.
            registerLoadService(binding.list)
            when (pageType) {
                "typeVisitors"  -> EmptyCallback.setTips(
                    getLoadService(),
                    FwApp.appContext.resources.getString(R.string.user_no_visitors_tips) ?: ""
                )
                "typeFollowers" -> EmptyCallback.setTips(
                    getLoadService(),
                    FwApp.appContext.resources.getString(R.string.user_no_followers_tips) ?: ""
                )
                "typeFollowing" -> EmptyCallback.setTips(
                    getLoadService(),
                    FwApp.appContext.resources.getString(R.string.user_no_follow_tips) ?: ""
                )
                "typeFriends"   -> {
                    EmptyCallback.setTips(
                        getLoadService(),
                        FwApp.appContext.resources.getString(R.string.user_no_friends_tips) ?: ""
                    )
                }
                "typeBlock"     -> {
                    EmptyCallback.setTips(
                        getLoadService(),
                        FwApp.appContext.resources.getString(R.string.user_block_tips) ?: ""
                    )
                }
            }
        }
        // The pages feed the list (posts, or postsPos on search pages), and the load states drive
        // the spinner and the loading, error, empty and success pages.
        lifecycleScope.launchWhenCreated { UserLinkInitAdapter(this@UserLinkFragment)() }
        lifecycleScope.launchWhenCreated { with(UserLinkAdapterSetup(this@UserLinkFragment)) { invokeSuspend() } }
    }
}
