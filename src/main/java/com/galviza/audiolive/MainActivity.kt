/*
 * Runs the app's main screen, where a bottom navigation bar switches among four fragments (room,
 * game, message, me) that share one container and are hidden or shown, never replaced. onCreate
 * adds all four up front with only the room fragment visible. It then handles the launch intent,
 * starts observers and services, may run a version check and prepares a floating ball overlay.
 * onNavigationItemSelected is the only place that swaps the visible fragment, and handleIntent,
 * also called from onNewIntent, picks a tab by setting selectedItemId so that this listener does
 * the swap. The activity also follows foreground changes, posts a delayed runnable while resumed
 * and offers updateBadge for tab counters.
 */
package com.galviza.audiolive

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import io.reactivex.Observer
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.fentedex.news.activity.DispatchObserver
import com.fentedex.news.activity.ReportSender
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.navigation.NavigationBarView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.netease.plugin.webcontainer.utils.Foreground
import com.netease.tech.uibus.UIBusService
import com.galviza.audiolive.common.base.BaseActivity
import com.galviza.audiolive.common.network.IApi
import com.galviza.audiolive.common.notify.MessageService
import com.galviza.audiolive.common.notify.MelnoRixNotification
import com.galviza.audiolive.common.update.AppUpdateChecker
import com.galviza.audiolive.databinding.ActivityMainBinding
import com.galviza.audiolive.fragment.MeFragment
import com.galviza.audiolive.fragment.RoomFragment
import com.galviza.framework.base.FwApp
import com.galviza.func.lantaren.ui.room.LantaRenActivity
import com.galviza.gift.service.PreloadService
import com.galviza.britenex.R
import com.galviza.wallet.viewmodel.PayViewModel
import app.dispatch3.DispatchRunnable
import app.gameconfig.GameConfigManager
import app.home.listeners.LiveDataObserver
import network.RetrofitHolder
import app.newbie.NewbieTaskViewHelper
import app.overlay.ActivityOverlay
import app.overlay.FloatingViewManager
import app.overlay.LayoutHostView
import app.recommend.LongClickBlocker
import app.recommend.ReferrerStore
import app.recommend.TaskPopupCallback
import app.callback3.ReportHelper
import app.support.SharedPrefsHelper
import app.audio.task.AutoPopHelper
import app.util6.AppUtils
import app.update.VersionCheckObserver
import app.userstats.MePointStore
import app.userstats.UserStatsHolder
import app.util5.AppLanguage
import app.util5.NotificationPermission
import app.util5.PoolToMainTransformer
import app.util5.ScreenUtils
import app.util5.ServiceLocator
import app.util5.StatusBarHelper
import router.Router

/**
 * Registered with ARouter under "/app/main" so other modules can open this screen by path.
 */
