/*
 * Hosts the three-tab home screen (rooms, message, me) in a ViewPager2 below a header with rank,
 * create-room and search buttons and a task button. The base TabViewPagerFragment builds the tabs
 * from createFragments, getTabIcons and getTabTitles, and their order must match the index mapping
 * in getCurrentTabKey. updateVisibility combines the user-visible hint, the hidden flag and
 * pause/resume state, records page show/hide events with a duration, and triggers lazy loading in
 * child MultiFragments. onViewCreated wires the header clicks, RxBus subscriptions, the floating
 * overlay, the pay checks and the reports, while onCreate and onDestroy register and unregister
 * the dark-mode receiver as a pair.
 */
package com.galviza.audiolive.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.fentedex.news.activity.DispatchObserver
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.netease.caipiao.dcsdk.event.EventCache
import com.netease.caipiao.dcsdk.event.PageLifeEvent
import com.netease.plugin.webcontainer.utils.Foreground
import com.melnorix.user.viewmodel.HomepageMeViewModel
import com.galviza.audiolive.MainActivity
import com.galviza.audiolive.common.base.MultiFragment
import com.galviza.audiolive.common.fragment.TabViewPagerFragment
import com.galviza.audiolive.common.notify.MessageService
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.widget.BriteNexCustomTabLayout
import com.galviza.audiolive.databinding.FragmentBritenexMainBinding
import com.galviza.audiolive.databinding.BriteNexHeaderViewBinding
import com.galviza.framework.base.FwApp
import com.galviza.framework.viewModel.SingletonViewModelStore
import com.galviza.func.lantaren.ui.create.CreateRoomActivity
import com.galviza.func.lantaren.ui.room.LantaRenActivity
import com.galviza.func.lantaren.viewmodel.MyRoomViewModel
import com.galviza.gift.service.PreloadService
import com.galviza.britenex.R
import com.galviza.ui_component.widget.CircleImageView
import com.galviza.wallet.viewmodel.PayViewModel
import event.LoginEvent
import event.LogoutEvent
import chat.ChatEventHandlers
import app.gameconfig.GameConfigManager
import event.ChatEvent
import event.VisibilityEvent
import app.overlay.ActivityOverlay
import app.overlay.FloatingViewManager
import app.overlay.LayoutHostView
import app.britenex.home.EventDispatcher
import app.britenex.home.MainFragmentClickListener
import app.britenex.home.MainLogoutEventConsumer
import app.britenex.home.MainToolbarClickListener
import app.britenex.home.TaskPopCallback
import login3.ActionCallback
import login3.TouristLogin
import app.newbie.NewbieTaskViewHelper
import app.audio.task.AutoPopHelper
import preload.PreloadCallback
import reactive.RxFunctions as ErrorConsumers
import app.callback3.ReportHelper
import router.Router
import app.userstats.UserStatsHolder
import app.support.GlideImageLoader
import app.support.SharedPrefsHelper
import app.task3.MainThreadTask
import app.user.UserInfoService
import app.util5.AppLanguage
import app.util5.MainThreadTransformer
import app.util5.RxBus
import app.util5.ScreenUtils
import app.util5.TaskRunner

