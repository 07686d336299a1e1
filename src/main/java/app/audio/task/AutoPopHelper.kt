/*
 * Shows the daily sign-in popup automatically by checking two flags, fetching the sign-in list in
 * the background and calling back when the user has not signed in. If the first check fails on a
 * first launch today, it listens for RxBus visibility events, retries once the app becomes
 * visible, then disposes the subscription through release.
 */
package app.audio.task

import com.galviza.audiolive.api.AudioAPI
import com.galviza.audiolive.common.data.ResponseEntity
import event.VisibilityEvent
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import network.RetrofitHolder
import or.c_2
import signin.SignInInfo
import sr.a_2
import app.support.SharedPrefsHelper
import app.util5.AppLanguage
import app.util5.RxBus
import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax

/**
 * 自动弹出签到弹窗的帮助类
 */
class AutoPopHelper {
    private var disposable: c_2? = null

    fun start(callback: (Boolean, SignInInfo) -> Unit) {
        //立即尝试检查显示签到弹窗，若未弹出则监听应用是否处于可见状态，若是则检查显示签到
        val isInited = tryAutoPop(callback)
        // With isFirstLaunchToday true, a false result means hasAutoPop was false, so a later
        // visible event re-checks.
        if (!isInited && AppLanguage.isFirstLaunchToday) {
            disposable = RxBus.SingletonHolder.INSTANCE
                .observeEvents(VisibilityEvent::class.java)
                .f(
                    { event ->
                        if (event == null) {
                            // Null events are skipped and the subscription stays active.
                            return@f
                        }
                        if (event.visible) {
                            //应用可见时弹出签到弹窗
                            tryAutoPop(callback)
                            // Disposes after the first visible event whatever tryAutoPop returns,
                            // so at most one retry.
                            release()
                        }
                    },
                    a_2.e,
                    a_2.c,
                    RequestMax.INSTANCE
                )
        }
    }

    /**
     * 立即尝试弹出签到弹窗
     * @return 是否满足自动弹出签到弹窗的条件
     */
    fun tryAutoPop(callback: (Boolean, SignInInfo) -> Unit): Boolean {
        val helper: SharedPrefsHelper =
            SharedPrefsHelper.getInstance("user_info_sp")
        val hasAutoPop = helper.preferences.getBoolean("hasAutoPop", false)

        // The return value reflects only these flags, not the network result.
        if (AppLanguage.isFirstLaunchToday && hasAutoPop) {
            GlobalScope.launch {
                val entity: ResponseEntity<SignInInfo>? =
                    try {
                        RetrofitHolder.createService(AudioAPI::class.java).getSignList()
                    } catch (e: Exception) {
                        null
                    }
                // Exceptions become null, so failures end silently without a callback.
                if (entity == null || !entity.isSuccess()) {
                    return@launch
                }
                // Only "0" triggers the callback, which runs on GlobalScope's default dispatcher,
                // not the main thread.
                if (entity.body?.signInStatus == "0") {
                    callback.invoke(true, entity.body)
                }
            }
            return true
        }
        return false
    }

    fun release() {
        if (this.disposable != null && !disposable!!.isDisposed()) {
            disposable?.dispose()
        }
    }
}
