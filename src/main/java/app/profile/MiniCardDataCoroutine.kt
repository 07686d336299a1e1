/*
 * Starts the card-info request and the super-admin-powers request concurrently in the given scope,
 * waits for both, and posts one bean to the view model's userInfo.
 */
package app.profile

import com.galviza.audiolive.common.user.IUserCommonApi
import com.galviza.func.lantaren.api.IRoomApi
import com.galviza.func.lantaren.data.MiniCardUserBean
import com.galviza.func.lantaren.ui.popwidget.MiniUserCardViewModel
import app.user.UserInfoService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import network.RetrofitHolder
import kotlin.coroutines.Continuation

class MiniCardDataCoroutine(
    private val userId: String,
    private val viewModel: MiniUserCardViewModel,
    private val roomId: String,
    completion: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    /** The scope the block runs in; the two requests run in it side by side. */
    private lateinit var scope: CoroutineScope

    override suspend fun invoke(scope: CoroutineScope) {
        this.scope = scope
        execute()
    }

    suspend fun execute() {
        // Each async catches its own exception and yields null, so await does not throw for a
        // failed request, and one failure leaves the other request running.
        val repQ = scope.async { try { RetrofitHolder.createService(IRoomApi::class.java).getMiniCardInfo(roomId, userId) } catch (e: Exception) { null } }
        val limit = scope.async { try { RetrofitHolder.createService(IUserCommonApi::class.java).getSuperAdminPowers(userId) } catch (e: Exception) { null } }
        val repEntity = repQ.await()
        val limitEntity = limit.await()
        // Power 6 replaces another user's card with a placeholder bean
        if (limitEntity?.body?.contains(6) == true && userId != UserInfoService.getUserInfo()?.userId) {
            viewModel.userInfo.postValue(MiniCardUserBean().apply { this.userId = "-6" })
        } else {
            // Posts null if the card request failed or returned no body.
            viewModel.userInfo.postValue(repEntity?.body)
        }
    }
}
