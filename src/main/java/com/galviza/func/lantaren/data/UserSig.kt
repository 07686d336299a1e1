/*
 * Holds a signature with its validity window.
 */
package com.galviza.func.lantaren.data

import android.text.TextUtils
import com.galviza.audiolive.common.data.IKeep

data class UserSig(
    var userSig: String? = null,
    var expireTime: Long = 0,
    var startTime: Long = 0
) : IKeep {
    fun isValid(): Boolean {
        // expireTime counts seconds and startTime milliseconds; abs also accepts a startTime in
        // the future.
        return !TextUtils.isEmpty(userSig) && Math.abs(System.currentTimeMillis() - startTime) < expireTime * 1000
    }
}
