/*
 * Keeps the state of one voice room: a fixed list of ten seats, the chat list, room info and PK
 * info, each exposed through LiveData. Seat and message lists are changed in place, and the same
 * list object is posted again so observers read the new contents. An emoji from a seated user is
 * shown on that seat instead of in chat. A main-looper handler clears it later, keyed by the user
 * id's hash, so addMessage and scheduleEmojiClear cancel each other's pending clears.
 * refreshRoomInfoAndPkInfo loads room info and then PK info in one coroutine, and onCleared drops
 * any pending clears.
 */
package com.galviza.func.lantaren.ui.room.viewmodel

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import roomtype.RoomType2
import app.util5.RxBus
import app.util5.TaskRunner
import app.lantaren.LantaRenUserInfo
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoom
import com.galviza.audiolive.common.data.PkInfo
import com.galviza.audiolive.common.viewmodel.lantaren.LantaRenSeatEntity
import com.galviza.framework.base.FwApp
import com.galviza.func.lantaren.api.IRoomApi
import com.galviza.func.lantaren.data.RoomInfo
import com.galviza.func.lantaren.ui.base.MsgEntity
import com.galviza.func.lantaren.ui.setting.viewmoel.EditRoomViewModel
import events.IdEvent
import kotlinx.coroutines.launch
import network.RetrofitHolder
import tuple.TripleKey

class LantaRenViewModel : EditRoomViewModel() {

    var currentUserId: String? = null

    var roomId: String? = null

    /**
     * Created on first use; it holds a reference back to this view model so it can edit seats when
     * a delayed message fires.
     */
    val mainHandler: Lazy<ViewModelHandler> = lazy {
        ViewModelHandler(this)
    }
    @JvmField var pkInfo = MutableLiveData<PkInfo?>(null)
    @JvmField var pkTimestamp = 0L

    @JvmField var micMuted = false

    /** Set once the room_page_show report went out, so it goes once per view model. */
    @JvmField var pageShowReported = false
    var speakerOn = false
    var lastUpdateTime = 0L
    var selectedSeatIndex: MutableLiveData<Int?> = MutableLiveData(-1)
    @JvmField val roomInfo = MutableLiveData<RoomInfo?>(null)
    val durationLive = MutableLiveData(0L)
    val contributorList = MutableLiveData<MutableList<TripleKey>>(mutableListOf())
    @JvmField var seatList = mutableListOf<LantaRenSeatEntity>()
    /**
     * Wraps the very same list object as seatList, so every postValue sends that one instance
     * again rather than a copy.
     */
    @JvmField val seatListLive = MutableLiveData(seatList)

    var giftList = mutableListOf<LantaRenUserInfo>()
    var userMap = hashMapOf<String, LantaRenUserInfo>()

    var messageList = mutableListOf<MsgEntity>()
    var messageListLive = MutableLiveData(messageList)

    var effectEnabled = MutableLiveData(isEffectOpen())

    /**
     * Where the user came into the room from, reported with the room's events.
     */
    var from: String? = null

    /**
     * Users of the running game; emptied whenever the room stops being a game room.
     */
    val gameUsers = mutableListOf<String>()

    // Time of the latest ROOM_TOPN_CHANGE message that filled contributorList, so an older
    // message arriving late is ignored
    var lastTopNTime = 0L

    /**
     * Room-level events for the room screen.
     */
    val roomEvent = MutableLiveData<Any>()

    /**
     * State of a multi-room PK; -1, the start, means none and hides its entry.
     */
    @JvmField val multiPkState = MutableLiveData(-1)

    /**
     * Seats get indexes 0 to 9; findFreeSeatIndex decides how many of them a room type may use.
     */
    init {
        for (i in 0 until 10) {
            LantaRenSeatEntity().apply {
                index = i
                seatList.add(this)
            }
        }
        seatListLive.postValue(seatList)
    }

