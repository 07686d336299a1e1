/*
 * Sends the lucky-pan authority settings (room id, user flag and manager flag) taken from the
 * fragment's view models, then closes the enclosing dialog and shows a toast with the outcome. It
 * is a suspend function, so it must run inside a coroutine.
 */
package valrilor.auth

import androidx.fragment.app.DialogFragment

import app.util5.ToastUtils

import com.galviza.func.lantaren.api.ValriLorApi
import com.galviza.func.lantaren.ui.popwidget.valrilor.ValriLorAuthorityFragment
import com.galviza.britenex.R

import kotlinx.coroutines.CancellationException
import network.RetrofitHolder

object ValriLorAuthSubmit {

    suspend fun submit(fragment: ValriLorAuthorityFragment) {
        // Any exception but a cancellation becomes a null response and is handled like a failed
        // request.
        val resp = try {
            RetrofitHolder.createService(ValriLorApi::class.java)
                .authSet(
                    mapOf(
                        "roomId" to fragment.ctlViewModel.roomId.toString(),
                        "userAuth" to (fragment.auViewModel.authList.value?.userStatus?.toString() ?: "0"),
                        "managerAuth" to (fragment.auViewModel.authList.value?.managerStatus?.toString() ?: "0")
                    )
                )
        } catch(ex: CancellationException) {
            throw ex
        } catch(ex: Exception) {
            null
        }

        (fragment.parentFragment as? DialogFragment)?.dismissAllowingStateLoss()
        if (resp?.isSuccess == true) {
            ToastUtils.showToastRes(R.string.success)
        } else {
            // A null response or empty message shows the generic network error; otherwise the
            // server's message is shown, and the !! holds because this branch needs a non-empty
            // message.
            if (!(resp?.message?.isNotEmpty() ?: false)) {
                ToastUtils.showToastRes(R.string.no_net_work_error)
            } else {
                ToastUtils.showToastText(resp!!.message)
            }
        }
    }
}
