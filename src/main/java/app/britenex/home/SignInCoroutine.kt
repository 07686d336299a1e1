/*
 * Sends a sign-in request for the day after the sign list's count of signed-in days. Only when the
 * server reports success with a true body does it switch the dialog to its signed-in state: the
 * success view is shown and the action button is relabelled and rebound with flag 1.
 */
package app.britenex.home

import android.view.View
import com.galviza.audiolive.api.AudioAPI
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.fragment.TaskPopDialogFragment
import com.galviza.framework.base.FwApp
import com.galviza.britenex.R
import kotlinx.coroutines.CoroutineScope
import network.RetrofitHolder
import kotlin.coroutines.Continuation

/**
 * Sign in, then update UI.
 */
internal suspend fun TaskPopDialogFragment.signIn() {
    val fragment = this

    var responseEntity: ResponseEntity<Boolean>? = null
    // Any exception leaves responseEntity null, so a failed call skips the UI update without any
    // message.
    try {
        val signIn = RetrofitHolder.createService(AudioAPI::class.java)
        // A missing sign list is sent as "null", like String.valueOf does
        val day = getSignList()?.signInDays?.plus(1).toString()
        responseEntity = signIn.signIn(mapOf("day" to day))
    } catch (e: Exception) {
    }

    if (responseEntity?.isSuccess() == true && responseEntity.body == true) {
        fragment.getBinding().signSuccessView.visibility = View.VISIBLE
        fragment.getBinding().tvTaskAction.text = FwApp.appContext.resources.getString(R.string.task_ok) ?: ""
        fragment.getBinding().tvTaskAction.setOnClickListener(TaskPopClickListener(fragment, 1))
    }
}

/**
 * The sign-in as a coroutine block for the dialog's lifecycle scope.
 */
class SignInCoroutine(
    private val fragment: TaskPopDialogFragment,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.signIn()
}
