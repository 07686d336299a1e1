/*
 * Runs the Facebook sign-in exchange for LoginActivity and must be called from a coroutine. It
 * trades the Facebook token for a session through thirdLogin and reports each stage. On success it
 * stores the session, routes onward and finishes the activity. The progress bar is hidden whatever
 * the outcome.
 */
package app.login.ui

import android.os.Bundle
import android.view.View
import analytics.EventLogger
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.data.UserInfo
import com.galviza.login.act.LoginActivity
import com.galviza.login.act.PhoneLoginActivity
import com.galviza.login.api.IApi
import network.RetrofitHolder
import app.user.UserInfoService
import app.util5.ToastUtils

suspend fun LoginActivity.facebookLogin(token: String) {
    reportEvent("fb_thirdLogin")
    var entity: ResponseEntity<UserInfo>? = null
    try {
        val iApi = RetrofitHolder.createService(IApi::class.java)
        // Passes 1 as the second argument, where the Google path passes 2. If the call throws,
        // entity stays null.
        entity = iApi.thirdLogin(token, 1)
    } catch (e: Exception) {
        reportEvent("fb_thirdLogin_result", "error", e.message)
    }
    binding.progressBar.visibility = View.GONE
    // A null entity means the request threw, which was already reported as "error". Nothing more
    // happens and the activity stays open.
    if (entity != null) {
        if (entity.isSuccess) {
            reportEvent("fb_thirdLogin_result", "success", entity.message, entity.code.toString())
            ToastUtils.logLoginEvent()
            val loginBundle = Bundle()
            loginBundle.putString("method", "Facebook")
            EventLogger.logEvent("login", loginBundle)
            /**
             * 处理用户信息
             */
            UserInfoService.setToken(entity.body!!.token)
            UserInfoService.updateUserInfo(entity.body!!, false)
            /**
             * 跳转
             */
            if (entity.body!!.toBind) {
                reportEvent("facebook_bind_phone")
                PhoneLoginActivity.COMPANION.start(this@facebookLogin, 2)
            } else {
                ARouter.getInstance().build("/app/main").navigation()
            }
            finish()
        } else {
            // A failed response is reported with its message and code, and the user stays on the
            // login screen.
            reportEvent("fb_thirdLogin_result", "fail", entity.message, entity.code.toString())
        }
    }
}

/** The login above as the coroutine block that the token callback launches in the activity's scope. */
class FacebookLoginCoroutine(
    private val activity: LoginActivity,
    private val token: String,
    completion: kotlin.coroutines.Continuation<*>? = null
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = activity.facebookLogin(token)
}
