/*
 * Handles a picked photo by copying it to a file, wrapping it in a multipart form and uploading it
 * in a coroutine. On success, the returned body is sent as a room picture. The dialog is dismissed
 * right after the launch, without waiting for the upload. The crop and cancel callbacks do
 * nothing.
 */
package app.observer

import android.net.Uri
import android.util.Log
import app.post.MultipartUtils
import app.support.UriFiles
import app.util5.ToastUtils
import app.lantaren.coroutine.RoomHudongSender
import com.galviza.audiolive.common.network.IApi
import com.galviza.audiolive.common.network.ProgressRequestBody
import com.galviza.framework.base.FwApp
import com.galviza.func.lantaren.ui.room.fragment.RoomEffectFragment
import com.galviza.ui_component.photoClip.SelectPhotoManager
import it.g_2
import kotlinx.coroutines.launch
import network.RetrofitHolder
import network.TransferProgressListener
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

/** Photo picker callback of [RoomEffectFragment]: uploads the chosen picture and dismisses the dialog. */
internal class PhotoSelectUploader(
    private val fragment: RoomEffectFragment,
) : SelectPhotoManager.PhotoSelectCallback {
    override fun onPhotoChosen(uri: Uri?) {
        if (uri != null) {
            val params = HashMap<String, Any?>(1)
            // This is the map's only entry; if the copy yields null, the null branch below sends
            // an empty "file" field instead of a file part.
            params["file"] = UriFiles.copyUriToFile(FwApp.appContext, uri)
            // Build a multipart form, one part per parameter, by value type
            val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
            for (key in params.keys) {
                when (val value = params[key]) {
                    is File -> MultipartUtils.addFilePart(
                        value,
                        builder,
                        key,
                        RequestBody.create(MediaType.parse("multipart/form-data"), value),
                    )
                    is String -> builder.addFormDataPart(key, null, RequestBody.create(MediaType.parse("text/plain"), value))
                    is Int -> builder.addFormDataPart(key, value.toString())
                    null -> builder.addFormDataPart(key, "")
                    else -> builder.addFormDataPart(key, value.toString())
                }
            }
            val body = builder.build()
            // Progress callbacks are discarded, so no upload progress is reported anywhere.
            val progressBody = ProgressRequestBody(body, object : TransferProgressListener() {
                override fun onProgress(current: Long, total: Long) = Unit
            })
            g_2.b().launch {
                try {
                    // On success the body is cast to String, so a non-string body throws and ends
                    // up in the catch below instead of being sent.
                    val entity = RetrofitHolder.createService(IApi::class.java).uploadPic(progressBody)
                    if (entity.isSuccess()) {
                        RoomHudongSender.sendHudongPicture(fragment.lantaRenViewModel, entity.body as String, null)
                    } else {
                        ToastUtils.showToastIfNotEmpty(entity.message)
                    }
                } catch (e: Exception) {
                    // Exceptions without a message are dropped with no log line.
                    e.message?.let { Log.e("RoomEffectFragment", it) }
                    ToastUtils.showToastIfNotEmpty(e.message)
                }
            }
            // This runs immediately after launch, so the dialog closes before the upload finishes,
            // while the coroutine still holds the fragment reference.
            fragment.dismissAllowingStateLoss()
        }
    }

    override fun onPhotoCropped(uri: Uri?) = Unit

    override fun onPhotoCanceled(uri: Uri?) = Unit
}
