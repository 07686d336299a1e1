/*
 * Hosts a game page in a WebView whose binding lives in GameState rather than in this fragment, so
 * one inflated view and its event subscriptions can be reused by later instances of the fragment.
 * onCreate reads the room, game and settlement arguments. The lazy ludoBinding compares them with
 * GameState to choose between reusing and rebuilding the view. onViewCreated moves that view into
 * this fragment's container, installs the JS bridge and opens the game once. Later callbacks
 * forward pause and resume to the WebView and call the page's notify functions, and onDestroy
 * removes the bridge and uninstalls the game by id.
 */
package com.galviza.game

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebView
import com.fentedex.news.activity.StartupTaskRunnable
import com.alibaba.android.arouter.facade.annotation.Route
import com.netease.plugin.webcontainer.service.WebViewWrapperService
import com.galviza.audiolive.common.base.SmartBaseFragment
import com.galviza.framework.base.FwApp
import com.galviza.game.databinding.FragmentGameBinding
import com.galviza.game.databinding.FragmentLudoBinding
import com.galviza.melnorix.bundle.game.api.TelriRenManagerService
import app.util5.MainThreadTransformer
import app.util5.RxBus
import app.util5.ServiceLocator
import app.util5.TaskRunner
import app.britenex.home.EventDispatcher
import event.DurationEvent
import event.ExpireEvent
import event.TextEvent
import event.TimeEvent
import event.UserEvent
import ludo.GameState
import router.Router
import web.view.CachingWebViewClient
import web.view.FullscreenDialogChromeClient

@Route(path = "/game/LudoFragment")
class LudoFragment : SmartBaseFragment(), CachingWebViewClient.LoadingListener {
    private var ready = true
    private var notifyPending = true
    private var roomId: Long? = null
    private var isOwner = false
    private var gameId: String? = null
    private var settlementType: String? = null
    /**
     * A failed lookup or a failed cast yields null, and every later use goes through ?. so it is
     * skipped.
     */
    private val bundleManagerLazy = lazy { Router.getInstance().navigation(TelriRenManagerService::class.java) as TelriRenManagerService? }
    private val webViewWrapperLazy = lazy { ServiceLocator.getService(WebViewWrapperService::class.java) as WebViewWrapperService? }

    // The game view is kept in GameState and only rebuilt when the room, game or settlement type changes.
    private val ludoBindingLazy = lazy {
        // Any mismatch rebuilds the view. For example, a GameState.roomId of 5 with a new roomId
        // of 7 rebuilds it, while matching values and an existing binding reuse it. Because the
        // check reads the argument fields, nothing may touch ludoBinding before onCreate.
        if (GameState.binding == null || roomId != GameState.roomId || gameId != GameState.gameId ||
            settlementType != GameState.settlementType
        ) {
            GameState.roomId = roomId
            GameState.gameId = gameId
            GameState.settlementType = settlementType
            // Clearing gameOpened makes onViewCreated open the new game, and clearing savedState
            // keeps the old game's state from being restored into it.
            GameState.gameOpened = false
            GameState.savedState = null
            // The view is inflated from FwApp.appContext rather than this fragment's inflater.
            val binding = FragmentLudoBinding.inflate(LayoutInflater.from(FwApp.appContext))
            GameState.binding = binding
            // The transparent background is applied now and again 500 ms later.
            binding.gameWebview.postDelayed({
                GameState.binding?.gameWebview?.setBackgroundColor(0)
            }, 500L)
            GameState.binding?.gameWebview?.setBackgroundColor(0)
            val holder =
                GameState.binding?.gameWebview?.background
            holder?.setAlpha(0)
            // These settings let a page loaded from local files read other local files.
            GameState.binding?.gameWebview?.settings?.allowUniversalAccessFromFileURLs = true
            GameState.binding?.gameWebview?.settings?.allowFileAccess = true
            GameState.binding?.gameWebview?.settings?.allowFileAccessFromFileURLs = true
            GameState.binding?.gameWebview?.gameListener =
                GameState
            // These subscriptions are added only on the rebuild path, so reusing the view does not
            // subscribe twice. MainThreadTransformer is applied to each event stream before it
            // reaches the GameState handlers.
            GameState.addDisposable(RxBus.SingletonHolder.INSTANCE.observeEvents(
                DurationEvent::class.java
            ).compose(
                MainThreadTransformer.INSTANCE
            ).subscribe { event ->
                GameState.syncDuration(event as DurationEvent)
            })
            GameState.addDisposable(RxBus.SingletonHolder.INSTANCE.observeEvents(
                UserEvent::class.java
            ).compose(
                MainThreadTransformer.INSTANCE
            ).subscribe { event ->
                GameState.updateGoldBalance(event as UserEvent)
            })
            GameState.addDisposable(RxBus.SingletonHolder.INSTANCE.observeEvents(
                TimeEvent::class.java
            ).compose(
                MainThreadTransformer.INSTANCE
            ).subscribe { event ->
                GameState.dispatchEvent(event as TimeEvent)
            })
            GameState.addDisposable(RxBus.SingletonHolder.INSTANCE.observeEvents(
                ExpireEvent::class.java
            ).compose(
                MainThreadTransformer.INSTANCE
            ).subscribe { event ->
                GameState.logAction(event as ExpireEvent)
            })
            return@lazy GameState.binding!!
        }
        // On the reuse path, savedState is handed to GameState.restoreState before the existing
        // binding is returned.
        GameState.restoreState(GameState.savedState)
        GameState.binding!!
    }

