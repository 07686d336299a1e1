/*
 * Holds an optional verification code token, defaulting to null.
 */
package com.galviza.login.api

import com.galviza.audiolive.common.data.IKeep

data class CheckCode(val codeToken: String? = null):IKeep