@Route(path = "/app/main")
class MainActivity : BaseActivity(), NavigationBarView.OnItemSelectedListener,
    Foreground.Listener {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Inflated on first access; onCreate hands its root to setContentView before any other use of
     * binding.
     */
    val binding: ActivityMainBinding by lazy {
        ActivityMainBinding.inflate(layoutInflater)
    }
    private val roomFragment: RoomFragment by lazy {
        RoomFragment()
    }
    /**
     * Resolved by route path and cast with "as", so a null or non-Fragment result throws on first
     * access, which happens in onCreate.
     */
    val gameFragment: Fragment by lazy {
        Router.getInstance().build("/game_func/GameCenterFragment").navigation() as Fragment
    }
    val messageFragment: Fragment by lazy {
        Router.getInstance().build("/message/MessageFragment").navigation() as Fragment
    }
    /**
     * Given an empty Bundle so that arguments is non-null from the start.
     */
    val meFragment: MeFragment by lazy {
        MeFragment().apply {
            val args = Bundle()
            arguments = args
        }
    }
    /**
     * The fragment now visible; it starts null, so the first selection has nothing to hide.
     */
    private var currentFragment: Fragment? = null
    val payViewModel by viewModels<PayViewModel> {
        PayViewModel.Factory(application)
    }
    /**
     * Posted in onResume and removed in onPause; it is nullable, so both methods check for null
     * first.
     */
    var recommendRunnable: Runnable? = DispatchRunnable(this)
    private val floatingBallController by lazy {
        NewbieTaskViewHelper()
    }
    /**
     * Started in onCreate with a TaskPopupCallback and released in onDestroy.
     */
    private val subscriptionManager = AutoPopHelper()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        StatusBarHelper.setStatusBar(this, 0, null)
        // All four fragments go into one container in a single transaction, with all but
        // roomFragment hidden, so switching tabs only changes visibility and each fragment keeps
        // its state. commitNow runs the transaction at once, so isAdded is already true when the
        // listener first fires.
        supportFragmentManager.beginTransaction()
            .add(com.appsflyer.R.id.content, gameFragment)
            .add(com.appsflyer.R.id.content, messageFragment)
            .add(com.appsflyer.R.id.content, meFragment)
            .add(com.appsflyer.R.id.content, roomFragment)
            .hide(gameFragment)
            .hide(meFragment)
            .hide(messageFragment)
            .commitNowAllowingStateLoss()
        // The listener is set before selectedItemId is assigned, so that assignment can go through
        // onNavigationItemSelected and record currentFragment.
        binding.navigationView.setOnItemSelectedListener(this)
        // A null tint list keeps each icon's own colors instead of tinting them by state.
        binding.navigationView.itemIconTintList = null
        binding.navigationView.selectedItemId = R.id.room
        handleIntent(intent)
        // Index i pairs the i-th item view with tabList[i], so this order must match the menu
        // order. The loop runs before the game item may be removed further down.
        val tabList = arrayListOf(R.id.room, R.id.game, com.appsflyer.R.id.message, R.id.me)
        // Assumes the navigation view's first child is the menu view, with one child per item.
        val bottomNavigationMenuView = binding.navigationView.getChildAt(0) as ViewGroup
        for (i in 0 until tabList.size) {
            bottomNavigationMenuView.getChildAt(i).findViewById<View>(tabList[i])
                ?.setOnLongClickListener(LongClickBlocker.INSTANCE)
        }
        UserStatsHolder.getInstance().stats.observe(this, LiveDataObserver(this))
        MePointStore.alerts.observe(this, DispatchObserver(this))
        (Router.getInstance().build("/gift_func/PreloadServiceImpl").navigation() as PreloadService).preload()
        MessageService.Companion.start()
        // The version-update check runs only when the notification prompt is not due. The config
        // key has the current language appended, so each language reads its own entry.
        if (!NotificationPermission.shouldShowNotificationPrompt()) {
            val updateChecker = AppUpdateChecker(this, false)
            RetrofitHolder.createService(IApi::class.java)
                .getCommonConfigObservable(arrayOf("app_version_update_${AppLanguage.instance.language2}"))
                .compose(PoolToMainTransformer.INSTANCE)
                .subscribe(VersionCheckObserver(updateChecker) as Observer<Any>)
        }
        // The current state is checked right after registering so the order checks also run at
        // start-up, not only on a later foreground change.
        Foreground.get(application).addListener(this)
        if (Foreground.get(application).isForeground) {
            payViewModel.checkLocalOrders()
            payViewModel.setupBillingListener()
        }
        // needRequest counts as true when it is absent. A new builder is made only when no
        // floatingView exists; it is stored as the instance and excludes this activity and
        // LantaRenActivity.
        if (SharedPrefsHelper.getInstance("user_info_sp").preferences.getBoolean("needRequest", true)) {
            val floatingView = FloatingViewManager.instance?.floatingView
            if (floatingView == null) {
                val builder = FloatingViewManager.FloatingViewBuilder(FwApp.application)
                FloatingViewManager.instance = builder
                builder.apply {
                    position = R.layout.float_ball_layout_newbie
                    exclude(MainActivity::class.java)
                    exclude(LantaRenActivity::class.java)
                    this.floatingView = ActivityOverlay(this)
                }
            }
        }
        // Re-inflate the floating ball when the layout direction has changed
        FloatingViewManager.instance?.floatingView?.getView()?.apply {
            // The stored direction is compared with the current one; on a mismatch the host drops
            // its children and inflates resource into itself again.
            if (this is LayoutHostView) {
                if (rtl != ScreenUtils.isRtl()) {
                    rtl = ScreenUtils.isRtl()
                    removeAllViews()
                    view = View.inflate(context, resource, this)
                }
            }
        }
        floatingBallController.setupViews()
        subscriptionManager.start(TaskPopupCallback(this)::invoke)
        // A null config or index counts as not true, so the game tab is removed in both cases.
        if (GameConfigManager.gameConfig?.index != true) {
            binding.navigationView.menu.removeItem(R.id.game)
        }
        UserStatsHolder.getInstance().refreshFriendRequestCount()
    }

    override fun onDestroy() {
        super.onDestroy()
        floatingBallController.dispose()
        subscriptionManager.release()
        // Removing the listener stops foreground callbacks from reaching a destroyed activity.
        Foreground.get(application).removeListener(this)
    }

    override fun onBecameForeground() {
        payViewModel.checkLocalOrders()
        payViewModel.setupBillingListener()
    }

    /**
     * Runs the same two order calls as onBecameForeground.
     */
    override fun onBecameBackground() {
        payViewModel.checkLocalOrders()
        payViewModel.setupBillingListener()
    }

    /**
     * Builds one transaction that hides the current fragment and shows the next. For example,
     * going from room to me hides room, shows me and sets currentFragment to me. An unknown id
     * gives null, so the transaction is never committed and nothing changes, but true is still
     * returned. Reselecting the same tab hides and shows the same fragment, so it stays visible.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val nextFragment = when (item.itemId) {
            R.id.room -> roomFragment
            R.id.game -> gameFragment
            com.appsflyer.R.id.message -> messageFragment
            R.id.me -> meFragment
            else -> null
        }
        val transaction = supportFragmentManager.beginTransaction()
        currentFragment?.let {
            transaction.hide(it)
        }
        nextFragment?.let {
            // Adds the fragment if it is not already in the manager, so the show also works for a
            // fragment missing from the first transaction.
            if (!it.isAdded) {
                transaction.add(com.appsflyer.R.id.content, it)
            }
            transaction.show(it).commitAllowingStateLoss()
            currentFragment = it
        }
        return true
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A null intent is ignored.
        intent?.let {
            handleIntent(it)
        }
    }

    override fun onResume() {
        super.onResume()
        if (recommendRunnable != null) {
            // The value is used as a delay in milliseconds against a limit of 24*60*60*1000 =
            // 86,400,000. For example, 5000 posts the runnable after five seconds, and 90,000,000
            // never posts it. Because onPause removes it, each resume leaves at most one post
            // pending.
            val batchId = FirebaseRemoteConfig.getInstance().getLong("main_room_recommend")
            // Only schedule when the configured delay is below one day
            if (batchId < 24 * 60 * 60 * 1000) {
                handler.postDelayed(recommendRunnable!!, batchId)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        if (recommendRunnable != null) {
            handler.removeCallbacks(recommendRunnable!!)
        }
    }

    /**
     * The "bottomIndex" extra picks a tab; a missing or unknown value leaves the selection as it
     * is.
     */
    fun handleIntent(intent: Intent) {
        when (intent.getStringExtra("bottomIndex")) {
            "home" -> binding.navigationView.selectedItemId = R.id.room
            "game" -> binding.navigationView.selectedItemId = R.id.game
            "message" -> binding.navigationView.selectedItemId = com.appsflyer.R.id.message
            "me" -> binding.navigationView.selectedItemId = R.id.me
        }
        intent.getParcelableExtra<Uri>("SHARE_SCHEME")?.let {
            ServiceLocator.getService(UIBusService::class.java)?.openUri(it, null)
        }
        // The pending referrer is opened once and then cleared, so later intents do not open it
        // again.
        if (ReferrerStore.referrer != null) {
            ServiceLocator.getService(UIBusService::class.java)?.openUri(ReferrerStore.referrer, null)
            ReferrerStore.referrer = null
        }
        // For a notification tap, actionUrl is opened, then a "push_click" report is sent. The
        // report is sent even when the notification extra is missing, with null fields.
        if ("NotificationManager.action" == intent.action) {
            val router = ServiceLocator.getService(UIBusService::class.java)
            val notification: MelnoRixNotification? = intent.getParcelableExtra("NotificationManager.data")
            notification?.actionUrl?.let { actionUrl ->
                router?.openUri(actionUrl, null)
            }
            // This is non-empty only for a pulled notification. For example, a pulled notification
            // tapped while the app is in the background gives "pull_background", and a normal push
            // gives "".
            val isPull = if (notification?.isPull == true) { if (Foreground.get().isForeground) "pull_foreground" else "pull_background" } else ""
            ReportSender.sendReportWithExtras(
                ReportHelper.newReport("push_click")
                    .itemId(notification?.pushId)
                    .label(notification?.type)
                    .refer(null)
                    .actionParam(if (notification?.isChat == true) "isChat" else ""),
                notification?.actionUrl, isPull, null, null
            )
        }
    }

    /**
     * A positive count creates or updates the badge. Otherwise only an existing badge is hidden
     * and its number cleared, and none is created. With maxCharacterCount 3, large counts are
     * shortened, so 1000 shows as "99+".
     */
    fun updateBadge(count: Int, menuItemId: Int, showNumber: Boolean) {
        if (count > 0) {
            binding.navigationView.getOrCreateBadge(menuItemId).apply {
                backgroundColor = Color.parseColor("#eb4d3d")
                badgeTextColor = -1
                verticalOffset = AppUtils.dipToPx(6)
                maxCharacterCount = 3
                isVisible = true
                try {
                    // Looks up the setTextAppearanceResource(int) method by reflection, makes it
                    // accessible and applies CustomBadge. Any failure is swallowed and the badge
                    // keeps its default text style.
                    BadgeDrawable::class.java.getDeclaredMethod("setTextAppearanceResource", Int::class.javaPrimitiveType).also {
                        it.isAccessible = true
                        it.invoke(this, R.style.CustomBadge)
                    }
                } catch (e: Exception) {
                }
                // Showing the number uses a 14dp horizontal offset; without it, the badge is a dot
                // at 11dp.
                if (showNumber) {
                    horizontalOffset = AppUtils.dipToPx(14)
                    number = count
                } else {
                    horizontalOffset = AppUtils.dipToPx(11)
                }
            }
        } else {
            binding.navigationView.getBadge(menuItemId)?.apply {
                isVisible = false
                clearNumber()
            }
        }
    }
}
