/*
 * Handles a photo picked in the emoji fragment. For chat, the picked uri goes straight onto RxBus
 * as an emoji event. Otherwise the image is copied to a file, sent as a multipart form upload, and
 * on success an emoji event carrying the server's returned picture is posted. The crop and cancel
 * callbacks do nothing.
 */
package app.emoji2

import android.net.Uri
import android.util.Log
import app.post.MultipartUtils
import app.support.UriFiles
import app.util5.RxBus
import app.util5.ToastUtils
import com.galviza.audiolive.common.data.EmojiInfo
import com.galviza.audiolive.common.emoji.EmojiFragment
import com.galviza.audiolive.common.network.IApi
import com.galviza.audiolive.common.network.ProgressRequestBody
import com.galviza.framework.base.FwApp
import com.galviza.ui_component.photoClip.SelectPhotoManager
import event.EmojiEvent
import java.io.File
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import network.RetrofitHolder
import network.TransferProgressListener
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class EmojiPhotoSelectListener(private val fragment: EmojiFragment) : SelectPhotoManager.PhotoSelectCallback {
    override fun onPhotoCropped(uri: Uri?) {

    }

    override fun onPhotoCanceled(uri: Uri?) {
    }

    override fun onPhotoChosen(uri: Uri?) {
        // A null uri ends handling without posting any event.
        if (uri == null) {
            return
        }
        fragment.apply {
            // Chat targets get the local uri directly, and nothing is uploaded.
            if (from == "chat") {
                RxBus.SingletonHolder.INSTANCE.bus.onNext(EmojiEvent(`id$delegate`.value as String?, EmojiInfo(type = "pic", picUri = uri)))
                return
            }
            val params: MutableMap<String, Any?> = HashMap(1)
            // The uri's content is copied to a file so it can be sent as a file part.
            val file = UriFiles.copyUriToFile(FwApp.appContext, uri)
            params["file"] = file
            // Build the multipart form, choosing the part type by each value's type
            val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
            for (key in params.keys) {
                // The map holds only the file entry. The other branches turn strings, ints and
                // other values into form parts, and a null value becomes an empty string.
                when (val value = params[key]) {
                    is File -> {
                        val type = MediaType.parse("multipart/form-data")
                        MultipartUtils.addFilePart(value, builder, key, RequestBody.create(type, value))
                    }
                    is String -> builder.addFormDataPart(key, null, RequestBody.create(MediaType.parse("text/plain"), value))
                    is Int -> builder.addFormDataPart(key, value.toString())
                    null -> builder.addFormDataPart(key, "")
                    else -> builder.addFormDataPart(key, value.toString())
                }
            }
            val requestBody = builder.build()
            //进度条回调  监听数据发送的进度
            val progressRequestBody = ProgressRequestBody(requestBody, object : TransferProgressListener() {
                override fun onProgress(byteCount: Long, total: Long) {

                }
            })
            // The upload runs in a new MainScope coroutine, so this method returns before it
            // finishes. An unsuccessful response shows the server message as a toast, and an
            // exception is only logged.
            MainScope().launch {
                try {
                    val emojiData = RetrofitHolder.createService(IApi::class.java).uploadPic(progressRequestBody)
                    if (emojiData.isSuccess) {
                        RxBus.SingletonHolder.INSTANCE.bus.onNext(EmojiEvent(`id$delegate`.value as String?, EmojiInfo(type = "pic", picUrl = emojiData.body)))
                    } else {
                        ToastUtils.showToastIfNotEmpty(emojiData.message)
                    }
                } catch (e: Exception) {
                    e.message?.let { Log.e("EmojiFragment", it) }
                }
            }
        }
    }

}
