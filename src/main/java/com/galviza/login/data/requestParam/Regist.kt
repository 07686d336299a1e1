/*
 * Registration request fields: phone with its country codes, password, verification code token and
 * send type, all nullable.
 */
package com.galviza.login.data.requestParam

import com.galviza.audiolive.common.data.IKeep

data class Regist(
    val countryPhoneCode: String? = null,
    val countryCode: String? = null,
    val phone: String? = null,
    val password: String? = null,
    val codeToken: String? = null,
    val sendType: Int? = null
) : IKeep
