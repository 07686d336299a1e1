/*
 * Carries one gift animation event between room components. Events sort with the highest priority
 * first. Two events count as equal when sender, recipient and gift id match.
 */
package app.bridge

import com.galviza.audiolive.common.data.UserInfo
import com.galviza.audiolive.common.data.custommsg.GiftInfo
import com.galviza.audiolive.common.data.custommsg.UserSimpleInfoVO

data class GiftEvent(
    var type: Int? = null,
    var giftPosition: List<Int>? = null,
    var micUserInfo: List<UserSimpleInfoVO>? = null,
    var sendType: Int? = null,
    var from: UserInfo? = null,
    var giftInfo: GiftInfo? = null,
    var number: Int = 0,
    var to: UserInfo? = null,
    var fromNum: Int = 0,
    var toNum: Int = 0,
    var animationDuration: Long = 3000,
    var priority: Int = 0,
    var removeTime: Long = 0,
    var effectsUrl: String? = null,
    var noticeUrl: String? = null,
    var userCarUrl: String? = null,
    var roomId: Long? = null,
    var extraInt: Int = 0,
) : Comparable<GiftEvent> {

    override fun compareTo(other: GiftEvent): Int {
        // Example: this priority 5, other priority 2 gives -3, so this event sorts ahead.
        return other.priority - this.priority
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Also returns false for null, since null?.javaClass is null.
        if (other?.javaClass != GiftEvent::class.java) return false
        other as GiftEvent
        // Count, timing and URLs are ignored, and two null user ids compare equal, so events
        // differing only in number are equal.
        return this.to?.userId == other.to?.userId
                && this.from?.userId == other.from?.userId
                && this.giftInfo?.giftId == other.giftInfo?.giftId
    }

    override fun hashCode(): Int {
        var result = to?.userId?.hashCode() ?: 0
        result = 31 * result + (from?.userId?.hashCode() ?: 0)
        result = 31 * result + (giftInfo?.giftId?.hashCode() ?: 0)
        return result
    }

}
