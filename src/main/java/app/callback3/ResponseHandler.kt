/*
 * Implements one accept callback whose behaviour depends on an index fixed at construction; shared
 * instances sit in the companion object. Some indices check a response and throw when it fails: a
 * bizCode other than 10000, or missing audio data. That throw is how failure reaches the caller.
 * Another index replays notifications as offline, one mutes local audio, and the rest accept any
 * value and do nothing.
 */
package app.callback3

import com.fentedex.common.data.BaseResponse
import com.fentedex.news.data.AuthorAudio
import com.tencent.trtcvoiceroom.model.impl.trtc.VoiceRoomTRTCService
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.notify.MelnoRixNotification
import notification.NotificationHelper
import io.reactivex.functions.Consumer

class ResponseHandler : Consumer<Any> {
    private val index : Int
    override fun accept(v: Any) {
        when(index) {
            0 -> {
                (v as BaseResponse<*>).run {
                    // A response with bizCode 10001, for example, throws "code err", while 10000
                    // passes silently.
                    if(bizCode != 10000) {
                        throw RuntimeException("code err")
                    }
                }

            }
            1 -> {
                (v as BaseResponse<*>).run {
                    if(bizCode != 10000) {
                        throw RuntimeException("code err")
                    }
                }
            }
            2 -> {
                (v as BaseResponse<*>).run {
                    data.run {
                        // The check fails when the payload is absent or its audios list is null.
                        if(this == null || (this as AuthorAudio).audios == null) {
                            throw RuntimeException()
                        }
                    }
                }
            }
            3 -> {
                (v as BaseResponse<*>).run {
                    if(bizCode != 10000) {
                        throw RuntimeException("code err")
                    }
                }
            }
            6 -> {
                (v as BaseResponse<*>).run {
                    if(bizCode != 10000) {
                        throw RuntimeException("code err")
                    }
                }
            }

            7 -> {
                (v as ResponseEntity<*>).run {
                    (body as List<MelnoRixNotification>?)?.forEach {
                        NotificationHelper.dispatch(it.copy(isPull = true))
                    }
                }
            }

            10 -> {
                try {
                    // Any exception is swallowed, so this index never makes accept fail.
                    VoiceRoomTRTCService.getInstance().muteLocalAudio(true)
                } catch (e: Exception) {
                }
            }
            // The remaining handlers ignore the value.
        }
    }



    constructor(index : Int) {
        this.index = index
    }

    companion object {
        /**
         * The index passed to each constant picks its branch. THROWABLE_IGNORE, CHECK_CODE_LIST,
         * ROOM_BUSY_CHECK, ROOM_FRAGMENT_ERROR, VERIFY_CODE_ERROR and ARISTOCRACY_ERROR use
         * indices with no branch, so they do nothing.
         */
        @JvmField val NEWS_CHECK = ResponseHandler(0)
        @JvmField val STANDINGS_CHECK = ResponseHandler(1)
        @JvmField val PLAYLIST_CHECK = ResponseHandler(2)
        @JvmField val BIZ_CODE_CHECK = ResponseHandler(3)
        @JvmField val THROWABLE_IGNORE = ResponseHandler(4)
        @JvmField val CHECK_CODE_LIST = ResponseHandler(5)
        @JvmField val SELECT_USER_CHECK = ResponseHandler(6)
        @JvmField val TALK_NOTIFY = ResponseHandler(7)
        @JvmField val ROOM_BUSY_CHECK = ResponseHandler(8)
        @JvmField val ROOM_FRAGMENT_ERROR = ResponseHandler(9)
        @JvmField val MUTE_LOCAL_AUDIO = ResponseHandler(10)
        @JvmField val VERIFY_CODE_ERROR = ResponseHandler(11)
        @JvmField val ARISTOCRACY_ERROR = ResponseHandler(12)
    }
}
