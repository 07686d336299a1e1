/*
 * Opens an aristocracy product for the user: a loading flag is posted around the request, and a
 * true response body reloads the list and user service; otherwise any server message is toasted.
 */
package app.wallet.coin

import app.aristocrat.AristocratOpen
import app.util5.ToastUtils
import com.galviza.wallet.api.AristocracyListItem
import com.galviza.wallet.api.IPayApi
import com.galviza.wallet.viewmodel.AristocracyViewModel
import network.RetrofitHolder
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun AristocracyViewModel.BuyAristocracyCoroutine(
    aristocracyListItem: AristocracyListItem
) {
    resultLiveData.postValue(true)

    val result = try {
        RetrofitHolder.createService(IPayApi::class.java).userAristocratOpen(
            AristocratOpen(aristocracyListItem.productId)
        )
    } catch (e: Exception) {
        // An exception becomes null, so neither the refresh nor a toast happens.
        null
    }

    resultLiveData.postValue(false)

    if (result?.body == true) {
        initAristocracyList()
        initUserService()

    } else {
        result?.message?.let {
            ToastUtils.showToastText(it)
        }
    }

}

/** The purchase above as the coroutine block that Java callers launch; completion is unused. */
class BuyAristocracyCoroutine(
    private val viewModel: AristocracyViewModel,
    private val aristocracyListItem: AristocracyListItem,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.BuyAristocracyCoroutine(aristocracyListItem)
}
