/*
 * Loads the top three online audience members of the current room, reports how long the request
 * took, and merges the result into the shared LantaRenViewModel. Each returned user is mapped to
 * a TripleKey and a LantaRenUserInfo. New users are added to the view model's userMap. The
 * contributor list and online count are posted only when the contributor list is currently empty.
 * Any exception is caught, so the calling coroutine continues without a result.
 */
package app.lantaren.task

import app.lantaren.LantaRenUserInfo
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.func.lantaren.api.IRoomApi
import com.galviza.func.lantaren.ui.room.viewmodel.LantaRenViewModel
import network.RetrofitHolder
import tuple.TripleKey

class FetchAudienceList @JvmOverloads constructor(
    private val viewModel: LantaRenViewModel,
    completion: kotlin.coroutines.Continuation<*>? = null
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** Run as the coroutine block that Java callers launch in the view model's scope. */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = fetch()

    suspend fun fetch() {

        try {
            val start = System.currentTimeMillis()
            // If roomInfo has no value yet, the room id is passed as null, and the server is asked
            // for at most three entries.
            val list = RetrofitHolder.createService(IRoomApi::class.java).getTopOnlineList(viewModel.roomInfo.value?.roomSystemId, 3)
            // Only the network call is timed. The elapsed milliseconds are sent as actionParam,
            // alongside the response code and message.
            val cost = System.currentTimeMillis() - start
            ReportBuilder()
                .eventName("getAudienceListCost")
                .itemId(viewModel.roomInfo.value?.roomSystemId?.toString())
                .extra(list.code.toString())
                .extra1(list.message)
                .actionParam(cost.toString())
                .send()
            if (list.isSuccess) {
                list.body?.let { data ->
                    // the size message is built but not logged
                    "getAudienceList list size:${data.onlineNum}"
                    val contributorList = ArrayList<TripleKey>()
                    for (item in data.onlineList) {
                        val user = TripleKey()
                        user.first = item.userId
                        user.second = item.headAvatar
                        user.third = item.nickName
                        contributorList.add(user)
                        val userInfo = LantaRenUserInfo()
                        userInfo.userId = item.userId
                        userInfo.userAvatar = item.headAvatar
                        userInfo.userName = item.nickName
                        // Users already in userMap are left untouched, so the first cached entry
                        // for an id wins.
                        if (!viewModel.userMap.containsKey(userInfo.userId)) {
                            viewModel.userMap[userInfo.userId] = userInfo
                            // the extended list is not stored
                            viewModel.giftList + userInfo
                        }
                    }
                    // A null contributor value gives false here, so posting happens only when a
                    // list exists and is empty.
                    if (viewModel.contributorList.value?.isEmpty() == true) {
                        viewModel.contributorList.postValue(contributorList)
                        viewModel.durationLive.postValue(data.onlineNum.toLong())
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

}
