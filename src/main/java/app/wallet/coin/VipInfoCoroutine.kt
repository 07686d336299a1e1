/*
 * Fetches VIP info and posts its body to vipInfo; a failed request posts null, replacing any
 * earlier value.
 */
package app.wallet.coin

import com.galviza.wallet.api.IPayApi
import com.galviza.wallet.viewmodel.VipViewModel
import network.RetrofitHolder
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun VipViewModel.getVipInfo() {

    val vipResult = try {
        RetrofitHolder.createService(IPayApi::class.java).getVipInfo()
    } catch (e: Exception) {
        null
    }
    vipInfo.postValue(vipResult?.body)
}

/** The job above as the coroutine block that Java callers launch; completion is unused. */
class VipInfoCoroutine(
    private val viewModel: VipViewModel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.getVipInfo()
}
