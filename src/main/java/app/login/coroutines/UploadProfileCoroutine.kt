/*
 * Uploads the profile body and clears loading. It then always opens "/app/main", logs a phone
 * sign-up and posts finished as true.
 */
package app.login.coroutines

import analytics.EventLogger
import android.os.Bundle
import com.galviza.login.api.IApi
import com.galviza.login.api.ProgressRequestBody
import com.galviza.login.viewModel.SetProfileViewModel
import network.RetrofitHolder
import router.Router
import app.util5.ToastUtils
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal suspend fun SetProfileViewModel.uploadProfile(userInfo: ProgressRequestBody) {
    try {
        RetrofitHolder.createService(IApi::class.java)
            .updateUserInfo(userInfo)
        loading.postValue(false)
    } catch (e: Exception) {
        loading.postValue(false)
    }
    Router.getInstance().build("/app/main").navigation()
    ToastUtils.logRegistrationEvent("phone")
    EventLogger.logEvent("sign_up", Bundle().apply {
        putString("method", "phone")
    })
    finished.postValue(true)
}

/** The job above as the coroutine block that Java callers launch; completion is unused. */
class UploadProfileCoroutine(
    private val body: ProgressRequestBody,
    private val viewModel: SetProfileViewModel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.uploadProfile(body)
}
