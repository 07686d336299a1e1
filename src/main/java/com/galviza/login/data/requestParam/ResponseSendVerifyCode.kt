package com.galviza.login.data.requestParam

import com.galviza.audiolive.common.data.IKeep

//发送验证码请求的结果
data class ResponseSendVerifyCode(
    val isExists: Boolean = false,
    val isSend: Boolean = false,
    val code: String? = null
) : IKeep
