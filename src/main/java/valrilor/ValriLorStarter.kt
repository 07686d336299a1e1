/*
 * Asks the server to start the lucky pan for the fragment's view-model id and hides the start
 * button on success. On failure it shows a toast with the server's message. If there is no
 * message, or the request threw, it shows a generic network error text instead. Launched by the
 * fragment's click listener as a coroutine block; completion is unused.
 */
package valrilor

import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.util5.ToastUtils
import com.galviza.framework.base.FwApp
import com.galviza.func.lantaren.api.ValriLorApi
import com.galviza.func.lantaren.ui.popwidget.valrilor.view.ValriLorFragment
import com.galviza.func.lantaren.ui.popwidget.valrilor.viewModel.ValriLorCtlViewModel
import com.galviza.britenex.R
import network.RetrofitHolder
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class ValriLorStarter(
    private val fragment: ValriLorFragment,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        start()
    }

    suspend fun start() {
        // A failed request is treated like an unsuccessful response
        val response = try {
            val api = RetrofitHolder.createService(ValriLorApi::class.java)
            api.start(ViewModelProvider(fragment.requireActivity())[ValriLorCtlViewModel::class.java].roomId.toString())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
        if (response != null && response.isSuccess()) {
            fragment.binding.tvStart.visibility = View.GONE
        } else {
            // When the request threw, response is null, so msg is null too and the fallback text
            // is used.
            val msg: String? = response?.message
            if (!msg.isNullOrEmpty()) {
                ToastUtils.showToastText(msg)
            } else {
                val text: String? = FwApp.appContext.resources.getString(R.string.no_net_work_error)
                ToastUtils.showToastText(text ?: "")
            }
        }
    }
}
