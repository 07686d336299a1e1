/*
 * Tracks free-gift quantities per gift id and, for the current user, schedules one delayed claim
 * task per gift while its recorded quantity is below 3. recordGiftCount stores counts, publishes
 * them through LiveData, links gift ids to users and then calls dispatchFreeGifts, which calls
 * scheduleGiftTask. A GiftTask later asks the server to add quantity and passes the returned
 * counts back into recordGiftCount, which closes the loop. All shared maps are guarded by the
 * FreeGiftManager object lock.
 */
package app.freegift

import androidx.lifecycle.MutableLiveData
import app.util5.TaskRunner
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.network.IApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import model.FreeGiftCount
import network.RetrofitHolder

object FreeGiftManager {

    var userId: Long? = null
    /**
     * Read once, when the object is first initialised, and used as the delay for every task.
     */
    val freeGiftTime = FirebaseRemoteConfig.getInstance().getLong("free_gift_time")
    /**
     * Keyed by user id, then by gift id; an entry blocks a second task for the same pair until a
     * successful response, a thrown request or a null response removes it.
     */
    val pendingTasks = HashMap<Long, HashMap<String, GiftTask>>()
    val giftCounts = HashMap<String, Int>()
    val giftIdsByUser = HashMap<String, ArrayList<String>>()
    val giftCountsLiveData = MutableLiveData<HashMap<String, Int>>()

    class GiftTask(val userId: Long, val startTime: Long, val giftId: String) : Runnable {
        override fun run() {
            GlobalScope.launch {
                var result: ResponseEntity<List<FreeGiftCount>?>? = null
                try {
                    val firstGiftId = giftId.toLongOrNull() ?: return@launch
                    val response = RetrofitHolder.createService(IApi::class.java)
                        .addQuantity(arrayOf(firstGiftId))
                    response?.let {
                        result = it
                    }
                } catch (e: Exception) {
                }
                // A non-numeric gift id ends the task without removing its pending entry; a thrown
                // exception or a null response removes it so the gift can be scheduled again.
                val resultBeReturned = result ?: run {
                    synchronized(FreeGiftManager) {
                        pendingTasks[userId]?.remove(giftId)
                    }
                    return@launch
                }
                if (resultBeReturned.isSuccess) {
                    synchronized(FreeGiftManager) {
                        val tasks = pendingTasks[userId]
                        tasks?.remove(giftId)
                    }
                    resultBeReturned.body?.forEach {
                        recordGiftCount(
                            userId.toString(),
                            it.productId.toString(),
                            it.quantity
                        )
                    }
                }
            }
        }
    }

    fun dispatchFreeGifts(userId: Long?, giftId: String?) = synchronized(FreeGiftManager) {
        if (userId == null) {
            return@synchronized
        }
        val userGiftIds = giftIdsByUser[userId.toString()]
        if (giftId == null) {
            userGiftIds?.forEach {
                scheduleGiftTask(userId, it)
            }
        } else {
            if (userGiftIds?.contains(giftId) == true) {
                scheduleGiftTask(userId, giftId)
            }
        }
    }

    fun scheduleGiftTask(userId: Long, giftId: String) {
        val count = giftCounts[giftId]
        // This function takes no lock itself; callers reach it through dispatchFreeGifts under the
        // object lock. E.g. a count of 2 schedules a task, while a count of 3 or an unknown gift
        // does not.
        if (pendingTasks[userId]?.get(giftId) == null &&
            count != null && count < 3) {
            val newTask = GiftTask(userId, System.currentTimeMillis(), giftId)
            pendingTasks[userId]?.let {
                it[giftId] = newTask
            } ?: run {
                pendingTasks[userId] = hashMapOf(giftId to newTask)
            }
            TaskRunner.postToDaemonDelayed(newTask, freeGiftTime)
        }
    }

    fun recordGiftCount(userId: String?, giftId: String?, quantity: Int) = synchronized(this) {
        giftId?.let {
            giftCounts[it] = quantity
            giftCountsLiveData.postValue(HashMap(giftCounts))
        }
        if (userId == null || giftId == null) {
            return@synchronized
        }
        val userGiftIds = giftIdsByUser[userId]
        if (userGiftIds == null) {
            giftIdsByUser[userId] = arrayListOf(giftId)
        } else {
            userGiftIds.add(giftId)
        }
        // Dispatch targets FreeGiftManager.userId, not the userId argument, and only for this gift
        // id.
        FreeGiftManager.userId?.let { dispatchFreeGifts(it, giftId) }
    }
}
