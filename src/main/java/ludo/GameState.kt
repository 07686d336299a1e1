/*
 * The room game's page, kept across game screens: its views (and web view) for one room, game
 * and settlement type, whether the game has been opened in it, and the bus subscriptions that
 * feed it. The page hears of the app's changes through its JavaScript hooks (appXxx(), as
 * appShowNotify/appHideNotify) when the bus brings a duration, user, time or expiry event (the
 * events carry nothing but their type). reset() drops it all (the game expired); refresh()
 * reloads the page.
 */
package ludo

import android.os.Bundle
import android.util.Log
import com.galviza.game.databinding.FragmentLudoBinding
import com.galviza.game.webview.GameWebView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

object GameState : GameWebView.GameListener {
    @JvmField
    var binding: FragmentLudoBinding? = null

    @JvmField
    var roomId: Long? = null

    @JvmField
    var gameId: String? = null

    @JvmField
    var settlementType: String? = null

    @JvmField
    var gameOpened = false

    /** Set once the game service has started the pending game. */
    @JvmField
    var gameStarted = false

    @JvmField
    var savedState: Bundle? = null

    private val disposables = CompositeDisposable()

    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    fun restoreState(state: Bundle?) {
        if (state != null) {
            binding?.gameWebview?.restoreState(state)
        }
    }

    fun syncDuration(event: Any?) = callPage("appSyncDuration")

    fun updateGoldBalance(event: Any?) = callPage("appUpdateGold")

    fun dispatchEvent(event: Any?) = callPage("appSyncTime")

    fun logAction(event: Any?) {
        Log.i("GameState", "game expired: room $roomId, game $gameId")
    }

    fun refresh() {
        binding?.gameWebview?.reload()
    }

    fun reset() {
        disposables.clear()
        binding?.gameWebview?.destroy()
        binding = null
        roomId = null
        gameId = null
        settlementType = null
        gameOpened = false
        gameStarted = false
        savedState = null
    }

    // The room screen owns closing and turning the game; the kept page only passes them on there.
    override fun onGameClosed() {
    }

    override fun onOrientationChanged(orientation: Int) {
    }

    override fun onGameMessage(kind: String) {
    }

    private fun callPage(hook: String) {
        binding?.gameWebview?.loadUrl("javascript:$hook()")
    }
}