    fun addMessage(message: MsgEntity) {
        var isEmojiMessage = false
        // 表情出现在头像上
        val emojiInfo = message.emojiInfo
        // Only emojis whose type is not "0" and that have a dynamic URL go onto a seat.
        if (emojiInfo != null &&
            emojiInfo.type != "0"
            && !TextUtils.isEmpty(emojiInfo.dynamicUrl)
        ) {
            seatList.forEach {
                if (it.userId == message.userId) {
                    it.emojiSvga = emojiInfo.dynamicUrl
                    seatListLive.postValue(seatList)
                    // Cancels a pending clear for this user so an older timer can't remove the new
                    // emoji early; the emoji is cleared again only when scheduleEmojiClear is
                    // called.
                    getHandler().removeMessages(it.userId.hashCode())
                    isEmojiMessage = true
                }
            }
        }

        // A matched emoji never reaches the chat, but an emoji from a user with no seat falls
        // through and is added as a normal message.
        if (isEmojiMessage) return
        // Oldest entries are dropped down to 500 before the add, so the list can hold 501: for
        // example 502 entries become 500, then 501.
        if (messageList.size > 500) {
            while (messageList.size > 500) {
                messageList.removeFirst()
            }
        }
        messageList.add(message)
        messageListLive.postValue(messageList)
    }

    fun findFreeSeatIndex(): Int {
        seatListLive.value?.forEach {
            if (!it.isUsed && !it.isClose) {
                // Usable seats depend on room type; for example type 5 gives 8, so only seats 0 to
                // 7 qualify, while a null or unknown type gives 9.
                val userCount = when (roomInfo.value?.type) {
                    1 -> 10
                    2,
                    3 -> 9

                    4 -> 10
                    5 -> 8
                    else -> 9
                }
                if (it.index < userCount) {
                    // In LIVE rooms seat 0 is never returned. Otherwise the first open, unused
                    // seat in list order wins, and -1 means none was found.
                    if (roomInfo.value?.type == RoomType2.LIVE.type) {
                        if (it.index != 0) return it.index
                    } else {
                        return it.index
                    }
                }
            }
        }
        return -1
    }

    fun findSeatByUserId(userId: String?): LantaRenSeatEntity? {
        // A null userId matches the first seat whose userId is also null.
        seatList.forEachIndexed { index, lantaRenSeatEntity ->
            if (userId == lantaRenSeatEntity.userId) {
                return lantaRenSeatEntity
            }
        }
        return null
    }

    fun isEffectOpen(): Boolean {
        // Returns false when the shared instance or its flag is null.
        return TRTCVoiceRoom.sharedInstance(FwApp.appContext)?.effectIsOpen ?: false
    }

