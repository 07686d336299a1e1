/*
 * Holds a picture URL, a result index and an Int play flag; only the value 1 counts as played.
 */
package com.galviza.audiolive.common.data.custommsg

import com.galviza.audiolive.common.data.IKeep

data class HudongInfo(
    var isPlayed: Int = 0,
    var picUrl: String? = null,
    var resultIndex: Int = 0
): IKeep {
    fun isPlayedNow(): Boolean {
        return isPlayed == 1;
    }
}
