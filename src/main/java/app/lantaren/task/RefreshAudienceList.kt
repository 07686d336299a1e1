/*
 * Reloads up to fifty top online audience members of the room and posts them to the LiveData given
 * by the caller. Each entry is converted to a UserInfo, with the numeric userId turned into a
 * string. Nothing is posted on failure, on a null body or on an exception. The coroutine scope
 * only feeds an error string.
 */
package app.lantaren.task

import androidx.lifecycle.MutableLiveData
import com.galviza.audiolive.common.data.UserInfo
import com.galviza.func.lantaren.api.IRoomApi
import com.galviza.func.lantaren.ui.room.viewmodel.LantaRenViewModel
import kotlinx.coroutines.CoroutineScope
import network.RetrofitHolder

class RefreshAudienceList @JvmOverloads constructor(
    private val viewModel: LantaRenViewModel,
    private val audienceLiveData: MutableLiveData<List<UserInfo>>,
    completion: kotlin.coroutines.Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    /** Run as the coroutine block that Java callers launch in the view model's scope. */
    override suspend fun invoke(scope: CoroutineScope) = refresh(scope)

    suspend fun refresh(coroutineScope: CoroutineScope) {
        try {
            val list = RetrofitHolder.createService(IRoomApi::class.java)
                .getTopOnlineList(viewModel.roomInfo.value?.roomSystemId, 50)
            if (list.isSuccess) {
                list.body?.let { data ->
                    // the size message is built but not logged
                    "getAudienceList list size:${data.onlineNum}"
                    // mapTo keeps the server's order in a new ArrayList.
                    val infoList = data.onlineList.mapTo(ArrayList()) {
                        UserInfo().apply {
                            userId = it.userId.toString()
                            nickName = it.nickName
                            headAvatar = it.headAvatar
                        }
                    }
                    // postValue hands the list to the main thread, so this can run on any
                    // dispatcher.
                    audienceLiveData.postValue(infoList)
                }
            }
        } catch (e: Exception) {
            // the error message is built but not logged
            "${coroutineScope.hashCode()} LantaRenViewModel#refreshAudienceList $e"
        }
    }
}
