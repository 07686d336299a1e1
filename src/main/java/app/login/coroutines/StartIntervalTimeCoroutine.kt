/*
 * Counts countdownSeconds down once per second and posts a "(Ns)" suffix each tick. Starting from
 * 3, it shows 2s, then 1s, then the plain resend label, and enables resend.
 */
package app.login.coroutines

import com.galviza.framework.base.FwApp
import com.galviza.login.viewModel.PhoneLoginViewModel
import com.galviza.britenex.R
import kotlinx.coroutines.delay

internal suspend fun StartIntervalTimeCoroutine(viewModel: PhoneLoginViewModel) = with(viewModel) {
    repeat(countdownSeconds) {
        delay(1000)
        if (--countdownSeconds <= 0) {
            resendText.postValue(FwApp.appContext.getString(R.string.resend))
            resendEnabled.postValue(true)
        } else {
            resendText.postValue(FwApp.appContext.getString(R.string.resend) + " (" + countdownSeconds + "s)")
        }
    }
}
