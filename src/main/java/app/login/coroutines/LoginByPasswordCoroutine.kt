/*
 * Signs a user in with phone number and password, as an extension on the phone login view model.
 * It sets loginLoading while it sends the phone code, the number and the encoded password to the
 * login endpoint. It clears loginLoading whether the call returned or threw. A response with code
 * 1 stores the token and user info, then navigates home. Any other outcome posts the server
 * message to phoneError.
 */
package app.login.coroutines

import analytics.EventLogger
import android.os.Bundle
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.data.UserInfo
import com.galviza.login.api.IApi
import com.galviza.login.viewModel.PhoneLoginViewModel
import network.RetrofitHolder
import app.support.PasswordEncoder
import app.user.UserInfoService
import app.util5.ToastUtils
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal suspend fun PhoneLoginViewModel.loginByPassword(password: String?) {
    loginLoading.postValue(true)
    reportEventWithDefaults("password_next")
    // A thrown exception is reported as "error" and becomes a null response, so control still
    // reaches the loading reset and the failure branch, where phoneError receives null.
    val response: ResponseEntity<UserInfo>? = try {
        val params = hashMapOf(
            "countryPhoneCode" to phoneCode.toString(),
            "phone" to phoneNumber.toString(),
            "password" to PasswordEncoder.encode(password.orEmpty())
        )
        RetrofitHolder.createService(IApi::class.java).login(params)
    } catch (e: Exception) {
        reportEventWithDefaults("password_next_result", "error", e.message)
        null
    }
    loginLoading.postValue(false)
    if (response != null && response.code == 1) {
        reportEventWithDefaults("password_next_result", "success")
        ToastUtils.logLoginEvent()
        EventLogger.logEvent("login", Bundle().apply {
            putString("method", "phone_password")
        })
        UserInfoService.setToken(response.body!!.token)
        UserInfoService.updateUserInfo(response.body as UserInfo, false)
        navigateToHome()
    } else {
        // Only a response that actually arrived is reported as "fail"; the exception path was
        // already reported above.
        if (response != null) {
            reportEventWithDefaults(
                "password_next_result",
                "fail",
                response.code.toString(),
                response.message
            )
        }
        phoneError.postValue(response?.message)
    }
}

/** The job above as the coroutine block that Java callers launch; completion is unused. */
class LoginByPasswordCoroutine(
    private val viewModel: PhoneLoginViewModel,
    private val password: String?,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loginByPassword(password)
}
