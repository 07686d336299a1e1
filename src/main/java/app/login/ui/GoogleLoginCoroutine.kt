/*
 * Google counterpart of the Facebook flow. It exchanges the Google token via thirdLogin and hides
 * the progress bar. On success it stores the token and user info, logs a "login" event with method
 * Google, opens either phone binding or the main route, and then finishes.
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

suspend fun LoginActivity.googleLogin(token: String) {
    reportEvent("google_thirdLogin")
    var entity: ResponseEntity<UserInfo>? = null
    try {
        val iApi = RetrofitHolder.createService(IApi::class.java)
        // Passes 2 as the second argument, versus 1 on the Facebook path. An exception leaves
        // entity null and ends the flow after the error report.
        entity = iApi.thirdLogin(token, 2)
    } catch (e: Exception) {
        reportEvent("google_thirdLogin_result", "error", e.message)
    }
    binding.progressBar.visibility = View.GONE
    if (entity != null) {
        if (entity.isSuccess) {
            // Unlike the Facebook path, the success report carries the toBind flag instead of the
            // response code.
            reportEvent("google_thirdLogin_result",
                "success",
                entity.message,
                entity.body!!.toBind.toString())
            ToastUtils.logLoginEvent()
            val loginBundle = Bundle()
            loginBundle.putString("method", "Google")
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
                reportEvent("google_bind_phone")
                PhoneLoginActivity.COMPANION.start(this@googleLogin, 2)
            } else {
                ARouter.getInstance().build("/app/main").navigation()
            }
            finish()
        } else {
            // The failure report omits the response code, and the activity stays open.
            reportEvent("google_thirdLogin_result", "fail", entity.message)
        }
    }
}

/** The login above as the coroutine block that the token callback launches in the activity's scope. */
class GoogleLoginCoroutine(
    private val activity: LoginActivity,
    private val token: String,
    completion: kotlin.coroutines.Continuation<*>? = null
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = activity.googleLogin(token)
}
