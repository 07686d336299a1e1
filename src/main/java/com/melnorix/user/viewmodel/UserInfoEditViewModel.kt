/*
 * The profile editor's state: the picked avatar (null while none is picked), the chosen gender
 * (-1 while unchanged, then 0 female or 1 male), whether anything changed, and the save in
 * progress (loadingState, cleared by the upload coroutines when they end). buildMultipartBody
 * turns the fields to send into the form the user API takes.
 */
package com.melnorix.user.viewmodel

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.post.MultipartUtils
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

class UserInfoEditViewModel : ViewModel() {
    @JvmField var avatarUri: Uri? = null
    @JvmField var gender = -1
    @JvmField val infoChanged = MutableLiveData<Boolean>()
    @JvmField val loadingState = MutableLiveData<Boolean>()

    /** Files become file parts, strings text parts, and any other value its text ("" for null). */
    fun buildMultipartBody(params: Map<String, Any?>): MultipartBody {
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        for ((key, value) in params) {
            when (value) {
                is File -> MultipartUtils.addFilePart(value, builder, key, RequestBody.create(MediaType.parse("multipart/form-data"), value))
                is String -> builder.addFormDataPart(key, null, RequestBody.create(MediaType.parse("text/plain"), value))
                null -> builder.addFormDataPart(key, "")
                else -> builder.addFormDataPart(key, value.toString())
            }
        }
        return builder.build()
    }
}