    private val gameBindingLazy =
        lazy { FragmentGameBinding.inflate(layoutInflater) }

    private val ludoBinding: FragmentLudoBinding
        get() = ludoBindingLazy.value

    private val gameBinding: FragmentGameBinding
        get() = gameBindingLazy.value

    private val bundleManager: TelriRenManagerService?
        get() = bundleManagerLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing key gives -1 rather than null. If there are no arguments at all, roomId
            // stays null and openGame receives -1 instead.
            roomId = it.getLong("ARG_ROOM_ID", -1L)
            isOwner = it.getBoolean("ARG_IS_OWNER", false)
            gameId = it.getString("gameId")
            settlementType = it.getString("gameSettlementType")
        }
        TaskRunner.postToDaemon(StartupTaskRunnable.gameListTask)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Only the empty container is returned here, and onViewCreated attaches the shared game
        // view to it.
        return gameBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // If ludoBinding was never read, this line builds it through the lazy before removing the
        // bridge.
        webViewWrapperLazy.value?.uninstallJsBridge(ludoBinding.gameWebview)
        gameId?.let {
            bundleManager?.uninstall(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This detaches the shared game view, which outlives this container, so the next instance
        // can attach it.
        gameBinding.root.removeAllViews()
    }

    override fun onPause() {
        super.onPause()
        ludoBinding.gameWebview.onPause()
    }

    override fun onResume() {
        super.onResume()
        ludoBinding.gameWebview.onResume()
        try {
            // The static method is called by reflection with a null receiver. Any exception is
            // ignored, so a missing method changes nothing.
            WebView::class.java.getMethod("enablePlatformNotifications").invoke(null)
        } catch (e: Exception) {
        }
        // notifyPending starts true and is set back to true in onStop, so appShowNotify runs on
        // the first resume and on each resume after a stop.
        if (notifyPending) {
            ludoBinding.gameWebview.loadUrl("javascript:appShowNotify()")
        }
        notifyPending = false
    }

    override fun onStop() {
        super.onStop()
        try {
            WebView::class.java.getMethod("disablePlatformNotifications").invoke(null)
        } catch (e: Exception) {
        }
        ludoBinding.gameWebview.loadUrl("javascript:appHideNotify()")
        notifyPending = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            // A view can have only one parent, so the shared view is removed from its previous
            // container before it is added here.
            if (ludoBinding.root.parent != null) {
                (ludoBinding.root.parent as ViewGroup).removeView(ludoBinding.root)
            }
            gameBinding.root.addView(ludoBinding.root)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        activity?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
        )
        val fullscreenDialogChromeClient = FullscreenDialogChromeClient(activity, ludoBinding.gameLayer)
        webViewWrapperLazy.value?.installJsBridge(
            context?.applicationContext,
            ludoBinding.gameWebview,
            CachingWebViewClient(this, false),
            fullscreenDialogChromeClient
        )
        // openGame is skipped while GameState says the game is already open. The result is
        // compared with == true, so a null service or a null result counts as not opened.
        if (!GameState.gameOpened) {
            GameState.gameOpened = bundleManager?.openGame(
                ludoBinding.gameWebview,
                gameId,
                roomId ?: -1L,
                isOwner
            ) == true
            if (!GameState.gameOpened) {
                // This subscription is added only when opening failed, and it is held by this
                // fragment's addDisposable.
                addDisposable(RxBus.SingletonHolder.INSTANCE.observeEvents(TextEvent::class.java).compose(
                    MainThreadTransformer.INSTANCE
                ).subscribe(EventDispatcher(this)))
            }
        }
    }

    override fun showLoading(isLoading: Boolean) {
        ludoBinding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    companion object {

        const val defaultValue = 0
    }
}
