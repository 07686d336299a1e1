/*
 * Holds the fields of one push notification as a Parcelable data class, so it can be carried in an
 * Intent or a Bundle. fromMap builds it from a push data map of string entries.
 */
package com.galviza.audiolive.common.notify

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MelnoRixNotification(
    var picUrl: String? = null,
    var body: String? = null,
    var pushTime: String? = null,
    var actionUrl: String? = null,
    var title: String? = null,
    var pushId: String? = null,
    var type: String? = null,
    var isSilent: String? = null,
    var isPull: Boolean = false,
    var isChat:Boolean = false
): Parcelable {
    companion object {
        /**
         * Missing keys become null. isPull and isChat are never read from the map, so they stay
         * false, and isSilent stays a raw string.
         */
        fun fromMap(map: Map<String, String>): MelnoRixNotification {
            return MelnoRixNotification(
                picUrl = map["picUrl"],
                body =map["body"],
                pushTime = map["pushTime"],
                actionUrl = map["actionUrl"],
                title = map["title"],
                pushId = map["pushId"],
                type = map["type"],
                isSilent = map["isSilent"],
            )
        }
    }
}
