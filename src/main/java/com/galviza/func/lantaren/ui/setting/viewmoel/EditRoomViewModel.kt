/*
 * Sends one room-setting change to the server and applies the same change to the local RoomInfo
 * only after the server accepts it. The request is a multipart form holding roomSystemId plus the
 * changed key, built by toMultipartBody. isSaving is true while a request runs. On success the
 * code posts RoomInfoUpdate on RxBus, records analytics, shows a toast and calls onSuccess. A
 * server error or any exception ends in onFailed.
 */
package com.galviza.func.lantaren.ui.setting.viewmoel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.util8.CommonUtils
import app.post.MultipartUtils
import app.support.GsonUtils
import app.util5.RxBus
import app.util5.ToastUtils
import app.lantaren.coroutine.RoomAnalytics
import com.galviza.func.lantaren.api.IRoomApi
import com.galviza.func.lantaren.data.RoomInfo
import com.galviza.func.lantaren.data.RoomTag
import com.galviza.britenex.R
import events.RoomInfoUpdate
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import network.RetrofitHolder
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

open class EditRoomViewModel: ViewModel() {
    @JvmField val isSaving = MutableLiveData(false)
    /**
     * Same as modifyRoomInfoInternal with no extra, so it suits keys whose local update uses only
     * value.
     */
    fun modifyRoomInfo(info: RoomInfo?, key: String?, value: Any?, callback: ModifyCallback?) {
        modifyRoomInfoInternal(info, key, value, null, callback)
    }

    /**
     * 修改 info 某些值
     */
    fun modifyRoomInfoInternal(
        info: RoomInfo?,
        key: String?,
        value: Any?,
        extra: Any?,
        callback: ModifyCallback?
    ) {
        // A null info, a null or empty key, or a null value is rejected at once, before isSaving
        // changes and without sending any request.
        if (info == null || TextUtils.isEmpty(key) || value == null) {
            callback?.onFailed()
            return
        }
        isSaving.postValue(true)
        // The request runs on the main dispatcher. isSaving is reset on both the response path and
        // the exception path.
        MainScope().launch {
            try {
                val map = HashMap<String?, Any?>(3)
                map["roomSystemId"] = info.roomSystemId
                map[key!!] = value
                if (key == "enterPassword") {
                    // 密码房参数自动处理
                    map["enterRoomPermission"] = 2
                }
                // For key "enterPassword" and value "1234", the form carries roomSystemId,
                // enterPassword=1234 and enterRoomPermission=2.
                val body: MultipartBody = toMultipartBody(map)
                val api = RetrofitHolder.createService(IRoomApi::class.java)
                val entity = api.modifyRoomInfo(body)
                isSaving.postValue(false)
                // Each branch below needs value to have the type the field holds, an Int or a
                // String. A value of the wrong type throws inside the try and is reported as
                // onFailed.
                if (entity.isSuccess) {
                    when(key) {
                        "takeMicPermission" -> {
                            info.takeMicPermission = value as Int
                        }
                        "autoOnMicInvite" -> {
                            info.autoOnMicInvite = value as Int
                        }
                        "enterRoomPermission" -> {
                            info.enterRoomPermission = value as Int
                        }
                        "roomName" -> {
                            info.roomName = value as String
                        }
                        "enterPassword" -> {
                            // Mirrors the extra form field sent with a password, so local state
                            // matches what the server received.
                            info.enterRoomPermission = 2
                            info.enterPassword = value as String
                        }
                        "topic" -> {
                            // Any non-String value clears the topic locally.
                            info.topic = if (value is String) value else null
                        }
                        "type" -> {
                            info.type = value as Int
                        }
                        "roomCover" -> {
                            // The cover is taken from the response body, not from value, which may
                            // be a File upload.
                            info.roomCover = entity.body
                        }
                        "language" -> {
                            // An empty value gives an empty language list, and "en" gives ["en"].
                            // extra must be a String naming the language, and it sets languageName
                            // in the same way.
                            if (!TextUtils.isEmpty(value as String)) {
                                info.language = CommonUtils.newArrayListOf(value)
                            } else {
                                info.language = emptyList()
                            }
                            if (!TextUtils.isEmpty(extra as String)) {
                                info.languageName = CommonUtils.newArrayListOf(extra)
                            } else {
                                info.languageName = emptyList()
                            }
                        }
                        "tag" -> {
                            // The tag list comes from extra, and a null extra clears the tags.
                            info.tag = extra as List<RoomTag>?
                        }
                        "announcement" -> {
                            info.announcement = value as String
                        }
                        "welcomeLanguage" -> {
                            info.welcomeLanguage = value as String
                        }
                        "memberFee" -> {
                            info.memberFee = value as Int
                        }
                    }
                    // Listeners receive the same info instance that was changed in place.
                    RxBus.SingletonHolder.INSTANCE.bus.onNext(RoomInfoUpdate(info))
                    RoomAnalytics.onRoomInfoModified(info.roomSystemId)
                    ToastUtils.showToastRes(R.string.success)
                    callback?.onSuccess(info)
                } else {
                    ToastUtils.showToastIfNotEmpty(entity.message)
                    callback?.onFailed()
                }
            } catch (e: Exception) {
                isSaving.postValue(false)
                callback?.onFailed()
            }
        }
    }

    companion object {
        /**
         * Builds one form part per entry, chosen by runtime type. A File becomes a
         * multipart/form-data file part through MultipartUtils, a String becomes a text/plain part
         * with no file name, an Int or Long becomes its decimal text, null becomes an empty field,
         * and anything else becomes its Gson JSON. For example, roomSystemId=7L and tag=["a"] give
         * the parts "7" and ["a"].
         */
        fun EditRoomViewModel.toMultipartBody(map: Map<String?, Any?>): MultipartBody {
            val multipartBodyBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
            for (key in map.keys) {
                val valueTemp = map[key]
                if (valueTemp is File) {
                    val mediaType: MediaType? = MediaType.parse("multipart/form-data")
                    val file = valueTemp
                    MultipartUtils.addFilePart(
                        file,
                        multipartBodyBuilder,
                        key,
                        RequestBody.create(mediaType, file)
                    )
                } else if (valueTemp is String) {
                    multipartBodyBuilder.addFormDataPart(
                        key,
                        null,
                        RequestBody.create(MediaType.parse("text/plain"), valueTemp)
                    )
                } else if (valueTemp is Int || valueTemp is Long) {
                    multipartBodyBuilder.addFormDataPart(key, valueTemp.toString())
                } else if (valueTemp == null) {
                    multipartBodyBuilder.addFormDataPart(key, "")
                } else {
                    // 数组、object类型转为 JSON
                    multipartBodyBuilder.addFormDataPart(
                        key, GsonUtils.toJson(valueTemp)
                    )
                }
            }
            return multipartBodyBuilder.build()
        }
    }

    /**
     * onSuccess receives the updated RoomInfo. onFailed carries no reason; a server message is
     * shown as a toast before it is called.
     */
    interface ModifyCallback {
        fun onSuccess(info: RoomInfo)
        fun onFailed()
    }
}
