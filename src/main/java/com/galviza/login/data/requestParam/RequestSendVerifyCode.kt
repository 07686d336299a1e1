/*
 * Asks for a verification code for a phone; country code and send type are optional.
 */
package com.galviza.login.data.requestParam

import com.galviza.audiolive.common.data.IKeep

data class RequestSendVerifyCode(
    val phone: String?,
    val countryPhoneCode: String?,
    val countryCode: String? = null,
    val sendType: Int? = null
) : IKeep
