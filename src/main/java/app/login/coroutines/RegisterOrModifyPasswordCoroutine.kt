/*
 * Registers an account or changes a password. It builds a Regist from the view model's phone code,
 * number and codeToken plus the country code, the encoded new password and type, and sets checking while
 * the request runs. On code 1, type 1 posts "set_profile" to navigationEvent and logs a register
 * login, while any other type logs a password change and navigates home. Both success paths then
 * store the token and user info. Failures post the server message to toastMessage.
 */
package app.login.coroutines

import analytics.EventLogger
import android.os.Bundle
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.data.UserInfo
import com.galviza.login.api.IApi
import com.galviza.login.data.requestParam.Regist
import com.galviza.login.viewModel.PhoneLoginViewModel
import kotlinx.coroutines.CoroutineScope
import network.RetrofitHolder
import app.user.UserInfoService
import app.util5.ToastUtils
import kotlin.coroutines.Continuation

internal suspend fun PhoneLoginViewModel.registerOrModifyPassword(
    scope: CoroutineScope,
    newPassword: String?,
    code: String?,
    type: Int,
    signUpType: String?
) {
    checking.postValue(true)
    val response: ResponseEntity<UserInfo>? = try {
        val regist = Regist(
            phoneCode.toString(),
            newPassword,
            phoneNumber.toString(),
            code,
            codeToken,
            type
        )
        RetrofitHolder.createService(IApi::class.java).register(regist)
    } catch (e: Exception) {
        reportEventWithDefaults(
            "set_password_next_result",
            signUpType,
            "error",
            e.message
        )
        scope.hashCode()
        e.message
        null
    }
    checking.postValue(false)
    if (response != null && response.code == 1) {
        reportEventWithDefaults(
            "set_password_next_result",
            signUpType,
            "success"
        )
        // Only type 1 continues to profile setup; for example, type 2 logs "phone_modify_password"
        // and goes straight home.
        if (type == 1) {
            navigationEvent.postValue("set_profile")
            EventLogger.logEvent("login", Bundle().apply {
                putString("method", "phone_register")
            })
        } else {
            EventLogger.logEvent("login", Bundle().apply {
                putString("method", "phone_modify_password")
            })
            navigateToHome()
        }
        ToastUtils.logLoginEvent()
        UserInfoService.setToken(response.body!!.token)
        UserInfoService.updateUserInfo(response.body as UserInfo, false)
    } else {
        // This failure report carries only the response code, not the message.
        if (response != null) {
            reportEventWithDefaults(
                "set_password_next_result",
                signUpType,
                "fail",
                response.code.toString()
            )
        }
        toastMessage.postValue(response?.message)
    }
}

/** The job above as the coroutine block that Java callers launch; completion is unused. */
class RegisterOrModifyPasswordCoroutine(
    private val viewModel: PhoneLoginViewModel,
    private val countryCode: String?,
    private val newPassword: String?,
    private val type: Int,
    private val signUpType: String?,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    // the job's second and third values fill Regist's countryCode and password slots, in that order
    override suspend fun invoke(scope: CoroutineScope) = viewModel.registerOrModifyPassword(scope, countryCode, newPassword, type, signUpType)
}