    class ViewModelHandler(private val viewModel: LantaRenViewModel)
        : Handler(Looper.getMainLooper()) {

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            try {
                // If obj is not a seat entity, the cast fails and the exception is swallowed, so
                // nothing changes.
                val entity = msg.obj as LantaRenSeatEntity
                viewModel.apply {
                    val index = entity.index
                    // Matches by seat index rather than by user, so whoever sits on that seat when
                    // the timer fires loses the emoji.
                    seatList.forEach {
                        if (it.index == index) {
                            it.emojiSvga = null
                        }
                    }
                    seatListLive.postValue(seatList)
                }
            } catch (e: Exception) {
            }
        }
    }

    fun getHandler(): ViewModelHandler {
        return mainHandler.value
    }

    /**
     * The room type's shown name for reports; empty until room info has loaded.
     */
    fun getRoomTypeName(): String = roomInfo.value?.formatType() ?: ""

    /**
     * The seat the signed-in user sits on, or -1 when off the mic.
     */
    fun getSelfSeatIndex(): Int =
        seatList.firstOrNull { it.isUsed && !TextUtils.isEmpty(it.userId) && it.userId == currentUserId }?.index ?: -1

    fun getRole(): String {
        // Returns an empty string until room info has loaded.
        val value = roomInfo.value ?: return ""
        return value.getRole()
    }

    fun setAllUserMute(isUserMute: Boolean) {
        seatList.forEach {
            // The local user and empty seats are skipped; each change is also written to the TRTC
            // user mute map.
            if (it.isUsed
                && !TextUtils.isEmpty(it.userId)
                && !TextUtils.equals(it.userId, currentUserId)
            ) {
                it.isUserMute = isUserMute
                TRTCVoiceRoom.sharedInstance(FwApp.appContext).userMuteMap[it.userId] = isUserMute
            }
        }
        seatListLive.postValue(seatList)
    }

    override fun onCleared() {
        super.onCleared()
        getHandler().removeCallbacksAndMessages(null)
    }

    fun refreshRoomInfoAndPkInfo(roomId: Long?, onRoomInfo: ((RoomInfo) -> Unit)?) {
        // Does nothing when roomId is null.
        roomId?.let {
            viewModelScope.launch {

                try {
                    //房间信息
                    val entity = RetrofitHolder.createService(IRoomApi::class.java)
                        .getRoomInfo(it)
                    entity.body?.let { roomInfo ->
                        if (roomInfo.type != this@LantaRenViewModel.roomInfo.value?.type
                            && this@LantaRenViewModel.roomInfo.value?.type != null
                        ) {
                            RxBus.SingletonHolder.INSTANCE.bus.onNext(IdEvent(roomInfo.roomSystemId))
                        }
                        // The callback runs before postValue, so during it roomInfo.value still
                        // holds the old info.
                        onRoomInfo?.invoke(roomInfo)
                        this@LantaRenViewModel.roomInfo.postValue(roomInfo)
                    }
                    // Re-sends the seat list on the main thread even when the response body was
                    // null.
                    TaskRunner.postToMain(Runnable {
                        seatListLive.value = seatList
                    })
                } catch (e: Exception) {
                    Log.e("LantaRenViewModel", e.toString())
                    e.printStackTrace()
                }

                // Kept in its own try block so PK info is still fetched when the room info request
                // fails.
                try {
                    //pk信息
                    val response = RetrofitHolder.createService(IRoomApi::class.java)
                        .getPkInfo(it.toString())
                    if (response.isSuccess()) {
                        // Records when an active PK was seen, or 0 when the room is not in PK.
                        pkTimestamp = if (response.body.isPkRoom()) {
                            System.currentTimeMillis()
                        } else {
                            0L
                        }
                        pkInfo.postValue(response.body)
                    }
                } catch (e: Exception) {
                    Log.e("LantaRenViewModel", e.toString())
                    e.printStackTrace()
                }
            }
        }
    }

    fun scheduleEmojiClear(seatEntity: LantaRenSeatEntity, emojiDuration: Long) {
        // Durations of 0 or less, or over 10000 ms, become 2500; so 0 leads to a delay of 2500 +
        // 200 = 2700 ms.
        val emojiDuration = if (emojiDuration <= 0
            || emojiDuration > 10000
        ) 2500L else emojiDuration
        getHandler().removeMessages(seatEntity.userId.hashCode())
        val msg = Message()
        // Uses the same key as addMessage, so a new schedule or a new emoji cancels the previous
        // clear; a null userId hashes to 0.
        msg.what = seatEntity.userId.hashCode()
        msg.obj = seatEntity
        getHandler().sendMessageDelayed(msg, emojiDuration + 200)
    }

    fun shareRoom(roomId: String?) {
        (roomId ?: roomInfo.value?.roomSystemId)?.let {
            viewModelScope.launch {
                try {
                    RetrofitHolder.createService(IRoomApi::class.java).roomShare(
                        mapOf("roomId" to it.toString())
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
    @JvmField var userNameMap = hashMapOf<String?, String?>()

    fun updateSeatMute(userId: String?, isUserMute: Boolean, forUserMute: Boolean = false) {
        if (userId == null) {
            return
        }
        // 用户主动静音和房主静音有两个逻辑
        val entity = findSeatByUserId(userId)
        val isSelf = TextUtils.equals(userId, currentUserId)
        if (entity != null) {
            if (isSelf) {
                entity.isUserMute = isUserMute
            } else {
                if (forUserMute) {
                    entity.isUserMute = isUserMute
                } else {
                    entity.isSeatMute = isUserMute
                }
            }
            seatListLive.postValue(seatList)
        }
    }
}
