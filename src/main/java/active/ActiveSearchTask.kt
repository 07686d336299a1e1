/*
 * Loads the room's activity banners for one position (the active widget's "pos" argument) and
 * posts them to the widget's view model; a failed request leaves the banners as they were.
 */
package active

import com.galviza.func.lantaren.api.IRoomApi
import com.galviza.func.lantaren.ui.widget.active.ActiveViewModel
import kotlinx.coroutines.CoroutineScope
import network.RetrofitHolder
import kotlin.coroutines.Continuation

class ActiveSearchTask(
    private val position: String?,
    private val roomId: String?,
    private val model: ActiveViewModel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val response = try {
            RetrofitHolder.createService(IRoomApi::class.java).getBannerList(position)
        } catch (e: Exception) {
            null
        }
        if (response != null && response.isSuccess()) {
            model.banners.postValue(response.body)
        }
    }
}
