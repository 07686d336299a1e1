/*
 * Loads the room's activity banners (content/room/banner for the fragment's position) into the
 * active panel's view model: the list goes to banners, the first carousel. A failed request or an
 * unsuccessful answer leaves the carousels as they are. roomId is kept for the caller's reruns.
 */
package active

import com.galviza.func.lantaren.api.IRoomApi
import com.galviza.func.lantaren.ui.widget.active.ActiveViewModel
import kotlinx.coroutines.CoroutineScope
import network.RetrofitHolder
import kotlin.coroutines.Continuation

/** Launched as a coroutine block by the fragment and its profile-event rerun; completion is unused. */
class ActiveSearchTask(
    private val position: String?,
    @JvmField val roomId: String?,
    private val model: ActiveViewModel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val response = try {
            RetrofitHolder.createService(IRoomApi::class.java).getBannerList(position)
        } catch (e: Exception) {
            null
        }
        if (response?.isSuccess == true) {
            model.banners.postValue(response.body)
        }
    }
}