class BriteNexTTMainFragment : TabViewPagerFragment(), TabLayout.OnTabSelectedListener,
    Foreground.Listener {
    /**
     * GIF shown on the create-room button for a logged-in user who has a room; tourists get the
     * GIF_MY_ROOM_BRITENEX variant below.
     */
    private val GIF_MY_ROOM = R.drawable.gif_my_room
    private val GIF_MY_ROOM_BRITENEX = R.drawable.gif_my_room_britenex
    /**
     * Local broadcast action that darkModeReceiver listens for; registered in onCreate.
     */
    private val ACTION_DARK_MODE = "dark_mode_checked_changed"

    /**
     * Last visibility value reported by updateVisibility; starts false, so the first time the
     * fragment counts as visible a visible event fires.
     */
    var lastVisible = false

    /**
     * Guards disposables.start so that it runs only once per fragment instance, on the first time
     * the fragment is unhidden.
     */
    private var hasRequestedInit = false

    /**
     * Set when a non-first tab is chosen without a token and login is opened; onResume reads it
     * once and then clears it.
     */
    private var pendingSearchReset = false
    /**
     * Kept in the store returned by SingletonViewModelStore.store() instead of this
     * fragment's own ViewModelStore, so its lifetime is not bound to this fragment.
     */
    val roomViewModel: MyRoomViewModel by ViewModelLazy(
        MyRoomViewModel::class,
        { SingletonViewModelStore.store() },
        { defaultViewModelProviderFactory }
    )
    /**
     * Start of the current visible period; reset on each hidden-to-visible change and subtracted
     * from now when the page becomes invisible.
     */
    private var visibleStartTime = System.currentTimeMillis()

    /**
     * Starts true, so the fragment never counts as visible before the first onResume.
     */
    private var isInBackground = true
    private val disposables = AutoPopHelper()
    private val ballController by lazy {
        NewbieTaskViewHelper()
    }

    /**
     * Inflates the layout on first access and binds it by hand; onCreateView returns its root, so
     * the same view tree is kept for the whole fragment instance.
     */
    val binding: FragmentBritenexMainBinding by lazy {
        val root = layoutInflater.inflate(R.layout.fragment_britenex_main, null, false)
        // id of the first required child that could not be found
        var missingId = R.id.btn_task
        // Each lookup first stores the id of the next required view in missingId (or
        // missingHeaderId for views inside the header), so a failed lookup reports exactly which
        // view is absent; for example, a layout without tt_btn_rank throws with that resource
        // name.
        val btnTask = ViewBindings.findChildViewById<AppCompatImageView>(root, R.id.btn_task)
        if (btnTask != null) {
            missingId = R.id.header_container
            val headerContainer = ViewBindings.findChildViewById<AppBarLayout>(root, R.id.header_container)
            if (headerContainer != null) {
                missingId = R.id.header_view
                val headerRoot = ViewBindings.findChildViewById<View>(root, R.id.header_view)
                if (headerRoot != null) {
                    var missingHeaderId = R.id.et_input
                    val etInput = ViewBindings.findChildViewById<TextView>(headerRoot, R.id.et_input)
                    if (etInput != null) {
                        missingHeaderId = R.id.iv_header
                        val ivHeader = ViewBindings.findChildViewById<CircleImageView>(headerRoot, R.id.iv_header)
                        if (ivHeader != null) {
                            missingHeaderId = R.id.iv_search
                            val ivSearch = ViewBindings.findChildViewById<AppCompatImageView>(headerRoot, R.id.iv_search)
                            if (ivSearch != null) {
                                missingHeaderId = R.id.tt_btn_create_room
                                val ttBtnCreateRoom = ViewBindings.findChildViewById<AppCompatImageView>(
                                    headerRoot, R.id.tt_btn_create_room
                                )
                                if (ttBtnCreateRoom != null) {
                                    missingHeaderId = R.id.tt_btn_rank
                                    val ttBtnRank = ViewBindings.findChildViewById<AppCompatImageView>(
                                        headerRoot, R.id.tt_btn_rank
                                    )
                                    if (ttBtnRank != null) {
                                        missingHeaderId = R.id.tt_btn_search
                                        val ttBtnSearch = ViewBindings.findChildViewById<RelativeLayout>(
                                            headerRoot, R.id.tt_btn_search
                                        )
                                        if (ttBtnSearch != null) {
                                            // The header root must be a LinearLayout and the
                                            // layout root a FrameLayout, otherwise these casts
                                            // throw ClassCastException.
                                            val headerBinding = BriteNexHeaderViewBinding(
                                                headerRoot as LinearLayout,
                                                etInput, ivHeader, ivSearch, ttBtnCreateRoom, ttBtnRank, ttBtnSearch
                                            )
                                            val tabLayout = ViewBindings.findChildViewById<BriteNexCustomTabLayout>(
                                                root, R.id.tab_layout
                                            )
                                            if (tabLayout != null) {
                                                val viewPager = ViewBindings.findChildViewById<ViewPager2>(
                                                    root, R.id.view_pager
                                                )
                                                if (viewPager != null) {
                                                    return@lazy FragmentBritenexMainBinding(
                                                        root as FrameLayout,
                                                        btnTask, headerContainer, headerBinding, tabLayout, viewPager
                                                    )
                                                }
                                                missingId = R.id.view_pager
                                            } else {
                                                missingId = R.id.tab_layout
                                            }
                                            // Reached only when tab_layout or view_pager is
                                            // missing, because a complete layout returns earlier.
                                            throw NullPointerException(
                                                "Missing required view with ID: " + root.resources.getResourceName(missingId)
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Reached when a view inside header_view is missing; the name is resolved from
                    // missingHeaderId.
                    throw NullPointerException(
                        "Missing required view with ID: " + headerRoot.resources.getResourceName(missingHeaderId)
                    )
                }
            }
        }
        // Reached when btn_task, header_container or header_view is missing at the top level.
        throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(missingId)
        )
    }

    /**
     * Scoped to this fragment through ViewModelProvider(this) and created on first access.
     */
    val homepageMeViewModel: HomepageMeViewModel by lazy {
        ViewModelProvider(this)[HomepageMeViewModel::class.java]
    }

    // 创建ViewModel实例
    private val payViewModel by viewModels<PayViewModel> {
        // The factory is given the application instance so the ViewModel is built with it.
        PayViewModel.Factory(FwApp.application)
    }

    companion object {
        /**
         * Page selected without animation in onViewCreated; 0 is the rooms tab.
         */
        const val DEFAULT_TAB_INDEX = 0
    }


    /**
     * Re-picks the create-room icon when the dark-mode broadcast arrives: logged in with a room
     * gives GIF_MY_ROOM, logged in without one gives ic_create_room_dark, a tourist with a room
     * gives GIF_MY_ROOM_BRITENEX, and a tourist without one gives ic_create_room.
     */
    private val darkModeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Any null along the room-state chain counts as having no room.
            val roomId = roomViewModel.roomState?.value?.roomInfo?.roomSystemId
            if (!UserInfoService.getToken().isNullOrEmpty()) {
                if (roomId != null)
                    GlideImageLoader.loadGif(GIF_MY_ROOM, binding.headerView.ttBtnCreateRoom)
                else
                    binding.headerView.ttBtnCreateRoom?.setImageResource(R.drawable.ic_create_room_dark)
            } else {
                if (roomId != null)
                    GlideImageLoader.loadGif(GIF_MY_ROOM_BRITENEX, binding.headerView.ttBtnCreateRoom)
                else
                    binding.headerView.ttBtnCreateRoom?.setImageResource(R.drawable.ic_create_room)
            }
        }
    }

    /**
     * 3个Tab的内容 Fragment
     */
    val roomFragment by lazy { BriteNexRoomFragment() }

    val messageFragment by lazy { BriteNexMessageFragment() }

    val meOrNotLoginFragment by lazy { BriteNexMeOrNotLoginFragment() }

    /**
     * The lazy properties hand back the same three instances on every call, so the tab callbacks
     * can index this array by tab position to reach the live child fragments.
     */
    override fun createFragments(): Array<Fragment> {
        return arrayOf(roomFragment, messageFragment, meOrNotLoginFragment)
    }

    /**
     * Same order as createFragments and getTabTitles; index i styles page i.
     */
    override fun getTabIcons(): IntArray {
        return intArrayOf(
            R.drawable.tab_room_icon_britenex,
            R.drawable.tab_message_icon_britenex,
            R.drawable.tab_me_icon_britenex
        )
    }

    override fun getTabTitles(): Array<String> {
        return arrayOf(
            getString(R.string.chat_rooms),
            getString(R.string.message),
            getString(R.string.me)
        )
    }

    /**
     * Visible only when the user-visible hint is set, the fragment is shown and not hidden, and it
     * is resumed; an event is recorded only on a change of this value.
     */
    private fun updateVisibility() {
        val visible = userVisibleHint && isVisible && !isHidden && !isInBackground
        "BriteNexTTMainFragment checkVisible $visible"
        if (visible != lastVisible) {
            lastVisible = visible
            "BriteNexTTMainFragment onVisibleToUserChanged $visible"
            if (visible) {
                // Example: becoming visible at 1000 ms and hidden at 4000 ms records an unvisible
                // event with a duration of 3000 ms.
                visibleStartTime = System.currentTimeMillis()
                EventCache.getInstance()
                    .add(PageLifeEvent.fromFragmentVisible(this))
            } else {
                EventCache.getInstance()
                    .add(
                        PageLifeEvent.fromFragmentUnVisible(
                            this, System.currentTimeMillis() - visibleStartTime
                        )
                    )
            }

            // On every visibility change, calls onLazyLoad on each child that is a MultiFragment.
            createFragments().forEach {
                if (it is MultiFragment) {
                    it.onLazyLoad()
                }
            }
        }
    }

    /**
     * Continues only when the room state reports success == true; null or false returns without
     * any action.
     */
    fun onCreateRoomClicked() {
        // 未登录 token为空 -> 展示登录页面 > 创建房间
        if (UserInfoService.getToken().isNullOrEmpty()) {
            // 点击可能跳转登录页面
            TouristLogin.openLoginPage(object : ActionCallback {
                override fun onSuccess() {
                    // Checked after login is confirmed, so the state in effect at that moment
                    // decides whether to go on.
                    val hasRoomX = roomViewModel.roomState.value?.success
                    if (hasRoomX != true) {
                        return
                    }

                    // The report is sent and the activity launched only while the fragment still
                    // has a context.
                    val ctx = context
                    ctx?.also {
                        ReportBuilder()
                            .eventName("home_create_button_click")
                            .send()
                        CreateRoomActivity.launch(ctx)
                    }
                }

                override fun onFailure() {
                }
            })
        } else {
            //已登录用户点击创建房间
            val hasRoom = roomViewModel.roomState.value?.success
            if (hasRoom != true) {
                return
            }

            val ctx = context
            ctx?.also {
                ReportBuilder()
                    .eventName("home_create_button_click")
                    .send()
                CreateRoomActivity.launch(ctx)
            }
        }
    }

    /**
     * Tab点击后获取当前选中Tab的key
     */
    fun getCurrentTabKey(): String? {
        // Maps the pager page to the label used in reports; a page outside 0..2 gives a null
        // label.
        return when (binding.viewPager.currentItem) {
            0 -> "rooms"
            1 -> "message"
            2 -> "me"
            else -> null
        }
    }

    /**
     * Assumes the tab view's child at index 1 is its title TextView; any other child is skipped by
     * the safe cast, and any exception leaves the style unchanged.
     */
    private fun updateTabTextStyle(tab: TabLayout.Tab?, selected: Boolean) {
        try {
            val childAt = (tab?.view?.getChildAt(1) as? TextView)
            childAt?.setTextAppearance(
                context,
                if (selected) {
                    R.style.tab_home_text_bold
                } else {
                    R.style.tab_home_text_normal
                }
            )
        } catch (e: Exception) {

        }
    }

    /**
     * The button is shown only when the remote flag main_task_center_show is true and needRequest
     * in user_info_sp is false (default true); for example, flag true with needRequest true hides
     * the button but still sets its listener.
     */
    fun updateTaskCenterButton() {
        val showTaskButton =
            FirebaseRemoteConfig.getInstance().getBoolean("main_task_center_show")

        // 获取SP中的needRequest状态
        val needRequest = SharedPrefsHelper
            .getInstance("user_info_sp")
            .prefs
            .getBoolean("needRequest", true)

        // needRequest为false时显示按钮
        ReportHelper.newReport("main_task_center_show")
            .actionParam((showTaskButton && !needRequest).toString())
            .label(getCurrentTabKey())
            .send()
        // The visibility value is the same one reported just above.
        binding.btnTask.isVisible = showTaskButton && !needRequest

        // 设置点击事件
        if (showTaskButton) {
            binding.btnTask.setOnClickListener(
                MainToolbarClickListener(
                    this,
                    2
                )
            )
        }
    }

    override fun onBecameForeground() {
        payViewModel.checkLocalOrders()
        payViewModel.setupBillingListener()
    }

    override fun onBecameBackground() {
        payViewModel.checkLocalOrders()
        payViewModel.setupBillingListener()
    }

    /**
     * Registered with the application context so the same context can unregister it in onDestroy.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppLanguage.instance.updateFirstLaunchToday()

        val intentFilter = IntentFilter()
        intentFilter.addAction(ACTION_DARK_MODE)
        LocalBroadcastManager.getInstance(FwApp.appContext.applicationContext)
            .registerReceiver(darkModeReceiver, intentFilter)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The first access of binding here performs the inflation and lookups.
        return binding.root
    }

    /**
     * Releases the helpers, the Foreground listener and the dark-mode receiver registered during
     * creation and view setup.
     */
    override fun onDestroy() {
        super.onDestroy()
        ballController.dispose()
        disposables.release()
        Foreground.get(activity?.application).removeListener(this)
        LocalBroadcastManager.getInstance(FwApp.appContext.applicationContext)
            .unregisterReceiver(darkModeReceiver)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // With no child fragment list, returns before the report, the one-time start and the
        // visibility update.
        val fragments = this.fragments ?: return


        // Sets loginPending to true when the fragment is shown and the flag is not set yet.
        if (!hidden && !TouristLogin.loginPending) {
            TouristLogin.loginPending = !hidden
        }
        (fragments.getOrNull(1))?.onHiddenChanged(hidden)

        "BriteNexTTMainFragment onHiddenChanged $hidden"

        // Each time the fragment is shown, reports the show with the current tab key.
        if (!hidden) {
            ReportHelper.newReport("britenex_home_tab_show")
                .label(getCurrentTabKey())
                .send()
            if (!hasRequestedInit) {
                hasRequestedInit = true
                disposables.start(TaskPopCallback(this))
            }
        }

        updateVisibility()
    }

    /**
     * Marks the fragment as backgrounded before re-evaluating visibility so that a hide event is
     * recorded.
     */
    override fun onPause() {
        super.onPause()
        isInBackground = true
        updateVisibility()
    }

    override fun onResume() {
        super.onResume()
        isInBackground = false
        updateVisibility()

        // Third-party login runs only after a login page was opened from onTabSelected, and only
        // when there is still no token, the account center is used and a third-party token exists.
        if (pendingSearchReset) {
            if (UserInfoService.getToken().isNullOrEmpty() && TouristLogin.useAccountCenter && !TextUtils.isEmpty(UserInfoService.getThirdToken())) {
                UserInfoService.loginBriteNexThird(null)
            }
        }
        // Cleared on every resume, whether or not the login ran.
        pendingSearchReset = false
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        updateTabTextStyle(tab, true)
    }

    /**
     * Without a token, choosing any tab but the first opens login and marks pendingSearchReset;
     * the bold title style is applied only when a token exists.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        val tokenInValid = UserInfoService.getToken().isNullOrEmpty()
        if (tokenInValid) {
            if (tab?.position != 0) {
                TouristLogin.openLoginPage(null)
                pendingSearchReset = true
            }
        } else {
            updateTabTextStyle(tab, true)
        }

        // Tells the newly selected child page that it is now shown, using the index shared with
        // createFragments.
        if (tab != null) {
            createFragments()[tab.position].onHiddenChanged(false)
        }
    }

    /**
     * Resets the title to the normal style and tells the page that is left that it is hidden.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {
        updateTabTextStyle(tab, false)

        if (tab != null) {
            createFragments()[tab.position].onHiddenChanged(true)
        }
    }

    /**
     * Starts services and preloads, builds the tabs, wires the header and event subscriptions,
     * prepares the floating overlay, and sends the first tab-show report.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 公共配置初始化
        GameConfigManager.requestCommonConfig()
        // Posts MainThreadTask to the daemon runner with a 5000 ms delay.
        TaskRunner.postToDaemonDelayed(MainThreadTask.PRELOAD_GAMES_MORE, 5 * 1000L)

        val preloadSurfaceViewService =
            Router.getInstance().build("/gift_func/PreloadServiceImpl").navigation() as PreloadService
        preloadSurfaceViewService.preload()

        MessageService.Companion.start()
        UserStatsHolder.getInstance().refreshFriendRequestCount()

        PreloadCallback.initialize()

        // Tabs must be built before the listener is added and the default tab looked up, otherwise
        // getTabAt could return null.
        setupTabs(binding.tabLayout, binding.viewPager)

        binding.tabLayout.addOnTabSelectedListener(this)
        binding.tabLayout.getTabAt(DEFAULT_TAB_INDEX)?.also {
            binding.viewPager.setCurrentItem(it.position, false)
        }

        // The room state is refreshed only for a user with a token; the observer below is bound to
        // the view lifecycle.
        if (!UserInfoService.getToken().isNullOrEmpty()) {
            roomViewModel.refresh()
        }

        roomViewModel.roomState.observe(viewLifecycleOwner, DispatchObserver(this))

        // The rank, create-room and search buttons each get their own listener instance built with
        // a distinct integer code.
        binding.headerView.ttBtnRank?.setOnClickListener(
            MainToolbarClickListener(
                this,
                0
            )
        )
        binding.headerView.ttBtnCreateRoom?.setOnClickListener(
            MainFragmentClickListener(
                this, 1
            )
        )
        binding.headerView.ttBtnSearch?.setOnClickListener(
            MainToolbarClickListener(
                this,
                1
            )
        )

        // Each RxBus stream is delivered on the main thread through MainThreadTransformer, and its
        // subscription is passed to addDisposable.
        addDisposable(
            RxBus.SingletonHolder.INSTANCE.observeEvents(VisibilityEvent::class.java)
                .compose(MainThreadTransformer.INSTANCE)
                .subscribe(MainLogoutEventConsumer(this, 0), ErrorConsumers.ON_ERROR)
        )

        addDisposable(
            RxBus.SingletonHolder.INSTANCE.observeEvents(LoginEvent::class.java)
                .compose(MainThreadTransformer.INSTANCE)
                .subscribe(EventDispatcher(this))
        )

        addDisposable(
            RxBus.SingletonHolder.INSTANCE.observeEvents(LogoutEvent::class.java)
                .compose(MainThreadTransformer.INSTANCE)
                .subscribe(MainLogoutEventConsumer(this, 1))
        )
        addDisposable(
            RxBus.SingletonHolder.INSTANCE.observeEvents(ChatEvent::class.java)
                .compose(MainThreadTransformer.INSTANCE)
                .subscribe(ChatEventHandlers.ON_CHAT_EVENT)
        )

        // 确保 FloatingViewManager 已初始化
        val needRequest = SharedPrefsHelper.getInstance("user_info_sp")
            .prefs
            .getBoolean("needRequest", true)

        // A new floating-view builder is created only while needRequest is true and no floating
        // view exists yet; MainActivity and LantaRenActivity are excluded from the overlay.
        if (needRequest) {
            if (FloatingViewManager.instance?.floatingView == null) {
                val builder = FloatingViewManager.FloatingViewBuilder(FwApp.application)
                FloatingViewManager.instance = builder
                builder.position = R.layout.float_ball_layout_newbie
                builder.exclude(MainActivity::class.java)
                builder.exclude(LantaRenActivity::class.java)
                builder.floatingView = ActivityOverlay(builder)
            }
        }

        // 更新浮动视图的布局方向
        val floatingView = FloatingViewManager.instance?.floatingView?.getView()
        // When the stored direction differs from the current one, for example rtl false while the
        // screen is now right-to-left, the overlay content is removed and inflated again from its
        // resource.
        if (floatingView is LayoutHostView) {
            if (floatingView.rtl != ScreenUtils.isRtl()) {
                floatingView.rtl = ScreenUtils.isRtl()
                floatingView.removeAllViews()
                floatingView.view =
                    FrameLayout.inflate(
                        floatingView.context,
                        floatingView.resource,
                        floatingView
                    )
            }
        }

        ballController.setupViews()

        updateTaskCenterButton()

        val preloadService =
            Router.getInstance().build("/gift_func/PreloadServiceImpl").navigation() as PreloadService
        preloadService.preload()

        // 添加前后台切换监听器
        Foreground.get(activity?.application).addListener(this)
        // 检查初始状态
        if (Foreground.get(activity?.application).isForeground) {
            // The listener added above covers later foreground and background changes, so the
            // current foreground state gets the same order checks directly here.
            payViewModel.checkLocalOrders()
            payViewModel.setupBillingListener()
        }

        // Reports the initial tab, which is the default tab selected above.
        ReportHelper.newReport("britenex_home_tab_show")
            .label(getCurrentTabKey())
            .send()
    }

    /**
     * A change of the hint re-runs the combined visibility check.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        "BriteNexTTMainFragment setUserVisibleHint $isVisibleToUser"
        updateVisibility()
    }
}
