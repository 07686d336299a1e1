/*
 * Preloads gift resources into Glide's file cache in a background coroutine. It fetches the
 * resource list and adjusts each URL for the device. It then preloads the gifts and the other
 * files, with the other files and some gifts at low priority. A failed request skips the preload
 * entirely.
 */
package app.gift.service

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import app.gameconfig.CodecSupport
import app.util5.StringValue
import com.galviza.framework.base.FwApp
import com.galviza.gift.api.IGiftApi
import com.galviza.gift.service.PreloadService
import it.g_2
import kotlinx.coroutines.launch
import network.RetrofitHolder

@Route(path = "/gift_func/PreloadServiceImpl")
class GiftPreloadService : PreloadService {
    override fun init(context: Context) {
    }

    override fun preload() {
        val scope = g_2.b()
        scope.launch {
            val resLoadResponse = try {
                RetrofitHolder.createService(IGiftApi::class.java)
                    .resources()
            } catch (e: Exception) {
                "${this.hashCode()} GiftDialogViewModel#getAccountInfo $e"
                null
            }
            // A null response from a thrown request and an unsuccessful one both skip all
            // preloading.
            if (resLoadResponse?.isSuccess == true) {
                resLoadResponse.body.gifts?.forEach { gift ->
                    val glide = Glide.with(FwApp.appContext).asFile()
                    // Gifts that pass this check keep Glide's default priority; all others are
                    // queued at Priority.LOW.
                    val priority = if (gift.endsWith(".png")) {
                        glide
                    } else {
                        glide.priority(Priority.LOW)
                    }
                    val resUrl = CodecSupport.instance.adjustUrlForDevice(gift)
                    // preload() fetches the file into Glide's cache without needing a target view.
                    priority.load(StringValue(resUrl)).preload()
                }
                resLoadResponse.body.others?.forEach { other ->
                    val resUrl = CodecSupport.instance.adjustUrlForDevice(other)
                    Glide.with(FwApp.appContext).asFile().priority(Priority.LOW)
                        .load(StringValue(resUrl)).preload()
                }
            }
        }
    }
}
